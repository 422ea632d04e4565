package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.fragment.ConversationListFragment;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * At phone size: a chat opened from its row in the chats tab shows the other user's two texts and the
 * user's own replies as bubbles, each on its sender's side; the input sends, and empties after the send. The other
 * user is a stranger: the bar under the title offers adding and blocking side by side, and his new message shows.
 * A call's summary in a chat shows as its row. An organisation's join request and an event's notice show as cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatBubblesTest {

    private RongIMClient bob;
    private final java.util.List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();

    @After
    public void signOut() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        if (bob != null) {
            bob.disconnect();
        }
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The next test's clock starts anew, before this test's last tap (ClickThrottle keeps it).
        app.util5.ClickThrottle.lastClickTime = 0;
    }

    @Test
    public void theChatShowsBothUsersTextsAsBubblesAndTheInputSends() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007700", "Bob Stone", "secret123");
        String bobId = ShadowBeemApp.server().contacts.uidOf("86", "13800007700");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(bobId), null);
        UserCacheInfo me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007701");
        send(me.getUserId(), "hi there");
        send(me.getUserId(), "are you in today");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        ConversationListFragment list = ConversationListTest.personalList(main.get());
        RecyclerView rows = list.requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        // His row shows his name, though he is no contact.
        for (int i = 0; i < 100 && text(main.get(), "Bob Stone") == null; i++) {
            SignedInUser.idle(20);
        }
        show(main.get(), new File("target/chats-stranger.png"));
        PhoneScreen.assertOnScreen(main.get(), text(main.get(), "Bob Stone"));
        list.onItemClick(rows, null, 0);
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        Activity chat = chatScreen.get();
        SignedInUser.idle(500);

        EditText input = chat.findViewById(R.id.editText);
        View sendButton = chat.findViewById(R.id.input_panel_send_btn);
        // The title bar: the other user's name over the last seen line.
        assertEquals(true, text(chat, "Bob Stone") != null);
        // Bob is no contact: the bar under the title offers adding and blocking him side by side.
        View add = chat.findViewById(R.id.tv_add_to_contact);
        View block = chat.findViewById(R.id.tv_block_contact);
        PhoneScreen.assertOnScreen(chat, add);
        PhoneScreen.assertOnScreen(chat, block);
        int[] title = new int[2];
        int[] addAt = new int[2];
        int[] blockAt = new int[2];
        chat.findViewById(R.id.rc_title_bar).getLocationInWindow(title);
        add.getLocationInWindow(addAt);
        block.getLocationInWindow(blockAt);
        assertEquals(true, addAt[1] >= title[1] + chat.findViewById(R.id.rc_title_bar).getHeight()
                && addAt[1] == blockAt[1] && addAt[0] + add.getWidth() <= blockAt[0]);
        // The message list starts under the bar.
        int[] listAt = new int[2];
        chat.findViewById(R.id.rv_message_list).getLocationInWindow(listAt);
        assertEquals(true, listAt[1] >= addAt[1] + add.getHeight());
        // A message he sends now shows in the open chat.
        send(me.getUserId(), "one more thing");
        awaitShown(chat, "one more thing");
        // The record button shows while the input is empty, the send button once there is text.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.input_panel_record_btn).getVisibility());
        input.setText("yes I am");
        SignedInUser.idle(1000);
        show(chat, new File("target/chat-typing.png"));
        assertEquals(View.VISIBLE, sendButton.getVisibility());
        PhoneScreen.tap(chat, sendButton);
        awaitEmpty(input);
        input.setText("see you");
        SignedInUser.idle(1000);
        sendButton.performClick();
        awaitEmpty(input);
        SignedInUser.idle(300);
        show(chat, new File("target/chat.png"));
        // Each message a row of its own: bob's two on the left, the user's two on the right.
        View theirs = text(chat, "are you in today");
        View mine = text(chat, "see you");
        int[] at = new int[2];
        theirs.getLocationOnScreen(at);
        int theirsLeft = at[0];
        mine.getLocationOnScreen(at);
        assertEquals(true, theirsLeft < 540 && at[0] > 540);
        // A short text's time reads whole on the text's line, after its end.
        TextView time = ((View) mine.getParent()).findViewById(R.id.rc_content_time_single);
        PhoneScreen.assertOnScreen(chat, time);
        int[] timeAt = new int[2];
        time.getLocationOnScreen(timeAt);
        assertEquals("the time is cut or stands above the text", true, time.getLayout().getLineCount() == 1
                && time.getLayout().getEllipsisCount(0) == 0 && time.getLayout().getLineEnd(0) == time.length()
                && timeAt[0] >= at[0] + mine.getWidth() && timeAt[1] >= at[1] && timeAt[1] < at[1] + mine.getHeight());
        assertEquals(true, text(chat, "hi there") != null && text(chat, "yes I am") != null);

        // More than a screen of texts read in the open chat; left and opened again from its row, it shows the newest.
        for (int i = 1; i <= 10; i++) {
            send(me.getUserId(), "note " + i);
        }
        awaitShown(chat, "note 10");
        chatScreen.pause().stop().destroy();
        screens.remove(chatScreen);
        main.resume();
        list.onItemClick(rows, null, 0);
        open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        chatScreen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        for (int i = 0; i < 100 && text(chatScreen.get(), "note 10") == null; i++) {
            SignedInUser.idle(20);
        }
        show(chatScreen.get(), new File("target/chat-again.png"));
        PhoneScreen.assertOnScreen(chatScreen.get(), text(chatScreen.get(), "note 10"));
    }

    /**
     * Blocking the stranger from the bar under the title: his next text doesn't reach the chat and he is on the blocklist
     * (Settings, Privacy); unblocked there, his texts arrive again.
     */
    @Test
    public void aBlockedStrangersTextsStayOutUntilHeIsUnblocked() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007704", "Dan Block", "secret123");
        String danId = ShadowBeemApp.server().contacts.uidOf("86", "13800007704");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(danId), null);
        UserCacheInfo me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007705");
        send(me.getUserId(), "hello from dan");
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                danId, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        Activity chat = chatScreen.get();
        awaitShown(chat, "hello from dan");
        View block = chat.findViewById(R.id.tv_block_contact);
        for (int i = 0; i < 100 && !block.isShown(); i++) {
            SignedInUser.idle(20);
        }
        block.performClick();
        SignedInUser.idle(1000);
        send(me.getUserId(), "still there?");
        SignedInUser.idle(1000);
        assertEquals("a blocked user's text reached the chat", null, text(chat, "still there?"));

        // Settings, Privacy, the blocklist: Dan is on it; his row's unblock takes him off.
        Activity privacy = Robolectric.buildActivity(com.qualatec.im.privacy.activity.PrivacyActivity.class).setup().get();
        privacy.findViewById(com.qualatec.im.main.R.id.layout_blocklist_privacy).performClick();
        ActivityController<? extends Activity> listScreen = Robolectric.buildActivity(
                com.qualatec.im.privacy.activity.BlocklistActivity.class, Shadows.shadowOf(privacy).getNextStartedActivity()).setup();
        screens.add(listScreen);
        Activity blocklist = listScreen.get();
        for (int i = 0; i < 100 && text(blocklist, "Dan Block") == null; i++) {
            SignedInUser.idle(20);
        }
        show(blocklist, new File("target/blocklist.png"));
        PhoneScreen.assertOnScreen(blocklist, text(blocklist, "Dan Block"));
        RecyclerView list = blocklist.findViewById(com.qualatec.im.main.R.id.lv_blocklist);
        list.getChildAt(0).findViewById(com.qualatec.im.main.R.id.un_block_item).performClick();
        for (int i = 0; i < 100 && text(blocklist, "Dan Block") != null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals("still on the blocklist", null, text(blocklist, "Dan Block"));
        send(me.getUserId(), "back again");
        awaitShown(chat, "back again");
    }

    /** A part of the program that takes the user-info manager by its route leaves names answering: a stranger's row is named. */
    @Test
    public void namesStillShowAfterTheUserInfoRouteIsUsed() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007706", "Dan Ray", "secret123");
        String danId = ShadowBeemApp.server().contacts.uidOf("86", "13800007706");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(danId), null);
        UserCacheInfo me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007707");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_info/user_info_manager").navigation();
        send(me.getUserId(), "hello from dan");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        RecyclerView rows = ConversationListTest.personalList(main.get()).requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        for (int i = 0; i < 100 && text(main.get(), "Dan Ray") == null; i++) {
            SignedInUser.idle(20);
        }
        show(main.get(), new File("target/chats-after-route.png"));
        PhoneScreen.assertOnScreen(main.get(), text(main.get(), "Dan Ray"));
    }

    /** A one-to-one call's summary (RC:VCSummary, as the old call kit inserts it; the call engine sends none). */
    @Test
    public void aCallSummaryInTheChatHasItsRow() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007702", "Cal Lee", "secret123");
        String cal = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007702").getUserId();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007703");
        // A call the user missed (under the stranger bar, which lies over the list's top), then one that lasted 02:05.
        for (String extra : new String[]{"", "02:05"}) {
            io.rong.calllib.message.CallSTerminateMessage summary = new io.rong.calllib.message.CallSTerminateMessage();
            summary.setReason(extra.isEmpty() ? com.qualatec.common.business.rtc.model.RongCallCommon.CallDisconnectedReason.NO_RESPONSE
                    : com.qualatec.common.business.rtc.model.RongCallCommon.CallDisconnectedReason.HANGUP);
            summary.setMediaType(com.qualatec.common.business.rtc.model.RongCallCommon.CallMediaType.AUDIO);
            summary.setDirection(extra.isEmpty() ? "MT" : "MO");
            summary.setExtra(extra);
            com.qualatec.protocol.im.BaseIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, cal,
                    Consts.DefaultOrgCode, Message.SentStatus.SENT, summary, System.currentTimeMillis(), null);
        }
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                cal, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        awaitShown(chatScreen.get(), "Call duration 02:05");
        awaitShown(chatScreen.get(), "Missed call");
        SignedInUser.idle(300);
        show(chatScreen.get(), new File("target/chat-call-summary.png"));
    }

    /**
     * The backend's cards (no stand-in sends them; a second client does here): a member's request to join the user's
     * organisation, as its admins get it, and an event's notice.
     */
    @Test
    public void anOrgJoinRequestAndAnEventNoticeShowAsCards() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007704", "Ann Moss", "secret123");
        String me = ShadowBeemApp.server().contacts.uidOf("86", "13800007704");
        // The user owns an organisation: a member's request to join it reaches her.
        String org = ShadowBeemApp.server().contacts.addOrganisation("Harbor Labs", me);
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007704");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("notices"), null);
        send(me, com.qualatec.protocol.im.message.org.BeemOrgNotificationMessage.obtain("u9", org, "Dana Reyes", null, null, null, null));
        long start = System.currentTimeMillis();
        send(me, new com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage(("{\"subject\":\"Quarterly planning"
                + " review\",\"reminder\":2003,\"fromTime\":" + start + ",\"toTime\":" + (start + 3600000) + "}").getBytes("UTF-8")));
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                "notices", Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        awaitShown(chatScreen.get(), "Dana Reyes");
        awaitShown(chatScreen.get(), "Event: Quarterly planning review");
        SignedInUser.idle(300);
        PhoneScreen.draw(chatScreen.get(), new File("target/chat-cards.png"));
        // The card is as wide as its words: the member's name on one line.
        PhoneScreen.assertOnScreen(chatScreen.get(), text(chatScreen.get(), "Dana Reyes"));
        assertEquals(1, text(chatScreen.get(), "Dana Reyes").getLineCount());
        PhoneScreen.assertNoIdWords(chatScreen.get());
    }

    /**
     * A robot's message (BW:GlobalRobotMsg, sent by a second client) shows as its card; the chat's title opens the
     * robot's settings page, whose switches (mute, pin to top) keep what the user set when it opens again.
     */
    @Test
    public void aRobotsMessageShowsAsItsCardAndItsSettingsKeepTheirSwitches() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007715").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("robot-helper"), null);
        ShadowBeemApp.server().addRobot("robot-helper", "Helper Bot");
        send(me, new com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage(("{\"uuid\":\"r-1\",\"user\":{\"id\":"
                + "\"robot-helper\",\"enName\":\"Helper Bot\"},\"en\":{\"title\":\"Reports\",\"majorTitle\":\"Daily report ready\","
                + "\"minorTitle\":\"Three tasks are due\",\"actions\":[{\"name\":\"Approve\"}]}}").getBytes("UTF-8")));
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                "robot-helper", Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        awaitShown(chatScreen.get(), "Daily report ready");
        awaitShown(chatScreen.get(), "Three tasks are due");
        SignedInUser.idle(300);
        // The title reads the robot's name, not its id; the card (no sender name over it) and its button a finger
        // high lie within the screen, its Forward too (under the card, which is 90% of the screen wide).
        awaitShown(chatScreen.get(), "Helper Bot");
        PhoneScreen.draw(chatScreen.get(), new File("target/chat-robot.png"));
        PhoneScreen.assertOnScreen(chatScreen.get(), text(chatScreen.get(), "Daily report ready"));
        PhoneScreen.assertOnScreen(chatScreen.get(), text(chatScreen.get(), "Helper Bot"));
        assertEquals(null, text(chatScreen.get(), "robot-helper"));
        assertEquals(false, chatScreen.get().findViewById(R.id.rc_title).isShown());
        PhoneScreen.tap(chatScreen.get(), text(chatScreen.get(), "Approve"));
        View forward = chatScreen.get().findViewById(R.id.rc_forward_icon);
        PhoneScreen.assertOnScreen(chatScreen.get(), forward);
        assertEquals(true, forward.getWidth() >= 40 * forward.getResources().getDisplayMetrics().density);

        for (int pass = 0; pass < 2; pass++) {
            chatScreen.get().findViewById(R.id.title_middle_content).performClick();
            Intent settings = null;
            for (int i = 0; i < 100 && settings == null; i++) {
                SignedInUser.idle(20);
                settings = Shadows.shadowOf(chatScreen.get()).getNextStartedActivity();
            }
            assertEquals(com.qualatec.im.conversation.ui.BeemRobotSettingActivity.class.getName(), settings.getComponent().getClassName());
            ActivityController<com.qualatec.im.conversation.ui.BeemRobotSettingActivity> page =
                    Robolectric.buildActivity(com.qualatec.im.conversation.ui.BeemRobotSettingActivity.class, settings).setup();
            SignedInUser.idle(500);
            com.qualatec.im.conversation.ui.BeemRobotSettingActivity robot = page.get();
            if (pass == 0) {
                PhoneScreen.draw(robot, new File("target/robot-settings.png"));
                PhoneScreen.assertNoIdWords(robot);
                robot.notificationSwitch.findViewById(com.qualatec.im.common.R.id.sb_switch).performClick();
                robot.topSwitch.findViewById(com.qualatec.im.common.R.id.sb_switch).performClick();
                SignedInUser.idle(500);
            } else {
                assertEquals(true, robot.notificationSwitch.isChecked());
                assertEquals(true, robot.topSwitch.isChecked());
            }
            page.pause().stop().destroy();
        }
        // The chat list's row names the robot.
        chatScreen.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        ConversationListTest.awaitRows(ConversationListTest.personalList(main.get()).requireView().findViewById(R.id.rc_conversation_list), 1);
        for (int i = 0; i < 100 && text(main.get(), "Helper Bot") == null; i++) {
            SignedInUser.idle(20);
        }
        show(main.get(), new File("target/chats-robot.png"));
        PhoneScreen.assertOnScreen(main.get(), text(main.get(), "Helper Bot"));
    }

    /**
     * A robot's chat, opened by a tap on its row in the chats tab ten times in a row (the first the first chat after
     * sign-in), shows its input each time: the robot intent dispatched while the chat sets up is not lost.
     */
    @Test
    public void aRobotChatShowsItsInputOnEveryOpening() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007718").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("robot-pilot"), null);
        ShadowBeemApp.server().addRobot("robot-pilot", "Pilot Helper");
        send(me, new com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage(("{\"uuid\":\"r-3\",\"user\":{\"id\":"
                + "\"robot-pilot\",\"enName\":\"Pilot Helper\"},\"en\":{\"title\":\"Trips\",\"majorTitle\":\"Flight booked\"}}")
                .getBytes("UTF-8")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        RecyclerView rows = ConversationListTest.personalList(main.get()).requireView().findViewById(R.id.rc_conversation_list);
        ConversationListTest.awaitRows(rows, 1);
        awaitShown(main.get(), "Pilot Helper");
        for (int opening = 1; opening <= 10; opening++) {
            PhoneScreen.tap(main.get(), rows.getChildAt(0));
            Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
            main.pause();
            ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
            View input = chatScreen.get().findViewById(R.id.editText);
            for (int i = 0; i < 100 && !input.isShown(); i++) {
                SignedInUser.idle(20);
            }
            PhoneScreen.draw(chatScreen.get(), new File("/tmp/robot-chat-" + opening + ".png"));
            PhoneScreen.assertOnScreen(chatScreen.get(), input);
            chatScreen.pause().stop().destroy();
            main.resume();
            // Back on the list a second later (ClickThrottle lets a tap through a second after the last).
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        }
    }

    /**
     * A robot's card whose title holds a time link with a format that is no number ("short") still shows its title:
     * the link's text is left out, the chat is drawn without a throw.
     */
    @Test
    public void aRobotsTimeLinkWithAFormatThatIsNoNumberLeavesItsCardShown() throws Exception {
        SignedInUser.prepareDevice();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007721").getUserId();
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("robot-clock"), null);
        ShadowBeemApp.server().addRobot("robot-clock", "Clock Bot");
        send(me, new com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage(("{\"uuid\":\"r-4\",\"user\":{\"id\":"
                + "\"robot-clock\",\"enName\":\"Clock Bot\"},\"en\":{\"title\":\"Reminders\",\"majorTitle\":\"Review due "
                + "<a href='time://common?time=1700000000000&amp;fmt=short'>later</a>\",\"minorTitle\":\"Two files wait\"}}")
                .getBytes("UTF-8")));
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                "robot-clock", Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        awaitShown(chatScreen.get(), "Two files wait");
        awaitShown(chatScreen.get(), "Review due");
        SignedInUser.idle(300);
        PhoneScreen.assertOnScreen(chatScreen.get(), text(chatScreen.get(), "Review due"));
    }

    /**
     * One message of each kind the chat's providers draw (ChatNavigator registers them), in one chat: scrolled
     * through, each row is drawn (bound without a throw), and the chat is drawn at phone size at its start and end.
     */
    @Test
    public void eachMessageKindDrawsItsRow() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007716", "Dana Hart", "secret123");
        String dana = ShadowBeemApp.server().contacts.uidOf("86", "13800007716");
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007717").getUserId();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        android.net.Uri picture = android.net.Uri.fromFile(file(dir, "view.png", true));
        android.net.Uri sound = android.net.Uri.fromFile(file(dir, "note.aac", false));
        android.net.Uri clip = android.net.Uri.fromFile(file(dir, "clip.mp4", false));
        android.net.Uri doc = android.net.Uri.fromFile(file(dir, "plan.txt", false));
        com.qualatec.common.business.rtc.model.RongCallCommon.CallDisconnectedReason hangup =
                com.qualatec.common.business.rtc.model.RongCallCommon.CallDisconnectedReason.HANGUP;
        io.rong.calllib.message.CallSTerminateMessage call = new io.rong.calllib.message.CallSTerminateMessage();
        call.setReason(hangup);
        call.setMediaType(com.qualatec.common.business.rtc.model.RongCallCommon.CallMediaType.AUDIO);
        call.setDirection("MO");
        call.setExtra("01:10");
        long start = System.currentTimeMillis();
        io.rong.imlib.model.MessageContent[] kinds = {
                TextMessage.obtain("plain words"),
                io.rong.message.ImageMessage.obtain(picture),
                io.rong.message.GIFMessage.obtain(picture),
                io.rong.message.SightMessage.obtain(clip, 5),
                io.rong.message.VoiceMessage.obtain(sound, 3),
                io.rong.message.HQVoiceMessage.obtain(sound, 4),
                io.rong.message.FileMessage.obtain(RuntimeEnvironment.getApplication(), doc),
                io.rong.imlib.location.message.LocationMessage.obtain(24.7, 46.6, "Olaya Street", picture),
                com.qualatec.protocol.im.message.StickerMessage.obtain(picture),
                io.rong.message.InformationNotificationMessage.obtain("Dana changed the chat's name"),
                new io.rong.message.RecallNotificationMessage(dana, start, "RC:TxtMsg"),
                com.qualatec.protocol.im.message.contact.NewContactMessage.obtain(dana, "Dana Hart", "", me, "Me", "86",
                        "13800007716", ""),
                com.qualatec.protocol.im.message.contact.OfficialCardMessage.obtain("oa-1", "Daily News", "", me, "Me", ""),
                com.qualatec.protocol.im.message.docs.BeemDocsFileMessage.obtain("", "https://localhost/doc/1", "Plan", "doc", dana,
                        "Dana Hart"),
                com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage.obtain(picture, false, 10),
                new com.qualatec.protocol.im.message.MeetingInviteMessage("m-1", "Weekly sync", start, "123456789", dana, dana,
                        "Dana Hart", "", start + 3600000, 1),
                call,
                com.qualatec.protocol.im.message.poll.BeemPollMessage.obtain("Lunch where?", "p-1", java.util.Arrays.asList(
                        option("Cafe"), option("Canteen")), false, false),
                new com.qualatec.protocol.im.message.CombineMessage(doc, Conversation.ConversationType.PRIVATE, "Chat history",
                        java.util.Arrays.asList("Dana Hart"), java.util.Arrays.asList("Dana Hart: see you")),
                com.qualatec.protocol.im.message.org.BeemOrgNotificationMessage.obtain("u9", "o-1", "Lee Park", null, null, null, null),
                new com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage(("{\"subject\":\"Planning\","
                        + "\"reminder\":2003,\"fromTime\":" + start + ",\"toTime\":" + (start + 3600000) + "}").getBytes("UTF-8")),
                new io.rong.message.TemplateMessage(("{\"template\":{\"body\":{\"text\":\"Your order is ready\"}}}").getBytes("UTF-8")),
                new io.rong.message.ReplyButtonMessage(("{\"interactive\":{\"body\":{\"text\":\"Rate us\"}}}").getBytes("UTF-8")),
                new io.rong.message.ReplyListMessage(("{\"interactive\":{\"body\":{\"text\":\"Pick one\"}}}").getBytes("UTF-8")),
                quote(dana, TextMessage.obtain("quoted words")),
                quote(dana, io.rong.message.ImageMessage.obtain(picture)),
                quote(dana, io.rong.imlib.location.message.LocationMessage.obtain(24.7, 46.6, "Olaya Street", picture)),
                quote(dana, io.rong.message.FileMessage.obtain(RuntimeEnvironment.getApplication(), doc)),
                quote(dana, com.qualatec.protocol.im.message.StickerMessage.obtain(picture)),
                new com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage(("{\"uuid\":\"r-2\",\"en\":{\"title\":"
                        + "\"Reports\",\"majorTitle\":\"Weekly report ready\"}}").getBytes("UTF-8")),
        };
        for (io.rong.imlib.model.MessageContent content : kinds) {
            com.qualatec.protocol.im.BaseIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, dana,
                    Consts.DefaultOrgCode, Message.SentStatus.SENT, content, System.currentTimeMillis(), null);
            SignedInUser.idle(20);
        }
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                dana, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        Activity chat = chatScreen.get();
        RecyclerView list = chat.findViewById(R.id.rv_message_list);
        for (int i = 0; i < 150 && (list.getAdapter() == null || list.getAdapter().getItemCount() < kinds.length); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, list.getAdapter().getItemCount() >= kinds.length);
        list.scrollToPosition(0);
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/chat-kinds-start.png"));
        // The rows the list lays out (bound by their providers) as the user scrolls down.
        java.util.Set<Integer> drawn = new java.util.TreeSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < 150 && !drawn.contains(position); i++) {
                list.scrollToPosition(position);
                SignedInUser.idle(20);
                for (int child = 0; child < list.getChildCount(); child++) {
                    drawn.add(list.getChildAdapterPosition(list.getChildAt(child)));
                    rowPartsApart(list.getChildAt(child));
                }
            }
            assertEquals("row " + position + " drawn; drawn: " + drawn, true, drawn.contains(position));
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/chat-kinds-end.png"));
    }

    /** A sent text with a link sits on the sender's side with its Forward and read mark, its card's title over its description. */
    @Test
    public void aSentLinkSitsOnTheSendersSideWithItsCard() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007718", "Lena Park", "secret123");
        String lena = ShadowBeemApp.server().contacts.uidOf("86", "13800007718");
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007719");
        TextMessage link = TextMessage.obtain("read https://localhost/news/1");
        app.chat.util2.MessageUtils.setLinkPreview(link, "https://localhost/news/1", "Harbour opens", "The new harbour opens on Monday with berths for forty ships", null);
        com.qualatec.protocol.im.BaseIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, lena,
                Consts.DefaultOrgCode, Message.SentStatus.SENT, link, System.currentTimeMillis(), null);
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                lena, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        Activity chat = chatScreen.get();
        awaitShown(chat, "The new harbour opens on Monday with berths for forty ships");
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new File("target/chat-sent-link.png"));
        View row = ((RecyclerView) chat.findViewById(R.id.rv_message_list)).getChildAt(0);
        int[] at = new int[2];
        int[] forward = new int[2];
        View content = row.findViewById(R.id.rc_content);
        content.getLocationInWindow(at);
        row.findViewById(R.id.rc_forward_icon).getLocationInWindow(forward);
        assertEquals("the bubble ends at the right, Forward left of it", true,
                at[0] + content.getWidth() > 1000 && forward[0] + row.findViewById(R.id.rc_forward_icon).getWidth() <= at[0]);
        PhoneScreen.assertOnScreen(chat, row.findViewById(R.id.rc_read_receipt));
        int[] title = new int[2];
        text(chat, "Harbour opens").getLocationInWindow(title);
        text(chat, "The new harbour opens on Monday with berths for forty ships").getLocationInWindow(at);
        assertEquals("the title reads above the description", true, title[1] < at[1]);
        PhoneScreen.tap(chat, row.findViewById(R.id.rc_forward_icon));
    }

    /** A row's read mark lies beside its Forward button, not on it; a GIF's or a clip's bubble is as wide as its media. */
    private static void rowPartsApart(View row) {
        View mark = row.findViewById(R.id.rc_read_receipt);
        View forward = row.findViewById(R.id.rc_forward_icon);
        android.graphics.Rect markAt = new android.graphics.Rect();
        android.graphics.Rect forwardAt = new android.graphics.Rect();
        if (mark != null && forward != null && mark.isShown() && forward.isShown()
                && mark.getGlobalVisibleRect(markAt) && forward.getGlobalVisibleRect(forwardAt)) {
            assertEquals("the read mark lies on Forward", false, android.graphics.Rect.intersects(markAt, forwardAt));
        }
        for (int media : new int[] {R.id.layout_gif_container, R.id.layout_sight_thumb_container}) {
            View picture = row.findViewById(media);
            if (picture != null && picture.isShown() && picture.getWidth() > 0) {
                assertEquals("the bubble is wider than its media", true,
                        row.findViewById(R.id.rc_content).getWidth() <= picture.getWidth() + 2 * picture.getLeft());
            }
        }
    }

    /** The user's answer quoting one of the other user's messages. */
    private static io.rong.message.ReferenceMessage quote(String from, io.rong.imlib.model.MessageContent quoted) {
        return io.rong.message.ReferenceMessage.obtainMessage(from, quoted, "quoted-" + System.nanoTime(), from,
                Conversation.ConversationType.PRIVATE).buildSendText("my answer");
    }

    private static com.qualatec.protocol.im.message.poll.NewPollEntity.OptionBean option(String words) {
        com.qualatec.protocol.im.message.poll.NewPollEntity.OptionBean option = new com.qualatec.protocol.im.message.poll.NewPollEntity.OptionBean();
        option.setOptionText(words);
        return option;
    }

    private static File file(File dir, String name, boolean picture) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (picture) {
                Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF3A7BD5);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(name.getBytes("UTF-8"));
            }
        }
        return file;
    }

    /** A received location: its row opens the place's preview, which shows the place's coordinates and its navigation button. */
    @Test
    public void aReceivedLocationOpensItsPreview() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("86", "13800007705", "Bob Stone", "secret123");
        String bobId = ShadowBeemApp.server().contacts.uidOf("86", "13800007705");
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(bobId), null);
        UserCacheInfo me = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007706");
        send(me.getUserId(), io.rong.imlib.location.message.LocationMessage.obtain(48.85837, 2.29448, "Champ de Mars", null));
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                bobId, Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        screens.add(chatScreen);
        awaitShown(chatScreen.get(), "Champ de Mars");
        View row = text(chatScreen.get(), "Champ de Mars");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        SignedInUser.idle(1000); // no tap within a moment of the last (ClickThrottle)
        row.performClick();
        Intent preview = null;
        for (int i = 0; i < 100 && preview == null; i++) {
            SignedInUser.idle(20);
            preview = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(com.qualatec.im.feature.location.GMapPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                com.qualatec.im.feature.location.GMapPreviewActivity.class, preview).setup();
        screens.add(page);
        awaitShown(page.get(), "48.85837, 2.29448");
        PhoneScreen.draw(page.get(), new File("/tmp/location_preview.png"));
        TextView place = text(page.get(), "48.85837, 2.29448");
        org.junit.Assert.assertTrue("the place's coordinates show", place.isShown() && place.getWidth() > 0 && place.getHeight() > 0);
        View navigation = page.get().findViewById(R.id.navigation_button);
        PhoneScreen.assertOnScreen(page.get(), navigation);
        assertEquals("Navigation", ((TextView) navigation).getText().toString());
    }

    private static void awaitEmpty(EditText input) throws InterruptedException {
        for (int i = 0; i < 150 && input.length() > 0; i++) {
            SignedInUser.idle(20);
        }
        assertEquals("", input.getText().toString());
    }

    static void awaitShown(Activity chat, String words) throws InterruptedException {
        for (int i = 0; i < 100 && text(chat, words) == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals("not shown: " + words, true, text(chat, words) != null);
    }

    static TextView text(Activity chat, String words) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    private void send(String to, String text) throws InterruptedException {
        send(to, TextMessage.obtain(text));
    }

    private void send(String to, io.rong.imlib.model.MessageContent content) throws InterruptedException {
        Message message = Message.obtain(to, Conversation.ConversationType.PRIVATE, content);
        message.setChannelId(Consts.DefaultOrgCode);
        bob.sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                throw new AssertionError(errorCode.getMessage());
            }
        });
        SignedInUser.idle(50);
    }

    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
