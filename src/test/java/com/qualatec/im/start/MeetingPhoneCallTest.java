package com.qualatec.im.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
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

import sharestate.ShareStateManager;

/**
 * A phone call during a meeting: the system's phone-state broadcast reaches the meeting kit's
 * MeetingTelephonyReceiver (declared in the manifest), which marks the call (ringing, then idle).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class})
public class MeetingPhoneCallTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRingingPhoneDuringAMeetingIsMarkedAsACall() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550181", "Host", "secret123");
        String host = server.contacts.uidOf("1", "2015550181");
        server.contacts.addOrganisation("Acme", host);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "1", "2015550181");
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
        SignedInUser.idle(1000);
        RTCProvider.INSTANCE.startMeeting(main.get(), new StartMeetingParam.Builder()
                .isQuickStart(true).entryType("MEETS_DETAIL").build());
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        }
        main.pause().stop().destroy();
        ActivityController<StartMeetingViewActivity> start = Robolectric.buildActivity(StartMeetingViewActivity.class, opened).setup();
        SignedInUser.idle(1000);
        start.get().findViewById(com.qualatec.rtc.meetingkit.R.id.start_button).performClick();
        String number = null;
        for (int i = 0; i < 1000 && number == null; i++) {
            SignedInUser.idle(20);
            number = server.meetings.hostedBy(host);
        }
        assertNotNull("the meeting runs", number);

        assertFalse(ShareStateManager.INSTANCE.isOnCall());
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue("a ringing phone is a call", ShareStateManager.INSTANCE.isOnCall());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse("hanging up ends it", ShareStateManager.INSTANCE.isOnCall());
    }

    private static void phoneState(String state) throws InterruptedException {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        SignedInUser.idle(100);
    }
}
