/*
 * Wraps an androidx Observer of the refreshed meeting-user list so that each Result emitted by the
 * server request reaches the caller, and a slow reply is reported under EXCEPTION_CODE_12036. The
 * caller configures the checker with timeout(...) and starts tracking with init(), and both return
 * this for chaining. onChanged forwards the value first and then runs the check.
 */
package cn.rongcloud.sealmeeting.report;

import androidx.lifecycle.Observer;

import cn.rongcloud.sealmeeting.bean.repo.MeetingUserInfoRepo;
import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.net.resultBean.Result;

import java.util.List;

/**
 * @description:  监听服务端拉取最新会议用户回调
 */
public class RefreshMeetingUserInfoObserverWrapper implements Observer<Result<List<MeetingUserInfoRepo>>> {

    private TimeoutChecker timeoutChecker;

    private Observer<Result<List<MeetingUserInfoRepo>>> stub;


    public RefreshMeetingUserInfoObserverWrapper(Observer<Result<List<MeetingUserInfoRepo>>> stub) {
        timeoutChecker = new TimeoutChecker();
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12036,
                    "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    public RefreshMeetingUserInfoObserverWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    public RefreshMeetingUserInfoObserverWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onChanged(Result<List<MeetingUserInfoRepo>> stopMeetingRepoResult) {
        // A null stub means the value is dropped and no timeout check happens.
        if (stub != null) {
            stub.onChanged(stopMeetingRepoResult);
            reportTimeout();
        }
    }
}
