package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.call.service.ScreenCastService;
import cn.rongcloud.sealmeeting.ui.activity.start.BeemStartMeetingActivity;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * In a SealMeeting, the user taps the meeting screen's share button and grants the screen capture:
 * ScreenCastService is bound and shows its foreground notification, and the share is opened on the
 * server (the other member hears it start). No media can be published here, so the code stops the
 * share again: the other member hears it stop and the meeting screen unbinds the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class})
public class ScreenCastTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharingTheScreenStartsTheServiceAndTheFailedPublishStopsIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550183", "Host", "secret123");
        server.addUser("1", "2015550184", "Member", "secret456");
        String host = server.contacts.uidOf("1", "2015550183");
        String member = server.contacts.uidOf("1", "2015550184");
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

        // Joined from RTCProvider.joinMeeting (SealMeeting's start screen, its join button).
        SignedInUser.idle(500);
        RTCProvider.INSTANCE.joinMeeting(main.get(), new JoinMeetingParam.Builder().meetingNum(number).build());
        BeemStartMeetingActivity start = Robolectric.buildActivity(BeemStartMeetingActivity.class, next(BeemStartMeetingActivity.class)).setup().get();
        SignedInUser.idle(500);
        start.findViewById(R.id.start_button).performClick();
        BeemMeetingActivity meeting = Robolectric.buildActivity(BeemMeetingActivity.class, next(BeemMeetingActivity.class)).setup().get();
        SignedInUser.idle(500);

        // The host's client hears the share's notices (RCMT:MeetingNtfy: 1 started, 2 stopped).
        List<Integer> heard = new CopyOnWriteArrayList<>();
        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        im.connect(im.issueToken(host), new ImService.Receiver() {
            @Override
            public void onReceived(ImService.Entry entry, int left, boolean offline) {
                if ("RCMT:MeetingNtfy".equals(entry.objectName)) {
                    heard.add(new JsonParser().parse(new String(entry.content, StandardCharsets.UTF_8)).getAsJsonObject().get("action").getAsInt());
                }
            }

            @Override
            public void onRecalled(ImService.Entry entry) {
            }

            @Override
            public void onReadReceipt(int conversationType, String targetId, String channelId, long lastMessageSendTime) {
            }
        });
        meeting.findViewById(R.id.screen_share_control_button).performClick();
        ShadowActivity.IntentForResult capture = Shadows.shadowOf(meeting).getNextStartedActivityForResult();
        assertNotNull("the screen capture is asked for", capture);
        // Robolectric makes no bound service itself: the one the meeting screen binds is made here.
        Intent service = new Intent(meeting, ScreenCastService.class);
        ServiceController<ScreenCastService> cast = Robolectric.buildService(ScreenCastService.class, service).create();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(meeting, ScreenCastService.class), cast.get().onBind(service));
        Shadows.shadowOf(meeting).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertNotNull("in the foreground", Shadows.shadowOf(cast.get()).getLastForegroundNotification());

        for (int i = 0; i < 1000 && (heard.size() < 2
                || Shadows.shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("started, then stopped", List.of(1, 2), heard);
        assertNull(server.sealMeetings.sharer(number));
        assertTrue("the meeting screen unbinds the service",
                !Shadows.shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty());
        cast.unbind().destroy();
        assertTrue(Shadows.shadowOf(cast.get()).isForegroundStopped());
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
}
