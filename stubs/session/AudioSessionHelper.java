// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package session;

import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Follows the recording sessions of the device (which apps record), as AudioManager reports them. */
public class AudioSessionHelper {
    private List<AudioRecordingConfiguration> configs;

    public void init() {
        configs = null;
    }

    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        this.configs = configs;
    }
}
