/*
 * Hooks for the login and logout lifecycle. preLogout runs on a worker thread and reports
 * completion through LogoutCallback.onFinish, and postLogout is published when logout is
 * confirmed. isCanLogout returns whether logout may go ahead, given the default-password flag.
 */
package com.qualatec.common.business.user.interf;

import androidx.annotation.WorkerThread;

public interface LoginStatusCallback {
    /**
     * 当确认退出登录时候发布此方法
     */
    void postLogout();

    /**
     * 当确认退出登录时候发布此方法,子线程中执行
     */
    @WorkerThread
    void preLogout(LogoutCallback callback);

    /**
     * 登录时发布此方法
     */
    void onLogin(boolean isDefaultPassword);

    /**
     * 执行清除本地数据方法
     *
     * @return boolean
     */
    boolean clearLocalData();

    /**
     * 是否可以退出登录
     *
     * @param isDefaultPassword 是否为默认密码
     * @return boolean
     */
    boolean isCanLogout(boolean isDefaultPassword);

    interface LogoutCallback {
        /**
         * 完成退出回调
         */
        void onFinish();
    }
}
