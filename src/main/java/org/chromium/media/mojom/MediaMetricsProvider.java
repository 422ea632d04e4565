package org.chromium.media.mojom;

import org.chromium.media.learning.mojom.LearningTaskController;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * The mojom interface media.mojom.MediaMetricsProvider. This file was missing from the tree: it is written from MediaMetricsProvider_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaMetricsProvider extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaMetricsProvider, Proxy> MANAGER = MediaMetricsProvider_Internal.MANAGER;

    interface Proxy extends MediaMetricsProvider, org.chromium.mojo.bindings.Interface.Proxy {}

    void initialize(boolean enabled, int urlScheme, int streamType);
    void onError(PipelineStatus status);
    void setHasPlayed();
    void setHaveEnough();
    void setIsEme();
    void setTimeToMetadata(TimeDelta timeToMetadata);
    void setTimeToFirstFrame(TimeDelta timeToFirstFrame);
    void setTimeToPlayReady(TimeDelta timeToPlayReady);
    void setRendererType(int rendererType);
    void setKeySystem(String keySystem);
    void setIsHardwareSecure();
    void setContainerName(int containerName);
    void acquireWatchTimeRecorder(PlaybackProperties properties, InterfaceRequest<WatchTimeRecorder> recorder);
    void acquireVideoDecodeStatsRecorder(InterfaceRequest<VideoDecodeStatsRecorder> videoDecodeStatsRecorder);
    void acquireLearningTaskController(String taskName, InterfaceRequest<LearningTaskController> controller);
    void acquirePlaybackEventsRecorder(InterfaceRequest<PlaybackEventsRecorder> playbackEventsRecorder);
    void setHasAudio(int hasAudio);
    void setHasVideo(int hasVideo);
    void setVideoPipelineInfo(VideoPipelineInfo videoPipelineInfo);
    void setAudioPipelineInfo(AudioPipelineInfo audioPipelineInfo);

}
