// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api.stream;

public interface RCRTCMicOutputStream extends RCRTCOutputStream {
    void adjustRecordingVolume(int volume);

    int getRecordingVolume();

    void setMicrophoneDisable(boolean disable);

    boolean isMicrophoneDisable();

    void setAudioConfig(RCRTCAudioStreamConfig config);
}
