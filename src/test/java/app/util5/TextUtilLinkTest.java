package app.util5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A text that carries a web address is told apart from one that does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextUtilLinkTest {

    @Test
    public void findsLinksInText() {
        assertTrue(TextUtil.containsLink("the plan is at https://docs.example.org/plan?id=7 now"));
        assertTrue(TextUtil.containsLink("see www.example.com"));
        assertFalse(TextUtil.containsLink("meet at ten, room four"));
        assertFalse(TextUtil.containsLink(""));
    }
}
