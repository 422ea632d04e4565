package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.ReadReceiptV2Manager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupMessageReader;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Signed in, the user sends a text into a group of three; a second member reads it (its device sends the
 * group read receipt): the sender's copy counts one reader of two, and the sender's reader list (what the
 * read-receipt detail lists) names the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class})
public class GroupReadReceiptTest {

    private RongIMClient bob;

    @After
    public void signOut() {
        if (bob != null) {
            bob.disconnect();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSenderSeesWhoReadItsGroupMessage() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800008888");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        service.setGroupMembers("g1", Arrays.asList(alice.getUserId(), "bob", "carol"));
        NativeClient bobDevice = new NativeClient();
        bob = new RongIMClient(bobDevice);
        bob.open(service.issueToken("bob"), null);

        Message sent = SignedInUser.send(Message.obtain("g1", Conversation.ConversationType.GROUP, TextMessage.obtain("read me")));

        // Bob's device reports the message read, as its chat screen does.
        ReadReceiptV2Manager bobReceipts = new ReadReceiptV2Manager();
        bobReceipts.mLibHandler = bobDevice.libHandler();
        Message atBob = new Message();
        atBob.setUId(sent.getUId());
        bobReceipts.sendReadReceiptResponse(Conversation.ConversationType.GROUP, "g1", "", List.of(atBob), null);

        Message stored = null;
        for (int i = 0; i < 100 && (stored == null || stored.getGroupReadReceiptInfoV2() == null); i++) {
            SignedInUser.idle(20);
            stored = NativeClient.getInstance().libHandler().getMessageById(sent.getUId());
        }
        assertEquals(1, stored.getGroupReadReceiptInfoV2().getReadCount());
        assertEquals(2, stored.getGroupReadReceiptInfoV2().getTotalCount());

        Object[] result = new Object[2];
        ReadReceiptV2Manager.getInstance().getGroupMessageReaderList(sent, new ReadReceiptV2Manager.GetReaderListListener() {
            @Override
            public void onSuccess(int totalCount, List<GroupMessageReader> readers) {
                result[0] = totalCount;
                result[1] = readers;
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                throw new AssertionError(errorCode);
            }
        });
        for (int i = 0; i < 100 && result[1] == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull(result[1]);
        assertEquals(2, result[0]);
        assertEquals("bob", ((List<GroupMessageReader>) result[1]).get(0).getUserId());
    }
}
