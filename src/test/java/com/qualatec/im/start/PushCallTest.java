package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Connection;
import android.telecom.TelecomManager;
import android.widget.TextView;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.call.intef.ICallService;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.main.view.CallActivity;
import router.RouteNavigator;

import java.io.File;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * A call that reaches the user by push while their IM is offline: the app's push listener hands it to
 * the call module's BeemPushEventListener, which has the call service build the incoming call from the
 * payload (push-incoming state, the system rings it; the pages' call service brings its screen back); once the
 * system lets the call in, the call screen rings under bob's name (/tmp/push-call-ringing.png); the push of the
 * cancelled call ends it and notifies the missed call under bob's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PushCallTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callPushRingsAndCancelPushEndsIt() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        server.addUser("1", "2015550171", "Callee", "secret123");
        server.addUser("1", "2015550172", "Bob", "secret123");
        String bob = "u10001"; // the second user the backend adds
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550171");
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        Application app = RuntimeEnvironment.getApplication();
        RongIMClient.getInstance().disconnect();
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        JSONObject start = new JSONObject(calls.request(bob, bob, "startSingleCall", new JSONObject()
                .put("toUserId", user.getUserId()).put("mediaType", 1).put("clientCallId", "c1").toString()));
        String callId = start.getJSONObject("data").getString("callId");

        JSONObject data = new JSONObject().put("callId", callId).put("inviteUserId", bob)
                .put("inviteUserNickName", "Bob").put("memberCount", 2).put("callType", 0).put("mediaType", 1);
        push(data, bob);
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.pushIncomingState);
        assertEquals(callId, engine.getLocalUser().getCallId());
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(callId, telecom.getOnlyIncomingCall().extras.getString("callId"));

        // The pages' call service (its route) says a call is on and brings the ringing call's screen back.
        ICallService service = RouteNavigator.getInstance().getService(ICallService.class);
        assertTrue(service.isCalling());
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
        }
        service.endCall();
        assertEquals(CallActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The system lets the call in: the app's call screen rings, naming the caller.
        Connection connection = telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), opened.getComponent().getClassName());
        // The system asks the connection to show the ringing call too: its screen opens once.
        connection.onShowIncomingCallUi();
        SignedInUser.idle(200);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        TextView caller = screen.get().findViewById(R.id.single_call_ringing_view).findViewById(R.id.tv_ringing_title);
        for (int i = 0; i < 100 && !"Bob".contentEquals(caller.getText()); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/push-call-ringing.png"));
        assertEquals("Bob", caller.getText().toString());
        PhoneScreen.assertOnScreen(screen.get(), caller);

        push(data.put("sessionStatus", 1003), bob);
        awaitState(engine, engine.idleState);
        ShadowNotificationManager notes = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 100 && notes.getAllNotifications().isEmpty(); i++) {
            SignedInUser.idle(40);
        }
        assertEquals("Bob", notes.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    private static void push(JSONObject data, String sender) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setConversationType(RongPushClient.ConversationType.PRIVATE);
        message.setSenderId(sender);
        message.setObjectName("RC:VCInvite");
        message.setPushData(data.toString());
        RongPushClient.getPushEventListener().preNotificationMessageArrived(
                RuntimeEnvironment.getApplication(), PushType.GOOGLE_FCM, message);
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 500 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(40);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
