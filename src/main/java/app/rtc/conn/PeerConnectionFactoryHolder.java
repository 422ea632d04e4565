/*
 * Builds one PeerConnectionFactory when constructed, using options, field trials, an optional
 * native-log hook and video codec factories chosen from the media config. It then serves as the
 * source of local streams, peer connections and audio or video tracks for StreamInfo objects.
 * Video tracks flagged for auto-release are collected in videoTracks, and release() disposes them
 * before the factory itself. Every create method depends on the factory: stream and track creation
 * throw NullPointerException without it, and peer connection creation returns null. As a
 * SignalListener it also turns each received network string into a field-trial entry.
 */
package app.rtc.conn;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.core.AudioSource;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.DefaultVideoDecoderFactory;
import cn.rongcloud.rtc.core.DefaultVideoEncoderFactory;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.Loggable;
import cn.rongcloud.rtc.core.Logging;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.PeerConnectionFactory;
import cn.rongcloud.rtc.core.SoftwareVideoDecoderFactory;
import cn.rongcloud.rtc.core.VideoDecoderFactory;
import cn.rongcloud.rtc.core.VideoSource;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.audio.AudioDeviceModule;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import rtc.config.MediaConfig2;
import app.util.Logger2;
import app.rtc.SignalListener;
import app.util3.NavConfig;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeerConnectionFactoryHolder implements SignalListener {
    /**
     * Stays null if initFactory fails or after release(); the create methods test it before use.
     */
    public PeerConnectionFactory factory;
    /**
     * Only auto-release video tracks from createVideoTrack are kept here; audio tracks are never
     * added.
     */
    public List<VideoTrack> videoTracks = new ArrayList<>();
    public String videoStreamLabel = "RongCloudRTC_video";
    /**
     * Read whenever an audio track is created, so setMediaConstraints affects only tracks created
     * afterwards.
     */
    public MediaConstraints mediaConstraints;

    public PeerConnectionFactoryHolder(Context context, MediaConfig2 rtcMediaConfig, AudioDeviceModule audioDeviceModule, MediaConstraints mediaConstraints) {
        new StringBuilder().append("PeerConnectionFactoryHolder: jch").append(mediaConstraints);
        this.mediaConstraints = mediaConstraints;
        this.initFactory(context, rtcMediaConfig, audioDeviceModule);
    }

    @Override
    public void onSignal(String network) {
        // The received string becomes the value of one field-trial entry in the Name/Value/ form.
        PeerConnectionFactory.initializeFieldTrials("RongcloudUdpEncryptKey/" + network + "/");
    }

    public boolean attachTrack(StreamInfo info) {
        // Null info or an empty tag or stream id is refused without touching the factory.
        if (info == null || TextUtils.isEmpty(info.getTag()) || TextUtils.isEmpty(info.getStreamId())) {
            return false;
        }
        // The lock on this makes the check and the creation one step, so two concurrent calls
        // cannot both create a track for the same info; true is returned whether a track was
        // created or already present.
        synchronized (this) {
            if (info.getTrack() == null) {
                info.setTrack(createTrack(info));
            }
        }
        return true;
    }

    public MediaStream createLocalStream(String streamId) {
        if (factory == null) {
            throw new NullPointerException("PeerConnectionFactory is Null");
        }
        return factory.createLocalMediaStream(streamId);
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, MediaConstraints constraints, RTCConnectionHolder.ConnectionObserver observer) {
        // Gives null instead of throwing when the factory is missing, unlike createLocalStream and
        // createTrack.
        return factory == null ? null : factory.createPeerConnection(configuration, constraints, observer);
    }

    public final void initFactory(Context context, MediaConfig2 rtcMediaConfig, AudioDeviceModule audioDeviceModule) {
        try {
            RtcLog.logInfoLegacy("PCFactoryHolder", "createRongRTCConnectionFactory");
            // Repeated calls keep the existing factory rather than building a second one.
            if (factory != null) {
                RtcLog.logInfoLegacy("PCFactoryHolder", "factory is not null!  " + factory);
                return;
            }
            RtcLog.logInfo("PCFactoryHolder", "rtcConfig - " + rtcMediaConfig.toString());
            Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR);

            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

            options.disableNetworkMonitor = true;
            // Encryption starts disabled and is turned back on only when the media config enables
            // it.
            options.disableEncryption = true;
            if (rtcMediaConfig.isEncryptionEnabled()) {
                options.disableEncryption = false;
            }

            Map<String, String> streamEncoderMap = getStreamEncoderMap();
            //initialize
            PeerConnectionFactory.InitializationOptions.Builder optionsBuilder = PeerConnectionFactory.InitializationOptions.builder(context)
                    .setFieldTrials(
                            "WebRTC-TimestampOffsetAdvertised/Enabled/" +
                                    "WebRTC-AbsSendAdvertised/Enabled/" +
                                    "WebRTC-AudioLevelAdvertised/Enabled/" +
                                    "WebRTC-AVSyncAudioMaxExtraMs/200/" +
                                    "WebRTC-TransportSequenceNumberAdvertised/Enabled/" +
                                    "WebRTC-Video-DiscardPacketsWithUnknownSsrc/Enabled/"
                    )
                    .setStreamEncoderMap(streamEncoderMap)
                    .setEnableInternalTracer(true);
            // The native log hook is installed only when native logging is enabled on the engine,
            // with LS_INFO as the lowest severity delivered.
            if (RtcEngineImpl.getInstance().isNativeLogEnabled()) {
                optionsBuilder.setInjectableLogger(new Loggable() {
                    @Override
                    public void onLogMessage(String message, Logging.Severity severity, String tag) {
                        // A message carrying the marker is split around it, e.g. "abc->->->xyz"
                        // gives index 3, then 9, so log is "xyz" and logBid is "abc"; the part
                        // before the marker is appended to the tag, and both go to sendMessage
                        // with a timestamp.
                        int index = message.indexOf("->->->");
                        if (index >= 0) {
                            index += 6;
                            try {
                                String log = message.substring(index);
                                String logBid = message.substring(0, index - 6);
                                RtcEngineImpl.getInstance().sendMessage(3314, System.currentTimeMillis(), tag + logBid, log);
                            } catch (IndexOutOfBoundsException e) {
                                RtcLog.logVerbose("PCFactoryHolder", e.getMessage() + "\n" + message);
                            }
                        }
                        // Every message, marked or not, is also routed by severity: errors to the
                        // listener event log, info and warning to the local send log, and the rest
                        // to RtcLog.
                        if (severity == Logging.Severity.LS_ERROR) {
                            RtcLogger.logListenerEvent(RtcLogTag.WEBRTC_LOG, "file|message", tag, message);
                        } else if (severity == Logging.Severity.LS_INFO || severity == Logging.Severity.LS_WARNING) {
                            RtcLogger.logLocalSend(RtcLogTag.WEBRTC_LOG, "file|message", tag, message);
                        } else {
                            RtcLog.logInfo(tag, message);
                        }
                    }
                }, Logging.Severity.LS_INFO);
            }
            PeerConnectionFactory.initialize(optionsBuilder.createInitializationOptions());

            // Create PeerConnectionFactory
            EglBase.Context eglContext = null;
            // Without the EGL option, eglContext stays null for both the encoder and the hardware
            // decoder factory.
            if (rtcMediaConfig.isEglContextEnabled()) {
                eglContext = RtcEngineImpl.getInstance().getEglBaseContext();
            }
            RtcLog.logInfo("PCFactoryHolder", "videoConfig: isHardWareEncode " + rtcMediaConfig.isHardwareEncode());
            DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglContext, true, rtcMediaConfig.isH264HighProfile());
            VideoDecoderFactory decoderFactory = null;
            // Hardware decoding off selects the software decoder factory; either choice is logged
            // under the hardware-decode tag with its status.
            if (!rtcMediaConfig.isHardwareDecode()) {
                RtcLog.logVerbose("PCFactoryHolder", "No use HW decoder !");
                RtcLogger.logLocalSend(RtcLogTag.HARDWARE_DECODE, "method|status", "- createRongRTCConnectionFactory()", false);
                decoderFactory = new SoftwareVideoDecoderFactory();
            } else {
                RtcLogger.logLocalSend(RtcLogTag.HARDWARE_DECODE, "method|status", "- createRongRTCConnectionFactory()", true);
                decoderFactory = new DefaultVideoDecoderFactory(eglContext);
            }
            RtcLog.logInfoLegacy("PCFactoryHolder", "audioConfig: audioSource "
                    + rtcMediaConfig.getAudioSource() + " sampleRate "
                    + rtcMediaConfig.getSampleRate() + " is stereo = "
                    + rtcMediaConfig.isStereo());

            factory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoDecoderFactory(decoderFactory)
                    .setVideoEncoderFactory(encoderFactory)
                    .setAudioDeviceModule(audioDeviceModule)
                    .createPeerConnectionFactory();
        } catch (Exception e) {
            RtcLog.logVerbose("PCFactoryHolder", e.getMessage());
        }
    }

    public MediaStreamTrack createTrack(StreamInfo stream) throws NullPointerException {
        if (factory == null) {
            throw new NullPointerException("PeerConnectionFactory is Null");
        }
        // The runtime type picks the media kind: a ProviderManager gets a video track, and any
        // other StreamInfo gets an audio track.
        if (stream instanceof ProviderManager) {
            return createVideoTrack((ProviderManager) stream);
        } else {
            return createAudioTrack(stream);
        }
    }

    public void disposeTracks() {
        // Each dispose is caught on its own, so one failing track does not stop the rest; the list
        // is then emptied so no track is disposed a second time.
        for (VideoTrack track : videoTracks) {
            try {
                track.dispose();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoTracks.clear();
    }

    public final Map<String, String> getStreamEncoderMap() {
        Map<String, String> streamEncoderMap = NavConfig.getInstance().getH264Streams();
        return streamEncoderMap;
    }

    public final MediaStreamTrack createAudioTrack(StreamInfo stream) {
        Logger2.verbose("PCFactoryHolder", "getAudioTrack: " + mediaConstraints.toString());
        // This method does not check factory itself; it relies on createTrack having done so.
        AudioSource audioSource = factory.createAudioSource(mediaConstraints);
        // Track id is the stream id, an underscore and the audio type description, e.g. "s1_"
        // followed by that description.
        AudioTrack trackA = factory.createAudioTrack(stream.getStreamId() +
                "_" + RCRTCMediaType.AUDIO.getDescription(), audioSource);
        trackA.setAudioSource(audioSource);
        trackA.setEnabled(true);
        return trackA;
    }

    public final VideoTrack createVideoTrack(ProviderManager provider) {
        VideoSource videoSource;
        // The second createVideoSource flag is true only when the tag exactly equals that fixed
        // string.
        if ("RongCloudRTC".equals(provider.getTag())) {
            videoSource = factory
                    .createVideoSource(provider.isScreencast(), true);
        } else {
            videoSource = factory
                    .createVideoSource(provider.isScreencast(), false);
        }
        // NORMAL streams use adaptOutputFormat; any other status uses adaptExactOutputFormat, with
        // the same size and fps arguments.
        if (provider.getStatus() == RCRTCStreamType.NORMAL) {
            videoSource.adaptOutputFormat(
                    provider.getHeight(),
                    provider.getWidth(),
                    provider.getVideoParams().getFps());
        } else {
            videoSource.adaptExactOutputFormat(
                    provider.getHeight(),
                    provider.getWidth(),
                    provider.getVideoParams().getFps());
        }

        VideoTrack videoTrack = factory.createVideoTrack(
                provider.getStreamId() + "_" +
                        RCRTCMediaType.VIDEO.getDescription(), videoSource);

        videoTrack.setVideoSource(videoSource);
        // Only auto-release tracks are recorded for disposeTracks; all other video tracks must be
        // disposed by their owner.
        if (provider.isAutoRelease()) {
            videoTracks.add(videoTrack);
        }
        return videoTrack;
    }

    public boolean replaceTrack(StreamInfo info) {

        if (info == null || TextUtils.isEmpty(info.getTag()) || TextUtils.isEmpty(info.getStreamId())) {
            return false;
        }
        // Unlike attachTrack, any existing track is disposed and a new one is always created,
        // under the same lock.
        synchronized (this) {
            if (info.getTrack() != null) {
                info.getTrack().dispose();
            }
            info.setTrack(createTrack(info));
        }
        return true;
    }

    public void release() {
        RtcLog.logInfo("PCFactoryHolder", "release");
        // Tracks made by the factory are disposed before the factory itself; clearing the field
        // afterwards makes later create calls refuse to run.
        disposeTracks();
        if (factory != null) {
            factory.dispose();
        }
        factory = null;
    }

    /**
     * Returns whether the request reached a factory; false means nothing was changed.
     */
    public boolean setEarphoneEnabled(boolean enabled) {
        if (factory != null) {
            factory.setEarphoneOn(enabled);
            return true;
        }
        RtcLog.logWarn("PCFactoryHolder", "factory is null , on setEarphoneOn()");
        return false;
    }

    public void setMediaConstraints(MediaConstraints mediaConstraints) {
        this.mediaConstraints = mediaConstraints;
    }
}
