package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState;
import com.qualatec.rtc.meeting.MeetingManager2;
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity;
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel;
import com.qualatec.rtc.meetingkit.member.adapter.dialog.MeetingMemberClickDialog;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.rule.MeetingQuitDialog;
import app.meeting.members.MemberItem;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;
import com.qualatec.rtc.meetingkit.R;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A meeting started from the meeting tab's quick-start button (RTCProvider.startMeeting): the start
 * screen opens, its start button starts the meeting at the meeting server (the kit's session is
 * connected to it, its user the host), and a second user joins it by its number: both are its members
 * and the host's member list shows both; the host makes the second user co-host (its row says so), mutes all,
 * removes the second user, turns its own microphone on, turns its camera to the other one by the title bar's Flip,
 * then ends the meeting: its meeting screen closes, and
 * the meeting tab's history lists the meeting, whose details open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingStartTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQuickMeetingStartsASecondUserJoinsAndTheHostRemovesItAndEndsIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550181", "Host", "secret123");
        server.addUser("1", "2015550182", "Guest", "secret456");
        String host = server.contacts.uidOf("1", "2015550181");
        String guest = server.contacts.uidOf("1", "2015550182");
        server.contacts.addOrganisation("Acme", host);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550181");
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

        SignedInUser.idle(1000); // the button takes no second tap within a moment (ClickThrottle)
        // The meeting tab's quick-start button (MeetingListTopController.startQuickMeeting).
        RTCProvider.INSTANCE.startMeeting(main.get(), new StartMeetingParam.Builder()
                .isQuickStart(true).entryType("MEETS_DETAIL").build());
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the start screen opens", opened);
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> start = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        PhoneScreen.draw(start.get(), new java.io.File("/tmp/meeting_start_page.png"));
        PhoneScreen.tap(start.get(), start.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button));
        String number = null;
        for (int i = 0; i < 1000 && number == null; i++) {
            SignedInUser.idle(20);
            number = server.meetings.hostedBy(host);
        }
        assertNotNull("the meeting starts at the server", number);
        // The kit's meeting session is connected to the server's meeting, its user the host.
        MeetingSessionBasicInfo session = null;
        for (int i = 0; i < 1000 && (session == null || !(session.getMeetingState() instanceof MeetingState.Connected)); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue("the meeting is connected", session.getMeetingState() instanceof MeetingState.Connected);
        assertEquals(number, session.getMeetingNumber());
        assertEquals(host, session.getHostUid());
        String title = session.getMeetingTitle();
        // The started meeting opens the meeting screen.
        Intent screen = null;
        for (int i = 0; i < 1000 && screen == null; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && QuataLiaActivity.class.getName().equals(next.getComponent().getClassName())) screen = next;
        }
        assertNotNull("the meeting screen opens", screen);

        // The second user's client joins by the number with its microphone on and camera off (its
        // frameless streams published in the room): both are the meeting's members, and the host's
        // member list shows both, the guest's microphone on and camera off.
        assertEquals(true, server.meetings.join(guest, number, true, false));
        assertEquals(List.of(host, guest), server.meetings.members(number));
        ActivityController<MeetingMemberActivity> list = Robolectric.buildActivity(MeetingMemberActivity.class).setup();
        MeetingMemberModel members = list.get().getViewModel();
        for (int i = 0; i < 1000 && members.getMemberListState().getValue().getItems().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        List<MemberItem<RCRTCVideoView>> items = members.getMemberListState().getValue().getItems();
        assertEquals(2, items.size());
        MemberItem<RCRTCVideoView> guestItem = items.get(0).getUserId().equals(guest) ? items.get(0) : items.get(1);
        assertEquals("Guest", guestItem.getRemoteUser().getUserName());
        for (int i = 0; i < 1000 && !guestItem.getRemoteUser().getVideoViewFlow().getValue().getDeviceInfo().isMicOpen(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, guestItem.getRemoteUser().getVideoViewFlow().getValue().getDeviceInfo().isMicOpen());
        assertEquals(false, guestItem.getRemoteUser().getVideoViewFlow().getValue().getDeviceInfo().isVideoOpen());

        // The host mutes the guest (the member's sheet: turn off the microphone): the guest's
        // microphone goes off, and the host sees it muted.
        MeetingMemberClickDialog muteSheet = new MeetingMemberClickDialog(list.get(), members, guestItem);
        muteSheet.show(list.get().getSupportFragmentManager(), "member");
        SignedInUser.idle(1000);
        drawSheet(muteSheet.getDialog().getWindow().getDecorView(), "/tmp/meeting_member_sheet.png", "Guest",
                list.get().getString(com.qualatec.rtc.meetingkit.R.string.meeting_member_turn_off_microphone));
        PhoneScreen.assertOnScreen(muteSheet.getDialog().getWindow().getDecorView(),
                muteSheet.getView().findViewById(com.qualatec.rtc.meetingkit.R.id.more_alert_cancel));
        PhoneScreen.tap(muteSheet.getDialog().getWindow().getDecorView(),
                muteSheet.getView().findViewById(com.qualatec.rtc.meetingkit.R.id.more_alert_turn_off_microphone));
        for (int i = 0; i < 1000 && guestItem.getRemoteUser().getVideoViewFlow().getValue().getDeviceInfo().isMicOpen(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(false, server.meetings.micOn(number, guest));
        assertEquals(false, guestItem.getRemoteUser().getVideoViewFlow().getValue().getDeviceInfo().isMicOpen());

        // The host makes the guest a co-host (the member's sheet): the server's meeting has the guest as
        // co-host, and the guest's row in the host's list says so.
        SignedInUser.idle(400);
        MeetingMemberClickDialog coHostSheet = new MeetingMemberClickDialog(list.get(), members, guestItem);
        coHostSheet.show(list.get().getSupportFragmentManager(), "member");
        SignedInUser.idle(1000);
        PhoneScreen.tap(coHostSheet.getDialog().getWindow().getDecorView(),
                coHostSheet.getView().findViewById(com.qualatec.rtc.meetingkit.R.id.more_alert_set_co_host));
        String coHostWord = list.get().getString(com.qualatec.rtc.meetingkit.R.string.meeting_co_host);
        for (int i = 0; i < 1000 && ScheduledMeetingTest.findView(list.get().getWindow().getDecorView(), coHostWord) == null; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(server.meetings.isCoHost(number, guest));
        assertNotNull("the guest's row says co-host", ScheduledMeetingTest.findView(list.get().getWindow().getDecorView(), coHostWord));
        PhoneScreen.draw(list.get(), new java.io.File("/tmp/meeting_members_co_host.png"));

        // The host mutes all, who may not unmute themselves: the member list's mute control opens the
        // mute sheet (its rows with their words), its mute-all row the mute-all dialog, whose ban choice
        // mutes all.
        SignedInUser.idle(400); // the control takes no tap within a moment of the last (ClickThrottle)
        PhoneScreen.tap(list.get(), list.get().findViewById(com.qualatec.rtc.meetingkit.R.id.member_all_control));
        SignedInUser.idle(500);
        android.app.Dialog muteControl = ShadowDialog.getLatestDialog();
        drawSheet(muteControl.getWindow().getDecorView(), "/tmp/meeting_mute_sheet.png", "Mute all", "Unmute all");
        ((android.view.View) ScheduledMeetingTest.findView(muteControl.getWindow().getDecorView(), "Mute all").getParent()).performClick();
        SignedInUser.idle(500);
        assertTrue("a tap closes the sheet", !muteControl.isShowing());
        android.app.Dialog muteAll = ShadowDialog.getLatestDialog();
        drawSheet(muteAll.getWindow().getDecorView(), "/tmp/meeting_mute_all_dialog.png", "Mute all attendees",
                "All attendees will be muted", "don't let them unmute", "Mute all, let them unmute", "Cancel");
        muteAll.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_ban_unmute_mute_all).performClick();
        for (int i = 0; i < 1000 && !members.getMemberListState().getValue().isMuteAll(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(members.getMemberListState().getValue().isMuteAll());

        // The host removes the guest (the member's sheet: remove from the meeting): the server's
        // meeting and the host's list keep the host only.
        MeetingMemberClickDialog sheet = new MeetingMemberClickDialog(list.get(), members, guestItem);
        sheet.show(list.get().getSupportFragmentManager(), "member");
        SignedInUser.idle(1000);
        sheet.getView().findViewById(com.qualatec.rtc.meetingkit.R.id.more_alert_remove_from_meeting).performClick();
        for (int i = 0; i < 1000 && (server.meetings.members(number).size() > 1
                || members.getMemberListState().getValue().getItems().size() > 1); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(List.of(host), server.meetings.members(number));
        assertEquals(1, members.getMemberListState().getValue().getItems().size());

        // The host turns its own microphone on (the meeting screen's bar; it starts muted): the
        // stream it publishes in the room is on for the others.
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, screen).setup().get();
        assertEquals(false, server.meetings.micOn(number, host));
        SignedInUser.idle(1000);
        assertMeetingScreenReads(meeting, number, "/tmp/s1_meeting_host");
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.mic_control_button).performClick();
        for (int i = 0; i < 1000 && !server.meetings.micOn(number, host); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(true, server.meetings.micOn(number, host));

        // The host's camera is on (from the start page): a finger on the title bar's Flip turns it to the other camera.
        cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream camera = cn.rongcloud.rtc.api.RCRTCEngine.getInstance().getDefaultVideoStream();
        assertTrue("the camera is on", camera.isCapturing());
        boolean front = camera.isFrontCamera();
        SignedInUser.idle(400); // ClickThrottle
        PhoneScreen.tap(meeting, meeting.findViewById(R.id.meeting_switch_camera_button));
        SignedInUser.idle(400);
        assertEquals("Flip turns to the other camera", !front, camera.isFrontCamera());

        // The host ends the meeting for all: the meeting screen's end button opens the quit sheet
        // (leave, end, cancel), its end row ends the server's meeting and the host's session leaves it.
        SignedInUser.idle(400); // the button takes no tap within a moment of the last (ClickThrottle)
        PhoneScreen.tap(meeting, meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_end_button));
        SignedInUser.idle(500);
        MeetingQuitDialog quit = null;
        for (androidx.fragment.app.Fragment f : meeting.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetingQuitDialog) quit = (MeetingQuitDialog) f;
        }
        assertNotNull("the end button opens the quit sheet", quit);
        drawSheet(quit.getDialog().getWindow().getDecorView(), "/tmp/meeting_quit_sheet.png", "Leave", "End", "Cancel");
        ((android.view.View) ScheduledMeetingTest.findView(quit.getView(), "End").getParent()).performClick();
        for (int i = 0; i < 1000 && server.meetings.hostedBy(host) != null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(null, server.meetings.hostedBy(host));
        for (int i = 0; i < 1000 && session.getMeetingState() instanceof MeetingState.Connected; i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        // The host's meeting screen closes.
        for (int i = 0; i < 1000 && !meeting.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the meeting screen closes", meeting.isFinishing());

        // The finished meeting is listed in the meeting tab's history; its item opens its details, which name it.
        com.qualatec.ultrameeting.main.ScheduleMeetingMainActivity tab = Robolectric.buildActivity(
                com.qualatec.ultrameeting.main.ScheduleMeetingMainActivity.class).setup().get();
        android.view.View listed = null;
        for (int i = 0; i < 500 && listed == null; i++) {
            SignedInUser.idle(20);
            listed = ScheduledMeetingTest.findView(tab.getWindow().getDecorView(), title);
        }
        PhoneScreen.draw(tab, new java.io.File("/tmp/meeting_history.png"));
        assertNotNull("the history lists the meeting: " + title, listed);
        while (!listed.isClickable()) {
            listed = (android.view.View) listed.getParent();
        }
        listed.performClick();
        Intent details = null;
        for (int i = 0; i < 100 && details == null; i++) {
            SignedInUser.idle(20);
            details = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the item opens its details", details);
        android.app.Activity detail = Robolectric.buildActivity(com.qualatec.ultrameeting.detail.MeetingDetailActivity.class, details)
                .setup().get();
        for (int i = 0; i < 500 && ScheduledMeetingTest.findView(detail.getWindow().getDecorView(), number) == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(detail, new java.io.File("/tmp/meeting_history_detail.png"));
        assertNotNull("the details name the meeting", ScheduledMeetingTest.findView(detail.getWindow().getDecorView(), title));
        assertNotNull("the details show its number", ScheduledMeetingTest.findView(detail.getWindow().getDecorView(), number));
        // A page: back in its title bar, no join for a finished meeting; its attendees' row lists both members.
        PhoneScreen.assertOnScreen(detail, detail.findViewById(com.qualatec.ultrameeting.R.id.iv_back));
        PhoneScreen.assertNoIdWords(detail);
        assertTrue("a finished meeting offers no join", !detail.findViewById(com.qualatec.ultrameeting.R.id.join_meeting).isShown());
        android.view.View attended = ScheduledMeetingTest.findView(detail.getWindow().getDecorView(),
                detail.getString(com.qualatec.ultrameeting.R.string.bm_clmt_meeting_success_member));
        PhoneScreen.assertOnScreen(detail, attended);
        SignedInUser.idle(400); // ClickThrottle
        ((android.view.View) attended.getParent()).performClick();
        android.app.Activity attendees = Robolectric.buildActivity(com.qualatec.ultrameeting.detail.members.MeetingMemberActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        for (String name : new String[] {"Host", "Guest"}) { // each a row: its avatar beside its name
            android.view.View row = (android.view.View) ScheduledMeetingTest.findView(attendees.findViewById(com.qualatec.ultrameeting.R.id.rv_member_List), name).getParent();
            android.widget.ImageView avatar = row.findViewById(com.qualatec.ultrameeting.R.id.iv_avatar);
            for (int i = 0; i < 200 && avatar.getDrawable() == null; i++) {
                SignedInUser.idle(20);
            }
            PhoneScreen.assertOnScreen(attendees, row);
            PhoneScreen.assertOnScreen(attendees, avatar);
        }
        PhoneScreen.draw(attendees, new java.io.File("/tmp/meeting_history_members.png"));
    }
    /**
     * The meeting screen at phone size: its title bar, video pager and bottom bar lie within the screen
     * with their words; a tap on the title shows the meeting's info panel with its number and title.
     */
    static void assertMeetingScreenReads(android.app.Activity meeting, String number, String png) throws Exception {
        PhoneScreen.draw(meeting, new java.io.File(png + ".png"));
        PhoneScreen.assertNoIdWords(meeting);
        for (int id : new int[] {R.id.meeting_top_title, R.id.meeting_end_button, R.id.meeting_view_pager,
                R.id.mic_control_button, R.id.camera_control_button, R.id.meeting_participants_button, R.id.meeting_chat_button}) {
            PhoneScreen.assertOnScreen(meeting, meeting.findViewById(id));
        }
        // The video pager's page: a member's tile with its name bar.
        PhoneScreen.assertOnScreen(meeting, meeting.findViewById(R.id.meeting_list_name));
        assertTrue(((android.widget.TextView) meeting.findViewById(R.id.meeting_list_name)).getText().length() > 0);
        // The meeting's running time at the top runs.
        android.widget.TextView time = meeting.findViewById(R.id.meeting_top_time);
        String was = time.getText().toString();
        for (int i = 0; i < 150 && was.contentEquals(time.getText()); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(was + " -> " + time.getText(), time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d") && !was.contentEquals(time.getText()));
        PhoneScreen.assertOnScreen(meeting, time);
        String mic = ((android.widget.TextView) meeting.findViewById(R.id.mic_control_button)).getText().toString();
        assertTrue(mic, mic.equals(meeting.getString(R.string.meeting_unmute)) || mic.equals(meeting.getString(R.string.meeting_mute)));
        SignedInUser.idle(400); // the title takes no tap within a moment of the last (ClickThrottle)
        PhoneScreen.tap(meeting, meeting.findViewById(R.id.meeting_top_title));
        SignedInUser.idle(300);
        PhoneScreen.draw(meeting, new java.io.File(png + "-info.png"));
        PhoneScreen.assertOnScreen(meeting, meeting.findViewById(R.id.meeting_id_info));
        PhoneScreen.assertOnScreen(meeting, meeting.findViewById(R.id.meeting_title_info));
        assertEquals(number, ((android.widget.TextView) meeting.findViewById(R.id.meeting_id_info)).getText().toString().replace(" ", ""));
        assertTrue(((android.widget.TextView) meeting.findViewById(R.id.meeting_title_info)).getText().length() > 0);
        SignedInUser.idle(400);
        meeting.findViewById(R.id.bottom_label_line).performClick();
        SignedInUser.idle(400);
    }

    /** Draws a sheet's window at phone size into png; each of the words shows on a row of its own. */
    static void drawSheet(android.view.View sheet, String png, String... words) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        sheet.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        int lastTop = -1;
        for (String word : words) {
            android.view.View row = ScheduledMeetingTest.findView(sheet, word);
            assertNotNull("the sheet shows " + word, row);
            assertTrue(word + " is shown", row.isShown() && row.getHeight() > 0);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue(word + " stands under the row before it", at[1] > lastTop);
            lastTop = at[1];
        }
    }
}
