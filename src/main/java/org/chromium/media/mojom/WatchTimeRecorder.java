package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * The mojom interface media.mojom.WatchTimeRecorder. This file was missing from the tree: it is written from WatchTimeRecorder_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface WatchTimeRecorder extends org.chromium.mojo.bindings.Interface {

    interface Proxy extends WatchTimeRecorder, org.chromium.mojo.bindings.Interface.Proxy {}

    void finalizeWatchTime(int[] watchTimeKeys);
    void onCurrentTimestampChanged(TimeDelta currentTimestamp);
    void onDurationChanged(TimeDelta duration);
    void onError(PipelineStatus status);
    void recordWatchTime(int watchTimeKey, TimeDelta duration);
    void setAutoplayInitiated(boolean autoplayInitiated);
    void updateSecondaryProperties(SecondaryPlaybackProperties properties);
    void updateUnderflowCount(int count);
    void updateUnderflowDuration(int underflowCount, TimeDelta underflowDuration);
    void updateVideoDecodeStats(int decodedFrames, int droppedFrames);

}
