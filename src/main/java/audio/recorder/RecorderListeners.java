/*
 * Provides static helpers over the shared listener list plus error logging. The recorder argument
 * is not read by any of them.
 */
package audio.recorder;

import com.qualatec.baselib.common.log.UmbrellaLog;

import java.util.List;

import app.util5.AppInfo;

public final class RecorderListeners {

    public static void addListener(AudioRecorder recorder, AudioRecorderListener listener) {
        List<AudioRecorderListener> listeners = AudioRecorder.LISTENERS;
        // A duplicate add is ignored, so each listener appears at most once and one removeListener
        // fully unregisters it.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public static void removeListener(AudioRecorder recorder, AudioRecorderListener listener) {
        AudioRecorder.LISTENERS.remove(listener);
    }

    public static void logError(AudioRecorder recorder, String event, String content) {
        // Logs the app version name with the event and content, in the order that the
        // pipe-separated field labels give.
        UmbrellaLog.e(1, "AudioRecorder", "ver|event|content", AppInfo.getAppVersionName(), event, content);
    }

}
