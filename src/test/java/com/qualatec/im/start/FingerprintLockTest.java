package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.biologicallock.BiologicalLockActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.im.widget.SettingItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fingerprint lock: on a phone with an enrolled finger, Privacy's screen lock page turns the lock on once the
 * finger passes its prompt; the app then goes to the background, and coming back to it shows the fingerprint page,
 * which the enrolled finger passes into the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowFingerprintSensor.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
public class FingerprintLockTest {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLockTurnsOnAndTheFingerLetsInWhenTheAppComesBack() throws Exception {
        // The phone has a fingerprint sensor with a finger enrolled.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550191");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        SignedInUser.idle(500);
        main.get().fragmentPager.setCurrentItem(main.get().fragments.indexOf(main.get().settingsFragment), false);
        SignedInUser.idle(300);
        main.get().findViewById(R.id.settings_privacy).performClick();
        Activity privacy = open(main.get());
        privacy.findViewById(R.id.setting_privacy_screen_lock).performClick();
        Activity lockSetting = open(privacy);
        SettingItemView lockSwitch = lockSetting.findViewById(R.id.sw_biological_lock);
        lockSwitch.findViewById(lockSetting.getResources().getIdentifier("sb_switch", "id", lockSetting.getPackageName())).performClick();
        for (int i = 0; i < 100 && !ShadowFingerprintSensor.waiting(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the switch asks for the finger", ShadowFingerprintSensor.waiting());
        ShadowFingerprintSensor.touchEnrolledFinger();
        SignedInUser.idle(300);
        PhoneScreen.draw(lockSetting, new File("/tmp/fingerprint_lock_setting.png"));
        assertTrue("the lock is on", lockSwitch.isChecked());

        // The app goes to the background and comes back: the fingerprint page covers it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop();
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.restart().resume();
        Intent lock = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BiologicalLockActivity.class.getName(), lock == null ? null : lock.getComponent().getClassName());
        ActivityController<BiologicalLockActivity> page = Robolectric.buildActivity(BiologicalLockActivity.class, lock).setup();
        for (int i = 0; i < 100 && !ShadowFingerprintSensor.waiting(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(page.get(), new File("/tmp/fingerprint_lock_page.png"));
        PhoneScreen.assertNoIdWords(page.get());
        assertTrue("the page asks for the finger", ShadowFingerprintSensor.waiting());
        ShadowFingerprintSensor.touchEnrolledFinger();
        SignedInUser.idle(300);
        assertTrue("the finger lets in", page.get().isFinishing());
    }

    /** The page that the last tap opened, started as the host does. */
    private Activity open(Context from) throws Exception {
        SignedInUser.idle(100);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        screens.add(page);
        SignedInUser.idle(300);
        return page.get();
    }
}
