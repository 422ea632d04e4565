/*
 * Binds the one-way HttpCacheBackendFileOperationsFactory interface to mojo pipes. The Proxy wraps
 * the file-operations request in a params struct and sends it under CREATE_FILE_OPERATIONS_ORDINAL
 * without the expects-response flag. The Stub's accept validates the header, decodes the struct
 * and passes the request to the implementation. Since no method expects a reply,
 * acceptWithResponder serves only interface-control RUN messages. MANAGER builds the proxy and
 * stub and is passed to the control-message helpers.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/* package */ class HttpCacheBackendFileOperationsFactory_Internal {

    /**
     * Factory the bindings use to wrap a pipe end in a Proxy or bind an implementation to a Stub;
     * the Stub also passes it to the interface-control helpers.
     */
    public static final Interface.Manager<HttpCacheBackendFileOperationsFactory, HttpCacheBackendFileOperationsFactory.Proxy> MANAGER =
            new Interface.Manager<HttpCacheBackendFileOperationsFactory, HttpCacheBackendFileOperationsFactory.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.HttpCacheBackendFileOperationsFactory";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 entry in the params struct's VERSION_ARRAY.
            return 0;
        }

        @Override
        public HttpCacheBackendFileOperationsFactory[] buildArray(int size) {
            return new HttpCacheBackendFileOperationsFactory[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, HttpCacheBackendFileOperationsFactory impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Header type id for createFileOperations; the proxy writes it and Stub.accept switches on it.
     */
    private static final int CREATE_FILE_OPERATIONS_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements HttpCacheBackendFileOperationsFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createFileOperations(InterfaceRequest<HttpCacheBackendFileOperations> fileOperations) {

            HttpCacheBackendFileOperationsFactoryCreateParams _message = new HttpCacheBackendFileOperationsFactoryCreateParams();
            // The request is stored in the struct and serialized with it, so it is carried over
            // the pipe as part of this message.
            _message.fileOperationsRequest = fileOperations;
            // Header without flags: a one-way message that Stub.accept handles, with no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            CREATE_FILE_OPERATIONS_ORDINAL)));

        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<HttpCacheBackendFileOperationsFactory> {

        public Stub(Core core, HttpCacheBackendFileOperationsFactory impl) {
            super(core, impl);
        }

        /**
         * Only interface-control RUN messages are answered here. A createFileOperations message
         * sent with the expects-response flag reaches default and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message messageWithHeader,
                MessageReceiver receiver) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                MessageHeader header = message.getHeader();
                // The sync flag is accepted in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, message, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed and reported as false; the implementation is not
                // called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles one-way messages: RUN_OR_CLOSE_PIPE control messages and createFileOperations.
         * Flags other than none or sync fail validation, and unknown types return false.
         */
        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                MessageHeader header = message.getHeader();
                // The sync flag is accepted in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(MANAGER, message);
                    case CREATE_FILE_OPERATIONS_ORDINAL: {
                        HttpCacheBackendFileOperationsFactoryCreateParams data =
                                HttpCacheBackendFileOperationsFactoryCreateParams.deserialize(message.getPayload());
                        // data.fileOperationsRequest is non-null after a successful decode,
                        // because the field is read as non-nullable.
                        getImpl().createFileOperations(data.fileOperationsRequest);
                        return true;
                    }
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
     * Wire form of createFileOperations' argument: a 16-byte body with the interface request's
     * handle at offset 8, after the data header.
     */
    public static final class HttpCacheBackendFileOperationsFactoryCreateParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;

        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<HttpCacheBackendFileOperations> fileOperationsRequest;

        public HttpCacheBackendFileOperationsFactoryCreateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsFactoryCreateParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack-depth bump is undone in finally even when
         * readInterfaceRequest throws.
         */
        public static HttpCacheBackendFileOperationsFactoryCreateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            HttpCacheBackendFileOperationsFactoryCreateParams result;
            try {
                result = new HttpCacheBackendFileOperationsFactoryCreateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Read as non-nullable, matching encode below.
                result.fileOperationsRequest = decoder0.readInterfaceRequest(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Wraps the message payload in a decoder and decodes from its start.
         */
        public static HttpCacheBackendFileOperationsFactoryCreateParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
              // Writes the request at offset 8, the same offset decode reads.
              org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
              encoder0.encode(fileOperationsRequest, 8, false);
        }
    }
}
