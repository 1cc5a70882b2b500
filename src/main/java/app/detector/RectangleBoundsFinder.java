/*
 * Finds the four corner points of a dark region in a binary image. The constructor fixes a small
 * start box and checks that it lies inside the image. detect() grows a working copy of that box
 * side by side, in the order right, bottom, left, top, until no side crosses a dark pixel. It then
 * probes short diagonals inward from each box corner and keeps the first dark pixel found.
 * adjustCorners reorders the four results and moves each one by one pixel.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Grows a box outward from a start point until each side sits on a row or column where no point
 * passes image.get. It then scans diagonals to find one point near each corner. It throws
 * NotFoundException if any side reaches the image edge or a corner yields no point.
 */
public final class RectangleBoundsFinder {

    /**
     * The image and its cached size are shared by every helper. The four box edges are fixed at
     * construction, so detect() can run again from the same start box.
     */
    private final BitMatrix image;
    private final int height;
    private final int width;
    /**
     * The initial box edges are inclusive pixel coordinates. The constructor keeps them at least 0
     * and below width or height.
     */
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * On an image narrower than 11 pixels the call throws. For example, a width of 8 gives x = 4
     * and left = 4 - 5 = -1.
     */
    public RectangleBoundsFinder(BitMatrix image) throws NotFoundException {
        // The default start box is 10 pixels wide, centred on (getWidth()/2, getHeight()/2).
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    // Shifts each corner by one pixel; the direction depends on which half of the image the first corner lies in
    private ResultPoint[] adjustCorners(ResultPoint p0, ResultPoint p1, ResultPoint p2, ResultPoint p3) {
        float p0x = p0.getX();
        float p0y = p0.getY();
        float p1x = p1.getX();
        float p1y = p1.getY();
        float p2x = p2.getX();
        float p2y = p2.getY();
        float p3x = p3.getX();
        float p3y = p3.getY();
        // In both branches the output order is parameter p3, p1, p2, p0. Only the signs of the
        // one-pixel shifts depend on this test. detect() passes (bottom-right, bottom-left,
        // top-right, top-left), so the result is top-left, bottom-left, top-right, bottom-right.
        if (p0x < width / 2f) {
            return new ResultPoint[]{
                    new ResultPoint(p3x - 1.0F, p3y + 1.0F),
                    new ResultPoint(p1x + 1.0F, p1y + 1.0F),
                    new ResultPoint(p2x - 1.0F, p2y - 1.0F),
                    new ResultPoint(p0x + 1.0F, p0y - 1.0F)};
        }
        return new ResultPoint[]{
                new ResultPoint(p3x + 1.0F, p3y + 1.0F),
                new ResultPoint(p1x + 1.0F, p1y - 1.0F),
                new ResultPoint(p2x - 1.0F, p2y + 1.0F),
                new ResultPoint(p0x - 1.0F, p0y - 1.0F)};
    }

    /**
     * Checks the inclusive range start..end along row `fixed` (horizontal) or column `fixed`. It
     * stops at the first point that passes image.get.
     */
    private boolean containsBlackLine(int start, int end, int fixed, boolean horizontal) {
        // The range is inclusive at both ends. If start is greater than end, no pixel is read and
        // the method returns false.
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Samples dist points, where dist is the rounded length, from a toward b and leaves out b
     * itself. For example, (10,20) to (13,17) has length 4.24, so dist = 4 and the steps are
     * (0.75, -0.75). If the rounded length is 0, the loop never runs and the method returns null.
     */
    private ResultPoint getBlackPointOnSegment(float aX, float aY, float bX, float bY) {
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float xStep = (bX - aX) / dist;
        float yStep = (bY - aY) / dist;

        for (int i = 0; i < dist; i++) {
            int x = MathUtils.round(aX + i * xStep);
            int y = MathUtils.round(aY + i * yStep);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * Works on local copies of the edges, so the fields keep the start box.
     */
    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;

        boolean sizeExceeded = false;
        // This starts true so the outer loop runs at least once. Each pass resets it, and it is
        // set again only when some side moved over a dark line. Another pass is then needed,
        // because a side that grew widens the range the other sides must check.
        boolean aBlackPointFoundOnBorder = true;

        // These flags persist across passes. Until a side has seen a dark line it keeps stepping
        // outward over blank lines, searching for content. After that, the first blank line stops
        // it.
        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;

        int width = this.width;
        int height = this.height;
        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;

            // .....
            // .   |
            // .....
            boolean rightBorderNotWhite = true;
            // The loop stops once a blank line follows earlier dark ones, or once the edge runs
            // off the image.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = containsBlackLine(top, bottom, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }

            // right equals width only if no blank column closed the region before the image edge,
            // so no bounded box exists.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // .....
            // .   .
            // .___.
            boolean bottomBorderNotWhite = true;
            // The bottom row is checked across the current left..right, which includes any
            // widening the right side just made.
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && bottom < height) {
                bottomBorderNotWhite = containsBlackLine(left, right, bottom, true);
                if (bottomBorderNotWhite) {
                    bottom++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // .....
            // |   .
            // .....
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackLine(top, bottom, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // .___.
            // .   .
            // .....
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && top >= 0) {
                topBorderNotWhite = containsBlackLine(left, right, top, true);
                if (topBorderNotWhite) {
                    top--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    top--;
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width sets the number of diagonals tried at each of the four corners, including
        // the vertical offsets.
        int maxSize = right - left;

        ResultPoint p0 = null;
        // The segment cuts across the bottom-left corner and moves inward as i grows. At i = 1 it
        // runs from (left, bottom-1) to (left+1, bottom), rounds to length 1, and samples only
        // (left, bottom-1).
        for (int i = 1; i < maxSize; i++) {
            p0 = getBlackPointOnSegment(left, bottom - i, left + i, bottom);
            if (p0 != null) {
                break;
            }
        }
        if (p0 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint p1 = null;
        for (int i = 1; i < maxSize; i++) {
            // The top-left corner, probed from (left, top+i) to (left+i, top).
            p1 = getBlackPointOnSegment(left, top + i, left + i, top);
            if (p1 != null) {
                break;
            }
        }
        if (p1 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint p2 = null;
        for (int i = 1; i < maxSize; i++) {
            // The top-right corner, probed from (right, top+i) to (right-i, top).
            p2 = getBlackPointOnSegment(right, top + i, right - i, top);
            if (p2 != null) {
                break;
            }
        }
        if (p2 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint p3 = null;
        for (int i = 1; i < maxSize; i++) {
            // The bottom-right corner, probed from (right, bottom-i) to (right-i, bottom).
            p3 = getBlackPointOnSegment(right, bottom - i, right - i, bottom);
            if (p3 != null) {
                break;
            }
        }
        if (p3 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The argument order determines which point adjustCorners puts in each output slot.
        return adjustCorners(p3, p0, p2, p1);
    }

    public RectangleBoundsFinder(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();

        // Integer division makes the box span 2*halfSize+1 pixels. An initSize of 10 spans
        // x-5..x+5, and an initSize of 7 spans x-3..x+3.
        int halfSize = initSize / 2;
        left = x - halfSize;
        right = x + halfSize;
        top = y - halfSize;
        bottom = y + halfSize;

        // Requires the whole start box to lie inside the image. Otherwise detect() could read
        // out-of-range pixels before its own edge checks.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

}
