package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.databinding.ActivityBeemStartMeetingViewBinding;
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity;

import com.meicam.effect.sdk.NvsEffectSdkContext;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start screen's virtual background: its picker opens and lists the backgrounds; choosing blur asks the
 * Meishe effect SDK for its licence, which is refused, and the picker shows blur as the choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VirtualBackgroundTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartScreensVirtualBackgroundOpensThePicker() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550181", "Host", "secret123");
        server.contacts.addOrganisation("Acme", server.contacts.uidOf("1", "2015550181"));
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
        // The start screen's magic wand (shown while the camera runs).
        ActivityBeemStartMeetingViewBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) start.get().findViewById(android.R.id.content)).getChildAt(0));
        PhoneScreen.tap(start.get(), binding.ivMagicWand);
        Intent picker = null;
        for (int i = 0; i < 250 && picker == null; i++) {
            SignedInUser.idle(20);
            picker = Shadows.shadowOf(start.get()).getNextStartedActivity();
        }
        assertEquals(VirtualPreviewActivityName, picker.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(VirtualPreviewActivityName).asSubclass(Activity.class), picker).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_vb_list);
        for (int i = 0; i < 250 && list.getChildCount() < 3; i++) {
            SignedInUser.idle(20);
        }
        // No background (chosen), blur, and the tile that adds a picture.
        assertEquals(List.of(screen.getString(R.string.meeting_bg_none), screen.getString(R.string.meeting_bg_blur),
                screen.getString(R.string.meeting_bg_add)), List.of(name(list, 0), name(list, 1), name(list, 2)));
        assertTrue(chosen(list, 0));
        // At phone size the tiles show inside the window, with their words.
        SignedInUser.idle(500);
        PhoneScreen.draw(screen, new java.io.File("/tmp/virtual_background_picker.png"));
        for (int tile = 0; tile < 3; tile++) {
            PhoneScreen.assertOnScreen(screen, list.getChildAt(tile));
            PhoneScreen.assertOnScreen(screen, list.getChildAt(tile).findViewById(R.id.tv_background_name));
        }

        // Blur is chosen: the effect SDK is started with its licence, which it refuses (the picture stays
        // as it is); the picker shows blur as the choice.
        PhoneScreen.tap(screen, list.getChildAt(1));
        for (int i = 0; i < 250 && !chosen(list, 1); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(chosen(list, 1));
        assertFalse(chosen(list, 0));
        assertNotNull("the effect SDK was asked for its licence", NvsEffectSdkContext.getInstance());
        assertFalse(screen.isFinishing());
    }

    private static final String VirtualPreviewActivityName = "com.qualatec.rtc.meetingkit.virtualbackground.VirtualPreviewActivity";

    private static String name(RecyclerView list, int tile) {
        return ((TextView) list.getChildAt(tile).findViewById(R.id.tv_background_name)).getText().toString();
    }

    private static boolean chosen(RecyclerView list, int tile) {
        return list.getChildAt(tile).findViewById(R.id.selected_corner_view).getVisibility() == View.VISIBLE;
    }
}
