/*
 * Forwards each call-record read-status event to an app listener on the thread of the Handler
 * passed in. Every event is logged. If the handler or the listener is missing, the event is logged
 * as an error and dropped.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

public final class CallRecordEventListenerImpl extends IRCCallRecordEventListener {

    private final Handler mCallBackHandler;

    public CallRecordEventListenerImpl(Handler mCallBackHandler) {
        this.mCallBackHandler = mCallBackHandler;
    }

    private IRCCallRecordEventListener mListener;

    public void setCallRecordEventListener(IRCCallRecordEventListener callRecordEventListener) {
        this.mListener = callRecordEventListener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setCallRecordEventListener : " + mListener);
    }

    private void postCallback(Runnable r) {
        // The constructor accepts a null Handler, so this check guards both fields. Nothing is
        // buffered for a listener that is set later.
        if (mCallBackHandler == null || mListener == null) {
            CallReportUtil.libError("onCallRecordReadStatus", "callBackHandler|IRCCallRecordEventListener",
                    mCallBackHandler, mListener);
            return;
        }

        mCallBackHandler.post(r);
    }

    @Override
    public void onCallRecordReadStatus(final String userId, final String callId) {
        CallReportUtil.libStatus("onCallRecordReadStatus", "userId|callId", userId, callId);
        postCallback(new Runnable() {
            @Override
            public void run() {
                // The listener may be replaced with null after the task was posted, so it is
                // checked again on the handler thread.
                if (mListener == null) {
                    CallReportUtil.libError("onCallRecordReadStatus", "desc", "listener is empty");
                    return;
                }
                mListener.onCallRecordReadStatus(userId, callId);
            }
        });
    }
}
