/*
 * Connects KeepAliveHandleFactory to Mojo messages. The manager a names the interface, reports
 * version 0, and builds arrays, proxies and stubs. On the caller side, Proxy.issueKeepAliveHandle
 * packs the request into a params struct and sends it with ordinal 0. On the receiving side,
 * Stub.accept validates the header, deserializes that struct and calls the implementation, while
 * control messages go to InterfaceControlMessagesHelper. The params struct carries the single
 * request at offset 8 of a 16-byte body.
 */
package org.chromium.blink.mojom;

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

class KeepAliveHandleFactory_Internal {

    /**
     * getName() returns the full mojom name; f builds an array of the given length, g a Proxy and h a
     * Stub.
     */
    public static final Interface.Manager<
            KeepAliveHandleFactory, KeepAliveHandleFactory.Proxy> a =
                    new Interface.Manager<
                            KeepAliveHandleFactory, KeepAliveHandleFactory.Proxy>() {

        @Override
        public java.lang.String getName() {
            return "blink.mojom.KeepAliveHandleFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public KeepAliveHandleFactory[] buildArray(int size) {
            return new KeepAliveHandleFactory[size];
        }

        @Override
        public Proxy buildProxy(
                Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, KeepAliveHandleFactory impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Proxy writes this message type into the header and Stub.accept switches on it, so both sides
     * must use the same value.
     */
    private static final int ISSUE_KEEP_ALIVE_HANDLE_ORDINAL = 0;

    public KeepAliveHandleFactory_Internal() {}

    /**
     * Caller-side implementation built by a.buildProxy; it sends through the proxy handler's
     * message receiver and core.
     */
    public static final class Proxy
            extends Interface.AbstractProxy implements KeepAliveHandleFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void issueKeepAliveHandle(
                InterfaceRequest<KeepAliveHandle> request) {


            // The request is wrapped in a params struct and sent one-way; the stub's acceptWithResponder has no
            // case for this ordinal.
            KeepAliveHandleFactoryIssueKeepAliveHandleParams _message =
                    new KeepAliveHandleFactoryIssueKeepAliveHandleParams();

            _message.request = request;

            // serializeWithHeader encodes the params struct behind a header that holds only the
            // ordinal, using the proxy handler's core.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    this.getProxyHandler().getCore(),
                    new MessageHeader(ISSUE_KEEP_ALIVE_HANDLE_ORDINAL)));
        }


    }

    /**
     * Receiving side built by a.buildStub; it turns incoming messages into calls on the
     * implementation.
     */
    public static final class Stub
            extends Interface.Stub<KeepAliveHandleFactory> {

        public Stub(Core core, KeepAliveHandleFactory impl) {
            super(core, impl);
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();

                // When flag 4 is set, the header must validate against 4, and otherwise against 0.
                // A failed check rejects the message with false.
                if (!header.validateHeader(header.hasFlag(4)
                        ? 4 : 0)) {
                    return false;
                }

                int type  = header.getType();

                switch(type) {

                    // Deserializes the params struct from the payload and passes its request to
                    // the implementation; the break then leads to return true.
                    case ISSUE_KEEP_ALIVE_HANDLE_ORDINAL: {

                        KeepAliveHandleFactoryIssueKeepAliveHandleParams data =
                                KeepAliveHandleFactoryIssueKeepAliveHandleParams.deserialize(
                                        messageWithHeader.getPayload());

                        this.getImpl().issueKeepAliveHandle(data.request);
                        break;
                    }

                    // Interface control message.
                    case 0xFFFFFFFE: {
                        // The helper's result is returned directly instead of falling through to
                        // return true.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                KeepAliveHandleFactory_Internal.a, messageWithHeader);
                    }
                    // Any unknown message type is rejected with false.
                    default:
                        return false;

                }

                return true;

            } catch (DeserializationException e) {
                // A DeserializationException is printed to standard error, and the message is
                // rejected with false instead of the exception propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();

                // Here the expected flags are 5 or 1, chosen by whether flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4)
                        ? 5 : 1)) {
                    return false;
                }

                int type  = header.getType();

                switch(type) {

                    // Interface control message expecting a response.
                    case 0xFFFFFFFF:
                        // The helper receives the stub's core, the manager a and the receiver
                        // given for the response.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), KeepAliveHandleFactory_Internal.a,
                                messageWithHeader, receiver);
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
     * Wire form of the issueKeepAliveHandle arguments: an 8-byte header followed by one 8-byte
     * slot at offset 8 for the request, 16 bytes in all.
     */
    public static final class KeepAliveHandleFactoryIssueKeepAliveHandleParams extends Struct {

        public static final DataHeader[] d = {
                new DataHeader(16, 0)
        };

        public static final DataHeader e = d[0];

        public InterfaceRequest<KeepAliveHandle> request;

        public KeepAliveHandleFactoryIssueKeepAliveHandleParams(int version) {
            super(16, version);
        }

        public KeepAliveHandleFactoryIssueKeepAliveHandleParams() {
            this(0);
        }

        public static KeepAliveHandleFactoryIssueKeepAliveHandleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is lowered in the finally block, so a failed read still leaves it
            // balanced.
            decoder0.increaseStackDepth();
            try {
                KeepAliveHandleFactoryIssueKeepAliveHandleParams result =
                        new KeepAliveHandleFactoryIssueKeepAliveHandleParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                // The request is read as not nullable, and encode writes it with the same flag
                // false.
                result.request = decoder0.readInterfaceRequest(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point used by Stub.accept: it wraps the message in a new Decoder and decodes the
         * struct from it.
         */
        public static KeepAliveHandleFactoryIssueKeepAliveHandleParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // Writes header e and then the request at offset 8, the layout decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);


            encoder0.encode(request, 8, false);
        }
    }

}
