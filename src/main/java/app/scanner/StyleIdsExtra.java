/*
 * Holds three integer constants used as style identifiers.
 */
package app.scanner;

public final class StyleIdsExtra {
    public static final int firstStyleId = 2131886626;
    public static final int secondStyleId = 2131886627;
    public static final int thirdStyleId = 2131886628;
}
