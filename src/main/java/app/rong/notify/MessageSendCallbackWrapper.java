/*
 * Wraps a media-message send callback and forwards every event to an optional delegate. After a
 * successful send, it also passes the message and the stored conversation target to
 * NotificationSuppressor, which may play a sound.
 */
package app.rong.notify;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;

public class MessageSendCallbackWrapper implements IRongCallback.ISendMediaMessageCallback {

    /**
     * May be null; each forwarding method checks it, so the wrapper also works with no downstream
     * callback.
     */
    public final IRongCallback.ISendMediaMessageCallback delegate;

    public MessageSendCallbackWrapper(IRongCallback.ISendMediaMessageCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAttached(Message message) {
        if (delegate != null) {
            delegate.onAttached(message);
        }
    }

    @Override
    public void onCanceled(Message message) {
        if (delegate != null) {
            delegate.onCanceled(message);
        }
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
        if (delegate != null) {
            delegate.onError(message, errorInfo);
        }
    }

    @Override
    public void onProgress(Message message, int i) {
        if (delegate != null) {
            delegate.onProgress(message, i);
        }
    }

    @Override
    public void onSuccess(Message message) {
        if (delegate != null) {
            delegate.onSuccess(message);
        }
        // Runs after the delegate, and even when the delegate is null, so every successful send
        // reaches the sound check; cancel, error and progress events never do.
        NotificationSuppressor.notifyIfTargetMatches(message, ConversationTargetStore.getConversationTargetId());
    }
}
