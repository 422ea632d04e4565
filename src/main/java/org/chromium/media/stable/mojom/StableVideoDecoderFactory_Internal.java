/*
 * Binding support for StableVideoDecoderFactory. The Proxy puts the decoder request into a params
 * struct and sends it as a one-way message of type 0. The Stub checks the header, decodes the same
 * struct from the payload and calls the implementation's createStableVideoDecoder. Control
 * messages go to InterfaceControlMessagesHelper using the shared manager. The type number and the
 * struct layout are the contract between the Proxy and the Stub, so a change to one needs the same
 * change to the other.
 */
package org.chromium.media.stable.mojom;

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

class StableVideoDecoderFactory_Internal {

    /**
     * Names the interface, reports version 0, and builds the Proxy and Stub below; the Stub also
     * passes it to the control-message helpers.
     */
    public static final Interface.Manager<StableVideoDecoderFactory, StableVideoDecoderFactory.Proxy>
            stableVideoDecoderFactoryManager =
                    new Interface.Manager<StableVideoDecoderFactory, StableVideoDecoderFactory.Proxy>() {

                        @Override
                        public String getName() {
                            return "media.stable.mojom.StableVideoDecoderFactory";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public StableVideoDecoderFactory[] buildArray(int size) {
                            return new StableVideoDecoderFactory[size];
                        }

                        @Override
                        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(
                                Core core,
                                StableVideoDecoderFactory impl) {
                            return new Stub(core, impl);
                        }
                    };

    /**
     * Wire form of the arguments to createStableVideoDecoder, used by both the Proxy and the Stub.
     */
    public static final class StableVideoDecoderFactoryCreateStableVideoDecoderParams extends Struct {

        /**
         * An 8-byte header plus the 4-byte interface request handle, padded to 8 bytes, gives 16.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<StableVideoDecoder> decoderRequest;

        public StableVideoDecoderFactoryCreateStableVideoDecoderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StableVideoDecoderFactoryCreateStableVideoDecoderParams() {
            this(0);
        }

        public static StableVideoDecoderFactoryCreateStableVideoDecoderParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth counter is raised for this struct and lowered in finally, even when the
            // read throws.
            decoder0.increaseStackDepth();
            try {
                StableVideoDecoderFactoryCreateStableVideoDecoderParams result =
                        new StableVideoDecoderFactoryCreateStableVideoDecoderParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Read as non-nullable from offset 8, the same slot that encode writes.
                result.decoderRequest = decoder0.readInterfaceRequest(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload in a new Decoder so the header and fields are read from the start of
         * the payload.
         */
        public static StableVideoDecoderFactoryCreateStableVideoDecoderParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(decoderRequest, 8, false);
        }
    }

    public StableVideoDecoderFactory_Internal() {}

    public static final class Stub extends Interface.Stub<StableVideoDecoderFactory> {

        public Stub(Core core, StableVideoDecoderFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Whether bit 4 is set decides which flags the header check expects; a mismatch
                // rejects the message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), stableVideoDecoderFactoryManager, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                // Dispatches on the message type: -2 is a control message, 0 is
                // createStableVideoDecoder, and anything else returns false.
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                stableVideoDecoderFactoryManager, messageWithHeader);
                    // Decodes the params from the payload, hands the request to the implementation
                    // and reports the message as handled; a decoding failure reaches the catch
                    // below.
                    case 0:

                        StableVideoDecoderFactoryCreateStableVideoDecoderParams data =
                                StableVideoDecoderFactoryCreateStableVideoDecoderParams
                                        .fromMessage(messageWithHeader.getPayload());
                        getImpl()
                                .createStableVideoDecoder(data.decoderRequest);
                        return true;
                    // Unknown message types are refused, not ignored.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and the message is rejected.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy
            implements StableVideoDecoderFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createStableVideoDecoder(InterfaceRequest<StableVideoDecoder> decoderRequest) {

            StableVideoDecoderFactoryCreateStableVideoDecoderParams
                    _message =
                            new StableVideoDecoderFactoryCreateStableVideoDecoderParams();

            _message.decoderRequest = decoderRequest;
            // Header type 0 must match the case 0 branch of the Stub's accept, or the call is
            // rejected at the receiving side.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }
}
