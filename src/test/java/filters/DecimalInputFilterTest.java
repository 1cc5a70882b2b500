/*
 * Checks DecimalInputFilter(15, 2) on an EditText, both typing key by key and setting whole texts.
 */
package filters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputFilterTest {

    @Test
    public void letsThroughAnAmountWithTheGivenDigitsAndRefusesAnyOtherEdit() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[] { new DecimalInputFilter(15, 2) });

        // Typed one key at a time: the letter, the second point, a third decimal 5, the dash and
        // the 6 are refused, which leaves 12.34.
        for (String key : "12a.3.45-6".split("")) amount.append(key);
        assertEquals("12.34", amount.getText().toString());

        // A digit before the point is still accepted when two decimals are already present.
        amount.getText().insert(0, "9");
        assertEquals("912.34", amount.getText().toString());

        amount.setText("1234567890123456");
        // A 16-digit number is refused as a whole rather than cut short.
        assertEquals("", amount.getText().toString());
        amount.setText(".5");
        // A leading point needs no digit before it.
        assertEquals(".5", amount.getText().toString());
    }
}
