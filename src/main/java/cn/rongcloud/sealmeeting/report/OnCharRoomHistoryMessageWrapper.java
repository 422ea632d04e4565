/*
 * Wraps a chat room history message callback so that onSuccess and onError reach the wrapped
 * callback as received, including the long value passed with the messages. Each is then followed
 * by a timeout check that reports exception code 12056. The private TimeoutChecker is set up by
 * chaining init() and timeout(...), which both return this.
 */
package cn.rongcloud.sealmeeting.report;

import cn.rongcloud.sealmeeting.report.timeout.TimeoutChecker;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * 聊天室历史消息回调 v0_2 的装饰类
 * 对onSuccess和onError进行超时监控，超过超时时间将会上报12056，
 * 错误描述为 超时时间 + 超时时长。
 * 原方法功能不变。
 * 使用该类需先调用init方法，该方法将开启对应回调的计时。
 */
public class OnCharRoomHistoryMessageWrapper implements IRongCallback.IChatRoomHistoryMessageCallback {

    /**
     * If null, results and errors are dropped and no timeout check is made.
     */
    private IRongCallback.IChatRoomHistoryMessageCallback stub;
    private TimeoutChecker timeoutChecker = new TimeoutChecker();

    public OnCharRoomHistoryMessageWrapper(IRongCallback.IChatRoomHistoryMessageCallback stub) {
        this.stub = stub;
    }

    private void reportTimeout() {
        if (timeoutChecker.checkTimeout()) {
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_12056, "timeout: duration=" + timeoutChecker.getTimeoutDuration());
        }
    }

    /**
     * 开始收集超时时长
     * 准备好后立即掉
     */
    public OnCharRoomHistoryMessageWrapper init() {
        timeoutChecker.startTrack();
        return this;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorInfo) {
        if (stub != null) {
            stub.onError(errorInfo);
            reportTimeout();
        }
    }

    /**
     * 步骤2 设置超时时长
     * 设置时长为准备好到onSuccess或onError所经历的时长。
     * 当onSuccess或onError回调时监测到超时并报12056
     *
     * @param timeout 超时时长
     */
    public OnCharRoomHistoryMessageWrapper timeout(Long timeout) {
        timeoutChecker.init(timeout);
        return this;
    }

    @Override
    public void onSuccess(List<Message> messages, long l) {
        if (stub != null) {
            // Both arguments go through as received, and the wrapper does not read them.
            stub.onSuccess(messages, l);
            reportTimeout();
        }
    }
}
