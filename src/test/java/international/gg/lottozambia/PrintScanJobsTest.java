/*
 * Runs the printing and scanning flows through the app's screens, using a paired printer object
 * that records print jobs and a camera shadow that shows a generated code to the scanner. Each job
 * first sets up data with direct OkHttp calls to the base class's server through api and apiLogIn.
 * It then logs in through the UI and follows each started Intent screen by screen, handing
 * activity results back by hand. printedCode turns a recorded job back into pixels and reads it
 * with ZXing, which shows that the right code was printed. The renderer job checks the ball layout
 * on a bitmap it renders directly.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import devices.CameraStandIn;
import devices.PrinterStandIn;

import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.printer.DeviceListActivity;
import international.gg.printer.ParcelableArrayListToPrint;
import international.gg.printer.PrintingActivity;
import international.gg.scanner.BarcodeReaderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ticket.print.TicketGroup;
import ticket.print.TicketRenderer;

/**
 * Printing tickets and vouchers on the Bluetooth printer, and scanning their codes with the
 * camera, each from the login on; the printer and the camera are the stand-ins in stubs/devices.
 * What the jobs need beforehand (a customer's ticket, a voucher, a player) is made on the backend
 * stand-in directly.
 */
@Config(shadows = CameraStandIn.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintScanJobsTest extends AppTestBase {

    /**
     * The same credentials serve both the direct API login and the login through the UI.
     */
    private static final String AGENT = "agent@example.com";
    private static final String AGENT_PASSWORD = "agent-pass";


    @Test
    public void resellerPrintsACustomersTicketOnceThenIsRefused() throws Exception {
        String agent = apiLogIn(AGENT, AGENT_PASSWORD);
        JsonObject customer = api("POST", "customers", agent, "{\"name\":\"Ann\",\"email\":\"ann@example.com\"}");
        // customer.get("id") is put into the JSON as its own JSON text, a number or a quoted
        // string as the server sent it.
        JsonObject ticket = api("POST", "play", agent, "{\"lottery\":\"lotto\",\"lines\":[[[1,2,3,4,5],[6]]],"
                + "\"customer_id\":" + customer.get("id") + "}").getAsJsonObject("ticket");
        String token = ticket.get("token").getAsString();
        // Pairs the printer before the app lists paired devices, so the device list has an item to
        // pick.
        PrinterStandIn printer = PrinterStandIn.pair();

        TicketsActivity tickets = logIn(AGENT, AGENT_PASSWORD);
        View print = rowView(tickets.findViewById(R.id.list), 0, R.id.printB);
        print.performClick();
        // peekNextStartedActivity leaves the Intent queued, so nextScreen can still take it.
        waitFor("the fresh ticket", () -> shadowOf(tickets).peekNextStartedActivity() != null);
        Intent request = nextScreen(tickets);
        PrintingActivity printing = start(PrintingActivity.class, request);
        choosePrinter(printing);
        printing.findViewById(R.id.print_button).performClick();

        // Waits up to 10_000 ms for the printer to receive a job.
        byte[] job = printer.awaitJob(10_000);
        waitFor("the print to end", printing::isFinishing);
        assertEquals(48, job[6]); // a two-inch page, 384 dots
        // The job has a 10-byte header and then 48 bytes per row, so row 40 spans bytes 10 + 40*48
        // to 10 + 41*48 − 1, that is 1930 to 1977.
        for (int dots = 10 + 40 * 48; dots < 10 + 41 * 48; dots++) {
            assertEquals("row 40 is in the lotto's logo, a solid block, not the empty frame", (byte) 0xFF, job[dots]);
        }
        // Reads the code from the last 300 rows of the page.
        assertEquals(ticket.get("official_uuid").getAsString(), printedCode(job, 300));
        shadowOf(tickets).receiveResult(request, shadowOf(printing).getResultCode(), shadowOf(printing).getResultIntent());
        // Returning the print result makes the app notify the server, which turns can_be_print
        // false for the ticket.
        waitFor("the print notice", () -> !api("GET", "tickets/" + token, agent).get("can_be_print").getAsBoolean());

        // The row still offers printing; the fresh ticket says it was printed enough.
        print.performClick();
        waitFor("the refusal", () -> tickets.getString(R.string.ticket_printed_too_many_times).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts no screen.
        assertNull(shadowOf(tickets).getNextStartedActivity());
    }

    @Test
    public void boardsOfMoreThanEightBallsPrintEightARowAndKeepTheirNumbers() {
        // A lotto line, then lines of ten numbers (keno's usual most) in one group and in two
        TicketGroup six = board(Arrays.asList(1, 2, 3, 4, 5), Collections.singletonList(6));
        TicketGroup tenInOne = board(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        TicketGroup tenInTwo = board(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(6, 7, 8, 9, 10));
        Bitmap page = TicketRenderer.renderTickets(false, Arrays.asList(six, tenInOne, tenInTwo), true, false);

        // Rows are 53 dots apart, centred at 75, 128, ...; eight balls end at x 478 on 576 dots
        assertFalse("row 2 holds eight balls", inked(page, 484, 576, 55, 95));
        // Only the rendered bitmap is checked here; the printer is not used.
        assertTrue("row 3 holds the ninth and tenth", inked(page, 240, 340, 106, 150));
        assertTrue("row 5, the last board's ninth and tenth, is on the page", inked(page, 240, 340, 212, 256));
        // Laying the balls out in rows leaves each group's numbers as they were given, whether ten
        // in one group or five and five.
        assertEquals(Collections.singletonList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)), tenInOne.getGroups());
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(6, 7, 8, 9, 10)), tenInTwo.getGroups());
    }

    @Test
    public void resellerPrintsAVoucher() throws Exception {
        String agent = apiLogIn(AGENT, AGENT_PASSWORD);
        String code = api("POST", "vouchers", agent, "{\"amount\":\"25\"}").get("code").getAsString();
        PrinterStandIn printer = PrinterStandIn.pair();

        VouchersActivity vouchers = openVouchers(logIn(AGENT, AGENT_PASSWORD));
        // Waits until row 1 is bound and its print button is visible.
        View print = rowView(vouchers.findViewById(R.id.list), 1, R.id.printB);
        print.performClick();
        waitFor("the voucher image", () -> shadowOf(vouchers).peekNextStartedActivity() != null);
        PrintingActivity printing = start(PrintingActivity.class, nextScreen(vouchers));
        choosePrinter(printing);
        printing.findViewById(R.id.print_button).performClick();

        // Integer.MAX_VALUE makes printedCode read the whole page.
        assertEquals(code, printedCode(printer.awaitJob(10_000), Integer.MAX_VALUE));
        // The print button is enabled again once the printing result is back on the vouchers
        // screen.
        waitFor("the result on the voucher screen", print::isEnabled);
        assertEquals(View.VISIBLE, print.getVisibility());
        // The printed code is no longer among the vouchers that screen holds.
        assertFalse(vouchers.hasVoucher(code));
    }

    @Test
    public void resellerScansAPrintedTicketAndAnUnknownCode() throws Exception {
        String agent = apiLogIn(AGENT, AGENT_PASSWORD);
        JsonObject ticket = api("POST", "play", agent, "{\"lottery\":\"lotto\",\"lines\":[[[1,2,3,4,5],[6]]]}")
                .getAsJsonObject("ticket");
        // Installed before the scanner screen starts, so the reader sees the code that is shown to
        // it.
        CameraStandIn.install();
        TicketsActivity tickets = logIn(AGENT, AGENT_PASSWORD);

        // A Data Matrix of the ticket's official uuid must open the ticket screen with the
        // matching token.
        scanFrom(tickets, tickets.findViewById(R.id.toolbarScan), ticket.get("official_uuid").getAsString(), BarcodeFormat.DATA_MATRIX);
        waitFor("the ticket screen", () -> shadowOf(tickets).peekNextStartedActivity() != null);
        Intent opened = nextScreen(tickets);
        assertEquals(TicketActivity.class.getName(), opened.getComponent().getClassName());
        Ticket shown = opened.getParcelableExtra("param_ticket");
        assertEquals(ticket.get("token").getAsString(), shown.getToken());

        // A code that matches no ticket sends the app to the offline screen.
        scanFrom(tickets, tickets.findViewById(R.id.toolbarScan), "00000000-0000-0000-0000-000000000000", BarcodeFormat.DATA_MATRIX);
        waitFor("the answer", () -> shadowOf(tickets).peekNextStartedActivity() != null);
        assertEquals(OfflineActivity.class.getName(), nextScreen(tickets).getComponent().getClassName());
    }

    @Test
    public void playerScansAVoucherIntoTheUseDialogAndRedeemsIt() throws Exception {
        String agent = apiLogIn(AGENT, AGENT_PASSWORD);
        String code = api("POST", "vouchers", agent, "{\"amount\":\"25\"}").get("code").getAsString();
        api("POST", "register", null, "{\"email\":\"player@example.com\",\"password\":\"player-pass\","
                + "\"password_confirmation\":\"player-pass\"}");
        // Robolectric's AccountManager takes no account data without a value, such as a new player's name.
        api("PUT", "user", apiLogIn("player@example.com", "player-pass"), "{\"name\":\"Pat\",\"last_name\":\"Player\"}");
        CameraStandIn.install();

        VouchersActivity vouchers = openVouchers(logIn("player@example.com", "player-pass"));
        // Tapping row 0 itself opens the dialog for using a voucher.
        rowView(vouchers.findViewById(R.id.list), 0, View.NO_ID).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Scans from the dialog's own scan button; the dialog with the code filled in is then the
        // latest alert dialog.
        scanFrom(vouchers, dialog.findViewById(R.id.qrScan), code, BarcodeFormat.QR_CODE);

        AlertDialog filled = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(code, ((EditText) filled.findViewById(R.id.voucherCode)).getText().toString());
        filled.findViewById(R.id.accept).performClick();
        String player = apiLogIn("player@example.com", "player-pass");
        // Checks the result through a fresh API login, as the player's balance on the server.
        waitFor("the redeemed voucher", () -> api("GET", "profile", player).get("balance").getAsString().contains("25"));
    }

    // ----- the steps the jobs share -----

    /** Logs in through the app's login screen by e-mail; the app then opens the tickets. */
    private TicketsActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        // Switches the login field to e-mail input before typing.
        login.findViewById(R.id.inputSwitch).performClick();
        ((EditText) login.findViewById(R.id.emailOrPhoneET)).setText(email);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginB).performClick();
        waitFor("the login", login::isFinishing);
        return start(TicketsActivity.class, nextScreen(login));
    }

    private VouchersActivity openVouchers(TicketsActivity from) {
        from.findViewById(R.id.goVouchers).performClick();
        return start(VouchersActivity.class, nextScreen(from));
    }

    /** The view of the given id in a list's row, once the row is shown (NO_ID: the row itself). */
    private static View rowView(RecyclerView list, int row, int id) {
        // Measures and lays out the list at 1080x1920 on every poll, so that rows get bound;
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        View[] found = new View[1];
        waitFor("row " + row, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            // View.NO_ID returns the row's own view instead of a child.
            found[0] = holder == null ? null : id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id);
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** Picks the paired printer in the printing screen's device list. */
    private void choosePrinter(PrintingActivity printing) {
        // The printing screen opens the device list first; its result carries the chosen printer.
        Intent chooser = nextScreen(printing);
        assertEquals(DeviceListActivity.class.getName(), chooser.getComponent().getClassName());
        DeviceListActivity list = start(DeviceListActivity.class, chooser);
        ListView paired = list.findViewById(R.id.paired_devices);
        // The ListView gets item views, so that item 0, the paired printer, can be clicked.
        shadowOf(paired).populateItems();
        shadowOf(paired).performItemClick(0);
        shadowOf(printing).receiveResult(chooser, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Taps the scan button, shows the camera the code, and hands the scanner's answer back. */
    private void scanFrom(Activity screen, View scanButton, String code, BarcodeFormat format) throws Exception {
        scanButton.performClick();
        Intent scan = nextScreen(screen);
        BarcodeReaderActivity reader = start(BarcodeReaderActivity.class, scan);
        // Shows the code to the reader for up to 10_000 ms; a decode should finish the reader,
        // which is checked next.
        CameraStandIn.showCode(reader, code, format, 10_000);
        assertTrue(reader.isFinishing());
        shadowOf(screen).receiveResult(scan, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        idle();
    }

    /** The code printed in the job's last rows (the whole page when it is shorter). */
    private static String printedCode(byte[] job, int lastRows) throws Exception {
        // Bytes 6 and 7 are the row width in bytes, low byte first, e.g. 48, 0 gives 48 bytes, or
        // 384 dots.
        int bytesPerRow = (job[6] & 0xFF) | ((job[7] & 0xFF) << 8);
        // Bytes 8 and 9 are the row count, in the same order.
        int rows = (job[8] & 0xFF) | ((job[9] & 0xFF) << 8);
        int width = bytesPerRow * 8;
        int[] pixels = new int[width * rows];
        for (int i = 0; i < pixels.length; i++) {
            // The image starts at byte 10, with one bit per dot and the leftmost dot in the high
            // bit. Dot x of row y is bit 0x80 >> (x & 7) of byte 10 + y*bytesPerRow + x/8; i & 7
            // equals x & 7 because width is a multiple of 8.
            boolean black = (job[10 + i / width * bytesPerRow + (i % width >> 3)] & (0x80 >> (i & 7))) != 0;
            pixels[i] = black ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Crops to the last lastRows rows, or from row 0 when the page is shorter.
        int top = Math.max(0, rows - lastRows);
        BinaryBitmap page = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, rows, pixels).crop(0, top, width, rows - top)));
        // TRY_HARDER tells ZXing to search harder for the code; when no code is found, decode
        // throws and the job fails.
        return new MultiFormatReader().decode(page, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    @SafeVarargs
    private static TicketGroup board(List<Integer>... pools) {
        // Each list becomes its own group, in order, so board(a, b) makes a line of two pools.
        List<ParcelableArrayListToPrint> groups = new ArrayList<>();
        for (List<Integer> pool : pools) {
            ParcelableArrayListToPrint group = new ParcelableArrayListToPrint();
            group.addAll(pool);
            groups.add(group);
        }
        TicketGroup board = new TicketGroup();
        board.setGroups(groups);
        return board;
    }

    /** Whether any dot in the rectangle, as far as it lies on the page, is not white. */
    private static boolean inked(Bitmap page, int left, int right, int top, int bottom) {
        // Limits the rectangle to the page, so a rectangle past the bottom counts as blank there.
        for (int y = top; y < Math.min(bottom, page.getHeight()); y++) {
            for (int x = left; x < Math.min(right, page.getWidth()); x++) {
                if (page.getPixel(x, y) != Color.WHITE) return true;
            }
        }
        return false;
    }

    /** A call to the backend stand-in, for what the jobs need beforehand or to check what it holds. */
    private JsonObject api(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(server.url("/" + path))
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            // A non-2xx answer fails the job with the path and the server's body.
            if (!response.isSuccessful()) throw new AssertionError(path + ": " + body);
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Network errors fail the job too, wrapped as an AssertionError.
            throw new AssertionError(e);
        }
    }

    private JsonObject api(String method, String path, String token) {
        return api(method, path, token, null);
    }

    private String apiLogIn(String email, String password) {
        // Takes the access token from the token object of the login answer.
        return api("POST", "login", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("token").get("access_token").getAsString();
    }
}
