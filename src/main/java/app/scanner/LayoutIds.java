/*
 * Holds two integer constants used as layout identifiers.
 */
package app.scanner;

public final class LayoutIds {
    public static final int firstLayoutId = 2131558655;
    public static final int secondLayoutId = 2131558656;
}
