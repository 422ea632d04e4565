/*
 * Starts its own HandlerThread in the constructor. onDuration posts each tick to that thread,
 * which forwards it to the listener given to setCallDurationListener. release stops the thread;
 * after that, every tick is dropped and the wrapper cannot be restarted.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.calllib.api.callback.RCCallDurationListener;

/**
 * 在独立线程上转发通话时长回调。
 */
public final class CallDurationListenerWrapper extends RCCallDurationListener {

    private RCCallDurationListener mCallDurationListener;
    private Handler mCallbackHandler;
    private HandlerThread mCallBackHandlerThread;

    public CallDurationListenerWrapper() {
        mCallBackHandlerThread = new HandlerThread("CallDurationCallbackThread");
        mCallBackHandlerThread.start();
        mCallbackHandler = new Handler(mCallBackHandlerThread.getLooper());
    }

    private void postCallback(Runnable r) {
        // A tick is dropped, not queued, when the wrapper has been released or no listener is set
        // yet.
        if (mCallbackHandler == null || mCallDurationListener == null) {
            return;
        }
        mCallbackHandler.post(r);
    }

    public void release() {
        if (mCallBackHandlerThread != null) {
            // Both calls quit the same looper, since the handler was built on this thread's
            // looper.
            mCallBackHandlerThread.getLooper().quit();
        }
        mCallBackHandlerThread = null;
        if (mCallbackHandler != null) {
            mCallbackHandler.getLooper().quit();
        }
        mCallbackHandler = null;
    }

    public void setCallDurationListener(RCCallDurationListener mCallDurationListener) {
        this.mCallDurationListener = mCallDurationListener;
    }
    @Override
    public void onDuration(final long duration) {
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Checked again because the listener may be cleared between posting and running.
                if (mCallDurationListener == null) {
                    return;
                }
                mCallDurationListener.onDuration(duration);
            }
        });
    }
}
