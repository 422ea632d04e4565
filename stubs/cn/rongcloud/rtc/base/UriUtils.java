// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/** The SDK's stream helpers; the app reads only the kind of stream that a quality report is about. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The kind of a media stream; a report that names none counts as DEFAULT. */
    public enum StreamType {
        DEFAULT
    }
}
