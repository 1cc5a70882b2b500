package ticket.print;

import international.gg.lottozambia.R;

/**
 * Aliases of the view ids in the device list layout.
 */
public final class DeviceListIds {
    public static final int titlePairedDevices = R.id.title_paired_devices;
    public static final int buttonScan = R.id.button_scan;
    public static final int scanStatus = R.id.scan_status;
    public static final int pairedDevices = R.id.paired_devices;
    public static final int newDevices = R.id.new_devices;
}
