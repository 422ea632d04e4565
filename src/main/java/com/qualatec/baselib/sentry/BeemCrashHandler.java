/*
 * Replaces the process-wide default uncaught exception handler: ordinary crashes are logged, sent
 * through SentryUtils and then handed to the handler that was the default before init, while a
 * throwable whose message marks a rooted device closes every tracked activity and ends the
 * process.
 */
package com.qualatec.baselib.sentry;

import android.os.Process;

import com.qualatec.baselib.common.log.Logger;

import stack.ActivityStack;

/**
 * 全局异常处理类
 */
public class BeemCrashHandler implements Thread.UncaughtExceptionHandler{
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private static final String TAG = "BeemCrashHandler";

    /**
     * 设置全局异常捕获
     */
    public void init() {
        //获取系统默认的UncaughtException 处理器
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

        //设置本类为全局的异常处理类
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //记录错误信息
        Logger.get().e(TAG,"uncaughtException: "+e.getMessage());
        //设备被root时强制退出，处理后系统不再受理，
        // 其他异常统一上传至sentry平台
        if(!"Mobile phones are rooted!".equals(e.getMessage())) {
            SentryUtils.sendSentryException(e);

            //让系统默认的UncaughtException 处理器处理
            if(mDefaultCrashHandler != null) {
                // Skipped when no default handler existed before init, so the crash ends here
                // after being reported.
                mDefaultCrashHandler.uncaughtException(t, e);
            }
        } else {
            //结束当前程序的进程
            ActivityStack.getInstance().finishAll();
            Process.killProcess(Process.myPid());
            System.exit(10);
        }

    }
}
