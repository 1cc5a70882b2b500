package ticket.print;

import international.gg.lottozambia.R;

/**
 * Aliases of the device list's resources: ICON_RES is the screen's layout, BUTTON_RES the layout
 * of one device row, and LABEL_RES the id of that row's text.
 */
public final class LayoutIds {
    public static final int ICON_RES = R.layout.device_list;
    public static final int LABEL_RES = R.id.label;
    public static final int BUTTON_RES = R.layout.device_name;
}
