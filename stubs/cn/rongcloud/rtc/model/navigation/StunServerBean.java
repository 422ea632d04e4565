// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.model.navigation;

/**
 * One STUN server of the RTC navigation data.
 */
public class StunServerBean {
    public String host;
    public int port;
}
