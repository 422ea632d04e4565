package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageInfoWidget;
import com.qualatec.im.conversation.recipient.ui.RecipientActivity;
import com.qualatec.im.conversation.restructure.R;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.NativeClient;
import io.rong.imlib.ReadReceiptV2Manager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Signed in, the user sends a text into a group it created with two members; both read it. The
 * message menu's info entry (MessageInfoWidget) opens the read-receipt detail (RecipientActivity), which
 * shows the readers under "read by" at phone size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class}, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ReadReceiptDetailTest {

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
    public void theDetailListsWhoReadTheGroupMessage() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800008877");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        NativeClient bobDevice = new NativeClient();
        bob = new RongIMClient(bobDevice);
        bob.open(service.issueToken("bob"), null);

        SelectMemberViewModel picker = new SelectMemberViewModel(RuntimeEnvironment.getApplication());
        picker.createGroup("Team", "", Consts.DefaultOrgCode, "2", Arrays.asList("bob", "carol"), 0);
        Resource<GroupResult> created = await(picker.getCreateGroupResult());
        assertEquals(String.valueOf(created), Status.SUCCESS, created.status);
        String groupId = created.data.getGrpId();

        Message sent = SignedInUser.send(Message.obtain(groupId, Conversation.ConversationType.GROUP,
                Consts.DefaultOrgCode, TextMessage.obtain("read me")));
        // Read by nobody yet, its info page shows the message and the members still to read it.
        new MessageInfoWidget().execute(List.of(new UiMessage(NativeClient.getInstance().libHandler().getMessageById(sent.getUId()))));
        RecipientActivity unread = Robolectric.buildActivity(RecipientActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 250 && ChatBubblesTest.text(unread, unread.getString(R.string.recipient_remaining_label)) == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(unread, new java.io.File("target/read-by-none.png"));
        PhoneScreen.assertOnScreen(unread, ChatBubblesTest.text(unread, "read me"));
        PhoneScreen.assertOnScreen(unread, ChatBubblesTest.text(unread, unread.getString(R.string.recipient_remaining_label)));
        // Bob's device reports the message read, as its chat screen does.
        ReadReceiptV2Manager bobReceipts = new ReadReceiptV2Manager();
        bobReceipts.mLibHandler = bobDevice.libHandler();
        Message atBob = new Message();
        atBob.setUId(sent.getUId());
        bobReceipts.sendReadReceiptResponse(Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode, List.of(atBob), null);
        // Carol's device reads it too: both members have read it.
        NativeClient carolDevice = new NativeClient();
        carol = new RongIMClient(carolDevice);
        carol.open(service.issueToken("carol"), null);
        ReadReceiptV2Manager carolReceipts = new ReadReceiptV2Manager();
        carolReceipts.mLibHandler = carolDevice.libHandler();
        carolReceipts.sendReadReceiptResponse(Conversation.ConversationType.GROUP, groupId, Consts.DefaultOrgCode, List.of(atBob), null);
        Message stored = null;
        for (int i = 0; i < 500 && (stored == null || stored.getGroupReadReceiptInfoV2() == null
                || stored.getGroupReadReceiptInfoV2().getReadCount() < 2); i++) {
            SignedInUser.idle(20);
            stored = NativeClient.getInstance().libHandler().getMessageById(sent.getUId());
        }
        assertNotNull(stored.getGroupReadReceiptInfoV2());

        new MessageInfoWidget().execute(List.of(new UiMessage(stored)));
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecipientActivity.class.getName(), opened.getComponent().getClassName());
        RecipientActivity screen = Robolectric.buildActivity(RecipientActivity.class, opened).setup().get();

        // At phone size the page shows the message, the "read by" title and both readers under it.
        for (int i = 0; i < 500 && (ChatBubblesTest.text(screen, "bob") == null || ChatBubblesTest.text(screen, "carol") == null); i++) {
            SignedInUser.idle(20);
        }
        SignedInUser.idle(300);
        PhoneScreen.draw(screen, new java.io.File("target/read-by-both.png"));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, screen.getString(R.string.read_by)));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, "bob"));
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, "carol"));
        // A phone page: the title and the back word, each reader on one row (name and read time side by side,
        // 56-64 dp high), the members still to read counted with their label.
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, screen.getString(R.string.rc_item_message_info)));
        PhoneScreen.assertControlsShowWords(screen);
        android.view.View name = ChatBubblesTest.text(screen, "carol");
        android.view.View row = (android.view.View) name.getParent();
        android.view.View readTime = row.findViewById(R.id.read_time);
        PhoneScreen.assertOnScreen(screen, readTime);
        float dp = screen.getResources().getDisplayMetrics().density;
        assertTrue("row " + row.getHeight() / dp + "dp", row.getHeight() >= 56 * dp && row.getHeight() <= 64 * dp);
        int[] nameAt = new int[2];
        int[] timeAt = new int[2];
        name.getLocationInWindow(nameAt);
        readTime.getLocationInWindow(timeAt);
        assertTrue("read time beside the name", timeAt[0] >= nameAt[0] + name.getWidth()
                && timeAt[1] < nameAt[1] + name.getHeight() && nameAt[1] < timeAt[1] + readTime.getHeight());
        PhoneScreen.assertOnScreen(screen, ChatBubblesTest.text(screen, screen.getString(R.string.recipient_remaining_label)));

        // In the group's chat the sender's row shows the message's read mark.
        IMCenter.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, Consts.DefaultOrgCode, "Team");
        Intent toChat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.app.Activity chat = Robolectric.buildActivity(Class.forName(toChat.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), toChat).setup().get();
        ChatBubblesTest.awaitShown(chat, "read me");
        SignedInUser.idle(300);
        PhoneScreen.draw(chat, new java.io.File("target/group-read-mark.png"));
        PhoneScreen.assertOnScreen(chat, chat.findViewById(R.id.rc_read_receipt_default));
    }

    private static <T extends Resource<?>> T await(LiveData<T> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(value -> {
            if (value != null && value.status != Status.LOADING) {
                box[0] = value;
            }
        });
        for (int i = 0; i < 500 && box[0] == null; i++) {
            SignedInUser.idle(20);
        }
        @SuppressWarnings("unchecked")
        T value = (T) box[0];
        assertNotNull("no answer", value);
        return value;
    }
}
