/*
 * Connects the WebSocketConnector interface to Mojo messages. On the sending side, Proxy copies
 * connect's arguments into WebSocketConnectorConnectParams, serializes it with a type-0 header and
 * sends it without waiting for a reply. On the receiving side, Stub validates the header, decodes
 * the same struct from the payload and calls connect on the implementation. MANAGER names the
 * interface, reports version 0 and builds both proxies and stubs, and it is also passed to the
 * control-message helpers. The offsets written by the struct's encode must match the ones its
 * decode reads, because both ends depend on that layout.
 */
package org.chromium.blink.mojom;

class WebSocketConnector_Internal {


    /**
     * Created once when the class loads and shared by every proxy and stub; Stub passes it to both
     * control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<WebSocketConnector, WebSocketConnector.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<WebSocketConnector, WebSocketConnector.Proxy>() {
    

                @Override
                public String getName() {
                    return "blink.mojom.WebSocketConnector";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public WebSocketConnector[] buildArray(int size) {
                    return new WebSocketConnector[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core,
                                               org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core,
                                    WebSocketConnector impl) {
                    return new Stub(core, impl);
                }
            };


    /**
     * Wire form of one connect call: 56 bytes, made of an 8-byte header followed by six 8-byte
     * slots at offsets 8, 16, 24, 32, 40 and 48, one per field.
     */
    public static final class WebSocketConnectorConnectParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 56;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebSocketConnectorConnectParams() {
            this(0);
        }

        public WebSocketConnectorConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WebSocketConnectorConnectParams decode(
                org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in finally, including when a field fails to decode.
            decoder0.increaseStackDepth();
            try {
                // Throws unless the header is in VERSION_ARRAY, whose only entry is size 56,
                // version 0; the version that was read is kept on the result.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WebSocketConnectorConnectParams result = new WebSocketConnectorConnectParams(mainDataHeader.elementsOrVersion);
                
                result.url = org.chromium.url.mojom.Url.decode(decoder0.readPointer(8, false));
                
                // protocols is a non-nullable pointer to an array of string pointers. Each string
                // is read at 8*i+8 inside that array, so protocols[1] comes from offset 16.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);

                org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.protocols = new String[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    
                    // Every string in the list is read as non-nullable, so a null entry is not
                    // accepted.
                    result.protocols[i1] = decoder1.readString(8 * i1 + 8, false);
                }
                

                result.siteForCookies = org.chromium.network.mojom.SiteForCookies.e(decoder0.readPointer(24, false));
                
                // origin and throttlingProfileId are the only fields read as nullable; every other
                // slot is marked non-nullable.
                result.origin = decoder0.readString(32, true);

                // handshakeClient is read with readServiceInterface at offset 40 instead of with
                // readPointer, and encode writes it back with the same arguments.
                result.handshakeClient = decoder0.readServiceInterface(40, false, org.chromium.network.mojom.WebSocketHandshakeClient.x3);
                

                result.throttlingProfileId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(48, true));
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WebSocketConnectorConnectParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            // Stub.accept calls this on the message payload; the Decoder starts from the beginning
            // of that message.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(url, 8, false);
            
            // A null protocols array becomes a non-nullable null pointer at offset 16; otherwise
            // one string slot is written for each entry, at the same 8*i+8 offsets that decode
            // reads.
            if (protocols != null) {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(protocols.length, 16, -1);
                for (int i0 = 0; i0 < protocols.length; ++i0) {
                    
                    encoder1.encode(protocols[i0], 8 * i0 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
            
            encoder0.encode(siteForCookies, 24, false);
            
            // Nullability here mirrors decode: only origin at 32 and throttlingProfileId at 48 may
            // be null.
            encoder0.encode(this.origin, 32, true);
            
            encoder0.encode(handshakeClient, 40, false, org.chromium.network.mojom.WebSocketHandshakeClient.x3);
            
            encoder0.encode(throttlingProfileId, 48, true);
        }


        public org.chromium.url.mojom.Url url;

        public String[] protocols;

        public org.chromium.network.mojom.SiteForCookies siteForCookies;

        public String origin;

        public org.chromium.network.mojom.WebSocketHandshakeClient handshakeClient;

        public org.chromium.mojo_base.mojom.UnguessableToken throttlingProfileId;

    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<WebSocketConnector> {

        public Stub(org.chromium.mojo.system.Core core, WebSocketConnector impl) {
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
                            // If deserialize throws, connect is never called and the catch below
                            // returns false.
                            WebSocketConnectorConnectParams data =
                                    WebSocketConnectorConnectParams.deserialize(
                                            messageWithHeader.getPayload());

                            getImpl().connect(data.url, data.protocols, data.siteForCookies, data.origin, data.handshakeClient, data.throttlingProfileId);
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
     * Sending side; it never waits for a reply, because connect declares no callback.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements WebSocketConnector.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(org.chromium.url.mojom.Url url, String[] protocols, org.chromium.network.mojom.SiteForCookies siteForCookies, String userAgent, org.chromium.network.mojom.WebSocketHandshakeClient handshakeClient, org.chromium.mojo_base.mojom.UnguessableToken throttlingProfileId) {
            

            // A new struct at version 0 is built for each call, and its fields hold the caller's
            // references directly.
            WebSocketConnectorConnectParams _message = new WebSocketConnectorConnectParams();
            
            _message.url = url;
            _message.protocols = protocols;
            _message.siteForCookies = siteForCookies;
            _message.origin = userAgent;
            _message.handshakeClient = handshakeClient;
            _message.throttlingProfileId = throttlingProfileId;
            // Header ordinal 0 matches case 0 in Stub.accept. No responder is attached, so nothing
            // comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }

    }

    public WebSocketConnector_Internal() {}
}
