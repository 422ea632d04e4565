package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.MediaPreviewModule.ViewModel.MediaPreviewViewModel;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The media preview's "delete for everyone" (a recall, within the recall window) and "delete for
 * me", as MediaPreviewActivity runs them: the other side's copy is marked recalled, a message past
 * the window is not recalled, and deleting for oneself leaves the other side's copy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class RecallTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recallWithinTheWindowAndDeleteForMe() throws Exception {
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550151").getUserId();
        String ann = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550152").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SignedInUser.idle(50);

        Message first = SignedInUser.sendText(bob, "first");
        Message second = SignedInUser.sendText(bob, "second");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPreviewViewModel preview = new MediaPreviewViewModel(RuntimeEnvironment.getApplication());

        // Past the recall window (120 s): nothing is recalled.
        boolean[] done = {false};
        second.setSentTime(System.currentTimeMillis() - 10 * 60 * 1000L);
        preview.onMessageRecallClick(screen, second, () -> done[0] = true);
        SignedInUser.idle(100);
        assertFalse(done[0]);
        assertNull(im.messageByUid(bob, second.getUId()).recalledBy);

        preview.onMessageRecallClick(screen, first, () -> done[0] = true);
        for (int i = 0; i < 100 && !done[0]; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(done[0]);
        assertEquals(ann, im.messageByUid(bob, first.getUId()).recalledBy);

        boolean[] deleted = {false};
        IMCenter.getInstance().deleteMessage(second, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                deleted[0] = Boolean.TRUE.equals(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        for (int i = 0; i < 100 && !deleted[0]; i++) {
            SignedInUser.idle(20);
        }
        assertTrue(deleted[0]);
        assertNull(im.messageByUid(ann, second.getUId()));
        assertNotNull(im.messageByUid(bob, second.getUId()));
    }
}
