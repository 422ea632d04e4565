package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's first Robolectric test: first-commit helpers run on the Android host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutDirectionUtilsTest {

    @Test
    @Config(qualifiers = "ar")
    public void arabicLocaleIsRightToLeft() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(LayoutDirectionUtils.isRtlLayout(context));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishLocaleIsLeftToRight() {
        Context context = ApplicationProvider.getApplicationContext();
        assertFalse(LayoutDirectionUtils.isRtlLayout(context));
    }

    @Test
    public void md5IsUppercaseHexOfTheDigest() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HexUtils.md5("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HexUtils.md5Hex("abc", true));
    }
}
