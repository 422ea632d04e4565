package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.group.ui.GroupSettingActivity;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;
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

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Signed in, the user sets a one-minute timer for the chat with a second user on the disappearing-message
 * setting (opened by the route the chat's settings open), then sends a text: a minute later it is gone from
 * both users' stores and from the open chat, with the second user's answer that fell due at the same time,
 * and the second user's app is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DisappearingMessageTest {

    private RongIMClient bob;
    private ActivityController<? extends Activity> setting;

    @After
    public void signOut() {
        if (setting != null) {
            setting.pause().stop().destroy();
        }
        if (bob != null) {
            bob.disconnect();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextSentAfterTheTimerIsSetDisappearsOnBothSides() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007777");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        bob.open(service.issueToken("bob"), null);
        List<Message> goneAtBob = new CopyOnWriteArrayList<>();
        bob.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return false;
            }

            @Override
            public void onDisappearedMessage(List<Message> messages) {
                goneAtBob.addAll(messages);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("target_id", "bob");
        bundle.putString("channel_id", "");
        bundle.putInt("conversation_type", Conversation.ConversationType.PRIVATE.getValue());
        RouterUtils.routerActivity("/restructure/conversation/disappear_setting", bundle);
        Application app = RuntimeEnvironment.getApplication();
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        setting = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        RecyclerView rows = setting.get().findViewById(setting.get().getResources()
                .getIdentifier("rv_limit_time_select", "id", app.getPackageName()));
        for (int i = 0; i < 100 && rows.getChildCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(400);
        // Each time row is a finger's size and reads its time; a finger picks the first.
        PhoneScreen.draw(setting.get(), new java.io.File("/tmp/disappear_setting.png"));
        PhoneScreen.assertControlsShowWords(setting.get());
        PhoneScreen.tap(setting.get(), rows.getChildAt(0));
        // The row shows its loading mark until the server has taken the timer.
        View loading = rows.getChildAt(0).findViewById(app.getResources().getIdentifier("iv_item_loading", "id", app.getPackageName()));
        for (int i = 0; i < 150 && loading.getVisibility() == View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(View.GONE, loading.getVisibility());
        List<ImService.Entry> atBob = List.of();
        for (int i = 0; i < 150 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
            atBob = service.history("bob", 1, alice.getUserId(), "", 0, 1);
        }
        assertEquals("BW:KickOutMessageNtf", atBob.get(0).objectName);

        // The chat is open; the user sends a text, bob answers at once with the same timer.
        router.ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "bob", "", new Bundle());
        Intent toChat = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(300);
        // The timer's notice heads the chat.
        int turnedOn = app.getResources().getIdentifier("beem_conversation_turn_on_disappearing_message", "string", app.getPackageName());
        ChatBubblesTest.awaitShown(chat, app.getString(turnedOn,
                app.getString(app.getResources().getIdentifier("You", "string", app.getPackageName())), "1 minute"));
        Message sent = SignedInUser.sendText("bob", "gone in a minute");
        assertTrue(contains(service.history("bob", 1, alice.getUserId(), "", 0, 5), sent.getUId()));
        ChatBubblesTest.awaitShown(chat, "gone in a minute");
        SendMessageOption minute = new SendMessageOption();
        minute.setDisappearingSeconds(60);
        bob.sendMessage(Message.obtain(alice.getUserId(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("me too")),
                null, null, minute, null);
        ChatBubblesTest.awaitShown(chat, "me too");

        // The minute passes; the last seconds as a phone's clock runs them. Both leave the open chat.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        for (int i = 0; i < 40 && (ChatBubblesTest.text(chat, "me too") != null || ChatBubblesTest.text(chat, "gone in a minute") != null); i++) {
            SignedInUser.idle(100);
        }
        PhoneScreen.draw(chat, new java.io.File("target/chat-disappeared.png"));
        assertTrue(ChatBubblesTest.text(chat, "me too") == null && ChatBubblesTest.text(chat, "gone in a minute") == null);
        chatScreen.pause().stop().destroy();
        assertTrue(!contains(service.history("bob", 1, alice.getUserId(), "", 0, 5), sent.getUId()));
        assertTrue(!contains(service.history(alice.getUserId(), 1, "bob", "", 0, 5), sent.getUId()));
        assertEquals(sent.getUId(), goneAtBob.get(0).getUId());
        assertEquals("gone in a minute", ((TextMessage) goneAtBob.get(0).getContent()).getContent());
    }

    @Test
    public void aGroupsTimerShowsOnItsRowAndGoesWithTheNextTextToEveryMember() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007779");
        ImService service = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Crew", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        Resource<GroupResult>[] created = new Resource[1];
        picker.getCreateGroupResult().observeForever(value -> created[0] = value != null && value.status != Status.LOADING ? value : created[0]);
        for (int i = 0; i < 250 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].data.getGrpId();

        // The group's settings: the timer row opens the timer page, whose first choice is a minute.
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<GroupSettingActivity> group = Robolectric.buildActivity(GroupSettingActivity.class, new Intent(app, GroupSettingActivity.class)
                .putExtra("groupId", groupId).putExtra("channelId", Consts.DefaultOrgCode).putExtra("type", Conversation.ConversationType.GROUP)
                .putExtra("name", "Crew")).setup();
        GroupSettingActivity settings = group.get();
        for (int i = 0; i < 150 && settings.disappearTimeItem.getVisibility() != View.VISIBLE; i++) {
            SignedInUser.idle(20);
        }
        settings.disappearTimeItem.performClick();
        Intent open = null;
        for (int i = 0; i < 100 && open == null; i++) {
            SignedInUser.idle(20);
            open = Shadows.shadowOf(app).getNextStartedActivity();
        }
        setting = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        RecyclerView rows = setting.get().findViewById(setting.get().getResources().getIdentifier("rv_limit_time_select", "id", app.getPackageName()));
        for (int i = 0; i < 100 && rows.getChildCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(1000);
        PhoneScreen.tap(setting.get(), rows.getChildAt(0));

        // Every member is told, and the group's row reads the timer.
        ImService.Entry told = null;
        for (int i = 0; i < 150 && (told == null || !new String(told.content, StandardCharsets.UTF_8).contains("KickOutMessageDelay")); i++) {
            SignedInUser.idle(20);
            told = service.latest("carol", ImService.GROUP, groupId, Consts.DefaultOrgCode);
        }
        assertEquals("BW:GrpNtf", told.objectName);
        assertTrue(new String(told.content, StandardCharsets.UTF_8).contains("KickOutMessageDelay"));
        for (int i = 0; i < 150 && !"1 minute".equals(settings.disappearTimeItem.getValue()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("1 minute", settings.disappearTimeItem.getValue());
        View row = settings.disappearTimeItem; // scrolled to, as a user would
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        PhoneScreen.draw(settings, new java.io.File("/tmp/d47_group_settings.png"));
        PhoneScreen.assertOnScreen(settings, settings.disappearTimeItem);

        // The next text goes with the timer, to bob and carol alike.
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, TextMessage.obtain("gone soon"));
        message.setChannelId(Consts.DefaultOrgCode);
        Message sent = SignedInUser.send(message);
        for (String member : new String[] {"bob", "carol"}) {
            ImService.Entry got = service.latest(member, ImService.GROUP, groupId, Consts.DefaultOrgCode);
            assertEquals(sent.getUId(), got.uid);
            assertEquals(60, got.disappearingSeconds);
        }
        router.ConversationRouter.startConversation(app, Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode, new Bundle());
        Intent toChat = Shadows.shadowOf(app).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup().get();
        ChatBubblesTest.awaitShown(chat, "gone soon");
        PhoneScreen.draw(chat, new java.io.File("/tmp/d47_group_chat.png"));
        PhoneScreen.assertOnScreen(chat, ChatBubblesTest.text(chat, "gone soon"));
        group.pause().stop().destroy();
    }

    private static boolean contains(List<ImService.Entry> entries, String uid) {
        for (ImService.Entry e : entries) {
            if (e.uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }
}
