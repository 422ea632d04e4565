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
        assertTrue(open(ann, GIFMessage.obtain(Uri.fromFile(file("wave.gif")))) instanceof GIFPreviewFragment);
        assertTrue(open(ann, SightMessage.obtain(Uri.fromFile(file("clip.mp4")), 3)) instanceof VideoPreviewFragment);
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

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
