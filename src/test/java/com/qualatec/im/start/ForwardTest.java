package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import app.forward.ForwardSender;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.message.CombineMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Forwarding from a chat to another user's chat, as the forward picker hands the choice to
 * ForwardSender: one message as it is, then two messages merged into one combined message that
 * lists them under their sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class ForwardTest {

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
    public void forwardOneAndForwardTwoAsACombinedMessage() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        String bob = SignedInUser.logIn(server, "1", "2015550161").getUserId();
        String carol = SignedInUser.logIn(server, "1", "2015550162").getUserId();
        String ann = SignedInUser.logIn(server, "1", "2015550163").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SignedInUser.idle(50);
        Message lunch = SignedInUser.sendText(bob, "lunch at noon");
        Message room = SignedInUser.sendText(bob, "room 4");
        Conversation fromBob = Conversation.obtain(Conversation.ConversationType.PRIVATE, bob, "");
        ArrayList<Conversation> toCarol = new ArrayList<>(Arrays.asList(
                Conversation.obtain(Conversation.ConversationType.PRIVATE, carol, "")));

        new ForwardSender(new ArrayList<>(Arrays.asList(lunch)), fromBob, toCarol, 0).send();
        ImService.Entry forwarded = await(im, carol, ann, "RC:TxtMsg");
        assertEquals("lunch at noon", new TextMessage(forwarded.content).getContent());

        new ForwardSender(new ArrayList<>(Arrays.asList(lunch, room)), fromBob, toCarol, 1).send();
        CombineMessage combined = new CombineMessage(await(im, carol, ann, "RC:CombineMsg").content);
        // One line per message, under its sender (the text of each line comes from the chat's
        // message providers, registered with the chat screen).
        assertEquals(2, combined.getSummaryList().size());
        assertEquals(Arrays.asList(ann), combined.getNameList());
        assertTrue(combined.getSummaryList().get(0).startsWith(ann + ":"));
        assertEquals(Conversation.ConversationType.PRIVATE, combined.getConversationType());
    }

    /** The latest message of the user's chat with from, once it has this object name. */
    private static ImService.Entry await(ImService im, String user, String from, String objectName) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            ImService.Entry latest = im.latest(user, Conversation.ConversationType.PRIVATE.getValue(), from, "");
            if (latest != null && objectName.equals(latest.objectName)) {
                return latest;
            }
            SignedInUser.idle(20);
        }
        throw new AssertionError("no " + objectName + " arrived");
    }
}
