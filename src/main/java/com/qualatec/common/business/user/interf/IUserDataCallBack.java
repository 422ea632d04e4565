/*
 * Callback for user data that tells the receiver whether the value came from cache, database or
 * network. It also defines an option for choosing the thread on which the result is delivered.
 */
package com.qualatec.common.business.user.interf;

/**
 * 用户信息数据接口
 */

public interface IUserDataCallBack<R> {
    enum DataFrom {
        DATA_FROM_CACHE(0), DATA_FROM_DB(1), DATA_FROM_NET(2);

        private final int value;

        DataFrom(int value) {
            this.value = value;
        }

        /**
         * Scans the constants one by one, and any unmatched int falls back to DATA_FROM_CACHE. For
         * example, valueOf(2) gives DATA_FROM_NET and valueOf(7) gives DATA_FROM_CACHE. This
         * overloads the enum's generated valueOf(String).
         */
        public static DataFrom valueOf(int value) {
            for (DataFrom dataFrom : values()) {
                if (dataFrom.getValue() == value) {
                    return dataFrom;
                }
            }
            return DATA_FROM_CACHE;
        }

        public int getValue() {
            return value;
        }
    }

    void onSuccess(R data, DataFrom dataFrom);

    void onError();

    //获取用户信息数据成功返回数据的线程选项
    enum CallBackThread {
        CALL_BACK_THREAD_MAIN, //!< 返回的线程为主线程(UI线程),适用于处理UI界面上的显示
        CALL_BACK_THREAD_BACKGROUND_THREAD, //!< 返回的线程为后台线程,适用于非更新UI界面的操作
    }

}
