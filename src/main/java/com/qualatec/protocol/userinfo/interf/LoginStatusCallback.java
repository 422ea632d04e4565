package com.qualatec.protocol.userinfo.interf;

import androidx.annotation.WorkerThread;

/**
 * 登录状态相关回调
 */
public interface LoginStatusCallback {
    /**
     * Lets modules allow or refuse logout, clear local data, and react to login and logout.
     * preLogout runs on a worker thread and signals through LogoutCallback.onFinish when its
     * asynchronous work is done.
     */
    boolean isCanLogout(boolean normal);

    boolean clearLocalData();

    /**
     * @param isForceLogin 是否强制重新登录
     */
    void onLogin(boolean isForceLogin);

    /**
     * 登出前就绪通知
     *
     * @param callback 登出执行完成回调
     */

    @WorkerThread
    void preLogout(LogoutCallback callback);

    /**
     * 登出完成通知
     */
    void postLogout();

    interface LogoutCallback {
        /**
         * 退出操作异步执行完成回调
         */
        void onFinish();
    }
}
