/*
 * Carries the shape detection service's three bind calls over message pipes. Proxy puts each
 * interface request into its own params struct and sends it with accept, so none expects a reply.
 * Stub's accept decodes the struct for the header's ordinal and calls the matching bind method on
 * the implementation, while its acceptWithResponder handles only the control message. MANAGER
 * builds the Proxy and Stub, and both sides rely on the same ordinal constants.
 */
package org.chromium.shape_detection.mojom;

class ShapeDetectionService_Internal {



    /**
     * Builds the Proxy and Stub defined below; the Stubs pass it, with its name and version 0, to
     * the control message helper.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<ShapeDetectionService, ShapeDetectionService.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<ShapeDetectionService, ShapeDetectionService.Proxy>() {
                @Override
                public String getName() {
                    return "shape_detection.mojom.ShapeDetectionService";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public ShapeDetectionService[] buildArray(int size) {
                    return new ShapeDetectionService[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core,
                                           org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        org.chromium.mojo.system.Core core, ShapeDetectionService impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals are 0 barcode, 1 face, 2 text, unlike the declaration order of the interface
     * methods; dispatch uses only these numbers, so reordering the methods changes nothing, but
     * renumbering does.
     */
    private static final int ORDINAL_BIND_BARCODE_DETECTION_PROVIDER = 0;


    private static final int ORDINAL_BIND_FACE_DETECTION_PROVIDER = 1;


    private static final int ORDINAL_BIND_TEXT_DETECTION = 2;


