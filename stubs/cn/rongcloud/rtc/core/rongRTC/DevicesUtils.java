// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core.rongRTC;

/** Device-wide audio settings of the engine: the play mode the audio track is made for. */
public final class DevicesUtils {
    public enum AudioPlayMode {
        SPEECH,
        MUSIC
    }

    private static volatile AudioPlayMode playMode = AudioPlayMode.SPEECH;

    private DevicesUtils() {
    }

    public static void setPlayMode(AudioPlayMode mode) {
        playMode = mode;
    }

    public static AudioPlayMode getPlayMode() {
        return playMode;
    }
}
