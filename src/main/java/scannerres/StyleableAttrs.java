/*
 * The array goes to obtainStyledAttributes, and each index then picks one attribute out of the
 * returned TypedArray. The indices are positions in that array, not attribute ids.
 */
package scannerres;

import international.gg.lottozambia.R;

/**
 * Aliases of the ScannerOverlay styleable and its attribute indices.
 */
public final class StyleableAttrs {
    public static final int[] scannerOverlay = R.styleable.ScannerOverlay;
    public static final int scannerOverlayBoxWidth = R.styleable.ScannerOverlay_box_width;
    public static final int scannerOverlayBoxHeight = R.styleable.ScannerOverlay_box_height;
    public static final int scannerOverlayLineColor = R.styleable.ScannerOverlay_line_color;
    public static final int scannerOverlayLineWidth = R.styleable.ScannerOverlay_line_width;
    public static final int scannerOverlayLineSpeed = R.styleable.ScannerOverlay_line_speed;
}
