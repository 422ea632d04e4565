package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.qualatec.rtc.meetingkit.databinding.ActivityBeemStartMeetingViewBinding;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import app.meeting.members.MemberItem;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.qualatec.rtc.meeting.MeetingManager2;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState;
import com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity;
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity;
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel;
import com.qualatec.rtc.meetingkit.member.adapter.dialog.MeetingMemberClickDialog;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;

import io.rong.imlib.model.UserInfo;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The signed-in user joins another user's meeting by its number (RTCProvider.joinMeeting: the start
 * screen's join): the session is connected with the other user as host, the member list shows both;
 * the host mutes all (the user's microphone goes off) and then the user (the meeting screen tells the user); the host's client and the user talk in the meeting's chat; the more panel opens the virtual background picker; the host makes the user co-host (the user's row says so); the user leaves it (the meeting goes on);
 * the user joins again and the host removes the user from the meeting, which ends it for the user; the
 * user joins once more and the host ends the meeting for all, which closes the user's meeting screen.
 * Join is off until the number field holds a whole number; a number that no meeting has is told as not existing. A meeting's invitation card in a chat: its Join opens the
 * join page with the meeting's title, whose Join, tapped, joins the meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MeetingJoinTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserJoinsByNumberIsMutedChatsLeavesIsRemovedAndTheHostEndsIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Hana Moss", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
        server.contacts.addOrganisation("Acme", member);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550184");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 1000 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        String number = server.meetings.host(host, "Weekly");

        // A number that no meeting has: the join screen says it doesn't exist.
        SignedInUser.idle(1000);
        // The meeting tab's join (MeetingListTopController.startJoinMeeting) opens the join page with an
        // empty number field: the user types the number there and taps Join meeting.
        RTCProvider.INSTANCE.startMeeting(main.get(), new com.qualatec.protocol.rtc.model.StartMeetingParam.Builder()
                .isQuickStart(false).entryType("MEETS_DETAIL").build());
        SignedInUser.idle(1000);
        Intent unknown = Shadows.shadowOf(main.get()).getNextStartedActivity();
        ActivityController<StartMeetingViewActivity> refused = Robolectric.buildActivity(StartMeetingViewActivity.class, unknown).setup();
        SignedInUser.idle(1000);
        EditText field = refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.binding_slot_6);
        TextView joinButton = refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button);
        // With no number, or part of one, Join is off.
        assertFalse("Join is off with no number", joinButton.isEnabled());
        PhoneScreen.tap(refused.get(), field);
        field.setText("82770");
        SignedInUser.idle(300);
        assertFalse("Join is off with part of a number", joinButton.isEnabled());
        field.setText("8277001234");
        SignedInUser.idle(300);
        PhoneScreen.draw(refused.get(), new java.io.File("/tmp/meeting_join_page.png"));
        assertEquals("Join meeting", joinButton.getText().toString());
        for (View control : new View[] {refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.back_button),
                refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.binding_slot_9),
                refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.binding_slot_11),
                refused.get().findViewById(com.qualatec.rtc.meetingkit.R.id.binding_slot_13)}) {
            PhoneScreen.assertOnScreen(refused.get(), control);
        }
        PhoneScreen.tap(refused.get(), joinButton);
        for (int i = 0; i < 1000 && !shows(refused.get().getWindow().getDecorView(), "Is not existed"); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the join screen says the meeting doesn't exist", shows(refused.get().getWindow().getDecorView(), "Is not existed"));
        refused.pause().stop().destroy();

        MeetingSessionBasicInfo session = join(main, number);
        assertEquals(List.of(host, member), server.meetings.members(number));
        assertEquals(number, session.getMeetingNumber());
        assertEquals(host, session.getHostUid());
        ActivityController<MeetingMemberActivity> list = Robolectric.buildActivity(MeetingMemberActivity.class).setup();
        MeetingMemberModel members = list.get().getViewModel();
        for (int i = 0; i < 1000 && members.getMemberListState().getValue().getItems().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        List<MemberItem<RCRTCVideoView>> items = members.getMemberListState().getValue().getItems();
        assertEquals(2, items.size());
        assertEquals(false, members.getMemberListState().getValue().isHost());
        // Only a host removes members: the user's sheet on the host's row offers no removal, and its
        // action does nothing.
        MemberItem<RCRTCVideoView> hostItem = items.get(0).getUserId().equals(host) ? items.get(0) : items.get(1);
        MeetingMemberClickDialog sheet = new MeetingMemberClickDialog(list.get(), members, hostItem);
        sheet.show(list.get().getSupportFragmentManager(), "member");
        SignedInUser.idle(1000);
        View remove = sheet.getView().findViewById(com.qualatec.rtc.meetingkit.R.id.more_alert_remove_from_meeting);
        assertEquals(View.GONE, remove.getVisibility());
        remove.performClick();
        SignedInUser.idle(500);
        assertEquals(List.of(host, member), server.meetings.members(number));

        // The host mutes all: the user's meeting is muted and the user's microphone is off.
        RCRTCMicOutputStream mic = RCRTCEngine.getInstance().getDefaultAudioStream();
        assertEquals(false, mic.isMicrophoneDisable());
        server.meetings.muteAll(host, number);
        for (int i = 0; i < 1000 && !(members.getMemberListState().getValue().isMuteAll() && mic.isMicrophoneDisable()); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(members.getMemberListState().getValue().isMuteAll());
        assertTrue(mic.isMicrophoneDisable());

        // Chat in the meeting (the meeting screen's chat button): a text the host's client sends into the
        // meeting's chat room shows on the user's chat screen, and the user's answer from it reaches the host.
        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        String room = session.getMeetingId();
        im.joinChatRoom(host, room);
        Intent screen = null;
        for (int i = 0; i < 1000 && screen == null; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && QuataLiaActivity.class.getName().equals(next.getComponent().getClassName())) screen = next;
        }
        assertNotNull("the meeting screen opens", screen);
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, screen).setup().get();
        SignedInUser.idle(1000);
        // At phone size the member's meeting screen reads: title bar, video, bottom bar, the info panel's number and title.
        MeetingStartTest.assertMeetingScreenReads(meeting, number, "/tmp/s1_meeting_member");
        assertEquals("the info panel names the host", "Hana Moss",
                ((TextView) meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.host_info)).getText().toString());
        // The host turns the user's microphone off: the meeting screen tells the user so.
        String muted = meeting.getString(com.qualatec.rtc.meetingkit.R.string.meeting_device_controller_host_close_mine_mic);
        server.meetings.mute(host, number, member);
        for (int i = 0; i < 1000 && !muted.equals(ShadowToast.getTextOfLatestToast()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(muted, ShadowToast.getTextOfLatestToast());
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_chat_button).performClick();
        Intent chatScreen = Shadows.shadowOf(meeting).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chatScreen.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(ChatRoomActivity.class, chatScreen).setup().get();
        TextMessage hello = TextMessage.obtain("hello everyone");
        hello.setUserInfo(new UserInfo(host, "Hana Moss", null));
        im.send(host, ImService.CHATROOM, room, "", "RC:TxtMsg", hello.encode(), 3);
        for (int i = 0; i < 1000 && !shows(chat.getWindow().getDecorView(), "hello everyone"); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the host's text shows", shows(chat.getWindow().getDecorView(), "hello everyone"));
        ((EditText) chat.findViewById(chat.getResources().getIdentifier("edit_btn", "id", chat.getPackageName()))).setText("hi host");
        SignedInUser.idle(400);
        PhoneScreen.tap(chat, chat.findViewById(chat.getResources().getIdentifier("input_panel_send_btn", "id", chat.getPackageName())));
        List<ImService.Entry> atHost = im.history(host, ImService.CHATROOM, room, "", 0, 1);
        for (int i = 0; i < 1000 && (atHost.isEmpty() || !"hi host".equals(new TextMessage(atHost.get(0).content).getContent())); i++) {
            SignedInUser.idle(20);
            atHost = im.history(host, ImService.CHATROOM, room, "", 0, 1);
        }
        assertEquals("hi host", new TextMessage(atHost.get(0).content).getContent());

        // The bar's more panel: its virtual background entry opens the in-meeting picker, which lists the
        // backgrounds (none, blur, add); its back returns to the meeting screen.
        SignedInUser.idle(1000); // no second tap within a moment (ClickThrottle)
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_more).performClick();
        SignedInUser.idle(1000);
        DialogFragment more = (DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag("BottomMoreDialog");
        more.getDialog().findViewById(com.qualatec.rtc.meetingkit.R.id.host_virtual_background).performClick();
        Intent pickerIntent = started("com.qualatec.rtc.meetingkit.virtualbackground.MeetingVirtualBackgroundActivity");
        Activity picker = Robolectric.buildActivity(Class.forName(pickerIntent.getComponent().getClassName())
                .asSubclass(Activity.class), pickerIntent).setup().get();
        RecyclerView backgrounds = picker.findViewById(com.qualatec.rtc.meetingkit.R.id.rv_vb_list);
        for (int i = 0; i < 1000 && backgrounds.getChildCount() < 3; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(3, backgrounds.getChildCount());
        picker.findViewById(com.qualatec.rtc.meetingkit.R.id.ll_back).performClick();
        started(QuataLiaActivity.class.getName());

        // The host makes the user a co-host: the user's member list shows the user as co-host.
        server.meetings.makeCoHost(host, number, member);
        String coHostWord = list.get().getString(com.qualatec.rtc.meetingkit.R.string.meeting_co_host);
        for (int i = 0; i < 500 && ScheduledMeetingTest.findView(list.get().getWindow().getDecorView(), coHostWord) == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(list.get(), new java.io.File("/tmp/meeting_members_as_co_host.png"));
        assertNotNull("the user's row says co-host", ScheduledMeetingTest.findView(list.get().getWindow().getDecorView(), coHostWord));

        // The user leaves (the quit dialog's leave): the meeting goes on without the user.
        meeting.getPoolModel().leaveMeeting("UserClickButton");
        for (int i = 0; i < 1000 && (session.getMeetingState() instanceof MeetingState.Connected || server.meetings.members(number).size() > 1); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        assertEquals(List.of(host), server.meetings.members(number));

        // The user joins again and the host removes the user: the user's session leaves the meeting.
        session = join(Robolectric.buildActivity(MainActivity.class).setup(), number);
        assertEquals(List.of(host, member), server.meetings.members(number));
        server.meetings.remove(host, number, member);
        for (int i = 0; i < 1000 && session.getMeetingState() instanceof MeetingState.Connected; i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        assertEquals(List.of(host), server.meetings.members(number));

        // The user joins once more and the host ends the meeting for all: the user's session leaves it.
        session = join(Robolectric.buildActivity(MainActivity.class).setup(), number);
        QuataLiaActivity last = Robolectric.buildActivity(QuataLiaActivity.class, started(QuataLiaActivity.class.getName())).setup().get();
        assertEquals(true, server.meetings.end(host, number));
        for (int i = 0; i < 1000 && (session.getMeetingState() instanceof MeetingState.Connected || !last.isFinishing()); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        assertTrue("the user's meeting screen closes", last.isFinishing());
    }

    @Test
    public void anInvitationCardsJoinInAChatOpensTheMeeting() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550185", "Hana Moss", "secret123");
        server.addUser("1", "2015550186", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550185");
        String member = server.contacts.uidOf("1", "2015550186");
        server.contacts.addOrganisation("Acme", member);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550186");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        String number = server.meetings.host(host, "Harbour review");
        // The host's client sends the member the meeting's invitation card.
        long now = System.currentTimeMillis();
        ImService.start(System.getProperty("im.server", "localhost")).send(host, 1, member,
                com.qualatec.baselib.common.Consts.DefaultOrgCode, "BW:MtInvit", new com.qualatec.protocol.im.message.MeetingInviteMessage(
                        "m-" + number, "Harbour review", now, number, host, host, "Hana Moss", "", now + 3600000, 2).encode(), 3);
        router.ConversationRouter.startConversation(RuntimeEnvironment.getApplication(),
                io.rong.imlib.model.Conversation.ConversationType.PRIVATE, host, com.qualatec.baselib.common.Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        View card = null;
        for (int i = 0; i < 250 && card == null; i++) {
            SignedInUser.idle(20);
            card = chat.findViewById(com.qualatec.im.conversation.R.id.bt_join_meeting);
        }
        SignedInUser.idle(500);
        // The card's Join, tapped by a finger, opens the join page with the meeting's title; its Join, tapped, joins.
        PhoneScreen.tap(chat, card);
        ActivityController<StartMeetingViewActivity> join = Robolectric.buildActivity(StartMeetingViewActivity.class,
                started(StartMeetingViewActivity.class.getName())).setup();
        SignedInUser.idle(1000);
        assertTrue("the join page shows the title", shows(join.get().getWindow().getDecorView(), "Harbour review"));
        PhoneScreen.tap(join.get(), join.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button));
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, started(QuataLiaActivity.class.getName())).setup().get();
        assertTrue("the member is in the meeting", server.meetings.members(number).contains(member));
        server.meetings.end(host, number);
        for (int i = 0; i < 500 && !meeting.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the meeting screen closes when the host ends it", meeting.isFinishing());
    }

    /** The next activity of class name that the program starts (asserted). */
    private static Intent started(String name) throws Exception {
        for (int i = 0; i < 1000; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && name.equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError(name + " opens");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Joins meeting number as the meeting tab's join does (RTCProvider.joinMeeting, the join screen's button); the connected session. */
    private MeetingSessionBasicInfo join(ActivityController<MainActivity> main, String number) throws Exception {
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the join screen opens", opened);
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> join = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        // The user turns its microphone on (it starts muted) and joins.
        View root = ((ViewGroup) join.get().findViewById(android.R.id.content)).getChildAt(0);
        PhoneScreen.tap(join.get(), DataBindingUtil.<ActivityBeemStartMeetingViewBinding>getBinding(root).ivMicrophone);
        SignedInUser.idle(1000);
        // The user types the meeting's number in the number field.
        EditText field = join.get().findViewById(com.qualatec.rtc.meetingkit.R.id.binding_slot_6);
        PhoneScreen.tap(join.get(), field);
        field.setText(number);
        SignedInUser.idle(300);
        PhoneScreen.draw(join.get(), new java.io.File("/tmp/meeting_join_number.png"));
        PhoneScreen.tap(join.get(), join.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button));
        MeetingSessionBasicInfo session = null;
        for (int i = 0; i < 1000 && (session == null || !(session.getMeetingState() instanceof MeetingState.Connected)); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue("the meeting is connected", session.getMeetingState() instanceof MeetingState.Connected);
        return session;
    }
}
