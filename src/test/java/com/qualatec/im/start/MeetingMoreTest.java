package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState;
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState;
import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.databinding.ActivityBeemStartMeetingViewBinding;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;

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

/**
 * The meeting screen's More sheet, tapped by a finger at phone size: the host's sheet shows the chat room, raise
 * hand, recording, lock, waiting room, virtual background and camera access with their words, and each does its
 * job through the meeting server (the hand goes up for the others and down again, and a member's raised hand shows
 * its tip and a banner naming the member on the host's meeting, whose tap lowers it; recording runs with its mark at the top and stops, a
 * locked meeting refuses a later joiner, the waiting room is on, the chat room and the picker open, the camera
 * access page reads); a member's sheet raises and lowers the member's hand, as the host is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingMoreTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHostsMoreSheetDoesEachOfItsJobs() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550195", "Host", "secret123");
        server.addUser("1", "2015550196", "Guest", "secret456");
        server.addUser("1", "2015550197", "Latecomer", "secret789");
        String host = server.contacts.uidOf("1", "2015550195");
        String guest = server.contacts.uidOf("1", "2015550196");
        String late = server.contacts.uidOf("1", "2015550197");
        server.contacts.addOrganisation("Acme", host);
        signIn(server, "2015550195");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.startMeeting(main.get(), new StartMeetingParam.Builder()
                .isQuickStart(true).entryType("MEETS_DETAIL").build());
        Intent opened = started(StartMeetingViewActivity.class.getName());
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> start = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        start.get().findViewById(R.id.start_button).performClick();
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, started(QuataLiaActivity.class.getName())).setup().get();
        String number = server.meetings.hostedBy(host);
        assertTrue(server.meetings.join(guest, number));

        // The sheet reads at phone size: each item with its words, one under the other.
        View sheet = openMore(meeting);
        MeetingStartTest.drawSheet(sheet, "/tmp/meeting_more_host.png", "Chat room", "Raise hand", "Record",
                "Lock meeting", "Waiting room", "Virtual background", "Camera access");

        // Raise hand: the others are told the host's hand is up; the sheet then offers to lower it, which they hear too.
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.rl_raise_hand));
        for (int i = 0; i < 500 && !server.meetings.handUp(number, host); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the others see the host's hand up", server.meetings.handUp(number, host));
        SignedInUser.idle(500);
        assertEquals(HandUpState.HAND_UP, meeting.getPoolModel().getUiBasicInfoState().getValue().getLocalUserInfo().getHandUpState());
        sheet = openMore(meeting);
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_raise_hand).getVisibility());
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.rl_lower_hand));
        for (int i = 0; i < 500 && server.meetings.handUp(number, host); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the others see the host's hand down", server.meetings.handUp(number, host));
        // A member raises a hand: the host's meeting shows it up.
        server.meetings.handUp(guest, number, true);
        for (int i = 0; i < 500 && meeting.getPoolModel().getRemoteUser(guest).getUserInfoFlow().getValue().getHandUpState() != HandUpState.HAND_UP; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(HandUpState.HAND_UP, meeting.getPoolModel().getRemoteUser(guest).getUserInfoFlow().getValue().getHandUpState());
        // Its tip shows on the host's meeting screen, with a banner naming the member; the host's tap on it lowers the hand, as the member is told.
        View tip = meeting.findViewById(R.id.ll_raise_hand_layout);
        for (int i = 0; i < 500 && !tip.isShown(); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(500);
        PhoneScreen.draw(meeting, new java.io.File("/tmp/meeting_hand_tip.png"));
        assertEquals("Lower hand", ((TextView) meeting.findViewById(R.id.tv_raise_hand_tip)).getText().toString());
        // Its banner row says whose hand is up.
        View banner = ScheduledMeetingTest.findView(meeting.findViewById(R.id.rcv_hand_view), "Guest");
        assertNotNull("the banner names the member", banner);
        PhoneScreen.assertOnScreen(meeting, banner);
        PhoneScreen.tap(meeting, tip);
        for (int i = 0; i < 500 && server.meetings.handUp(number, guest); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the member's hand is down", server.meetings.handUp(number, guest));

        // Recording starts (the sheet then offers to stop it) and stops.
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.start_or_stop_recording_layout));
        for (int i = 0; i < 500 && meeting.getPoolModel().getUiRecordState().getValue().getRecordInfo().getTaskState() != RecordState.RECORDING.INSTANCE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(1, server.meetings.recordState(number));
        assertEquals(RecordState.RECORDING.INSTANCE, meeting.getPoolModel().getUiRecordState().getValue().getRecordInfo().getTaskState());
        SignedInUser.idle(500);
        // The recording mark shows at the top of the meeting screen while it runs.
        PhoneScreen.draw(meeting, new java.io.File("/tmp/meeting_recording_mark.png"));
        PhoneScreen.assertOnScreen(meeting, meeting.findViewById(R.id.iv_recording_mark));
        sheet = openMore(meeting);
        assertEquals(meeting.getString(R.string.meeting_stop), ((TextView) sheet.findViewById(R.id.record_title)).getText().toString());
        MeetingStartTest.drawSheet(sheet, "/tmp/meeting_more_recording.png", "Raise hand", "Stop", "Lock meeting");
        PhoneScreen.assertOnScreen(sheet, sheet.findViewById(R.id.other_recording_status_layout));
        assertEquals(meeting.getString(R.string.meeting_pause), ((TextView) sheet.findViewById(R.id.other_recording_status_txt)).getText().toString());
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.start_or_stop_recording_layout));
        for (int i = 0; i < 500 && server.meetings.recordState(number) != 10; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(10, server.meetings.recordState(number));
        for (int i = 0; i < 500 && meeting.findViewById(R.id.iv_recording_mark).isShown(); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the recording mark goes after Stop", meeting.findViewById(R.id.iv_recording_mark).isShown());

        // Lock: the meeting shows locked and refuses a later joiner.
        SignedInUser.idle(500);
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.setting_lock_meeting).findViewById(R.id.cl_switch_button_layout));
        for (int i = 0; i < 500 && !meeting.getPoolModel().getUiBasicInfoState().getValue().getMeetingInfo().getLocked(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(meeting.getPoolModel().getUiBasicInfoState().getValue().getMeetingInfo().getLocked());
        assertFalse("a locked meeting refuses a later joiner", server.meetings.join(late, number));

        // Waiting room: on, as the meeting server keeps it.
        SignedInUser.idle(500);
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.setting_enable_waiting).findViewById(R.id.cl_switch_button_layout));
        for (int i = 0; i < 500 && !server.meetings.waiting(number); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(server.meetings.waiting(number));

        // The chat room and the virtual background picker open.
        SignedInUser.idle(500);
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.chat_room_layout));
        assertNotNull("the chat room opens", started("com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity"));
        SignedInUser.idle(500);
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.host_virtual_background));
        assertNotNull("the picker opens", started("com.qualatec.rtc.meetingkit.virtualbackground.MeetingVirtualBackgroundActivity"));

        // Camera access: its page reads (back, title, its three choices) and its back returns to the sheet.
        SignedInUser.idle(500);
        sheet = openMore(meeting);
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.host_camera_access));
        SignedInUser.idle(1000);
        MeetingStartTest.drawSheet(sheet, "/tmp/meeting_more_camera_access.png", "Back",
                meeting.getString(R.string.meeting_camera_none), meeting.getString(R.string.meeting_camera_force_to_open),
                meeting.getString(R.string.meeting_camera_force_to_close));
        for (int id : new int[]{R.id.radio_button_nothing, R.id.radio_button_force_to_open, R.id.radio_button_force_to_close}) {
            PhoneScreen.assertOnScreen(sheet, sheet.findViewById(id));
        }
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.ll_back));
        SignedInUser.idle(1000);
        assertNotNull("the sheet shows its items again", CalendarTest.findShown(sheet, "Raise hand"));
    }

    @Test
    public void aMembersMoreSheetRaisesAndLowersTheHand() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550198", "Hana Moss", "secret123");
        server.addUser("1", "2015550199", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550198");
        String member = server.contacts.uidOf("1", "2015550199");
        server.contacts.addOrganisation("Acme", member);
        signIn(server, "2015550199");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 1000 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        String number = server.meetings.host(host, "Harbour budget review");
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        Intent opened = started(StartMeetingViewActivity.class.getName());
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> join = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        View root = ((ViewGroup) join.get().findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(DataBindingUtil.<ActivityBeemStartMeetingViewBinding>getBinding(root));
        join.get().findViewById(R.id.start_button).performClick();
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, started(QuataLiaActivity.class.getName())).setup().get();
        SignedInUser.idle(1000);

        View sheet = openMore(meeting);
        MeetingStartTest.drawSheet(sheet, "/tmp/meeting_more_member.png", "Raise hand", "Chat room", "Virtual background");
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.ll_raise_hand_button));
        for (int i = 0; i < 500 && !server.meetings.handUp(number, member); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the host sees the member's hand up", server.meetings.handUp(number, member));

        SignedInUser.idle(500);
        sheet = openMore(meeting);
        MeetingStartTest.drawSheet(sheet, "/tmp/meeting_more_member_up.png", "Lower hand", "Chat room");
        PhoneScreen.tap(sheet, sheet.findViewById(R.id.ll_lower_hand_button));
        for (int i = 0; i < 500 && server.meetings.handUp(number, member); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the host sees the member's hand down", server.meetings.handUp(number, member));

        // The host ends the meeting: the member's meeting screen closes.
        server.meetings.end(host, number);
        for (int i = 0; i < 500 && !meeting.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(meeting.isFinishing());
    }

    private static void signIn(BackendServer server, String phone) throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", phone);
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
    }

    /** The bar's More, tapped: the sheet's window (its decor view) once it shows. */
    private static View openMore(QuataLiaActivity meeting) throws Exception {
        SignedInUser.idle(400); // no second tap within a moment (ClickThrottle)
        meeting.getControlRule().showPanel();
        SignedInUser.idle(400);
        PhoneScreen.tap(meeting, meeting.findViewById(R.id.meeting_more));
        SignedInUser.idle(1000);
        DialogFragment more = (DialogFragment) meeting.getSupportFragmentManager().findFragmentByTag("BottomMoreDialog");
        assertNotNull("the More sheet opens", more);
        return more.getDialog().getWindow().getDecorView();
    }

    private static Intent started(String screen) throws Exception {
        for (int i = 0; i < 1000; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }
}
