/*
 * Holds three arrays of attribute identifiers, each with index constants naming positions in it.
 * Each index equals its position, so attrIdsA[indexTwo] is the third entry.
 */
package app.scanner;

public final class StyleableIds {
    public static final int[] attrIdsA = new int[]{
            2130969885, 2130969886, 2130969888, 2130969891,
    };
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int[] attrIdsF = new int[]{
            2130969887, 2130969889, 2130969892, 2130969893,
    };
    public static final int indexZeroAlt = 0;
    public static final int indexOneAlt = 1;
    public static final int indexTwoAlt = 2;
    public static final int indexThreeAlt = 3;
    /**
     * This array has a single entry, so indexZeroLast is the only index for it.
     */
    public static final int[] attrIdsK = new int[]{
            2130969890,
    };
    public static final int indexZeroLast = 0;
}
