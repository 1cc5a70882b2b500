/*
 * Holds four integer constants used as color identifiers.
 */
package app.scanner;

public final class ColorIds {
    public static final int firstColorId = 2131100315;
    public static final int secondColorId = 2131100316;
    public static final int thirdColorId = 2131100319;
    public static final int fourthColorId = 2131100320;
}
