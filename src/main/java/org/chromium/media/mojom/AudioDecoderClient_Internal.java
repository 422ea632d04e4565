/*
 * Connects the AudioDecoderClient interface to Mojo messages. The Proxy puts each call's argument
 * into a params struct and serializes it with a header whose type is that method's ordinal. It
 * then passes the message to the receiver with no responder. On the other side the Stub reads the
 * header, uses the same ordinal to pick the params class, decodes it and calls the matching method
 * on the implementation. MANAGER links the two by building proxies and stubs under one interface
 * name at version 0.
 */
package org.chromium.media.mojom;
import org.chromium.media.stable.mojom.WaitingReason;

import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;

class AudioDecoderClient_Internal {

    /**
     * Factory for both ends of the connection. The Stub also passes this same object to the
     * control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioDecoderClient, AudioDecoderClient.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<AudioDecoderClient, AudioDecoderClient.Proxy>() {
            @Override
            public String getName() {
                return "media.mojom.AudioDecoderClient";
            }
            @Override
            public int getVersion() {
                return 0;
            }
            @Override
            public AudioDecoderClient[] buildArray(int size) { return new AudioDecoderClient[size]; }

            @Override
            public Proxy buildProxy(org.chromium.mojo.system.Core core, MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(org.chromium.mojo.system.Core core, AudioDecoderClient impl) {
                return new Stub(core, impl);
            }
    };

    /**
     * Message type numbers: the Proxy writes them into headers and the Stub switches on them, so
     * both sides must use the same pair (onBufferDecoded is 0, onWaiting is 1).
     */
    private static final int ON_BUFFER_DECODED_ORDINAL = 0;

    private static final int ON_WAITING_ORDINAL = 1;
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements AudioDecoderClient.Proxy{
        public Proxy(org.chromium.mojo.system.Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onWaiting(int reason) {

            // The reason is stored unchecked, and validation happens only when the Stub side
            // decodes it.
            AudioDecoderClientOnWaitingParams _message = new AudioDecoderClientOnWaitingParams();

            _message.waitingReason = reason;

            // Sent with accept rather than acceptWithResponder, so no response receiver is
            // attached.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(ON_WAITING_ORDINAL)));
        }

        @Override
        public void onBufferDecoded(AudioBuffer decodedBuffer) {

            // The buffer is held by reference and is encoded through AudioBuffer.encode only when
            // serializeWithHeader builds the message.
            AudioDecoderClientOnBufferDecodedParams _message = new AudioDecoderClientOnBufferDecodedParams();

            _message.audioBuffer = decodedBuffer;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(ON_BUFFER_DECODED_ORDINAL)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioDecoderClient> {
        public Stub(org.chromium.mojo.system.Core core, AudioDecoderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value is 0, or 4 when bit 4 is already set: a header with
                // flags 4 is checked against 4, and one with flags 1 is checked against 0.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case ON_WAITING_ORDINAL:
                        AudioDecoderClientOnWaitingParams data =
                                AudioDecoderClientOnWaitingParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onWaiting(data.waitingReason);
                        return true;
                    case ON_BUFFER_DECODED_ORDINAL:
                        AudioDecoderClientOnBufferDecodedParams data1 =
                                AudioDecoderClientOnBufferDecodedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onBufferDecoded(data1.audioBuffer);
                        return true;
                    // Interface control message without a response.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                            MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception is printed and false is returned instead of rethrowing it, so a
                // malformed payload is reported as a rejected message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Uses a different flag value than accept because this path carries a responder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                            getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params for onWaiting: 16 bytes made of the 8-byte header and the int at offset 8, with bytes
     * 12 to 15 left unwritten by encode().
     */
    public static final class AudioDecoderClientOnWaitingParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DATA_HEADER = DATA_HEADERS[0];

        public int waitingReason;

        public AudioDecoderClientOnWaitingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderClientOnWaitingParams() {
            this(0);
        }

        /**
         * Builds a fresh Decoder over the whole message and delegates to decode().
         */
        public static AudioDecoderClientOnWaitingParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        /**
         * Returns null for a null decoder. An invalid waitingReason throws
         * DeserializationException after decoder0.increaseStackDepth() but still reaches decoder0.decreaseStackDepth().
         */
        public static AudioDecoderClientOnWaitingParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                AudioDecoderClientOnWaitingParams result = new AudioDecoderClientOnWaitingParams(mainDataHeader.elementsOrVersion);
                int _WaitingReason;
                _WaitingReason = decoder0.readInt(8);
                WaitingReason.verify(_WaitingReason);
                result.waitingReason = WaitingReason.validOrDefault(_WaitingReason);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            // No check is made here; the value is validated only in decode().
            encoder0.encode(waitingReason, 8);
        }
    }

    /**
     * Params for onBufferDecoded: 16 bytes made of the header and one 8-byte pointer at offset 8
     * to an AudioBuffer struct.
     */
    public static final class AudioDecoderClientOnBufferDecodedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DATA_HEADER = DATA_HEADERS[0];

        public AudioBuffer audioBuffer;

        public AudioDecoderClientOnBufferDecodedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderClientOnBufferDecodedParams() {
            this(0);
        }

        public static AudioDecoderClientOnBufferDecodedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        public static AudioDecoderClientOnBufferDecodedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                AudioDecoderClientOnBufferDecodedParams result = new AudioDecoderClientOnBufferDecodedParams(mainDataHeader.elementsOrVersion);
                // Offset 8 and the false argument must agree with encode(audioBuffer, 8, false) in encode().
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                // If decoder1 is null, AudioBuffer.decode returns null and audioBuffer stays null.
                result.audioBuffer = AudioBuffer.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
            // The nested AudioBuffer is written through its own encode(), which places its fields
            // relative to its own header rather than this one.
            encoder0.encode(audioBuffer, 8, false);
        }
    }

    public AudioDecoderClient_Internal() {}
}
