package com.qualatec.ultralib.model;

import concurrent.ExecutorProvider;

public interface IBMCallback {

    /**
     * 方法回调，异步返回回调的结果
     *
     * @param <T>
     */
    abstract class ResultCallback<T> {
        /**
         * Runs onSuccess on the main thread, where the screens that wait for it update their views
         * and view models.
         */
        public void onCallback(T result) {
            ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> onSuccess(result));
        }

        public abstract void onSuccess(T result);

        /**
         * Runs onError through the same executor as onSuccess.
         */
        public void onFail(BMCalendarConst.BMCalendarErrorCode calendarErrorCode) {
            ExecutorProvider.getInstance().mainThreadExecutor().execute(() -> onError(calendarErrorCode));
        }

        public abstract void onError(BMCalendarConst.BMCalendarErrorCode calendarErrorCode);
    }
}
