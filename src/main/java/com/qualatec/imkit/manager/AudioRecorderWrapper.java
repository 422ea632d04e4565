/*
 * Wraps one recorder obtained from AudioRecorderProvider and exposes it as a single shared
 * instance through RecorderHolder. Most calls go straight to that inner recorder, and start and
 * stop first write a debug log line. Listeners can be registered in two ways: addListener and
 * removeListener record them in RecorderListeners keyed by this wrapper, while addListener2 and
 * removeListener2 attach them to the inner recorder itself.
 */
package com.qualatec.imkit.manager;

import app.util.Logger2;

import audio.recorder.AudioRecorder;
import audio.recorder.AudioRecorderListener;
import audio.recorder.AudioRecorderProvider;
import audio.recorder.RecorderListeners;

public class AudioRecorderWrapper implements AudioRecorder {
    public final AudioRecorder recorder = AudioRecorderProvider.getInstance().newRecorder();

    public AudioRecorderWrapper() {
    }

    public static class RecorderHolder {
        public static AudioRecorderWrapper getInstance() {
            return instance;
        }

        /**
         * Created when RecorderHolder is first loaded, so the provider's recorder is built on the
         * first getInstance call.
         */
        public static AudioRecorderWrapper instance = new AudioRecorderWrapper();
    }

    public static AudioRecorderWrapper getInstance() {
        return RecorderHolder.getInstance();
    }

    @Override
    public void addListener(AudioRecorderListener listener) {
        RecorderListeners.addListener(this, listener);
    }

    @Override
    public void setSampleRate(SampleRate rate) {
        recorder.setSampleRate(rate);
    }

    @Override
    public void removeListener(AudioRecorderListener listener) {
        RecorderListeners.removeListener(this, listener);
    }

    @Override
    public void cancel() {
        recorder.cancel();
    }

    public void addListener2(AudioRecorderListener listener) {
        recorder.addListener(listener);
    }

    /**
     * A fixed value that is not read from the inner recorder.
     */
    public int getMaxDuration() {
        return 180;
    }

    public void removeListener2(AudioRecorderListener listener) {
        recorder.removeListener(listener);
    }

    @Override
    public long getDuration() {
        return recorder.getDuration();
    }

    @Override
    public int getSamplingRate() {
        return recorder.getSamplingRate();
    }

    @Override
    public int getState() {
        return recorder.getState();
    }

    @Override
    public void start() {
        Logger2.debug("AudioRecordManager", "start record ");
        recorder.start();
    }

    @Override
    public void stop() {
        Logger2.debug("AudioRecordManager", "stop record");
        recorder.stop();
    }
}
