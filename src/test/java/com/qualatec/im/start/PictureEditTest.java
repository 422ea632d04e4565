package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.db.converter.WorkDatabaseManager;
import chat.state.MessageModuleRegistry;

import com.alvelix.imageeditlibrary.editimage2.BrushEditDialog;
import com.alvelix.imageeditlibrary.editimage2.EditTextInputDialog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.fragment.BaseEditPreviewFragment;
import com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity;
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import router.ConversationRouter;

/**
 * In a chat, a picture picked from the album gets a text in the media preview's editor and is sent:
 * the other user gets the edited picture that the editor wrote, not the picked one; a picture sent next is
 * that picture, not the edited one's file. The chat opened again shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PictureEditTest {

    private io.rong.imlib.RongIMClient bob;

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
    public void anEditedPictureIsWhatIsSent() throws Exception {
        SignedInUser.prepareDevice();
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550201").getUserId();
        IMCenter.getInstance().disconnect();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550202").getUserId();
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "harbour.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(300);

        LocalMedia media = new LocalMedia(picked.getAbsolutePath(), 0, 1, "image/png", 400, 300, picked.length());
        media.setId(7);
        GallerySelectPictureParam param = new GallerySelectPictureParam.Builder().setTargetId(bob)
                .setConversationType(Conversation.ConversationType.PRIVATE.getValue())
                .setSelectedList2(new ArrayList<>(Arrays.asList(media))).build();
        Intent preview = new Intent(app, GalleryPicturePreviewActivity.class)
                .putExtra("key_select_param", param).putExtra("from", 1004);
        GalleryPicturePreviewActivity page = Robolectric.buildActivity(GalleryPicturePreviewActivity.class, preview).setup().get();
        SignedInUser.idle(300);
        BaseEditPreviewFragment editor = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseEditPreviewFragment) {
                editor = (BaseEditPreviewFragment) f;
            }
        }
        assertNotNull(editor);
        // The editor's text and brush tools open their sheets (their colour marks are shapes the code tints).
        assertNotNull("the text tool opens its sheet", tool(page, editor, "iv_edit_text", EditTextInputDialog.class, "tv_done"));
        assertNotNull("the brush tool opens its sheet", tool(page, editor, "iv_edit_pain", BrushEditDialog.class, "iv_edit_recall"));
        // What the editor's text dialog hands back when its text is confirmed.
        editor.setTextEditData("dock 4", Color.RED, false);
        for (int i = 0; i < 100 && !page.getCurrentMedia().getIsEdit(); i++) {
            SignedInUser.idle(20);
        }
        String edited = page.getCurrentMedia().getEditPath();
        assertNotNull(edited);
        PhoneScreen.tap(page, page.findViewById(page.getResources().getIdentifier("iv_send", "id", page.getPackageName())));

        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ImService.Entry sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && "RC:ImgMsg".equals(latest.objectName)) {
                sent = latest;
            }
        }
        assertNotNull(sent);
        // The chat sends the file that the editor wrote (the message carries its name).
        assertEquals(new File(edited).getName(), new ImageMessage(sent.content).getName());

        // A picture sent next, unedited, goes out as that picture (200 x 100), not as the edited one's file.
        File next = new File(app.getCacheDir(), "quay.png");
        try (FileOutputStream out = new FileOutputStream(next)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia plain = new LocalMedia(next.getAbsolutePath(), 0, 1, "image/png", 200, 100, next.length());
        plain.setId(8);
        GallerySelectPictureParam nextParam = new GallerySelectPictureParam.Builder().setTargetId(bob)
                .setConversationType(Conversation.ConversationType.PRIVATE.getValue())
                .setSelectedList2(new ArrayList<>(Arrays.asList(plain))).build();
        GalleryPicturePreviewActivity nextPage = Robolectric.buildActivity(GalleryPicturePreviewActivity.class,
                new Intent(app, GalleryPicturePreviewActivity.class).putExtra("key_select_param", nextParam)
                        .putExtra("from", 1004)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.tap(nextPage, nextPage.findViewById(nextPage.getResources().getIdentifier("iv_send", "id", nextPage.getPackageName())));
        ImService.Entry second = null;
        for (int i = 0; i < 300 && second == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && !latest.uid.equals(sent.uid)) {
                second = latest;
            }
        }
        chat.pause().stop().destroy();
        assertNotNull(second);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(new ImageMessage(second.content).getLocalUri().getPath(), size);
        assertEquals(200, size.outWidth);

        // Opened again, the chat lists both pictures.
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, "", new Bundle());
        Intent again = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> reopened = Robolectric.buildActivity(
                Class.forName(again.getComponent().getClassName()).asSubclass(Activity.class), again).setup();
        androidx.recyclerview.widget.RecyclerView rows = reopened.get().findViewById(
                app.getResources().getIdentifier("rv_message_list", "id", app.getPackageName()));
        for (int i = 0; i < 150 && rows.getChildCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(reopened.get(), new File("target/chat-edited-again.png"));
        int shown = rows.getChildCount();
        reopened.pause().stop().destroy();
        assertEquals(2, shown);
    }

    /**
     * The user marks a picture "view once" in the preview and sends it: bob gets the snap, and the user's chat shows
     * its snap row. A 3-second picture from bob shows as a snap row; the user opens it, and 3 seconds later the row
     * reads as expired.
     */
    @Test
    public void aViewOncePictureShowsAsSnapAndExpiresOnceSeen() throws Exception {
        SignedInUser.prepareDevice();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550203").getUserId();
        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new io.rong.imlib.RongIMClient(new io.rong.imlib.NativeClient());
        bob.open(im.issueToken("bob"), null);
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "pier.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "bob", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(300);

        LocalMedia media = new LocalMedia(picked.getAbsolutePath(), 0, 1, "image/png", 400, 300, picked.length());
        media.setId(9);
        GallerySelectPictureParam param = new GallerySelectPictureParam.Builder().setTargetId("bob")
                .setConversationType(Conversation.ConversationType.PRIVATE.getValue())
                .setSelectedList2(new ArrayList<>(Arrays.asList(media))).build();
        GalleryPicturePreviewActivity page = Robolectric.buildActivity(GalleryPicturePreviewActivity.class,
                new Intent(app, GalleryPicturePreviewActivity.class).putExtra("key_select_param", param).putExtra("from", 1004)).setup().get();
        SignedInUser.idle(300);
        page.findViewById(page.getResources().getIdentifier("self_destruct_image_view", "id", page.getPackageName())).performClick();
        androidx.recyclerview.widget.RecyclerView durations = null;
        for (int i = 0; i < 100 && durations == null; i++) {
            SignedInUser.idle(20);
            android.widget.PopupWindow picker = Shadows.shadowOf(app).getLatestPopupWindow();
            durations = picker == null ? null : picker.getContentView().findViewById(
                    app.getResources().getIdentifier("duration_list", "id", app.getPackageName()));
        }
        SignedInUser.idle(100);
        // The choices: view once, 3, 10 or 30 seconds, off.
        durations.getChildAt(1).performClick();
        SignedInUser.idle(300);
        PhoneScreen.draw(page, new File("target/snap-preview.png"));
        PhoneScreen.tap(page, page.findViewById(page.getResources().getIdentifier("iv_send", "id", page.getPackageName())));
        ImService.Entry sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest("bob", Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            sent = latest != null && latest.objectName.equals(MessageType.SNAP_IMAGE.value()) ? latest : null;
        }
        assertNotNull(sent);
        assertEquals(3, new BeemSnapImageMessage(sent.content).getCountdown());

        // bob sends it back.
        bob.sendMessage(Message.obtain(ann, Conversation.ConversationType.PRIVATE, new BeemSnapImageMessage(sent.content)),
                null, null, (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
        ArrayList<View> snaps = new ArrayList<>();
        for (int i = 0; i < 150 && snaps.size() < 2; i++) {
            SignedInUser.idle(20);
            snaps.clear();
            chat.getWindow().getDecorView().findViewsWithText(snaps, "Second 3", View.FIND_VIEWS_WITH_TEXT);
        }
        PhoneScreen.draw(chat, new File("target/snap-rows.png"));
        assertEquals(2, snaps.size());
        View snap = snaps.get(snaps.size() - 1);
        while (!(snap.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            snap = (View) snap.getParent();
        }
        snap.findViewById(app.getResources().getIdentifier("rc_content", "id", app.getPackageName())).performClick();
        // The picture opens over the chat; its 3 seconds run there, and the user goes back.
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen.pause();
        ActivityController<? extends Activity> viewer = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        chatScreen.stop();
        for (int i = 0; i < 100 && ((com.qualatec.im.MediaPreviewModule.MediaPreviewActivity) viewer.get()).currentFragment == null; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(MessageType.SNAP_IMAGE.value(), ((com.qualatec.im.MediaPreviewModule.MediaPreviewActivity) viewer.get())
                .currentFragment.message.getObjectName());
        com.qualatec.kit.picture.photoview.PhotoView photo = ((com.qualatec.im.MediaPreviewModule.Fragment.ImagePreviewFragment)
                ((com.qualatec.im.MediaPreviewModule.MediaPreviewActivity) viewer.get()).currentFragment).getPhotoView();
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(viewer.get(), new File("target/snap-open.png"));
        PhoneScreen.assertOnScreen(viewer.get(), photo);
        assertNotNull(photo.getDrawable());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        SignedInUser.idle(300);
        viewer.get().finish();
        viewer.pause();
        chatScreen.restart().resume();
        viewer.stop().destroy();
        ChatBubblesTest.awaitShown(chat, app.getString(app.getResources().getIdentifier(
                "self_destruct_photo_has_expired", "string", app.getPackageName())));
        PhoneScreen.draw(chat, new File("target/snap-expired.png"));
        chatScreen.pause().stop().destroy();
    }

    /** Taps the editor's tool of this id and returns the sheet it shows (its control of this id tapped by a finger, closed again), or null. */
    private static <T extends DialogFragment> T tool(GalleryPicturePreviewActivity page, Fragment editor, String id, Class<T> sheet,
            String control) throws Exception {
        page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName())).performClick();
        for (int i = 0; i < 100; i++) {
            SignedInUser.idle(20);
            for (Fragment f : editor.getChildFragmentManager().getFragments()) {
                if (sheet.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    View window = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    View button = window.findViewById(page.getResources().getIdentifier(control, "id", page.getPackageName()));
                    if (button.getVisibility() != View.VISIBLE) {
                        // A finger's stroke across the picture (undo shows once there is one to undo).
                        long now = android.os.SystemClock.uptimeMillis();
                        float x = window.getWidth() / 3f, y = window.getHeight() / 2f;
                        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, x + 60, y + 40, 0));
                        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x + 120, y + 80, 0));
                        for (int j = 0; j < 100 && button.getVisibility() != View.VISIBLE; j++) {
                            SignedInUser.idle(20);
                        }
                    }
                    PhoneScreen.draw(window, new File("target/picture-edit-" + control + ".png"));
                    PhoneScreen.tap(window, button);
                    ((DialogFragment) f).dismissAllowingStateLoss();
                    SignedInUser.idle(300);
                    return sheet.cast(f);
                }
            }
        }
        return null;
    }
}
