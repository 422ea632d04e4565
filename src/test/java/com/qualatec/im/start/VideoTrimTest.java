package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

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
 * In a chat, a video picked from the album is trimmed in the media preview (a finger drags its video editor's
 * trim bar to 2 s - 5 s) and sent: the other user gets the trimmed file, 3 s long, not the picked one. The cut
 * runs through the app's FfmpegUtils over the mobile-ffmpeg stand-in, which needs an ffmpeg on the PATH.
 * A second chat screen then opens beside the first, and a picture sent next goes out as the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowVideoDecoder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        // A key frame each second, as a phone's camera writes them (the app's cut copies from a key frame on).
        assertEquals(0, FFmpeg.execute(new String[]{"-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=6:size=160x120:rate=10", "-pix_fmt", "yuv420p", "-g", "10", clip.getAbsolutePath()}));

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
        // A finger drags the trim bar's handles (it lies within the window): the start to 2 s, the end to 5 s.
        com.alvelix.imageeditlibrary.editvideo.VideoTimeCropSeekBar bar = editor.cropSeekBar;
        PhoneScreen.draw(page, new File("target/video-trim-bar.png"));
        PhoneScreen.assertOnScreen(page, bar);
        float track = bar.getWidth() - 2 * bar.thumbWidth;
        PhoneScreen.drag(page.getWindow().getDecorView(), bar, bar.thumbWidth / 2f, bar.getHeight() / 2f, track * 2 / 6 + 0.5f, bar.getHeight() / 2f);
        PhoneScreen.drag(page.getWindow().getDecorView(), bar, bar.getWidth() - bar.thumbWidth / 2f, bar.getHeight() / 2f,
                bar.getWidth() - track / 6 + 0.5f, bar.getHeight() / 2f);
        assertEquals(2000, editor.trimStart, 20);
        assertEquals(5000, editor.trimEnd, 20);
        PhoneScreen.tap(page, page.findViewById(page.getResources().getIdentifier("iv_send", "id", page.getPackageName())));

        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ImService.Entry sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && "RC:SightMsg".equals(latest.objectName)) {
                sent = latest;
            }
        }
        assertNotNull(sent);
        SightMessage sight = new SightMessage(sent.content);
        File trimmed = new File(sight.getLocalPath().getPath());
        assertTrue(trimmed.getName().startsWith("trimmedVideo_"));
        assertTrue(trimmed.length() > 0 && trimmed.length() < clip.length());
        assertEquals(3, sight.getDuration());
        // The clip goes with its first frame (the other side's cell shows it), and its cell here shows its picture.
        assertTrue("the sent clip carries no picture", sight.getBase64() != null && !sight.getBase64().isEmpty());
        android.widget.ImageView clipPicture = null;
        for (int i = 0; i < 150 && clipPicture == null; i++) {
            SignedInUser.idle(20);
            androidx.recyclerview.widget.RecyclerView rows = chat.get().findViewById(
                    chat.get().getResources().getIdentifier("rv_message_list", "id", chat.get().getPackageName()));
            View cell = rows.getChildCount() == 0 ? null : rows.getChildAt(rows.getChildCount() - 1).findViewById(
                    chat.get().getResources().getIdentifier("layout_sight_thumb_container", "id", chat.get().getPackageName()));
            clipPicture = cell == null ? null : shownPicture(cell);
        }
        PhoneScreen.draw(chat.get(), new File("target/trimmed-clip-sent.png"));
        assertNotNull("the clip's cell shows no picture", clipPicture);

        // A second chat screen opens while the first lives; a picture previewed and sent next goes out
        // as the picture (the trim was an event of the earlier preview, not of this one).
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, "", new Bundle());
        Intent again = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> second = Robolectric.buildActivity(
                Class.forName(again.getComponent().getClassName()).asSubclass(Activity.class), again).setup();
        SignedInUser.idle(300);
        File photo = new File(app.getCacheDir(), "quay.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picture = new LocalMedia(photo.getAbsolutePath(), 0, 1, "image/png", 160, 120, photo.length());
        picture.setId(12);
        GallerySelectPictureParam pictureParam = new GallerySelectPictureParam.Builder().setTargetId(bob)
                .setConversationType(Conversation.ConversationType.PRIVATE.getValue())
                .setSelectedList2(new ArrayList<>(Arrays.asList(picture))).build();
        GalleryPicturePreviewActivity picturePage = Robolectric.buildActivity(GalleryPicturePreviewActivity.class,
                new Intent(app, GalleryPicturePreviewActivity.class).putExtra("key_select_param", pictureParam)
                        .putExtra("from", 1004)).setup().get();
        SignedInUser.idle(300);
        picturePage.findViewById(picturePage.getResources().getIdentifier("iv_send", "id", picturePage.getPackageName())).performClick();
        ImService.Entry next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && !latest.uid.equals(sent.uid)) {
                next = latest;
            }
        }
        second.pause().stop().destroy();
        chat.pause().stop().destroy();
        assertNotNull("the picture was not sent", next);
        assertEquals("RC:ImgMsg", next.objectName);
    }

    private static android.widget.ImageView shownPicture(View view) {
        if (view instanceof android.widget.ImageView && view.isShown() && ((android.widget.ImageView) view).getDrawable() != null
                && view.getWidth() > 0 && view.getHeight() > 0) {
            return (android.widget.ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ImageView in = shownPicture(((android.view.ViewGroup) view).getChildAt(i));
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }
}
