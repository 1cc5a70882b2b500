package international.gg.scanner.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview that holds graphics placed in the preview frame's
 * coordinates. Each graphic maps its coordinates to the view through translateX and translateY.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();

    // Maps the frame region the decoder saw onto the region of this view that shows it.
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;
    private float offsetX;
    private float offsetY;

    /**
     * Base class of a graphic drawn on the overlay. Subclasses give draw(Canvas) and use the
     * translate methods to turn frame coordinates into view coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            return overlay.offsetX + x * overlay.widthScaleFactor;
        }

        public float translateY(float y) {
            return overlay.offsetY + y * overlay.heightScaleFactor;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * Sets the mapping: frameRect is the region of the preview frame that was decoded, viewRect
     * the region of this view where that part of the preview is shown.
     */
    public void setFrameMapping(Rect frameRect, Rect viewRect) {
        synchronized (lock) {
            widthScaleFactor = (float) viewRect.width() / (float) frameRect.width();
            heightScaleFactor = (float) viewRect.height() / (float) frameRect.height();
            offsetX = viewRect.left;
            offsetY = viewRect.top;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
