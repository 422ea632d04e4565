/*
 * Relays incoming call and signal events to an application SessionHandler on the thread of a given
 * Handler. Each callback writes a log entry on the caller's thread, then posts a Runnable that
 * forwards the same arguments. The Runnable checks the listener again because setListener can
 * change it after posting. If either the Handler or the listener is null when the event arrives,
 * the event is dropped and an error is logged.
 */
package app.call4;

import android.os.Handler;

import app.call3.CallLog;
import app.callback2.SessionHandler;
import call.model.CallInfo;
import call.model.CallSessionStatus;
import call.model.CallSignalType;
import call.model.CallSession;
import call.model.CallSnapshot;

import java.util.Map;

public class ReceivedCallListenerProxy extends SessionHandler {
    public final Handler handler;
    public SessionHandler listener;

    public ReceivedCallListenerProxy(Handler handler) {
        this.handler = handler;
    }

    public void setListener(SessionHandler listener) {
        this.listener = listener;
        CallLog.logLocalSuccess("CallProcessLog", "desc", "setReceivedCallListener : " + this.listener);
    }

    @Override
    public void onRoomDisconnected(final CallSession callSession) {
        CallLog.logLocalSuccess("onUpdateCallSession", "callId", callSession.getCallId());
        // Posts a lambda that calls dispatchCallSessionUpdate, so the listener check runs on the
        // Handler thread, as in the other callbacks.
        postCallback(() -> dispatchCallSessionUpdate(callSession));
    }

    /**
     * Public, so it can also be called directly; called that way, it runs on the caller's thread
     * without posting.
     */
    public final void dispatchCallSessionUpdate(CallSession callSession) {
        if (this.listener == null) {
            CallLog.logLocalError("onUpdateCallSession", "desc", "listener is empty");
            return;
        }
        this.listener.onRoomDisconnected(callSession);
    }

    @Override
    public void onStatsUpdated(final CallInfo callRecord) {
        CallLog.logLocalSuccess("onReceivedCallRecords", "record", callRecord.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    CallLog.logLocalError("onReceivedCallRecords", "desc", "listener is empty");
                    return;
                }
                listener.onStatsUpdated(callRecord);
            }
        });
    }

    @Override
    public void onStreamAdded(final CallSignalType signalType, final Map<String, Object> object) {
        // The "callId" value is cast to String for the log. A non-string value there throws
        // ClassCastException, and a null map throws before posting. A missing key just logs null.
        CallLog.logLocalSuccess("onDirectReceivedSignal", "callId", (String) object.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    CallLog.logLocalError("onDirectReceivedSignal", "desc", "listener is empty");
                    return;
                }
                listener.onStreamAdded(signalType, object);
            }
        });
    }

    @Override
    public void onStreamRemoved(final CallSignalType business, final Map<String, Object> info) {
        // Uses the same String cast on the "callId" entry as onStreamAdded and fails the same way
        // on a non-string value.
        CallLog.logLocalSuccess("onInterceptSignal", "callId", (String) info.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    CallLog.logLocalError("onInterceptSignal", "desc", "listener is empty");
                    return;
                }
                listener.onStreamRemoved(business, info);
            }
        });
    }

    @Override
    public void onRoomLeft(final CallSession callSession) {
        CallLog.logLocalSuccessDetailed("onReceivedCall", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    CallLog.logLocalError("onReceivedCall", "desc", "listener is empty");
                    return;
                }
                listener.onRoomLeft(callSession);
            }
        });
    }

    @Override
    public void onTrackChanged(final String callId,
                               final CallSessionStatus callStatus,
                               final CallSnapshot user) {
        // callStatus.name() and user.toString() run before posting, so if either is null the call
        // throws on the caller's thread.
        CallLog.logLocalSuccess("onReceivedOtherClientCallChange", "callId|callStatus|user", callId, callStatus.name(), user.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    CallLog.logLocalError("onReceivedOtherClientCallChange", "desc", "listener is empty");
                    return;
                }
                listener.onTrackChanged(callId, callStatus, user);
            }
        });
    }

    /**
     * Unlike HandlerCallListener's version, this logs a dropped event as an error and passes the
     * Handler and listener themselves to the log, showing which one was null. The tag is
     * "onReceivedCall" whichever callback made the call.
     */
    private void postCallback(Runnable runnable) {
        if (this.handler == null || this.listener == null) {
            CallLog.logLocalError("onReceivedCall", "callBackHandler|IRCReceivedCallListener", this.handler, this.listener);
            return;
        }
        this.handler.post(runnable);
    }
}
