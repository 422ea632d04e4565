package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;

import app.call4.CallManagerImpl;
import app.callback2.ConnectionListener;
import app.db.converter.WorkDatabaseManager;
import call.model.CallErrorCode;
import call.model.CallParams;
import call.model.CallParticipant;
import call.model.CallService;
import call.model.CallSession;
import call.model.SecretChatInfo;
import call.model.UserData2;
import app.call3.CallUtils;
import app.callback2.ServerListListener;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import com.qualatec.im.ui.activity.MainActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * One-to-one calls of the signed-in user, signalled over the in-process IM service's call service
 * (a second user, bob, is played by his client's signals to that service) and the RTC stand-in:
 * bob calls and the user's call engine rings (incoming state) and the call page opens; bob's hang-up before the answer
 * cancels it, the user's declines it, an answered call connects both until bob hangs up; the user
 * calls bob, bob answers, the user hangs up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class OneToOneCallTest {

    private static BackendServer server;
    private CallSignalService calls;
    private String userId;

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

    /**
     * One test: the call engine is a process singleton whose thread lives as long as the first
     * test's application (Robolectric ends background loopers after each test).
     */
    @Test
    public void callsRingConnectAndEndAsCancelledDeclinedOrHungUp() throws Exception {
        String callId = ringSignedInUserFromBob("2015550131");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();

        // The app is in front (its main screen), so the ringing call goes to the system's telecom
        // as a self-managed call; once the system lets it in, the app's connection shows the
        // incoming-call screen.
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(callId, telecom.getOnlyIncomingCall().extras.getString("callId"));
        telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("no incoming-call screen", screen);
        assertEquals(CallActivity.class.getName(), screen.getComponent().getClassName());

        // bob hangs up before the answer: the call is cancelled and the engine is idle again.
        JSONObject hangup = new JSONObject(calls.request("bob", callId, "hangupCall",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(hangup.toString(), 0, hangup.getInt("code"));
        awaitState(engine, engine.idleState);
        assertNull(CallService.getInstance().getLocalUser());

        // bob calls again and the user declines (hangs up before answering): the call ends as declined.
        callId = ringBob(calls, userId);
        CallService.getInstance().quitCall(null);
        awaitState(engine, engine.idleState);
        JSONObject declined = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString())).getJSONObject("data");
        assertEquals(declined.toString(), 1000, declined.getInt("callStatus"));
        assertEquals(declined.toString(), 1004, declined.getJSONArray("callSessionUsers").getJSONObject(1).getInt("sessionStatus"));

        // bob calls again; answered as the call screen answers (CallBusinessController.sendAcceptRequest).
        callId = ringBob(calls, userId);
        boolean[] accepted = new boolean[1];
        CallService.getInstance().sendInvite(callId, CallParams.CallParamsBuilder.create().build(),
                new ConnectionListener() {
                    @Override
                    public void onClosed() {
                        accepted[0] = true;
                    }

                    @Override
                    public void onResult(CallErrorCode errorCode) {
                        throw new AssertionError("accept failed: " + errorCode);
                    }
                });
        for (int i = 0; i < 200 && !accepted[0]; i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the answer was not taken", accepted[0]);
        JSONObject status = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(status.toString(), 300, status.getJSONObject("data").getInt("callStatus"));

        hangup = new JSONObject(calls.request("bob", callId, "hangupCall",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(hangup.toString(), 0, hangup.getInt("code"));
        awaitState(engine, engine.idleState);
        assertNull(CallService.getInstance().getLocalUser());

        // The signed-in user calls bob as the call screen starts a one-to-one call
        // (CallBusinessController: joinCall with the first callee); bob answers, the user hangs up.
        CallSession[] started = new CallSession[1];
        CallService.getInstance().joinCall(
                CallParticipant.CallParticipantBuilder.create().setUserId(CallUtils.createCallId()).build(),
                new UserData2("bob", null, ""), CallParams.CallParamsBuilder.create().build(),
                new SecretChatInfo(false, ""), new ServerListListener() {
                    @Override
                    public void onRoomConnected(CallSession session) {
                        started[0] = session;
                    }

                    @Override
                    public void onPingResult(String version, java.util.List<call.model.CallSnapshot> busyUsers) {
                    }

                    @Override
                    public void onResult(CallErrorCode errorCode) {
                        throw new AssertionError("start failed: " + errorCode);
                    }
                });
        for (int i = 0; i < 200 && started[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the call was not started", started[0]);
        callId = started[0].getCallId();
        JSONObject accept = new JSONObject(calls.request("bob", callId, "acceptCall",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(accept.toString(), 0, accept.getInt("code"));
        awaitState(engine, engine.connectedState);
        CallService.getInstance().quitCall(null);
        awaitState(engine, engine.idleState);
        status = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(status.toString(), 1000, status.getJSONObject("data").getInt("callStatus"));
    }

    /** Signs a user in and has bob call them; returns the call's id once their engine rings. */
    private String ringSignedInUserFromBob(String phone) throws Exception {
        server.addUser("1", phone, "Callee", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", phone);
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        ImService im = ImService.start(System.getProperty("im.server", "localhost"));
        calls = CallSignalService.of(im);
        userId = user.getUserId();
        return ringBob(calls, userId);
    }

    /** bob's client starts a one-to-one audio call to userId; returns its id once userId's engine rings. */
    private static String ringBob(CallSignalService calls, String userId) throws Exception {
        JSONObject start = new JSONObject(calls.request("bob", "bob", "startSingleCall",
                new JSONObject().put("toUserId", userId).put("mediaType", 1).put("clientCallId", "c1").toString()));
        assertEquals(start.toString(), 0, start.getInt("code"));
        String callId = start.getJSONObject("data").getString("callId");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.incomingState);
        assertEquals(callId, CallService.getInstance().getLocalUser().getCallId());
        return callId;
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
