package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRecord;
import call.model.CallSignalType;
import cn.rongcloud.calllib.api.RongCallSession;

import java.util.Map;

/**
 * 接收通话过程中信令回调。
 */
public abstract class IRCReceivedCallListener {

    /**
     * 收到通话回调。
     *
     * @param callSession 通话会话
     */
    public abstract void onReceivedCall(RongCallSession callSession);

    /**
     * Called with the signal's refer and its extra fields. Like every method in this class it is
     * abstract, so each subclass must implement it, even one that ignores direct signals.
     */
    public abstract void onDirectReceivedSignal(CallSignalType sendRefer, Map<String, Object> extra);

    /**
     * 指令拦截回调。
     *
     * @param signalRefer 信令指向
     * @param extra       信令额外信息
     */
    public abstract void onInterceptSignal(CallSignalType signalRefer, Map<String, Object> extra);

    /**
     * 通话状态进行更新。
     *
     * @param callSession 通话会话
     */
    public abstract void onUpdateCallSession(RongCallSession callSession);

    /**
     * 通话记录同步回调。
     *
     * @param record 通话记录
     */
    public abstract void onReceivedCallRecords(RCRecord record);

    /**
     * 收到其他端通话改变消息。
     *
     * @param callId        通话 ID
     * @param callStatus    通话状态
     * @param rcCallUser    用户信息
     */
    public abstract void onReceivedOtherClientCallChange(String callId, RCCallSessionStatus callStatus, RCCallUser rcCallUser);
}
