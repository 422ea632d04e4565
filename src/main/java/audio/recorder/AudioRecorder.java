/*
 * Declares the contract for a voice recorder: listener registration, sample-rate choice, start,
 * stop and cancel, and reading back the duration, rate and state. Listeners live in one list
 * shared by every implementation.
 */
package audio.recorder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface AudioRecorder {

    /**
     * As an interface field this is implicitly public, static and final, so every recorder
     * instance reads and writes the same list. The copy-on-write list lets notify loops iterate
     * while listeners are added or removed without a ConcurrentModificationException.
     */
    List<AudioRecorderListener> LISTENERS = new CopyOnWriteArrayList<>();

    void addListener(AudioRecorderListener listener);

    void setSampleRate(SampleRate sampleRate);

    void removeListener(AudioRecorderListener listener);

    void cancel();

    long getDuration();

    int getSamplingRate();

    int getState();

    void start();

    void stop();

    /**
     * Each constant carries its rate in Hz, which getValue returns to be passed straight to
     * MediaRecorder.
     */
    enum SampleRate {

        /**
         * 8000 Hz
         */
        RC_SAMPLE_RATE_8000(8000),
        /**
         * 16000 Hz
         */
        RC_SAMPLE_RATE_16000(16000),
        /**
         * 44100 Hz
         */
        RC_SAMPLE_RATE_44100(44100),
        /**
         * 48000 Hz
         */
        RC_SAMPLE_RATE_48000(48000);

        private int value = 0;

        SampleRate(int value) {
            this.value = value;
        }

        /**
         * Builds a fresh array on each call, so a caller can modify it without affecting later
         * callers.
         */
        public static SampleRate[] getAll() {
            return new SampleRate[]{
                    RC_SAMPLE_RATE_8000,
                    RC_SAMPLE_RATE_16000,
                    RC_SAMPLE_RATE_44100,
                    RC_SAMPLE_RATE_48000};
        }

        public int getValue() {
            return value;
        }
    }
}
