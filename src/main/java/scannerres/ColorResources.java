package scannerres;

import international.gg.lottozambia.R;

/**
 * Alias of the scanner overlay's default line colour.
 */
public final class ColorResources {
    public static final int scanLineColor = R.color.scan_line;
}
