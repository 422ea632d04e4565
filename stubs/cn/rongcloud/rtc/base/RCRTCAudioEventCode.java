// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public enum RCRTCAudioEventCode {
    DEVICE_ERROR,
    END_INTERRUPTION
}
