package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.ultrameeting.meetingrecord.viewmodel.MeetingSharingViewModel;

import app.sdk.SdkState;
import app.share.ShareRecordHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A meeting's recording shared as its share sheet (MeetingSharingActivity's MeetingSharingDialog) does it
 * through its view model: the server's share settings load, the host turns sharing on, and "copy" puts
 * the recording's share information (title and link from the server) on the clipboard for a chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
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

        // As the share sheet (MeetingSharingDialog) drives its view model: load the settings, the host's
        // switch saves them, "copy" asks for the share information and copies it.
        MeetingSharingViewModel sheet = new MeetingSharingViewModel();
        sheet.loadRecordConfig(meetingId, true, null, null, null);
        for (int i = 0; i < 250 && sheet.getConfigResult().getValue() == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(0, sheet.getConfigResult().getValue().getEnableShare());

        sheet.updateShareSettings(meetingId, true, 1, 0, 0, null, null, null);
        for (int i = 0; i < 250 && !server.meetingRecords.isShared(meetingId); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the host's switch shares the recording", server.meetingRecords.isShared(meetingId));

        Context app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        sheet.requestShareRecord(meetingId, true, null, null, null);
        for (int i = 0; i < 250 && sheet.getShareRecordResult().getValue() == null; i++) {
            SignedInUser.idle(20);
        }
        ShareRecordHelper.INSTANCE.copyRecordInfo(sheet.getShareRecordResult().getValue().getData());
        for (int i = 0; i < 250 && !clipboard.hasPrimaryClip(); i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("copy puts the share information on the clipboard", clipboard.getPrimaryClip());
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Weekly sync"));
        assertTrue(copied, copied.contains(server.meetingRecords.recordUrl(meetingId)));
    }
}
