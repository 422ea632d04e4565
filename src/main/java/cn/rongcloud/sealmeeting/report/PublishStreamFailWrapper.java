/*
 * Wraps an RtcClient.PublishStreamListener so that both the failure and the success of a stream
 * publish reach the caller, after which a slow publish is reported under EXCEPTION_CODE_12010. The
 * caller sets the limit with timeout(...) and starts tracking with init(), and both return this
 * for chaining. The check runs once a result has been passed on.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

/**
 * @description: 监听RTC 发布资源回调
 */
public class PublishStreamFailWrapper implements RtcClient.PublishStreamListener {

    /**
     * Both fields are final and set in the constructor, so the stub and checker cannot be swapped
     * on a wrapper that is already in use.
     */
    private final TimeoutChecker timeoutChecker;

    private final RtcClient.PublishStreamListener stub;

    public PublishStreamFailWrapper(RtcClient.PublishStreamListener stub) {
        timeoutChecker = new TimeoutChecker();
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12010,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    public PublishStreamFailWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void publishStreamFailListener(RTCErrorCode errorCode) {
        // If stub is null, forwarding and the timeout report are both skipped, so nothing is
        // recorded for that publish.
        if (stub != null) {
            stub.publishStreamFailListener(errorCode);
            reportTimeout();
        }
    }

    @Override
    public void publishStreamSuccessListener() {
        // Success runs the same check as failure. Whether a report is sent depends only on
        // checkTimeout, not on which outcome arrived.
        if (stub != null) {
            stub.publishStreamSuccessListener();
            reportTimeout();
        }
    }

    public PublishStreamFailWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }
}
