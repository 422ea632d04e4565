/*
 * Keeps the process-wide VoIP state, which is whether a session is active and its type, along with
 * a list of VoipListener objects told when a session starts or ends. selectVoipType records the
 * type and returns one shared VoipListener. Calling that listener's onVoipStart or onVoipEnd
 * updates the state at once, then has every registered listener notified on the TaskExecutor
 * thread. Registration and removal also move to that thread when called from elsewhere.
 */
package app.voip;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util5.TaskExecutor;

/**
 * <p>
 * 一个简单的voip状态管理器，用于管理不同的VOIP功能 比如会议，通话
 */

public class VoipStateManager {

    /**
     * VoipListener的监听集合
     */
    public static final CopyOnWriteArrayList<VoipListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * VOIP状态是否开启
     */
    public static volatile boolean voipActive = false;
    public static  void setVoipActive(boolean value){
        voipActive = value;
    }

    /**
     * 当前VOIP的类型
     */
    public volatile static VoipType voipType = VoipType.CALL;
    public static  void setVoipType(VoipType value){
        voipType= value;
    }

    /**
     * 注册VoipListener
     *
     * @param listener VoipListener
     */
    public static void registerListener(VoipListener listener) {
        // Off the executor thread the add is posted and runs later on that thread; either way a
        // listener already present is not added again.
        if (TaskExecutor.getInstance().isCurrentThread()) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            TaskExecutor.getInstance().post(() ->addListener(listener));
        }
    }

    public static  VoipListener voipHandler;

    /**
     * 设置当前VOIP类型，并返回共享的VoipListener
     *
     * @param type VOIP类型
     * @return VoipListener实例
     */
    public static    synchronized VoipListener selectVoipType(VoipType type) {
        new StringBuilder().append("setVOIPType: ").append(type.name());
        setVoipType(type);
        // The handler is built only on the first call; later calls set the new type and return
        // that same instance.
        if (voipHandler == null) {
            voipHandler = new VoipListener() {
                @Override
                public void onVoipStart() {
                    UmbrellaLog.d(4, LogTag.VoIP_S, "VOIPType|VoipState", type, "startVoip");
                    // State is set before listeners are told, so isVoipActive already returns true
                    // even while the notification is still queued on the executor.
                    setVoipActive(true);
                    if (TaskExecutor.getInstance().isCurrentThread()) {
                        startVoip();
                    } else {
                        TaskExecutor.getInstance().post(VoipStateManager::startVoip);
                    }
                }

                @Override
                public void onVoipEnd() {
                    UmbrellaLog.d(4, LogTag.VoIP_S, "VOIPType|VoipState", type, "endVoip");
                    setVoipActive(false);
                    // Ending resets the type to NON, so getVoipType reports NON until
                    // selectVoipType is called again.
                    setVoipType(VoipType.NON);
                    if (TaskExecutor.getInstance().isCurrentThread()) {
                        endVoip();
                    } else {
                        TaskExecutor.getInstance().post(VoipStateManager::endVoip);
                    }
                }
            };
        }
        return voipHandler;
    }

    /**
     * 获取当前的VoipType
     * @return VOIPType
     */
    public static VoipType getVoipType(){
        new StringBuilder().append("getVOIPType: ").append(voipType.name());
        return voipType;
    }

    /**
     * 当前是否有VOIP功能处于激活状态
     *
     * @return true -- 通话中 false -- 不在通话中
     */
    public static boolean isVoipActive() {
        return voipActive;
    }

    /**
     * 添加一个VOIP监听器
     *
     * @param listener voip监听器
     */
    public static void addListener(VoipListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除VOIP状态监听状态
     *
     * @param listener state监听器
     */
    public static void unregisterListener(VoipListener listener) {
        // Same thread rule as registerListener: off the executor thread the removal is posted and
        // happens later.
        if (TaskExecutor.getInstance().isCurrentThread()) {
            listeners.remove(listener);
        } else {
            TaskExecutor.getInstance().post(() ->removeListener(listener));
        }
    }

    /**
     * 移除VOIP状态监听器
     *
     * @param listener 状态监听器
     */
    public static void removeListener(VoipListener listener) {
        listeners.remove(listener);
    }


    /**
     * 通知VOIP开启
     */
    public static void notifyVoipStart() {
        // Listeners are called on the calling thread, in registration order, over a snapshot of
        // the list. Null entries, which addListener does not refuse, are skipped.
        if (listeners.isEmpty()) {
            return;
        }
        for (VoipListener listener : listeners) {
            if (listener != null) {
                listener.onVoipStart();
            }
        }
    }

    /**
     * 通知VOIP结束
     */
    public static void notifyVoipEnd() {
        if (listeners.isEmpty()) {
            return;
        }
        for (VoipListener listener : listeners) {
            if (listener != null) {
                listener.onVoipEnd();
            }
        }
    }


    public enum VoipType {
        /**
         * 通话类型
         */
        CALL,
        /**
         * 会议类型
         */
        MEETING,
        /**
         * 无或者未定义的类型
         */
        NON;

        /**
         * Returns a new array on each call, in declaration order, so callers may change it freely.
         */
        public static VoipType[] allTypes() {
            return new VoipType[]{
                    CALL,
                    MEETING,
                    NON
            };
        }
    }

    /**
     * 通知所有监听器VoIP开启或结束
     */

    public static void startVoip() {
        notifyVoipStart();
    }

    public static void endVoip() {
        notifyVoipEnd();
    }
}
