// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;

/** Gets PCM audio frames; may give back processed bytes of the same length to put in their place, or null. */
public interface IRCRTCAudioDataListener {
    byte[] onAudioFrame(RCRTCAudioFrame frame);
}
