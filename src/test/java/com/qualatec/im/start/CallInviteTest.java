package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;

import androidx.recyclerview.widget.RecyclerView;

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
import io.rongcloud.beemcall.main.model.beans.CallInfo;
import io.rongcloud.beemcall.main.model.beans.CallUserInfo;
import io.rongcloud.beemcall.main.view.BottomSheetCallMemberAdapter;
import io.rongcloud.beemcall.main.view.CallActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * bob calls the signed-in user one-to-one and the user answers on the call screen; bob invites
 * carol from his call (his client's inviteCall): carol is rung, and the user's call becomes a
 * group call with carol among its members (the invite reaches the engine as receivedInviteCall),
 * and the call screen's member list shows her.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class CallInviteTest {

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
    public void aThirdUserInvitedByTheCallerMakesTheCalleesCallAGroupCall() throws Exception {
        server.addUser("1", "2015550133", "Callee", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550133");
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        JSONObject start = new JSONObject(calls.request("bob", "bob", "startSingleCall",
                new JSONObject().put("toUserId", user.getUserId()).put("mediaType", 0).put("clientCallId", "c1").toString()));
        String callId = start.getJSONObject("data").getString("callId");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.incomingState);

        // The ringing call is let in by the system's telecom; the user answers on the call screen.
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        // Answering needs the microphone, which the user lets the app use.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        SignedInUser.idle(200);
        screen.get().findViewById(R.id.tv_incoming_answer).performClick();
        awaitState(engine, engine.connectedState);
        CallInfo call = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2();
        assertTrue(call.isSingle());

        // bob invites carol; carol's client is rung.
        Map<String, String> carolsSignals = new HashMap<>();
        calls.listen("carol", carolsSignals::putAll);
        JSONObject invite = new JSONObject(calls.request("bob", callId, "inviteCall", new JSONObject().put("callId", callId)
                .put("toUsers", new JSONArray().put(new JSONObject().put("userId", "carol"))).toString()));
        assertEquals(invite.toString(), 0, invite.getInt("code"));
        assertTrue(carolsSignals.toString(), carolsSignals.containsKey("pubInviteCall"));
        boolean carolIn = false;
        boolean carolShown = false;
        RecyclerView shown = screen.get().findViewById(R.id.rv_call_member_list);
        for (int i = 0; i < 200 && !(carolIn && carolShown); i++) {
            SignedInUser.idle(20);
            for (CallUserInfo member : call.getMemberList().getValue()) {
                carolIn |= member.getUserId().equals("carol");
            }
            for (CallUserInfo member : ((BottomSheetCallMemberAdapter) shown.getAdapter()).getList()) {
                carolShown |= member.getUserId().equals("carol");
            }
        }
        assertTrue("carol is not among the call's members", carolIn);
        assertTrue("the call screen's member list lacks carol", carolShown);
        assertFalse("the call stayed one-to-one", call.isSingle());

        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
