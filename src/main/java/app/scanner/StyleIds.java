/*
 * Holds one integer constant used as a style identifier.
 */
package app.scanner;

public final class StyleIds {
    public static final int styleId = 2131821031;
}
