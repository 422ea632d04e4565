/*
 * Routes MediaService calls over a message pipe. The manager a names the interface and builds
 * either a Proxy for the calling side or a Stub around an implementation.
 * Proxy.bindInterfaceFactory packs its two arguments into MediaServiceCreateInterfaceFactoryParams
 * and sends them as message type 0 with no reply. Stub.accept decodes the same struct and calls
 * bindInterfaceFactory on the implementation. Control messages of types -2 and -1 go to
 * InterfaceControlMessagesHelper, and both sides agree only while encode and decode use the same
 * offsets.
 */
package org.chromium.media.mojom;

class MediaService_Internal {
    // Builds MediaService proxies and stubs.
    public static final org.chromium.mojo.bindings.Interface.Manager<MediaService, MediaService.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<MediaService, MediaService.Proxy>() {
        @Override
        public String getName() {
            // Name reported by the manager; the Stub passes this same manager a to
            // InterfaceControlMessagesHelper.
            return "media.mojom.MediaService";
        }

        @Override
        public int getVersion() {
            // Version 0 is the only value this manager reports.
            return 0;
        }

        @Override
        public MediaService[] buildArray(int i) {
            // Creates an array of length i whose slots all start as null.
            return new MediaService[i];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            // The Proxy later reads core and this receiver back through getProxyHandler() each
            // time it sends.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, MediaService mediaService) {
            return new Stub(core, mediaService);
        }
    };
    /**
     * Request for message type 0: the InterfaceFactory request at offset 8 and the
     * FrameInterfaceFactory at offset 12.
     */
    public static final class MediaServiceCreateInterfaceFactoryParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; the second field is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f = e[0];
        /**
         * The false argument in decode and encode marks this field as non-nullable.
         */
        public org.chromium.mojo.bindings.InterfaceRequest<InterfaceFactory> c;
        /**
         * Encoded and decoded with FrameInterfaceFactory.MANAGER, which turns the received handle
         * back into a FrameInterfaceFactory object.
         */
        public FrameInterfaceFactory d;

        public static MediaServiceCreateInterfaceFactoryParams deserialize(org.chromium.mojo.bindings.Message message) {
            // Always wraps the message in a new Decoder, so decode() never takes its null branch
            // on this path.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaServiceCreateInterfaceFactoryParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header is checked against e before any field is read, and the version it
                // reports becomes this struct's version.
                MediaServiceCreateInterfaceFactoryParams mediaServiceCreateInterfaceFactoryParams = new MediaServiceCreateInterfaceFactoryParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                // c is read from offset 8 and d from offset 12; these offsets must stay in step
                // with encode() below.
                mediaServiceCreateInterfaceFactoryParams.c = decoder.readInterfaceRequest(8, false);
                mediaServiceCreateInterfaceFactoryParams.d = decoder.readServiceInterface(12, false, FrameInterfaceFactory.MANAGER);
                return mediaServiceCreateInterfaceFactoryParams;
            } finally {
                // Paired with decoder.increaseStackDepth() above and runs even when a read throws.
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes at the same offsets decode() reads: 8 for c, 12 for d.
            org.chromium.mojo.bindings.Encoder structEncoder = encoder.getEncoderAtDataOffset(f);
            structEncoder.encode(this.c, 8, false);
            structEncoder.encode(this.d, 12, false, FrameInterfaceFactory.MANAGER);
        }

        /**
         * Version 0 is the only version listed in e.
         */
        public MediaServiceCreateInterfaceFactoryParams() {
            this(0);
        }

        /**
         * 24 must stay equal to the size in DataHeader(24, 0), the header decode() checks against.
         */
        public MediaServiceCreateInterfaceFactoryParams(int i) {
            super(24, i);
        }
    }

    /**
     * Caller side; the call is one-way, so nothing in this class waits for or decodes a reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements MediaService.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.media.mojom.MediaService
        public void bindInterfaceFactory(org.chromium.mojo.bindings.InterfaceRequest<InterfaceFactory> interfaceRequest, FrameInterfaceFactory frameInterfaceFactory) {
            // Both fields are set before serializing, since encode() writes them as non-nullable.
            MediaServiceCreateInterfaceFactoryParams mediaServiceCreateInterfaceFactoryParams = new MediaServiceCreateInterfaceFactoryParams();
            mediaServiceCreateInterfaceFactoryParams.c = interfaceRequest;
            mediaServiceCreateInterfaceFactoryParams.d = frameInterfaceFactory;
            // Type 0 header, which the stub routes to bindInterfaceFactory; sent through accept with no responder, so
            // nothing comes back.
            getProxyHandler().getMessageReceiver().accept(mediaServiceCreateInterfaceFactoryParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    /**
     * Receiving side around an implementation: one-way calls arrive in accept, and calls sent with
     * a responder arrive in acceptWithResponder.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaService> {
        public Stub(org.chromium.mojo.system.Core core, MediaService mediaService) {
            super(core, mediaService);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.getHeader();
                // Passes 4 when hasFlag(4) holds, otherwise 0; acceptWithResponder passes 5 or 1 instead.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The type picks the handler: 0 for bindInterfaceFactory, -2 for the control
                // helper, anything else is refused.
                int type = header.getType();
                if (type != -2) {
                    // Message type 0 carries the create-interface-factory parameters.
                    if (type == 0) {
                        // If decoding throws DeserializationException, bindInterfaceFactory is not
                        // called and false is returned.
                        MediaServiceCreateInterfaceFactoryParams params = MediaServiceCreateInterfaceFactoryParams.deserialize(serviceMessage.getPayload());
                        ((MediaService) getImpl()).bindInterfaceFactory(params.c, params.d);
                        return true;
                    }
                    // Any type other than 0 and -2 is refused here.
                    return false;
                }
                // Type -2 goes to the control helper together with manager a.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaService_Internal.a, serviceMessage);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are printed to stderr and reported as false rather than
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.getHeader();
                // Uses 5 or 1 where accept uses 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only type -1 is handled here; a type 0 message sent with a responder is refused,
                // because bindInterfaceFactory is handled only in accept.
                if (header.getType() == -1) {
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MediaService_Internal.a, serviceMessage, messageReceiver);
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public MediaService_Internal() {
    }
}
