package integrity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start checks of BeemApp's initializer, run on Robolectric's (unsigned) test app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegrityCheckerTest {

    @Test
    public void refusesWrongPackageAndKeyAndSeesNoDebugger() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(IntegrityChecker.verifyPackage(app, "IntegrityCheckerTest"));

        Context otherPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.repackaged";
            }
        };
        assertFalse(IntegrityChecker.verifyPackage(otherPackage, "IntegrityCheckerTest"));

        // The digest BeemApp expects (MD5) and a SHA-256 one: the test app is not signed with either.
        assertFalse(IntegrityChecker.verifyKey("C17A1C95C2CA16F741C3C5BB936221B0"));
        assertFalse(IntegrityChecker.verifyKey(
                "0000000000000000000000000000000000000000000000000000000000000000"));

        assertFalse(IntegrityChecker.isDebuggerAttached());
    }
}
