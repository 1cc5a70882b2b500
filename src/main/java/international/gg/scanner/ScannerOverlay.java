/*
 * Clears a rectangular window centred in the view and animates a horizontal scan line that bounces
 * between the window's top and bottom edges. The window size, line colour, width and speed come
 * from XML attributes with resource defaults. onSizeChanged centres the window and resets the
 * line, and each onDraw moves the line by scanSpeed pixels and invalidates to request the next
 * frame.
 */
package international.gg.scanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import scannerres.ColorResources;
import scannerres.IntegerResources;
import scannerres.StyleableAttrs;

public class ScannerOverlay extends ViewGroup {
    private int boxWidthUnits;
    private int boxHeightUnits;
    private int scanSpeed;
    private int lineColor;
    private int lineWidth;
    private float overlayTop, overlayLeft, scanLineY;
    private boolean movingUp;

    public ScannerOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Converts using the screen's horizontal physical dpi over the 160 dpi baseline; with xdpi
     * 320, 10 dp gives round(10 * 2) = 20 pixels.
     */
    public int dpToPx(int dp)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint eraser = new Paint();
        eraser.setAntiAlias(true);
        // CLEAR sets the pixels under the drawn shape to transparent, cutting the window out of
        // whatever was drawn beneath it.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        RectF rect = new RectF(overlayLeft, overlayTop, overlayLeft + dpToPx(boxWidthUnits), overlayTop + dpToPx(boxHeightUnits));

        float cornerRadius = 0;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, eraser);

        Paint p = new Paint();
        p.setColor(lineColor);
        p.setStrokeWidth(lineWidth);

        // Reverse the scan line at the bottom and top edges of the box
        if (scanLineY >= overlayTop + dpToPx(boxHeightUnits) + scanSpeed) {
            // With overlayTop 300, a 400 px box and speed 5, the line moves down until it is drawn
            // at 705, then up until it is drawn at 305, so it can pass the bottom edge by one
            // step.
            movingUp = true;
        } else if (scanLineY <= overlayTop + scanSpeed) {
            movingUp = false;
        }

        if (movingUp) {
            scanLineY -= scanSpeed;
        } else {
            scanLineY += scanSpeed;
        }
        canvas.drawLine(overlayLeft, scanLineY, overlayLeft + dpToPx(boxWidthUnits), scanLineY, p);

        // Requesting a redraw from every onDraw keeps the line moving; without it the line would
        // stop after one frame.
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        // Integer division drops half pixels: a 1001 px height with a 400 px box gives overlayTop
        // 300.
        overlayTop  = (yNew - dpToPx(boxHeightUnits)) / 2;
        overlayLeft = (xNew - dpToPx(boxWidthUnits)) / 2;

        scanLineY = overlayTop;

        super.onSizeChanged(xNew, yNew, xOld, yOld);
    }

    public ScannerOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A ViewGroup skips onDraw unless told otherwise, and the box and line are drawn there.
        setWillNotDraw(false);
        TypedArray typedAttrs = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.scannerOverlay, 0 ,0);
        // Box sizes are dp values converted by dpToPx, while lineWidth and scanSpeed are used as
        // raw pixels.
        boxWidthUnits = typedAttrs.getInteger(StyleableAttrs.scannerOverlayBoxWidth, getResources().getInteger(IntegerResources.defaultBoxWidth));
        boxHeightUnits = typedAttrs.getInteger(StyleableAttrs.scannerOverlayBoxHeight, getResources().getInteger(IntegerResources.defaultBoxHeight));
        lineColor = typedAttrs.getColor(StyleableAttrs.scannerOverlayLineColor, ContextCompat.getColor(context, ColorResources.scanLineColor));
        lineWidth = typedAttrs.getInteger(StyleableAttrs.scannerOverlayLineWidth, getResources().getInteger(IntegerResources.defaultLineWidth));
        scanSpeed = typedAttrs.getInteger(StyleableAttrs.scannerOverlayLineSpeed, getResources().getInteger(IntegerResources.defaultLineWidth));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }


    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
