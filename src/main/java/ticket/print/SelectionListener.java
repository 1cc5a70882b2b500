/*
 * Callback that reports a selection change as one selected-or-not flag.
 */
package ticket.print;

public interface SelectionListener {
    void onSelectionChanged(boolean isSelected);
}
