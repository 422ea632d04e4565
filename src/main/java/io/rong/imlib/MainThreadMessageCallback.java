/*
 * Extends IntegerCallback into a message-level callback. Its attach, progress and error
 * notifications are queued through the dispatch methods, and subclasses implement the abstract
 * handlers.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import app.security.ThreadPools;

/**
 * The dispatch methods post to the main-thread handler of ThreadPools. Callbacks therefore run later on that
 * handler's thread, never inside the caller's stack.
 */
public abstract class MainThreadMessageCallback extends IntegerCallback {
    public abstract void onAttached(Message message);

    public abstract void onError2(Message message, IRongCoreEnum.CoreErrorCode errorCode2);

    /**
     * This handler has no dispatch method, so it runs on whatever thread its caller uses.
     */
    public abstract void onSuccess(Message message);

    public void dispatchAttached(final Message message) {
        ThreadPools.getInstance().getMainHandler().post(new Runnable() {
            public void run() {
                // The message and arguments are captured as final locals, so the Runnable sees the
                // values passed at dispatch time.
                MainThreadMessageCallback.this.onAttached(message);
            }
        });
    }

    /**
     * The inherited integer result is ignored here.
     */
    @Override
    public void onSuccess(Integer integer) {
    }

    public void dispatchError(final Message message, final IRongCoreEnum.CoreErrorCode coreErrorCode) {
        ThreadPools.getInstance().getMainHandler().post(new Runnable() {
            public void run() {
                MainThreadMessageCallback.this.onError2(message, coreErrorCode);
            }
        });
    }

    public abstract void onProgress(Message message, int i);

    public void dispatchProgress(final Message message, final int progress) {
        ThreadPools.getInstance().getMainHandler().post(new Runnable() {
            public void run() {
                MainThreadMessageCallback.this.onProgress(message, progress);
            }
        });
    }
}
