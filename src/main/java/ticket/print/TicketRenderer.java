/*
 * Renders a ticket's boards as rows of numbered balls on one white bitmap as wide as the printer.
 * renderTickets sizes the bitmap, then calls drawBalls once per board, threading a running row
 * count so each board starts below the previous one. drawBalls centres at most eight balls per
 * row, switches between outlined and filled styles from group to group when borders are on, and
 * recurses through wrapOverflow for the balls past the eighth.
 */
package ticket.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import international.gg.printer.ParcelableArrayListToPrint;

import java.util.ArrayList;
import java.util.List;

public class TicketRenderer {

    // Draws one row of at most 8 balls; remaining balls are drawn recursively on the next row.
    private static int drawBalls(int maxwd, Paint arc, Canvas canvas, TextPaint numpaint, int numgroup, List<ParcelableArrayListToPrint> groups, int topOffset, String ballLabel, boolean isHidden, boolean two_inch_printer) {
        // numgroup arrives as the count of rows already used and becomes this row's 1-based index;
        // the index of the last row drawn is returned.
        ++numgroup;
        int ccount = countBalls(groups);
        int diff = 0;
        if (ccount > 8) {
            diff = ccount - 8;
            ccount = 8;
        }
        // Centres ccount 44 px balls with 4 px gaps, then adds 22 to reach the first centre: on
        // 576 px, 8 balls span 380 px, so the first centre is 98 + 22 = 120, and each next one is
        // 48 further.
        int startPosition = (maxwd - ccount * 44 - 4 * (ccount - 1)) / 2;
        startPosition += 22;
        // Row centre is numgroup * 53 - 31. Row 1 adds topOffset, giving 25 with the 3 px offset.
        // With labels on, later rows add 40 px per earlier row, so row 2 sits at 115 instead of
        // 75.
        int digitmarginy = numgroup * 53 - 22 - 9;
        digitmarginy = digitmarginy + (numgroup == 1 ? topOffset : (isHidden ? (numgroup - 1) * 40 : 0));
        if (arc != null) {
            arc.setStyle(Paint.Style.STROKE);
        }
        numpaint.setColor(Color.BLACK);
        int drawn = 0;
        for (ParcelableArrayListToPrint balls : groups) {
            // Only the row's first ccount balls are drawn here; wrapOverflow hands on the rest.
            int ballc = Math.min(balls.size(), ccount - drawn);
            drawn += ballc;
            for (int x = 1; x <= ballc; ++x) {
                if (arc != null) {
                    canvas.drawCircle((float) startPosition, (float) digitmarginy, 22.0f, arc);
                }
                canvas.drawText(String.valueOf(balls.get(x - 1)), (float) startPosition, (float) (digitmarginy + 10), numpaint);
                startPosition = startPosition + 48;
            }
            // After a group that drew two or more balls, circles flip between outline and fill and
            // digits between black and white; a single-ball group keeps the style for the next.
            if (ballc > 1 && arc != null) {
                arc.setStyle(arc.getStyle() == Paint.Style.STROKE ? Paint.Style.FILL : Paint.Style.STROKE);
                numpaint.setColor(numpaint.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
            }
        }
        if (diff == 0) {
            // The label is drawn only after a board's final row, 25 px below its centre and so 3
            // px under the circles, as a full-width TextRenderer bitmap shifted 5 px right.
            if (isHidden && ballLabel != null) {
                Bitmap idt = TextRenderer.renderPlainText(two_inch_printer, ballLabel);
                digitmarginy += 25;
                int galaLabelPosition = 5;
                canvas.drawBitmap(idt, (float) galaLabelPosition, (float) digitmarginy, TextRenderer.createTextPaint(false));
            }
            return numgroup;
        }
        // Overflow balls come back as one group, so a continuation row is drawn in a single style.
        return TicketRenderer.drawBalls(maxwd, arc, canvas, numpaint, numgroup, wrapOverflow(groups), topOffset, ballLabel, isHidden, two_inch_printer);
    }

    private static Paint createStrokePaint() {
        Paint arc = new Paint();
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(2.0f);
        arc.setColor(Color.BLACK);
        return arc;
    }

    public static Bitmap renderTickets(boolean two_inch_printer, List<TicketGroup> boards, boolean borders, boolean usedLabel) {
        int dvrnum2 = 3;
        boolean bonus = false;
        // dvrnum2 is the 3 px top margin; dvrnum1 first holds the bottom padding, 5 px with labels
        // and 3 without.
        int dvrnum1 = usedLabel ? dvrnum2 + 2 : dvrnum2;
        int wdh = 22 * 2;
        // If any board has over eight balls, every board is given two rows of height. An empty
        // boards list gives a negative height, and createBitmap throws.
        for (TicketGroup brd : boards) {
            if (countBalls(brd.getGroups()) > 8) {
                bonus = true;
            }
        }
        int boardc = bonus ? boards.size() * 2 : boards.size();
        // Each row takes 44 px plus 9 px between rows: two boards of up to eight balls without
        // labels give 2*44 + 9 + 3 + 3 = 103 px, and labels add 40 px per row.
        int hgt = boardc * wdh + (boardc - 1) * 9 + dvrnum2 + dvrnum1;
        Bitmap bmp = Bitmap.createBitmap(two_inch_printer ? 384 : 576, usedLabel ? hgt + 40 * boardc : hgt, Bitmap.Config.ARGB_8888);
        int maxwd = bmp.getWidth();
        TextPaint numpaint = TicketRenderer.createNumberPaint();
        Canvas canvas = TicketRenderer.createCanvas(bmp);
        // dvrnum1 is now reused as the running row count passed to drawBalls and returned by it.
        dvrnum1 = 0;
        for (TicketGroup brd : boards) {
            dvrnum1 = TicketRenderer.drawBalls(maxwd, borders ? TicketRenderer.createStrokePaint() : null, canvas, numpaint, dvrnum1, brd.getGroups(), dvrnum2, brd.getLabel(), usedLabel, two_inch_printer);
        }
        canvas.save();
        canvas.restore();
        return bmp;
    }

    private static Canvas createCanvas(Bitmap bmp) {
        Canvas canvas = new Canvas(bmp);
        canvas.setBitmap(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0.0f, 0.0f);
        return canvas;
    }

    // Returns a single group holding the balls after the eighth, counted over all the groups; the
    // board's own groups stay as they are.
    private static List<ParcelableArrayListToPrint> wrapOverflow(List<ParcelableArrayListToPrint> groups) {
        ParcelableArrayListToPrint oldList = new ParcelableArrayListToPrint();
        for (ParcelableArrayListToPrint group : groups) oldList.addAll(group);
        // Only called when the board holds more than eight balls, so index 8 is within range.
        List<Integer> overflow = oldList.subList(8, oldList.size());
        ParcelableArrayListToPrint overflowList = new ParcelableArrayListToPrint();
        overflowList.addAll(overflow);
        List<ParcelableArrayListToPrint> rest = new ArrayList<>();
        rest.add(overflowList);
        return rest;
    }

    private static int countBalls(List<ParcelableArrayListToPrint> groups) {
        int ivcount = 0;
        for (ParcelableArrayListToPrint groupp : groups) ivcount += groupp.size();
        return ivcount;
    }

    private static TextPaint createNumberPaint() {
        TextPaint numpaint = new TextPaint();
        numpaint.setColor(Color.BLACK);
        numpaint.setLinearText(false);
        numpaint.setTextSize(30.0f);
        numpaint.setAntiAlias(true);
        numpaint.setStyle(Paint.Style.FILL);
        numpaint.setFakeBoldText(false);
        numpaint.setTextAlign(Paint.Align.CENTER);
        return numpaint;
    }
}
