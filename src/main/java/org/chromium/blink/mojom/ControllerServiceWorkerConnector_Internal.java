/*
 * Turns updateController calls into pipe messages and back again. Proxy wraps the worker in a
 * params struct, serializes it under UPDATE_CONTROLLER_ORDINAL and sends it with no responder.
 * Stub.accept checks the header, decodes the struct from the payload and calls the implementation.
 * MANAGER ties together the interface name, version 0, Proxy and Stub for the bindings. Among
 * messages that expect a reply, only the type -1 control message is handled.
 */
package org.chromium.blink.mojom;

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

class ControllerServiceWorkerConnector_Internal {
    /**
     * Proxy.updateController and the matching case in Stub.accept both use this ordinal, so change
     * them together.
     */
    private static final int UPDATE_CONTROLLER_ORDINAL = 0;

    /**
     * Factory the bindings use to build a Proxy on the sending end, or a Stub around an
     * implementation on the receiving end.
     */
    public static final Interface.Manager<ControllerServiceWorkerConnector, ControllerServiceWorkerConnector.Proxy>
            MANAGER = new Interface.Manager<ControllerServiceWorkerConnector, ControllerServiceWorkerConnector.Proxy>() {
                @Override
                public String getName() {
                    // The interface name this manager reports from getName().
                    return "blink.mojom.ControllerServiceWorkerConnector";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core,
                        MessageReceiverWithResponder responder) {
                    return new Proxy(core, responder);
                }

                @Override
                public Stub buildStub(Core core,
                        ControllerServiceWorkerConnector impl) {
                    return new Stub(core, impl);
                }

                // Returns an array of nulls with the given length; a negative size throws
                // NegativeArraySizeException.
                @Override
                public ControllerServiceWorkerConnector[] buildArray(int size) {
                    return new ControllerServiceWorkerConnector[size];
                }
            };


    /**
     * Sending end of the pipe. Each interface call becomes a serialized message passed to the
     * message receiver held by the proxy handler.
     */
    public static final class Proxy
            extends
                Interface.AbstractProxy
            implements
                ControllerServiceWorkerConnector.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void updateController(ControllerServiceWorker controllerServiceWorker) {
            // A new params struct is built for each call, so calls share no state.
            ControllerServiceWorkerConnectorUpdateControllerParams _message =
                    new ControllerServiceWorkerConnectorUpdateControllerParams();
            _message.worker = controllerServiceWorker;
            // Sent through accept with no responder, so no reply is expected or read.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(UPDATE_CONTROLLER_ORDINAL)));
        }

    }


    public static final class Stub
            extends
                Interface.Stub<ControllerServiceWorkerConnector> {
        public Stub(Core core, ControllerServiceWorkerConnector impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns false when the header fails
         * validation, the type is unknown or the payload fails to decode, and true only after the
         * implementation has been called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags follow the header itself: 4 when the header carries flag 4, 0
                // otherwise. The message is rejected unless validateHeader accepts that value.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Dispatch on message type: -2 goes to the shared control-message helper,
                // UPDATE_CONTROLLER_ORDINAL goes to the implementation, and any other type is
                // refused.
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ControllerServiceWorkerConnector_Internal.MANAGER, messageWithHeader);

                    case UPDATE_CONTROLLER_ORDINAL: {
                        // decode throws DeserializationException on a malformed payload. The catch
                        // below turns that into false, and the implementation is not called.
                        ControllerServiceWorkerConnectorUpdateControllerParams data =
                                ControllerServiceWorkerConnectorUpdateControllerParams.decode(messageWithHeader.getPayload());
                        // The worker is read as nullable, so the implementation can receive null
                        // here.
                        getImpl().updateController(data.worker);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * updateController never expects a reply, so this path handles only the type -1 control
         * message and returns false for every other type.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 when flag 4 is set and 1 otherwise, which is one more than
                // the values accept uses.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Interface control message expecting a response.
                if (header.getType() == -1) {

                    return InterfaceControlMessagesHelper.handleRun(getCore(), ControllerServiceWorkerConnector_Internal.MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the updateController arguments: a 16-byte version-0 struct holding one
     * interface field at offset 8.
     */
    @SuppressWarnings("unused")
    public static final class ControllerServiceWorkerConnectorUpdateControllerParams
            extends
                Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only one version is listed, so readAndValidateDataHeader checks incoming headers against
         * this single size and version.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];
        public ControllerServiceWorker worker;

        public ControllerServiceWorkerConnectorUpdateControllerParams() {
            // The no-argument constructor builds version 0.
            this(0);
        }

        public ControllerServiceWorkerConnectorUpdateControllerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and validates the data header,
         * builds a struct with the decoded version, and then reads the worker at offset 8.
         */
        public static ControllerServiceWorkerConnectorUpdateControllerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() runs even when decoding throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                ControllerServiceWorkerConnectorUpdateControllerParams result =
                        new ControllerServiceWorkerConnectorUpdateControllerParams(mainDataHeader.elementsOrVersion);
                {

                    // true marks the field as nullable, so an absent worker decodes to null
                    // instead of failing.
                    result.worker = decoder.readServiceInterface(8, true, ControllerServiceWorker.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ControllerServiceWorkerConnectorUpdateControllerParams decode(Message message) {
            // Wraps the message in a new Decoder and delegates to the decoder overload.
            return decode(new Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Writes the struct header and gets an encoder positioned at the struct's data. Offset
            // 8, the nullability and the manager must match the read in decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(worker, 8, true, ControllerServiceWorker.MANAGER);
        }
    }

}
