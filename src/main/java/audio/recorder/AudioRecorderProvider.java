/*
 * A singleton factory that picks a recorder by platform level: above API 28 it returns
 * AudioRecorderImpl, otherwise LegacyAudioRecorder. Each call to newRecorder builds a new
 * instance.
 */
package audio.recorder;

import android.os.Build;

import legacyrecorder.LegacyAudioRecorder;

public class AudioRecorderProvider {

    public AudioRecorderProvider() {}

    public static AudioRecorderProvider getInstance() {
        return AudioRecorderProvider.InstanceHolder.get();
    }

    public AudioRecorder newRecorder() {
        // Above Android 9.0 (API 28)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new AudioRecorderImpl();
        } else {
            return new LegacyAudioRecorder();
        }
    }

    /**
     * The holder's static field is created on first access, through class initialization, which
     * gives lazy and thread-safe singleton creation.
     */
    public static class InstanceHolder {
        public static final AudioRecorderProvider INSTANCE = new AudioRecorderProvider();
        public static AudioRecorderProvider get() {
            return AudioRecorderProvider.InstanceHolder.INSTANCE;
        }
    }

}
