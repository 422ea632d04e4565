package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A one-to-one call to the signed-in user, signalled over the in-process IM service's call service:
 * a second user (bob, whose client is played by his signals to the service) calls, the signed-in
 * user's call engine rings (incoming state), and bob hangs up before the answer, which cancels the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class IncomingCallTest {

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
    public void aCallCancelledBeforeTheAnswerRingsAndEnds() throws Exception {
        server.addUser("1", "2015550131", "Callee", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550131");
        LoginServiceProvider.getInstance().onLogin(true);
        ImService im = ImService.start(System.getProperty("im.server", "localhost"));
        // The signed-in user's IM connection, as the app makes it with its IM token.
        RongIMClient.connect(im.issueToken(user.getUserId()), null);

        CallSignalService calls = CallSignalService.of(im);
        JSONObject start = new JSONObject(calls.request("bob", "bob", "startSingleCall",
                new JSONObject().put("toUserId", user.getUserId()).put("mediaType", 1).put("clientCallId", "c1").toString()));
        assertEquals(start.toString(), 0, start.getInt("code"));
        String callId = start.getJSONObject("data").getString("callId");

        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        for (int i = 0; i < 200 && engine.getCurrentState() != engine.incomingState; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(engine.incomingState, engine.getCurrentState());
        assertNotNull(CallService.getInstance().getLocalUser());
        assertEquals(callId, CallService.getInstance().getLocalUser().getCallId());

        JSONObject hangup = new JSONObject(calls.request("bob", callId, "hangupCall",
                new JSONObject().put("callId", callId).toString()));
        assertEquals(hangup.toString(), 0, hangup.getInt("code"));
        for (int i = 0; i < 200 && engine.getCurrentState() != engine.idleState; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(engine.idleState, engine.getCurrentState());
        assertNull(CallService.getInstance().getLocalUser());
    }
}
