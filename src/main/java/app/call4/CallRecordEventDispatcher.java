/*
 * Forwards call-record read-status results, a user id and a call id, to a replaceable PairCallback
 * by posting them onto a Handler supplied by the caller. Each step is logged through CallLog, and
 * an event that finds no handler or no listener is logged as an error and dropped.
 */
package app.call4;

import android.os.Handler;

import app.call3.CallLog;
import app.callback2.PairCallback;

public final class CallRecordEventDispatcher extends PairCallback {

    public final Handler handler;
    public PairCallback listener;

    private PairCallback getListener() {
        return listener;
    }

    /**
     * The handler decides which thread runs the listener; it may be null, in which case every
     * event is only logged.
     */
    public CallRecordEventDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onPairResult(String userId, String callId) {
        CallLog.logLocalSuccess("onCallRecordReadStatus",
                "userId|callId",
                userId, callId);

        post(new Runnable() {
            @Override
            public void run() {
                // Re-reads the listener when the task runs on the handler's thread, since
                // setListener may have cleared it after the post.
                PairCallback current = getListener();
                if (current == null) {
                    CallLog.logLocalError("onCallRecordReadStatus",
                            "desc",
                            "listener is empty");

                    return;
                }

                current.onPairResult(userId, callId);
            }
        });
    }

    public final void post(Runnable runnable) {
        // Both checks guard the post; the error log records the handler and listener values so it
        // shows which of them was missing.
        if (handler != null && getListener() != null) {
            handler.post(runnable);
        } else {
            CallLog.logLocalError("onCallRecordReadStatus",
                    "callBackHandler|IRCCallRecordEventListener",
                    handler, getListener());
        }
    }

    public void setListener(PairCallback listener) {
        this.listener = listener;

        CallLog.logLocalSuccess("CallProcessLog",
                "desc",
                "setCallRecordEventListener : " + this.listener);
    }
}
