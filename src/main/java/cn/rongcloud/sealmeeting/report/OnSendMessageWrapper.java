/*
 * Wraps an IMLib ISendMessageCallback so that each send event still reaches the caller, and a slow
 * send is reported under EXCEPTION_CODE_12054. The caller sets up the wrapper with timeout(...)
 * and init(), which both return this for chaining, and init starts the checker's tracking. The
 * timeout check runs only after onError or onSuccess has been passed on.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;

/**
 * @description:  监听IMLib sendMessage
 */
public class OnSendMessageWrapper implements IRongCallback.ISendMessageCallback {

    /**
     * The same checker is used by init, timeout and reportTimeout, and it is created once in the
     * constructor.
     */
    private TimeoutChecker timeoutChecker;

    private IRongCallback.ISendMessageCallback stub;

    public OnSendMessageWrapper(IRongCallback.ISendMessageCallback stub) {
        timeoutChecker = new TimeoutChecker();
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12054,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    public OnSendMessageWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onAttached(Message message) {
        // onAttached only forwards the event, so attaching a message never triggers a timeout
        // check.
        if (stub != null) {
            stub.onAttached(message);
        }
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
        // If stub is null, the event is not forwarded and no timeout check runs either.
        if (stub != null) {
            stub.onError(message, errorInfo);
            reportTimeout();
        }
    }

    @Override
    public void onSuccess(Message message) {
        if (stub != null) {
            stub.onSuccess(message);
            reportTimeout();
        }
    }

    public OnSendMessageWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
