package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.call2.CallActionListener;
import app.call2.CallData;
import app.call2.CallResult;
import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import call.model.CallSnapshot;
import call.model.CallUserStatus;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.model.beans.CallInfo;
import io.rongcloud.beemcall.main.view.CallActivity;

import java.util.ArrayList;
import java.util.List;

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
 * A group call the signed-in user starts from a group (the group's call entry, RTCProvider
 * showStartCallFromGroup): the member picker's confirm with bob and carol starts the group call
 * (the engine's start, event 10002) and opens the call screen; bob answers, carol joins late, and
 * the user leaves from the call screen's hang-up button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowAssetFd.class})
public class GroupCallFromGroupTest {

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
    public void aGroupCallStartedFromTheGroupTakesALateJoiner() throws Exception {
        server.addUser("1", "2015550171", "Starter", "secret123");
        SignedInUser.logIn(server, "1", "2015550171");
        LoginServiceProvider.getInstance().onLogin(true);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(300);
        CallSignalService calls = CallSignalService.of(ImService.start(System.getProperty("im.server", "localhost")));

        RTCProvider.INSTANCE.showStartCallFromGroup(main, "group-1", RongCallCommon.CallMediaType.AUDIO, "",
                "group_info_click", "group_details_info");
        for (int i = 0; i < 100 && SelectContactsResult.getInstance().resultHandlers.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        // The member picker (its own screen) confirms bob and carol to the handler it was opened with.
        CallActionListener picker = null;
        for (CallActionListener handler : SelectContactsResult.getInstance().resultHandlers.values()) {
            picker = handler;
        }
        assertNotNull("the member picker was not opened", picker);
        CallData picked = new CallData();
        picked.setAudio(true);
        picked.setSingleCall(false);
        List<BaseSelectContactInfo> members = new ArrayList<>();
        for (String id : new String[]{"bob", "carol"}) {
            PrivateContactInfo member = new PrivateContactInfo();
            member.setUserId(id);
            member.setDisplayName(id);
            members.add(member);
        }
        picked.setSelectedMembers(members);
        picker.onAction(main, new CallResult<>(picked, CallResult.CallAction.Confirm));

        // The call screen opens and starts the call.
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            SignedInUser.idle(20);
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (CallActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened = next;
                }
            }
        }
        assertNotNull("no call screen", opened);
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, opened).setup();
        CallManagerImpl engine = (CallManagerImpl) CallService.getInstance();
        String callId = null;
        for (int i = 0; i < 200 && callId == null; i++) {
            SignedInUser.idle(20);
            if (CallService.getInstance().getLocalUser() != null) {
                callId = CallService.getInstance().getLocalUser().getCallId();
            }
        }
        assertNotNull("the group call was not started", callId);
        CallInfo call = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2();
        assertFalse("not a group call", call.isSingle());
        assertEquals("group-1", call.getGroupId());
        signal(calls, "bob", "acceptCall", callId);
        awaitState(engine, engine.connectedState);
        // carol answers late: the user's call shows her in it.
        signal(calls, "carol", "acceptCall", callId);
        awaitStatus("carol", CallUserStatus.ON_CALL);

        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
        JSONObject status = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString())).getJSONObject("data");
        // The user left; bob and carol are still in the call.
        assertEquals(status.toString(), 300, status.getInt("callStatus"));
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
