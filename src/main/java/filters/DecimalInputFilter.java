package filters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only if the whole text stays a plain decimal number with at most the given
 * digits before and after the point, for example 15 and 2 for an amount. An edit that would break
 * this is rejected as a whole.
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        pattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}(\\.\\d{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null accepts the edit; an empty replacement drops what was typed or pasted.
        return pattern.matcher(result).matches() ? null : "";
    }
}
