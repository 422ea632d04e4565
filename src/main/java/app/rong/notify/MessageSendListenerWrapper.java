package app.rong.notify;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.z0_2;

/**
 * Same forwarding as MessageSendCallbackWrapper. Only onSuccess does anything extra.
 */
public class MessageSendListenerWrapper implements z0_2 {

    /** 被包装的原始 SendListener */
    public final z0_2 delegate;

    public MessageSendListenerWrapper(z0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAttached(Message message) {
        if (delegate != null) delegate.onAttached(message);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
        if (delegate != null) delegate.onError(message, errorInfo);
    }

    @Override
    public void onSuccess(Message message) {

        if (delegate != null) delegate.onSuccess(message);

        // The sound check runs after the delegate, even when the delegate is null.
        NotificationSuppressor.notifyIfTargetMatches(message, ConversationTargetStore.getConversationTargetId());

    }
}
