/*
 * Delivers data tagged with its source (cache, database or network) and also defines constants for
 * choosing a main or background callback thread.
 */
package com.qualatec.protocol.userinfo.interf;

public interface IContactDataCallBack<R> {
    void onSuccess(R data, DataFrom dataFrom);

    void onError();

    enum DataFrom {
        DATA_FROM_CACHE(0), DATA_FROM_DB(1), DATA_FROM_NET(2);
        private final int value;

        /**
         * Overloads the built-in valueOf(String) with a lookup by integer code. An unknown code,
         * for example 7, falls back to DATA_FROM_CACHE instead of throwing.
         */
        public static DataFrom valueOf(int value) {
            for (DataFrom dataFrom : DataFrom.values()) {
                if (dataFrom.getValue() == value) {
                    return dataFrom;
                }
            }
            return DataFrom.DATA_FROM_CACHE;
        }


        DataFrom(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    enum CallBackThread {
        CALL_BACK_THREAD_MAIN,
        CALL_BACK_THREAD_BACKGROUND_THREAD,
    }

}
