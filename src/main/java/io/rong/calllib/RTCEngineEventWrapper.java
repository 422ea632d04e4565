/*
 * Shared listener, registered with the RTC engine, that turns engine errors and kicks into numeric
 * codes for an internal listener and passes connection-state changes to a public event listener.
 * Both listeners sit on the one instance from getInstance, so each setter call replaces the
 * earlier listener, and each callback does nothing while its listener is null.
 */
package io.rong.calllib;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.calllib.api.callback.IRongCallEventListener;
import io.rong.calllib.center.CallErrorReasonImpl;
import io.rong.imlib.RongIMClient;

/** 对 RTCEngine.EventListener 事件的包装 */
public class RTCEngineEventWrapper extends IRCRTCEngineEventListener {
    private ICallEngineListener mCallEngineListener;
    private IRongCallEventListener mEventListener;

    /** 内部通信错误回调 */
    @Override
    public void onError(RTCErrorCode errorCode) {
        super.onError(errorCode);
        if(mCallEngineListener == null){
            return;
        }
        // A failed internal reconnect reports 401; every other engine error reports 403, both with
        // the current user's id as the reason.
        if(errorCode == RTCErrorCode.RECONNECT_ERROR){
            // 内部重连失败
            mCallEngineListener.onError(401, new CallErrorReasonImpl(RongIMClient.getInstance().getCurrentUserId()));
        } else {
            mCallEngineListener.onError(403, new CallErrorReasonImpl(RongIMClient.getInstance().getCurrentUserId()));
        }
    }


    /** 通话中断 */
    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason reason) {
        if(mCallEngineListener != null){
            // -1 marks kick reasons not listed in the switch, and those kicks are ignored.
            // Example: OTHER_CLIENT_LOGIN reports 412, IM_LOGOUT or IM_DISCONNECTED 401, SERVER
            // 405.
            int errorCode = -1;
            switch (reason){
                case OTHER_CLIENT_LOGIN:
                    errorCode = 412;
                    break;
                case IM_LOGOUT:
                case IM_DISCONNECTED:
                    errorCode = 401;
                    break;
                case SERVER:
                    errorCode = 405;
                    break;
            }
            if(errorCode == -1){
                return;
            }
            CallErrorReasonImpl callErrorReason = new CallErrorReasonImpl(RongIMClient.getInstance().getCurrentUserId());
            mCallEngineListener.onError(errorCode, callErrorReason);
        }
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        public static RTCEngineEventWrapper manager = new RTCEngineEventWrapper();

        private Holder() {}
    }

    private RTCEngineEventWrapper() {}

    public static RTCEngineEventWrapper getInstance() {
        return Holder.manager;
    }

    /**
     * 注册内部的 listener
     */
    public RTCEngineEventWrapper setCallEngineListener(ICallEngineListener callEngineListener) {
        // Returns this so the instance can be passed straight to
        // RCRTCEngine.registerEventListener.
        this.mCallEngineListener = callEngineListener;
        return this;
    }

    public RTCEngineEventWrapper setEventListener(IRongCallEventListener eventListener) {
        mEventListener = eventListener;
        return this;
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState rcrtcConnectionState) {
        super.onConnectionStateChanged(rcrtcConnectionState);
        if(mEventListener != null){
            mEventListener.onConnectionStateChanged(rcrtcConnectionState);
        }
    }
}
