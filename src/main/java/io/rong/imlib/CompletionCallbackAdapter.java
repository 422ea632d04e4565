/*
 * Passes chat-room operation results on to an AbstractCallback held in a shared ValueHolder.
 * Whichever of failure or completion arrives first clears the holder, so a later call through this
 * adapter finds null and does nothing.
 */
package io.rong.imlib;

import app.holder.ValueHolder;

public class CompletionCallbackAdapter extends ChatRoomOperationCallback.ChatRoomOperationCallbackStub {
    public ValueHolder<AbstractCallback> callback;

    public CompletionCallbackAdapter(ValueHolder<AbstractCallback> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(int code) {
        AbstractCallback cb = callback.value;
        if (cb != null) {
            cb.onFail(code);
            callback.value = null;
        }
    }

    @Override
    public void onComplete(int code) {
        AbstractCallback cb = callback.value;
        if (cb != null) {
            cb.onCallback();
            callback.value = null;
        }
    }
}
