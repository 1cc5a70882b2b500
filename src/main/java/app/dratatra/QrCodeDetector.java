/*
 * Finds a four-sided 2D code in a binary image and samples it into a grid of modules. detect gets
 * four points from RectangleBoundsFinder, puts them in cyclic order by comparing colour changes
 * along the sides, and replaces the fourth point with an estimate built from the other three. It
 * then pushes the corners outward and steps in along the edges to refine them. The module count on
 * each axis comes from transition counts between the refined corners. Each count is rounded up to
 * even, and the two are made equal when the shape is close to square. GridSampler then maps that
 * grid back onto the image. Every measurement is a countTransitions call on the shared image.
 */
package app.dratatra;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import app.detector.RectangleBoundsFinder;

public final class QrCodeDetector {

    private final BitMatrix image;
    private final RectangleBoundsFinder rectangleDetector;

    public QrCodeDetector(BitMatrix image) throws NotFoundException{
        this.image = image;
        rectangleDetector = new RectangleBoundsFinder(image);
    }

    /**
     * Builds two candidates for the fourth point by moving D a fraction of the B→C and B→A
     * vectors. Each fraction is set by the transition count from a point just inside an edge to D.
     * Returns null when neither candidate lies inside the image.
     */
    private ResultPoint findFourthCorner(ResultPoint[] corners) {
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        ResultPoint pointC = corners[2];
        ResultPoint pointD = corners[3];

        int transitionsX = countTransitions(pointA, pointD);
        int transitionsY = countTransitions(pointB, pointD);

        // (t + 1) << 2 equals 4(t + 1). For example, with 3 transitions the step count is 16, and
        // pointAlongLine returns the point 1/17 of the way from A to B.
        ResultPoint sampledPointX = pointAlongLine(pointA, pointB, (transitionsY + 1) << 2);
        ResultPoint sampledPointY = pointAlongLine(pointC, pointB, (transitionsX + 1) << 2);

        int sampledTransitionsX = countTransitions(sampledPointX, pointD);
        int sampledTransitionsY = countTransitions(sampledPointY, pointD);

        // If sampledTransitionsX is 4, corner1 = D + (C − B)/5, so D moves one fifth of the B→C
        // edge.
        ResultPoint corner1 = new ResultPoint(pointD.getX() + (pointC.getX() - pointB.getX()) / (sampledTransitionsX + 1),
                pointD.getY() + (pointC.getY() - pointB.getY()) / (sampledTransitionsX + 1));
        ResultPoint corner2 = new ResultPoint(pointD.getX() + (pointA.getX() - pointB.getX()) / (sampledTransitionsY + 1),
                pointD.getY() + (pointA.getY() - pointB.getY()) / (sampledTransitionsY + 1));

        // A single candidate inside the image is taken as it is. Only when both are inside does
        // the transition comparison below decide.
        if (!isInside(corner1)) {
            if (isInside(corner2)) {
                return corner2;
            }
            return null;
        } else if (!isInside(corner2)) {
            return corner1;
        }

        int distance1 = countTransitions(sampledPointX, corner1) + countTransitions(sampledPointY, corner1);
        int distance2 = countTransitions(sampledPointX, corner2) + countTransitions(sampledPointY, corner2);

        // The candidate with more combined transitions from the two sampled points wins; a tie
        // goes to corner2.
        if (distance1 > distance2) {
            return corner1;
        } else {
            return corner2;
        }
    }

    /**
     * Input indices 0, 1, 3, 2 are treated as a cycle around the quad. The side with the fewest
     * transitions always ends up between ordered[1] and ordered[2]. If two sides tie, the one
     * checked first wins, because each comparison is strict.
     */
    private ResultPoint[] orderCorners(ResultPoint[] corners) {
        ResultPoint topLeft = corners[0];
        ResultPoint topRight = corners[1];
        ResultPoint bottomRight = corners[3];
        ResultPoint bottomLeft = corners[2];

        int dist1 = countTransitions(topLeft, topRight);
        int dist2 = countTransitions(topRight, bottomRight);
        int dist3 = countTransitions(bottomRight, bottomLeft);
        int dist4 = countTransitions(bottomLeft, topLeft);

        // This default starting point is kept when the topLeft→topRight side has the fewest
        // transitions.
        ResultPoint[] ordered = new ResultPoint[] {
            bottomLeft,
            topLeft,
            topRight,
            bottomRight
        };

        if (dist1 > dist2) {
            ordered[0] = topLeft;
            ordered[1] = topRight;
            ordered[2] = bottomRight;
            ordered[3] = bottomLeft;
            // dist1 keeps the running minimum, so each later check compares against the lowest
            // count so far. The last check needs no update because nothing follows it.
            dist1 = dist2;
        }

        if (dist1 > dist3) {
            ordered[0] = topRight;
            ordered[1] = bottomRight;
            ordered[2] = bottomLeft;
            ordered[3] = topLeft;
            dist1 = dist3;
        }

        if (dist1 > dist4) {
            ordered[0] = bottomRight;
            ordered[1] = bottomLeft;
            ordered[2] = topLeft;
            ordered[3] = topRight;
        }

        return ordered;
    }

