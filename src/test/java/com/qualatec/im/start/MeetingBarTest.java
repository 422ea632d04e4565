package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.qualatec.rtc.meetingkit.pool.video.impl.floatwin.MeetingFloatingMainView;
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState;
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.ScreenShareService;
import com.qualatec.rtc.meeting.domain.common.bean.SharingType;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The meeting screen's bottom bar (QuataLiaHeaderController): its participants button opens the
 * member list (MeetingMemberActivity); its share button (BottomShareSection) asks for screen capture,
 * shares the screen once allowed (the other member is told) and stops sharing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class})
public class MeetingBarTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBarsParticipantsButtonOpensTheMemberListAndItsShareButtonSharesTheScreen() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550191", "Host", "secret123");
        server.addUser("1", "2015550192", "Guest", "secret456");
        String host = server.contacts.uidOf("1", "2015550191");
        String guest = server.contacts.uidOf("1", "2015550192");
        server.contacts.addOrganisation("Acme", host);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550191");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        // A phone with picture-in-picture (PipSupportRule enables the minimise button only then).
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.startMeeting(main.get(), new StartMeetingParam.Builder()
                .isQuickStart(true).entryType("MEETS_DETAIL").build());
        Intent opened = null;
        for (int i = 0; i < 1000 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> start = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        start.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button).performClick();
        Intent screen = startedActivity(QuataLiaActivity.class);
        assertNotNull("the meeting screen opens", screen);
        QuataLiaActivity meeting = Robolectric.buildActivity(QuataLiaActivity.class, screen).setup().get();
        String number = server.meetings.hostedBy(host);
        assertEquals(true, server.meetings.join(guest, number));

        // The bar's participants button opens the member list.
        SignedInUser.idle(1000); // no second tap within a moment (ClickThrottle)
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_participants_button).performClick();
        assertNotNull("the member list opens", startedActivity(MeetingMemberActivity.class));

        // Its share button asks for screen capture (MediaProjection), whose result the screen hands
        // to the bar's share section.
        SignedInUser.idle(1000);
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.screen_share_control_button).performClick();
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(meeting).getNextStartedActivityForResult();
        assertNotNull("the capture permission is asked", capture);
        assertEquals(10000, capture.requestCode);

        // The user allows it: the system hands back its projection token, the share runs in its
        // foreground service (ScreenShareService, bound), the screen is shared and the guest is told.
        Binder token = new Binder();
        token.attachInterface(new IMediaProjection.Default(), "android.media.projection.IMediaProjection");
        Bundle granted = new Bundle();
        granted.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(meeting, ScreenShareService.class), Robolectric.setupService(ScreenShareService.class).onBind(null));
        Shadows.shadowOf(meeting).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(granted));
        for (int i = 0; i < 1000 && (server.meetings.sharer(number) == null
                || meeting.getPoolModel().getUiScreenShareState().getValue().getSharingType() != SharingType.LOCAL_SCREEN); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(host, server.meetings.sharer(number));
        assertEquals(SharingType.LOCAL_SCREEN, meeting.getPoolModel().getUiScreenShareState().getValue().getSharingType());

        // The share button again stops it: the guest is told.
        SignedInUser.idle(1000);
        meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.screen_share_control_button).performClick();
        for (int i = 0; i < 1000 && (server.meetings.sharer(number) != null
                || meeting.getPoolModel().getUiScreenShareState().getValue().getSharingType() != SharingType.NONE); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(null, server.meetings.sharer(number));
        assertEquals(SharingType.NONE, meeting.getPoolModel().getUiScreenShareState().getValue().getSharingType());

        // The top bar's minimise button (overlay allowed, as OverlayPermissionChecker asks Settings) leaves the
        // screen for the main one and shows the meeting's small window; the meeting goes on.
        ShadowSettings.setCanDrawOverlays(true);
        SignedInUser.idle(1000);
        View minimise = meeting.findViewById(com.qualatec.rtc.meetingkit.R.id.meeting_pip_buttom);
        assertTrue("the minimise button is enabled", minimise.isEnabled());
        minimise.performClick();
        assertNotNull("the main screen opens", startedActivity(MainActivity.class));
        ShadowWindowManagerImpl windows = Shadow.extract(meeting.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        boolean small = false;
        for (int i = 0; i < 1000 && !small; i++) {
            SignedInUser.idle(20);
            for (View v : windows.getViews()) small |= v instanceof MeetingFloatingMainView;
        }
        assertTrue("the small window is shown", small);
        assertTrue(meeting.getPoolModel().getUiMeetingState().getValue() instanceof MeetingState.Connected);
    }

    private static Intent startedActivity(Class<?> screen) throws Exception {
        for (int i = 0; i < 1000; i++) {
            SignedInUser.idle(20);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }
}
