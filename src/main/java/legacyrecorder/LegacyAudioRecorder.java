package legacyrecorder;

import audio.recorder.AudioRecorderImpl;

/**
 * The recorder that AudioRecorderProvider hands out on Android 9 (API 28) and below. It runs the
 * same MediaRecorder steps as AudioRecorderImpl, which already picks MPEG-4/AAC there in place of
 * OGG/Opus and skips pause/resume below API 24.
 */
public class LegacyAudioRecorder extends AudioRecorderImpl {
}
