package international.gg.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;

import ticket.print.DeviceListIds;
import ticket.print.LayoutIds;
import ticket.print.StringIds;

/**
 * Lists any paired devices and devices detected in the area after discovery.
 * When a device is chosen by the user, the MAC address of the device is sent
 * back to the parent Activity in the result Intent.
 */
public class DeviceListActivity extends Activity {
    // Return Intent extra
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    // Member fields
    private BluetoothAdapter bluetoothAdapter;

    private ArrayAdapter<String> pairedDevicesAdapter;
    private ArrayAdapter<String> newDevicesAdapter;

    private Button scanButton;
    private TextView statusText;

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        // Shared by both lists; any running discovery is ended before the chosen address is
        // returned.
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // Cancel discovery
            bluetoothAdapter.cancelDiscovery();

            // Get the device MAC address, which is the last 17 chars in the View
            String info = ((TextView) v).getText().toString();
            String noDevices = getResources().getText(StringIds.nonePaired).toString();
            String scanFail = getResources().getText(StringIds.noneFound).toString();
            Log.i("tag",info);
            // Placeholder rows are not device entries and may be shorter than 17 characters, so
            // they must be rejected before the substring below.
            if (info.equals(noDevices) || info.equals(scanFail)) {
                return;
            }

            // Each real entry is "name\nMAC", and a colon-form MAC is 17 characters, so the tail
            // is the address. For example, "Printer\n00:11:22:33:44:55" yields
            // "00:11:22:33:44:55".
            String address = info.substring(info.length() - 17);

            // Create the result Intent and include the MAC address
            Intent intent = new Intent();
            // The parent Activity reads the address back under EXTRA_DEVICE_ADDRESS.
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);

            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * The BroadcastReceiver that listens for discovered devices and
     * changes the title when discovery is finished
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the bluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // If it's already paired, skip it, because it's been listed already
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // Uses the same "name\nMAC" layout as paired entries, which the click listener
                    // depends on to cut out the address.
                    newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }

            }
            else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                setTitle(StringIds.selectDevice);
                // When discovery found nothing new, a placeholder row is shown instead; the click
                // listener ignores it.
                if (newDevicesAdapter.getCount() == 0) {
                    String noDevices = getResources().getText(StringIds.noneFound).toString();
                    newDevicesAdapter.add(noDevices);
                }
                statusText.setText(StringIds.discoveryFinished);
            }
        }
    };

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void doDiscovery() {
        Log.d("DeviceListActivity", "doDiscovery()");
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(StringIds.scanning);

        // If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Drops earlier results, including the "none found" placeholder, so a rescan starts from
        // an empty list.
        newDevicesAdapter.clear();
        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }

    private void loadPairedDevices() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                    pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            // With no bonded devices, the heading is hidden and a single placeholder row takes the
            // list's place.
            findViewById(DeviceListIds.titlePairedDevices).setVisibility(View.GONE);
            String noDevices = getResources().getText(StringIds.nonePaired).toString();
            pairedDevicesAdapter.add(noDevices);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(LayoutIds.ICON_RES);

        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);


        // Initialize the button to perform device discovery
        scanButton = findViewById(DeviceListIds.buttonScan);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDiscovery();
                // The button hides itself after one press, so the screen starts discovery only
                // once.
                v.setVisibility(View.GONE);
            }
        });

        statusText = findViewById(DeviceListIds.scanStatus);

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        pairedDevicesAdapter = new ArrayAdapter<>(this, LayoutIds.BUTTON_RES);
        newDevicesAdapter = new ArrayAdapter<>(this, LayoutIds.BUTTON_RES);

        // Find and set up the ListView for paired devices
        ListView pairedListView = findViewById(DeviceListIds.pairedDevices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = findViewById(DeviceListIds.newDevices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver handles both actions. The single unregisterReceiver in onDestroy
        // removes both registrations.
        this.registerReceiver(discoveryReceiver, filter);

        // Runs after the adapters exist. It also assigns bluetoothAdapter, which the scan and
        // click handlers use.
        loadPairedDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();

        }

        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);
    }

}
