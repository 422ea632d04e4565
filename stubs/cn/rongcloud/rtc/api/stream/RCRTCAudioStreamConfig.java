// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import app.user.EncoderOptions;

public class RCRTCAudioStreamConfig implements EncoderOptions {
}
