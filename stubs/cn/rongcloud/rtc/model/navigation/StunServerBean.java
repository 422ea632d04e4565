// Stands in for the RongCloud RTC SDK's navigation data (not served by any registry).
package cn.rongcloud.rtc.model.navigation;

/** One STUN server named by the RTC navigation: host and port. */
public class StunServerBean {
    public String host;
    public int port;
}
