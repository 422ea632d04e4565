package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface media.mojom.AudioStreamFactory. This file was missing from the tree: it is written from AudioStreamFactory_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface AudioStreamFactory extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<AudioStreamFactory, Proxy> MANAGER = AudioStreamFactory_Internal.MANAGER;

    interface Proxy extends AudioStreamFactory, org.chromium.mojo.bindings.Interface.Proxy {}

    void associateInputAndOutputForAec(UnguessableToken groupId, String outputDeviceId);
    void createInputStream(InterfaceRequest<AudioInputStream> inputStreamRequest, AudioInputStreamClient client, AudioInputStreamObserver observer, AudioLog log, String deviceId, AudioParameters audioParameters, int sessionId, boolean muteOnStart, ReadOnlySharedMemoryRegion sharedMemoryRegion, AudioProcessingConfig processingConfig, AudioStreamFactory.CreateInputStream_Response callback);
    void createOutputStream(InterfaceRequest<AudioOutputStream> outputStreamRequest, AssociatedInterfaceNotSupported associatedClient, AudioLog log, String deviceId, AudioParameters audioParameters, UnguessableToken groupId, AudioStreamFactory.CreateOutputStream_Response callback);
    void bindMuter(AssociatedInterfaceRequestNotSupported muterRequest, UnguessableToken groupId);
    void createLoopbackStream(InterfaceRequest<AudioInputStream> audioInputStreamRequest, AudioInputStreamClient client, AudioInputStreamObserver observer, AudioParameters audioParameters, int sessionId, UnguessableToken groupId, AudioStreamFactory.CreateLoopbackStream_Response callback);

    interface CreateInputStream_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<ReadOnlyAudioDataPipe, Boolean, UnguessableToken> {}
    interface CreateLoopbackStream_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<ReadOnlyAudioDataPipe> {}
    interface CreateOutputStream_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<ReadWriteAudioDataPipe> {}
}
