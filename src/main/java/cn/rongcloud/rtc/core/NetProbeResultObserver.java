/*
 * Callback that native code invokes with a probe result string.
 */
package cn.rongcloud.rtc.core;

public interface NetProbeResultObserver  {
    @CalledByNative
    void onProbeResult(String result);
}
