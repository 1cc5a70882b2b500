package filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and digits into a voucher code; every other character typed or pasted is
 * dropped.
 */
public class CodeCharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // null accepts the input unchanged.
        return changed ? kept : null;
    }
}
