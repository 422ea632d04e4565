package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.ultrameeting.R;
import com.qualatec.ultrameeting.meetingrecord.activity.MeetingSharingActivity;
import com.qualatec.ultrameeting.meetingrecord.dialog.MeetingSharingDialog;
import com.qualatec.ultrameeting.meetingrecord.viewmodel.MeetingSharingViewModel;

import app.sdk.SdkState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A meeting's recording shared from its share sheet (MeetingSharingActivity's MeetingSharingDialog): the sheet
 * opens with the server's share settings, the host's switch turns sharing on, and "copy" puts the recording's
 * share information (title and link from the server) on the clipboard for a chat. Drawn at phone size
 * (target/share.png), the sheet spans the screen's width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingRecordingShareTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHostSharesARecordingAndCopiesItsLink() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800005555");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 250 && !SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        long start = System.currentTimeMillis() - 3_600_000L;
        String meetingId = server.meetingRecords.addRecording(me.getUserId(), "Weekly sync", start, start + 1_800_000L);

        // The share sheet (MeetingSharingActivity's MeetingSharingDialog) opens with the server's settings;
        // the host's switch shares the recording, and "copy" puts its share information on the clipboard.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MeetingSharingActivity.class)
                .putExtra("parameter", "bumeeting://share?meetingId=" + meetingId + "&recordVer=2");
        MeetingSharingActivity page = Robolectric.buildActivity(MeetingSharingActivity.class, open).setup().get();
        SignedInUser.idle(300);
        View content = null;
        View window = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetingSharingDialog) {
                content = f.requireView();
                window = ((MeetingSharingDialog) f).requireDialog().getWindow().getDecorView();
            }
        }
        assertNotNull("the share sheet opens", content);
        // Drawn at phone size, the sheet spans the screen's width.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/share.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("the sheet spans the screen", page.getWindow().getDecorView().getWidth(), content.getWidth());
        CompoundButton share = content.findViewById(R.id.item_share_this_record).findViewById(R.id.sw_btn);
        // Each switch's row names what it turns on, and the copy button reads as one.
        assertEquals(content.getContext().getString(R.string.bm_clmt_share_this_recording), ((android.widget.TextView)
                ((android.view.ViewGroup) share.getParent()).getChildAt(0)).getText().toString());
        assertEquals(content.getContext().getString(R.string.bm_clmt_copy_sharing_info),
                ((android.widget.TextView) content.findViewById(R.id.tv_copy_share)).getText().toString());
        MeetingSharingViewModel sheet = new ViewModelProvider(page).get(MeetingSharingViewModel.class);
        for (int i = 0; i < 250 && sheet.getConfigResult().getValue() == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(0, sheet.getConfigResult().getValue().getEnableShare());
        share.performClick();
        for (int i = 0; i < 250 && !server.meetingRecords.isShared(meetingId); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the host's switch shares the recording", server.meetingRecords.isShared(meetingId));

        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        content.findViewById(R.id.tv_copy_share).performClick();
        for (int i = 0; i < 250 && !clipboard.hasPrimaryClip(); i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("copy puts the share information on the clipboard", clipboard.getPrimaryClip());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue("the topic's label stands apart from it: " + copied,
                copied.contains(app.getString(R.string.bm_clmt_topic).trim() + " Weekly sync"));
        assertTrue("the time's label stands apart from it: " + copied, copied.contains(app.getString(R.string.bm_clmt_time).trim() + " "));
        assertTrue(copied, copied.contains(server.meetingRecords.recordUrl(meetingId)));
        assertTrue("one slash before record: " + copied, copied.contains(server.getPort() + "/record/view/" + meetingId));
    }
}
