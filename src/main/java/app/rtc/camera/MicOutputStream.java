package app.rtc.camera;

import android.Manifest;
import app.audio.AudioDeviceManager;
import app.user.EncoderOptions;
import app.user.DocsFileBinder;
import app.util3.PermissionUtils;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.audio.AudioEffectManager;
import cn.rongcloud.rtc.core.audio.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import rtc.engine.api.AudioCallbacks;
import app.audio2.EarMonitorManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Local microphone stream. It wires the device manager's PCM hooks to the listeners from
 * AudioStreamBase and owns the effect manager and optional ear monitor.
 */
public class MicOutputStream extends AudioStreamBase implements DocsFileBinder {
    public cn.rongcloud.rtc.core.audio.AudioEffectManager effectManager;
    public AudioDeviceManager audioDeviceManager;
    public AtomicBoolean configPending = new AtomicBoolean(false);
    public cn.rongcloud.rtc.base.RCRTCParamsType.AudioQuality audioScenario = cn.rongcloud.rtc.base.RCRTCParamsType.AudioQuality.SPEECH;
    public cn.rongcloud.rtc.base.RCRTCParamsType.AudioScenario audioEFCTMode = cn.rongcloud.rtc.base.RCRTCParamsType.AudioScenario.DEFAULT;
    public EarMonitorManager audioHelper;

    public EncoderOptions audioConfig;

    public MicOutputStream(String userId, String keyPrefix, AudioDeviceManager audioDeviceManager, cn.rongcloud.rtc.core.audio.AudioEffectManager audioEffectManager) {
        super("RongCloudRTC", userId, keyPrefix);
        this.effectManager = audioEffectManager;
        this.audioDeviceManager = audioDeviceManager;
        // Lets the effect manager receive the captured audio buffers.
        this.audioDeviceManager.registerAudioBufferListener(this.effectManager);
        // Both hooks read the listener field on every frame, so setting or clearing
        // localPcmListener/remotePcmListener takes effect without re-registering. With no listener
        // they return null.
        this.audioDeviceManager.setPreAudioDataListener(new IRCRTCAudioDataListener() {

            @Override
            public byte[] onAudioFrame(cn.rongcloud.rtc.base.RCRTCAudioFrame audioFrame) {
                IRCRTCAudioDataListener listener = MicOutputStream.this.localPcmListener;
                if (listener != null) {
                    return listener.onAudioFrame(audioFrame);
                }
                return null;
            }
        });
        this.audioDeviceManager.setPostAudioDataListener(new IRCRTCAudioDataListener() {

            @Override
            public byte[] onAudioFrame(cn.rongcloud.rtc.base.RCRTCAudioFrame audioFrame) {
                IRCRTCAudioDataListener listener = MicOutputStream.this.remotePcmListener;
                if (listener != null) {
                    return listener.onAudioFrame(audioFrame);
                }
                return null;
            }
        });
        // The ear monitor exists only when RtcEngineImpl.getInstance().getMediaConfig() is non-null, so every use of audioHelper
        // checks for null.
        if (RtcEngineImpl.getInstance().getMediaConfig() != null) {
            this.audioHelper = new EarMonitorManager();
            this.audioHelper.initEarMonitor(RtcEngineImpl.getInstance().getContext(), this.audioDeviceManager);
        }
    }

