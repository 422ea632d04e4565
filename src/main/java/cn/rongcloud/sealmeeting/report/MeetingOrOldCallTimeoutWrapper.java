/*
 * Wraps a Kotlin Function1 that takes a Boolean. invoke runs the wrapped function, then checks the
 * private TimeoutChecker and reports exception code 12002 on timeout, and finally returns the
 * wrapped function's Unit. init() and timeout(...) prepare the checker and return this so they can
 * be chained.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1<Boolean, Unit> 装饰类
 * 对invoke监控超时，超过超时时间即将上报12002，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * Function1<Boolean, Unit>原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class MeetingOrOldCallTimeoutWrapper implements Function1<Boolean, Unit> {
    private Function1<Boolean, Unit> stub;

    private TimeoutChecker timeoutChecker = new TimeoutChecker();


    public MeetingOrOldCallTimeoutWrapper(Function1<Boolean, Unit> stub) {
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12002, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    /**
     * 开始收集超时时长
     * 准备好后立即调用
     */
    public MeetingOrOldCallTimeoutWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    /**
     * 步骤2 设置超时时长
     * 设置时长为准备好到invoke所经历的时长。
     * 当invoke回调时监测到超时并报12002
     *
     * @param timeout 超时时长
     */
    public MeetingOrOldCallTimeoutWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public Unit invoke(Boolean aBoolean) {
        if (stub != null) {
            Unit unit = stub.invoke(aBoolean);
            // The check runs only after the stub returns, so a stub that throws ends the call with
            // no report.
            reportTimeout();
            return unit;
        }
        // With no stub, invoke returns null instead of a Unit value and skips the timeout check.
        return null;
    }
}
