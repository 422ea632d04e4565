/*
 * Plain-message counterpart of MessageSendCallbackWrapper: it forwards attach, error and success
 * events to a possibly null delegate, then on success runs the stored-target sound check.
 */
package app.rong.notify;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;

public class MessageSendListenerWrapper implements IRongCallback.ISendMessageCallback {

    /** 被包装的原始 SendListener */
    public final IRongCallback.ISendMessageCallback delegate;

    public MessageSendListenerWrapper(IRongCallback.ISendMessageCallback delegate) {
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

        // Only a successful send reaches this call, and it runs whether or not a delegate is set.
        NotificationSuppressor.notifyIfTargetMatches(message, ConversationTargetStore.getConversationTargetId());

    }
}
