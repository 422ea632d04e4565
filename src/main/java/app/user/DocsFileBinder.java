package app.user;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/** The published microphone stream (MicOutputStream): its audio settings, quality and mute. */
public interface DocsFileBinder {
    void setAudioConfig(EncoderOptions config);

    RCRTCParamsType.AudioQuality isMultiSelectable();

    void setMicrophoneDisabled(boolean disabled);
}
