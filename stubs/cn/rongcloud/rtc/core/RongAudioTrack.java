// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

/** The player side of the audio device: who gets the played PCM, and remaking the player. */
public class RongAudioTrack {
    private IRCRTCAudioDataListener audioDataListener;

    public void setAudioDataListener(IRCRTCAudioDataListener listener) {
        this.audioDataListener = listener;
    }

    /** Remakes the player for the current play mode; there is no player here. */
    public void reCreateAudioTrack() {
    }
}
