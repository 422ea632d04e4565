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
import com.qualatec.im.MediaPreviewModule.Fragment.ImagePreviewFragment;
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
import io.rong.message.ImageMessage;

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
 * A picture that another user sent opens in the media preview as the chat opens it
 * (ConversationRouter.openMediaViewer): the preview shows it on an image page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class MediaPreviewTest {

    private RongIMClient bob;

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
    public void aReceivedPictureOpensInThePreview() throws Exception {
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550191").getUserId();
        Message[] received = new Message[1];
        IMCenter.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                received[0] = message;
            }
        });
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bob = new RongIMClient(new NativeClient());
        bob.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken("bob"), null);
        bob.sendMessage(Message.obtain(ann, Conversation.ConversationType.PRIVATE, ImageMessage.obtain(Uri.fromFile(picture))),
                null, null, (IRongCallback.ISendMessageCallback) null);
        for (int i = 0; i < 100 && received[0] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(received[0]);

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationRouter.openMediaViewer(chat, received[0]);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), opened.getComponent().getClassName());
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && preview.currentFragment == null; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(String.valueOf(preview.currentFragment), preview.currentFragment instanceof ImagePreviewFragment);
        assertEquals(received[0].getUId(), preview.currentFragment.message.getUId());
    }
}
