// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package cn.rongcloud.rtc.core;

import android.media.AudioManager;

import session.AudioSessionHelper;

/** The recorder side of the audio device. Nothing records here: start and stop only keep the state. */
public class RongAudioRecord {
    private final AudioManager audioManager;
    private final AudioSessionHelper sessionHelper;
    private boolean recording;
    private boolean earphoneState;

    public RongAudioRecord(AudioManager audioManager, AudioSessionHelper sessionHelper) {
        this.audioManager = audioManager;
        this.sessionHelper = sessionHelper;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isInitialized() {
        return true;
    }

    public void setEarphoneState(boolean earphoneState) {
        this.earphoneState = earphoneState;
    }

    /** Reopens the recorder with the sample rate for the current earphone state. */
    public void switchAudioSample() {
    }

    /** Reopens the recorder with the audio source for the current earphone state. */
    public void switchAudioSource() {
    }
}
