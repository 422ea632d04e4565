package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.model.beans.CallUserInfo;
import io.rongcloud.beemcall.main.view.CallActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A VoIP call that rings while the user is on a phone call: the app's own call screen takes it
 * instead of the system's telecom (PlatformChecks), the answered call marks the user on the phone
 * (CallListener.onRoomJoin) and tells the caller's side (the server's forward), a caller's phone
 * call shows in the user's call, and the phone call's end (TelephonyReceiver, idle) clears the mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class CallDuringPhoneCallTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCallRingingDuringAPhoneCallOpensTheAppsScreenAndMarksTheUserOnThePhone() throws Exception {
        server.addUser("1", "2015550133", "Callee", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550133");
        LoginServiceProvider.getInstance().onLogin(true);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);

        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        JSONObject start = new JSONObject(calls.request("bob", "bob", "startSingleCall",
                new JSONObject().put("toUserId", user.getUserId()).put("mediaType", 1).put("clientCallId", "c1").toString()));
        String callId = start.getJSONObject("data").getString("callId");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.incomingState);

        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            SignedInUser.idle(20);
            opened = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CallActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue("the call went to the system's telecom",
                Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).getAllIncomingCalls().isEmpty());
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        SignedInUser.idle(200);
        screen.get().findViewById(R.id.single_call_ringing_view).findViewById(R.id.tv_incoming_answer).performClick();
        awaitState(engine, engine.connectedState);
        String self = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallId();
        awaitOnThePhone(self, true);
        // The answer told the server so (CarrierPhoneReporter), which forwards it to bob's app; bob's
        // own report of a phone call reaches the user's call the same way.
        JSONObject status = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString())).getJSONObject("data");
        assertEquals(status.toString(), 301, status.getJSONArray("callSessionUsers").getJSONObject(1).getInt("sysStatus"));
        calls.request("bob", callId, "sysStatusUp",
                new JSONObject().put("callId", callId).put("sysStatus", 301).put("forward", 1).toString());
        awaitOnThePhone("bob", true);

        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        awaitOnThePhone(self, false);

        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
    }

    private static void awaitOnThePhone(String userId, boolean onThePhone) throws InterruptedException {
        boolean seen = !onThePhone;
        for (int i = 0; i < 100 && seen != onThePhone; i++) {
            SignedInUser.idle(20);
            for (CallUserInfo member : CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2().getMemberList().getValue()) {
                if (member.getUserId().equals(userId)) {
                    seen = member.getDeviceInfo().getOnThePhone();
                }
            }
        }
        assertEquals(onThePhone, seen);
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
