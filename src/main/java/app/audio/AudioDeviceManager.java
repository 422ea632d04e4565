/*
 * Runs one custom audio device module for the RTC engine, built around a recorder proxy, a track
 * proxy and two buffer callbacks that read this object's fields on every buffer. The capture
 * callback writes silence when muted, applies volume gain, can dump PCM to a file and can pass
 * frames to an app processor that may replace the samples. The post callback runs the voice
 * beautifier, then the registered buffer listeners, then a read-only app observer. The constructor
 * must run in its set order: audio manager, session helper, recording callback, play mode and
 * constraints, then the module. Later route, echo and error events rebuild only the module's
 * input, passing the same proxies and callbacks, and release tears all of it down under a lock.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import app.rtc.camera.AudioStreamConfig;
import app.user.EncoderOptions;
import app.util3.AudioUtils;
import app.util3.PcmFileWriter;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import cn.rongcloud.rtc.base.RCRTCAudioFrame;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.core.AudioSource;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.RongAudioRecord;
import cn.rongcloud.rtc.core.RongAudioTrack;
import cn.rongcloud.rtc.core.audio.AudioDeviceModule;
import cn.rongcloud.rtc.core.audio.AudioMixerSourceEvents;
import cn.rongcloud.rtc.core.audio.CustomAudioDeviceModule;
import cn.rongcloud.rtc.core.audio.EAudioInput;
import cn.rongcloud.rtc.core.audio.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.core.audio.OnAudioDeviceErrorListener;
import cn.rongcloud.rtc.core.rongRTC.DevicesUtils;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import audioroute.AudioRoute;
import audioroute.AudioRouteListener;
import cn.rongcloud.rtc.core.audio.VoiceBeautifier;
import rtc.config.MediaConfig2;
import session.AudioSessionHelper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioDeviceManager implements AudioRouteListener {
    /**
     * Created once in initAudioDevice; echo, error and reinit paths call changeAudioInput on this
     * same instance rather than creating a new module.
     */
    public AudioDeviceModule audioDeviceModule;
    public RongAudioRecord audioRecord;
    public RongAudioTrack audioTrack;
    /**
     * Read by the capture callback on every buffer and passed to each rebuilt input through
     * setMute, so a rebuild keeps the current mute state.
     */
    public boolean mute;
    public AudioManager audioManager;
    public AudioStreamConfig audioParams;
    public MediaConstraints mediaConstraints;
    public RCRTCParamsType.AudioScenario roomType;
    public OnAudioDeviceErrorListener errorListener;
    public OnAudioBufferAvailableListener preListener;
    public OnAudioBufferAvailableListener postListener;
    /**
     * Multiplied by volumePercent and truncated to int before conversion to a gain; with the
     * defaults, 100 * 1.0 gives 100.
     */
    public double volumeScale;
    public int volumePercent;
    public IRCRTCAudioDataListener preAudioDataListener;
    public IRCRTCAudioDataListener postAudioDataListener;
    /**
     * Reused across capture callbacks and reallocated only when the buffer length changes, so a
     * steady stream allocates once.
     */
    public byte[] preBuffer;
    public RCRTCAudioFrame preFrame;
    public byte[] postBuffer;
    public RCRTCAudioFrame postFrame;
    public VoiceBeautifier voiceBeautifier;
    /**
     * Copy-on-write so the post callback can iterate while other threads register or unregister
     * listeners without a ConcurrentModificationException.
     */
    public List<OnAudioBufferAvailableListener> audioBufferListeners;
    //true 耳机、蓝牙连接
    public boolean headsetConnected;
    /**
     * Created lazily, and only on API 24 and above, where AudioRecordingCallback exists.
     */
    public AudioManager.AudioRecordingCallback recordingCallback;
    public MediaConfig2 config;

    /**
     * Current output route; configurePlayMode and switchAudioRecorder both branch on it. Writes
     * from onEarphoneTypeChanged happen under the instance monitor.
     */
    public AudioRoute audioDevice;
    /**
     * When true, processPreMic writes each captured buffer to preMicRecorder. The writer is opened
     * on the first buffer after the flag is set and closed on the first buffer after it is
     * cleared.
     */
    public boolean preMicEnabled;
    public PcmFileWriter preMicRecorder;

    public AudioMixerSourceEvents mixerSourceEvents;
    public final double scaleOne;
    public final double scaleTwo;
    /**
     * release synchronizes on this object, while switchAudioRecorder and the route update
     * synchronize on the instance itself.
     */
    public Object lock;
    public boolean released;
    public AudioSessionHelper audioSessionHelper;
    /**
     * When true, every callback created in initAudioDevice returns at once without touching the
     * buffer.
     */
    public boolean inactive;

    /**
     * audioParams must be assigned before applyAudioSettings, which reads it, and the session
     * helper must exist before initAudioDevice, which hands it to the recorder proxy.
     */
    public AudioDeviceManager(Context context, MediaConfig2 mc2, AudioStreamConfig sc,
                              AudioMixerSourceEvents e) {
        scaleOne = 1.0;
        scaleTwo = 1.0;
        volumeScale = 1.0;
        volumePercent = 100;
        preFrame = null;
        postFrame = null;
        audioBufferListeners = new CopyOnWriteArrayList();
        headsetConnected = false;
        preMicEnabled = false;
        lock = new Object();
        released = false;
        // Starting on the speakerphone route makes the first configurePlayMode pick speech
        // playback unless the scenario is a music one.
        audioDevice = AudioRoute.SPEAKER_PHONE;

        audioParams = sc;
        //getAudioManager
        this.audioManager = obtainAudioManager(context);
        this.audioSessionHelper = new AudioSessionHelper();
        audioSessionHelper.init();
        this.mixerSourceEvents = e;
        this.roomType = RCRTCParamsType.AudioScenario.DEFAULT;
        registerRecordingCallback();
        // Runs before initAudioDevice, so audioTrack is still null here and configurePlayMode
        // skips recreating the track.
        applyAudioSettings();
        initAudioDevice(context, mc2, e);
    }

    /**
     * Returns the constraints from the latest buildMediaConstraints call; the constructor builds
     * them once, so after construction this is non-null.
     */
    public MediaConstraints getAudioConstraints() {
        new StringBuilder().append("getAudioConstraints: ").append(this.mediaConstraints.toString());
        return this.mediaConstraints;
    }

    public AudioDeviceModule getAudioDeviceModule() {
        return this.audioDeviceModule;
    }

    public final AudioManager obtainAudioManager(Context context) {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Read from the engine singleton each time a builder is made, so every rebuilt input uses the
     * engine's current source.
     */
    public final int getAudioSourceType() {
        return RtcEngineImpl.getInstance().getAudioSource();
    }

    /**
     * The callbacks built here read fields such as mute, voiceBeautifier and the listener fields
     * on each buffer, so changing those fields takes effect without rebuilding the module.
     */
    public final void initAudioDevice(Context context, MediaConfig2 mediaConfig, AudioMixerSourceEvents events) {
        config = mediaConfig;
        preListener = new OnAudioBufferAvailableListener() {
            // zeros written over the captured audio while the microphone is muted
            public byte[] silenceBuffer;

            @Override
            public void onAudioBuffer(ByteBuffer buffer, int length, int sampleRate, int bitsPerSample, int channels) {
                if (inactive) {
                    return;
                }
                if (mute) {
                    if (silenceBuffer == null || silenceBuffer.length != length) {
                        silenceBuffer = new byte[length];
                    }
                    // clear moves the position to zero, so the put overwrites the first length
                    // bytes of the captured samples with zeros.
                    buffer.clear();
                    buffer.put(silenceBuffer);
                }
                // Gain is applied even to muted buffers, which leaves them silent; for example,
                // volumePercent 50 and volumeScale 0.5 give (int) 25.0 = 25.
                AudioUtils.applyGain(buffer, AudioUtils.volumeToGain((int) (volumePercent * volumeScale)));
                // Runs after mute and gain, so the dump holds what is actually sent on, including
                // silence while muted.
                processPreMic(buffer, sampleRate, bitsPerSample, channels);
                // A muted buffer never reaches the app processor.
                if (mute) {
                    return;
                }
                if (mediaConfig.isPreProcessEnabled() && preAudioDataListener != null) {
                    if (preBuffer == null || preBuffer.length != length) {
                        preBuffer = new byte[length];
                    }
                    // Rewinds to position zero so the copy starts at the first sample, wherever
                    // the gain or the dump left the position.
                    buffer.rewind();
                    buffer.get(preBuffer, 0, preBuffer.length);
                    if (preFrame == null) {
                        preFrame = new RCRTCAudioFrame();
                    }
                    preFrame.setData(preBuffer);
                    preFrame.setBitsPerSample(bitsPerSample);
                    preFrame.setSampleRate(sampleRate);
                    // Any channel count other than 2 is reported to the app as mono.
                    preFrame.setChannels(channels == 2 ? 2 : 1);
                    byte[] processed = preAudioDataListener != null ? preAudioDataListener.onAudioFrame(preFrame) : null;
                    if (processed != null) {
                        // A returned array replaces the samples only if it matches the buffer's
                        // capacity exactly, not the callback's length. For example, with capacity
                        // 1920, a 960-byte result is logged and the original samples are kept.
                        if (processed.length == buffer.capacity()) {
                            buffer.clear();
                            buffer.put(processed);
                        } else {
                            RtcLog.logVerbose("AudioDeviceManager", "Error:The processed data is not the same length as the original data.");
                        }
                    }
                }
            }
        };
        postListener = new OnAudioBufferAvailableListener() {
            @Override
            public void onAudioBuffer(ByteBuffer bf, int length, int sampleRate, int bitsPerSample, int channels) {
                if (inactive) {
                    return;
                }
                // Runs first, so registered listeners and the app observer all see beautified
                // audio.
                if (voiceBeautifier != null) {
                    voiceBeautifier.process(bf, length);
                }
                // Each listener gets the same buffer in registration order, so a change made by
                // one is seen by the next.
                for (OnAudioBufferAvailableListener listener : audioBufferListeners) {
                    if (listener != null) {
                        listener.onAudioBuffer(bf, length, sampleRate, bitsPerSample, channels);
                    }
                }
                if (postAudioDataListener != null) {
                    if (postBuffer == null || postBuffer.length != length) {
                        postBuffer = new byte[length];
                    }
                    // clear resets the position to zero before the copy; the observer's return
                    // value is ignored, so this tap cannot alter the audio.
                    bf.clear();
                    bf.get(postBuffer, 0, postBuffer.length);
                    if (postFrame == null) {
                        postFrame = new RCRTCAudioFrame();
                    }
                    postFrame.setData(postBuffer);
                    postFrame.setBitsPerSample(bitsPerSample);
                    postFrame.setSampleRate(sampleRate);
                    postFrame.setChannels(channels == 2 ? 2 : 1);
                    if (postAudioDataListener != null) {
                        postAudioDataListener.onAudioFrame(postFrame);
                    }
                }
            }
        };
        audioRecord = new RongAudioRecord(audioManager, audioSessionHelper);
        audioTrack = new RongAudioTrack();
        // Maps code -1 to Engine, -2 to Recorder and -3 to Player, and any other code to Device,
        // for the log only. Every error then switches the input to AUDIORECORD, using the engine's
        // current context and config and the current mute state.
        errorListener = new OnAudioDeviceErrorListener() {
            @Override
            public void onAudioDeviceError(int errorCode) {
                if (inactive) {
                    return;
                }
                String device = "Device";
                if (errorCode == -1) {
                    device = "Engine";
                } else if (errorCode == -2) {
                    device = "Recorder";
                } else if (errorCode == -3) {
                    device = "Player";
                }
                RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.OPENSLES_DEVICE_ERR, "code|desc", errorCode, "OpenSLES " + device + " Error");
                RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.CHANGEAUDIOINPUT, "reason|target", "OpenSLES error", "audiorecord");
                // The rebuilt input gets this same listener object through the field, so a later
                // error is handled the same way.
                audioDeviceModule.changeAudioInput(CustomAudioDeviceModule.builder(RtcEngineImpl.getInstance().getContext()).setAudioManager(audioManager).setAudioSource(getAudioSourceType()).setSampleRate(RtcEngineImpl.getInstance().getMediaConfig().getSampleRate()).setUseStereoInput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setUseStereoOutput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setAudioRecordProxy(audioRecord).setAudioTrackProxy(audioTrack).setPreListener(preListener).setMixerSourceEvents(mixerSourceEvents).setPostListener(postListener).setErrorListener(errorListener).setMute(mute).setAudioInputType(EAudioInput.AUDIORECORD));
            }
        };
        // Uses the context and config passed in here, while the rebuild paths read the engine
        // singleton's; mute is not set at first creation.
        CustomAudioDeviceModule.Builder builder = CustomAudioDeviceModule.builder(context).setAudioManager(audioManager).setAudioSource(getAudioSourceType()).setSampleRate(mediaConfig.getSampleRate()).setUseStereoInput(mediaConfig.isStereo()).setUseStereoOutput(mediaConfig.isStereo()).setAudioRecordProxy(audioRecord).setMixerSourceEvents(events).setAudioTrackProxy(audioTrack).setPreListener(preListener).setPostListener(postListener).setErrorListener(errorListener);
        // The config's OpenSL ES flag alone picks the first input type.
        if (mediaConfig.isUseOpenSLES()) {
            builder.setAudioInputType(EAudioInput.OPENSLES);
        } else {
            builder.setAudioInputType(EAudioInput.AUDIORECORD);
        }
        audioDeviceModule = builder.createAudioDeviceModule();
    }

    /**
     * Play mode is set first, then the constraints are built with comfort noise left enabled.
     */
    public final void applyAudioSettings() {
        configurePlayMode(audioParams.getAudioEFCTMode());
        buildMediaConstraints(false);
    }

    public boolean isMuted() {
        return this.mute;
    }

    public boolean isRecording() {
        // Reports false when there is no recorder proxy.
        return this.audioRecord != null ? this.audioRecord.isRecording() : false;
    }

    public void setSpeakerMute(boolean speakerMute) {
        if (this.audioDeviceModule != null) {
            this.audioDeviceModule.setSpeakerMute(speakerMute);
        }
    }

    /**
     * The field is set even when there is no module, so the capture callback and later rebuilt
     * inputs still follow the requested state.
     */
    public void setMicrophoneMute(boolean microphoneMute) {
        if (this.audioDeviceModule != null) {
            this.audioDeviceModule.setMicrophoneMute(microphoneMute);
        }
        this.mute = microphoneMute;
    }

    /**
     * The callback object is kept, so unregisterRecordingCallback can remove the same instance. It
     * is delivered on the engine's work handler and forwards each configuration list to the
     * session helper.
     */
    public final void registerRecordingCallback() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && this.audioManager != null) {
            if (this.recordingCallback == null) {
                this.recordingCallback = new AudioManager.AudioRecordingCallback() {
                    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                        super.onRecordingConfigChanged(configs);
                        audioSessionHelper.onRecordingConfigChanged(configs);
                    }
                };
            }
            this.audioManager.registerAudioRecordingCallback(this.recordingCallback, RtcEngineImpl.getInstance().getWorkHandler());
        }


    }

    public void release() {
        // Holding the lock makes concurrent release calls run one after another; released is set
        // first, before the teardown steps.
        synchronized (this.lock) {
            this.released = true;
            this.clearAudioBufferListeners();
            this.mute = false;
            this.preAudioDataListener = null;
            this.postAudioDataListener = null;
            // Dropping the track reference makes setAudioDataListener and configurePlayMode skip
            // the track afterwards.
            this.audioTrack = null;
            this.unregisterRecordingCallback();
            if (this.audioDeviceModule != null) {
                this.audioDeviceModule.release();
            }
            // Closed here because processPreMic would otherwise close it only on the next captured
            // buffer.
            if (this.preMicRecorder != null) {
                this.preMicRecorder.close();
                this.preMicRecorder = null;
            }
            this.preMicEnabled = false;
        }
    }

    /**
     * Rebuilds the input from the engine's current config with the same proxies, callbacks and
     * mute state, and does nothing if no module exists. The input type comes from the engine's
     * OpenSL ES flag, not from the last setEcho2 choice.
     */
    public void reinitAudioInput() {
        if (audioDeviceModule != null) {
            CustomAudioDeviceModule.Builder builder = CustomAudioDeviceModule.builder(RtcEngineImpl.getInstance().getContext()).setAudioManager(this.audioManager).setAudioSource(getAudioSourceType()).setSampleRate(RtcEngineImpl.getInstance().getMediaConfig().getSampleRate()).setUseStereoInput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setUseStereoOutput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setAudioRecordProxy(audioRecord).setAudioTrackProxy(audioTrack).setPreListener(preListener).setMixerSourceEvents(mixerSourceEvents).setPostListener(postListener).setErrorListener(errorListener).setMute(mute);
            if (RtcEngineImpl.getInstance().getMediaConfig().isUseOpenSLES()) {
                builder.setAudioInputType(EAudioInput.OPENSLES);
            } else {
                builder.setAudioInputType(EAudioInput.AUDIORECORD);
            }
            this.audioDeviceModule.changeAudioInput(builder);
            RtcLogger.listenerResultCode(RtcLogger.RtcLogTag.RESETAUDIOINPUT);
        }
    }

    /**
     * Unlike setMicrophoneMute, this only notifies the module of the unmuted state and does not
     * call its setMicrophoneMute.
     */
    public void resetMicrophoneMute() {
        mute = false;
        if (audioDeviceModule != null) {
            audioDeviceModule.notifyMicrophoneMuteOnly(mute);
        }
    }

    public void setPreAudioDataListener(IRCRTCAudioDataListener listener) {
        this.preAudioDataListener = listener;
    }

    /**
     * Hands the flag to the engine as message 2088, so the effect happens wherever the engine
     * handles that message.
     */
    public final void setEarphoneOn(boolean earphoneOn) {
        RtcLog.logInfo("AudioDeviceManager", "setEarphoneOn: " + earphoneOn);
        RtcEngineImpl.getInstance().sendMessage(2088, earphoneOn);
    }

    /**
     * With OpenSL ES configured, only the echo flag on the current input is toggled. Otherwise the
     * input is rebuilt: enabled switches to an OPENSLES input and disabled to an AUDIORECORD
     * input, both carrying the echo flag and the current mute.
     */
    public void setEcho2(boolean enabled) {
        if (RtcEngineImpl.getInstance().getMediaConfig().isUseOpenSLES()) {
            audioDeviceModule.setEcho(enabled);
        } else {
            CustomAudioDeviceModule.Builder builder = CustomAudioDeviceModule.builder(RtcEngineImpl.getInstance().getContext()).setAudioManager(audioManager).setAudioSource(getAudioSourceType()).setSampleRate(RtcEngineImpl.getInstance().getMediaConfig().getSampleRate()).setUseStereoInput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setUseStereoOutput(RtcEngineImpl.getInstance().getMediaConfig().isStereo()).setAudioRecordProxy(audioRecord).setAudioTrackProxy(audioTrack).setPreListener(preListener).setPostListener(postListener).setErrorListener(errorListener).setMixerSourceEvents(mixerSourceEvents).setEcho(enabled).setMute(mute);
            if (enabled) {
                RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.CHANGEAUDIOINPUT, "reason|target", "setEcho", "opensles");
                audioDeviceModule.changeAudioInput(builder.setAudioInputType(EAudioInput.OPENSLES));
            } else {
                RtcLogger.logLocalTrace(RtcLogger.RtcLogTag.CHANGEAUDIOINPUT, "reason|target", "setEcho", "audiorecord");
                audioDeviceModule.changeAudioInput(builder.setAudioInputType(EAudioInput.AUDIORECORD));
            }
        }
    }

    public void setPostAudioDataListener(IRCRTCAudioDataListener listener) {
        this.postAudioDataListener = listener;
    }

    /**
     * Has no effect once release has dropped the track proxy.
     */
    public void setAudioDataListener(IRCRTCAudioDataListener listener) {
        if (this.audioTrack != null) {
            this.audioTrack.setAudioDataListener(listener);
        }
    }

    /**
     * Set on the module and also kept locally, because the post callback calls the local reference
     * on each buffer.
     */
    public void setVoiceBeautifier(VoiceBeautifier beautifier) {
        if (this.audioDeviceModule != null) {
            this.audioDeviceModule.setVoiceBeautifier(beautifier);
        }
        this.voiceBeautifier = beautifier;
    }

    public void startRecording() {
        if (this.audioRecord != null) {
            this.audioRecord.start();
        }
    }

    public void stopRecording() {
        // Stops only an initialized recorder, so calling stop before start does nothing.
        if (this.audioRecord != null && this.audioRecord.isInitialized()) {
            this.audioRecord.stop();
        }
    }

    /**
     * The writer takes the sample rate, bit depth and channel count of the first buffer after
     * enabling; later format changes do not reopen it.
     */
    public final void processPreMic(ByteBuffer buffer, int sampleRate, int bitsPerSample, int channels) {
        if (!preMicEnabled) {
            if (preMicRecorder != null) {
                preMicRecorder.close();
                preMicRecorder = null;
                return;
            }
            return;
        }
        if (preMicRecorder == null) {
            this.preMicRecorder = new PcmFileWriter("preMic", sampleRate, bitsPerSample, channels);
        }
        this.preMicRecorder.write(buffer);
    }

    /**
     * Synchronized on the instance, the same monitor the route update uses, so the route cannot
     * change midway through a switch. For example, speakerphone with DEFAULT gives
     * MODE_IN_COMMUNICATION; a wired headset with DEFAULT gives MODE_NORMAL and sets the music
     * flag; Bluetooth SCO with MUSIC_CHATROOM gives MODE_IN_COMMUNICATION and clears the music
     * flag.
     */
    public synchronized void switchAudioRecorder(RCRTCParamsType.AudioScenario audioScenario, boolean earphoneState) {
        if (audioManager == null) {
            RtcLog.logVerbose("AudioDeviceManager", "switchAudioRecorder failed ! audioManager is null");
            return;
        }

        // Clearing both first means a scenario change never leaves a previous music flag or gaming
        // mode in place.
        RtcEngineImpl.getInstance().clearAudioFlag(RtcEngineImpl.AudioFlag.MUSICMODE);
        RtcEngineImpl.getInstance().clearAudioMode(RtcEngineImpl.AudioMode.GAMING);
        if (audioScenario == RCRTCParamsType.AudioScenario.GAMING_CHATROOM) {
            // Sets the gaming mode with the value 8000.
            RtcEngineImpl.getInstance().setAudioMode(RtcEngineImpl.AudioMode.GAMING, 8000);
        } else if (audioScenario == RCRTCParamsType.AudioScenario.MUSIC_CHATROOM || audioScenario == RCRTCParamsType.AudioScenario.MUSIC_CLASSROOM) {
            // The property check only logs a warning; the music flag is set either way.
            if (audioManager.getProperty("android.media.property.SUPPORT_AUDIO_SOURCE_UNPROCESSED") != null) {
                RtcLog.logWarn("AudioDeviceManager", "can not response for unprocessed audio source");
            }

            RtcEngineImpl.getInstance().setAudioFlag(RtcEngineImpl.AudioFlag.MUSICMODE, 1);
        }
        int mode;
        if (audioDevice == AudioRoute.HEADSET) {
            if (audioManager.getProperty("android.media.property.SUPPORT_AUDIO_SOURCE_UNPROCESSED") != null) {
                RtcLog.logWarn("AudioDeviceManager", "can not response for unprocessed audio source");
            }

            RtcEngineImpl.getInstance().setAudioFlag(RtcEngineImpl.AudioFlag.MUSICMODE, 1);
            mode = AudioManager.MODE_NORMAL;
        } else {
            mode = AudioManager.MODE_IN_COMMUNICATION;
        }
        // A Bluetooth headset always gets the normal mode, overriding the communication mode
        // chosen above.
        if (audioDevice == AudioRoute.HEADSET_BLUETOOTH) {
            mode = AudioManager.MODE_NORMAL;
        }
        // SCO clears any music flag set by the scenario, since SCO always keeps the communication
        // mode.
        if (audioDevice == AudioRoute.HEADSET_BLUETOOTH_SCO) {
            RtcEngineImpl.getInstance().clearAudioFlag(RtcEngineImpl.AudioFlag.MUSICMODE);
        }
        // music scenarios use the normal mode unless routed over Bluetooth SCO
        audioManager.setMode(audioDevice == AudioRoute.HEADSET_BLUETOOTH_SCO || !audioScenario.name().contains("MUSIC") ? mode : AudioManager.MODE_NORMAL);
        if (audioRecord != null) {
            // The earphone state is set before the switch so the recorder proxy sees it while
            // switching.
            audioRecord.setEarphoneState(earphoneState);
            if (audioScenario == RCRTCParamsType.AudioScenario.GAMING_CHATROOM) {
                audioRecord.switchAudioSample();
            } else {
                audioRecord.switchAudioSource();
            }
        }
    }

    /**
     * For example: MUSIC_CHATROOM on speakerphone gives MUSIC; MUSIC_CHATROOM over SCO gives
     * SPEECH; DEFAULT with a wired or Bluetooth headset gives MUSIC; DEFAULT on speakerphone gives
     * SPEECH.
     */
    public final void configurePlayMode(RCRTCParamsType.AudioScenario r) {
        if ((r != RCRTCParamsType.AudioScenario.MUSIC_CLASSROOM && r != RCRTCParamsType.AudioScenario.MUSIC_CHATROOM) || audioDevice == AudioRoute.HEADSET_BLUETOOTH_SCO) {
            if (audioDevice == AudioRoute.HEADSET || audioDevice == AudioRoute.HEADSET_BLUETOOTH) {
                DevicesUtils.setPlayMode(DevicesUtils.AudioPlayMode.MUSIC);
            } else {
                DevicesUtils.setPlayMode(DevicesUtils.AudioPlayMode.SPEECH);
            }
        } else {
            DevicesUtils.setPlayMode(DevicesUtils.AudioPlayMode.MUSIC);
        }

        // The track is recreated so the new play mode takes effect; this is skipped while the
        // track is null, at construction and after release.
        if (audioTrack != null) {
            audioTrack.reCreateAudioTrack();
        }
    }


    public final void unregisterRecordingCallback() {
        // Unregisters only if a callback was created, so on older APIs or with no audio manager
        // this does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && this.audioManager != null && this.recordingCallback != null) {
            this.audioManager.unregisterAudioRecordingCallback(this.recordingCallback);
        }
    }

    @Override
    public void onEarphoneTypeChanged(AudioRoute route) {
        // Only HEADSET and HEADSET_BLUETOOTH count as connected; SCO, speakerphone and any other
        // route count as disconnected.
        switch (route) {
            case HEADSET:
            case HEADSET_BLUETOOTH:
                this.headsetConnected = true;
                this.setEarphoneOn(true);
                break;
            default:
                this.headsetConnected = false;
                this.setEarphoneOn(false);
        }
        // The route is stored before the message is sent and the play mode is recomputed, so both
        // use the new route.
        synchronized (this) {
            this.audioDevice = route;
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.EARPHONE_ENABLE, "earphoneType|audioScenario", route.name(), this.roomType.name());
            RtcEngineImpl.getInstance().sendMessage(5090, this.roomType, this.headsetConnected);
            this.configurePlayMode(this.roomType);
        }
    }

    /**
     * Throws ClassCastException unless the options object is an AudioStreamConfig; the new
     * constraints are rebuilt and then pushed to the track.
     */
    @Deprecated
    public void updateAudioTrack(EncoderOptions options, AudioTrack track) {
        this.audioParams = (AudioStreamConfig) options;
        this.buildMediaConstraints(false);
        this.applyAudioConfigToTrack(track);
    }

    /**
     * The track is disabled while its source takes the new constraints and then re-enabled.
     * Without a track or source, the constraints go to the engine as message 2062 instead.
     */
    public final void applyAudioConfigToTrack(AudioTrack track) {
        if (track != null) {
            AudioSource audioSource = track.getAudioSource();
            if (audioSource != null) {
                track.setEnabled(false);
                new StringBuilder().append("updateAudioConfig: ：").append(this.mediaConstraints.toString());
                audioSource.updateOptions(this.mediaConstraints);
                track.setEnabled(true);
                return;
            }
        }

        RtcEngineImpl.getInstance().sendMessage(2062, this.mediaConstraints);
    }

    /**
     * Duplicates are allowed; a listener added twice is called twice per buffer, and each
     * unregister call removes one occurrence.
     */
    public void registerAudioBufferListener(OnAudioBufferAvailableListener listener) {
        this.audioBufferListeners.add(listener);
    }

    public void unregisterAudioBufferListener(OnAudioBufferAvailableListener listener) {
        this.audioBufferListeners.remove(listener);
    }

    public final void clearAudioBufferListeners() {
        this.audioBufferListeners.clear();
    }

    //创建媒体约束
    public void buildMediaConstraints(boolean disableComfortNoise) {
        mediaConstraints = new MediaConstraints();
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: highPassFilter: isOn = " + audioParams.isHighPassFilters());
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", String.valueOf(audioParams.isHighPassFilters())));
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: echo cancel: mode " + audioParams.getEchoCancel().name() + " filter " + audioParams.isEchoFilter());
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", String.valueOf(audioParams.getEchoCancel() == cn.rongcloud.rtc.base.RCRTCParamsType.AECMode.AEC_MODE1)));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googDAEchoCancellation", String.valueOf(audioParams.getEchoCancel() == cn.rongcloud.rtc.base.RCRTCParamsType.AECMode.AEC_MODE2)));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation2", String.valueOf(audioParams.isEchoFilter())));
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: noise suppression: mode " + audioParams.getNoiseSuppression().getValue() + " level " + audioParams.getNoiseSuppressionLevel().getValue());
        // Typing-noise detection and the residual echo detector are always off, whatever the
        // config says.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "false"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("residualEchoDetector", "false"));
        // NS_MODE0 turns both suppressors off, NS_MODE1 only the second, NS_MODE2 only the first
        // and NS_MODE3 both. The level key is added only in modes 2 and 3; for example, NS_MODE2
        // with a level whose getValue() is 2 adds "true", "false" and "2".
        switch (audioParams.getNoiseSuppression()) {
            case NS_MODE0: {
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "false"));
                break;
            }
            case NS_MODE1: {
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"));
                break;
            }
            case NS_MODE2: {
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "false"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppressionLevel", String.valueOf(audioParams.getNoiseSuppressionLevel().getValue())));
                break;
            }
            case NS_MODE3: {
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression2", "true"));
                mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppressionLevel", String.valueOf(audioParams.getNoiseSuppressionLevel().getValue())));
                break;
            }
        }
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("disableComfortNoise", String.valueOf(disableComfortNoise)));
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: agc: isOn " + audioParams.isAGCControl());
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", String.valueOf(audioParams.isAGCControl())));
        // The second gain controller is always off and the limiter always on; only the first
        // controller and its target and compression follow the config.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl2", "false"));
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: agc config: targetDBOV " + audioParams.getAgcTargetDbov() + " compressionLevel " + audioParams.getAgcCompression());
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("txAgcLimiter", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("txAgcTargetDbov", String.valueOf(audioParams.getAgcTargetDbov())));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("txAgcDigitaCompressionGain", String.valueOf(audioParams.getAgcCompression())));
        RtcLog.logInfoLegacy("AudioDeviceManager", "audioConfig: agc config: MIC PreAmplifier isOn " + audioParams.isPreAmplifier() + " MIC level " + audioParams.getPreAmplifierLevel());
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("preAmplifier", String.valueOf(audioParams.isPreAmplifier())));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("fixedGainFactor", String.valueOf(audioParams.getPreAmplifierLevel())));
        // Zero minimum jitter-buffer delay and retransmission handling are fixed values, not taken
        // from the config.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("jitterBufferMinDelayMs", "0"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("jitterBufferEnableRtxHandling", "true"));
        new StringBuilder().append("createMediaConstraints: ").append(this.mediaConstraints.toString());
    }

    /**
     * Static table keyed by device model string, filled once at class load with a single entry.
     */
    public static final Map<String, Integer> DEVICE_BUFFER_SIZES = new HashMap();

    static {
        DEVICE_BUFFER_SIZES.put("Nexus 5", Integer.valueOf(6));
    }
}
