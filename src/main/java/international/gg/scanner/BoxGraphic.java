/*
 * Draws one detected object's bounding box and its text on a GraphicOverlay, mapping image
 * coordinates to view coordinates with translateX and translateY. setDetectedObject stores the
 * latest object and requests a redraw, and draw renders whichever object is current.
 */
package international.gg.scanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import scanner.DetectedObject;
import international.gg.scanner.camera.GraphicOverlay;

/**
 * Draws a detected object's bounding box and text on the overlay.
 */
public class BoxGraphic extends GraphicOverlay.Graphic {

    /**
     * Shared by all instances and advanced once per constructor, so the first box gets index 1
     * (CYAN), the next GREEN, then BLUE, repeating.
     */
    private static int colorIndex = 0;
    private int label;

    private Paint textPaint;
    private Paint boxPaint;
    private static final int[] boxColors = { Color.BLUE, Color.CYAN, Color.GREEN };
    private volatile DetectedObject detectedObject;

    BoxGraphic(GraphicOverlay overlay) {
        super(overlay);

        colorIndex = (colorIndex + 1) % boxColors.length;
        final int selectedColor = boxColors[colorIndex];

        boxPaint = new Paint();
        boxPaint.setColor(selectedColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the volatile field once so the null check and the drawing use the same object even
        // if it is replaced meanwhile.
        DetectedObject obj = detectedObject;
        if (obj == null) {
            return;
        }

        RectF box = new RectF(obj.getBoundingBox());
        box.left = translateX(box.left);
        box.top = translateY(box.top);
        box.right = translateX(box.right);
        box.bottom = translateY(box.bottom);
        canvas.drawRect(box, boxPaint);
        canvas.drawText(obj.text, box.left, box.bottom, textPaint);
    }

    void setDetectedObject(DetectedObject detectedObject) {
        this.detectedObject = detectedObject;
        postInvalidate();
    }

    public DetectedObject getDetectedObject() {
        return detectedObject;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
