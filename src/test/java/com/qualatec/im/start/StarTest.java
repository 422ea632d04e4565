package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LiveData;

import app.db.converter.WorkDatabaseManager;
import app.veldator.VeldaTorRepository;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.ui.VeldaTorActivity;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.imkit.manager.IMCenter;

import com.qualatec.im.server.BackendServer;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Starring a message as the chat's message menu does (app.veldator.repo.VeldaTorRepository): the
 * server signals the change over the IM connection, the app syncs its stars into the starred list's
 * store, the starred screen of the chat lists it with a starred received message, and unstarring takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class StarTest {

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
    public void starAndUnstarAMessage() throws Exception {
        String bob = SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550181").getUserId();
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550182");
        VeldaTorRepository starred = VeldaTorRepository.getInstance();
        SignedInUser.idle(50);
        Message message = SignedInUser.sendText(bob, "keep this");
        app.veldator.repo.VeldaTorRepository stars = new app.veldator.repo.VeldaTorRepository();

        assertEquals(message.getUId(), await(stars.addVeldaTor(message)).data);
        for (int i = 0; i < 150 && !starred.isVeldaTor(message.getUId()); i++) {
            SignedInUser.idle(20);
        }
        assertTrue(starred.isVeldaTor(message.getUId()));
        // The starred list's page of the chat with bob (target, channel, conversation type, offset, limit, as the
        // starred screen's view model asks for it).
        assertEquals(1, starred.queryStarredMessages(bob, "", Conversation.ConversationType.PRIVATE.getValue(), 0, 10).size());

        // Bob answers and his message is starred too: the starred list holds a received message as well.
        java.util.List<Message> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        IMCenter.getInstance().addOnReceiveMessageListener((received, left, hasPackage, offline) -> answers.add(received));
        RongIMClient bobClient = new RongIMClient(new NativeClient());
        bobClient.open(ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost")).issueToken(bob), null);
        bobClient.sendMessage(Message.obtain(message.getSenderUserId(), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("kept too")), null, null, null);
        for (int i = 0; i < 150 && answers.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        await(stars.addVeldaTor(answers.get(0)));
        for (int i = 0; i < 150 && !starred.isVeldaTor(answers.get(0).getUId()); i++) {
            SignedInUser.idle(20);
        }

        // The starred screen of the chat with bob, as the chat settings open it.
        VeldaTorActivity screen = Robolectric.buildActivity(VeldaTorActivity.class, new Intent()
                .putExtra("targetId", bob).putExtra("channelId", "")
                .putExtra("conversationType", Conversation.ConversationType.PRIVATE.getValue())).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_message_list);
        for (int i = 0; i < 150 && ((VeldaTorListAdapter) list.getAdapter()).getData().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(2, ((VeldaTorListAdapter) list.getAdapter()).getData().size());
        bobClient.disconnect();

        await(stars.removeVeldaTor(message));
        for (int i = 0; i < 150 && starred.isVeldaTor(message.getUId()); i++) {
            SignedInUser.idle(20);
        }
        assertFalse(starred.isVeldaTor(message.getUId()));
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(value -> {
            if (value != null && value.status != Status.LOADING) {
                box[0] = value;
            }
        });
        for (int i = 0; i < 250 && box[0] == null; i++) {
            SignedInUser.idle(20);
        }
        @SuppressWarnings("unchecked")
        Resource<T> value = (Resource<T>) box[0];
        assertNotNull(value);
        assertEquals(value.message, Status.SUCCESS, value.status);
        return value;
    }
}
