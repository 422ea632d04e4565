package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.db.converter.WorkDatabaseManager;
import app.util5.PermissionUtils;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.feature.sight.record.CaptureButton;
import com.qualatec.im.feature.sight.record.SightRecordActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import router.ConversationRouter;

/**
 * In a chat, the input bar's camera button opens the capture screen (route /plugin/gallery/take_picture_video,
 * for result 300); a tap on its shutter takes a picture (the camera stand-in's plain picture), which opens in
 * the preview, whose send button sends it to the other user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatCameraTest {

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPictureTakenWithTheChatsCameraReachesTheOtherUser() throws Exception {
        SignedInUser.prepareDevice();
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550211").getUserId();
        IMCenter.getInstance().disconnect();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550212").getUserId();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getRequiredPermissions());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.getExtraPermissions());

        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, bob, "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> chat = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        SignedInUser.idle(1000);

        // The input bar's camera button (no link preview's skeleton over it) opens the capture screen for a result.
        PhoneScreen.tap(chat.get(), chat.get().findViewById(chat.get().getResources().getIdentifier("iv_camera", "id", app.getPackageName())));
        ShadowActivity.IntentForResult capture = null;
        for (int i = 0; i < 200 && capture == null; i++) {
            SignedInUser.idle(20);
            ShadowActivity.IntentForResult next = Shadows.shadowOf(chat.get()).getNextStartedActivityForResult();
            if (next != null && SightRecordActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                capture = next;
            }
        }
        assertNotNull("the camera button opens the capture screen", capture);
        assertEquals(300, capture.requestCode);
        ActivityController<SightRecordActivity> camera = Robolectric.buildActivity(SightRecordActivity.class, capture.intent).setup();
        SignedInUser.idle(500);
        draw(camera.get(), "/tmp/chat-camera.png");

        // A tap on the shutter takes the picture; the preview opens with it once the picture is saved
        // (off the main thread), so the capture screen's own start is not taken for it.
        Shadows.shadowOf(app).clearNextStartedActivities();
        CaptureButton shutter = find(camera.get().getWindow().getDecorView(), CaptureButton.class);
        assertNotNull("the capture screen shows its shutter", shutter);
        long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent preview = null;
        for (int i = 0; i < 200 && preview == null; i++) {
            SignedInUser.idle(20);
            preview = Shadows.shadowOf(camera.get()).getNextStartedActivity();
        }
        assertNotNull("the picture opens in the preview", preview);
        Activity previewScreen = Robolectric.buildActivity(
                Class.forName(preview.getComponent().getClassName()).asSubclass(Activity.class), preview).setup().get();
        SignedInUser.idle(1000);
        PhoneScreen.tap(previewScreen, previewScreen.findViewById(app.getResources().getIdentifier("iv_send", "id", app.getPackageName())));

        ImService im = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        ImService.Entry sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            SignedInUser.idle(20);
            ImService.Entry latest = im.latest(bob, Conversation.ConversationType.PRIVATE.getValue(), ann, "");
            if (latest != null && "RC:ImgMsg".equals(latest.objectName)) {
                sent = latest;
            }
        }
        assertNotNull("the other user gets the picture", sent);
        assertNotNull(new ImageMessage(sent.content).getName());

        // Back in the chat (the preview reset its input row): each control of the row takes a finger's touch.
        previewScreen.finish();
        SignedInUser.idle(1000);
        PhoneScreen.draw(chat.get(), new File("target/chat-after-preview.png"));
        View link = chat.get().findViewById(app.getResources().getIdentifier("ll_link_content_description_input", "id", app.getPackageName()));
        assertEquals("no empty link area stays over the row", true, !link.isShown() || link.getHeight() == 0);
        for (String id : new String[] {"iv_more", "iv_emoji", "editText", "iv_camera"}) {
            PhoneScreen.tap(chat.get(), chat.get().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())));
            SignedInUser.idle(150);
        }
        chat.pause().stop().destroy();
    }

    private static void draw(Activity screen, String png) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
