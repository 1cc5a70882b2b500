/*
 * Exposes three R.integer ids, not their values, so callers still resolve them through Resources,
 * for example with getInteger.
 */
package scannerres;

import international.gg.lottozambia.R;

/**
 * Aliases of the scanner overlay's default sizes.
 */
public final class IntegerResources {
    public static final int defaultBoxWidth = R.integer.scanner_default_box_width;
    public static final int defaultBoxHeight = R.integer.scanner_default_box_height;
    public static final int defaultLineWidth = R.integer.scanner_default_line_width;
}
