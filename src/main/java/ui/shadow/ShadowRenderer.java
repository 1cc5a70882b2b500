package ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * Alpha 68 of 255 is about 27% opacity, and 20 is about 8%.
     */
    private static final int COLOR_ALPHA_DARK = 68;
    private static final int COLOR_ALPHA_MID = 20;
    private static final int COLOR_ALPHA_CLEAR = 0;
    /**
     * These scratch arrays are static and shared by every renderer. Each draw call rewrites them,
     * so draw calls must not run at the same time.
     */
    private static final int[] radialColors = new int[4];

    private static final int[] linearColors = new int[3];
    /**
     * Indexes 1 and 2 are overwritten for each corner in drawCornerShadow. Index 0 stays 0 and
     * index 3 stays 1.
     */
    private static final float[] radialStops = {0, 0, 0.5f, 1};
    private static final float[] linearStops = {0, .5f, 1f};
    private final Path arcPath = new Path();
    private final Paint clearPaint = new Paint();
    private final Paint blurPaint;
    private final Paint linearPaint;
    private final Paint fillPaint = new Paint();

    private int colorDark;
    private int colorMid;
    private int colorClear;

    /**
     * Creates a renderer with a black shadow color.
     */
    public ShadowRenderer() {
        this(Color.BLACK);
    }

    /**
     * Creates a renderer whose shadow colors are derived from the given color.
     * @param shadowColor the base color of the shadow
     */
    public ShadowRenderer(int shadowColor) {
        setBaseColor(shadowColor);
        clearPaint.setColor(Color.TRANSPARENT);

        // Initialize the Shadow Paint (to be used to draw the blurred shadow gradient)
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // Initialize the linear paint (to draw the edges of the shadow)
        linearPaint = new Paint(blurPaint);
    }

    /**
     * Returns the paint filled with the dark shadow color.
     *
     * @return the Paint that draws the Fill
     */
    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * Renders the Shadow Blur Corner. It may go counter-clock wise
     */
    public void drawCornerShadow(Canvas canvas, Matrix transform, RectF bounds, int shadowSize,
                                 float startAngle, float sweepAngle) {
        // A negative sweep means counter-clockwise. That branch neither builds the clip path nor
        // grows the bounds.
        final boolean counterClockWise = sweepAngle < 0;
        Path shadowArcPath = arcPath; // this path will be clipped and exclude the Arc that we drew
        if (counterClockWise) {
            // Counter-clockwise corners use the colors in reverse order
            radialColors[0] = 0;
            radialColors[1] = colorClear;
            radialColors[2] = colorMid;
            radialColors[3] = colorDark;
        } else {
            // Clears the reused path before it is rebuilt for this corner.
            shadowArcPath.rewind();
            shadowArcPath.moveTo(bounds.centerX(), bounds.centerY());
            shadowArcPath.arcTo(bounds, startAngle, sweepAngle);
            shadowArcPath.close();

            // Extend the bounds outward by the shadow size
            bounds.inset(-shadowSize, -shadowSize);
            radialColors[0] = 0;
            radialColors[1] = colorDark;
            radialColors[2] = colorMid;
            radialColors[3] = colorClear;
        }

        // The radius comes from the width only. The y-scale below stretches the circle to the
        // bounds' height.
        final float radius = bounds.width() / 2f;
        if (radius <= 0) return; // can't draw a corner missing width (radius)

        // Example: radius 20 and shadowSize 5 give a ratio of 0.75 and a middle stop of 0.875.
        float cornerRatio = 1.0f - ((float) shadowSize / radius);
        radialStops[1] = cornerRatio;
        radialStops[2] = cornerRatio + ((1f - cornerRatio) / 2f);
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius,
                radialColors, radialStops, Shader.TileMode.CLAMP);

        // Draw it on the paint shader
        blurPaint.setShader(gradient);

        canvas.save();
        canvas.concat(transform);
        // Scales after the transform, so the circular gradient becomes an ellipse with the bounds'
        // aspect ratio.
        canvas.scale(1f, bounds.height() / bounds.width());
        if (!counterClockWise) {
            // Exclude the arc path from the drawn area
            canvas.clipPath(shadowArcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(shadowArcPath, clearPaint);
        }
        // Draw the shadow arc with the radial gradient
        canvas.drawArc(bounds, startAngle, sweepAngle, true, blurPaint);
        canvas.restore();
    }

    /**
     * Render edge shadows using the correct blur and transform it to rotate to fit to each one
     */
    public void drawEdgeShadow(Canvas canvas, Matrix transform, RectF bounds, int shadowSize) {
        // Grow the bounds upward by the shadow size
        bounds.bottom += shadowSize; // Add extra size
        // Together with the bottom increase, this moves the top up by shadowSize and leaves the
        // bottom where it was. The caller's RectF is changed.
        bounds.offset(0, -shadowSize);
        linearColors[0] = colorClear;
        linearColors[1] = colorMid;
        linearColors[2] = colorDark;
        // A vertical gradient that is clear at the new top and dark at the original edge.
        LinearGradient linearGradient = new LinearGradient(bounds.left, bounds.top, bounds.left,
                bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
        linearPaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(transform);
        // Apply the transform so the gradient fits the edge
        canvas.drawRect(bounds, linearPaint); // And now we draw the Rect with the shadow
        canvas.restore();
    }

    /**
     * Also recolors the fill paint. The gradients pick up the new colors on their next draw call.
     */
    public void setBaseColor(int baseColor) {
        // Derive the gradient colors from the base color at fixed alpha levels
        colorDark = ColorUtils.setAlphaComponent(baseColor, COLOR_ALPHA_DARK);
        colorMid = ColorUtils.setAlphaComponent(baseColor, COLOR_ALPHA_MID);
        colorClear = ColorUtils.setAlphaComponent(baseColor, COLOR_ALPHA_CLEAR);
        fillPaint.setColor(colorDark);
    }
}
