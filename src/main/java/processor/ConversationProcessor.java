package processor;

import android.os.Bundle;

import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageViewModel;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Message;

/**
 * Per-conversation-type business of a message list (loading, paging, sending, inserting, read state):
 * MessageViewModel attaches the one ProcessorFactory hands out for its conversation type and delegates to it.
 */
public interface ConversationProcessor {
    void attach(MessageViewModel viewModel, MessageListConfig config);

    /** First load of the conversation; bundle carries the page's start arguments. */
    void load(MessageViewModel viewModel, Bundle bundle);

    /** Newer messages after the list's tail (MessageViewModel.onLoadMore). */
    void loadMore(MessageViewModel viewModel);

    /** Older messages before the list's head (MessageViewModel.onRefresh, pull at the top). */
    void refresh(MessageViewModel viewModel);

    void sendMessage(MessageViewModel viewModel, Message message, SendResultCallback callback);

    void insertMessage(MessageViewModel viewModel, Message message, InsertCallback callback);

    /** Handles the receiver side of a message still unread (read receipt / unread state). */
    void handleUnReadReceiver(MessageViewModel viewModel, Message message, IRongCoreCallback.OperationCallback callback);
}
