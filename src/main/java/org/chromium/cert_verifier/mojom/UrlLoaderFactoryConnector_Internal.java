/*
 * Mojo bindings for the one-call UrlLoaderFactoryConnector interface. Proxy wraps the given
 * UrlLoaderFactory request in a params struct and sends it under header type 0. Stub checks the
 * header, decodes that struct and calls createUrlLoaderFactory on its implementation. Control
 * messages on either Stub path go to InterfaceControlMessagesHelper along with MANAGER, which also
 * builds the Proxy and the Stub.
 */
package org.chromium.cert_verifier.mojom;

class UrlLoaderFactoryConnector_Internal {


    /**
     * Both Stub paths pass this to the control helper, and buildProxy and buildStub create the two
     * ends of a connection.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy>() {


        @Override
        public String getName() {
            // Kept as a literal: its capitalization differs from the Java type name, so it is not
            // derived from it.
            return "cert_verifier.mojom.URLLoaderFactoryConnector";
        }




        @Override
        public int getVersion() {
            // Version 0 is the only entry in the params struct's VERSION_ARRAY.
            return 0;
        }


        @Override
        public UrlLoaderFactoryConnector[] buildArray(int size) {
            return new UrlLoaderFactoryConnector[size];
        }


        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }


        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, UrlLoaderFactoryConnector impl) {
            return new Stub(core, impl);
        }

    };

    public UrlLoaderFactoryConnector_Internal() {}


    /**
     * Payload of createUrlLoaderFactory: one interface request handle at offset 8.
     */
    public static final class UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams extends org.chromium.mojo.bindings.Struct {

        /**
         * The first field starts at offset 8, and one 8-byte slot for the request gives 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.UrlLoaderFactory> loaderRequest;


        public UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the message. Header or field errors surface as the
         * DeserializationException that Stub catches.
         */
        public static UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raised before reading and lowered in finally, so a throw partway through decoding
            // keeps the depth balanced.
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams result = new UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams(mainDataHeader.elementsOrVersion);
                {

                    // false makes the handle non-nullable, so a message without a request fails to
                    // decode before it reaches the implementation.
                    result.loaderRequest = decoder.readInterfaceRequest(8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and the false flag must match the decoder's readInterfaceRequest(8, false) above.
            encoder1.encode(this.loaderRequest, 8, false);
        }
    }




    /**
     * Receiving end that forwards each valid call to the UrlLoaderFactoryConnector passed at
     * construction.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<UrlLoaderFactoryConnector> {

        public Stub(org.chromium.mojo.system.Core core, UrlLoaderFactoryConnector impl) {
            super(core, impl);
        }

        @Override

        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 from the header is kept and 1 is added, while accept adds nothing, so the
                // two entry points check different flag sets.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control message (type -1) is answered through a responder.
                if (header.getType() != -1) {
                    return false;
                }
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The error is printed and turned into false instead of being thrown to the
                // caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override

        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type 0 must match the header ordinal in Proxy.createUrlLoaderFactory. Type -2 is
                // the control message, and any other type returns false.
                switch(header.getType()) {
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                    {

                        UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams data = UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createUrlLoaderFactory(data.loaderRequest);
                        // No reply is built, because the call returns void and takes no callback.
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
    }

    /**
     * Sending end: it builds the params struct and passes the serialized message on without
     * waiting for a reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements UrlLoaderFactoryConnector.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override

        public void createUrlLoaderFactory(org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.UrlLoaderFactory> loaderRequest) {
            UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams _message = new UrlLoaderFactoryConnectorCreateUrlLoaderFactoryParams();
            _message.loaderRequest = loaderRequest;
            // Stub.accept dispatches header type 0 to createUrlLoaderFactory. The receiver's
            // return value is ignored.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }

    }
}
