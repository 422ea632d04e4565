/*
 * Connects the WebTransportConnector interface to Mojo messages. Proxy packs connect's three
 * arguments into WebTransportConnectorConnectParams, serializes it with a type-0 header and sends
 * it one way. Stub checks the header, decodes the struct from the payload and calls connect on the
 * implementation. MANAGER supplies the interface name and version 0, builds proxies and stubs, and
 * is handed to the control-message helpers. The struct's encode and decode have to agree on
 * offsets 8, 16 and 24, because that layout is what both ends read.
 */
package org.chromium.blink.mojom;

class WebTransportConnector_Internal {


    /**
     * Created once when the class loads; every proxy and stub built here shares it, and Stub
     * passes it to the control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<WebTransportConnector, WebTransportConnector.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<WebTransportConnector, WebTransportConnector.Proxy>() {
    

                @Override
                public String getName() {
                    return "blink.mojom.WebTransportConnector";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public WebTransportConnector[] buildArray(int size) {
                    return new WebTransportConnector[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core,
                                               org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core,
                                    WebTransportConnector impl) {
                    return new Stub(core, impl);
                }
            };


    /**
     * Wire form of one connect call: 32 bytes, made of an 8-byte header followed by three 8-byte
     * slots at offsets 8, 16 and 24.
     */
    public static final class WebTransportConnectorConnectParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebTransportConnectorConnectParams() {
            this(0);
        }

        public WebTransportConnectorConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WebTransportConnectorConnectParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in finally, including when a field fails to decode.
            decoder0.increaseStackDepth();
            try {
                // Throws unless the header is in VERSION_ARRAY, whose only entry is size 32,
                // version 0; the result keeps the version that was read.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WebTransportConnectorConnectParams result = new WebTransportConnectorConnectParams(mainDataHeader.elementsOrVersion);
                
                result.url = org.chromium.url.mojom.Url.decode(decoder0.readPointer(8, false));
                
                // fingerprints is a non-nullable pointer to an array of struct pointers, and every
                // element must be non-null as well.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);

                org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.fingerprints = new org.chromium.network.mojom.WebTransportCertificateFingerprint[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    

                    // Element i is at 8*i+8 past the array header, so with three fingerprints the
                    // last one (i = 2) is read from offset 24.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.fingerprints[i1] = org.chromium.network.mojom.WebTransportCertificateFingerprint.e(decoder2);
                }
                

                // handshakeClient is a non-nullable handle slot at offset 24, read with
                // readServiceInterface instead of readPointer; encode writes it with the same
                // arguments.
                result.handshakeClient = decoder0.readServiceInterface(24, false, org.chromium.network.mojom.WebTransportHandshakeClient.z3);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WebTransportConnectorConnectParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            // Stub.accept calls this on the message payload, with a Decoder built over that whole
            // message.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(url, 8, false);
            
            // A null fingerprints array turns into a non-nullable null pointer at offset 16;
            // otherwise each element is written at 8*i+8, the same offsets decode reads.
            if (fingerprints != null) {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(fingerprints.length, 16, -1);
                for (int i0 = 0; i0 < fingerprints.length; ++i0) {
                    
                    encoder1.encode(fingerprints[i0], 8 * i0 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
            
            // All three slots are non-nullable on both sides, so decode and encode agree that no
            // field may be null.
            encoder0.encode(handshakeClient, 24, false, org.chromium.network.mojom.WebTransportHandshakeClient.z3);
        }


        public org.chromium.url.mojom.Url url;

        public org.chromium.network.mojom.WebTransportCertificateFingerprint[] fingerprints;

        public org.chromium.network.mojom.WebTransportHandshakeClient handshakeClient;

    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<WebTransportConnector> {

        public Stub(org.chromium.mojo.system.Core core, WebTransportConnector impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4)
                        ? 5
                        : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Only interface control messages expect a response here.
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

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4)
                            ? 4
                            : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case 0:
                        {
                            // If deserialize throws, connect is skipped and the catch below
                            // returns false.
                            WebTransportConnectorConnectParams data =
                                    WebTransportConnectorConnectParams.deserialize(
                                            messageWithHeader.getPayload());

                            getImpl().connect(data.url, data.fingerprints, data.handshakeClient);
                        return true;
                    }

                    // Interface control message.
                    case -2: {
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    }

                    default: {
                        return false;
                    }
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Sending side; connect has no callback, so no response is expected or read.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements WebTransportConnector.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(org.chromium.url.mojom.Url url, org.chromium.network.mojom.WebTransportCertificateFingerprint[] expectedFingerprints, org.chromium.network.mojom.WebTransportHandshakeClient handshakeClient) {
            

            // A new version-0 struct is made for each call; expectedFingerprints is stored in the
            // struct field named fingerprints.
            WebTransportConnectorConnectParams _message = new WebTransportConnectorConnectParams();
            
            _message.url = url;
            _message.fingerprints = expectedFingerprints;
            _message.handshakeClient = handshakeClient;
            // Header ordinal 0 matches case 0 in Stub.accept. No responder is attached, so nothing
            // comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }

    }

    public WebTransportConnector_Internal() {}
}
