package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.MediaPreviewModule.Fragment.GIFPreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.ImagePreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.VideoPreviewFragment;
import com.qualatec.im.MediaPreviewModule.Fragment.VoicePreviewFragment;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import router.ConversationRouter;

/**
 * Media that another user sent open in the media preview as the chat opens them
 * (ConversationRouter.openMediaViewer): a picture on an image page, a GIF, a video and a voice message
 * on their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MediaPreviewTest {

    private RongIMClient bob;
    private Message received;

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        if (bob != null) {
            bob.disconnect();
        }
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedMediaOpenInThePreview() throws Exception {
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550191").getUserId();
        IMCenter.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                received = message;
            }
        });
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("bob"), null);

        File picture = file("sunset.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(android.graphics.Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePreviewFragment page = (ImagePreviewFragment) open(ann, ImageMessage.obtain(Uri.fromFile(picture)));
        for (int i = 0; i < 100 && page.getPhotoView().getDrawable() == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(page.requireActivity(), new File("target/media-preview.png"));
        PhoneScreen.assertOnScreen(page.requireActivity(), page.getPhotoView());
        assertNotNull(page.getPhotoView().getDrawable());
        // A GIF fills its page: as wide as the page, in its middle.
        File wave = file("wave.gif");
        try (FileOutputStream out = new FileOutputStream(wave)) {
            out.write(GIF);
        }
        GIFPreviewFragment gif = (GIFPreviewFragment) open(ann, GIFMessage.obtain(Uri.fromFile(wave)));
        for (int i = 0; i < 100 && gif.imageView.getDrawable() == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(gif.requireActivity(), new File("target/media-preview-gif.png"));
        View window = gif.requireActivity().getWindow().getDecorView();
        assertNotNull("the GIF shows", gif.imageView.getDrawable());
        assertEquals("the GIF is as wide as its page", window.getWidth(), gif.imageView.getWidth());
        int[] at = new int[2];
        gif.imageView.getLocationInWindow(at);
        assertTrue("the GIF stands in the page's middle", Math.abs(at[1] + gif.imageView.getHeight() / 2 - window.getHeight() / 2) < window.getHeight() / 10);
        // A video fills its page; its play button, in words, plays it.
        VideoPreviewFragment video = (VideoPreviewFragment) open(ann, SightMessage.obtain(Uri.fromFile(file("clip.mp4")), 3));
        SignedInUser.idle(300);
        PhoneScreen.draw(video.requireActivity(), new File("target/media-preview-video.png"));
        View player = video.playerView;
        assertTrue("the video fills its page", player.getWidth() == window.getWidth() && player.getHeight() == window.getHeight());
        // With the bars shown, the clip's length stands above the player's controls, over none of them.
        video.onBarsShown();
        SignedInUser.idle(500);
        PhoneScreen.draw(video.requireActivity(), new File("target/media-preview-video-bars.png"));
        PhoneScreen.assertOnScreen(video.requireActivity(), video.durationView);
        android.graphics.Rect time = new android.graphics.Rect();
        video.durationView.getGlobalVisibleRect(time);
        int controls = 0;
        for (String control : new String[] {"exo_prev", "exo_rew", "exo_play", "exo_ffwd", "exo_next", "exo_progress"}) {
            View shown = player.findViewById(player.getResources().getIdentifier(control, "id", player.getContext().getPackageName()));
            android.graphics.Rect place = new android.graphics.Rect();
            if (shown != null && shown.getGlobalVisibleRect(place)) {
                controls++;
                assertTrue(control + " under the time", !android.graphics.Rect.intersects(time, place));
            }
        }
        assertTrue("the player's controls show", controls > 0);
        // The play button shows as the player shows it when a video has played to its end; a tap plays it again.
        video.setPlayButtonVisible(false, true);
        SignedInUser.idle(500);
        PhoneScreen.draw(video.requireActivity(), new File("target/media-preview-video-ended.png"));
        PhoneScreen.assertOnScreen(video.requireActivity(), video.playButtonContainer);
        assertTrue("the play button reads as a word", ((android.widget.TextView) video.playButtonContainer.getChildAt(0)).getText().length() > 0);
        PhoneScreen.tap(video.requireActivity(), video.playButtonContainer);
        assertEquals("a tap on the play button plays the video", View.GONE, video.playButtonContainer.getVisibility());
        assertTrue(open(ann, HQVoiceMessage.obtain(Uri.fromFile(file("note.aac")), 2)) instanceof VoicePreviewFragment);
    }

    /** Bob sends the content to ann; ann opens what arrived as the chat opens media. */
    private MediaPreviewFragment open(String ann, MessageContent content) throws InterruptedException {
        received = null;
        bob.sendMessage(Message.obtain(ann, Conversation.ConversationType.PRIVATE, content),
                null, null, (IRongCallback.ISendMessageCallback) null);
        for (int i = 0; i < 100 && received == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(received);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationRouter.openMediaViewer(chat, received);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), opened.getComponent().getClassName());
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && preview.currentFragment == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(preview.currentFragment);
        assertEquals(received.getUId(), preview.currentFragment.message.getUId());
        return preview.currentFragment;
    }

    /** A 1 x 1 GIF. */
    /**
     * The chat's gallery by finger: its multi-select, three pictures picked in its grid, and the picked strip's
     * preview, which opens the preview of the picked, whose picked strip shows them side by side; its Send
     * sends them, and they reach the other user in the order picked.
     */
    @Test
    public void theGalleryPicksThreePreviewsAndSendsThemInOrderByFinger() throws Exception {
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550203").getUserId();
        IMCenter.getInstance().disconnect();
        String me = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550204").getUserId();
        android.app.Application phone = RuntimeEnvironment.getApplication();
        ConversationScreenTest.MediaStoreOnDevice.files.clear();
        for (String name : new String[] {"canal.png", "tram.png", "ferry.png"}) {
            File picture = new File(phone.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ConversationScreenTest.MediaStoreOnDevice.files.add(picture);
        }
        Robolectric.setupContentProvider(ConversationScreenTest.MediaStoreOnDevice.class, android.provider.MediaStore.AUTHORITY);
        try (android.os.ParcelFileDescriptor first = android.os.ParcelFileDescriptor.open(ConversationScreenTest.MediaStoreOnDevice.files.get(0),
                android.os.ParcelFileDescriptor.MODE_READ_ONLY)) {
            android.graphics.BitmapFactory.decodeFileDescriptor(first.getFileDescriptor());
        }
        shadowOf(phone).grantPermissions(app.util5.PermissionUtils.getRequiredPermissions());
        ConversationRouter.startConversation(phone, Conversation.ConversationType.PRIVATE, bob, "", new android.os.Bundle());
        Intent open = shadowOf(phone).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                .setup().get();
        SignedInUser.idle(300);
        app.util5.ClickThrottle.lastClickTime = android.os.SystemClock.elapsedRealtime() - 2000; // no click of an earlier test is a repeat
        new com.qualatec.im.conversation.plugin.GalleryPlugin(chat).onClick(chat, 0);
        androidx.fragment.app.DialogFragment gallery = null;
        android.view.ViewGroup grid = null;
        for (int i = 0; i < 200 && (grid == null || grid.getChildCount() < 3); i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.qualatec.kit.picture.gallery.GallerySelectPictureDialog && f.getView() != null) {
                    gallery = (androidx.fragment.app.DialogFragment) f;
                    grid = f.getView().findViewById(id(chat, "rv_media_list"));
                }
            }
        }
        assertNotNull("the gallery shows no grid: " + ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager().getFragments()
                + (grid == null ? "" : " " + grid.getChildCount()), grid);
        View window = gallery.getDialog().getWindow().getDecorView();
        PhoneScreen.draw(window, new File("target/gallery.png"));
        PhoneScreen.tap(window, gallery.getView().findViewById(id(chat, "iv_multiple")));
        SignedInUser.idle(200);
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (int i = grid.getChildCount() - 3; i < grid.getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) grid;
            String media = ((com.qualatec.kit.picture.gallery.adapter.PictureListAdapter) list.getAdapter())
                    .getItem(list.getChildAdapterPosition(grid.getChildAt(i))).getMedia().getPath();
            picked.add(ConversationScreenTest.MediaStoreOnDevice.files.get(Integer.parseInt(Uri.parse(media).getLastPathSegment()) - 1).getName());
            PhoneScreen.tap(window, grid.getChildAt(i));
            SignedInUser.idle(200);
        }
        View preview = gallery.getView().findViewById(id(chat, "iv_go_preview"));
        PhoneScreen.draw(window, new File("target/gallery-picked.png"));
        shadowOf(phone).clearNextStartedActivities();
        PhoneScreen.tap(window, preview);
        Intent shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            SignedInUser.idle(20);
            shown = shadowOf(chat).getNextStartedActivity();
        }
        assertNotNull("the picked strip's preview opened nothing", shown);
        assertEquals(com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity.class.getName(), shown.getComponent().getClassName());
        // The preview's picked strip shows the three pictures side by side, each a finger's size, within the window.
        Activity previewPage = Robolectric.buildActivity(com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity.class, shown)
                .setup().get();
        android.view.ViewGroup strip = previewPage.findViewById(id(previewPage, "rv_selected_list"));
        for (int i = 0; i < 100 && strip.getChildCount() < 3; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(previewPage, new File("target/preview-picked-strip.png"));
        assertEquals(3, strip.getChildCount());
        View first = strip.getChildAt(0), second = strip.getChildAt(1);
        PhoneScreen.assertOnScreen(previewPage, second);
        assertTrue("the picked strip's cells are not side by side: " + first.getRight() + " > " + second.getLeft(),
                first.getRight() <= second.getLeft() && first.getTop() == second.getTop());
        PhoneScreen.tap(previewPage, second);
        SignedInUser.idle(200);
        PhoneScreen.tap(previewPage, previewPage.findViewById(id(previewPage, "iv_send")));
        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        java.util.List<String> arrived = new java.util.ArrayList<>();
        for (int i = 0; i < 250 && arrived.size() < 3; i++) {
            SignedInUser.idle(20);
            arrived.clear();
            for (ImService.Entry entry : im.history(bob, Conversation.ConversationType.PRIVATE.getValue(), me, "", 0, 10)) {
                arrived.add(0, new ImageMessage(entry.content).getName());
            }
        }
        assertEquals("the pictures arrived in another order than picked", picked, arrived);
    }

    /**
     * The profile photo page's "Choose from album" by finger: once the album sheet has loaded the phone's pictures,
     * a finger on a picture's cell makes it the profile photo (the page stores it and closes).
     */
    @Test
    public void aPictureTappedInTheAlbumSheetBecomesTheProfilePhoto() throws Exception {
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550205");
        android.app.Application phone = RuntimeEnvironment.getApplication();
        ConversationScreenTest.MediaStoreOnDevice.files.clear();
        File picture = new File(phone.getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            shot.eraseColor(android.graphics.Color.rgb(30, 120, 200));
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ConversationScreenTest.MediaStoreOnDevice.files.add(picture);
        Robolectric.setupContentProvider(ConversationScreenTest.MediaStoreOnDevice.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(phone).grantPermissions(app.util5.PermissionUtils.getRequiredPermissions());
        com.qualatec.im.ui.activity.MainActivity main = Robolectric.buildActivity(com.qualatec.im.ui.activity.MainActivity.class).setup().get();
        SignedInUser.idle(300);
        main.fragmentPager.setCurrentItem(main.fragments.indexOf(main.settingsFragment), false);
        SignedInUser.idle(300);
        shadowOf(phone).clearNextStartedActivities();
        main.findViewById(id(main, "iv_user_avatar")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(com.qualatec.im.profile.ui.ProfileActivity.class,
                next != null ? next : shadowOf(phone).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(profile, profile.findViewById(id(profile, "layout_photo")));
        Activity photo = Robolectric.buildActivity(com.qualatec.im.profile.ui.ProfilePhotoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(photo, photo.findViewById(id(photo, "tv_edit_photo")));
        SignedInUser.idle(300);
        View source = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PhoneScreen.tap(source, source.findViewById(id(photo, "text2_layout")));
        androidx.recyclerview.widget.RecyclerView grid = null;
        View album = null;
        for (int i = 0; i < 200 && (grid == null || grid.getChildCount() < 1); i++) {
            SignedInUser.idle(20);
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) photo).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.qualatec.imkit.picture.dialog.ChooseAlbumBottomDialog && f.getView() != null
                        && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                    album = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
                    grid = f.getView().findViewById(id(photo, "rv_album_list"));
                }
            }
        }
        assertTrue("the album sheet shows no picture", grid != null && grid.getChildCount() == 1);
        android.widget.ImageView shown = grid.getChildAt(0).findViewById(id(photo, "ivPicture"));
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(album, new File("target/profile-album-loaded.png"));
        assertNotNull("the album cell shows no picture", shown.getDrawable());
        PhoneScreen.tap(album, grid.getChildAt(0));
        for (int i = 0; i < 250 && !photo.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the picked picture did not become the profile photo", photo.isFinishing());
        assertNotNull(shadowOf(photo).getResultIntent().getStringExtra("RESULT_LOGO"));
    }

    /**
     * A GIF among the phone's pictures (MediaStore gives a picture no duration) is listed on the gallery's page
     * when the page asks for GIFs.
     */
    @Test
    public void aGifOnThePhoneIsListedOnTheGalleryPage() {
        android.database.MatrixCursor phone = new android.database.MatrixCursor(media.picker.MediaStoreQuery.Companion.getProjection());
        phone.addRow(new Object[] {7, 1700000000, "image/gif", 1, 1, 0, GIF.length, "Camera", "/sdcard/DCIM/wave.gif", 0});
        phone.moveToFirst();
        java.util.ArrayList<com.qualatec.imkit.picture.entity.LocalMedia> page = new java.util.ArrayList<>();
        media.picker.MediaLoader.INSTANCE.readMediaRow(phone,
                new com.qualatec.imkit.picture.entity.LoadMediaParam("-1", 20, 0, 0, true, 0), true, page);
        assertEquals("the GIF is not listed", 1, page.size());
        assertEquals("image/gif", page.get(0).getMimeType());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xE5, 0x39, 0x35,
            0, 0, 0, 0x21, (byte) 0xF9, 4, 0, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
