/*
 * Groups CodeInterceptor callbacks by integer code in a static SparseArray and dispatches a code
 * to its group. Registration, removal and dispatch run directly on the main thread and are
 * otherwise handed to TaskExecutor.post, so calls from other threads take effect later rather than
 * before the method returns.
 */
package com.qualatec.baselib.net.code;

import android.util.SparseArray;

import app.util5.TaskExecutor;

public class CodeInterceptorManager {
    /**
     * Null until the first add, so dispatch does nothing before any registration.
     */
    private static SparseArray<InterceptorBean> mCodeInterceptors;

    private static void add(int code, CodeInterceptor interceptor) {
        InterceptorBean bean;
        if (mCodeInterceptors == null) {
            mCodeInterceptors = new SparseArray<>();
            bean = new InterceptorBean();
        } else {
            bean = mCodeInterceptors.get(code);
            if (bean == null) {
                bean = new InterceptorBean();
            }
        }
        bean.addInterceptor(interceptor);
        // Needed for a new bean; for an existing one it stores the same object again.
        mCodeInterceptors.put(code, bean);
    }

    private static void remove(int code, CodeInterceptor interceptor) {
        if (mCodeInterceptors != null) {
            InterceptorBean bean = mCodeInterceptors.get(code);
            if (bean != null) {
                int size = bean.remove(interceptor);
                // Dropping an emptied group keeps the array from holding codes with no
                // interceptors.
                if (size == 0) {
                    mCodeInterceptors.remove(code);
                }
            }
        }
    }

    private static void intercept(int code) {
        if (mCodeInterceptors == null) {
            return;
        }
        InterceptorBean bean = mCodeInterceptors.get(code);
        if (bean != null) {
            bean.onIntercept(code);
        }
    }

    public static void registerInterceptor(int code, CodeInterceptor interceptor) {
        if (TaskExecutor.getInstance().isMainThread()) {
            add(code, interceptor);
        } else {
            TaskExecutor.getInstance().post(() -> CodeInterceptorManager.add(code, interceptor));
        }
    }

    public static void unregisterInterceptor(int code, CodeInterceptor interceptor) {
        if (TaskExecutor.getInstance().isMainThread()) {
            remove(code, interceptor);
        } else {
            TaskExecutor.getInstance().post(() -> CodeInterceptorManager.remove(code, interceptor));
        }
    }

    public static void onIntercept(int code) {
        // Checked on the caller's thread, so a code arriving before the first posted registration
        // has run is dropped.
        if (mCodeInterceptors == null) {
            return;
        }
        if (TaskExecutor.getInstance().isMainThread()) {
            intercept(code);
        } else {
            TaskExecutor.getInstance().post(() -> CodeInterceptorManager.intercept(code));
        }
    }
}
