package geometry.util;

/** Helpful functions to use when dealing with Geometry problems. */
public final class GeometryUtil {

  /**
   * Longest distance from the center to any corner. Center (0,0) with left -3, top -4, right 1,
   * bottom 1 gives corner distances 5, 4.12, 1.41 and 3.16, so the result is 5.
   */
  public static float maxEdgeLength(
      float centerX, float centerY, float left, float top, float right, float bottom) {
    final float topLeftDist = distance(centerX, centerY, left, top);
    final float topRightDist = distance(centerX, centerY, right, top);
    final float bottomRightDist = distance(centerX, centerY, right, bottom);
    final float bottomLeftDist =
        distance(centerX, centerY, left, bottom);

    return max4(topLeftDist, topRightDist, bottomRightDist, bottomLeftDist);
  }

  // Distance between two points, computed with hypot
  public static float distance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  // Used to linearly interpolate between a to b
  public static float lerp(float a, float b, float amount) {
    // Not clamped: 0 gives a and 1 gives b. With a 10, b 20 and amount 0.25 the result is 12.5.
    return (1 - amount) * a + amount * b;
  }

  // Finds the max of 4 values by comparing three at a time
  private static float max4(float topLeft, float topRight, float bottomRight, float bottomLeft) {
    float max = topLeft;

    // Ties still return an equal value. If any input is NaN, every comparison with it is false,
    // and the result can land on bottomLeft.
    if (!(topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft)) {
      if (topRight > bottomRight && topRight > bottomLeft) {
        max = topRight;
      } else if (bottomRight > bottomLeft) {
        max = bottomRight;
      } else {
        max = bottomLeft;
      }
    }

    return max;
  }
}
