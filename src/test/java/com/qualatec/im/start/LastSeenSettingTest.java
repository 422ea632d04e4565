package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import app.util5.KeyValueStore;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.main.R;
import com.qualatec.im.privacy.activity.LastSeenActivity;
import com.qualatec.im.privacy.activity.PrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Settings -> privacy -> last seen: "nobody" saved on the backend is kept where the chats read it (the cached status)
 * and is what the privacy page opens the page with the next time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class LastSeenSettingTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nobodySavedIsShownTheNextTime() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550185");
        Intent open = openLastSeen();
        assertEquals(1, open.getIntExtra("status", 0));
        LastSeenActivity lastSeen = Robolectric.buildActivity(LastSeenActivity.class, open).setup().get();
        lastSeen.findViewById(R.id.ll_nobody).performClick();
        SignedInUser.idle(600); // the save drops a tap within 500 ms of the last one
        lastSeen.<com.qualatec.widget.title.common.CommonTextStyleTitleBar>findViewById(R.id.title_bar).getRightTextBtn().performClick();
        for (int i = 0; i < 200 && !lastSeen.isFinishing(); i++) {
            SignedInUser.idle(100);
        }
        assertTrue("the choice was not saved", lastSeen.isFinishing());

        assertEquals(3, KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("last_seen_status", -1));
        open = openLastSeen();
        assertEquals(3, open.getIntExtra("status", 0));
        assertTrue(Robolectric.buildActivity(LastSeenActivity.class, open).setup().get().findViewById(R.id.iv_nobody).isShown());
    }

    private static Intent openLastSeen() throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.layout_lastseen_privacy).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            SignedInUser.idle(50);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the privacy page opened no last seen page", next);
        return next;
    }
}
