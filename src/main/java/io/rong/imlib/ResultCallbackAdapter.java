/*
 * Passes operation results on to an AbstractCallback held in a shared ValueHolder. The first of
 * failure or completion to arrive clears the holder, so any later call through this adapter is
 * ignored.
 */
package io.rong.imlib;

import app.holder.ValueHolder;

public class ResultCallbackAdapter extends OperationResultCallback.ResultCallbackStub {
    public ValueHolder<AbstractCallback> callback;

    public ResultCallbackAdapter(ValueHolder<AbstractCallback> callback) {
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
    public void onComplete() {
        AbstractCallback cb = callback.value;
        if (cb != null) {
            cb.onCallback();
            callback.value = null;
        }
    }
}
