package com.qualatec.im.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.privacy.activity.PrivacyActivity;
import com.qualatec.im.setting.activity.NotificationSettingActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.widget.SettingItemView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A setting of the settings tab takes effect where the code reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SettingEffectTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settings: with "show message content" turned off on the privacy page, a new message's notification
     * shows the placeholder instead of the text; with notifications turned off on the notifications page,
     * a new message posts none.
     */
    @Test
    public void contentAndNotificationSwitchesTakeEffectOnTheNextMessage() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550172").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        SignedInUser.idle(300);
        SettingItemView showContent = privacy.findViewById(com.qualatec.im.main.R.id.privacy_show_push_content);
        assertTrue(showContent.isChecked());
        // A finger's tap on the row flips its switch.
        PhoneScreen.tap(privacy, showContent);
        assertFalse(showContent.isChecked());
        SignedInUser.idle(300);

        im.send("erin", 1, me, "", "RC:TxtMsg", TextMessage.obtain("the secret plan").encode(), 3);
        assertNotNull("no notification with the text hidden",
                NotificationTest.notified(privacy.getString(com.qualatec.im.main.R.string.rc_notification_ticker_text)));
        assertNull(NotificationTest.notified("the secret plan"));

        NotificationSettingActivity notifications = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        SignedInUser.idle(300);
        SettingItemView show = notifications.findViewById(com.qualatec.im.main.R.id.siv_show_notification);
        assertTrue(show.isChecked());
        // The switch itself, a finger's size, takes the tap too.
        PhoneScreen.draw(notifications, new java.io.File("/tmp/notification_settings.png"));
        PhoneScreen.tap(notifications, show.findViewById(com.qualatec.im.main.R.id.sb_switch));
        assertFalse(show.isChecked());
        SignedInUser.idle(300);
        showContent.setChecked(true);
        SignedInUser.idle(300);
        im.send("erin", 1, me, "", "RC:TxtMsg", TextMessage.obtain("are you there").encode(), 3);
        assertNull(NotificationTest.notified("are you there"));
    }
}
