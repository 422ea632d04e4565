/*
 * Mojo bindings for a certificate-verifier interface with three one-way calls: network access
 * setup, certificate verification and reconfiguration. Each call has a params struct that writes
 * its arguments at fixed byte offsets and reads them back from the same offsets. On the sending
 * side, Proxy fills a struct and serializes it under a message header whose type is the call's
 * ordinal. On the receiving side, Stub reads that type, decodes the matching struct and calls the
 * implementation. MANAGER links the two: it builds a Proxy or a Stub, and both Stub paths pass it
 * to InterfaceControlMessagesHelper for control messages.
 */
package org.chromium.cert_verifier.mojom;

/**
 * The Java bindings for the certificate verification service.
 */
class CertVerifierService_Internal {


    /**
     * Both Stub paths pass this to the control helper, and buildProxy and buildStub are the
     * factories for the two ends of a connection.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<CertVerifierService, CertVerifierService.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<CertVerifierService, CertVerifierService.Proxy>() {


        @Override
        public String getName() {
            // The fully qualified interface name is kept as a literal, so renaming the Java type
            // does not change it.
            return "cert_verifier.mojom.CertVerifierService";
        }




        @Override
        public int getVersion() {
            // Only version 0 exists, which matches the single entry in each params struct's
            // VERSION_ARRAY.
            return 0;
        }


        @Override
        public CertVerifierService[] buildArray(int size) {
            return new CertVerifierService[size];
        }


        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }


        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, CertVerifierService impl) {
            return new Stub(core, impl);
        }

    };

    public CertVerifierService_Internal() {}


    /**
     * Payload of the reconfigure call, header type 2: one pointer to a CertVerifierConfig.
     */
    public static final class CertVerifierServiceSetConfigParams extends org.chromium.mojo.bindings.Struct {

        /**
         * The first field starts at offset 8, and one 8-byte pointer there gives 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.cert_verifier.mojom.CertVerifierConfig config;


        public CertVerifierServiceSetConfigParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceSetConfigParams() {
            this(0);
        }

        /**
         * Builds a Decoder over the whole message. Header or field errors surface as the
         * DeserializationException that Stub catches.
         */
        public static CertVerifierServiceSetConfigParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, builds a result tagged
         * with the version the header carries, then reads each field at its offset.
         */
        public static CertVerifierServiceSetConfigParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested decodes such as CertVerifierConfig.decode and lowered
            // in finally, so an exception partway through still leaves the count balanced.
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                CertVerifierServiceSetConfigParams result = new CertVerifierServiceSetConfigParams(mainDataHeader.elementsOrVersion);
                {

                    // false makes the pointer non-nullable, so a null config fails decoding
                    // instead of reaching reconfigure.
                    result.config = org.chromium.cert_verifier.mojom.CertVerifierConfig.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // The field offsets written here are the same ones decode reads, so the two methods
            // must change together.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.config, 8, false);
        }
    }


    /**
     * Payload of verifyCertificate, header type 1.
     */
    public static final class CertVerifierServiceVerifyParams extends org.chromium.mojo.bindings.Struct {

        /**
         * After the first 8 bytes: a pointer at 8, two 4-byte ints at 16 and 20, a pointer at 24
         * and an interface slot at 32, which ends at 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.cert_verifier.mojom.RequestParams requestParams;
        public int verifyFlags;
        public int verifyPriority;
        public org.chromium.mojo_base.mojom.TimeTicks deadline;
        public org.chromium.cert_verifier.mojom.CertVerifierRequest request;


        public CertVerifierServiceVerifyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceVerifyParams() {
            this(0);
        }

        public static CertVerifierServiceVerifyParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CertVerifierServiceVerifyParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                CertVerifierServiceVerifyParams result = new CertVerifierServiceVerifyParams(mainDataHeader.elementsOrVersion);
                {

                    result.requestParams = org.chromium.cert_verifier.mojom.RequestParams.decode(decoder.readPointer(8, false));
                }
                {

                    // The two 4-byte ints share the 8-byte slot starting at 16. Any offset change
                    // here must be repeated in encode().
                    result.verifyFlags = decoder.readInt(16);
                }
                {

                    result.verifyPriority = decoder.readInt(20);
                }
                {

                    // The deadline pointer is non-nullable, so a caller of the proxy must pass a
                    // non-null TimeTicks.
                    result.deadline = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder.readPointer(24, false));
                }
                {

                    // CertVerifierRequest.MANAGER is used to wrap the received handle, and encode
                    // passes the same manager at offset 32.
                    result.request = decoder.readServiceInterface(32, false, org.chromium.cert_verifier.mojom.CertVerifierRequest.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Fields are written in the same order and at the same offsets as in decode. The ints
            // at 16 and 20 fill one 8-byte slot with no padding.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.requestParams, 8, false);
            encoder1.encode(this.verifyFlags, 16);
            encoder1.encode(this.verifyPriority, 20);
            encoder1.encode(this.deadline, 24, false);
            encoder1.encode(this.request, 32, false, org.chromium.cert_verifier.mojom.CertVerifierRequest.MANAGER);
        }
    }


    /**
     * Payload of setUrlLoaderFactory, header type 0. Both fields are interface handles, not struct
     * pointers.
     */
    public static final class CertVerifierServiceEnableNetworkAccessParams extends org.chromium.mojo.bindings.Struct {

