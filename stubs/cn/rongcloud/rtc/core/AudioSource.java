// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core;

/** The source of a local audio track, with the processing options (constraints) it was made with. */
public class AudioSource {
    private MediaConstraints options;

    public AudioSource(MediaConstraints options) {
        this.options = options;
    }

    public void updateOptions(MediaConstraints options) {
        this.options = options;
    }
}
