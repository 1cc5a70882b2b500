/*
 * Contract for anything that reports a shadow size as an int.
 */
package ui.shadow.spec;

public interface ShadowSpec {
    int getSize();
}
