package com.qualatec.im.conversation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.OperationResult;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The private chat settings pin a conversation: the pin switch goes through IMCenter to the IM
 * service, the view model's pin state follows, and the conversation read back from the service is
 * pinned; unpinning clears it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationSettingViewModelTest {
    private RongIMClient bob;

    @After
    public void disconnect() {
        IMCenter.getInstance().disconnect();
        if (bob != null) {
            bob.disconnect();
        }
    }

    @Test
    public void pinsAndUnpinsTheConversation() {
        ImService service = ImService.start(System.getProperty("im.server", "localhost"));
        IMCenter.init(RuntimeEnvironment.getApplication(), "app-key", false);
        IMCenter.getInstance().registerMessageType(TextMessage.class);
        IMCenter.connect(service.issueToken("alice"), 0, null);

        bob = new RongIMClient(new NativeClient());
        bob.open(service.issueToken("bob"), null);
        bob.sendMessage(Message.obtain("alice", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")),
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        throw new AssertionError(errorCode.getMessage());
                    }
                });

        ConversationSettingViewModel viewModel = new ConversationSettingViewModel(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.PRIVATE, "bob", null);
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getTopStatus().getValue());

        viewModel.setConversationTop(null, true, false);
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getTopStatus().getValue());
        OperationResult result = viewModel.getOperationResult().getValue();
        assertEquals(OperationResult.Action.SET_TOP, result.mAction);
        assertEquals(0, result.mResultCode);
        assertTrue(conversationWithBob().isTop());

        viewModel.setConversationTop(null, false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getTopStatus().getValue());
        assertFalse(conversationWithBob().isTop());
    }

    private static Conversation conversationWithBob() {
        List<Conversation> found = new ArrayList<>();
        ChannelClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "bob", null,
                new IRongCoreCallback.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        found.add(conversation);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        throw new AssertionError(e.name());
                    }
                });
        ShadowLooper.idleMainLooper(); // the SDK answers later, on the main thread
        return found.get(0);
    }
}