    /**
     * Compares a line from just inside corner 1 to corner 0 with a line from just inside corner 2
     * to corner 3. The order is kept if the first line has fewer transitions; otherwise it rotates
     * one step to start at corner 1. The array passed in is overwritten and returned.
     */
    private ResultPoint[] rotateCorners(ResultPoint[] corners) {
        ResultPoint topLeft = corners[0];
        ResultPoint topRight = corners[1];
        ResultPoint bottomRight = corners[2];
        ResultPoint bottomLeft = corners[3];

        // The step count of 4(n + 1) puts each sampled point 1/(4n + 5) of the way along the side.
        int dist = (countTransitions(topLeft, bottomLeft) + 1) << 2;

        ResultPoint sampled1 = pointAlongLine(topRight, bottomRight, dist);
        ResultPoint sampled2 = pointAlongLine(bottomRight, topRight, dist);

        int transitions1 = countTransitions(sampled1, topLeft);
        int transitions2 = countTransitions(sampled2, bottomLeft);

        if (transitions1 < transitions2) {
            corners[0] = topLeft;
            corners[1] = topRight;
            corners[2] = bottomRight;
            corners[3] = bottomLeft;
        } else {
            corners[0] = topRight;
            corners[1] = bottomRight;
            corners[2] = bottomLeft;
            corners[3] = topLeft;
        }

        return corners;
    }

    /**
     * Moves each coordinate one pixel away from the centre. A coordinate exactly equal to the
     * centre's moves by +1; for example, (10, 5) with centre (10, 8) becomes (11, 4).
     */
    private static ResultPoint pushOutward(ResultPoint point, float centerX, float centerY) {
        float dx = point.getX();
        float dy = point.getY();
        if (dx < centerX) {
            dx = dx - 1.0f;
        } else {
            dx = dx + 1.0f;
        }
        if (dy < centerY) {
            dy = dy - 1.0f;
        } else {
            dy = dy + 1.0f;
        }
        return new ResultPoint(dx, dy);
    }

    /**
     * Maps grid cell centres from (0.5, 0.5) to (dimX − 0.5, dimY − 0.5) onto the four given
     * points. The grid corners, in order, go to topLeft, bottomLeft, bottomRight and topRight. The
     * zxing sampler throws NotFoundException when a mapped point lands outside the image.
     */
    private static BitMatrix sampleGrid(BitMatrix image,
                                 ResultPoint topLeft,
                                 ResultPoint topRight,
                                 ResultPoint bottomRight,
                                 ResultPoint bottomLeft,
                                 int dimX,
                                 int dimY) throws NotFoundException {
        GridSampler sampler = GridSampler.getInstance();

        return sampler.sampleGrid(
                image,
                dimX,
                dimY,
                0.5f, // src x1
                0.5f, // src y1
                dimX - 0.5f,
                0.5f,
                dimX - 0.5f,
                dimY - 0.5f,
                0.5f,
                dimY - 0.5f,
                topLeft.getX(),
                topLeft.getY(),
                bottomLeft.getX(),
                bottomLeft.getY(),
                bottomRight.getX(),
                bottomRight.getY(),
                topRight.getX(),
                topRight.getY()
        );
    }

    /**
     * Returns a single point a fraction 1/(steps + 1) of the way from a to b. For example, a = (0,
     * 0), b = (10, 20) and steps = 4 give (2, 4).
     */
    private static ResultPoint pointAlongLine(ResultPoint a, ResultPoint b, int steps) {
        float deltaX = (b.getX() - a.getX()) / (steps + 1);
        float deltaY = (b.getY() - a.getY()) / (steps + 1);

        float x = a.getX() + deltaX;
        float y = a.getY() + deltaY;

        return new ResultPoint(x, y);
    }

