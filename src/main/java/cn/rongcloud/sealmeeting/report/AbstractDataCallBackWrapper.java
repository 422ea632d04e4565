/*
 * Wraps a user-data callback so that each onSuccess or onError goes to the wrapped callback first
 * and is then followed by a timeout check that reports exception code 12011. Callers build it with
 * the constructor and then chain init() and timeout(...), which both return the same instance. The
 * wrapper's private TimeoutChecker is the only state shared between those setup calls and the
 * later callbacks.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.im.db.model.User;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

/**
 * AbstractDataCallBack 装饰类
 * 对onSuccess及onError监控超时，超过超时时间即将上报12011，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * AbstractDataCallBack原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Callback的计时。
 */
public class AbstractDataCallBackWrapper extends AbstractDataCallBack<User> {

    /**
     * May be null. In that case both callbacks do nothing, and the timeout check is skipped as
     * well.
     */
    private AbstractDataCallBack<User> stub;
    private TimeoutChecker timeoutChecker = new TimeoutChecker();

    public AbstractDataCallBackWrapper(AbstractDataCallBack<User> stub) {
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12011, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    /**
     * 开始收集超时时长
     * 准备好后立即掉
     */
    public AbstractDataCallBackWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onError() {
        if (stub != null) {
            stub.onError();
            // The check runs only after the stub returns, so a stub that throws ends the call with
            // no timeout report.
            reportTimeout();
        }
    }

    /**
     * 步骤2
     * 设置超时时长
     * 设置时长为准备好到onSuccess或onError所经历的时长。
     * 当onSuccess或onError回调时监测到超时并报12011
     *
     * @param timeout 超时时长
     */
    public AbstractDataCallBackWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
        if (stub != null) {
            stub.onSuccess(user, dataFrom);
            reportTimeout();
        }
    }
}
