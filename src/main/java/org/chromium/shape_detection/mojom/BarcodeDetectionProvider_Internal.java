/*
 * Connects the barcode provider interface to message pipes. On the calling side, Proxy packs each
 * call's arguments into a params struct, serializes it with a header carrying the method ordinal,
 * and hands it to the message receiver. For enumerateSupportedFormats it also registers a
 * ForwardToCallback that decodes the reply and runs the caller's callback. On the serving side,
 * Stub validates each header, decodes the params chosen by ordinal and calls the implementation,
 * giving enumerateSupportedFormats a ProxyToResponder that serializes the answer as a reply. Proxy
 * and Stub use the same ordinal constants, and MANAGER is what builds both.
 */
package org.chromium.shape_detection.mojom;

class BarcodeDetectionProvider_Internal {



    /**
     * Factory exposed through BarcodeDetectionProvider.MANAGER; it builds the Proxy and Stub
     * below, and the Stubs pass it to the control message helper, which can read its name and
     * version.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<BarcodeDetectionProvider, BarcodeDetectionProvider.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<BarcodeDetectionProvider, BarcodeDetectionProvider.Proxy>() {
                @Override
                public String getName() {
                    return "shape_detection.mojom.BarcodeDetectionProvider";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public BarcodeDetectionProvider[] buildArray(int size) {
                    return new BarcodeDetectionProvider[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core,
                                           org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(
                        org.chromium.mojo.system.Core core, BarcodeDetectionProvider impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Proxy headers and Stub switch cases both use these values, so renumbering one changes which
     * method a peer's message reaches.
     */
    private static final int ORDINAL_CREATE_BARCODE_DETECTION = 0;


    private static final int ORDINAL_ENUMERATE_SUPPORTED_FORMATS = 1;


