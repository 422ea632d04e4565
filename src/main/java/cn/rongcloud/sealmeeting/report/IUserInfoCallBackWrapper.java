/*
 * Forwards user-info callbacks to a wrapped callback and, when a request ends in success or error,
 * reports through SentryExceptionUtils if the TimeoutChecker says the time limit was passed.
 * Callers set the limit with timeout(...) and start tracking with init(). Both return the wrapper,
 * so it can be configured in one chained expression before it is handed on. onLoading only
 * forwards and never checks the time.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.common.business.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.common.business.user.interf.IUserInfoCallBack;

import java.util.List;

/**
 * 包装用户信息回调，并在超时时上报
 */
public class IUserInfoCallBackWrapper implements IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> {

    private IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> stub;
    private TimeoutChecker timeoutChecker;

    public IUserInfoCallBackWrapper(IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> stub) {
        timeoutChecker = new TimeoutChecker();

        this.stub = stub;
    }

    /**
     * Nothing is reported unless checkTimeout() is true. The duration is formatted with %s, so a
     * Long of 5000 gives the message "timeout: duration=5000".
     */
    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(
                    SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12011,
                    String.format("timeout: duration=%s", timeoutChecker.getTimeoutDuration()));
        }
    }

    @Override
    public void onError() {
        // With a null stub nothing is forwarded, and no timeout is reported either, because the
        // report sits inside the same null check.
        if (null != stub) {
            stub.onError();
            reportTimeout();
        }
    }

    @Override
    public void onLoading(List<UserInfoWithContactOrgEntity> userInfos) {
        if (null != stub) {
            stub.onLoading(userInfos);
        }
    }

    @Override
    public void onSuccess(List<UserInfoWithContactOrgEntity> userInfos) {
        if (null != stub) {
            stub.onSuccess(userInfos);
            reportTimeout();
        }
    }

    /**
     * 开始追踪
     */
    public IUserInfoCallBackWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    /**
     * 超时时长
     */
    public IUserInfoCallBackWrapper timeout(Long timeoutDuration) {
        // The limit is stored in the checker; init() is what starts tracking.
        timeoutChecker.init(timeoutDuration);
        return this;
    }
}
