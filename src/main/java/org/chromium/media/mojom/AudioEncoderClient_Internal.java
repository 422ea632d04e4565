/*
 * Java mojo bindings for a client interface with one call that delivers an encoded audio buffer
 * together with its bytes. The manager builds a Proxy on the calling side and, on the receiving
 * side, a Stub around an implementation. The Proxy packs both arguments into the params struct and
 * sends it under ordinal 0 with no responder. The Stub checks the header, decodes that struct and
 * calls the implementation. The struct's encode and decode must use the same offsets, 8 and 16.
 */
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

class AudioEncoderClient_Internal {


    /**
     * Holds the interface name, version 0 and the factories for Proxy and Stub. The Stub passes
     * this same object to InterfaceControlMessagesHelper for ordinals -2 and -1.
     */
    public static final Interface.Manager<AudioEncoderClient, AudioEncoderClient.Proxy> a = new Interface.Manager<AudioEncoderClient, AudioEncoderClient.Proxy>() {
        
        @Override
        public String getName() {
            return "media.mojom.AudioEncoderClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AudioEncoderClient[] buildArray(int size) {
            return new AudioEncoderClient[size];
        }

        @Override
        public AudioEncoderClient_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new AudioEncoderClient_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioEncoderClient impl) {
            return new Stub(core, impl);
        }
    };

    public AudioEncoderClient_Internal() {}

    /**
     * Calling side: each call becomes one serialized message, pushed into the receiver given at
     * construction.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioEncoderClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onEncodedBuffer(EncodedAudioBuffer buffer, byte[] data) {

            // A new struct is made for each call. The arguments are only assigned here and are not
            // encoded until serializeWithHeader runs.
            AudioEncoderClientOnEncodedBufferReadyParams _message = new AudioEncoderClientOnEncodedBufferReadyParams();

            _message.buffer = buffer;
            _message.data = data;

            // Ordinal 0 carries the encoded buffer; no response is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving side: wraps an implementation and turns incoming messages back into calls on it.
     * It returns true when a message was consumed.
     */
    public static final class Stub extends Interface.Stub<AudioEncoderClient> {

        public Stub(Core core, AudioEncoderClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that carry no responder. The accepted header value is 4 when hasFlag(4) holds
         * and 0 otherwise. A mismatch, an unknown ordinal or a DeserializationException returns
         * false rather than throwing.
         */
        @Override
        public boolean accept(Message message) {

            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
    
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AudioEncoderClient_Internal.a, messageWithHeader);

                    // Encoded buffer ready.
                    case 0: {

                        // A bad payload makes deserialize throw DeserializationException. The
                        // catch below then returns false, so onEncodedBuffer is never called.
                        AudioEncoderClientOnEncodedBufferReadyParams data = 
                    
                            AudioEncoderClientOnEncodedBufferReadyParams.deserialize(messageWithHeader.getPayload());

                        this.getImpl().onEncodedBuffer(data.buffer, data.data);
                        return true;
                    }

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error text goes to standard error and the message counts as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No method of this interface has a reply, so only the control ordinal -1 is served here.
         * Ordinal 0 sent with a responder falls to default and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {

            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
    
                // A request with flag 1 alone is checked against 1. With flag 4 also set it is
                // checked against 5.
                int type = header.hasFlag(4) ? 5 : 1;

                if (!header.validateHeader(type)) {
                    return false;
                }

                switch (header.getType()) {

                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), AudioEncoderClient_Internal.a, messageWithHeader, receiver);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the two onEncodedBuffer arguments, shared by the Proxy, which encodes it, and
     * the Stub, which decodes it.
     */
    public static final class AudioEncoderClientOnEncodedBufferReadyParams extends Struct {

        /**
         * 24 bytes at version 0: an 8-byte header plus a pointer slot at offset 8 for buffer and
         * one at offset 16 for data, so 8 + 8 + 8 = 24.
         */
        public static final DataHeader[] e = new DataHeader[]{ new DataHeader(24, 0)};

        public static final DataHeader f = e[0];

        public EncodedAudioBuffer buffer;
        public byte[] data;

        public AudioEncoderClientOnEncodedBufferReadyParams() {
            this(0);
        }

        public AudioEncoderClientOnEncodedBufferReadyParams(int version) {
            super(24, version);
        }

        /**
         * A null decoder gives null. increaseStackDepth() and decreaseStackDepth() bracket the reads, and the finally keeps decreaseStackDepth()
         * running when a read throws.
         */
        public static AudioEncoderClientOnEncodedBufferReadyParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderClientOnEncodedBufferReadyParams result;
            decoder0.increaseStackDepth();

            try {
                
                // Checks the incoming size and version against e before any field is read. The
                // version found is passed to the new struct.
                DataHeader header = decoder0.readAndValidateDataHeader(e);
                AudioEncoderClientOnEncodedBufferReadyParams AudioEncoderClientOnEncodedBufferReadyParams = new AudioEncoderClientOnEncodedBufferReadyParams(header.elementsOrVersion);
                // false makes the pointer non-nullable. EncodedAudioBuffer.decode then reads the
                // struct it points to.
                AudioEncoderClientOnEncodedBufferReadyParams.buffer = EncodedAudioBuffer.decode(decoder0.readPointer(8, false));

                // 0 is the array nullability flag and -1 leaves the length unchecked, so a byte
                // array of any count is accepted.
                AudioEncoderClientOnEncodedBufferReadyParams.data = decoder0.readBytes(16, 0, -1);

                result = AudioEncoderClientOnEncodedBufferReadyParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderClientOnEncodedBufferReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            // Writes f's header and returns an encoder placed on this struct's data. The offsets
            // below must match those read in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

            encoder0.encode(buffer, 8, false);

            encoder0.encode(this.data, 16, 0, -1);
        }
    }
}
