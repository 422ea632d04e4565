// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** Whether a remote stream has been subscribed yet. */
public enum SubscribeState {
    INIT,
    SUBSCRIBED
}
