/*
 * Mojo bindings for network.mojom.P2PTrustedSocketManagerClient. Proxy encodes dumpPacket with
 * ordinal 1 and invalidSocketPortRangeRequested with ordinal 0 as one-way messages. Stub decodes
 * those messages by ordinal and calls the implementation. The two params structs define the wire
 * layout that both ends read and write at fixed offsets. MANAGER builds a Proxy or a Stub and is
 * also handed to the control-message helpers. Only control messages with ordinal -1 go through the
 * responder path.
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

class P2pTrustedSocketManagerClient_Internal {
    public static final Interface.Manager<P2pTrustedSocketManagerClient, P2pTrustedSocketManagerClient.Proxy> MANAGER =
            new Interface.Manager<P2pTrustedSocketManagerClient, P2pTrustedSocketManagerClient.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.P2PTrustedSocketManagerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public P2pTrustedSocketManagerClient[] buildArray(int size) {
            return new P2pTrustedSocketManagerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, P2pTrustedSocketManagerClient impl) {
            return new Stub(core, impl);
        }
    };

    public P2pTrustedSocketManagerClient_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements P2pTrustedSocketManagerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void dumpPacket(byte[] packet, long timestamp, boolean incoming) {
            P2pTrustedSocketManagerClientDumpPacketParams _message = new P2pTrustedSocketManagerClientDumpPacketParams();
            // The packet argument is stored in the struct's data field, and Stub hands data back
            // as packet, so the name differs only inside the message.
            _message.data = packet;
            _message.timestamp = timestamp;
            _message.incoming = incoming;
            // Ordinal 1 here and case 1 in Stub.accept must agree; changing only one of them
            // misroutes dumps.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }


        @Override
        public void invalidSocketPortRangeRequested() {
            // The params struct has no fields, so the message body is only its 8-byte header.
            P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams _message = new P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

    }

    public static final class Stub extends Interface.Stub<P2pTrustedSocketManagerClient> {
        public Stub(Core core, P2pTrustedSocketManagerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // Returns true only after the implementation was called. A header mismatch, an unknown
            // ordinal or a DeserializationException returns false, and the exception is printed to
            // standard error.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 is copied from the header into the expected flags, so it passes either
                // way. The expectation here is 0 or 4, leaving out bit 1, which the responder path
                // adds.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                        {
                            // The decoded struct is discarded, but deserializing still checks the
                            // body's header before the implementation is called.
                            P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().invalidSocketPortRangeRequested();
                            return true;
                        }
                    case 1:
                        {
                            P2pTrustedSocketManagerClientDumpPacketParams data =
                                    P2pTrustedSocketManagerClientDumpPacketParams.deserialize(messageWithHeader.getPayload());
                            getImpl().dumpPacket(data.data, data.timestamp, data.incoming);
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

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            // Only ordinal -1 control messages are served with a reply; any other ordinal returns
            // false because both methods are one-way.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1 or 5, so this path requires bit 1, which accept's
                // expectation leaves out.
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
     * Wire form is 32 bytes: an 8-byte header, the data pointer at offset 8, timestamp as an
     * 8-byte long at 16, and incoming as bit 0 of the byte at 24, with the rest of the final 8
     * bytes unused.
     */
    public static final class P2pTrustedSocketManagerClientDumpPacketParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(32, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];


        public byte[] data;


        public long timestamp;


        public boolean incoming;

        public P2pTrustedSocketManagerClientDumpPacketParams(int version) {
            super(32, version);
        }

        public P2pTrustedSocketManagerClientDumpPacketParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerClientDumpPacketParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised before reading and lowered in finally, so a read that throws
            // still leaves the decoder balanced.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerClientDumpPacketParams result = new P2pTrustedSocketManagerClientDumpPacketParams(mainDataHeader.elementsOrVersion);

                // Offset 8 and the arguments 0 and -1 match the ones encode writes with.
                result.data = decoder.readBytes(8, 0, -1);

                result.timestamp = decoder.readLong(16);

                // incoming is bit 0 of the byte at offset 24, the same bit that encode sets.
                result.incoming = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerClientDumpPacketParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.data, 8, 0, -1);

            encoder0.encode(this.timestamp, 16);

            encoder0.encode(this.incoming, 24, 0);
        }
    }

    /**
     * Header-only struct of 8 bytes with no body, used as the params of
     * invalidSocketPortRangeRequested.
     */
    public static final class P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];

        public P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams(int version) {
            super(8, version);
        }

        public P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams result = new P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerClientInvalidSocketPortRangeRequestedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Nothing follows the header, so the returned encoder is not kept; the call still
            // emits the 8-byte header that decode validates.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