        /**
         * After the first 8 bytes come an 8-byte interface slot at 8 and another at 16, giving 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.network.mojom.UrlLoaderFactory loaderFactory;
        public org.chromium.cert_verifier.mojom.UrlLoaderFactoryConnector connector;


        public CertVerifierServiceEnableNetworkAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierServiceEnableNetworkAccessParams() {
            this(0);
        }

        public static CertVerifierServiceEnableNetworkAccessParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CertVerifierServiceEnableNetworkAccessParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                CertVerifierServiceEnableNetworkAccessParams result = new CertVerifierServiceEnableNetworkAccessParams(mainDataHeader.elementsOrVersion);
                {

                    // loaderFactory is non-nullable, unlike connector below.
                    result.loaderFactory = decoder.readServiceInterface(8, false, org.chromium.network.mojom.UrlLoaderFactory.MANAGER);
                }
                {

                    // Only connector passes true for this flag. The encoder in encode() passes the same
                    // value, and the two must stay in step.
                    result.connector = decoder.readServiceInterface(16, true, org.chromium.cert_verifier.mojom.UrlLoaderFactoryConnector.MANAGER);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.loaderFactory, 8, false, org.chromium.network.mojom.UrlLoaderFactory.MANAGER);
            encoder1.encode(this.connector, 16, true, org.chromium.cert_verifier.mojom.UrlLoaderFactoryConnector.MANAGER);
        }
    }




    /**
     * Receiving end: it decodes incoming messages and calls the CertVerifierService implementation
     * given at construction.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CertVerifierService> {

        public Stub(org.chromium.mojo.system.Core core, CertVerifierService impl) {
            super(core, impl);
        }

        @Override

        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flags keep bit 4 from the header and add 1, while accept adds
                // nothing, so the two entry points check different flag sets.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control message (type -1) is answered through a responder.
                if (header.getType() != -1) {
                    return false;
                }
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are printed and reported as false instead of propagating to the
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
                // Types 0 to 2 must match the header ordinals used in Proxy: 0 is
                // setUrlLoaderFactory, 1 is verifyCertificate and 2 is reconfigure. Any other type
                // returns false.
                switch(header.getType()) {
                    case -2:
                        // Type -2 is a control message, and no implementation method is called for
                        // it.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                    {

                        CertVerifierServiceEnableNetworkAccessParams data = CertVerifierServiceEnableNetworkAccessParams.deserialize(messageWithHeader.getPayload());
                        // Returns true once the call is made. No reply is built, because none of
                        // the three calls takes a callback.
                        getImpl().setUrlLoaderFactory(data.loaderFactory, data.connector);
                        return true;
                    }
                    case 1:
                    {

                        CertVerifierServiceVerifyParams data = CertVerifierServiceVerifyParams.deserialize(messageWithHeader.getPayload());
                        getImpl().verifyCertificate(data.requestParams, data.verifyFlags, data.verifyPriority, data.deadline, data.request);
                        return true;
                    }
                    case 2:
                    {

                        CertVerifierServiceSetConfigParams data = CertVerifierServiceSetConfigParams.deserialize(messageWithHeader.getPayload());
                        getImpl().reconfigure(data.config);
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
     * Sending end: each method copies its arguments into the params struct and hands the
     * serialized message to the receiver without waiting for a reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements CertVerifierService.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override

        public void reconfigure(org.chromium.cert_verifier.mojom.CertVerifierConfig config) {
            CertVerifierServiceSetConfigParams _message = new CertVerifierServiceSetConfigParams();
            _message.config = config;
            // Header type 2 routes this to reconfigure in Stub.accept. The receiver's return value
            // is ignored.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2)));
        }

        @Override

        public void verifyCertificate(org.chromium.cert_verifier.mojom.RequestParams requestParams, int verifyFlags, int verifyPriority, org.chromium.mojo_base.mojom.TimeTicks deadline, org.chromium.cert_verifier.mojom.CertVerifierRequest request) {
            CertVerifierServiceVerifyParams _message = new CertVerifierServiceVerifyParams();
            _message.requestParams = requestParams;
            _message.verifyFlags = verifyFlags;
            _message.verifyPriority = verifyPriority;
            _message.deadline = deadline;
            _message.request = request;
            // Header type 1. verifyFlags and verifyPriority are sent exactly as given, with no
            // range check.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        @Override

        public void setUrlLoaderFactory(org.chromium.network.mojom.UrlLoaderFactory loaderFactory, org.chromium.cert_verifier.mojom.UrlLoaderFactoryConnector connector) {
            CertVerifierServiceEnableNetworkAccessParams _message = new CertVerifierServiceEnableNetworkAccessParams();
            _message.loaderFactory = loaderFactory;
            _message.connector = connector;
            // Header type 0 pairs with CertVerifierServiceEnableNetworkAccessParams in
            // Stub.accept, even though the call is named setUrlLoaderFactory.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }

    }
}
