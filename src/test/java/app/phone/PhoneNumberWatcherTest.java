package app.phone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qualatec.imkit.widget.phone.AnimatedPhoneNumberEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login screen's phone field with the country's number format as hint text: digits typed one
 * by one are grouped by the format's spaces, other characters are dropped, and deleting a space
 * removes the digit before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberWatcherTest {

    @Test
    public void typedDigitsFollowTheCountryFormat() {
        AnimatedPhoneNumberEditText field = new AnimatedPhoneNumberEditText(RuntimeEnvironment.getApplication());
        field.setHintText("000 000 0000");
        field.addTextChangedListener(new PhoneNumberWatcher(field));

        for (char c : "12a34567".toCharArray()) {
            field.getText().append(c);
        }
        assertEquals("123 456 7", field.getText().toString());

        // Deleting the space before "7" takes the "6" with it.
        field.getText().delete(7, 8);
        assertEquals("123 457", field.getText().toString());
    }
}
