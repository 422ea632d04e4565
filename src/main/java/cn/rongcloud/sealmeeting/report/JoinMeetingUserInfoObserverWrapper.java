/*
 * Wraps a LiveData Observer of meeting user info fetched while entering a meeting. onChanged hands
 * each Result to the wrapped observer and afterwards consults the private TimeoutChecker,
 * reporting exception code 12035 on timeout. The checker is configured by chaining init() and
 * timeout(...) on the same instance.
 */
package cn.rongcloud.sealmeeting.report;

import androidx.lifecycle.Observer;

import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.net.resultBean.Result;

import java.util.List;

/**
 * 进入会议,获取用户信息的Observer 装饰类
 * 对onChanged监控超时，超过超时时间即将上报12035，
 * 且错误描述为 超时时间 + 超时时长。
 *
 * Observer原方法功能不变
 * 使用该类需先调用init方法，该方法将开启对应Observer的计时。
 */
public class JoinMeetingUserInfoObserverWrapper implements Observer<Result<List<MeetingUserInfoRepo>>> {

    /**
     * If null, each onChanged is ignored entirely, including the timeout check.
     */
    private Observer<Result<List<MeetingUserInfoRepo>>> stub;
    private TimeoutChecker timeoutChecker = new TimeoutChecker();

    public JoinMeetingUserInfoObserverWrapper(Observer<Result<List<MeetingUserInfoRepo>>> stub) {
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12035, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    /**
     * 开始收集超时时长
     * 准备好后立即调用
     */
    public JoinMeetingUserInfoObserverWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    /**
     * 步骤2 设置超时时长
     * 设置时长为准备好到onChanged所经历的时长。
     * 当onChanged回调时监测到超时并报12035
     *
     * @param timeout 超时时长
     */
    public JoinMeetingUserInfoObserverWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onChanged(Result<List<MeetingUserInfoRepo>> listResult) {
        if (stub != null) {
            stub.onChanged(listResult);
            // This runs on every change notification, so repeated notifications each trigger a
            // check and possibly a separate 12035 report.
            reportTimeout();
        }
    }
}
