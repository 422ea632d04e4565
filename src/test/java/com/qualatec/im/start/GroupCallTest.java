package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import call.model.CallSnapshot;
import call.model.CallUserStatus;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.model.CallBusinessModel;
import io.rongcloud.beemcall.main.view.CallActivity;
import io.rongcloud.beemcall.main.view.widget.VideoCallPlayView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * A group call that reaches the signed-in user: bob calls the user and carol (their clients played by
 * their signals to the IM call service), the user joins on the call screen's group page, carol joins late, bob leaves while the
 * other two stay, and the call ends when carol leaves too; bob's invite of dave shows on the call screen's banner;
 * erin's call during it waits as a second call, and her hanging up leaves the group call and its screen on.
 * Drawn at phone size, the group page shows ignore and join, the call's page its bottom bar and the banner
 * (/tmp/group-ringing.png, /tmp/group-call.png, /tmp/group-invite.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class GroupCallTest {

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
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberJoinsLateAndTheCallLastsWhileTwoAreInIt() throws Exception {
        server.addUser("1", "2015550161", "Member", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550161");
        LoginServiceProvider.getInstance().onLogin(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(300);
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));
        // bob and carol are users of the backend, not the user's contacts: the call's tiles name them from their profiles.
        server.addUser("1", "2015550163", "Bob", "secret123");
        server.addUser("1", "2015550164", "Carol", "secret123");
        String bob = server.contacts.uidOf("1", "2015550163");
        String carol = server.contacts.uidOf("1", "2015550164");
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();

        JSONObject start = new JSONObject(calls.request(bob, "group-1", "startGroupCall", new JSONObject()
                .put("toUsers", new JSONArray().put(new JSONObject().put("userId", user.getUserId()))
                        .put(new JSONObject().put("userId", carol)))
                .put("targetId", "group-1").put("mediaType", 1).toString()));
        assertEquals(start.toString(), 0, start.getInt("code"));
        String callId = start.getJSONObject("data").getString("callId");
        awaitState(engine, engine.incomingState);

        // The ringing call is let in by the system's telecom and opens the call screen on its group
        // page; the user joins there.
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelecomManager telecom = Shadows.shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE));
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        telecom.allowIncomingCall(telecom.getOnlyIncomingCall());
        SignedInUser.idle(200);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), opened.getComponent().getClassName());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        SignedInUser.idle(200);
        View ringing = screen.get().findViewById(R.id.group_call_ringing_view);
        assertEquals(View.VISIBLE, ringing.getVisibility());
        PhoneScreen.draw(screen.get(), new File("/tmp/group-ringing.png"));
        PhoneScreen.assertOnScreen(screen.get(), ringing.findViewById(R.id.tv_ignore));
        PhoneScreen.assertOnScreen(screen.get(), ringing.findViewById(R.id.ll_join));
        PhoneScreen.assertNoIdWords(screen.get());
        PhoneScreen.assertControlsShowWords(screen.get());
        // The group page lists the call's members by name.
        android.view.ViewGroup rows = ringing.findViewById(R.id.rv_member_List);
        java.util.List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            listed.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("Member", "Bob", "Carol")));
        ringing.findViewById(R.id.ll_join).performClick();
        awaitState(engine, engine.connectedState);
        SignedInUser.idle(200);
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call.png"));
        PhoneScreen.assertOnScreen(screen.get(), screen.get().findViewById(R.id.ib_mic));
        PhoneScreen.assertOnScreen(screen.get(), screen.get().findViewById(R.id.ib_hand_up));
        PhoneScreen.assertNoIdWords(screen.get());
        // Each control of the call shows its word, the top corners' too.
        PhoneScreen.assertControlsShowWords(screen.get());
        // The call's time runs on the call screen, from the server's time of the call.
        View time = screen.get().findViewById(R.id.common_button_view).findViewById(R.id.tv_time);
        // The bottom bar's time is a drawn text view with no getter: its text is read from its field.
        java.lang.reflect.Field shown = time.getClass().getDeclaredField("text");
        shown.setAccessible(true);
        for (int i = 0; i < 150 && "00:02".compareTo((String) shown.get(time)) > 0; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call-time.png"));
        assertTrue((String) shown.get(time), "00:02".compareTo((String) shown.get(time)) <= 0);
        PhoneScreen.assertOnScreen(screen.get(), time);

        // bob invites dave: the user's call screen shows its banner naming him.
        server.addUser("1", "2015550162", "Dave", "secret123");
        JSONObject invite = new JSONObject(calls.request(bob, callId, "inviteCall", new JSONObject().put("callId", callId)
                .put("toUsers", new JSONArray().put(new JSONObject().put("userId", server.contacts.uidOf("1", "2015550162")))).toString()));
        assertEquals(invite.toString(), 0, invite.getInt("code"));
        View banner = screen.get().findViewById(R.id.call_invite_notify);
        TextView invited = banner.findViewById(R.id.first_display);
        for (int i = 0; i < 100 && !(banner.getVisibility() == View.VISIBLE && invited.getText().length() > 0); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(1000);
        PhoneScreen.draw(screen.get(), new File("/tmp/group-invite.png"));
        assertEquals("Dave", invited.getText().toString());
        PhoneScreen.assertOnScreen(screen.get(), invited);
        assertFalse("the call screen closed during the call", screen.get().isFinishing());
        // dave declines.
        signal(calls, server.contacts.uidOf("1", "2015550162"), "hangupCall", callId);

        // erin calls the user: let in by the system, her call waits beside the group call; she hangs up
        // before the answer, and the group call and its screen go on.
        String waiting = new JSONObject(calls.request("erin", "erin", "startSingleCall", new JSONObject()
                .put("toUserId", user.getUserId()).put("mediaType", 1).toString())).getJSONObject("data").getString("callId");
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        telecom.allowIncomingCall(telecom.getAllIncomingCalls().get(1));
        CallBusinessModel calling = CallApi.INSTANCE.getCallBusinessModel();
        for (int i = 0; i < 100 && calling.getPendingCallInfo() == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(waiting, calling.getPendingCallInfo().getCallId());
        signal(calls, "erin", "hangupCall", waiting);
        for (int i = 0; i < 100 && calling.getPendingCallInfo() != null; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        assertNull(calling.getPendingCallInfo());
        assertEquals(callId, calling.getCurrentCallInfo2().getCallId());
        assertEquals(engine.connectedState, engine.getCurrentState());
        assertFalse("the call screen closed when erin hung up", screen.get().isFinishing());

        // carol answers late: the user's call shows her in it.
        signal(calls, carol, "acceptCall", callId);
        awaitStatus(carol, CallUserStatus.ON_CALL);
        SignedInUser.idle(1500); // the count at the top follows the call's time, a second at a time
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call-three.png"));
        assertEquals("bob, the user and carol of four", "3/4", shown.get(screen.get().findViewById(R.id.tv_join_number)));
        // Each tile is named by its member's profile.
        java.util.List<String> names = new java.util.ArrayList<>();
        tileNames(screen.get().getWindow().getDecorView(), names);
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("Member", "Bob", "Carol")));
        // The (video) call's top bar goes a while after the call started; a tap on the call (between its tiles) brings its
        // running time back.
        for (int i = 0; i < 300 && time.isShown(); i++) {
            SignedInUser.idle(20);
        }
        View call = screen.get().findViewById(R.id.video_call_view);
        long down = android.os.SystemClock.uptimeMillis();
        call.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN,
                call.getWidth() / 2f, call.getHeight() / 4f, 0));
        call.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP,
                call.getWidth() / 2f, call.getHeight() / 4f, 0));
        SignedInUser.idle(300);
        for (int i = 0; i < 100 && "00:05".compareTo((String) shown.get(time)) > 0; i++) {
            SignedInUser.idle(20); // the running time's text changes once a second
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call-tapped.png"));
        assertTrue((String) shown.get(time), "00:05".compareTo((String) shown.get(time)) <= 0);
        PhoneScreen.assertOnScreen(screen.get(), time);

        // bob leaves: the user and carol are still in the call.
        signal(calls, bob, "hangupCall", callId);
        awaitStatus(bob, CallUserStatus.ENDED);
        assertEquals(engine.connectedState, engine.getCurrentState());
        SignedInUser.idle(300);
        assertFalse("the call screen closed when bob left", screen.get().isFinishing());

        // carol leaves: the call ends for the user, and the call screen closes.
        signal(calls, carol, "hangupCall", callId);
        awaitState(engine, engine.idleState);
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the call screen stayed open", screen.get().isFinishing());

        // bob calls the group again: the second call's time starts at its own connection (the user's join).
        calls.request(bob, "group-1", "startGroupCall", new JSONObject().put("toUsers", new JSONArray()
                .put(new JSONObject().put("userId", user.getUserId()))).put("targetId", "group-1").put("mediaType", 1).toString());
        awaitState(engine, engine.incomingState);
        for (int i = 0; i < 100 && telecom.getAllIncomingCalls().size() < 3; i++) {
            SignedInUser.idle(20);
        }
        telecom.allowIncomingCall(telecom.getAllIncomingCalls().get(2));
        SignedInUser.idle(200);
        screen = Robolectric.buildActivity(CallActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup();
        SignedInUser.idle(200);
        long joined = System.currentTimeMillis();
        PhoneScreen.tap(screen.get(), screen.get().findViewById(R.id.group_call_ringing_view).findViewById(R.id.ll_join));
        awaitState(engine, engine.connectedState);
        time = screen.get().findViewById(R.id.common_button_view).findViewById(R.id.tv_time);
        for (int i = 0; i < 150 && "00:01".compareTo((String) shown.get(time)) > 0; i++) {
            SignedInUser.idle(20);
        }
        String second = (String) shown.get(time);
        assertTrue(second, second.startsWith("00:0") && Integer.parseInt(second.substring(3)) <= (System.currentTimeMillis() - joined) / 1000);
        SignedInUser.idle(200);
        PhoneScreen.tap(screen.get(), screen.get().findViewById(R.id.ib_hand_up));
        awaitState(engine, engine.idleState);

        // The user calls bob: while bob's phone rings, the call screen's Hang up (under the call's
        // member list) takes the finger and ends the call.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.BLUETOOTH_CONNECT);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) continue;
        SignedInUser.idle(1000);
        com.qualatec.protocol.rtc.RTCProvider.INSTANCE.startSingleCall(main, bob, "1",
                com.qualatec.common.business.rtc.model.CallMediaType.CALL_MEDIA_TYPE_AUDIO, false, "details_click", "details_info", false);
        Intent outgoing = null;
        for (int i = 0; i < 200 && outgoing == null; i++) {
            SignedInUser.idle(20);
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (CallActivity.class.getName().equals(next.getComponent().getClassName())) outgoing = next;
            }
        }
        assertTrue("the call screen opens", outgoing != null);
        ActivityController<CallActivity> ringingOut = Robolectric.buildActivity(CallActivity.class, outgoing).setup();
        for (int i = 0; i < 200 && CallService.getInstance().getLocalUser() == null; i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(500);
        PhoneScreen.draw(ringingOut.get(), new File("/tmp/outgoing-ringing.png"));
        assertTrue("bob is rung", engine.getCurrentState() != engine.idleState && !CallService.getInstance().getLocalUser().getRemoteUsers().isEmpty());
        // The call's member list lies under the call buttons, not over them.
        int[] list = new int[2], buttons = new int[2];
        View members = ringingOut.get().findViewById(R.id.rv_call_member_list);
        members.getLocationInWindow(list);
        ringingOut.get().findViewById(R.id.ll_ctrl).getLocationInWindow(buttons);
        assertTrue("the member list at " + list[1] + " lies over the buttons at " + buttons[1],
                list[1] >= buttons[1] + ringingOut.get().findViewById(R.id.ll_ctrl).getHeight());
        PhoneScreen.tap(ringingOut.get(), ringingOut.get().findViewById(R.id.ib_hand_up));
        awaitState(engine, engine.idleState);
    }

    /** The names shown on the call's tiles. */
    private static void tileNames(View view, java.util.List<String> names) {
        if (view instanceof VideoCallPlayView) {
            TextView name = view.findViewById(R.id.tv_name);
            if (name.isShown()) {
                names.add(name.getText().toString());
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                tileNames(((android.view.ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    private static void signal(CallSignalService calls, String userId, String name, String callId) throws Exception {
        JSONObject reply = new JSONObject(calls.request(userId, callId, name, new JSONObject().put("callId", callId).toString()));
        assertEquals(reply.toString(), 0, reply.getInt("code"));
    }

    private static void awaitStatus(String userId, CallUserStatus status) throws InterruptedException {
        CallUserStatus seen = null;
        for (int i = 0; i < 200 && seen != status; i++) {
            SignedInUser.idle(20);
            seen = null;
            for (CallSnapshot user : CallService.getInstance().getLocalUser().getRemoteUsers()) {
                // A snapshot's getCallId() is the user's id.
                if (userId.equals(user.getCallId())) {
                    seen = user.getStatus();
                }
            }
        }
        assertEquals(userId, status, seen);
    }

    private static void awaitState(CallManagerImpl engine, Object state) throws InterruptedException {
        for (int i = 0; i < 200 && engine.getCurrentState() != state; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(state, engine.getCurrentState());
    }
}