    public BarcodeDetectionProvider_Internal() {}


    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements BarcodeDetectionProvider.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
              org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void createBarcodeDetection(
                org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetection> detection, BarcodeDetectorOptions options) {
            // The struct is sent with accept and a header holding only the ordinal, so no reply is
            // awaited; on the serving side the Stub's accept, not acceptWithResponder, dispatches
            // it.
            BarcodeDetectionProviderCreateBarcodeDetectionParams _message = new BarcodeDetectionProviderCreateBarcodeDetectionParams();

            _message.request = detection;

            _message.options = options;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ORDINAL_CREATE_BARCODE_DETECTION)));
        }


        @Override
        public void enumerateSupportedFormats(
                
EnumerateSupportedFormats_Response callback) {
            // The params struct has no fields, so the payload is just its data header; the
            // ForwardToCallback passed alongside receives the reply later and runs callback.
            BarcodeDetectionProviderEnumerateSupportedFormatsParams _message = new BarcodeDetectionProviderEnumerateSupportedFormatsParams();

            // Flag 1: the request expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ORDINAL_ENUMERATE_SUPPORTED_FORMATS, 1, 0L)),
                    new BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsForwardToCallback(callback));
        }

    }

    /**
     * Service side: acceptWithResponder handles messages that expect a reply, accept those that do not. Each returns
     * false for an unknown ordinal or a payload that fails to decode.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<BarcodeDetectionProvider> {

        public Stub(org.chromium.mojo.system.Core core,
             BarcodeDetectionProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                                          org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // Both candidate values, 1 and 5, keep bit 1 (expects a response) set; 4 is added
                // only when header.hasFlag(4) is true.
                int flags = header.hasFlag(4) ? 5 : 1;
                // A false result ends handling before any decoding or implementation call.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only -1 and ORDINAL_ENUMERATE_SUPPORTED_FORMATS are handled here, so
                // ORDINAL_CREATE_BARCODE_DETECTION arriving on the reply-expecting path falls to
                // default and returns false.
                switch (header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case ORDINAL_ENUMERATE_SUPPORTED_FORMATS:
                        // Decoding the empty struct still checks its data header; a bad header
                        // throws DeserializationException, caught below, so the implementation is
                        // never called.
                        BarcodeDetectionProviderEnumerateSupportedFormatsParams data =
                                BarcodeDetectionProviderEnumerateSupportedFormatsParams.decodeFromMessage(messageWithHeader.getPayload());
                        // The responder keeps the request id from header.getRequestId(), which is copied into
                        // the reply header.
                        getImpl().enumerateSupportedFormats(
                                new BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // True only confirms dispatch; the reply is sent later, whenever the
                        // implementation invokes the responder.
                        return true;
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are printed to standard error and reported as false, the same
                // result as an unknown ordinal.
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

                // 0 and 4 both leave bit 1 clear, unlike the 1 or 5 used in acceptWithResponder.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only -2 and ORDINAL_CREATE_BARCODE_DETECTION are handled; an enumerate request
                // sent without a responder falls to default and returns false.
                switch (header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case ORDINAL_CREATE_BARCODE_DETECTION:
        {
            BarcodeDetectionProviderCreateBarcodeDetectionParams data =
                    BarcodeDetectionProviderCreateBarcodeDetectionParams.decodeFromMessage(messageWithHeader.getPayload());
            // data is not kept after the call, so the implementation alone holds the decoded
            // request and options.
            getImpl().createBarcodeDetection(data.request, data.options);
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
     * Given to acceptWithResponder in Proxy.enumerateSupportedFormats as the receiver of the
     * reply; accept decodes the response params and hands their int array to mCallback.
     */
    public static class BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final BarcodeDetectionProvider.EnumerateSupportedFormats_Response mCallback;
        public BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsForwardToCallback(BarcodeDetectionProvider.EnumerateSupportedFormats_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accepts only type 1, ORDINAL_ENUMERATE_SUPPORTED_FORMATS, with flag 2, exactly
                // the header that ProxyToResponder.call builds.
                if (!header.validateHeader(1, 2)) {
                    return false;
                }

                // If any returned format lies outside BarcodeFormat's range, for example 14,
                // decoding throws, the catch returns false and mCallback is not run for this
                // reply.
                BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams response = BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                mCallback.call(response.supportedFormats);
                return true;

            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback handed to the implementation; calling call() encodes the formats as a
     * reply to the original request.
     */
    public static class BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsProxyToResponder implements BarcodeDetectionProvider.EnumerateSupportedFormats_Response {
        /**
         * Used by call to serialize the reply.
         */
        public final org.chromium.mojo.system.Core mCore;
        /**
         * The receiver Stub.acceptWithResponder was given; replies go back through it.
         */
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header so the reply header carries the same id.
         */
        public final long mRequestId;

        public BarcodeDetectionProviderEnumerateSupportedFormatsResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                int[] supported_formats) {
            BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams _response = new BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams();
            _response.supportedFormats = supported_formats;
            // Flag 2: this message is a response.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(mCore,
                new org.chromium.mojo.bindings.MessageHeader(
                        ORDINAL_ENUMERATE_SUPPORTED_FORMATS,
                        2,
                        mRequestId));
            // call returns nothing, so the implementation is not told whether the receiver took
            // the reply.
            mMessageReceiver.accept(_message);
        }


    }

    /**
     * Params for createBarcodeDetection: the interface request at offset 8 and an 8-byte pointer
     * to BarcodeDetectorOptions at offset 16, after the 8-byte data header, so the struct ends at
     * STRUCT_SIZE 24.
     */
    public static final class BarcodeDetectionProviderCreateBarcodeDetectionParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * One known layout, STRUCT_SIZE bytes at version 0; readAndValidateDataHeader checks
         * incoming headers against this array, and DEFAULT_STRUCT_INFO is the header that encode
         * writes.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo.bindings.InterfaceRequest<BarcodeDetection> request;

        public BarcodeDetectorOptions options;


        public BarcodeDetectionProviderCreateBarcodeDetectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BarcodeDetectionProviderCreateBarcodeDetectionParams() {
            this(0);
        }

        public static BarcodeDetectionProviderCreateBarcodeDetectionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Decoding options below calls BarcodeDetectorOptions.decode, which raises the depth
            // again, so the depth counts structs nested within one decode.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BarcodeDetectionProviderCreateBarcodeDetectionParams result = new BarcodeDetectionProviderCreateBarcodeDetectionParams(mainDataHeader.elementsOrVersion);


                // false marks the request as non-nullable.
                result.request = decoder0.readInterfaceRequest(8, false);


                // readPointer yields a decoder for the options struct at offset 16, also
                // non-nullable; a bad format value inside the options makes this whole decode
                // throw.
                result.options = BarcodeDetectorOptions.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                // Runs in finally, so decreaseStackDepth() always pairs with the increaseStackDepth() above, even when a field fails
                // to decode.
                decoder0.decreaseStackDepth();
            }
        }

        public static BarcodeDetectionProviderCreateBarcodeDetectionParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // encode writes the fields at the same offsets decode reads, 8 and 16; changing one
            // side alone breaks messages between peers.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.request, 8, false);

            encoder0.encode(this.options, 16, false);
        }

    }


    /**
     * Enumerate request params with no fields: STRUCT_SIZE 8 is the data header alone.
     */
    public static final class BarcodeDetectionProviderEnumerateSupportedFormatsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public BarcodeDetectionProviderEnumerateSupportedFormatsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BarcodeDetectionProviderEnumerateSupportedFormatsParams() {
            this(0);
        }

        public static BarcodeDetectionProviderEnumerateSupportedFormatsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BarcodeDetectionProviderEnumerateSupportedFormatsParams result = new BarcodeDetectionProviderEnumerateSupportedFormatsParams(mainDataHeader.elementsOrVersion);


                // Nothing follows the header, so the result holds only the version read from it.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BarcodeDetectionProviderEnumerateSupportedFormatsParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the data header is written; the returned encoder is not used because there are
            // no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }


    /**
     * Reply params: one int array whose pointer sits at offset 8, giving STRUCT_SIZE 16.
     */
    public static final class BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int[] supportedFormats;


        public BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams() {
            this(0);
        }

        public static BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams result = new BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams(mainDataHeader.elementsOrVersion);


                 {

                    // Each element is checked by BarcodeFormat.validate after the read; {0, 13}
                    // passes, while {0, 14} throws at the second element and no result is
                    // returned.
                    result.supportedFormats = decoder0.readInts(8, 0, -1);
                    for (int i1 = 0; i1 < result.supportedFormats.length; ++i1) { BarcodeFormat.validate(result.supportedFormats[i1]);}
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BarcodeDetectionProviderEnumerateSupportedFormatsResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoding does not check elements, so an out-of-range value is rejected only when
            // decode runs on the receiving side.
            encoder0.encode(this.supportedFormats, 8, 0, -1);
        }

    }

}
