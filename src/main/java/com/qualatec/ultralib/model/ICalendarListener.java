/*
 * Declares a nested listener whose single callback reports that calendar data reached local
 * storage.
 */
package com.qualatec.ultralib.model;

public interface ICalendarListener {

    /**
     * 日历同步事件
     */
    interface EventSyncListener {
        /**
         * 当新的事件或者其他日程信息同步到本地时回调。
         */
        void onEventSync();
    }
}
