package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import app.meeting.members.MemberItem;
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
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity;
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;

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

/**
 * The signed-in user joins another user's meeting by its number (RTCProvider.joinMeeting: the start
 * screen's join): the session is connected with the other user as host, the member list shows both;
 * the user leaves it (the meeting goes on); the user joins again and the host removes the user from
 * the meeting, which ends it for the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class})
public class MeetingJoinTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserJoinsByNumberLeavesJoinsAgainAndIsRemovedByTheHost() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Host", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
        server.contacts.addOrganisation("Acme", member);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550184");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 250 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 250 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        String number = server.meetings.host(host, "Weekly");

        MeetingSessionBasicInfo session = join(main, number);
        assertEquals(List.of(host, member), server.meetings.members(number));
        assertEquals(number, session.getMeetingNumber());
        assertEquals(host, session.getHostUid());
        MeetingMemberModel members = Robolectric.buildActivity(MeetingMemberActivity.class).setup().get().getViewModel();
        for (int i = 0; i < 250 && members.getMemberListState().getValue().getItems().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        List<MemberItem<RCRTCVideoView>> items = members.getMemberListState().getValue().getItems();
        assertEquals(2, items.size());
        assertEquals(false, members.getMemberListState().getValue().isHost());

        // The user leaves (the quit dialog's leave): the meeting goes on without the user.
        Intent screen = null;
        for (int i = 0; i < 250 && screen == null; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && QuataLiaActivity.class.getName().equals(next.getComponent().getClassName())) screen = next;
        }
        assertNotNull("the meeting screen opens", screen);
        Robolectric.buildActivity(QuataLiaActivity.class, screen).setup().get().getPoolModel().leaveMeeting("UserClickButton");
        for (int i = 0; i < 250 && (session.getMeetingState() instanceof MeetingState.Connected || server.meetings.members(number).size() > 1); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        assertEquals(List.of(host), server.meetings.members(number));

        // The user joins again and the host removes the user: the user's session leaves the meeting.
        session = join(Robolectric.buildActivity(MainActivity.class).setup(), number);
        assertEquals(List.of(host, member), server.meetings.members(number));
        server.meetings.remove(host, number, member);
        for (int i = 0; i < 250 && session.getMeetingState() instanceof MeetingState.Connected; i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue(String.valueOf(session.getMeetingState()), !(session.getMeetingState() instanceof MeetingState.Connected));
        assertEquals(List.of(host), server.meetings.members(number));
    }

    /** Joins meeting number as the meeting tab's join does (RTCProvider.joinMeeting, the join screen's button); the connected session. */
    private MeetingSessionBasicInfo join(ActivityController<MainActivity> main, String number) throws Exception {
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        assertNotNull("the join screen opens", opened);
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> join = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        join.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button).performClick();
        MeetingSessionBasicInfo session = null;
        for (int i = 0; i < 250 && (session == null || !(session.getMeetingState() instanceof MeetingState.Connected)); i++) {
            SignedInUser.idle(20);
            session = MeetingManager2.INSTANCE.getServiceFactory().getSession().observeState().getValue();
        }
        assertTrue("the meeting is connected", session.getMeetingState() instanceof MeetingState.Connected);
        return session;
    }
}
