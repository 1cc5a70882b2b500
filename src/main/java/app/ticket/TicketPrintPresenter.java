/*
 * Turns a Ticket into printer data and starts the printing and barcode-reading activities.
 * buildTicket copies ticket fields into a PrintTicket, then asks it whether lines carry prices.
 * buildLines copies each pool of numbers into its own list. printBytes stores the caller's
 * listener and passes this presenter to PrintingActivity as the callback, so onResult relays the
 * status to that listener. getScannedCode and getTokenFromIntent read extras from result intents
 * the caller hands back.
 */
package app.ticket;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.boundary.protocol.LineResponse;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.printer.ParcelableArrayListToPrint;
import international.gg.printer.PrintingActivity;
import international.gg.scanner.BarcodeReaderActivity;

import java.util.ArrayList;
import java.util.List;

import app.lottery.ui.ResultCallback;
import app.printing.PrintLine;
import app.printing.PrintTicket;

import scanner.DetectedObject;

public class TicketPrintPresenter implements ResultCallback {
    private ResultCallback listener;

    /**
     * Makes one PrintLine per ticket line and one number list per pool. A ticket with 2 lines of 2
     * pools each gives 2 PrintLines holding 2 lists each; prices are copied only when
     * isEuropeanFormat is true.
     */
    private List<PrintLine> buildLines(Ticket ticket, boolean isEuropeanFormat)
    {
        List<PrintLine> printerLines = new ArrayList<>();
        for (LineResponse line : ticket.getLines()) {
            PrintLine printerLine = new PrintLine();

            List<List<Integer>> numbers = new ArrayList<>();
            for (Pool pool : line.getNumbers()) {
                // Each pool gets a new list filled by addAll, so the print data does not hold the
                // Pool objects themselves.
                List<Integer> poolNumbers = new ParcelableArrayListToPrint();
                poolNumbers.addAll(pool);
                numbers.add(poolNumbers);
            }

            printerLine.setNumbers(numbers);
            if (isEuropeanFormat) {
                printerLine.setPrice(line.getPrice());
            }

            printerLines.add(printerLine);
        }

        return printerLines;
    }

    private PrintTicket buildTicket(Ticket ticket) {
        PrintTicket data = new PrintTicket();

        data.setToken(ticket.getToken());
        data.setLotteryName(ticket.getLotteryName());
        data.setLotteryType(ticket.getLotteryType());
        data.setCreatedAt(ticket.getCreatedAtWithTimezone());
        data.setDrawDate(ticket.getDrawDateWithTimezone());
        data.setUuid(ticket.getUuid());

        data.setAmount(ticket.getAmount());
        data.setPriceForCustomer(ticket.getPriceForCustomer());
        data.setCheckStakes(ticket.checkStakes());

        // Runs after the fields above are set, and the answer from hasLinePrices decides whether
        // buildLines copies line prices.
        data.setLines(buildLines(ticket, data.hasLinePrices()));
        data.setNumberOfDraws(ticket.getNumberOfDraws());
        data.setMultiplier(ticket.getMultiplier());
        data.setGameType(ticket.getGameType());

        return data;
    }

    public void bindLayout (
            Context context,
            int tokenResId,
            ImageView barcodeIvResId,
            AppBarLayout appBarLayout,
            ImageView backgroundResId
    ) {
    }

    public String getScannedCode(Intent intent) {
        // A missing EXTRA_RESULT gives null here, and reading value then throws NullPointerException.
        DetectedObject response = intent.getParcelableExtra(BarcodeReaderActivity.EXTRA_RESULT);
        return response.value;
    }

    public void printTicket(AppCompatActivity context, Ticket ticket, boolean signatureInput, String resellerToken, String sellersData, String jackpot, int requestCode) {
        // The country key sent is always CountryRules.zambiaCountry, whatever the caller passed.
        PrintingActivity.startTicketPrint(
                context,
                buildTicket(ticket),
                signatureInput,
                sellersData,
                resellerToken,
                jackpot,
                CountryRules.zambiaCountry,
                requestCode
        );
    }

    public void printBytes (AppCompatActivity context, byte[] bytes, int requestCode, ResultCallback listener) {
        // Replaces any earlier listener, so only the most recent printBytes caller gets onResult.
        this.listener = listener;
        PrintingActivity.startBytesPrint(context, bytes, requestCode, this);
    }

    public void startBarcodeReader(AppCompatActivity context, int requestCode) {
        // context's onActivityResult receives the scan result under requestCode.
        context.startActivityForResult(
                BarcodeReaderActivity.createIntent(context, true, false),
                requestCode
        );
    }

    @Override
    public void onResult(boolean status) {
        // The null check covers onResult arriving before any printBytes call has set a listener.
        if (listener != null) listener.onResult(status);
    }

    public String getTokenFromIntent(Intent intent) {
        // Returns null when the intent has no PrintingActivity.PARAM_TOKEN extra.
        return intent.getStringExtra(PrintingActivity.PARAM_TOKEN);
    }
}
