package app.account;

import android.util.SparseBooleanArray;

import timber.log.Timber;
import international.gg.lottozambia.boundary.protocol.Pool;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Selection state keyed by the number itself, from min to max, with true meaning selected. The
 * selected count is kept in a separate field, not derived from the map.
 */
public class NumberSelector extends SparseBooleanArray {
    private int selectedCount;
    private int limit = 0;
    private final ArrayList<Integer> numbers = new ArrayList<>();

    private final int max;
    private final int min;

    /**
     * Initialize a number selector with a range
     *
     * @param max   Max value of the range
     * @param min   Min value of the range
     * @param limit Max selectable numbers
     */
    public NumberSelector(int max, int min, int limit, Pool pool) {
        // Initial capacity is the count of numbers in the range. For example, min 1 and max 49
        // gives 49.
        super(max - min + 1);

        this.max = max;
        this.min = min;
        this.limit = limit;

        reset(pool);
    }

    /**
     * Deselect removes a selected number
     *
     * @param number Position of the number in the array
     */
    public void deselect(int number) {
        // Callers must pass the index of a selected entry, because toggle flips the flag instead
        // of clearing it.
        selectedCount--;
        toggle(number);
    }

    /**
     * Get the number of selected array
     *
     * @return Returns an integer amount of selected array
     */
    public int getSelectedCount() {
        Timber.d("PlayActivity getCountSelected() called " + selectedCount);
        return selectedCount;
    }

    /**
     * Gets all selected numbers
     *
     * @return Returns a list of selected array
     */
    public ArrayList<Integer> getSelectedNumbers() {
        ArrayList<Integer> selectedNumbers = new ArrayList<>();
        // Keys are stored in ascending order, so the returned list is sorted ascending.
        for (int i = 0; i < size(); i++) {
            if (valueAt(i)) {
                selectedNumbers.add(keyAt(i));
            }
        }
        return selectedNumbers;
    }

    /**
     * Reset from a pool
     *
     * @param pool Numbers to reset the array from
     */
    public void reset(Pool pool) {
        selectedCount = 0;
        numbers.clear();

        // Keys arrive in ascending order here, which is what append expects.
        for (int i = min; i <= max; i++) {
            boolean isSelected = pool != null && pool.contains(i);

            append(i, isSelected);
            numbers.add(i);

            if (isSelected) {
                selectedCount++;
            }
        }
    }

    /**
     * Randomize selected array
     *
     * @param amount Amount of array to be randomly selected from range
     */
    public void randomize(int amount) {
        // Only the shuffled list is reordered. The first amount entries are marked selected and
        // every other number is cleared.
        Collections.shuffle(numbers);
        selectedCount = amount;

        for (int i = 0; i < numbers.size(); i++) {
            put(numbers.get(i), i < selectedCount);
        }
    }

    /**
     * Select a number
     *
     * @param number Position of the number in the array
     */
    public void select(int number) {
        // Callers must pass the index of an unselected entry, because toggle flips the flag and
        // the count assumes it becomes true.
        selectedCount++;
        toggle(number);
    }

    /**
     * Toggle, or switch, a number selected and not selected
     *
     * @param number Position of the number in the array
     */
    private void toggle(int number) {
        // number is an index from 0 to size() minus 1, not the value. With keys min to max, index
        // i holds number min + i.
        put(keyAt(number), !valueAt(number));
    }

    /**
     * Get the limit of selectable amount of array
     *
     * @return Returns an integer of selectable amount of array
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Set the limit of selectable number of array
     *
     * @param limit Max selectable array
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Gets whether the selection limit is reached
     *
     * @return Returns a boolean if the selected count equals the limit
     */
    public boolean isFull() {
        // Exact equality, so a count above the limit is not reported as full.
        return getSelectedCount() == getLimit();
    }

    /**
     * Check if a number selected
     *
     * @param number Position of the number in the array
     * @return Returns a boolean if we selected this number
     */
    public boolean isSelected(int number) {
        return valueAt(number);
    }
}
