/*
 * Connects HidConnectionClient to mojo messages. The proxy packs onInputReport arguments into
 * HidConnectionClientOnInputReportParams and sends them as ordinal 0, with no responder. The stub
 * validates the incoming header, decodes the same struct and calls the implementation. Messages of
 * type -1 or -2 go to InterfaceControlMessagesHelper, which is given MANAGER. MANAGER is also the
 * factory the interface exposes for building proxies, stubs and arrays.
 */
package org.chromium.device.mojom;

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

/** Manager, stub, proxy and message structs for HidConnectionClient. */
class HidConnectionClient_Internal {
    /** The Manager for Interface HidConnectionClient. */
    public static final Interface.Manager<HidConnectionClient, HidConnectionClient.Proxy> MANAGER =
            new Interface.Manager<HidConnectionClient, HidConnectionClient.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.HidConnectionClient";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, HidConnectionClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public HidConnectionClient[] buildArray(int size) {
                    return new HidConnectionClient[size];
                }
            };

    /**
     * Used both in the header the proxy writes and in the stub's switch, so the two sides agree on
     * which message is onInputReport.
     */
    private static final int ON_INPUT_REPORT_ORDINAL = 0;

    public HidConnectionClient_Internal() {}

    /** Server-side implementation of HidConnectionClient. */
    public static final class Stub extends Interface.Stub<HidConnectionClient> {
        public Stub(Core core, HidConnectionClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags depend on whether flag 4 is set.
                int flag = header.hasFlag(4) ? 5 : 1;
                // A header that fails validation is rejected without reaching the implementation.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                // Only interface control messages (-1) take a responder here.
                if (header.getType() != -1) {
                    return false;
                }
                // Answers the control query with this interface's MANAGER, sending the reply
                // through receiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as a rejected message rather than
                // thrown.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 4 or 0, each one lower than the 5 or 1 that acceptWithResponder
                // expects.
                int flag = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        {
                            // Control messages without a responder are handled by the helper,
                            // which either runs them or closes the pipe.
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        }

                    case ON_INPUT_REPORT_ORDINAL:
                        {
                            // A malformed payload throws DeserializationException here, which the
                            // catch below turns into false.
                            HidConnectionClientOnInputReportParams data =
                                    HidConnectionClientOnInputReportParams.deserialize(
                                            messageWithHeader.getPayload());


                            // onInputReport has no reply, so the message counts as handled once
                            // the implementation returns.
                            getImpl().onInputReport(data.reportId, data.data);
                            return true;
                        }

                    // Any other ordinal is rejected.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /** Client-side implementation of HidConnectionClient. */
    public static final class Proxy extends Interface.AbstractProxy implements HidConnectionClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void onInputReport(byte reportId, byte[] buffer) {
            // Copies the arguments into the params struct; buffer is stored as the same array
            // reference.
            HidConnectionClientOnInputReportParams _message =
                    new HidConnectionClientOnInputReportParams();

            _message.reportId = reportId;
            _message.data = buffer;
            // Sent through accept rather than acceptWithResponder, so no response is expected.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_INPUT_REPORT_ORDINAL)));
        }
    }

    public static final class HidConnectionClientOnInputReportParams extends Struct {

        /**
         * 24 is the 8-byte header, reportId at 8 (1 byte padded to 8) and the data pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public byte reportId;
        public byte[] data;

        public HidConnectionClientOnInputReportParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HidConnectionClientOnInputReportParams() {
            this(0);
        }

        public static HidConnectionClientOnInputReportParams deserialize(Message message) {
            // Decodes from the start of the message payload.
            return decode(new Decoder(message));
        }

        public static HidConnectionClientOnInputReportParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidConnectionClientOnInputReportParams result =
                        new HidConnectionClientOnInputReportParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // Offsets 8 and 16 here must match the ones used in encode(Encoder) below.
                result.reportId = decoder0.readByte(8);


                // 0 marks data as not nullable, and -1 accepts any length.
                result.data = decoder0.readBytes(16, 0, -1);


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Offsets and array flags mirror decode, so reportId and data survive a round trip
            // unchanged.
            encoder0.encode(this.reportId, 8);


            encoder0.encode(this.data, 16, 0, -1);
        }
    }
}
