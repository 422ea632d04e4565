/*
 * Mojo bindings for the network.mojom.P2PSocket interface. Proxy turns each send or setOption call
 * into a one-way message whose header ordinal names the method. Stub reads that ordinal on the
 * receiving side, decodes the matching params struct and calls the same method on the
 * implementation. The two params structs fix the wire layout that both sides share, so the offsets
 * in encode and decode must stay in step. MANAGER ties these together by building a Proxy over an
 * outgoing receiver or a Stub around an implementation. Neither method expects a reply; only
 * interface control messages use the responder path.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class P2pSocket_Internal {
    /**
     * Builds either end of the pipe, and Stub also passes this same object to the control-message
     * helpers in both of its accept methods.
     */
    public static final Interface.Manager<P2pSocket, P2pSocket.Proxy> MANAGER =
            new Interface.Manager<P2pSocket, P2pSocket.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.P2PSocket";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public P2pSocket[] buildArray(int size) {
            return new P2pSocket[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, P2pSocket impl) {
            return new Stub(core, impl);
        }
    };

    public P2pSocket_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements P2pSocket.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * setOption sends ordinal 1 and send sends ordinal 0. Each must equal its case in
         * Stub.accept, or the receiver calls the other method or drops the message.
         */
        @Override
        public void setOption(int option, int value) {
            P2pSocketSetOptionParams _message = new P2pSocketSetOptionParams();
            _message.option = option;
            _message.value = value;
            // The message goes to accept and no responder is supplied, so the call does not wait
            // for a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }


        @Override
        public void send(byte[] data, P2pPacketInfo packetInfo, MutableNetworkTrafficAnnotationTag trafficAnnotation) {
            P2pSocketSendParams _message = new P2pSocketSendParams();
            _message.data = data;
            _message.packetInfo = packetInfo;
            _message.trafficAnnotation = trafficAnnotation;
            // The data array and both structs are written as pointers by
            // P2pSocketSendParams.encode before the message is handed on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

    }

    public static final class Stub extends Interface.Stub<P2pSocket> {
        public Stub(Core core, P2pSocket impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Returns true only after a known ordinal was decoded and passed to the
            // implementation. A failed header check, an unknown ordinal or a
            // DeserializationException yields false, and the exception text is printed to standard
            // error rather than rethrown.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy bit 4 from the header itself, so that bit alone never
                // decides the check. This path expects bit 1 to be absent, unlike
                // acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Ordinal -2 is an interface control message, so it goes to the helper with
                    // MANAGER rather than to the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                        {

                            P2pSocketSendParams data =
                                    P2pSocketSendParams.deserialize(messageWithHeader.getPayload());

                            // The decoded fields are passed on unchanged; packetInfo and
                            // trafficAnnotation were read as non-nullable pointers.
                            getImpl().send(data.data, data.packetInfo, data.trafficAnnotation);
                            return true;
                        }
                    case 1:
                        {

                            P2pSocketSetOptionParams data =
                                    P2pSocketSetOptionParams.deserialize(messageWithHeader.getPayload());

                            getImpl().setOption(data.option, data.value);
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only ordinal -1 control messages are served here. Both interface methods are one-way, so
         * a method ordinal arriving with a responder returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1 or 5: bit 1 is required on this path, and bit 4 again
                // follows the header.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), MANAGER, messageWithHeader, responder);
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
     * Wire form of setOption is 16 bytes: an 8-byte data header, then option at offset 8 and value
     * at offset 12, each a 4-byte int.
     */
    public static final class P2pSocketSetOptionParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];


        public int option;


        public int value;

        public P2pSocketSetOptionParams(int version) {
            super(16, version);
        }

        public P2pSocketSetOptionParams() {
            this(0);
        }

        public static P2pSocketSetOptionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised before any read and lowered in finally, so it is
            // restored even when a read throws.
            decoder.increaseStackDepth();
            try {
                // The incoming header is checked against VERSIONS, and the version it reports
                // becomes the result's version.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pSocketSetOptionParams result = new P2pSocketSetOptionParams(mainDataHeader.elementsOrVersion);

                result.option = decoder.readInt(8);
                // option is checked and normalized through P2pSocketOption before it is stored,
                // while value is kept as the raw int.
                P2pSocketOption.validate(result.option);
                result.option = P2pSocketOption.rawValue(result.option);

                result.value = decoder.readInt(12);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pSocketSetOptionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.option, 8);
            encoder0.encode(this.value, 12);
        }
    }

    /**
     * Wire form of send is 32 bytes: an 8-byte header, then three 8-byte pointer slots at offsets
     * 8, 16 and 24 for data, packetInfo and trafficAnnotation.
     */
    public static final class P2pSocketSendParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(32, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];


        public byte[] data;


        public P2pPacketInfo packetInfo;


        public MutableNetworkTrafficAnnotationTag trafficAnnotation;

        public P2pSocketSendParams(int version) {
            super(32, version);
        }

        public P2pSocketSendParams() {
            this(0);
        }

        public static P2pSocketSendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pSocketSendParams result = new P2pSocketSendParams(mainDataHeader.elementsOrVersion);

                // Offset 8 and the 0 and -1 arguments match the ones encode uses, with -1 imposing
                // no fixed array length.
                result.data = decoder.readBytes(8, 0, -1);

                // false marks the pointer as non-nullable, and the nested decode reads from the
                // decoder returned for that slot.
                result.packetInfo = P2pPacketInfo.decode(decoder.readPointer(16, false));

                result.trafficAnnotation = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pSocketSendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Every offset here must equal the one in decode; moving a field on one side only
            // would corrupt every send message between the two ends.
            encoder0.encode(this.data, 8, 0, -1);

            encoder0.encode(this.packetInfo, 16, false);

            encoder0.encode(this.trafficAnnotation, 24, false);
        }
    }
}
