/*
 * Singleton entry point for registering call listeners with the RTC engine and its audio-route
 * manager. Call events go through the shared RTCEngineEventWrapper: registering sets the listener
 * on the wrapper and registers the wrapper with the engine, while unregistering only clears the
 * wrapper's listener and leaves the wrapper registered. Audio-route listening initialises the
 * route manager with a context before the listener is set and can later release it with unInit.
 */
package io.rong.calllib.api;

import android.content.Context;

import cn.rongcloud.rtc.api.RCRTCAudioRouteManager;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;

import io.rong.calllib.RTCEngineEventWrapper;
import io.rong.calllib.api.callback.IRongCallEventListener;
import io.rong.common.RLog;

public class RongCallEventManager {
    private static final String TAG = "RongCallEventManager";

    public void registerAudioRouteChangedListener(Context context, IRCRTCAudioRouteListener listener) {
        RLog.d(TAG, "registerAudioRouteChangedListener.listener : " + listener);
        // init with the context runs before the listener is attached, and it runs on every call to
        // this method.
        RCRTCAudioRouteManager.getInstance().init(context);
        RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(listener);
    }

    /**
     * 注册事件的监听，传入 null 时注销
     */
    public void registerCallEventListener(IRongCallEventListener listener) {
        RLog.d(TAG, "registerCallEventListener.listener : " + listener);
        if (listener != null) {

            RCRTCEngine.getInstance()
                    .registerEventListener(
                            RTCEngineEventWrapper.getInstance().setEventListener(listener));
        } else {
            // Passing null has the same effect as calling unregisterCallEventListener.
            unregisterCallEventListener();
        }
    }

    /**
     * 注销音频切换监听
     * @param releaseContext 是否注销内存，以及状态
     */
    public void unregisterAudioRouteChangedListener(boolean releaseContext) {
        RLog.d(TAG, "unregisterAudioRouteChangedListener");
        RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(null);
        // With false only the listener is cleared and the route manager stays initialised.
        if(releaseContext){
            RCRTCAudioRouteManager.getInstance().unInit();
        }
    }

    /**
     * 注销事件的监听
     */
    public void unregisterCallEventListener() {
        RLog.d(TAG, "unregisterCallEventListener");
        RTCEngineEventWrapper.getInstance().setEventListener(null);
    }

    public static class Holder {
        public static RongCallEventManager manager = new RongCallEventManager();

        private Holder() {}
    }

    private RongCallEventManager() {}

    public static RongCallEventManager getInstance() {
        return Holder.manager;
    }

    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        // Passes the callback to the engine unchanged; results arrive through it.
        RCRTCEngine.getInstance().queryJoinedRoom(callback);
    }
}
