/*
 * Wraps an androidx Observer of the server's start-or-join-meeting Result so that the caller
 * receives each value, and a slow reply is reported under EXCEPTION_CODE_12002. The caller sets
 * the limit with timeout(...) and starts tracking with init(), and both return this for chaining.
 * The checker and stub are final fields fixed in the constructor.
 */
package cn.rongcloud.sealmeeting.report;

import androidx.lifecycle.Observer;

import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.net.resultBean.Result;

/**
 * @description: 监听服务端发起或者加入通话回调
 */
public class StartOrJoinMeetingTimeoutWrapper implements Observer<Result<StartOrJoinMeetingRepo>> {
    private final TimeoutChecker timeoutChecker;

    private final Observer<Result<StartOrJoinMeetingRepo>> stub;


    public StartOrJoinMeetingTimeoutWrapper(Observer<Result<StartOrJoinMeetingRepo>> stub) {
        timeoutChecker = new TimeoutChecker();
        this.stub = stub;
    }

    private void reportTimeout() {
        // The report is sent only when checkTimeout returns true, and it includes the duration
        // from getTimeoutDuration.
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12002,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    public StartOrJoinMeetingTimeoutWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    public StartOrJoinMeetingTimeoutWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onChanged(Result<StartOrJoinMeetingRepo> startOrJoinMeetingRepoResult) {
        if (stub != null) {
            stub.onChanged(startOrJoinMeetingRepoResult);
            reportTimeout();
        }
    }
}
