package international.gg.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.lottery.ui.ResultCallback;
import app.printing.PrintLine;
import app.printing.PrintTicket;
import barcode.datamatrix.DataMatrixWriter;
import international.gg.lottozambia.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ticket.print.FrameRenderer;
import ticket.print.LogoResolver;
import ticket.print.SelectionListener;
import ticket.print.SeparatorRenderer;
import ticket.print.TextRenderer;
import ticket.print.TicketGroup;
import ticket.print.TicketRenderer;

/**
 * Prints a ticket, or a ready image such as a voucher, on a Bluetooth receipt printer. The printer
 * is chosen through DeviceListActivity and remembered; the page is drawn 384 dots wide for a
 * two-inch printer and 576 for a three-inch one, and sent as an ESC/POS raster image over RFCOMM.
 * A ticket print answers the caller with the ticket's token under "param_token"; an image print
 * answers through the ResultCallback given to startBytesPrint.
 */
public class PrintingActivity extends AppCompatActivity implements SelectionListener {

    public static final String PARAM_TOKEN = "param_token";

    private static final String EXTRA_TICKET = "print_ticket";
    private static final String EXTRA_BYTES = "print_bytes";
    private static final String EXTRA_SIGNATURE_INPUT = "signature_input";
    private static final String EXTRA_SELLERS_DATA = "sellers_data";
    private static final String EXTRA_JACKPOT = "jackpot";

    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;

    // The Serial Port Profile, the service that Bluetooth receipt printers offer.
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final String PREFS_NAME = "printer";
    private static final String PREF_DEVICE_ADDRESS = "device_address";
    private static final String PREF_TWO_INCH = "two_inch_printer";

    // Side of the Data Matrix code printed under a ticket, in dots.
    private static final int CODE_SIZE = 160;

    // A listener cannot travel in an Intent, so the one for an image print is kept here until the
    // print ends.
    private static ResultCallback bytesListener;

    private PrintTicket ticket;
    private byte[] imageBytes;
    private boolean signatureInput;
    private String sellersData;
    private String jackpot;

    private SharedPreferences preferences;
    private String deviceAddress;
    private boolean twoInchPrinter;
    private Bitmap page;
    private boolean answered;
    private Disposable printing;

    private ImageView preview;
    private TextView printerName;
    private Button printButton;

