/*
 * Builds a white 100 px tall bitmap, 384 px wide for the two-inch printer and 576 px otherwise,
 * outlined by a black 3 px border.
 */
package ticket.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FrameRenderer {

    public static Bitmap createFrameBitmap(boolean two_inch_printer) {
        Bitmap bmp = Bitmap.createBitmap(two_inch_printer ? 384 : 576, 100, Bitmap.Config.ARGB_8888);
        int maxwd = bmp.getWidth();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
        Canvas canvas = new Canvas(bmp);
        canvas.setBitmap(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0f, 0.0f);
        // The stroke is centred on the bitmap's edges, so only its inner half lands inside the
        // image.
        canvas.drawRect(0, 0, maxwd, 100, paint);
        canvas.save();
        canvas.restore();
        return bmp;
    }
}
