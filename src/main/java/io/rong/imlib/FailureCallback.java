/*
 * A result callback that can post its failure report to the ThreadPools handler, so onFailure runs
 * there and not on the caller's thread.
 */
package io.rong.imlib;

import app.security.ThreadPools;

public abstract class FailureCallback extends BaseResultCallback<String> {
    public abstract void onFailure(int code);

    public void postFail(final int code) {
        ThreadPools.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                FailureCallback.this.onFailure(code);
            }
        });
    }
}
