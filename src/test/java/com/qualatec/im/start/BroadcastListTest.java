package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.broadcast.GetBroadcastListReq;
import app.db.converter.WorkDatabaseManager;
import broadcast2.Broadcast;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import imservice.ImManagerProvider;
import kotlin.Unit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The status SDK's data layer from the real start: BeemApp starts (AlriTixAppCompat.init registers
 * the SDK's managers and loads its Koin definitions), a user signs in, and the conversation manager
 * that ImManagerProvider hands out lists an organisation's broadcasts from the status database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class BroadcastListTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrganisationWithoutBroadcastsListsNone() throws Exception {
        server.addUser("1", "2015550125", "Tester", "secret123");
        UserCacheInfo user = SignedInUser.logIn(server, "1", "2015550125");
        // As the code page does after a sign-in.
        LoginServiceProvider.getInstance().onLogin(true);

        AtomicReference<FutureResult<List<Broadcast>>> answer = new AtomicReference<>();
        ImManagerProvider.INSTANCE.getConversationManager()
                .listBroadcasts(new GetBroadcastListReq("org-" + user.getUserId()))
                .addCallback(result -> {
                    answer.set((FutureResult) result);
                    return Unit.INSTANCE;
                });
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("listBroadcasts did not complete", answer.get());
        assertEquals(String.valueOf(answer.get().getError()), FutureResult.STATE_COMPLETED, answer.get().getState());
        assertTrue(answer.get().getValue().isEmpty());
    }
}