    /**
     * Goes to the device manager's own data listener, separate from the post hook that reads
     * remotePcmListener.
     */
    public void setRemoteAudioPCMBufferListener(IRCRTCAudioDataListener audioDataListener) {
        RtcLog.logDebug("RCMicOutputStreamImpl", "setRemoteAudioPCMBufferListener listener = " + audioDataListener);
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.setAudioDataListener(audioDataListener);
        }
    }

    /**
     * A null config is logged and ignored. Any EncoderOptions that is not an AudioStreamConfig
     * throws ClassCastException on the cast. configPending is set before updateAudioTrack, so a
     * config arriving before the track is applied later from setTrack.
     */
    @Override
    public void setAudioConfig(EncoderOptions config) {
        if (config == null) {
            RtcLog.logVerbose("RCMicOutputStreamImpl", "setAudioConfig: RCRTCAudioStreamConfig is Null");
            return;
        }
        this.audioConfig = config;
        AudioStreamConfig audioStreamConfig = (AudioStreamConfig) config;
        audioStreamConfig.resetToDefaults();
        this.configPending.set(true);
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.RTCAUDIOCONFIG, "config", audioStreamConfig.describeConfig());
        this.updateAudioTrack();
    }

    /**
     * Unmutes a muted microphone before dropping the track, so the next capture does not start
     * muted.
     */
    public void stopAudio() {
        RtcEngineImpl.getInstance().checkInitialized();
        if (this.audioDeviceManager != null && this.isMicrophoneDisabled()) {
            this.audioDeviceManager.setMicrophoneMute(false);
        }
        this.track = null;
        this.localPcmListener = null;
        if (this.effectManager != null) {
            this.effectManager.stopAllEffects();
        }
        if (this.audioHelper != null) {
            this.audioHelper.reclaimEarMonitor();
        }
    }

    @Override
    public cn.rongcloud.rtc.base.RCRTCParamsType.AudioQuality isMultiSelectable() {
        return this.audioScenario;
    }

    @Override
    public void setTrack(MediaStreamTrack mediaStreamTrack) {
        super.setTrack(mediaStreamTrack);
        this.updateAudioTrack();
    }

    /**
     * After this, audioDeviceManager, effectManager and audioHelper are null and nothing in this
     * class sets them again. Device-related methods then become no-ops, and
     * isMicrophoneDisabled/isAudioRecording return false.
     */
    @Override
    public void reset() {
        super.reset();
        this.enable();
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.setPreAudioDataListener(null);
            this.audioDeviceManager.release();
            this.audioDeviceManager = null;
        }
        if (this.effectManager != null) {
            this.effectManager.release();
            this.effectManager = null;
        }
        if (this.audioHelper != null) {
            this.audioHelper.releaseEarMonitor();
            this.audioHelper = null;
        }
        this.audioScenario = cn.rongcloud.rtc.base.RCRTCParamsType.AudioQuality.SPEECH;
        this.audioEFCTMode = cn.rongcloud.rtc.base.RCRTCParamsType.AudioScenario.DEFAULT;
    }

    /**
     * Unmuting (bl false) needs RECORD_AUDIO and MODIFY_AUDIO_SETTINGS. Without them the denial is
     * reported and nothing changes. This check runs before the unchanged-state check.
     */
    @Override
    public void setMicrophoneDisabled(boolean bl) {
        if (!bl && !PermissionUtils.hasAllPermissions(RtcEngineImpl.getInstance().getContext(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS})) {
            PermissionUtils.reportPermissionDenied(RtcEngineImpl.getInstance().getContext(), PermissionUtils.PermissionType2.AUDIO);
            return;
        }
        RtcLogger.logRtcSend(RtcLogger.RtcLogTag.SETMICROPHONEDISABLE, "disable", bl);
        if (this.isMicrophoneDisabled() == bl) {
            return;
        }
        if (this.audioDeviceManager == null) {
            RtcLog.logVerbose("RCMicOutputStreamImpl", "setMicrophoneDisable Failed: AudioDeviceManager is Null");
            return;
        }
        this.audioDeviceManager.setMicrophoneMute(bl);
        RtcEngineImpl.getInstance().onMicrophoneDisabled(this, bl);
    }

    /**
     * Returns the stream to its initial state: ssrc 0, state NORMAL, mute reset, PCM listeners and
     * track cleared, effects stopped.
     */
    @Override
    public void enable() {
        RtcEngineImpl.getInstance().checkInitialized();
        super.enable();
        this.setSsrc(0L);
        AudioDeviceManager audioDeviceManager = this.audioDeviceManager;
        this.setState(RCRTCResourceState.NORMAL);
        if (audioDeviceManager != null) {
            audioDeviceManager.resetMicrophoneMute();
        }
        this.setRemoteAudioPCMBufferListener(null);
        this.track = null;
        this.localPcmListener = null;
        if (this.effectManager != null) {
            this.effectManager.stopAllEffects();
        }
        if (this.audioHelper != null) {
            this.audioHelper.reclaimEarMonitor();
        }
        this.enabled2 = true;
    }

    public void registerAudioBufferListener(OnAudioBufferAvailableListener onAudioBufferAvailableListener) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.registerAudioBufferListener(onAudioBufferAvailableListener);
        }
    }

    public AudioCallbacks getEffectManager() {
        return this.effectManager;
    }

    public AudioDeviceManager getAudioDeviceManager() {
        return this.audioDeviceManager;
    }

    public cn.rongcloud.rtc.base.RCRTCParamsType.AudioScenario getAudioEFCTMode() {
        return this.audioEFCTMode;
    }

    public void unregisterAudioBufferListener(OnAudioBufferAvailableListener onAudioBufferAvailableListener) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.unregisterAudioBufferListener(onAudioBufferAvailableListener);
        }
    }

    public boolean isMicrophoneDisabled() {
        if (this.audioDeviceManager != null) {
            return this.audioDeviceManager.isMuted();
        }
        return false;
    }

    public boolean isAudioRecording() {
        if (this.audioDeviceManager != null) {
            return this.audioDeviceManager.isRecording();
        }
        return false;
    }

    public void setAudioRouting(boolean bl) {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.setSpeakerMute(bl);
        }
    }

    // Applies a pending config once both the device manager and the track exist
    public final void updateAudioTrack() {
        // Locking on configPending keeps setAudioConfig and setTrack from applying one config
        // twice. The flag is cleared only after a successful apply, so a missing manager or track
        // leaves it pending for the next call.
        synchronized (this.configPending) {
            if (!this.configPending.get()) {
                return;
            }
            AudioDeviceManager deviceManager = this.audioDeviceManager;
            AudioTrack audioTrack = (AudioTrack) this.getTrack();
            if (deviceManager != null && audioTrack != null) {
                deviceManager.updateAudioTrack(this.audioConfig, audioTrack);
                this.configPending.set(false);
                return;
            }
            RtcLog.logWarn("RCMicOutputStreamImpl", "onUpdateAudio Failed: AudioDeviceManager or AudioTrack is Null");
        }
    }

    public void resetAudioDevice() {
        if (this.audioDeviceManager != null) {
            this.audioDeviceManager.reinitAudioInput();
        }
    }

}
