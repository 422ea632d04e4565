package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import io.rong.imlib.model.Conversation;
import router.ConversationRouter;

/**
 * Settings -> privacy -> last seen: "nobody" saved on the backend is kept where the chats read it (the cached status)
 * and is what the privacy page opens the page with the next time; another user's chat showed this user online
 * before, and shows no time after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        String mine = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550185").getUserId();
        // The app in front tells the backend that this user is online.
        com.qualatec.im.lastseen.LastSeenStatusManager.getInstance().syncStatus(com.qualatec.im.lastseen.LastSeenStatus.ONLINE);
        SignedInUser.idle(300);
        Intent open = openLastSeen();
        assertEquals(1, open.getIntExtra("status", 0));
        LastSeenActivity lastSeen = Robolectric.buildActivity(LastSeenActivity.class, open).setup().get();
        // The page, at phone size, names its choices under its title; Everyone is ticked.
        PhoneScreen.draw(lastSeen, new java.io.File("/tmp/last_seen.png"));
        PhoneScreen.assertNoIdWords(lastSeen);
        PhoneScreen.assertOnScreen(lastSeen, lastSeen.findViewById(R.id.iv_everyone));
        assertEquals("Nobody", ((TextView) ((ViewGroup) lastSeen.findViewById(R.id.ll_nobody)).getChildAt(0)).getText().toString());
        // Another user's chat with this one shows when this one was last seen.
        assertEquals(lastSeen.getString(R.string.beem_app_last_seen_online), otherSidesTitle(mine));
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550185");
        lastSeen = Robolectric.buildActivity(LastSeenActivity.class, openLastSeen()).setup().get();
        PhoneScreen.tap(lastSeen, lastSeen.findViewById(R.id.ll_nobody));
        SignedInUser.idle(600); // the save drops a tap within 500 ms of the last one
        PhoneScreen.tap(lastSeen, lastSeen.<com.qualatec.widget.title.common.CommonTextStyleTitleBar>findViewById(R.id.title_bar).getRightTextBtn());
        for (int i = 0; i < 200 && !lastSeen.isFinishing(); i++) {
            SignedInUser.idle(100);
        }
        assertTrue("the choice was not saved", lastSeen.isFinishing());

        assertEquals(3, KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("last_seen_status", -1));
        open = openLastSeen();
        assertEquals(3, open.getIntExtra("status", 0));
        assertTrue(Robolectric.buildActivity(LastSeenActivity.class, open).setup().get().findViewById(R.id.iv_nobody).isShown());
        // Now the other side's chat shows no time.
        assertEquals(lastSeen.getString(R.string.beem_app_last_seen_normal), otherSidesTitle(mine));
    }

    /** Privacy > Calls: a finger picks Nobody among the three choices and saves it; the page shows it the next time. */
    @Test
    public void nobodyMayCallSavedByAFinger() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550187");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(privacy, privacy.findViewById(R.id.setting_privacy_call_status));
        Intent open = Shadows.shadowOf(privacy).getNextStartedActivity();
        assertNotNull("the privacy page opened no calls page", open);
        Activity calls = Robolectric.buildActivity(com.qualatec.im.privacy.activity.CallStatusActivity.class, open).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(calls, new java.io.File("/tmp/call_status.png"));
        PhoneScreen.assertNoIdWords(calls);
        PhoneScreen.assertControlsShowWords(calls);
        assertEquals("Nobody", ((TextView) ((ViewGroup) calls.findViewById(R.id.ll_nobody)).getChildAt(0)).getText().toString());
        PhoneScreen.tap(calls, calls.findViewById(R.id.ll_nobody));
        assertTrue(calls.findViewById(R.id.iv_nobody).isShown());
        // The save drops a tap within a second of the last one; the throttle's time is static, and an earlier
        // test's clock ran further than this one's.
        app.util5.ClickThrottle.lastClickTime = 0L;
        SignedInUser.idle(1100);
        PhoneScreen.tap(calls, calls.<com.qualatec.widget.title.common.CommonTextStyleTitleBar>findViewById(R.id.call_status_title_bar).getRightTextBtn());
        for (int i = 0; i < 100 && !calls.isFinishing(); i++) {
            SignedInUser.idle(50);
        }
        assertTrue("the choice was not saved", calls.isFinishing());
        assertEquals(3, app.common.CallStatusPrefs.getCallStatus());
    }

    /** What a second user's chat with this one shows as its last seen, once it has asked (the second user stays signed in). */
    private String otherSidesTitle(String uid) throws Exception {
        signOut();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550186");
        ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, uid, "", new Bundle());
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(chat.getComponent().getClassName()).asSubclass(Activity.class), chat).setup();
        TextView seen = screen.get().findViewById(com.qualatec.im.conversation.R.id.tv_lastseen);
        String normal = screen.get().getString(R.string.beem_app_last_seen_normal);
        for (int i = 0; i < 50 && (seen.getText().length() == 0 || normal.contentEquals(seen.getText())); i++) {
            SignedInUser.idle(100);
        }
        String shown = seen.getText().toString();
        screen.pause().stop().destroy();
        signOut();
        return shown;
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
