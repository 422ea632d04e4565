package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomActivity;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.start.BeemStartMeetingActivity;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;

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
 * The signed-in user joins another user's meeting by its nine-digit number (RTCProvider.joinMeeting:
 * SealMeeting's start screen, its join button): the meeting screen shows the host; a third user joins
 * and appears there and in the member manager; the chat button opens the meeting's chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SealMeetingJoinTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The next test's clock starts anew, before this test's last tap (ClickThrottle keeps it).
        app.util5.ClickThrottle.lastClickTime = 0;
    }

    @Test
    public void aUserJoinsByNumberAndSeesTheMembersJoin() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Host", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        server.addUser("1", "2015550185", "Third", "secret789");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
        String third = server.contacts.uidOf("1", "2015550185");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550184");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String number = server.sealMeetings.host(host, "Weekly");
        assertEquals(9, number.length());

        SignedInUser.idle(500);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        Intent startScreen = next(BeemStartMeetingActivity.class);
        BeemStartMeetingActivity start = Robolectric.buildActivity(BeemStartMeetingActivity.class, startScreen).setup().get();
        SignedInUser.idle(500);
        PhoneScreen.draw(start, new java.io.File("/tmp/s1_seal_start.png"));
        PhoneScreen.assertNoIdWords(start);
        PhoneScreen.assertOnScreen(start, start.findViewById(R.id.meeting_title_for_set));
        PhoneScreen.assertOnScreen(start, start.findViewById(R.id.start_button));
        assertTrue("the start button has words", ((TextView) start.findViewById(R.id.start_button)).getText().length() > 0);
        start.findViewById(R.id.start_button).performClick();
        Intent meetingScreen = next(BeemMeetingActivity.class);
        BeemMeetingActivity meeting = Robolectric.buildActivity(BeemMeetingActivity.class, meetingScreen).setup().get();
        for (int i = 0; i < 1000 && !shows(meeting.getWindow().getDecorView(), "Host"); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the host shows", shows(meeting.getWindow().getDecorView(), "Host"));
        assertEquals(List.of(host, member), server.sealMeetings.members(number));

        server.meetings.join(third, number);
        for (int i = 0; i < 1000 && MeetingController.getInstance().getMeetingUserIndexList().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(List.of(host, third), MeetingController.getInstance().getMeetingUserIndexList());
        PhoneScreen.draw(meeting, new java.io.File("/tmp/s1_seal_meeting.png"));
        PhoneScreen.assertNoIdWords(meeting);
        for (int id : new int[] {R.id.meeting_top_title, R.id.meeting_screen_list, R.id.mic_control_button,
                R.id.meeting_participants_button, R.id.meeting_chat_button, R.id.meeting_list_name}) {
            PhoneScreen.assertOnScreen(meeting, meeting.findViewById(id));
        }
        // Shrink (the small window) lies beside the centred title, not over it.
        View title = meeting.findViewById(R.id.meeting_top_title);
        View shrink = meeting.findViewById(R.id.meeting_pip_buttom);
        PhoneScreen.assertOnScreen(meeting, shrink);
        int[] t = new int[2], s = new int[2];
        title.getLocationInWindow(t);
        shrink.getLocationInWindow(s);
        assertFalse("Shrink at " + s[0] + " overlaps the title at " + t[0] + " (" + title.getWidth() + " px wide)",
                android.graphics.Rect.intersects(new android.graphics.Rect(t[0], t[1], t[0] + title.getWidth(), t[1] + title.getHeight()),
                        new android.graphics.Rect(s[0], s[1], s[0] + shrink.getWidth(), s[1] + shrink.getHeight())));
        // Flip (the camera switch in the bottom bar) takes a finger.
        SignedInUser.idle(200);
        PhoneScreen.tap(meeting, meeting.findViewById(R.id.meeting_switch_camera_button));
        SignedInUser.idle(200);

        meeting.findViewById(R.id.meeting_participants_button).performClick();
        BeemMemberManagerActivity members = Robolectric.buildActivity(BeemMemberManagerActivity.class,
                Shadows.shadowOf(meeting).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.manager_xRecyclerView);
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("the user, the host and the third member", 3, list.getAdapter().getItemCount());
        assertTrue("the count shows 3", shows(members.getWindow().getDecorView(), "3"));

        meeting.findViewById(R.id.meeting_chat_button).performClick();
        Intent chat = Shadows.shadowOf(meeting).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
    }

    /**
     * The camera by finger (the RTC stand-in's camera starts, stops and switches): the start page opens with it
     * on and reads "Stop video"; its camera button turns it off ("Start video") and on again, and its Flip turns
     * it to the other camera; in the meeting, Flip turns it back and the camera button turns it off, which hides
     * Flip.
     */
    @Test
    public void theCameraTurnsOffAndOnAndFlipsByFinger() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550186", "Host", "secret123");
        server.addUser("1", "2015550187", "Member", "secret456");
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550187");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 1000 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        // A phone with a camera and a microphone.
        for (String feature : new String[] {PackageManager.FEATURE_CAMERA_ANY, PackageManager.FEATURE_MICROPHONE}) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(feature, true);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String number = server.sealMeetings.host(server.contacts.uidOf("1", "2015550186"), "Weekly");
        SignedInUser.idle(500);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        BeemStartMeetingActivity start = Robolectric.buildActivity(BeemStartMeetingActivity.class,
                next(BeemStartMeetingActivity.class)).setup().get();
        RCRTCCameraOutputStream camera = RCRTCEngine.getInstance().getDefaultVideoStream();
        for (int i = 0; i < 100 && !camera.isCapturing(); i++) {
            SignedInUser.idle(20);
        }
        // The words under the camera button.
        TextView words = (TextView) ((ViewGroup) start.findViewById(R.id.iv_camera).getParent()).getChildAt(1);
        assertTrue("the camera starts", camera.isCapturing());
        assertEquals(start.getString(R.string.meeting_stop_video), words.getText().toString());
        for (boolean on : new boolean[] {false, true}) {
            PhoneScreen.tap(start, start.findViewById(R.id.iv_camera));
            SignedInUser.idle(200);
            assertEquals(on, camera.isCapturing());
            assertEquals(start.getString(on ? R.string.meeting_stop_video : R.string.meeting_start_video), words.getText().toString());
        }
        boolean front = camera.isFrontCamera();
        PhoneScreen.tap(start, start.findViewById(R.id.iv_turn_camera));
        SignedInUser.idle(200);
        assertEquals("Flip turns to the other camera", !front, camera.isFrontCamera());

        PhoneScreen.tap(start, start.findViewById(R.id.start_button));
        BeemMeetingActivity meeting = Robolectric.buildActivity(BeemMeetingActivity.class, next(BeemMeetingActivity.class)).setup().get();
        View flip = meeting.findViewById(R.id.meeting_switch_camera_button);
        TextView button = meeting.findViewById(R.id.camera_control_button);
        for (int i = 0; i < 100 && !flip.isShown(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(camera.isCapturing());
        assertEquals(meeting.getString(R.string.meeting_stop_video), button.getText().toString());
        PhoneScreen.tap(meeting, flip);
        SignedInUser.idle(400);
        assertEquals("Flip turns back", front, camera.isFrontCamera());
        PhoneScreen.tap(meeting, button);
        SignedInUser.idle(400);
        assertFalse(camera.isCapturing());
        assertEquals(meeting.getString(R.string.meeting_start_video), button.getText().toString());
        assertFalse("Flip hides with the camera off", flip.isShown());
    }

    /** The next screen the program opens, of the given class. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            SignedInUser.idle(20);
        }
        throw new AssertionError(screen.getSimpleName() + " does not open");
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
}
