/*
 * Callback that native code invokes with the finished array of stats reports.
 */
package cn.rongcloud.rtc.core;

public interface StatsObserver1 {
    @CalledByNative
    void onComplete(StatsReport1[] statsReport);
}
