/*
 * Turns a string into a white bitmap as wide as the printer and draws it in black text centred
 * horizontally, with one 30 px band per line. The bold and plain entry points differ only in fake
 * bold.
 */
package ticket.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

public class TextRenderer {

    private static Bitmap drawText(boolean two_inch_printer, String text, TextPaint paint) {
        int lineCount;
        int num_lines = 1;
        int fontSize = 30;
        // Counts newlines with indexOf, so num_lines is newlines plus one and the height is 30 per
        // line: "A\nB" gives 60 px.
        if (text.contains("\n")) {
            lineCount = 0;
            int prevIndex = 0;
            while (lineCount != -1) {
                lineCount = text.indexOf("\n", prevIndex);
                if (lineCount != -1) {
                    ++num_lines;
                    prevIndex = lineCount + 1;
                }
            }
            fontSize = num_lines * fontSize;
        }
        // From here lineCount holds the bitmap height and fontSize the width; below, fontSize is
        // reused again as the running baseline.
        lineCount = fontSize;
        fontSize = two_inch_printer ? 384 : 576;
        Bitmap bmp = Bitmap.createBitmap(fontSize, lineCount, Bitmap.Config.ARGB_8888);
        int maxwd = bmp.getWidth();
        Canvas canvas = new Canvas(bmp);
        canvas.setBitmap(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0f, 0.0f);
        if (text.contains("\n")) {
            fontSize = lineCount / num_lines;
            // The first baseline is 24 px, and each later one steps by the paint's line height
            // rather than by 30. split drops trailing empty lines, so "A\n" leaves a blank 30 px
            // band under one drawn line.
            for (String lines : text.split("\n")) {
                canvas.drawText(lines, maxwd / 2, fontSize - 6, paint);
                fontSize = (int) ((float) fontSize + (paint.descent() - paint.ascent()));
            }
        } else {
            canvas.drawText(text, maxwd / 2, lineCount - 6, paint);
        }
        canvas.save();
        canvas.restore();
        return bmp;
    }

    public static Bitmap renderBoldText(boolean two_inch_printer, String text) {
        return TextRenderer.drawText(two_inch_printer, text, TextRenderer.createTextPaint(true));
    }

    public static Bitmap renderPlainText(boolean two_inch_printer, String text) {
        return TextRenderer.drawText(two_inch_printer, text, TextRenderer.createTextPaint(false));
    }

    public static TextPaint createTextPaint(boolean bold) {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.BLACK);
        paint.setLinearText(false);
        paint.setTextSize(26.0f);
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(bold);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
