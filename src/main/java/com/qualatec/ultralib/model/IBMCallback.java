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
         * Runs onSuccess through the shared executor, so it executes on that executor's thread
         * rather than the caller's.
         */
        public void onCallback(T result) {
            ExecutorProvider.getInstance().getExecutor().execute(() -> onSuccess(result));
        }

        public abstract void onSuccess(T result);

        /**
         * Runs onError through the same executor as onSuccess.
         */
        public void onFail(BMCalendarConst.BMCalendarErrorCode calendarErrorCode) {
            ExecutorProvider.getInstance().getExecutor().execute(() -> onError(calendarErrorCode));
        }

        public abstract void onError(BMCalendarConst.BMCalendarErrorCode calendarErrorCode);
    }
}