    /**
     * The reseller token and the country are not printed.
     */
    public static void startTicketPrint(AppCompatActivity activity, PrintTicket ticket, boolean signatureInput,
                                        String sellersData, String resellerToken, String jackpot,
                                        String country, int requestCode) {
        Intent intent = new Intent(activity, PrintingActivity.class);
        intent.putExtra(EXTRA_TICKET, ticket);
        intent.putExtra(EXTRA_SIGNATURE_INPUT, signatureInput);
        intent.putExtra(EXTRA_SELLERS_DATA, sellersData);
        intent.putExtra(EXTRA_JACKPOT, jackpot);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBytesPrint(AppCompatActivity activity, byte[] bytes, int requestCode, ResultCallback listener) {
        bytesListener = listener;
        Intent intent = new Intent(activity, PrintingActivity.class);
        intent.putExtra(EXTRA_BYTES, bytes);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printing);
        // Set result CANCELED in case the user backs out
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        ticket = intent.getParcelableExtra(EXTRA_TICKET);
        imageBytes = intent.getByteArrayExtra(EXTRA_BYTES);
        signatureInput = intent.getBooleanExtra(EXTRA_SIGNATURE_INPUT, false);
        sellersData = intent.getStringExtra(EXTRA_SELLERS_DATA);
        jackpot = intent.getStringExtra(EXTRA_JACKPOT);

        preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        deviceAddress = preferences.getString(PREF_DEVICE_ADDRESS, null);
        twoInchPrinter = preferences.getBoolean(PREF_TWO_INCH, true);

        preview = findViewById(R.id.print_preview);
        printerName = findViewById(R.id.printer_name);
        printButton = findViewById(R.id.print_button);
        CheckBox twoInchBox = findViewById(R.id.two_inch_printer);
        twoInchBox.setChecked(twoInchPrinter);
        twoInchBox.setOnCheckedChangeListener((button, checked) -> onSelectionChanged(checked));
        findViewById(R.id.choose_printer).setOnClickListener(v -> chooseDevice());
        printButton.setOnClickListener(v -> print());

        showDevice();
        renderPage();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Toast.makeText(this, R.string.bluetooth_not_available, Toast.LENGTH_LONG).show();
            finish();
        } else if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else if (deviceAddress == null) {
            chooseDevice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONNECT_DEVICE && resultCode == RESULT_OK && data != null) {
            deviceAddress = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
            preferences.edit().putString(PREF_DEVICE_ADDRESS, deviceAddress).apply();
            showDevice();
        } else if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK && deviceAddress == null) {
            chooseDevice();
        }
    }

    /**
     * The paper width switch: selected means a two-inch (384 dot) printer.
     */
    @Override
    public void onSelectionChanged(boolean isSelected) {
        twoInchPrinter = isSelected;
        preferences.edit().putBoolean(PREF_TWO_INCH, isSelected).apply();
        renderPage();
    }

    private void chooseDevice() {
        startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
    }

    private void showDevice() {
        if (deviceAddress == null) {
            printerName.setText(R.string.no_printer_selected);
        } else {
            printerName.setText(deviceAddress);
        }
    }

    private void renderPage() {
        page = ticket != null ? renderTicket(ticket) : renderImage(imageBytes);
        preview.setImageBitmap(page);
    }

    private void print() {
        if (deviceAddress == null) {
            chooseDevice();
            return;
        }
        // An image that could not be decoded has nothing to print.
        if (page == null) {
            onPrintFailed(new IOException("Nothing to print"));
            return;
        }
        printButton.setEnabled(false);
        final String address = deviceAddress;
        final Bitmap toPrint = page;
        printing = Single.fromCallable(() -> {
                    sendToPrinter(address, EscPosRaster.encode(toPrint));
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> onPrinted(), this::onPrintFailed);
    }

    /**
     * Connects to the printer, writes the data and closes the connection.
     */
    private static void sendToPrinter(String address, byte[] data) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A running discovery slows the connection down.
        adapter.cancelDiscovery();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } finally {
            socket.close();
        }
    }

    private void onPrinted() {
        if (ticket != null) {
            Intent data = new Intent();
            data.putExtra(PARAM_TOKEN, ticket.getToken());
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_OK);
        }
        answer(true);
        finish();
    }

    private void onPrintFailed(Throwable error) {
        // The screen stays open, so the print can be retried or another printer chosen.
        printButton.setEnabled(true);
        Toast.makeText(this, getString(R.string.print_failed, String.valueOf(error.getMessage())), Toast.LENGTH_LONG).show();
    }

    private void answer(boolean printed) {
        if (answered) {
            return;
        }
        answered = true;
        if (ticket == null && bytesListener != null) {
            ResultCallback listener = bytesListener;
            bytesListener = null;
            listener.onResult(printed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (printing != null) {
            printing.dispose();
        }
        // Leaving without a finished print tells an image print's caller that nothing was printed.
        if (isFinishing()) {
            answer(false);
        }
    }

    private int pageWidth() {
        return twoInchPrinter ? 384 : 576;
    }

    /**
     * Decodes an image print and shrinks it to the paper width when it is wider. Returns null when
     * the bytes are not an image.
     */
    private Bitmap renderImage(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (image == null || image.getWidth() <= pageWidth()) {
            return image;
        }
        int height = Math.max(1, image.getHeight() * pageWidth() / image.getWidth());
        return Bitmap.createScaledBitmap(image, pageWidth(), height, true);
    }

    /**
     * Draws the ticket from top to bottom: logo, lottery name, dates, the played lines, the
     * amounts, the seller's lines, and the ticket's code with its number.
     */
    private Bitmap renderTicket(PrintTicket ticket) {
        List<Bitmap> parts = new ArrayList<>();
        parts.add(loadLogo(ticket));
        addText(parts, true, ticket.getLotteryName());
        addText(parts, false, ticket.getGameType());
        addText(parts, false, format(R.string.print_created_at, ticket.getCreatedAt()));
        addText(parts, false, format(R.string.print_draw_date, ticket.getDrawDate()));
        parts.add(SeparatorRenderer.createDividerBitmap(twoInchPrinter, 8, 8));

        List<TicketGroup> boards = buildBoards(ticket);
        // renderTickets needs at least one board.
        if (!boards.isEmpty()) {
            parts.add(TicketRenderer.renderTickets(twoInchPrinter, boards, true, ticket.hasLinePrices()));
            parts.add(SeparatorRenderer.createDividerBitmap(twoInchPrinter, 8, 8));
        }

        addText(parts, false, format(R.string.print_number_of_draws, String.valueOf(ticket.getNumberOfDraws())));
        if (ticket.getMultiplier() != null) {
            addText(parts, false, format(R.string.print_multiplier, String.valueOf(ticket.getMultiplier())));
        }
        addText(parts, true, format(R.string.print_amount, ticket.getAmount()));
        addText(parts, false, format(R.string.print_price_for_customer, ticket.getPriceForCustomer()));
        addText(parts, false, format(R.string.print_jackpot, jackpot));
        addText(parts, false, sellersData);
        if (signatureInput) {
            addText(parts, false, getString(R.string.print_signature));
        }

        if (ticket.getUuid() != null && !ticket.getUuid().isEmpty()) {
            parts.add(renderCode(ticket.getUuid()));
            addText(parts, false, ticket.getUuid());
        }
        parts.add(SeparatorRenderer.createDividerBitmap(twoInchPrinter, 8, 40));
        return stack(parts);
    }

    /**
     * Each line becomes a board whose groups are copies of the line's pools. The line price, when
     * printed, is the board's label.
     */
    private static List<TicketGroup> buildBoards(PrintTicket ticket) {
        List<TicketGroup> boards = new ArrayList<>();
        if (ticket.getLines() == null) {
            return boards;
        }
        for (PrintLine line : ticket.getLines()) {
            List<ParcelableArrayListToPrint> groups = new ArrayList<>();
            for (List<Integer> pool : line.getNumbers()) {
                ParcelableArrayListToPrint group = new ParcelableArrayListToPrint();
                group.addAll(pool);
                groups.add(group);
            }
            TicketGroup board = new TicketGroup();
            board.setGroups(groups);
            board.setLabel(line.getPrice());
            boards.add(board);
        }
        return boards;
    }

    /**
     * The logo comes from the assets under LogoResolver's name; when the lottery has no named
     * logo, the name is built from its type. Missing art gets a plain framed placeholder.
     */
    private Bitmap loadLogo(PrintTicket ticket) {
        String type = ticket.getLotteryType() != null ? ticket.getLotteryType() : "";
        String name = ticket.getLotteryName() != null ? ticket.getLotteryName() : "";
        String asset = LogoResolver.resolveLogo(type, name);
        if (asset.isEmpty()) {
            asset = LogoResolver.buildLogoName(type);
        }
        Bitmap logo = null;
        try (InputStream in = getAssets().open(asset)) {
            logo = BitmapFactory.decodeStream(in);
        } catch (IOException missing) {
            // The placeholder below is used.
        }
        if (logo == null) {
            return FrameRenderer.createFrameBitmap(twoInchPrinter);
        }
        int height = Math.max(1, logo.getHeight() * pageWidth() / logo.getWidth());
        return Bitmap.createScaledBitmap(logo, pageWidth(), height, true);
    }

    private Bitmap renderCode(String contents) {
        BitMatrix matrix = new DataMatrixWriter().encode(contents, BarcodeFormat.DATA_MATRIX, CODE_SIZE, CODE_SIZE);
        Bitmap code = Bitmap.createBitmap(pageWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        code.eraseColor(Color.WHITE);
        int left = (pageWidth() - matrix.getWidth()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    code.setPixel(left + x, y, Color.BLACK);
                }
            }
        }
        return code;
    }

    /**
     * Returns null when the value is missing, so that its line is left out.
     */
    private String format(int formatRes, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return getString(formatRes, value);
    }

    private void addText(List<Bitmap> parts, boolean bold, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        parts.add(bold ? TextRenderer.renderBoldText(twoInchPrinter, text) : TextRenderer.renderPlainText(twoInchPrinter, text));
    }

    /**
     * Puts the parts one under the other on a white page of the paper's width.
     */
    private Bitmap stack(List<Bitmap> parts) {
        int height = 0;
        for (Bitmap part : parts) {
            height += part.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(pageWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            canvas.drawBitmap(part, (pageWidth() - part.getWidth()) / 2f, top, null);
            top += part.getHeight();
        }
        return result;
    }
}
