/*
 * Implements Chromium's Callback by passing each result to the wrapped ValueCallback through
 * CallbackUtils.dispatchValue.
 */
package app.bison.bridge;

import im.shimo.bison.ValueCallback;

public final class ValueCallbackAdapter implements org.chromium.base.Callback{
    public final ValueCallback callback;
    public ValueCallbackAdapter(ValueCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onResult(java.lang.Object result) {
        CallbackUtils.dispatchValue(this.callback, result);
    }
}
