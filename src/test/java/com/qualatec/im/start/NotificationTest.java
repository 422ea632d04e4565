package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.ConversationActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.setting.activity.NotificationSettingActivity;
import com.qualatec.im.ui.activity.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * Notifications: a message that arrives over the IM service while its chat is not open posts a
 * notification titled with its sender's name (followed by the team's in a team's chat), and tapping it opens that chat; the settings page's "show preview" switch keeps its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class NotificationTest {

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageToAClosedChatIsNotifiedAndTheTapOpensIt() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550170", "Dave Lee", "secret123");
        server.addUser("1", "2015550171", "Me", "secret123");
        String dave = server.contacts.uidOf("1", "2015550170");
        // Dave and the user share a team, Acme Robotics.
        String team = server.contacts.addOrganisation("Acme Robotics", dave);
        server.contacts.addMember(team, null, server.contacts.uidOf("1", "2015550171"), ContactRoutes.ROLE_NORMAL);
        String me = SignedInUser.logIn(server, "1", "2015550171").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        im.send(dave, 1, me, Consts.DefaultOrgCode, "RC:TxtMsg", TextMessage.obtain("lunch?").encode(), 3);

        Notification notification = notified("lunch?");
        assertNotNull("no notification of the message", notification);
        assertEquals("Dave Lee", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The group summary counts them among its words (one message from one chat).
        String summary = RuntimeEnvironment.getApplication().getString(
                com.qualatec.im.main.R.string.kit_notification_total_message, 1, 1);
        assertNotNull("the summary shows its counts", notified(summary));

        // The tap: the app's main screen, which opens the chat it names.
        notification.contentIntent.send();
        SignedInUser.idle(200);
        Intent tapped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", tapped);
        Activity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent chat = null;
        for (int i = 0; i < 50 && chat == null; i++) {
            SignedInUser.idle(100);
            chat = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the main screen opened no chat", chat);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(dave, chat.getStringExtra("targetId"));

        // In the team's chat (the main screen has synced the user's teams), the sender's name is followed by the team's.
        im.send(dave, 1, me, team, "RC:TxtMsg", TextMessage.obtain("standup at ten").encode(), 3);
        Notification inTeam = notified("standup at ten");
        assertNotNull("no notification of the team message", inTeam);
        assertEquals("Dave Lee @Acme Robotics", inTeam.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Settings, notifications: the "show preview" switch turned off stays off when the page opens again. */
    @Test
    public void theShowPreviewSwitchKeepsItsStateWhenThePageReopens() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550172").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ActivityController<NotificationSettingActivity> page = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        SignedInUser.idle(300);
        assertTrue(page.get().previewSwitch.isChecked());
        page.get().previewSwitch.findViewById(com.qualatec.im.main.R.id.sb_switch).performClick();
        for (int i = 0; i < 100 && im.pushReceiveStatus(me); i++) {
            SignedInUser.idle(20);
        }
        assertFalse(im.pushReceiveStatus(me));
        page.pause().stop().destroy();

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        SignedInUser.idle(500);
        assertFalse("the switch reads on again", again.previewSwitch.isChecked());
    }

    /** The posted notification whose text is this one (waiting for it a while), or null. */
    static Notification notified(String text) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400; i++) {
            SignedInUser.idle(20);
            for (Notification posted : Shadows.shadowOf(manager).getAllNotifications()) {
                CharSequence shown = posted.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (shown != null && text.contentEquals(shown)) {
                    return posted;
                }
            }
        }
        return null;
    }
}
