package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.im.conversation.recipient.ui.RecipientActivity;
import com.qualatec.im.conversation.restructure.R;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.GroupResult;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GroupReadReceiptTest {

    private RongIMClient bob;
    private RongIMClient carol;

    @After
    public void signOut() {
        if (bob != null) {
            bob.disconnect();
        }
        if (carol != null) {
            carol.disconnect();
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
        assertEquals("the group's members, the sender among them", 3, stored.getGroupReadReceiptInfoV2().getTotalCount());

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

    /**
     * The sender types and sends a message in the open group chat; it is not shown read; once both members' chat
     * screens report it read its mark shows read, the chat still open; the mark (beside a text that wraps) takes a finger's tap
     * on its whole 48 dp and opens who read it.
     */
    @Test
    public void theOpenChatShowsTheMessageReadOnceAllReadIt() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800008866");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Crew", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        GroupResult[] created = new GroupResult[1];
        picker.getCreateGroupResult().observeForever(r -> {
            if (r != null && r.status == Status.SUCCESS) {
                created[0] = r.data;
            }
        });
        for (int i = 0; i < 500 && created[0] == null; i++) {
            SignedInUser.idle(20);
        }
        String groupId = created[0].getGrpId();
        // Both members' devices are on line: the message reaches them (delivered) before they read it.
        NativeClient[] devices = {new NativeClient(), new NativeClient()};
        bob = new RongIMClient(devices[0]);
        bob.open(service.issueToken("bob"), null);
        carol = new RongIMClient(devices[1]);
        carol.open(service.issueToken("carol"), null);
        // The sender keeps the group's chat open and sends the message from it.
        IMCenter.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, Consts.DefaultOrgCode, "Crew");
        Intent toChat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName())
                .asSubclass(Activity.class), toChat).setup().get();
        SignedInUser.idle(500);
        ((android.widget.EditText) chat.findViewById(R.id.editText)).setText("all read by the whole crew before the morning meeting at nine");
        SignedInUser.idle(1000);
        PhoneScreen.tap(chat, chat.findViewById(R.id.input_panel_send_btn));
        ChatBubblesTest.awaitShown(chat, "all read");
        ImService.Entry received = null;
        for (int i = 0; i < 100 && (received == null || !"RC:TxtMsg".equals(received.objectName)); i++) {
            SignedInUser.idle(20);
            received = service.latest("bob", Conversation.ConversationType.GROUP.getValue(), groupId, Consts.DefaultOrgCode);
        }
        SignedInUser.idle(300);
        assertEquals(false, shows(chat, R.mipmap.kit_ic_read));

        for (NativeClient device : devices) {
            ReadReceiptV2Manager receipts = new ReadReceiptV2Manager();
            receipts.mLibHandler = device.libHandler();
            // Each member's chat screen reports its received copy read (MessageListEventHandler's onGroupInvoke).
            receipts.sendReadReceiptResponse(Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode,
                    List.of(device.libHandler().getMessageById(received.uid)), null);
            if (device == devices[0]) {
                // Read by one of two: the mark's ring shows a part read, not the read mark.
                for (int i = 0; i < 250; i++) {
                    android.view.View ring = chat.findViewById(R.id.rc_read_receipt_progress);
                    if (ring != null && ring.isShown()) {
                        break;
                    }
                    SignedInUser.idle(20);
                }
                assertEquals("read by one of two", false, shows(chat, R.mipmap.kit_ic_read));
            }
        }
        for (int i = 0; i < 250 && !shows(chat, R.mipmap.kit_ic_read); i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(chat, new java.io.File("target/group-read-live.png"));
        assertEquals("the open chat's mark does not show the message read", true, shows(chat, R.mipmap.kit_ic_read));
        SignedInUser.idle(150);
        android.view.View mark = chat.findViewById(R.id.rc_read_receipt_request);
        assertEquals("the mark is 48 dp wide", true, mark.getWidth() >= 48 * chat.getResources().getDisplayMetrics().density);
        PhoneScreen.tap(chat, mark);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecipientActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The group read mark of the chat's (one) sent message shows this picture. */
    private static boolean shows(Activity chat, int picture) {
        ImageView mark = chat.findViewById(R.id.rc_read_receipt_default);
        return mark != null && mark.isShown() && mark.getDrawable() != null
                && mark.getDrawable().getConstantState().equals(ContextCompat.getDrawable(chat, picture).getConstantState());
    }
}
