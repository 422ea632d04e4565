package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import app.call4.CallManagerImpl;
import app.db.converter.WorkDatabaseManager;
import call.model.CallService;
import call.model.CallSnapshot;
import call.model.CallUserStatus;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.kit.selectcontact.ui.ContactCallFragment;
import com.qualatec.contact.kit.selectcontact.ui.ContactCallFrontFragment;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.service.CallSignalService;
import io.rong.imlib.service.ImService;
import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.model.beans.CallInfo;
import io.rongcloud.beemcall.main.view.CallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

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

/**
 * A group call the signed-in user starts from a group (the group's call entry, RTCProvider
 * showStartCallFromGroup): bob and carol, picked on the group-call picker's front page, are called (the
 * engine's start, event 10002) from the call screen; bob answers, carol joins late, dave is invited
 * from the call screen's add-member row through the picker's add-people page and answers (the call screen's member list
 * shows him, /tmp/group-call-members.png), and the user leaves from
 * the call screen's hang-up button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowAssetFd.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // A group of the user with bob, carol and dave.
        SelectMemberViewModel creator = new SelectMemberViewModel(app);
        creator.createGroup("Project", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol", "dave"), 0);
        Object[] created = new Object[1];
        creator.getCreateGroupResult().observeForever(value -> {
            if (value != null && value.status == Status.SUCCESS) {
                created[0] = value.data.getGrpId();
            }
        });
        for (int i = 0; i < 250 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the group was not created", created[0]);
        String groupId = (String) created[0];

        // The group's call entry opens the call's member picker on the group's members: bob and carol
        // are ticked and the audio button starts the call.
        RTCProvider.INSTANCE.showStartCallFromGroup(main, groupId, RongCallCommon.CallMediaType.AUDIO, "",
                "group_info_click", "group_details_info");
        pick(app, ContactCallFrontFragment.class, "bob", "carol");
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
        assertEquals(groupId, call.getGroupId());
        signal(calls, "bob", "acceptCall", callId);
        awaitState(engine, engine.connectedState);
        // carol answers late: the user's call shows her in it.
        signal(calls, "carol", "acceptCall", callId);
        awaitStatus("carol", CallUserStatus.ON_CALL);

        // The call screen's add-member row opens the picker; dave, ticked there, is invited and answers.
        RecyclerView members = screen.get().findViewById(R.id.rv_call_member_list);
        members.measure(0, 0);
        members.layout(0, 0, 1080, 1920);
        members.getChildAt(0).performClick();
        pick(app, ContactCallFragment.class, "dave");
        awaitStatus("dave", CallUserStatus.INVITED);
        // The call screen's member list (its bottom sheet pulled up, as the user drags it) shows him ringing;
        // once he answers, in the call (his row no longer dimmed).
        screen.get().getBinding().commonButtonView.gvBottomSheet.setBottomSheetState(2);
        TextView dave = null;
        for (int i = 0; i < 100 && (dave = row(members, "dave")) == null; i++) {
            SignedInUser.idle(20);
            PhoneScreen.draw(screen.get(), new File("/tmp/group-call-members.png"));
        }
        assertNotNull("dave is not listed on the call screen", dave);
        View count = screen.get().findViewById(R.id.tv_join_number);
        java.lang.reflect.Field shown = count.getClass().getDeclaredField("text");
        shown.setAccessible(true);
        // The count's total takes him in from the invite; the count follows the call's time, a second at a time.
        for (int i = 0; i < 100 && !"3/4".equals(shown.get(count)); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call-dave-ringing.png"));
        assertEquals("the user, bob and carol of four, dave ringing", "3/4", shown.get(count));
        signal(calls, "dave", "acceptCall", callId);
        awaitStatus("dave", CallUserStatus.ON_CALL);
        for (int i = 0; i < 100 && ((dave = row(members, "dave")) == null || dave.getAlpha() < 1f); i++) {
            SignedInUser.idle(20);
            PhoneScreen.draw(screen.get(), new File("/tmp/group-call-members.png"));
        }
        PhoneScreen.draw(screen.get(), new File("/tmp/group-call-members.png"));
        assertEquals(1f, dave.getAlpha(), 0f);
        // The top reads who is in the call of its members: all four.
        assertEquals("4/4", shown.get(count));
        PhoneScreen.assertOnScreen(screen.get(), dave);

        screen.get().findViewById(R.id.ib_hand_up).performClick();
        awaitState(engine, engine.idleState);
        JSONObject status = new JSONObject(calls.request("bob", callId, "getCallStatus",
                new JSONObject().put("callId", callId).toString())).getJSONObject("data");
        // The user left; bob, carol and dave are still in the call.
        assertEquals(status.toString(), 300, status.getInt("callStatus"));
    }

    /** The name of the call screen's member row named name, or null. */
    private static TextView row(RecyclerView members, String name) {
        for (int i = 0; i < members.getChildCount(); i++) {
            TextView shown = members.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** The picker that opens next: the users are ticked on its list, and its audio button confirms them. */
    private static void pick(Application app, Class<?> page, String... names) throws Exception {
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            SignedInUser.idle(20);
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (SelectContactActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened = next;
                }
            }
        }
        assertNotNull("the member picker was not opened", opened);
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, opened).setup().get();
        // The call's pages: the group's call entry opens the front page, the call's add-member row the second one.
        assertEquals(page, picker.callPage.getClass());
        for (String name : names) {
            PickerPage.tap(picker, name);
        }
        // The user themself is not offered; the group's members come under a header that selects them all.
        assertFalse("the user is listed", PickerPage.shows(picker, "Starter"));
        assertTrue(PickerPage.shows(picker, picker.getString(com.qualatec.contact.kit.R.string.beem_contact_select_all)));
        draw(picker, new File("/tmp/call-picker-" + picker.callPage.getClass().getSimpleName() + ".png"));
        picker.findViewById(com.qualatec.contact.kit.R.id.cl_call_audio).performClick();
    }

    private static void draw(SelectContactActivity picker, File png) throws Exception {
        View root = picker.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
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
