/*
 * Printer stand-in: a paired Bluetooth receipt printer for Robolectric tests (the real printer
 * can't be had). It is made from Robolectric's own Bluetooth shadows: the default adapter is
 * switched on and holds one bonded device, PrinterStandIn.NAME at PrinterStandIn.ADDRESS, and the
 * RFCOMM socket that device hands out (the shadows give one socket per test run) is read by a
 * thread that keeps every byte the app sends to the printer.
 * Use: PrinterStandIn printer = PrinterStandIn.pair(); ... run the app's print ...;
 * byte[] job = printer.awaitJob(5000); the job is the ESC/POS data of one print, complete once the
 * app has closed its connection. One print per pair(); call pair() again for the next one.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.util.Collections;
import java.util.UUID;

public final class PrinterStandIn {

    public static final String NAME = "Receipt printer";
    public static final String ADDRESS = "00:11:22:AA:BB:CC";

    // The Serial Port Profile, as asked for by the app.
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothSocket socket;
    private final PipedInputStream sink;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final Thread reader;
    private volatile boolean stopped;

    private PrinterStandIn(BluetoothSocket socket) {
        this.socket = socket;
        this.sink = shadowOf(socket).getOutputStreamSink();
        reader = new Thread(this::read, "printer-stand-in");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Switches Bluetooth on and pairs the printer with it. A fresh socket is made each time, so a
     * socket the app has closed is not reused.
     */
    public static PrinterStandIn pair() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShadowBluetoothDevice.reset();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        return new PrinterStandIn(device.createRfcommSocketToServiceRecord(SPP_UUID));
    }

    /**
     * Waits until the app has sent a print and closed the connection, and returns what it sent.
     * Fails when nothing complete arrived within the time.
     */
    public byte[] awaitJob(long timeoutMillis) throws InterruptedException, IOException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // A reader that waits or has ended holds no chunk that it has not yet added to the job.
            Thread.State state = reader.getState();
            if (!socket.isConnected() && sink.available() == 0
                    && (state == Thread.State.TIMED_WAITING || state == Thread.State.TERMINATED)) {
                synchronized (received) {
                    if (received.size() > 0) {
                        stopped = true;
                        return received.toByteArray();
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("The printer received no complete print in " + timeoutMillis + " ms");
    }

    private void read() {
        byte[] buffer = new byte[4096];
        while (!stopped) {
            try {
                int count = sink.read(buffer);
                if (count == -1) {
                    return;
                }
                synchronized (received) {
                    received.write(buffer, 0, count);
                }
            } catch (IOException noWriter) {
                // The pipe reports an error while no live thread writes to it; wait for the next.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
