/*
 * Relays incoming-call events from the call engine to an app-supplied IRCReceivedCallListener on
 * the thread of a given Android Handler. Each override first logs the event through CallReportUtil
 * on the caller's thread. It then hands a Runnable to postCallback, which queues it on the
 * Handler. The Runnable reads mListener only when it runs, so a listener set or replaced after
 * queuing is the one that gets the event.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRecord;
import call.model.CallSignalType;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.Map;

/**
 * 负责切换到回调 Handler 所在线程回调
 */
public class RCReceivedCallListenerWrapper extends IRCReceivedCallListener {
    /**
     * Handler whose Looper thread runs every forwarded callback; fixed at construction.
     */
    private final Handler mCallBackHandler;
    /**
     * Target listener, null until setReceivedCallListener is called; read once when posting and
     * again when the queued task runs.
     */
    private IRCReceivedCallListener mListener;

    public RCReceivedCallListenerWrapper(Handler callBackHandler) {
        mCallBackHandler = callBackHandler;
    }


    /**
     * If either the Handler or the listener is null, the event is reported as an error and dropped
     * instead of queued.
     */
    private void postCallback(Runnable runnable) {
        if (mCallBackHandler == null || mListener == null) {
            CallReportUtil.libError("onReceivedCall", "callBackHandler|IRCReceivedCallListener", mCallBackHandler, mListener);
            return;
        }
        mCallBackHandler.post(runnable);
    }

    @Override
    public void onDirectReceivedSignal(CallSignalType refer, Map<String, Object> message) {
        // The payload must be non-null, and its "callId" value, if present, must be a String,
        // because both are used here on the calling thread before anything is posted.
        CallReportUtil.libStatus("onDirectReceivedSignal", "callId", (String) message.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the task because the listener can be cleared between post
                // and execution; every callback below repeats this recheck.
                if (mListener == null) {
                    CallReportUtil.libError("onDirectReceivedSignal", "desc", new Object[]{"listener is empty"});
                    return;
                }
                mListener.onDirectReceivedSignal(refer, message);
            }
        });
    }

    @Override
    public void onInterceptSignal(CallSignalType refer, Map<String, Object> message) {
        CallReportUtil.libStatus("onInterceptSignal", "callId", (String) message.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onInterceptSignal", "desc", new Object[]{"listener is empty"});
                    return;
                }
                mListener.onInterceptSignal(refer, message);
            }
        });
    }

    @Override
    public void onReceivedCall(RongCallSession callSession) {
        // callSession is dereferenced here, so a null session throws on the calling thread instead
        // of reaching the listener.
        CallReportUtil.libStatusNotSplit("onReceivedCall", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCall", "desc", new Object[]{"listener is empty"});
                    return;
                }
                mListener.onReceivedCall(callSession);
            }
        });
    }

    @Override
    public void onReceivedCallRecords(RCRecord record) {
        CallReportUtil.libStatus("onReceivedCallRecords", "record", record.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCallRecords", "desc", new Object[]{"listener is empty"});
                    return;
                }
                mListener.onReceivedCallRecords(record);
            }
        });
    }

    @Override
    public void onReceivedOtherClientCallChange(String callId,
                                                RCCallSessionStatus callStatus,
                                                RCCallUser user) {
        // callStatus and user must be non-null, since name() and toString() run on them before
        // posting.
        CallReportUtil.libStatus("onReceivedOtherClientCallChange", "callId|callStatus|user", callId, callStatus.name(), user.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedOtherClientCallChange", "desc", new Object[]{"listener is empty"});
                    return;
                }
                mListener.onReceivedOtherClientCallChange(callId, callStatus, user);
            }
        });

    }

    @Override
    public void onUpdateCallSession(RongCallSession session) {
        CallReportUtil.libStatus("onUpdateCallSession", "callId", session.getCallId());

        // Same post-and-recheck pattern as the anonymous Runnables above, written as a lambda.
        postCallback(() -> {
            if (mListener == null) {
                CallReportUtil.libError("onUpdateCallSession", "desc", new Object[]{"listener is empty"});
                return;
            }
            mListener.onUpdateCallSession(session);
        });
    }

    /**
     * Also applies to events already queued but not yet run, since tasks read the field when they
     * execute; setting null makes those and later events log an error and drop.
     */
    public void setReceivedCallListener(IRCReceivedCallListener listener) {
        this.mListener = listener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setReceivedCallListener : " + mListener);
    }


}
