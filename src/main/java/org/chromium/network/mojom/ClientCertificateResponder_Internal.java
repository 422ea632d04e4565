/*
 * Connects the ClientCertificateResponder interface to Mojo messages. The manager builds a Proxy
 * that serializes each call into a message tagged with its ordinal, and a Stub that reads such
 * messages and calls the implementation. Three params structs hold the arguments; only the first
 * has fields, and the other two are bare 8-byte headers. All three methods are one-way: accept
 * handles them without a responder, while acceptWithResponder only forwards interface control
 * messages of type -1.
 */
package org.chromium.network.mojom;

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

class ClientCertificateResponder_Internal {
    /**
     * The name and version 0 identify the interface to the bindings; buildProxy and buildStub
     * produce the sending and receiving ends.
     */
    public static final Interface.Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy> manager = new Interface.Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.ClientCertificateResponder";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ClientCertificateResponder impl) {
            return new Stub(core, impl);
        }

        @Override
        public ClientCertificateResponder[] buildArray(int size) {
            return new ClientCertificateResponder[size];
        }
    };

    public ClientCertificateResponder_Internal() {}

    /**
     * These ordinals go into each message header: Proxy writes them and Stub.accept switches on
     * them, so both sides must agree on 0, 1 and 2.
     */
    private static final int CONTINUE_WITH_CERTIFICATE_ORDINAL = 0;

    private static final int CONTINUE_WITHOUT_CERTIFICATE_ORDINAL = 1;

    private static final int CANCEL_REQUEST_ORDINAL = 2;

    public static final class Stub extends Interface.Stub<ClientCertificateResponder> {
        public Stub(Core core, ClientCertificateResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 is required here; flag 4 is accepted alongside it when present.
                int flag = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                ClientCertificateResponder_Internal.manager, messageWithHeader, receiver);
                    default:
                        return false;
                }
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
                int flag = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    case CONTINUE_WITH_CERTIFICATE_ORDINAL: {
                        // decodeMessage throws DeserializationException on a bad payload, so the
                        // impl is called only with fully read arguments.
                        ClientCertificateResponderContinueWithCertificateParams data =
                                ClientCertificateResponderContinueWithCertificateParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().continueWithCertificate(data.certificate, data.providerName, data.algorithms, data.privateKey);
                        return true;
                    }
                    case CONTINUE_WITHOUT_CERTIFICATE_ORDINAL: {
                        // The params struct is empty, but decoding still checks the payload's
                        // struct header before the impl runs.
                        ClientCertificateResponderContinueWithoutCertificateParams data =
                                ClientCertificateResponderContinueWithoutCertificateParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().continueWithoutCertificate();
                        return true;
                    }
                    case CANCEL_REQUEST_ORDINAL: {
                        ClientCertificateResponderCancelRequestParams data =
                                ClientCertificateResponderCancelRequestParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().cancelRequest();
                        return true;
                    }
                    // Type -2 is an interface control message, handed to handleRunOrClosePipe
                    // together with the manager.
                    case -2: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ClientCertificateResponder_Internal.manager, messageWithHeader);
                    }
                    // Unknown ordinals return false instead of throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Each method builds the matching params struct and passes it to the proxy handler's receiver
     * through accept, so no response is awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ClientCertificateResponder.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void continueWithCertificate(X509Certificate x509Certificate, String providerName, short [] algorithms, SslPrivateKey key) {
            ClientCertificateResponderContinueWithCertificateParams _message = new ClientCertificateResponderContinueWithCertificateParams();
            _message.certificate = x509Certificate;
            _message.providerName = providerName;
            _message.algorithms = algorithms;
            _message.privateKey = key;
            // The ordinal written into this header is what Stub.accept switches on to route the
            // message to continueWithCertificate.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CONTINUE_WITH_CERTIFICATE_ORDINAL)));
        }

        @Override
        public void continueWithoutCertificate() {
            ClientCertificateResponderContinueWithoutCertificateParams _message = new ClientCertificateResponderContinueWithoutCertificateParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CONTINUE_WITHOUT_CERTIFICATE_ORDINAL)));
        }

        @Override
        public void cancelRequest() {
            ClientCertificateResponderCancelRequestParams _message = new ClientCertificateResponderCancelRequestParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CANCEL_REQUEST_ORDINAL)));
        }
    }

    public static final class ClientCertificateResponderContinueWithCertificateParams extends Struct {

        /**
         * 40 bytes: the 8-byte header, then four 8-byte slots for certificate, providerName,
         * algorithms and privateKey at offsets 8, 16, 24 and 32.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public ClientCertificateResponderContinueWithCertificateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderContinueWithCertificateParams() {
            this(0);
        }

        /**
         * Wraps the payload in a Decoder and defers to decode; Stub.accept uses this for ordinal
         * 0.
         */
        public static ClientCertificateResponderContinueWithCertificateParams decodeMessage(Message message)
                {
            return decode(new Decoder(message));
        }

        public X509Certificate certificate;

        public String providerName;

        public short [] algorithms;

        public SslPrivateKey privateKey;

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(certificate, 8, false);
            encoder1.encode(providerName, 16, false);
            // The short array has no fixed length (-1), so any number of algorithm values is
            // accepted on either side.
            encoder1.encode(algorithms, 24, 0, -1);
            // privateKey is an interface, so the encoder needs SslPrivateKey.MANAGER to write it
            // as an interface rather than as plain data.
            encoder1.encode(privateKey, 32, false, SslPrivateKey.MANAGER);
        }

        /**
         * Reads the four fields at the same offsets encode used, each as non-nullable.
         */
        public static ClientCertificateResponderContinueWithCertificateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClientCertificateResponderContinueWithCertificateParams result;
                int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
                result = new ClientCertificateResponderContinueWithCertificateParams(dataHeader);
                result.certificate = X509Certificate.decode(decoder0.readPointer(8, false));
                result.providerName = decoder0.readString(16, false);
                result.algorithms = decoder0.readShorts(24, 0, -1);
                // The same manager turns the received interface back into an SslPrivateKey object.
                result.privateKey = decoder0.readServiceInterface(32, false, SslPrivateKey.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    public static final class ClientCertificateResponderContinueWithoutCertificateParams extends Struct {

        /**
         * Only the 8-byte header, since continueWithoutCertificate takes no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public ClientCertificateResponderContinueWithoutCertificateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderContinueWithoutCertificateParams() {
            this(0);
        }

        public static ClientCertificateResponderContinueWithoutCertificateParams decodeMessage(Message message)
                {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes just the struct header; with no fields, the returned encoder has nothing left
            // to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public static ClientCertificateResponderContinueWithoutCertificateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClientCertificateResponderContinueWithoutCertificateParams result;
                // Header validation is the only work done here; the version read from the header
                // is kept on the result.
                int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
                result = new ClientCertificateResponderContinueWithoutCertificateParams(dataHeader);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    public static final class ClientCertificateResponderCancelRequestParams extends Struct {

        /**
         * An empty 8-byte struct for cancelRequest, laid out like the continue-without params.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public ClientCertificateResponderCancelRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ClientCertificateResponderCancelRequestParams() {
            this(0);
        }

        public static ClientCertificateResponderCancelRequestParams decodeMessage(Message message)
                {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public static ClientCertificateResponderCancelRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ClientCertificateResponderCancelRequestParams result;
                int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
                // As with the other empty params, decoding amounts to validating the header and
                // recording its version.
                result = new ClientCertificateResponderCancelRequestParams(dataHeader);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }
}
