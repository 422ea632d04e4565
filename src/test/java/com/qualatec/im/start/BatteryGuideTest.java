package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.powerlimit.dialog.GuideDialog;
import com.qualatec.im.ui.activity.MainActivity;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The battery guide: on a phone that keeps the app under battery optimisation, the main screen asks, a second after
 * it shows, to let the app run in the background. Its confirm and "don't show again" show their words at a finger's
 * size, and a finger on confirm opens the system's battery question for this app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BatteryGuideTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBatteryGuideConfirmsByFingerToTheSystemQuestion() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550231");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideDialog guide = null;
        for (int i = 0; i < 100 && guide == null; i++) {
            SignedInUser.idle(50);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof GuideDialog && ((GuideDialog) f).getDialog() != null && ((GuideDialog) f).getDialog().isShowing()) {
                    guide = (GuideDialog) f;
                }
            }
        }
        assertNotNull("the main screen shows no battery guide", guide);
        View window = guide.getDialog().getWindow().getDecorView();
        SignedInUser.idle(300);
        PhoneScreen.draw(window, new File("target/battery-guide.png"));
        float dp = main.getResources().getDisplayMetrics().density;
        for (String id : new String[] {"dialog_btn_ok", "dialog_btn_cancel"}) {
            TextView button = window.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
            PhoneScreen.assertOnScreen(window, button);
            assertTrue(id + " shows no word", button.getText().toString().trim().length() > 0);
            assertTrue(id + " is under 48 dp high", button.getHeight() >= 48 * dp - 1);
        }
        Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        PhoneScreen.tap(window, window.findViewById(main.getResources().getIdentifier("dialog_btn_ok", "id", main.getPackageName())));
        SignedInUser.idle(300);
        Intent asked = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("confirm opened nothing", asked);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:" + main.getPackageName(), asked.getDataString());
        assertTrue("the guide stayed", guide.getDialog() == null || !guide.getDialog().isShowing());
    }
}
