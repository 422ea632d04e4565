package processor;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualatec.im.conversation.event.uievent.RefreshMessageEvent;
import com.qualatec.im.conversation.messgelist.service.HistoryMessageLoader2;
import com.qualatec.im.conversation.messgelist.service.LoadDirection;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel;
import com.qualatec.im.conversation.model.HistoryMessageLoadResult;
import com.qualatec.imkit.model.UiMessage;

import java.util.List;

import app.util5.TaskExecutor;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The message-list business of every conversation type, over the IM client's local store
 * (HistoryMessageLoader2 / ChannelClient). It keeps no state of its own: the list, its head
 * (refresh side, older messages) and its tail (load-more side, newer messages) live in the
 * MessageViewModel it is handed. Results are applied on the main thread.
 */
public class DefaultConversationProcessor implements ConversationProcessor {

    /** Registers this processor for every conversation type; called once when the app starts. */
    public static void registerAll() {
        DefaultConversationProcessor processor = new DefaultConversationProcessor();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            ProcessorFactory.getInstance().register(type, processor);
        }
    }

    @Override
    public void attach(MessageViewModel viewModel, MessageListConfig config) {
        // Nothing to bind: the processor keeps no per-model state, and the model keeps its own config.
    }

    /** Newest page of the conversation; the head may page further back, the tail is the newest. */
    @Override
    public void load(MessageViewModel viewModel, Bundle bundle) {
        viewModel.setEnableLoadMore(false);
        HistoryMessageLoader2.INSTANCE.loadHistoryBeforeId(viewModel.getCurConversationType(),
                viewModel.getCurTargetId(), channelOf(viewModel), -1,
                onMain(viewModel, result -> {
                    viewModel.processHistoryMessage(result.getResultMessages(), 0);
                    viewModel.setLoadLocalMessageFinish(!result.getHasMore());
                    viewModel.executePageEvent(new RefreshMessageEvent());
                }));
    }

    /** Newer messages after the list's tail, while the tail is not the newest. */
    @Override
    public void loadMore(MessageViewModel viewModel) {
        if (!viewModel.isEnableLoadMore()) {
            return;
        }
        HistoryMessageLoader2.INSTANCE.loadHistoryWithDirection(viewModel.getCurConversationType(),
                viewModel.getCurTargetId(), channelOf(viewModel), LoadDirection.AFTER,
                viewModel.getLoadMoreSentTime(),
                onMain(viewModel, result -> {
                    viewModel.loadMoreMessage(result.getResultMessages());
                    viewModel.setEnableLoadMore(result.getHasMore());
                    viewModel.executePageEvent(new RefreshMessageEvent());
                }));
    }

    /** Older messages before the list's head. */
    @Override
    public void refresh(MessageViewModel viewModel) {
        UiMessage head = viewModel.getRefreshMessage();
        if (head == null || head.getMessage() == null) {
            load(viewModel, null);
            return;
        }
        if (viewModel.isLoadLocalMessageFinish()) {
            return;
        }
        HistoryMessageLoader2.INSTANCE.loadHistoryBeforeId(viewModel.getCurConversationType(),
                viewModel.getCurTargetId(), channelOf(viewModel), head.getMessage().getMessageId(),
                onMain(viewModel, result -> {
                    viewModel.processHistoryMessage(result.getResultMessages(),
                            viewModel.getRefreshSentTime());
                    viewModel.setLoadLocalMessageFinish(!result.getHasMore());
                    viewModel.executePageEvent(new RefreshMessageEvent());
                }));
    }

    /**
     * The IM client has stored and sent the message already; it joins the list when it belongs to
     * the open conversation and the list shows the newest messages (otherwise paging reaches it).
     */
    @Override
    public void sendMessage(MessageViewModel viewModel, Message message, SendResultCallback callback) {
        if (message == null || !belongsTo(viewModel, message) || viewModel.isEnableLoadMore()) {
            return;
        }
        if (viewModel.isContainsMessage(message.getMessageId())) {
            return;
        }
        if (callback != null) {
            callback.onSent(message);
        }
    }

    @Override
    public void insertMessage(MessageViewModel viewModel, Message message, InsertCallback callback) {
        if (message == null || !belongsTo(viewModel, message)) {
            return;
        }
        if (callback != null) {
            callback.onInserted(message);
        }
    }

    /** The open conversation shows the message, so the conversation's unread state is cleared. */
    @Override
    public void handleUnReadReceiver(MessageViewModel viewModel, Message message,
                                     IRongCoreCallback.OperationCallback callback) {
        if (message == null || !belongsTo(viewModel, message)) {
            return;
        }
        ChannelClient.getInstance().clearMessagesUnreadStatus(message.getConversationType(), message.getTargetId(),
                message.getChannelId(), new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean cleared) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    private static String channelOf(MessageViewModel viewModel) {
        String channelId = viewModel.getCurChannelId();
        return channelId == null ? "" : channelId;
    }

    private static boolean belongsTo(MessageViewModel viewModel, Message message) {
        return viewModel.getCurConversationType() == message.getConversationType()
                && TextUtils.equals(viewModel.getCurTargetId(), message.getTargetId())
                && TextUtils.equals(channelOf(viewModel), message.getChannelId() == null ? "" : message.getChannelId());
    }

    private interface ResultHandler {
        void handle(HistoryMessageLoadResult result);
    }

    /** The loader answers on its own thread; the view model's list is changed on the main thread. */
    private static IRongCoreCallback.ResultCallback<HistoryMessageLoadResult> onMain(
            MessageViewModel viewModel, ResultHandler handler) {
        return new IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
            @Override
            public void onSuccess(HistoryMessageLoadResult result) {
                TaskExecutor.getInstance().runOnMainThread(() -> handler.handle(result));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                TaskExecutor.getInstance().runOnMainThread(() -> viewModel.setLoadLocalMessageFinish(true));
            }
        };
    }
}
