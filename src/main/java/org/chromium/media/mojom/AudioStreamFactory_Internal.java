/*
 * Serializes and dispatches the five calls of the media.mojom.AudioStreamFactory Mojo interface,
 * version 0. On the calling side, Proxy packs each call's arguments into a params Struct and sends
 * it with a message header that carries the call's ordinal. For calls that answer, it attaches a
 * ForwardToCallback receiver that decodes the reply. On the serving side, Stub checks each
 * incoming header, decodes the payload and invokes the implementation, handing it a
 * ProxyToResponder that encodes the reply and tags it with the original request id. Each Struct's
 * encode and decode must agree on the same byte offsets for the two ends to interoperate.
 */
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
 * Holds the MANAGER plus the nested Struct, Proxy and Stub types; it has no state of its own.
 */
class AudioStreamFactory_Internal {
    /**
     * Shared factory the bindings use to name the interface and to build proxies, stubs and arrays
     * for it; both Stub dispatch paths also pass it to the control-message helpers.
     */
    public static final Interface.Manager<AudioStreamFactory, AudioStreamFactory.Proxy> MANAGER = new Interface.Manager<AudioStreamFactory, AudioStreamFactory.Proxy>() {
        @Override
        public String getName() {
            // Interface name sent in control messages; it must match the name used by the remote
            // end.
            return "media.mojom.AudioStreamFactory";
        }

        @Override
        public int getVersion() {
            // Version 0 is the only version here; every DATA_HEADERS table below likewise lists
            // just version 0.
            return 0;
        }

        @Override
        public AudioStreamFactory[] buildArray(int size) {
            // Lets generic binding code allocate typed arrays of this interface.
            return new AudioStreamFactory[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy sends through messageReceiver, which must support responders because three
            // of the calls expect replies.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioStreamFactory impl) {
            // The stub wraps impl so that incoming messages are decoded and forwarded to it.
            return new Stub(core, impl);
        }
    };

    public AudioStreamFactory_Internal() {
    }

    /**
     * Wire form of the one-way associateInputAndOutputForAec call (ordinal 1); its 24 bytes are
     * the 8-byte header, a pointer to groupId at 8 and a pointer to the string at 16.
     */
    public static final class AudioStreamFactoryAssociateInputAndOutputForAecParams extends Struct {
        /**
         * A single 24-byte, version-0 header is accepted, so any other size or version fails
         * readAndValidateDataHeader.
         */
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public UnguessableToken groupId;
        public String outputDeviceId;

        /**
         * Decodes from the decoder's current position and returns null for a null decoder, so a
         * caller can pass a possibly absent nested pointer straight in.
         */
        public static AudioStreamFactoryAssociateInputAndOutputForAecParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised for each nesting level and lowered in the finally block, so a
            // DeserializationException thrown mid-read still leaves the count balanced.
            decoder0.increaseStackDepth();
            try {
                // Validates the header against DATA_HEADERS and passes the version it carried to
                // the constructor.
                AudioStreamFactoryAssociateInputAndOutputForAecParams result = new AudioStreamFactoryAssociateInputAndOutputForAecParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Both fields are read with nullable false, so a null pointer at offset 8 or 16
                // makes decoding fail instead of yielding null.
                result.groupId = UnguessableToken.decode(decoder0.readPointer(8, false));
                result.outputDeviceId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryAssociateInputAndOutputForAecParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes this struct's data header and returns an encoder positioned on the body; the
            // offsets below are relative to that header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.groupId, 8, false);
            encoder0.encode(this.outputDeviceId, 16, false);
        }

        /**
         * The size passed to super must stay equal to DATA_HEADER's 80-byte counterpart for each
         * struct, here 24.
         */
        public AudioStreamFactoryAssociateInputAndOutputForAecParams(int version) {
            super(24, version);
        }

        public AudioStreamFactoryAssociateInputAndOutputForAecParams() {
            this(0);
        }
    }

    /**
     * Wire form of createInputStream (ordinal 0, expects a reply), 80 bytes. Fields sit by offset,
     * not by declaration order: handles at 8, 12, 20 and 28, sessionId at 36, pointers at 40 and
     * 48, the boolean at 56, and nullable pointers at 64 and 72.
     */
    public static final class AudioStreamFactoryCreateInputStreamParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(80, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public InterfaceRequest<AudioInputStream> inputStreamRequest;
        public AudioInputStreamClient client;
        public AudioInputStreamObserver observer;
        public AudioLog log;
        public String deviceId;
        public AudioParameters audioParameters;
        /**
         * Declared after audioParameters, but stored at offset 36, ahead of deviceId at 40, to
         * fill the 4-byte gap after the log handle.
         */
        public int sessionId;
        public boolean muteOnStart;
        public ReadOnlySharedMemoryRegion sharedMemoryRegion;
        public AudioProcessingConfig processingConfig;

        public static AudioStreamFactoryCreateInputStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateInputStreamParams result = new AudioStreamFactoryCreateInputStreamParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // A non-nullable interface request occupies 4 bytes at offset 8, so the next field
                // starts at 12.
                result.inputStreamRequest = decoder0.readInterfaceRequest(8, false);
                // Interface fields take 8 bytes each, which makes 12, 20 and 28 the starts. client
                // is required, while observer and log at the next two slots are nullable.
                result.client = decoder0.readServiceInterface(12, false, AudioInputStreamClient.j2);
                result.observer = decoder0.readServiceInterface(20, true, AudioInputStreamObserver.MANAGER);
                result.log = decoder0.readServiceInterface(28, true, AudioLog.MANAGER);
                result.sessionId = decoder0.readInt(36);
                result.deviceId = decoder0.readString(40, false);
                result.audioParameters = AudioParameters.decode(decoder0.readPointer(48, false));
                // The boolean is bit 0 of the byte at offset 56; further booleans would use later
                // bits of the same byte.
                result.muteOnStart = decoder0.readBoolean(56, 0);
                // Only sharedMemoryRegion and processingConfig among the pointers may be null; an
                // absent value decodes to a null field.
                result.sharedMemoryRegion = ReadOnlySharedMemoryRegion.decode(decoder0.readPointer(64, true));
                result.processingConfig = AudioProcessingConfig.decode(decoder0.readPointer(72, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateInputStreamParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encode writes exactly the offsets and nullability that decode reads, so changing one
            // side alone breaks the wire format.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.inputStreamRequest, 8, false);
            encoder0.encode(this.client, 12, false, AudioInputStreamClient.j2);
            encoder0.encode(this.observer, 20, true, AudioInputStreamObserver.MANAGER);
            encoder0.encode(this.log, 28, true, AudioLog.MANAGER);
            encoder0.encode(this.sessionId, 36);
            encoder0.encode(this.deviceId, 40, false);
            encoder0.encode(this.audioParameters, 48, false);
            encoder0.encode(this.muteOnStart, 56, 0);
            encoder0.encode(this.sharedMemoryRegion, 64, true);
            encoder0.encode(this.processingConfig, 72, true);
        }

        public AudioStreamFactoryCreateInputStreamParams(int version) {
            super(80, version);
        }

        public AudioStreamFactoryCreateInputStreamParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the createInputStream reply; Proxy hands it to acceptWithResponder,
     * and it turns the reply message back into a callback invocation.
     */
    public static class AudioStreamFactoryCreateInputStreamResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AudioStreamFactory.CreateInputStream_Response mCallback;

        public AudioStreamFactoryCreateInputStreamResponseParamsForwardToCallback(AudioStreamFactory.CreateInputStream_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a message of type 0 carrying the response flag 2; anything else
                // returns false without calling the callback.
                if (messageWithHeader.getHeader().validateHeader(0, 2)) {
                    AudioStreamFactoryCreateInputStreamResponseParams response = AudioStreamFactoryCreateInputStreamResponseParams.decodeMessage(messageWithHeader.getPayload());
                    // The decoded boolean is boxed to Boolean for the callback, while
                    // audioDataPipe and streamId may be null because the reply declares them
                    // nullable.
                    this.mCallback.call(response.audioDataPipe, response.initiallyMuted, response.streamId);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side callback given to the implementation; calling it sends the createInputStream
     * reply back over the stub's receiver.
     */
    public static class AudioStreamFactoryCreateInputStreamResponseParamsProxyToResponder implements AudioStreamFactory.CreateInputStream_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        /**
         * Request id copied from the incoming request header, so the reply can be matched with the
         * waiting caller.
         */
        public final long mRequestId;

        public AudioStreamFactoryCreateInputStreamResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlyAudioDataPipe audioDataPipe, Boolean initiallyMuted, UnguessableToken streamId) {
            AudioStreamFactoryCreateInputStreamResponseParams _response = new AudioStreamFactoryCreateInputStreamResponseParams();
            _response.audioDataPipe = audioDataPipe;
            _response.initiallyMuted = initiallyMuted;
            _response.streamId = streamId;
            // Flags 2 mark this as a response with ordinal 0, and the result of accept is not
            // checked.
            this.mReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Reply of createInputStream, 32 bytes: a nullable pipe pointer at 8, the muted flag as bit 0
     * of byte 16, and a nullable token pointer at 24.
     */
    public static final class AudioStreamFactoryCreateInputStreamResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public ReadOnlyAudioDataPipe audioDataPipe;
        public boolean initiallyMuted;
        public UnguessableToken streamId;

        public static AudioStreamFactoryCreateInputStreamResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateInputStreamResponseParams result = new AudioStreamFactoryCreateInputStreamResponseParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                result.audioDataPipe = ReadOnlyAudioDataPipe.decode(decoder0.readPointer(8, true));
                result.initiallyMuted = decoder0.readBoolean(16, 0);
                result.streamId = UnguessableToken.decode(decoder0.readPointer(24, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateInputStreamResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.audioDataPipe, 8, true);
            encoder0.encode(this.initiallyMuted, 16, 0);
            encoder0.encode(this.streamId, 24, true);
        }

        public AudioStreamFactoryCreateInputStreamResponseParams(int version) {
            super(32, version);
        }

        public AudioStreamFactoryCreateInputStreamResponseParams() {
            this(0);
        }
    }

    /**
     * Wire form of createOutputStream (ordinal 2, expects a reply), 56 bytes. Handles fill 8 to
     * 28, and bytes 28 to 32 stay unused, so the pointers at 32, 40 and 48 start on 8-byte
     * boundaries.
     */
    public static final class AudioStreamFactoryCreateOutputStreamParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(56, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public InterfaceRequest<AudioOutputStream> outputStreamRequest;
        /**
         * Uses the bindings' placeholder type for an associated interface that this Java binding
         * cannot carry; it is still read and written as a nullable 8-byte slot at offset 12.
         */
        public AssociatedInterfaceNotSupported associatedClient;
        public AudioLog log;
        public String deviceId;
        public AudioParameters audioParameters;
        public UnguessableToken groupId;

        public static AudioStreamFactoryCreateOutputStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateOutputStreamParams result = new AudioStreamFactoryCreateOutputStreamParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                result.outputStreamRequest = decoder0.readInterfaceRequest(8, false);
                // Nullable, so a missing associated client decodes without error.
                result.associatedClient = decoder0.readAssociatedServiceInterfaceNotSupported(12, true);
                result.log = decoder0.readServiceInterface(20, true, AudioLog.MANAGER);
                result.deviceId = decoder0.readString(32, false);
                result.audioParameters = AudioParameters.decode(decoder0.readPointer(40, false));
                // groupId is required here, unlike the nullable streamId in the input-stream
                // reply.
                result.groupId = UnguessableToken.decode(decoder0.readPointer(48, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateOutputStreamParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.outputStreamRequest, 8, false);
            encoder0.encode(this.associatedClient, 12, true);
            encoder0.encode(this.log, 20, true, AudioLog.MANAGER);
            encoder0.encode(this.deviceId, 32, false);
            encoder0.encode(this.audioParameters, 40, false);
            encoder0.encode(this.groupId, 48, false);
        }

        public AudioStreamFactoryCreateOutputStreamParams(int version) {
            super(56, version);
        }

        public AudioStreamFactoryCreateOutputStreamParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the createOutputStream reply; it accepts only type 2 with the
     * response flag and passes the possibly null pipe to the callback.
     */
    public static class AudioStreamFactoryCreateOutputStreamResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AudioStreamFactory.CreateOutputStream_Response mCallback;

        public AudioStreamFactoryCreateOutputStreamResponseParamsForwardToCallback(AudioStreamFactory.CreateOutputStream_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 2 is the only accepted type, so a reply meant for another call is rejected
                // here instead of being decoded with the wrong layout.
                if (messageWithHeader.getHeader().validateHeader(2, 2)) {
                    AudioStreamFactoryCreateOutputStreamResponseParams response = AudioStreamFactoryCreateOutputStreamResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.mCallback.call(response.audioDataPipe);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side callback for createOutputStream; calling it sends the one-field reply tagged
     * with the stored request id.
     */
    public static class AudioStreamFactoryCreateOutputStreamResponseParamsProxyToResponder implements AudioStreamFactory.CreateOutputStream_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public AudioStreamFactoryCreateOutputStreamResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(ReadWriteAudioDataPipe audioDataPipe) {
            AudioStreamFactoryCreateOutputStreamResponseParams _response = new AudioStreamFactoryCreateOutputStreamResponseParams();
            _response.audioDataPipe = audioDataPipe;
            // Ordinal 2 with flags 2 marks this as the response, so the caller's ForwardToCallback
            // for type 2 accepts it.
            this.mReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Reply of createOutputStream, 16 bytes: header plus one nullable pointer at offset 8.
     */
    public static final class AudioStreamFactoryCreateOutputStreamResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public ReadWriteAudioDataPipe audioDataPipe;

        public static AudioStreamFactoryCreateOutputStreamResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateOutputStreamResponseParams result = new AudioStreamFactoryCreateOutputStreamResponseParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                result.audioDataPipe = ReadWriteAudioDataPipe.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateOutputStreamResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.audioDataPipe, 8, true);
        }

        public AudioStreamFactoryCreateOutputStreamResponseParams(int version) {
            super(16, version);
        }

        public AudioStreamFactoryCreateOutputStreamResponseParams() {
            this(0);
        }
    }

    /**
     * Wire form of the one-way bindMuter call (ordinal 3), 24 bytes: an associated request slot at
     * 8 and a required groupId pointer at 16.
     */
    public static final class AudioStreamFactoryBindMuterParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public AssociatedInterfaceRequestNotSupported muterRequest;
        public UnguessableToken groupId;

        public static AudioStreamFactoryBindMuterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryBindMuterParams result = new AudioStreamFactoryBindMuterParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Non-nullable, so a missing muter request fails decoding even though its type is
                // the bindings' unsupported placeholder.
                result.muterRequest = decoder0.readAssociatedInterfaceRequestNotSupported(8, false);
                result.groupId = UnguessableToken.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryBindMuterParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.muterRequest, 8, false);
            encoder0.encode(this.groupId, 16, false);
        }

        public AudioStreamFactoryBindMuterParams(int version) {
            super(24, version);
        }

        public AudioStreamFactoryBindMuterParams() {
            this(0);
        }
    }

    /**
     * Wire form of createLoopbackStream (ordinal 4, expects a reply), 48 bytes. The request is at
     * 8, two interface handles at 12 and 20, sessionId at 28, and pointers at 32 and 40.
     */
    public static final class AudioStreamFactoryCreateLoopbackStreamParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(48, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public InterfaceRequest<AudioInputStream> audioInputStreamRequest;
        public AudioInputStreamClient client;
        public AudioInputStreamObserver observer;
        public AudioParameters audioParameters;
        public int sessionId;
        public UnguessableToken groupId;

        public static AudioStreamFactoryCreateLoopbackStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateLoopbackStreamParams result = new AudioStreamFactoryCreateLoopbackStreamParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                result.audioInputStreamRequest = decoder0.readInterfaceRequest(8, false);
                result.client = decoder0.readServiceInterface(12, false, AudioInputStreamClient.j2);
                // Unlike createInputStream, the observer here is read with nullable false, so a
                // loopback request without one fails to decode.
                result.observer = decoder0.readServiceInterface(20, false, AudioInputStreamObserver.MANAGER);
                // sessionId fills the 4 bytes left after the observer at 20 to 28, which brings
                // audioParameters onto the 8-byte boundary at 32.
                result.sessionId = decoder0.readInt(28);
                result.audioParameters = AudioParameters.decode(decoder0.readPointer(32, false));
                result.groupId = UnguessableToken.decode(decoder0.readPointer(40, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateLoopbackStreamParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.audioInputStreamRequest, 8, false);
            encoder0.encode(this.client, 12, false, AudioInputStreamClient.j2);
            encoder0.encode(this.observer, 20, false, AudioInputStreamObserver.MANAGER);
            encoder0.encode(this.sessionId, 28);
            encoder0.encode(this.audioParameters, 32, false);
            encoder0.encode(this.groupId, 40, false);
        }

        public AudioStreamFactoryCreateLoopbackStreamParams(int version) {
            super(48, version);
        }

        public AudioStreamFactoryCreateLoopbackStreamParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the createLoopbackStream reply; it checks for type 4 with the
     * response flag and forwards the possibly null read-only pipe.
     */
    public static class AudioStreamFactoryCreateLoopbackStreamResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AudioStreamFactory.CreateLoopbackStream_Response mCallback;

        public AudioStreamFactoryCreateLoopbackStreamResponseParamsForwardToCallback(AudioStreamFactory.CreateLoopbackStream_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 4 with flags 2; a mismatch or a DeserializationException yields false and
                // leaves the callback uncalled.
                if (messageWithHeader.getHeader().validateHeader(4, 2)) {
                    AudioStreamFactoryCreateLoopbackStreamResponseParams response = AudioStreamFactoryCreateLoopbackStreamResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.mCallback.call(response.audioDataPipe);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side callback for createLoopbackStream; it sends a type-4 reply with the request id
     * captured from the request.
     */
    public static class AudioStreamFactoryCreateLoopbackStreamResponseParamsProxyToResponder implements AudioStreamFactory.CreateLoopbackStream_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public AudioStreamFactoryCreateLoopbackStreamResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlyAudioDataPipe audioDataPipe) {
            AudioStreamFactoryCreateLoopbackStreamResponseParams _response = new AudioStreamFactoryCreateLoopbackStreamResponseParams();
            _response.audioDataPipe = audioDataPipe;
            // Serializes the pipe into the 16-byte reply and sends it; the return value of accept
            // is ignored.
            this.mReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Reply of createLoopbackStream: the same 16-byte layout as the output-stream reply, but with
     * a read-only pipe type.
     */
    public static final class AudioStreamFactoryCreateLoopbackStreamResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public ReadOnlyAudioDataPipe audioDataPipe;

        public static AudioStreamFactoryCreateLoopbackStreamResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioStreamFactoryCreateLoopbackStreamResponseParams result = new AudioStreamFactoryCreateLoopbackStreamResponseParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                result.audioDataPipe = ReadOnlyAudioDataPipe.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioStreamFactoryCreateLoopbackStreamResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            encoder0.encode(this.audioDataPipe, 8, true);
        }

        public AudioStreamFactoryCreateLoopbackStreamResponseParams(int version) {
            super(16, version);
        }

        public AudioStreamFactoryCreateLoopbackStreamResponseParams() {
            this(0);
        }
    }

    /**
     * Caller side: each method copies its arguments into the matching params Struct, serializes it
     * and hands it to the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioStreamFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void associateInputAndOutputForAec(UnguessableToken groupId, String outputDeviceId) {
            AudioStreamFactoryAssociateInputAndOutputForAecParams _message = new AudioStreamFactoryAssociateInputAndOutputForAecParams();
            _message.groupId = groupId;
            _message.outputDeviceId = outputDeviceId;
            // MessageHeader(1) is a one-way message of type 1 with no flags, which Stub.accept
            // routes to associateInputAndOutputForAec.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void createInputStream(InterfaceRequest<AudioInputStream> inputStreamRequest, AudioInputStreamClient client, AudioInputStreamObserver observer, AudioLog log, String deviceId, AudioParameters audioParameters, int sessionId, boolean muteOnStart, ReadOnlySharedMemoryRegion sharedMemoryRegion, AudioProcessingConfig processingConfig, AudioStreamFactory.CreateInputStream_Response callback) {
            AudioStreamFactoryCreateInputStreamParams _message = new AudioStreamFactoryCreateInputStreamParams();
            _message.inputStreamRequest = inputStreamRequest;
            _message.client = client;
            _message.observer = observer;
            _message.log = log;
            _message.deviceId = deviceId;
            _message.audioParameters = audioParameters;
            _message.sessionId = sessionId;
            _message.muteOnStart = muteOnStart;
            _message.sharedMemoryRegion = sharedMemoryRegion;
            _message.processingConfig = processingConfig;
            // Flags 1 mark the request as expecting a response, with request id 0 in the header.
            // The ForwardToCallback is what later turns the type-0 reply into a callback
            // invocation.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new AudioStreamFactoryCreateInputStreamResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createOutputStream(InterfaceRequest<AudioOutputStream> outputStreamRequest, AssociatedInterfaceNotSupported associatedClient, AudioLog log, String deviceId, AudioParameters audioParameters, UnguessableToken groupId, AudioStreamFactory.CreateOutputStream_Response callback) {
            AudioStreamFactoryCreateOutputStreamParams _message = new AudioStreamFactoryCreateOutputStreamParams();
            _message.outputStreamRequest = outputStreamRequest;
            _message.associatedClient = associatedClient;
            _message.log = log;
            _message.deviceId = deviceId;
            _message.audioParameters = audioParameters;
            _message.groupId = groupId;
            // Same pattern as createInputStream with ordinal 2, so the reply has to come back as
            // type 2 to reach the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new AudioStreamFactoryCreateOutputStreamResponseParamsForwardToCallback(callback));
        }

        @Override
        public void bindMuter(AssociatedInterfaceRequestNotSupported muterRequest, UnguessableToken groupId) {
            AudioStreamFactoryBindMuterParams _message = new AudioStreamFactoryBindMuterParams();
            _message.muterRequest = muterRequest;
            _message.groupId = groupId;
            // One-way ordinal 3; there is no callback, and the call returns without any
            // acknowledgement.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void createLoopbackStream(InterfaceRequest<AudioInputStream> audioInputStreamRequest, AudioInputStreamClient client, AudioInputStreamObserver observer, AudioParameters audioParameters, int sessionId, UnguessableToken groupId, AudioStreamFactory.CreateLoopbackStream_Response callback) {
            AudioStreamFactoryCreateLoopbackStreamParams _message = new AudioStreamFactoryCreateLoopbackStreamParams();
            _message.audioInputStreamRequest = audioInputStreamRequest;
            _message.client = client;
            _message.observer = observer;
            _message.audioParameters = audioParameters;
            _message.sessionId = sessionId;
            _message.groupId = groupId;
            // Ordinal 4 with the response-expected flag, so only the type-4 reply wrapper is
            // registered for the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new AudioStreamFactoryCreateLoopbackStreamResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving side: dispatches decoded calls to the wrapped implementation by message type, with
     * separate entry points for calls that expect a reply and those that don't.
     */
    public static final class Stub extends Interface.Stub<AudioStreamFactory> {
        public Stub(Core core, AudioStreamFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests expect a response and may additionally carry the sync flag.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // Type -1 is an interface control request, answered by the shared helper
                        // using MANAGER's name and version.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AudioStreamFactory_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // The payload is fully decoded before the implementation is called, so a
                        // malformed message never reaches it.
                        AudioStreamFactoryCreateInputStreamParams data = AudioStreamFactoryCreateInputStreamParams.decodeMessage(messageWithHeader.getPayload());
                        ((AudioStreamFactory) getImpl()).createInputStream(data.inputStreamRequest, data.client, data.observer, data.log, data.deviceId, data.audioParameters, data.sessionId, data.muteOnStart, data.sharedMemoryRegion, data.processingConfig, new AudioStreamFactoryCreateInputStreamResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 2:
                        AudioStreamFactoryCreateOutputStreamParams data2 = AudioStreamFactoryCreateOutputStreamParams.decodeMessage(messageWithHeader.getPayload());
                        ((AudioStreamFactory) getImpl()).createOutputStream(data2.outputStreamRequest, data2.associatedClient, data2.log, data2.deviceId, data2.audioParameters, data2.groupId, new AudioStreamFactoryCreateOutputStreamResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 4:
                        AudioStreamFactoryCreateLoopbackStreamParams data3 = AudioStreamFactoryCreateLoopbackStreamParams.decodeMessage(messageWithHeader.getPayload());
                        ((AudioStreamFactory) getImpl()).createLoopbackStream(data3.audioInputStreamRequest, data3.client, data3.observer, data3.audioParameters, data3.sessionId, data3.groupId, new AudioStreamFactoryCreateLoopbackStreamResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    // Unknown ordinals, and the one-way ordinals 1 and 3 if they arrive with the
                    // response flag, return false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages may only carry the sync flag.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Type -2 is a control message that either runs a control action or asks
                        // for the pipe to be closed.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AudioStreamFactory_Internal.MANAGER, messageWithHeader);
                    case 1:
                        AudioStreamFactoryAssociateInputAndOutputForAecParams data = AudioStreamFactoryAssociateInputAndOutputForAecParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded fields are passed as is; both were read as non-nullable, so
                        // neither reaches the implementation as null.
                        getImpl().associateInputAndOutputForAec(data.groupId, data.outputDeviceId);
                        return true;
                    case 3:
                        AudioStreamFactoryBindMuterParams data2 = AudioStreamFactoryBindMuterParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().bindMuter(data2.muterRequest, data2.groupId);
                        return true;
                    // Request ordinals 0, 2 and 4 sent without the response flag land here and are
                    // rejected.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