    /**
     * Expects the four points in cyclic order, starting from the corner named topLeft. Transition
     * counts near two edges set the step sizes, and each count is rounded up to even. Every corner
     * is pushed one pixel outward, then moved a short way along one adjacent edge and then toward
     * the other neighbour. Returns the new points in the same cyclic order.
     */
    private ResultPoint[] refineCorners(ResultPoint[] corners) {
        ResultPoint topLeft = corners[0];
        ResultPoint topRight = corners[1];
        ResultPoint bottomRight = corners[2];
        ResultPoint bottomLeft = corners[3];

        int transitionsX = countTransitions(topLeft, bottomLeft) + 1;

        ResultPoint sampled1 = pointAlongLine(topLeft, topRight, (countTransitions(bottomRight, bottomLeft) + 1) << 2);
        ResultPoint sampled2 = pointAlongLine(bottomRight, topRight, transitionsX << 2);

        int transitionsY = countTransitions(sampled1, bottomLeft) + 1;
        int transitionsX2 = countTransitions(sampled2, bottomLeft) + 1;

        // Odd counts are rounded up to the next even number; for example, 7 becomes 8.
        if ((transitionsY & 1) == 1) {
            transitionsY += 1;
        }

        if ((transitionsX2 & 1) == 1) {
            transitionsX2 += 1;
        }

        float centerX = (topLeft.getX() + topRight.getX() + bottomRight.getX() + bottomLeft.getX()) / 4.0f;
        float centerY = (topLeft.getY() + topRight.getY() + bottomRight.getY() + bottomLeft.getY()) / 4.0f;

        topLeft = pushOutward(topLeft, centerX, centerY);
        topRight = pushOutward(topRight, centerX, centerY);
        bottomRight = pushOutward(bottomRight, centerX, centerY);
        bottomLeft = pushOutward(bottomLeft, centerX, centerY);

        // With transitionsX2 = 6, the step count is 24, so the first move covers 1/25 of the top
        // edge. The second move then goes from that point toward bottomLeft.
        sampled1 = pointAlongLine(topLeft, topRight, transitionsX2 << 2);
        sampled2 = pointAlongLine(sampled1, bottomLeft, transitionsY << 2);

        ResultPoint sampled3 = pointAlongLine(topRight, topLeft, transitionsX2 << 2);
        ResultPoint sampled4 = pointAlongLine(sampled3, bottomRight, transitionsY << 2);

        ResultPoint sampled5 = pointAlongLine(bottomRight, bottomLeft, transitionsX2 << 2);
        ResultPoint sampled6 = pointAlongLine(sampled5, topRight, transitionsY << 2);

        ResultPoint sampled7 = pointAlongLine(bottomLeft, bottomRight, transitionsX2 << 2);
        ResultPoint sampled8 = pointAlongLine(sampled7, topLeft, transitionsY << 2);

        return new ResultPoint[] {
                sampled2,
                sampled4,
                sampled6,
                sampled8
        };
    }

    // Counts colour changes along a Bresenham line between the two points.
    private int countTransitions(ResultPoint a, ResultPoint b) {
        // Coordinates are truncated to ints before tracing.
        int startX = (int) a.getX();
        int startY = (int) a.getY();
        int endX = (int) b.getX();
        int endY = (int) b.getY();
        int transitions = 0;

        // For steep lines x and y are swapped, so the loop always walks the longer axis one pixel
        // at a time. Pixel reads swap them back.
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }

        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        int error = -dx / 2;
        int ystep = startY < endY ? 1 : -1;
        int xstep = startX < endX ? 1 : -1;

        // The first loop pass reads this same pixel again, so it never adds a transition.
        boolean currentPixel = image.get(steep ? startY : startX, steep ? startX : startY);

        // The end pixel is never read. If both points land on the same pixel, the loop does not
        // run and the result is 0. For example, samples black, black, white, white, black give 2.
        for (int x = startX; x != endX; x += xstep) {
            boolean realPixel = image.get(steep ? startY : x, steep ? x : startY);

            if (realPixel != currentPixel) {
                transitions++;
                currentPixel = realPixel;
            }

            error += dy;
            if (error > 0) {
                // Stops the walk early when y has already reached endY and would step again.
                if (startY == endY) {
                    break;
                }
                startY += ystep;
                error -= dx;
            }
        }

        return transitions;
    }

    public DetectorResult detect() throws NotFoundException {

        ResultPoint[] detected = rectangleDetector.detect();
        detected = orderCorners(detected);
        detected = rotateCorners(detected);
        // The fourth point from the bounds finder is discarded and replaced by the estimate from
        // the other three.
        detected[3] = findFourthCorner(detected);

        if (detected[3] == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        detected = refineCorners(detected);

        ResultPoint topLeft = detected[0];
        ResultPoint topRight = detected[1];
        ResultPoint bottomLeft = detected[2];
        ResultPoint bottomRight = detected[3];

        // Each dimension is transitions + 1, rounded up to even. For example, 19 transitions give
        // 20, and 20 transitions give 21, which becomes 22.
        int dimensionX = countTransitions(topLeft, bottomRight) + 1;
        int dimensionY = countTransitions(bottomLeft, bottomRight) + 1;

        if ((dimensionX & 1) == 1) {
            dimensionX += 1;
        }
        if ((dimensionY & 1) == 1) {
            dimensionY += 1;
        }

        // When each dimension is less than 7/4 of the other, both are set to the larger one. For
        // example, 20 and 30 pass (80 < 210, 120 < 140) and become 30 × 30. 16 and 30 fail,
        // because 120 is not less than 112.
        if ((dimensionX * 4 < dimensionY * 7) && (dimensionY * 4 < dimensionX * 7)) {
            int newDim = Math.max(dimensionX, dimensionY);
            dimensionX = newDim;
            dimensionY = newDim;
        }

        // Arguments bind by position, so this bottomLeft fills the bottomRight parameter of
        // sampleGrid and this bottomRight fills its bottomLeft parameter.
        BitMatrix bits = sampleGrid(image, topLeft, topRight, bottomLeft, bottomRight, dimensionX, dimensionY);

        return new DetectorResult(bits, new ResultPoint[] {
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
        });
    }

    /**
     * x may equal 0, but y must be strictly greater than 0, so a point on the top row counts as
     * outside.
     */
    private boolean isInside(ResultPoint point) {
        return (point.getX() >= 0) && (point.getX() < image.getWidth())
                && (point.getY() > 0) && (point.getY() < image.getHeight());
    }
}
