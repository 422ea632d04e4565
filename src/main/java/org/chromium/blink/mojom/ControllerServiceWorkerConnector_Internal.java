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

/**
 * Holds the manager, the Proxy, the Stub and the parameter struct for updateController.
 */
class ControllerServiceWorkerConnector_Internal {
    /**
     * Proxy.updateController and the matching case in Stub.Y1 both use this ordinal, so change
     * them together.
     */
    private static final int UPDATE_CONTROLLER_ORDINAL = 0;

    public static final Interface.Manager<ControllerServiceWorkerConnector, ControllerServiceWorkerConnector.Proxy>
            MANAGER = new Interface.Manager<ControllerServiceWorkerConnector, ControllerServiceWorkerConnector.Proxy>() {
                @Override
                public String j() {
                    // The interface name this manager reports from j().
                    return "blink.mojom.ControllerServiceWorkerConnector";
                }

                @Override
                public int k() {
                    return 0;
                }

                @Override
                public Proxy g(Core core,
                        MessageReceiverWithResponder responder) {
                    return new Proxy(core, responder);
                }

                @Override
                public Stub h(Core core,
                        ControllerServiceWorkerConnector impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ControllerServiceWorkerConnector[] f(int size) {
                    return new ControllerServiceWorkerConnector[size];
                }
            };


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
            ControllerServiceWorkerConnectorUpdateControllerParams _message =
                    new ControllerServiceWorkerConnectorUpdateControllerParams();
            _message.worker = controllerServiceWorker;
            // Sent through Y1 with no responder, so no reply is expected or read.
            co().B().Y1(
                    _message.d(co().Fo(),
                            new MessageHeader(UPDATE_CONTROLLER_ORDINAL)));
        }

    }


    public static final class Stub
            extends
                Interface.Stub<ControllerServiceWorkerConnector> {
        public Stub(Core core, ControllerServiceWorkerConnector impl) {
            super(core, impl);
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(
                        header.f(4) ? 4 : 0)) {
                    return false;
                }
                // Only -2 and UPDATE_CONTROLLER_ORDINAL are handled; any other value returns
                // false.
                switch(header.e()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.b(ControllerServiceWorkerConnector_Internal.MANAGER, messageWithHeader);

                    case UPDATE_CONTROLLER_ORDINAL: {
                        ControllerServiceWorkerConnectorUpdateControllerParams data =
                                ControllerServiceWorkerConnectorUpdateControllerParams.decode(messageWithHeader.e());
                        // data.worker is passed through as decoded, without a null check here.
                        c().updateController(data.worker);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed and turned into false, so it never reaches the
                // caller as an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Ec(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(
                        header.f(4) ? 5 : 1)) {
                    return false;
                }
                // Interface control message expecting a response.
                if (header.e() == -1) {

                    return InterfaceControlMessagesHelper.a(Fo(), ControllerServiceWorkerConnector_Internal.MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    @SuppressWarnings("unused")
    public static final class ControllerServiceWorkerConnectorUpdateControllerParams
            extends
                Struct {

        /**
         * The size is the only position used, 8, plus 8: 8 + 8 = 16.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Holds one entry, version 0.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];
        public ControllerServiceWorker worker;

        public ControllerServiceWorkerConnectorUpdateControllerParams() {
            this(0);
        }

        public ControllerServiceWorkerConnectorUpdateControllerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static ControllerServiceWorkerConnectorUpdateControllerParams decode(Decoder decoder) {
            // A null decoder gives null instead of throwing.
            if (decoder == null) {
                return null;
            }
            // c() is paired with a() in the finally block, so a() runs even when decoding throws.
            decoder.c();
            try {
                DataHeader mainDataHeader = decoder.d(VERSION_ARRAY);
                ControllerServiceWorkerConnectorUpdateControllerParams result =
                        new ControllerServiceWorkerConnectorUpdateControllerParams(mainDataHeader.b);
                {

                    result.worker = decoder.F(8, true, ControllerServiceWorker.MANAGER);
                }
                return result;
            } finally {
                decoder.a();
            }
        }

        public static ControllerServiceWorkerConnectorUpdateControllerParams decode(Message message) {
            return decode(new Decoder(message));
        }


        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
            // Position 8 here must match the one read in decode.
            encoder1.p(worker, 8, true, ControllerServiceWorker.MANAGER);
        }
    }

}
