// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.audio;

import java.nio.ByteBuffer;

/** Changes the voice in each played buffer, in place. */
public interface VoiceBeautifier {
    void process(ByteBuffer buffer, int length);
}
