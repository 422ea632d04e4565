/*
 * Wraps an RTC result callback that carries a Boolean, so that each onSuccess or onFailed reaches
 * the wrapped callback first and is then followed by a timeout check reporting exception code
 * 12027. Setup is a chain of init() and timeout(...) on the same instance. Both calls act on the
 * private TimeoutChecker that the callbacks later consult.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

/**
 * IRCRTCResultDataCallback<Boolean> 装饰类
 * 对onSuccess及onFailed监控超时，超过超时时间即将上报12027，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * IRCRTCResultDataCallback<Boolean>原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class IRCRTResultDataWrapper extends IRCRTCResultDataCallback<Boolean> {

    /**
     * May be null. Then onSuccess and onFailed ignore the result and skip the timeout check.
     */
    private IRCRTCResultDataCallback<Boolean> stub;
    private TimeoutChecker timeoutChecker = new TimeoutChecker();

    public IRCRTResultDataWrapper(IRCRTCResultDataCallback<Boolean> stub) {
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12027, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    /**
     * 开始收集超时时长
     * 准备好后立即调用
     */
    public IRCRTResultDataWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onFailed(RTCErrorCode error) {
        if (stub != null) {
            stub.onFailed(error);
            // The check is placed after delegation, so a stub that throws prevents the report.
            reportTimeout();
        }
    }

    /**
     * 步骤2 设置超时时长
     * 设置时长为准备好到onSuccess或onFailed所经历的时长。
     * 当onSuccess或onFailed回调时监测到超时并报12027
     *
     * @param timeout 超时时长
     */
    public IRCRTResultDataWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onSuccess(Boolean data) {
        if (stub != null) {
            stub.onSuccess(data);
            reportTimeout();
        }
    }
}
