/*
 * Builds a full-width white bitmap, 384 or 576 px wide by printer size, with one solid black 2 px
 * rule across it.
 */
package ticket.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SeparatorRenderer {

    // Draws a 2px black line starting at lineTop, followed by extraHeight blank pixels.
    public static Bitmap createDividerBitmap(boolean two_inch_printer, int lineTop, int extraHeight) {
        int lineBottom = lineTop + 2;
        // Height is lineTop + 2 + extraHeight: lineTop 10 and extraHeight 5 give 17 px, with the
        // rule on rows 10 and 11.
        Bitmap bmp = Bitmap.createBitmap(two_inch_printer ? 384 : 576, extraHeight + lineBottom, Bitmap.Config.ARGB_8888);
        int width = bmp.getWidth();
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        Canvas canvas = new Canvas(bmp);
        canvas.setBitmap(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0f, 0.0f);
        canvas.drawRect(0, lineTop, width, lineBottom, paint);
        canvas.save();
        canvas.restore();
        return bmp;
    }
}
