/*
 * Checks that CodeCharacterFilter on an EditText keeps letters and digits and drops everything
 * else, both when the text is set and when it is appended.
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
public class CodeCharacterFilterTest {

    @Test
    public void keepsLettersAndDigitsAndDropsEverythingElse() {
        EditText code = new EditText(RuntimeEnvironment.getApplication());
        code.setFilters(new InputFilter[] { new CodeCharacterFilter() });

        code.setText("AB12cd");
        assertEquals("AB12cd", code.getText().toString());
        code.append(" 34-5,x!");
        // Of " 34-5,x!" only 3, 4, 5 and x pass, and the spaces, dash, comma and mark are dropped.
        assertEquals("AB12cd345x", code.getText().toString());
    }
}
