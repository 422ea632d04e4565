package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.Connection;
import android.telecom.DisconnectCause;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import cn.rongcloud.rtc.center.RCEngineImpl;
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
import io.rongcloud.beemcall.main.model.LocalDeviceManager;
import io.rongcloud.beemcall.main.model.beans.CallInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The call screen's own controls: bob calls the signed-in user, whose call screen shows the
 * ringing view; its answer button connects the call, whose page shows bob's and the user's tiles,
 * bob's name and the call's running time; a phone call during it marks the user on the
 * phone until it ends; the hang-up button of the call's bottom bar ends the call for both and
 * closes the screen, and the call's system call (the self-managed connection) ends with it.
 * Drawn at phone size, the ringing page shows decline and answer, the call's page its bottom bar
 * (/tmp/call-ringing.png, /tmp/call-connected.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class CallScreenTest {

    private static BackendServer server;
    private static String bob;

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
    public void calleeAnswersTakesAPhoneCallAndHangsUpFromTheCallScreen() throws Exception {
        server.addUser("1", "2015550132", "Callee", "secret123");
        server.addUser("1", "2015550133", "Bob", "secret123");
        bob = server.contacts.uidOf("1", "2015550133");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550132");
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        JSONObject start = new JSONObject(calls.request(bob, bob, "startSingleCall",
                new JSONObject().put("toUserId", user.getUserId()).put("mediaType", 1).put("clientCallId", "c1").toString()));
        String callId = start.getJSONObject("data").getString("callId");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.incomingState);

        // The ringing call goes to the system's telecom as a self-managed call; once it is let in,
        // the app opens the call screen.
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        Connection system = telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), opened.getComponent().getClassName());
        // The user lets the app use the microphone and camera, which answering bob's video call needs.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        SignedInUser.idle(200);
        View ringing = screen.get().findViewById(R.id.single_call_ringing_view);
        assertEquals(View.VISIBLE, ringing.getVisibility());
        // The ringing page names the caller.
        TextView caller = ringing.findViewById(R.id.tv_ringing_title);
        for (int i = 0; i < 100 && !"Bob".contentEquals(caller.getText()); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/call-ringing.png"));
        assertEquals("Bob", caller.getText().toString());
        PhoneScreen.assertOnScreen(screen.get(), caller);
        PhoneScreen.assertOnScreen(screen.get(), ringing.findViewById(R.id.tv_incoming_decline));
        PhoneScreen.assertOnScreen(screen.get(), ringing.findViewById(R.id.tv_incoming_answer));
        PhoneScreen.assertNoIdWords(screen.get());
        PhoneScreen.assertControlsShowWords(screen.get());
        ringing.findViewById(R.id.tv_incoming_answer).performClick();
        awaitState(engine, engine.connectedState);
        assertEquals(300, status(calls, callId));
        for (int i = 0; i < 100 && ringing.getVisibility() != View.GONE; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(View.GONE, ringing.getVisibility());
        // bob's client is in the call's room: his audio reaches the user, and the call's time runs.
        RCEngineImpl.getInstance().remoteUserJoined(callId, bob);
        // The call's page shows bob's tile and the user's own (the small one), bob's name and the
        // call's running time.
        TextView name = screen.get().findViewById(R.id.tv_video_title);
        TextView time = screen.get().findViewById(R.id.tv_video_subtitle);
        for (int i = 0; i < 100 && (tiles(screen.get()) < 2 || !time.getText().toString().matches("00:0[2-9]")); i++) {
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/call-connected.png"));
        assertEquals(2, tiles(screen.get()));
        assertEquals("Bob", name.getText().toString());
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0[2-9]"));
        PhoneScreen.assertOnScreen(screen.get(), name);
        PhoneScreen.assertOnScreen(screen.get(), time);
        PhoneScreen.assertOnScreen(screen.get(), screen.get().findViewById(R.id.ib_mic));
        PhoneScreen.assertOnScreen(screen.get(), screen.get().findViewById(R.id.ib_speaker));
        PhoneScreen.assertOnScreen(screen.get(), screen.get().findViewById(R.id.ib_hand_up));
        PhoneScreen.assertNoIdWords(screen.get());
        // Each control shows its word: which square hangs up reads "Hang up".
        PhoneScreen.assertControlsShowWords(screen.get());
        assertEquals("Hang up", screen.get().findViewById(R.id.ib_hand_up).getContentDescription().toString());

        // The bottom bar's microphone button turns the user's microphone off or on, its speaker
        // button the speaker; both buttons show what they turned.
        LocalDeviceManager devices = CallApi.INSTANCE.getCallBusinessModel().getCallManager();
        View mic = screen.get().findViewById(R.id.ib_mic);
        View speaker = screen.get().findViewById(R.id.ib_speaker);
        boolean micWasOn = devices.isMicEnabled();
        boolean speakerWasOn = devices.isSpeakerOn();
        mic.performClick();
        speaker.performClick();
        for (int i = 0; i < 100 && (mic.isSelected() == micWasOn || speaker.isSelected() == speakerWasOn); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(!micWasOn, devices.isMicEnabled());
        assertEquals(!micWasOn, mic.isSelected());
        assertEquals(!speakerWasOn, devices.isSpeakerOn());
        assertEquals(!speakerWasOn, speaker.isSelected());

        // A phone call rings during the call (TelephonyReceiver): the user is marked on the phone
        // in the call; when the phone goes idle again, no longer.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        awaitOnThePhone(true);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        awaitOnThePhone(false);

        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
        assertEquals(1000, status(calls, callId));
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the call screen stayed open", screen.get().isFinishing());
        // The system's call ends with it (BRConnectionService.destroyConnectionById).
        for (int i = 0; i < 100 && system.getState() != Connection.STATE_DISCONNECTED; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(Connection.STATE_DISCONNECTED, system.getState());
        assertEquals(DisconnectCause.LOCAL, system.getDisconnectCause().getCode());
    }

    /**
     * bob's video call: answered, its page shows bob's name and the running time; the bottom bar's camera
     * button turns the user's camera over (off or on), and back, with no error toast, Flip shown only while it is on; Flip
     * turns it to either side.
     */
    @Test
    public void aVideoCallShowsNameAndTimeAndItsCameraTurnsOffAndOn() throws Exception {
        server.addUser("1", "2015550134", "Viewer", "secret123");
        server.addUser("1", "2015550135", "Bob", "secret123");
        bob = server.contacts.uidOf("1", "2015550135");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550134");
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        JSONObject start = new JSONObject(calls.request(bob, bob, "startSingleCall",
                new JSONObject().put("toUserId", user.getUserId()).put("mediaType", 2).put("clientCallId", "c2").toString()));
        String callId = start.getJSONObject("data").getString("callId");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.incomingState);
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        Connection system = telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        SignedInUser.idle(200);
        screen.get().findViewById(R.id.single_call_ringing_view).findViewById(R.id.tv_incoming_answer).performClick();
        awaitState(engine, engine.connectedState);
        RCEngineImpl.getInstance().remoteUserJoined(callId, bob);
        TextView name = screen.get().findViewById(R.id.tv_video_title);
        TextView time = screen.get().findViewById(R.id.tv_video_subtitle);
        for (int i = 0; i < 100 && !time.getText().toString().matches("00:0[2-9]"); i++) {
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/video-call-connected.png"));
        assertEquals("Bob", name.getText().toString());
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0[2-9]"));
        PhoneScreen.assertOnScreen(screen.get(), name);
        PhoneScreen.assertOnScreen(screen.get(), time);
        View flip = screen.get().findViewById(R.id.ib_turn_camera);
        PhoneScreen.assertOnScreen(screen.get(), flip);

        LocalDeviceManager devices = CallApi.INSTANCE.getCallBusinessModel().getCallManager();
        View camera = screen.get().findViewById(R.id.ib_camera);
        boolean was = devices.isCameraOpen();
        cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream lens = cn.rongcloud.rtc.api.RCRTCEngine.getInstance().getDefaultVideoStream();
        int toasts = ShadowToast.shownToastCount();
        for (boolean on : new boolean[] {!was, was}) {
            SignedInUser.idle(500);
            PhoneScreen.tap(screen.get(), camera);
            for (int i = 0; i < 100 && devices.isCameraOpen() != on; i++) {
                SignedInUser.idle(20);
            }
            assertEquals(on, devices.isCameraOpen());
            assertEquals("Flip shows while the camera is on", on, flip.isShown());
            SignedInUser.idle(200);
            assertEquals("no error toast", toasts, ShadowToast.shownToastCount());
            assertEquals("the camera runs only while on", on, lens.isCapturing());
        }
        // With the camera on, a finger on the top bar's Flip turns it to the other side, back, and over again.
        boolean front = lens.isFrontCamera();
        for (boolean side : new boolean[] {!front, front, !front}) {
            SignedInUser.idle(500);
            PhoneScreen.tap(screen.get(), flip);
            for (int i = 0; i < 100 && lens.isFrontCamera() != side; i++) {
                SignedInUser.idle(20);
            }
            assertEquals("Flip turns the camera over", side, lens.isFrontCamera());
        }
        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
        for (int i = 0; i < 100 && (!screen.get().isFinishing() || system.getState() != Connection.STATE_DISCONNECTED); i++) {
            SignedInUser.idle(20);
        }
        screen.pause().stop().destroy();
    }

    /**
     * The user calls bob: while bob's phone rings (the page reads "Calling…"), the bottom bar's Hang up
     * takes the finger (the call's member list lies under it, not over it) and cancels the call.
     */
    @Test
    public void aRingingCallIsCancelledByItsHangUp() throws Exception {
        server.addUser("1", "2015550136", "Caller", "secret123");
        server.addUser("1", "2015550137", "Bob", "secret123");
        bob = server.contacts.uidOf("1", "2015550137");
        SignedInUser.logIn(server, "1", "2015550136");
        LoginServiceProvider.getInstance().onLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(300);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        com.qualatec.protocol.rtc.RTCProvider.INSTANCE.startSingleCall(main, bob, "1",
                com.qualatec.common.business.rtc.model.CallMediaType.CALL_MEDIA_TYPE_AUDIO, false, "details_click", "details_info", false);
        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            SignedInUser.idle(20);
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (CallActivity.class.getName().equals(next.getComponent().getClassName())) opened = next;
            }
        }
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, opened).setup().get();
        for (int i = 0; i < 200 && CallService.getInstance().getLocalUser() == null; i++) {
            SignedInUser.idle(20);
        }
        String callId = CallService.getInstance().getLocalUser().getCallId();
        SignedInUser.idle(500);
        PhoneScreen.draw(screen, new File("/tmp/call-calling.png"));
        assertEquals("Calling…", ((TextView) screen.findViewById(R.id.tv_audio_subtitle)).getText().toString());
        int[] list = new int[2];
        screen.findViewById(R.id.rv_call_member_list).getLocationInWindow(list);
        View hangUp = screen.findViewById(R.id.ib_hand_up);
        int[] button = new int[2];
        hangUp.getLocationInWindow(button);
        assertTrue("the member list at " + list[1] + " lies over Hang up", list[1] >= button[1] + hangUp.getHeight());
        PhoneScreen.tap(screen, hangUp);
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.idleState);
        assertEquals(1000, status(CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost"))), callId));
    }

    /**
     * The user places a video call from the chat's video icon: while bob's phone rings, the call's page shows bob's
     * name and the calling words (/tmp/video-call-calling.png); answered, his name and the call's running time.
     */
    @Test
    public void aRingingVideoCallShowsTheCalleeAndCallingUntilAnswered() throws Exception {
        server.addUser("1", "2015550138", "Caller", "secret123");
        server.addUser("1", "2015550139", "Bob", "secret123");
        bob = server.contacts.uidOf("1", "2015550139");
        SignedInUser.logIn(server, "1", "2015550138");
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedInUser.idle(300);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        router.ConversationRouter.startConversation(app, io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                bob, com.qualatec.baselib.common.Consts.DefaultOrgCode, new android.os.Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        android.app.Activity chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(android.app.Activity.class), open).setup().get();
        View video = chat.findViewById(com.qualatec.im.conversation.R.id.tool_bar_video_call);
        for (int i = 0; i < 100 && !video.isShown(); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.tap(chat, video);
        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            SignedInUser.idle(20);
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (CallActivity.class.getName().equals(next.getComponent().getClassName())) opened = next;
            }
        }
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        CallInfo call = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2();
        for (int i = 0; i < 200 && call.getCallStatus() != 401; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(500);
        TextView name = screen.get().findViewById(R.id.tv_video_title);
        TextView words = screen.get().findViewById(R.id.tv_video_subtitle);
        PhoneScreen.draw(screen.get(), new File("/tmp/video-call-calling.png"));
        assertEquals("Bob", name.getText().toString());
        assertEquals(screen.get().getString(R.string.rc_voip_call_calling), words.getText().toString());
        PhoneScreen.assertOnScreen(screen.get(), name);
        PhoneScreen.assertOnScreen(screen.get(), words);

        String callId = CallService.getInstance().getLocalUser().getCallId();
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        calls.request(bob, callId, "acceptCall", new JSONObject().put("callId", callId).toString());
        RCEngineImpl.getInstance().remoteUserJoined(callId, bob);
        for (int i = 0; i < 100 && !words.getText().toString().matches("00:0[2-9]"); i++) {
            SignedInUser.idle(50);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/video-call-answered.png"));
        assertEquals("Bob", name.getText().toString());
        assertTrue(words.getText().toString(), words.getText().toString().matches("00:0[2-9]"));
        PhoneScreen.assertOnScreen(screen.get(), name);
        PhoneScreen.tap(screen.get(), screen.get().findViewById(R.id.ib_hand_up));
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        awaitState(engine, engine.idleState);
    }

    /** The video tiles on the call page's first page. */
    private static int tiles(CallActivity screen) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.vp_group_call)).getChildAt(0);
        return pages.getChildCount() == 0 ? 0 : ((ViewGroup) pages.getChildAt(0)).getChildCount();
    }

    private static void phoneState(String state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    private static void awaitOnThePhone(boolean onThePhone) throws InterruptedException {
        CallInfo call = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2();
        String self = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallId();
        boolean seen = !onThePhone;
        for (int i = 0; i < 100 && seen != onThePhone; i++) {
            SignedInUser.idle(20);
            for (CallUserInfo member : call.getMemberList().getValue()) {
                if (member.getUserId().equals(self)) {
                    seen = member.getDeviceInfo().getOnThePhone();
                }
            }
        }
        assertEquals(onThePhone, seen);
    }

    private static int status(CallSignalService calls, String callId) throws Exception {
        return new JSONObject(calls.request(bob, callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString())).getJSONObject("data").getInt("callStatus");
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
