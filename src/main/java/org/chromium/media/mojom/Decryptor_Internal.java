/*
 * Carries calls of the Decryptor interface across a message pipe in both directions. On the
 * calling side, Proxy packs each argument list into a params struct, puts a header with the
 * method's ordinal in front of it, and hands it to the message receiver; for methods with a reply,
 * it also attaches a ForwardToCallback object. On the serving side, Stub reads the header, picks
 * the params struct by ordinal, decodes it and calls the implementation. For methods with a reply,
 * the implementation gets a ProxyToResponder, which encodes the result and sends it back under the
 * same ordinal and request id. Both ends rely on the same ordinal constants, header flag values
 * and byte offsets in each struct's encode and decode, so a change must be made on both sides
 * together.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;

/**
 * Groups the manager, the proxy, the stub and the wire structs of the interface; it holds no
 * instance state, and every member that does work is static or a nested class.
 */
class Decryptor_Internal {

    /**
     * Factory the bindings use to build a Proxy around an outgoing receiver or a Stub around an
     * implementation. Stub also passes it to the control-message helpers, so the name and version
     * reported here are what those helpers see.
     */
    public static final Interface.Manager<Decryptor, Decryptor.Proxy> decryptorManager = new Interface.Manager<Decryptor, Decryptor.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.Decryptor";
        }

        @Override
        public int getVersion() {
            // Reported as 0; every params and reply struct in this file likewise lists only
            // version 0 in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // The new proxy wraps the given receiver, and every Decryptor method call on it is
            // sent through that receiver.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, Decryptor impl) {
            // Every call the stub decodes is forwarded to impl through getImpl().
            return new Stub(core, impl);
        }

        @Override
        public Decryptor[] buildArray(int size) {
            // Lets generic binding code create typed arrays of the interface; size is used as
            // given.
            return new Decryptor[size];
        }
    };

    public Decryptor_Internal() {}

    // Message ordinals of the Decryptor interface.
    private static final int INITIALIZE_DATA_PIPES_ORDINAL = 0;

    /**
     * These numbers go into each message header. The proxy writes them, the stub's switch reads
     * them, and response headers reuse the request's ordinal. Renumbering one side therefore
     * breaks matching at the other end.
     */
    private static final int DECRYPT_ORDINAL = 1;

    private static final int CANCEL_DECRYPT_ORDINAL = 2;

    /**
     * Ordinals 3 and 4 both expect replies; only the numeric value matters on the wire, not the
     * order in which the proxy declares its methods.
     */
    private static final int INITIALIZE_AUDIO_DECODER_ORDINAL = 3;

    private static final int INITIALIZE_VIDEO_DECODER_ORDINAL = 4;

    private static final int DECRYPT_AND_DECODE_AUDIO_ORDINAL = 5;

    private static final int DECRYPT_AND_DECODE_VIDEO_ORDINAL = 6;

    /**
     * Ordinals 7 and 8, like 0 and 2, are one-way messages served by Stub.accept rather than
     * Stub.acceptWithResponder.
     */
    private static final int RESET_DECODER_ORDINAL = 7;

    private static final int DEINITIALIZE_DECODER_ORDINAL = 8;

    /**
     * Client-side Decryptor. Each method fills a params struct, serializes it with a header and
     * sends it through the handler's receiver. It keeps no state of its own beyond what
     * AbstractProxy holds.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Decryptor.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The request header carries ordinal 5, flag value 1 and request id 0;
         * Stub.acceptWithResponder checks the same flag value. The forwarder built here later
         * accepts only a reply with ordinal 5 and flag value 2.
         */
        @Override
        public void decryptAndDecodeAudio(org.chromium.media.mojom.DecoderBuffer buffer, Decryptor.DecryptAndDecodeAudio_Response callback) {
            DecryptorDecryptAndDecodeAudioParams _message = new DecryptorDecryptAndDecodeAudioParams();
            _message.buffer = buffer;
            // acceptWithResponder pairs the message with the forwarder, so the callback runs only
            // when a matching reply arrives and passes its header check.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_AND_DECODE_AUDIO_ORDINAL, 1, 0)),
                    new DecryptorDecryptAndDecodeAudioResponseParamsForwardToCallback(callback));
        }

        /**
         * Sent through accept with a single-argument header, so no reply is expected and no callback
         * exists.
         */
        @Override
        public void cancelDecrypt(int streamType) {
            // streamType goes out as a raw int; the receiving decode passes it through
            // StreamType.validate before cancelDecrypt on the implementation sees it.
            DecryptorCancelDecryptParams _message = new DecryptorCancelDecryptParams();
            _message.streamType = streamType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(CANCEL_DECRYPT_ORDINAL)));
        }

        @Override
        public void decrypt(int streamType, org.chromium.media.mojom.DecoderBuffer buffer, Decryptor.Decrypt_Response callback) {
            // Both arguments go into one 24-byte struct: streamType at offset 8 and the buffer
            // pointer at 16. The buffer is encoded with the non-nullable flag.
            DecryptorDecryptParams _message = new DecryptorDecryptParams();
            _message.streamType = streamType;
            _message.buffer = buffer;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_ORDINAL, 1, 0)),
                    new DecryptorDecryptResponseParamsForwardToCallback(callback));
        }

        /**
         * The reply to this call carries a status, a nullable frame and a nullable releaser
         * interface, and the forwarder passes all three to callback.
         */
        @Override
        public void decryptAndDecodeVideo(org.chromium.media.mojom.DecoderBuffer buffer, Decryptor.DecryptAndDecodeVideo_Response callback) {
            DecryptorDecryptAndDecodeVideoParams _message = new DecryptorDecryptAndDecodeVideoParams();
            _message.buffer = buffer;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_AND_DECODE_VIDEO_ORDINAL, 1, 0)),
                    new DecryptorDecryptAndDecodeVideoResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way, like deinitializeDecoder: no callback is kept, so the caller gets no sign of
         * whether the stub handled the message.
         */
        @Override
        public void resetDecoder(int streamType) {
            DecryptorResetDecoderParams _message = new DecryptorResetDecoderParams();
            _message.streamType = streamType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(RESET_DECODER_ORDINAL)));
        }

        @Override
        public void deinitializeDecoder(int streamType) {
            DecryptorDeinitializeDecoderParams _message = new DecryptorDeinitializeDecoderParams();
            _message.streamType = streamType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(DEINITIALIZE_DECODER_ORDINAL)));
        }

        /**
         * Sends three consumer handles and one producer handle in a single 24-byte struct, packed
         * in 4-byte steps from offset 8. The message is one-way, so this setup gets no
         * acknowledgement through this interface.
         */
        @Override
        public void initializeDataPipes(DataPipe.ConsumerHandle audioPipe, DataPipe.ConsumerHandle videoPipe, DataPipe.ConsumerHandle auxiliaryPipe, DataPipe.ProducerHandle producerPipe) {
            DecryptorInitializeParams _message = new DecryptorInitializeParams();
            _message.audioPipe = audioPipe;
            _message.videoPipe = videoPipe;
            _message.auxiliaryPipe = auxiliaryPipe;
            _message.producerPipe = producerPipe;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_DATA_PIPES_ORDINAL)));
        }

        /**
         * The forwarder built here decodes a single boolean from the reply and passes it to
         * callback.
         */
        @Override
        public void initializeVideoDecoder(org.chromium.media.mojom.VideoDecoderConfig config, Decryptor.InitializeVideoDecoder_Response callback) {
            DecryptorInitializeVideoDecoderParams _message = new DecryptorInitializeVideoDecoderParams();
            _message.config = config;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_VIDEO_DECODER_ORDINAL, 1, 0)),
                    new DecryptorInitializeVideoDecoderResponseParamsForwardToCallback(callback));
        }

        /**
         * Same shape as initializeVideoDecoder, but with ordinal 3 and an AudioDecoderConfig; its
         * reply is likewise one boolean.
         */
        @Override
        public void initializeAudioDecoder(org.chromium.media.mojom.AudioDecoderConfig config, Decryptor.InitializeAudioDecoder_Response callback) {
            DecryptorInitializeAudioDecoderParams _message = new DecryptorInitializeAudioDecoderParams();
            _message.config = config;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), 
                    new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_AUDIO_DECODER_ORDINAL, 1, 0)),
                    new DecryptorInitializeAudioDecoderResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * The stub splits incoming traffic in two: acceptWithResponder handles calls with a reply and accept handles calls
     * without. Each method must appear in the switch of the matching path.
     */
    public static final class Stub extends Interface.Stub<Decryptor> {

        public Stub(Core core, Decryptor impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. Returns true once the implementation has been
         * called, and false for a rejected header, an unhandled type or a payload that fails to
         * deserialize.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The flag value required depends on flag 4 of the header: 5 when it is set, 1
                // otherwise. For example, a request sent by Proxy with flag value 1 does not have
                // flag 4 and is checked against 1.
                if (!header.validateHeader(header.hasFlag(4) ? 
                        5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is a control message, not a Decryptor method. It goes to the
                    // bindings helper with the core, decryptorManager and the receiver; the
                    // implementation is not passed to it.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), decryptorManager, messageWithHeader, receiver);
                    // Each case below decodes its params struct, builds a responder bound to this
                    // message's request id, calls the implementation and returns true at once. The
                    // reply is sent whenever the implementation later invokes the responder.
                    case DECRYPT_ORDINAL: {

                        DecryptorDecryptParams data = 
                                DecryptorDecryptParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures header.getRequestId() here, so the reply it sends
                        // carries the id of this request rather than a new one.
                        getImpl().decrypt(data.streamType, data.buffer, new DecryptorDecryptResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case INITIALIZE_AUDIO_DECODER_ORDINAL: {

                        DecryptorInitializeAudioDecoderParams data = 
                                DecryptorInitializeAudioDecoderParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initializeAudioDecoder(data.config, new DecryptorInitializeAudioDecoderResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case INITIALIZE_VIDEO_DECODER_ORDINAL: {

                        DecryptorInitializeVideoDecoderParams data = 
                                DecryptorInitializeVideoDecoderParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initializeVideoDecoder(data.config, new DecryptorInitializeVideoDecoderResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DECRYPT_AND_DECODE_AUDIO_ORDINAL: {

                        DecryptorDecryptAndDecodeAudioParams data = 
                                DecryptorDecryptAndDecodeAudioParams.deserialize(messageWithHeader.getPayload());
                        getImpl().decryptAndDecodeAudio(data.buffer, new DecryptorDecryptAndDecodeAudioResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case DECRYPT_AND_DECODE_VIDEO_ORDINAL: {

                        DecryptorDecryptAndDecodeVideoParams data = 
                                DecryptorDecryptAndDecodeVideoParams.deserialize(messageWithHeader.getPayload());
                        getImpl().decryptAndDecodeVideo(data.buffer, new DecryptorDecryptAndDecodeVideoResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Ordinals of one-way methods fall through to here and return false, as do
                    // unknown types; each Decryptor ordinal is served by exactly one of the two
                    // switch statements.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Deserialization failures are logged to standard error and reported as false. No
                // reply is sent on this branch, so the caller's callback for that request is not
                // run from here.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles one-way messages. Mirrors acceptWithResponder, but no responder exists, so
         * implementations receive only the decoded arguments.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // This check uses different values from the one in acceptWithResponder, because messages arriving
                // here expect no reply.
                if (!header.validateHeader(!header.hasFlag(4) ? 
                        0 : 4)) {
                    // A header that fails the check is dropped before its type is read or any
                    // payload is decoded.
                    return false;
                }
                switch(header.getType()) {
                    // Type -2 goes to a helper that receives only the manager and the message,
                    // since this path has no receiver to reply through.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(decryptorManager, messageWithHeader);
                    // The handles are taken from the decoded struct and handed to the
                    // implementation in the order they were encoded: audio, video, auxiliary,
                    // producer.
                    case INITIALIZE_DATA_PIPES_ORDINAL: {

                        DecryptorInitializeParams data = 
                                DecryptorInitializeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().initializeDataPipes(data.audioPipe, data.videoPipe, data.auxiliaryPipe, data.producerPipe);
                        return true;
                    }
                    case CANCEL_DECRYPT_ORDINAL: {

                        DecryptorCancelDecryptParams data = 
                                DecryptorCancelDecryptParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancelDecrypt(data.streamType);
                        return true;
                    }
                    case RESET_DECODER_ORDINAL: {

                        DecryptorResetDecoderParams data = 
                                DecryptorResetDecoderParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resetDecoder(data.streamType);
                        return true;
                    }
                    case DEINITIALIZE_DECODER_ORDINAL: {

                        DecryptorDeinitializeDecoderParams data = 
                                DecryptorDeinitializeDecoderParams.deserialize(messageWithHeader.getPayload());
                        getImpl().deinitializeDecoder(data.streamType);
                        return true;
                    }
                    // Ordinals of reply-expecting methods and unknown types end here with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same logging and false result as on the reply path.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the initializeDataPipes arguments: an 8-byte header followed by four 4-byte
     * handle slots, 8 + 4 * 4 = 24 bytes, which equals STRUCT_SIZE.
     */
    public static final class DecryptorInitializeParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader has this single entry to check
         * incoming headers against.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DataPipe.ConsumerHandle audioPipe;
        public DataPipe.ConsumerHandle videoPipe;
        public DataPipe.ConsumerHandle auxiliaryPipe;
        public DataPipe.ProducerHandle producerPipe;

        /**
         * All four handles start as InvalidHandle.INSTANCE rather than null, so encoding an
         * untouched struct writes invalid handles in every slot.
         */
        @SuppressWarnings("unchecked")
        public DecryptorInitializeParams(int version) {
            super(STRUCT_SIZE, version);
            audioPipe = org.chromium.mojo.system.InvalidHandle.INSTANCE;
            videoPipe = org.chromium.mojo.system.InvalidHandle.INSTANCE;
            auxiliaryPipe = org.chromium.mojo.system.InvalidHandle.INSTANCE;
            producerPipe = org.chromium.mojo.system.InvalidHandle.INSTANCE;
        }

        public DecryptorInitializeParams() {
            this(0);
        }

        /**
         * Wraps the message in a fresh Decoder and delegates to decode; Stub calls this with the
         * payload only after the header check has passed.
         */
        public static DecryptorInitializeParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the data header, builds
         * the struct with the version that header reports, and reads each field at its fixed
         * offset.
         */
        public static DecryptorInitializeParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The stack depth is raised before any read and lowered in finally, so it stays
            // balanced when a read throws DeserializationException.
            decoder0.increaseStackDepth();
            try {
                // The struct is created with the version taken from the checked header, not with
                // the constant 0 used by the no-argument constructor.
                DecryptorInitializeParams result = new DecryptorInitializeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // These offsets must match the ones used in encode(). producerPipe is read with a
                // different call because its type differs from the three consumer handles.
                result.audioPipe = decoder0.readConsumerHandle(8, false);
                // Offsets step by 4 because each handle occupies 4 bytes: 8, 12, 16, 20.
                result.videoPipe = decoder0.readConsumerHandle(12, false);
                result.auxiliaryPipe = decoder0.readConsumerHandle(16, false);
                result.producerPipe = decoder0.readProducerHandle(20, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Gets an encoder for a block described by DEFAULT_STRUCT_INFO; fields are then
            // written at the same offsets decode reads.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(audioPipe, 8, false);
            encoder0.encode(videoPipe, 12, false);
            encoder0.encode(auxiliaryPipe, 16, false);
            encoder0.encode(producerPipe, 20, false);
        }
    }

    /**
     * One 4-byte stream type at offset 8. The header plus that field would be 12 bytes, but
     * STRUCT_SIZE is 16, so the last 4 bytes are unused.
     */
    public static final class DecryptorCancelDecryptParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int streamType;

        /**
         * Fields keep their Java defaults, so a streamType that was never set is sent as 0.
         */
        @SuppressWarnings("unchecked")
        public DecryptorCancelDecryptParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorCancelDecryptParams() {
            this(0);
        }

        public static DecryptorCancelDecryptParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorCancelDecryptParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorCancelDecryptParams result = new DecryptorCancelDecryptParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                // The raw value passes through StreamType.validate before toValue converts it. Any
                // exception thrown there leaves decode before a struct is returned, and the
                // finally block still lowers the stack depth.
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.StreamType.validate(intMojoTemp0);
                
                result.streamType = org.chromium.media.mojom.Decryptor.StreamType.toValue(intMojoTemp0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int directly; decode reads it back from the same offset 8.
            encoder0.encode(streamType, 8);
        }
    }

    /**
     * Layout: an 8-byte header, streamType at offset 8 (4 bytes plus 4 bytes of padding), then the
     * buffer pointer at 16 (8 bytes), ending at 24.
     */
    public static final class DecryptorDecryptParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int streamType;
        public org.chromium.media.mojom.DecoderBuffer buffer;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptParams() {
            this(0);
        }

        public static DecryptorDecryptParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptParams result = new DecryptorDecryptParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.StreamType.validate(intMojoTemp0);
                
                result.streamType = org.chromium.media.mojom.Decryptor.StreamType.toValue(intMojoTemp0);

                // The request buffer is read with the nullable flag false. The encoder in encode() uses
                // the same offset and flag, and the two must change together.
                result.buffer = org.chromium.media.mojom.DecoderBuffer.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(streamType, 8);
            // Non-nullable here, unlike DecryptorDecryptResponseParams, which encodes its buffer
            // as nullable.
            encoder0.encode(buffer, 16, false);
        }
    }

    /**
     * Server-side callback handed to Decryptor.decrypt; it stores the core, the receiver and the
     * request id needed to send the reply.
     */
    public static class DecryptorDecryptResponseParamsProxyToResponder implements Decryptor.Decrypt_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DecryptorDecryptResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * status is unboxed into an int field, so a null status throws NullPointerException before
         * anything is sent. The header uses the request's ordinal, flag value 2 (which the
         * caller-side forwarder checks) and the stored request id.
         */
        @Override
        public void call(Integer status, org.chromium.media.mojom.DecoderBuffer buffer) {
            DecryptorDecryptResponseParams response = new DecryptorDecryptResponseParams();
            response.status = status;
            response.buffer = buffer;
            ServiceMessage _message = response.serializeWithHeader(mCore, 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_ORDINAL,
                            2, mRequestId));
            // The boolean returned by accept is not checked, so a failed send is not reported to
            // the implementation.
            mReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered by Proxy.decrypt; it turns the reply message back into a
     * call on the user's callback.
     */
    public static class DecryptorDecryptResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Decryptor.Decrypt_Response mCallback;

        public DecryptorDecryptResponseParamsForwardToCallback(
                Decryptor.Decrypt_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only a reply with ordinal 1 and flag value 2 passes; anything else returns false
                // without calling the callback.
                if (!header.validateHeader(DECRYPT_ORDINAL, 2)) {
                    return false;
                }
                // The payload is decoded only after the header check, so a reply for another
                // ordinal never reaches this struct's decoder.
                DecryptorDecryptResponseParams response = DecryptorDecryptResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.buffer);
                return true;
            } catch (DeserializationException e) {
                // Unlike in Stub, decoding errors are not logged here; the callback is not run and
                // false is returned.
                return false;
            }
        }
    }

    /**
     * Reply for decrypt: a status int at offset 8 and a buffer pointer at 16, 24 bytes in total;
     * the buffer may be null on the wire.
     */
    public static final class DecryptorDecryptResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public org.chromium.media.mojom.DecoderBuffer buffer;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptResponseParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptResponseParams() {
            this(0);
        }

        public static DecryptorDecryptResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptResponseParams result = new DecryptorDecryptResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                intMojoTemp0 = decoder0.readInt(8);
                // The status is checked against Decryptor.Status, the enum used for the reply
                // status of all three reply structs in this file that carry one.
                org.chromium.media.mojom.Decryptor.Status.validate(intMojoTemp0);
                
                result.status = org.chromium.media.mojom.Decryptor.Status.toValue(intMojoTemp0);

                // Read as nullable, so a reply without a buffer decodes to a null field, and the
                // callback then receives that null.
                result.buffer = org.chromium.media.mojom.DecoderBuffer.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(status, 8);
            encoder0.encode(buffer, 16, true);
        }
    }

    /**
     * One 8-byte pointer at offset 8 gives 8 + 8 = 16 bytes.
     */
    public static final class DecryptorInitializeAudioDecoderParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.media.mojom.AudioDecoderConfig config;

        @SuppressWarnings("unchecked")
        public DecryptorInitializeAudioDecoderParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorInitializeAudioDecoderParams() {
            this(0);
        }

        public static DecryptorInitializeAudioDecoderParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorInitializeAudioDecoderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorInitializeAudioDecoderParams result = new DecryptorInitializeAudioDecoderParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The config pointer is read with the nullable flag false, matching the encoder's
                // call in encode().
                result.config = org.chromium.media.mojom.AudioDecoderConfig.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(config, 8, false);
        }
    }

    /**
     * Sends the boolean result of initializeAudioDecoder back under ordinal 3 with the original
     * request id.
     */
    public static class DecryptorInitializeAudioDecoderResponseParamsProxyToResponder implements Decryptor.InitializeAudioDecoder_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DecryptorInitializeAudioDecoderResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * success is unboxed into a boolean field, so a null value throws NullPointerException
         * before the message is serialized.
         */
        @Override
        public void call(Boolean success) {
            DecryptorInitializeAudioDecoderResponseParams response = new DecryptorInitializeAudioDecoderResponseParams();
            response.success = success;
            ServiceMessage _message = response.serializeWithHeader(mCore, 
                    new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_AUDIO_DECODER_ORDINAL,
                            2, mRequestId));
            // As in the decrypt responder, the result of the send is ignored.
            mReceiver.accept(_message);
        }
    }

    public static class DecryptorInitializeAudioDecoderResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Decryptor.InitializeAudioDecoder_Response mCallback;

        public DecryptorInitializeAudioDecoderResponseParamsForwardToCallback(
                Decryptor.InitializeAudioDecoder_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accepts only ordinal 3 with flag value 2, the pair that the audio responder
                // writes.
                if (!header.validateHeader(INITIALIZE_AUDIO_DECODER_ORDINAL, 2)) {
                    return false;
                }
                DecryptorInitializeAudioDecoderResponseParams response = DecryptorInitializeAudioDecoderResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The boolean is stored as a single bit at byte offset 8, bit index 0, inside a 16-byte
     * struct.
     */
    public static final class DecryptorInitializeAudioDecoderResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        @SuppressWarnings("unchecked")
        public DecryptorInitializeAudioDecoderResponseParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorInitializeAudioDecoderResponseParams() {
            this(0);
        }

        public static DecryptorInitializeAudioDecoderResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorInitializeAudioDecoderResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorInitializeAudioDecoderResponseParams result = new DecryptorInitializeAudioDecoderResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // readBoolean takes a byte offset and a bit index; encode passes the same 8 and 0.
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Same 16-byte layout as the audio variant, but carrying a VideoDecoderConfig pointer.
     */
    public static final class DecryptorInitializeVideoDecoderParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.media.mojom.VideoDecoderConfig config;

        @SuppressWarnings("unchecked")
        public DecryptorInitializeVideoDecoderParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorInitializeVideoDecoderParams() {
            this(0);
        }

        public static DecryptorInitializeVideoDecoderParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorInitializeVideoDecoderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorInitializeVideoDecoderParams result = new DecryptorInitializeVideoDecoderParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The config pointer is read at offset 8 with the non-nullable flag, the same
                // offset and flag that encode uses.
                result.config = org.chromium.media.mojom.VideoDecoderConfig.e(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(config, 8, false);
        }
    }

    /**
     * Same as the audio responder, but it replies under ordinal 4.
     */
    public static class DecryptorInitializeVideoDecoderResponseParamsProxyToResponder implements Decryptor.InitializeVideoDecoder_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DecryptorInitializeVideoDecoderResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * A null success throws NullPointerException on unboxing before the message is serialized.
         */
        @Override
        public void call(Boolean success) {
            DecryptorInitializeVideoDecoderResponseParams response = new DecryptorInitializeVideoDecoderResponseParams();
            response.success = success;
            ServiceMessage _message = response.serializeWithHeader(mCore, 
                    new org.chromium.mojo.bindings.MessageHeader(INITIALIZE_VIDEO_DECODER_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    public static class DecryptorInitializeVideoDecoderResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Decryptor.InitializeVideoDecoder_Response mCallback;

        public DecryptorInitializeVideoDecoderResponseParamsForwardToCallback(
                Decryptor.InitializeVideoDecoder_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accepts only ordinal 4 with flag 2, so a reply meant for the audio decoder fails
                // this check.
                if (!header.validateHeader(INITIALIZE_VIDEO_DECODER_ORDINAL, 2)) {
                    return false;
                }
                DecryptorInitializeVideoDecoderResponseParams response = DecryptorInitializeVideoDecoderResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Identical layout to the audio reply struct; only the ordinal in the header tells the two
     * replies apart.
     */
    public static final class DecryptorInitializeVideoDecoderResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        @SuppressWarnings("unchecked")
        public DecryptorInitializeVideoDecoderResponseParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorInitializeVideoDecoderResponseParams() {
            this(0);
        }

        public static DecryptorInitializeVideoDecoderResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorInitializeVideoDecoderResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorInitializeVideoDecoderResponseParams result = new DecryptorInitializeVideoDecoderResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Only the buffer is sent; this struct has no streamType field.
     */
    public static final class DecryptorDecryptAndDecodeAudioParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.media.mojom.DecoderBuffer buffer;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptAndDecodeAudioParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptAndDecodeAudioParams() {
            this(0);
        }

        public static DecryptorDecryptAndDecodeAudioParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptAndDecodeAudioParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptAndDecodeAudioParams result = new DecryptorDecryptAndDecodeAudioParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Non-nullable pointer at offset 8, matching encode.
                result.buffer = org.chromium.media.mojom.DecoderBuffer.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(buffer, 8, false);
        }
    }

    /**
     * Sends the status and an array of audio buffers back under ordinal 5.
     */
    public static class DecryptorDecryptAndDecodeAudioResponseParamsProxyToResponder implements Decryptor.DecryptAndDecodeAudio_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DecryptorDecryptAndDecodeAudioResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * A null status throws on unboxing. buffers is stored as given, and a null array takes the
         * encodeNullPointer branch in encode.
         */
        @Override
        public void call(Integer status, org.chromium.media.mojom.AudioBuffer[] buffers) {
            DecryptorDecryptAndDecodeAudioResponseParams response = new DecryptorDecryptAndDecodeAudioResponseParams();
            response.status = status;
            response.buffers = buffers;
            ServiceMessage _message = response.serializeWithHeader(mCore, 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_AND_DECODE_AUDIO_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    public static class DecryptorDecryptAndDecodeAudioResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Decryptor.DecryptAndDecodeAudio_Response mCallback;

        public DecryptorDecryptAndDecodeAudioResponseParamsForwardToCallback(
                Decryptor.DecryptAndDecodeAudio_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(DECRYPT_AND_DECODE_AUDIO_ORDINAL, 2)) {
                    return false;
                }
                DecryptorDecryptAndDecodeAudioResponseParams response = DecryptorDecryptAndDecodeAudioResponseParams.deserialize(messageWithHeader.getPayload());
                // After a successful decode, buffers is an array of exactly the decoded length, so
                // an empty reply list arrives as a zero-length array.
                mCallback.call(response.status, response.buffers);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply: status at offset 8 and, at 16, a pointer to an array of pointers; 24 bytes in total.
     */
    public static final class DecryptorDecryptAndDecodeAudioResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public org.chromium.media.mojom.AudioBuffer[] buffers;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptAndDecodeAudioResponseParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptAndDecodeAudioResponseParams() {
            this(0);
        }

        public static DecryptorDecryptAndDecodeAudioResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptAndDecodeAudioResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptAndDecodeAudioResponseParams result = new DecryptorDecryptAndDecodeAudioResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.Status.validate(intMojoTemp0);
                
                result.status = org.chromium.media.mojom.Decryptor.Status.toValue(intMojoTemp0);

                {
                    // The array sits behind a non-nullable pointer at offset 16, and decoder1
                    // reads from that block.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    // The reader is given -1 as its expected length, the same value encode passes
                    // to encodePointerArray; the actual count comes from elementsOrVersion.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from the header count, so a count of zero gives an
                    // empty array rather than null.
                    result.buffers = new org.chromium.media.mojom.AudioBuffer[arrayHeader.elementsOrVersion];
                    // For example, with 3 elements, pointers are read at offsets 8, 16 and 24 of
                    // the array block, and each is decoded as one AudioBuffer.
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                        // Pointer array elements are 8 bytes each, after the 8-byte array header.
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        
                        result.buffers[i1] = org.chromium.media.mojom.AudioBuffer.decode(decoder2);
                        
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(status, 8);
            // A null array is written with encodeNullPointer and the non-nullable flag, the same
            // flag decode passes when reading offset 16.
            if (buffers == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // encodePointerArray gets an encoder for an array block of buffers.length slots;
                // each element is written at 8 + 8 * i with the non-nullable flag.
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(buffers.length, 16, -1);
                for (int i0 = 0; i0 < buffers.length; ++i0) {
                    encoder1.encode(buffers[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Same 16-byte layout as the audio request: a single non-nullable buffer pointer at offset 8.
     */
    public static final class DecryptorDecryptAndDecodeVideoParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.media.mojom.DecoderBuffer buffer;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptAndDecodeVideoParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptAndDecodeVideoParams() {
            this(0);
        }

        public static DecryptorDecryptAndDecodeVideoParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptAndDecodeVideoParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptAndDecodeVideoParams result = new DecryptorDecryptAndDecodeVideoParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.buffer = org.chromium.media.mojom.DecoderBuffer.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(buffer, 8, false);
        }
    }

    /**
     * Sends the status, the frame and the releaser back under ordinal 6.
     */
    public static class DecryptorDecryptAndDecodeVideoResponseParamsProxyToResponder implements Decryptor.DecryptAndDecodeVideo_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public DecryptorDecryptAndDecodeVideoResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * status is unboxed, so a null status throws. videoFrame and releaser may be null, because
         * the reply struct encodes both as nullable.
         */
        @Override
        public void call(Integer status, org.chromium.media.mojom.VideoFrame videoFrame, org.chromium.media.mojom.FrameResourceReleaser releaser) {
            DecryptorDecryptAndDecodeVideoResponseParams response = new DecryptorDecryptAndDecodeVideoResponseParams();
            response.status = status;
            response.videoFrame = videoFrame;
            response.releaser = releaser;
            ServiceMessage _message = response.serializeWithHeader(mCore, 
                    new org.chromium.mojo.bindings.MessageHeader(DECRYPT_AND_DECODE_VIDEO_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    public static class DecryptorDecryptAndDecodeVideoResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final Decryptor.DecryptAndDecodeVideo_Response mCallback;

        public DecryptorDecryptAndDecodeVideoResponseParamsForwardToCallback(
                Decryptor.DecryptAndDecodeVideo_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(DECRYPT_AND_DECODE_VIDEO_ORDINAL, 2)) {
                    return false;
                }
                DecryptorDecryptAndDecodeVideoResponseParams response = DecryptorDecryptAndDecodeVideoResponseParams.deserialize(messageWithHeader.getPayload());
                // All three decoded values go to the callback, including nulls for a missing frame
                // or releaser.
                mCallback.call(response.status, response.videoFrame, response.releaser);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply: status at offset 8, a nullable frame pointer at 16 and a nullable interface at 24,
     * ending at 32.
     */
    public static final class DecryptorDecryptAndDecodeVideoResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;
        public org.chromium.media.mojom.VideoFrame videoFrame;
        public org.chromium.media.mojom.FrameResourceReleaser releaser;

        @SuppressWarnings("unchecked")
        public DecryptorDecryptAndDecodeVideoResponseParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDecryptAndDecodeVideoResponseParams() {
            this(0);
        }

        public static DecryptorDecryptAndDecodeVideoResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDecryptAndDecodeVideoResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDecryptAndDecodeVideoResponseParams result = new DecryptorDecryptAndDecodeVideoResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.Status.validate(intMojoTemp0);
                
                result.status = org.chromium.media.mojom.Decryptor.Status.toValue(intMojoTemp0);

                // The frame pointer is nullable, and the encoder in encode() uses the same flag.
                result.videoFrame = org.chromium.media.mojom.VideoFrame.decode(decoder0.readPointer(16, true));

                // The releaser is an interface field at offset 24 and runs to the struct end at
                // 32. The offset, the nullable flag and the FrameResourceReleaser.t2 manager must
                // stay identical to the encoder call in encode().
                result.releaser = decoder0.readServiceInterface(24, true, org.chromium.media.mojom.FrameResourceReleaser.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(status, 8);
            encoder0.encode(videoFrame, 16, true);
            // The interface is encoded with FrameResourceReleaser.MANAGER, the manager that decode
            // also passes to readServiceInterface.
            encoder0.encode(releaser, 24, true, org.chromium.media.mojom.FrameResourceReleaser.MANAGER);
        }
    }

    /**
     * Same 16-byte layout as the cancel struct: one streamType at offset 8.
     */
    public static final class DecryptorResetDecoderParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int streamType;

        @SuppressWarnings("unchecked")
        public DecryptorResetDecoderParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorResetDecoderParams() {
            this(0);
        }

        public static DecryptorResetDecoderParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorResetDecoderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorResetDecoderParams result = new DecryptorResetDecoderParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                // Uses the same StreamType check as the cancel and deinitialize structs, so the
                // three one-way stream calls apply one rule to their stream values.
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.StreamType.validate(intMojoTemp0);
                
                result.streamType = org.chromium.media.mojom.Decryptor.StreamType.toValue(intMojoTemp0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(streamType, 8);
        }
    }

    /**
     * Layout identical to the reset struct; only the ordinal in the header tells the two messages
     * apart.
     */
    public static final class DecryptorDeinitializeDecoderParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int streamType;

        @SuppressWarnings("unchecked")
        public DecryptorDeinitializeDecoderParams(int version) {
            super(STRUCT_SIZE, version);
            
        }

        public DecryptorDeinitializeDecoderParams() {
            this(0);
        }

        public static DecryptorDeinitializeDecoderParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static DecryptorDeinitializeDecoderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DecryptorDeinitializeDecoderParams result = new DecryptorDeinitializeDecoderParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                int intMojoTemp0;
                intMojoTemp0 = decoder0.readInt(8);
                org.chromium.media.mojom.Decryptor.StreamType.validate(intMojoTemp0);
                
                result.streamType = org.chromium.media.mojom.Decryptor.StreamType.toValue(intMojoTemp0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // This offset must stay equal to the readInt offset in decode, or stream types would
            // be read from the padding.
            encoder0.encode(streamType, 8);
        }
    }
}
