package ticket.print;

import international.gg.lottozambia.R;

/**
 * Aliases of the strings shown by the device list.
 */
public final class StringIds {
    public static final int nonePaired = R.string.none_paired;
    public static final int noneFound = R.string.none_found;
    public static final int selectDevice = R.string.select_device;
    public static final int discoveryFinished = R.string.discovery_finished;
    public static final int scanning = R.string.scanning;
}
