package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.DeviceControlResultBean;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomActivity;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomMessageListAdapter;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.start.BeemStartMeetingActivity;
import cn.rongcloud.sealmeetinglib.common.DeviceType;
import com.qualatec.baselib.common.Const;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.feature.forward.ForwardRouterActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import router.ConversationRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user hosts a SealMeeting (a nine-digit number) that another user is in and joins it
 * from the start screen: in the meeting's chat the two exchange a message; in the member manager
 * the host asks the member about its microphone (the server takes the request) and removes the member,
 * who comes back and is made the host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SealMeetingMembersChatTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHostChatsWithAMemberControlsAndRemovesIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Host", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550183");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String number = server.sealMeetings.host(host, "Weekly");
        server.meetings.join(member, number);
        SignedInUser.idle(1000);
        ActivityController<BeemMeetingActivity> meeting = joinFromStartScreen(main.get(), number);
        String meetingId = MeetingController.getInstance().getMeetingId();

        // The chat: the member's client is in the meeting's chat room; each side's text reaches the other.
        ImService im = ImService.start(System.getProperty("im.server", "localhost"));
        im.joinChatRoom(member, meetingId);
        meeting.get().findViewById(R.id.meeting_chat_button).performClick();
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class, next(meeting.get())).setup();
        ((EditText) chat.get().findViewById(R.id.edit_btn)).setText("Hello all");
        SignedInUser.idle(600); // past the send button's 500 ms click throttle
        PhoneScreen.tap(chat.get(), chat.get().findViewById(R.id.input_panel_send_btn));
        boolean heard = false;
        for (int i = 0; i < 1000 && !heard; i++) {
            SignedInUser.idle(20);
            for (ImService.Entry e : im.history(member, ImService.CHATROOM, meetingId, "", -1, 20)) {
                heard |= new String(e.content, StandardCharsets.UTF_8).contains("Hello all");
            }
        }
        assertTrue("the member gets the host's text", heard);
        im.send(member, ImService.CHATROOM, meetingId, "", "RC:TxtMsg",
                TextMessage.obtain("Hi host").encode(), 3);
        ChatRoomMessageListAdapter shown = (ChatRoomMessageListAdapter)
                ((RecyclerView) chat.get().findViewById(R.id.meeting_message_list)).getAdapter();
        boolean seen = false;
        for (int i = 0; i < 1000 && !seen; i++) {
            SignedInUser.idle(20);
            for (Message m : shown.getData()) {
                seen |= m.getContent() instanceof TextMessage && "Hi host".equals(((TextMessage) m.getContent()).getContent());
            }
        }
        assertTrue("the host sees the member's text", seen);
        // At phone size the chat lists both texts, one row each, within the screen.
        SignedInUser.idle(300);
        PhoneScreen.draw(chat.get(), new java.io.File("/tmp/s1_sealmeeting_chat.png"));
        PhoneScreen.assertOnScreen(chat.get(), chat.get().findViewById(R.id.meeting_message_list));
        assertRowsOnScreen(chat.get(), chat.get().findViewById(R.id.meeting_message_list), 2);
        chat.get().finish();

        // The member manager: the host's row menu on the member asks for its microphone, then removes it.
        meeting.get().findViewById(R.id.meeting_participants_button).performClick();
        ActivityController<BeemMemberManagerActivity> manager =
                Robolectric.buildActivity(BeemMemberManagerActivity.class, next(meeting.get())).setup();
        RecyclerView rows = manager.get().findViewById(R.id.manager_xRecyclerView);
        // At phone size the member manager shows one row a member (the host and the member).
        SignedInUser.idle(300);
        PhoneScreen.draw(manager.get(), new java.io.File("/tmp/s1_sealmeeting_members.png"));
        PhoneScreen.assertNoIdWords(manager.get());
        assertRowsOnScreen(manager.get(), rows, 2);
        // Its bottom buttons (mute all, invite) show in words.
        for (int id : new int[] {R.id.binding_slot_1, R.id.binding_slot_2}) {
            PhoneScreen.assertOnScreen(manager.get(), manager.get().findViewById(id));
            assertTrue(((TextView) manager.get().findViewById(id)).getText().length() > 0);
        }
        rowMenu(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_alert_turn_off_microphone).performClick();
        DeviceControlResultBean asked = null;
        for (int i = 0; i < 1000 && asked == null; i++) {
            SignedInUser.idle(20);
            asked = MeetingController.getInstance().getDeviceControlResultIssuer().getValue();
        }
        assertEquals(DeviceType.TYPE_MIC, asked.getDeviceType());
        assertTrue("the server took the host's request", asked.isResult());
        rowMenu(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_alert_remove_from_meeting).performClick();
        for (int i = 0; i < 1000 && server.sealMeetings.members(number).contains(member); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the member is out of the meeting", server.sealMeetings.members(number).contains(member));
        for (int i = 0; i < 1000 && !MeetingController.getInstance().getMeetingUserIndexList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(0, MeetingController.getInstance().getMeetingUserIndexList().size());

        // The member is back; the host hands it the host role: the member hears it and may end the meeting.
        List<String> told = new CopyOnWriteArrayList<>();
        im.connect(im.issueToken(member), new ImService.Receiver() {
            @Override
            public void onReceived(ImService.Entry entry, int left, boolean offline) {
                if ("RCMT:OperationMemberNtfy".equals(entry.objectName)) {
                    told.add(new String(entry.content, StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onRecalled(ImService.Entry entry) {
            }

            @Override
            public void onReadReceipt(int conversationType, String targetId, String channelId, long lastMessageSendTime) {
            }
        });
        server.meetings.join(member, number);
        rowMenu(rows);
        ShadowDialog.getLatestDialog().findViewById(R.id.more_alert_set_host).performClick();
        for (int i = 0; i < 1000 && told.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the member hears it is the host: " + told, told.size() == 1 && told.get(0).contains("\"action\":3"));
        assertEquals(number, server.meetings.hostedBy(member));
        assertTrue("the new host ends the meeting", server.meetings.end(member, number));
    }

    @Test
    public void aTextTenMinutesAfterTheLastOneShowsItsTimeInTheMeetingChat() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Host", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550183");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String number = server.sealMeetings.host(host, "Weekly");
        server.meetings.join(member, number);
        SignedInUser.idle(1000);
        ActivityController<BeemMeetingActivity> meeting = joinFromStartScreen(main.get(), number);
        String meetingId = MeetingController.getInstance().getMeetingId();
        // The member's two texts, the second ten minutes after the first, are in the room's history with their sent times.
        ImService im = ImService.start(System.getProperty("im.server", "localhost"));
        im.joinChatRoom(member, meetingId);
        long now = System.currentTimeMillis();
        im.insert(host, ImService.CHATROOM, meetingId, "", member, false, "RC:TxtMsg",
                TextMessage.obtain("Are we starting?").encode(), 1, now - 10 * 60_000);
        im.insert(host, ImService.CHATROOM, meetingId, "", member, false, "RC:TxtMsg",
                TextMessage.obtain("Hi host").encode(), 1, now);
        meeting.get().findViewById(R.id.meeting_chat_button).performClick();
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class, next(meeting.get())).setup();
        RecyclerView list = chat.get().findViewById(R.id.meeting_message_list);
        for (int i = 0; i < 1000 && list.getChildCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        // The user sees the second text's time over it, as it came ten minutes after the one before.
        SignedInUser.idle(300);
        PhoneScreen.draw(chat.get(), new java.io.File("/tmp/s1_sealmeeting_chat_time.png"));
        assertRowsOnScreen(chat.get(), list, 2);
        PhoneScreen.assertOnScreen(chat.get(), list.getChildAt(1).findViewById(R.id.rc_time));
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.rc_time)).getText().length() > 0);
    }

    /** Opens the member's row menu (its more button; row 0 is the host's own). */
    /** The list shows count rows, each one row high, one under another within the screen. */
    private static void assertRowsOnScreen(android.app.Activity screen, RecyclerView list, int count) {
        assertEquals(count, list.getChildCount());
        int bottom = 0;
        for (int i = 0; i < count; i++) {
            android.view.View row = list.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("row " + i + " is one row high", row.getHeight() > 0 && row.getHeight() < 600);
            assertTrue("row " + i + " under the one before, within the screen", at[1] >= bottom
                    && at[1] + row.getHeight() <= screen.getWindow().getDecorView().getHeight());
            bottom = at[1] + row.getHeight();
        }
    }

    private static void rowMenu(RecyclerView rows) throws InterruptedException {
        for (int i = 0; i < 500 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); i++) {
            SignedInUser.idle(20);
        }
        rows.scrollToPosition(1);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            SignedInUser.idle(20);
            row = rows.findViewHolderForAdapterPosition(1);
        }
        PhoneScreen.tap(row.itemView.getRootView(), row.itemView.findViewById(R.id.member_more));
    }

    /**
     * The host shares the meeting's invitation from the member manager's invite button into a chat with a
     * contact: the contact gets it, and at phone size the host's chat shows it as a card whose join button
     * opens the meeting's join screen.
     */
    @Test
    public void theHostSharesTheInvitationIntoAChat() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550185", "Guest", "secret456");
        SignedInUser.prepareDevice();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        PhoneAddressBook.install("Guest", "201 555 0185");
        String host = SignedInUser.logIn(server, "1", "2015550187").getUserId();
        String guest = server.contacts.uidOf("1", "2015550185");
        LoginServiceProvider.getInstance().onLogin(true);
        SyncContactManager.getInstance().syncContactBook();
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String number = server.sealMeetings.host(host, "Weekly");
        ActivityController<BeemMeetingActivity> meeting = joinFromStartScreen(main.get(), number);

        meeting.get().findViewById(R.id.meeting_participants_button).performClick();
        BeemMemberManagerActivity manager = Robolectric.buildActivity(BeemMemberManagerActivity.class, next(meeting.get())).setup().get();
        manager.findViewById(R.id.binding_slot_2).performClick();
        ForwardRouterActivity router = Robolectric.buildActivity(ForwardRouterActivity.class, next(manager)).setup().get();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, next(router)).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Guest");
        // The picker's confirm button reads the word its caller gives it.
        assertEquals("Ok", ((TextView) picker.findViewById(com.qualatec.contact.kit.R.id.tv_ok)).getText().toString());
        PickerPage.confirm(picker);
        ImService im = ImService.start(System.getProperty("im.server", "localhost"));
        ImService.Entry got = null;
        for (int i = 0; i < 250 && got == null; i++) {
            SignedInUser.idle(20);
            got = im.latest(guest, Conversation.ConversationType.PRIVATE.getValue(), host, Const.DEFAULT_ORG_CODE);
        }
        assertEquals("BW:MtInvit", got.objectName);
        assertEquals(number, new MeetingInviteMessage(got.content).getMeetingNumber());

        ConversationRouter.startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE,
                guest, Const.DEFAULT_ORG_CODE, new android.os.Bundle());
        Intent opened = next(manager);
        Activity chat = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName())
                .asSubclass(Activity.class), opened).setup().get();
        TextView topic = null;
        for (int i = 0; i < 250 && (topic == null || !"Weekly".contentEquals(topic.getText())); i++) {
            SignedInUser.idle(20);
            topic = chat.findViewById(com.qualatec.im.conversation.R.id.tv_topic);
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("/tmp/s1_meeting_invite_row.png"));
        PhoneScreen.assertOnScreen(chat, topic);
        PhoneScreen.assertNoIdWords(chat);
        // Its join button, once the host has left the meeting, opens the SealMeeting's join screen for its number
        // (the invitation carries the SealMeeting's version, not the meeting kit's).
        MeetingController.getInstance().meetingQuit(false);
        meeting.pause().stop().destroy();
        for (int i = 0; i < 250 && app.voip.VoipStateManager.isVoipActive(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.tap(chat, chat.findViewById(com.qualatec.im.conversation.R.id.bt_join_meeting));
        Intent join = next(chat);
        while (!BeemStartMeetingActivity.class.getName().equals(join.getComponent().getClassName())) {
            assertFalse(StartMeetingViewActivity.class.getName().equals(join.getComponent().getClassName()));
            join = next(chat); // (a screen the meeting opened may come first)
        }
        assertEquals(number, join.getStringExtra("meeting_num"));
        // The SealMeeting's join screen: the meeting's subject over its join button.
        BeemStartMeetingActivity start = Robolectric.buildActivity(BeemStartMeetingActivity.class, join).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(start, new java.io.File("/tmp/s1_sealmeeting_join_from_card.png"));
        PhoneScreen.assertOnScreen(start, start.getBinding().startButton);
        assertTrue(start.getBinding().startButton.getText().length() > 0);
    }

    /** Joins the meeting as its start screen does (its start button) and waits for the meeting's members. */
    private static ActivityController<BeemMeetingActivity> joinFromStartScreen(Activity main, String number) throws Exception {
        RTCProvider.INSTANCE.joinMeeting(main, new JoinMeetingParam.Builder().meetingNum(number).build());
        ActivityController<BeemStartMeetingActivity> start =
                Robolectric.buildActivity(BeemStartMeetingActivity.class, next(main)).setup();
        SignedInUser.idle(1000);
        start.get().getBinding().startButton.performClick();
        ActivityController<BeemMeetingActivity> meeting =
                Robolectric.buildActivity(BeemMeetingActivity.class, next(start.get())).setup();
        for (int i = 0; i < 1000 && MeetingController.getInstance().getMeetingUserIndexList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        return meeting;
    }

    /** The activity that the given one starts next. */
    private static Intent next(Activity from) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(from).getNextStartedActivity();
            opened = opened != null ? opened : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(opened);
        return opened;
    }
}