    public ShapeDetectionService_Internal() {}


    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements ShapeDetectionService.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
              org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void bindBarcodeDetectionProvider(
                org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetectionProvider> provider) {
            // The request object goes into the struct as is, and the header holds only
            // ORDINAL_BIND_BARCODE_DETECTION_PROVIDER, so no reply is awaited.
            ShapeDetectionServiceBindBarcodeDetectionProviderParams _message = new ShapeDetectionServiceBindBarcodeDetectionProviderParams();

            _message.request = provider;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ORDINAL_BIND_BARCODE_DETECTION_PROVIDER)));
        }


        @Override
        public void bindTextDetection(
                org.chromium.mojo.bindings.InterfaceRequest<TextDetection> request) {
            // Sent under ORDINAL_BIND_TEXT_DETECTION, which is 2 although bindTextDetection is the
            // second method declared.
            ShapeDetectionServiceBindTextDetectionParams _message = new ShapeDetectionServiceBindTextDetectionParams();

            _message.request = request;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ORDINAL_BIND_TEXT_DETECTION)));
        }


        @Override
        public void bindFaceDetectionProvider(
                org.chromium.mojo.bindings.InterfaceRequest<FaceDetectionProvider> provider) {
            // Same pattern with ORDINAL_BIND_FACE_DETECTION_PROVIDER, value 1.
            ShapeDetectionServiceBindFaceDetectionProviderParams _message = new ShapeDetectionServiceBindFaceDetectionProviderParams();

            _message.request = provider;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ORDINAL_BIND_FACE_DETECTION_PROVIDER)));
        }

    }

    /**
     * Service side: acceptWithResponder accepts only the control message, because no method here expects a reply;
     * accept dispatches the three bind calls.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<ShapeDetectionService> {

        public Stub(org.chromium.mojo.system.Core core,
             ShapeDetectionService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                                          org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // 1 and 5 both keep bit 1 (expects a response) set; 4 is added only when
                // header.hasFlag(4) is true.
                int flags = header.hasFlag(4) ? 5 : 1;
                // A header rejected here returns false at once, before the ordinal is looked at.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only -1 is handled: a bind ordinal arriving on this reply-expecting path, such
                // as 0, falls to default and returns false.
                switch (header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                // Decode failures are printed to standard error and reported as false, like an
                // unknown ordinal.
                return false;
            }
        }


        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // 0 and 4 both leave bit 1 clear, unlike the 1 or 5 used in acceptWithResponder.
                int flags = header.hasFlag(4) ? 4 : 0;
                // A header failing the check returns false without decoding anything.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // The case, not the payload, picks which params class decodes the message, so each
                // bind ordinal gets its matching request type.
                switch (header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case ORDINAL_BIND_BARCODE_DETECTION_PROVIDER:
        {
            ShapeDetectionServiceBindBarcodeDetectionProviderParams data =
                    ShapeDetectionServiceBindBarcodeDetectionProviderParams.decodeFromMessage(messageWithHeader.getPayload());
            // The case returns true once the implementation method has returned; the decoded
            // struct is not kept.
            getImpl().bindBarcodeDetectionProvider(data.request);
            return true;
        }
                    case ORDINAL_BIND_FACE_DETECTION_PROVIDER:
        {
            ShapeDetectionServiceBindFaceDetectionProviderParams data =
                    ShapeDetectionServiceBindFaceDetectionProviderParams.decodeFromMessage(messageWithHeader.getPayload());
            // The request arrives typed for FaceDetectionProvider, matching the params class
            // chosen by ordinal 1.
            getImpl().bindFaceDetectionProvider(data.request);
            return true;
        }
                    case ORDINAL_BIND_TEXT_DETECTION:
        {
            ShapeDetectionServiceBindTextDetectionParams data =
                    ShapeDetectionServiceBindTextDetectionParams.decodeFromMessage(messageWithHeader.getPayload());
            // Ordinal 2 routes to bindTextDetection.
            getImpl().bindTextDetection(data.request);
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
     * Params for bindBarcodeDetectionProvider: one interface request at offset 8, after the 8-byte
     * data header, within STRUCT_SIZE 16.
     */
    public static final class ShapeDetectionServiceBindBarcodeDetectionProviderParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 at STRUCT_SIZE is listed, and decode checks the incoming header against
         * it.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetectionProvider> request;


        public ShapeDetectionServiceBindBarcodeDetectionProviderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ShapeDetectionServiceBindBarcodeDetectionProviderParams() {
            this(0);
        }

        public static ShapeDetectionServiceBindBarcodeDetectionProviderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ShapeDetectionServiceBindBarcodeDetectionProviderParams result = new ShapeDetectionServiceBindBarcodeDetectionProviderParams(mainDataHeader.elementsOrVersion);


                // false marks the request as non-nullable; the offset matches the one encode
                // writes.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                // Runs in finally, so decreaseStackDepth() pairs with increaseStackDepth() even when decoding throws.
                decoder0.decreaseStackDepth();
            }
        }

        public static ShapeDetectionServiceBindBarcodeDetectionProviderParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the request at offset 8, mirroring decode.
            encoder0.encode(this.request, 8, false);
        }

    }

    /**
     * Same layout as the barcode params, with the request typed for FaceDetectionProvider.
     */
    public static final class ShapeDetectionServiceBindFaceDetectionProviderParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo.bindings.InterfaceRequest<FaceDetectionProvider> request;


        public ShapeDetectionServiceBindFaceDetectionProviderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ShapeDetectionServiceBindFaceDetectionProviderParams() {
            this(0);
        }

        public static ShapeDetectionServiceBindFaceDetectionProviderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ShapeDetectionServiceBindFaceDetectionProviderParams result = new ShapeDetectionServiceBindFaceDetectionProviderParams(mainDataHeader.elementsOrVersion);


                // Reads the FaceDetectionProvider request from offset 8, the only field, as
                // non-nullable.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ShapeDetectionServiceBindFaceDetectionProviderParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.request, 8, false);
        }

    }

    /**
     * Same layout again, with the request typed for TextDetection.
     */
    public static final class ShapeDetectionServiceBindTextDetectionParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo.bindings.InterfaceRequest<TextDetection> request;


        public ShapeDetectionServiceBindTextDetectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ShapeDetectionServiceBindTextDetectionParams() {
            this(0);
        }

        public static ShapeDetectionServiceBindTextDetectionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ShapeDetectionServiceBindTextDetectionParams result = new ShapeDetectionServiceBindTextDetectionParams(mainDataHeader.elementsOrVersion);


                // Reads the TextDetection request from offset 8, the only field, as non-nullable.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ShapeDetectionServiceBindTextDetectionParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the request at offset 8, the same place decode reads it.
            encoder0.encode(this.request, 8, false);
        }

    }

}
