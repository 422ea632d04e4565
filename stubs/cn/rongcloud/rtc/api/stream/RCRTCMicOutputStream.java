// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

import app.user.EncoderOptions;

public interface RCRTCMicOutputStream extends RCRTCOutputStream {
    void adjustRecordingVolume(int volume);

    int getRecordingVolume();

    void setMicrophoneDisable(boolean disable);

    boolean isMicrophoneDisable();

    /** The app's EncoderOptions are the SDK's audio stream config (RCRTCAudioStreamConfig is one). */
    void setAudioConfig(EncoderOptions config);
}
