package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.db.converter.WorkDatabaseManager;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity;
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam;
import com.qualatec.kit.video.VideoEditFragment;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
import io.rong.message.SightMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import router.ConversationRouter;

/**
 * In a chat, a video picked from the album is trimmed in the media preview (its video editor's range,
 * 2 s to 5 s) and sent: the other user gets the trimmed file, 3 s long, not the picked one. The cut
 * runs through the app's FfmpegUtils over the mobile-ffmpeg stand-in, which needs an ffmpeg on the PATH.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class VideoTrimTest {

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTrimmedVideoIsWhatIsSent() throws Exception {
        SignedInUser.prepareDevice();
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550211").getUserId();
        IMCenter.getInstance().disconnect();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550212").getUserId();
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "harbour.mp4");
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=6:size=160x120:rate=10", "-pix_fmt", "yuv420p", clip.getAbsolutePath()}));

        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);

        LocalMedia media = new LocalMedia(clip.getAbsolutePath(), 6000, 2, "video/mp4", 160, 120, clip.length());
        media.setId(11);
        GallerySelectPictureParam param = new GallerySelectPictureParam.Builder().setTargetId(bob)
                .setConversationType(Conversation.ConversationType.PRIVATE.getValue())
                .setSelectedList2(new ArrayList<>(Arrays.asList(media))).build();
        Intent preview = new Intent(app, GalleryPicturePreviewActivity.class)
                .putExtra("key_select_param", param).putExtra("from", 1004);
        GalleryPicturePreviewActivity page = Robolectric.buildActivity(GalleryPicturePreviewActivity.class, preview).setup().get();
        SignedInUser.idle(300);
        VideoEditFragment editor = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoEditFragment) {
                editor = (VideoEditFragment) f;
            }
        }
        assertNotNull(editor);
        // The range as the editor's seek bar leaves it, then its done button.
        editor.trimStart = 2000;
        editor.trimEnd = 5000;
        editor.trimVideo();
        SignedInUser.idle(100);
        page.findViewById(page.getResources().getIdentifier("iv_send", "id", page.getPackageName())).performClick();

        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ImService.Entry sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && "RC:SightMsg".equals(latest.objectName)) {
                sent = latest;
            }
        }
        chat.pause().stop().destroy();
        assertNotNull(sent);
        SightMessage sight = new SightMessage(sent.content);
        File trimmed = new File(sight.getLocalPath().getPath());
        assertTrue(trimmed.getName().startsWith("trimmedVideo_"));
        assertTrue(trimmed.length() > 0 && trimmed.length() < clip.length());
        assertEquals(3, sight.getDuration());
    }
}
