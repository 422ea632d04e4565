/*
 * Carries the one-way updateSubresourceLoaderFactories call of SubresourceLoaderUpdater over a
 * Mojo message pipe. Proxy puts the bundle into a params struct and sends it with a header holding
 * only the ordinal, so no reply is expected and no callback is involved. Stub takes the message in
 * accept, decodes the params and passes the bundle to the implementation. Its acceptWithResponder
 * serves only the -1 control message, because the interface has no method that replies.
 */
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

class SubresourceLoaderUpdater_Internal {

    /**
     * Supplies the interface name, version 0 and factories for Proxy and Stub; the stub also
     * passes it to InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<SubresourceLoaderUpdater, SubresourceLoaderUpdater.Proxy> MANAGER =
            new Interface.Manager<SubresourceLoaderUpdater, SubresourceLoaderUpdater.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.SubresourceLoaderUpdater";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public SubresourceLoaderUpdater [] buildArray(int size) {
                    return new SubresourceLoaderUpdater[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, SubresourceLoaderUpdater impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Sole method ordinal; the proxy writes it and Stub.accept switches on it.
     */
    static final int UPDATE_SUBRESOURCE_LOADER_FACTORIES_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements SubresourceLoaderUpdater.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void updateSubresourceLoaderFactories(UrlLoaderFactoryBundle subresourceLoaderFactories) {
            SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams _message = new SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams();
            _message.bundle = subresourceLoaderFactories;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            SubresourceLoaderUpdater_Internal.UPDATE_SUBRESOURCE_LOADER_FACTORIES_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<SubresourceLoaderUpdater> {

        public Stub(Core core, SubresourceLoaderUpdater impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(!header.hasFlag(4)
                                ? 0
                                : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case UPDATE_SUBRESOURCE_LOADER_FACTORIES_ORDINAL: {

                        // A payload that does not decode throws DeserializationException here, so
                        // the implementation is called only with a fully decoded bundle.
                        SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams data =
                                SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().updateSubresourceLoaderFactories(data.bundle);
                        // Returns once the implementation has been called, because nothing is sent
                        // back for this method.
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

        @Override
        public boolean acceptWithResponder(
                Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SubresourceLoaderUpdater_Internal() {}

    /**
     * 16 bytes: the data header plus a non-nullable pointer to the UrlLoaderFactoryBundle at
     * offset 8.
     */
    public static final class SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams
            extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        private static final DataHeader DEFAULT_STRUCT_INFO =
                new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
        public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
        private static final int BUNDLE_OFFSET = 8; // 8

        public UrlLoaderFactoryBundle bundle;

        public SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams() {
            this(STRUCT_VERSION);
        }

        public static SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();

            try {
                SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams result =
                        new SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams(
                                decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                        .elementsOrVersion);

                // The pointer is read as non-nullable, so a message without a bundle fails
                // decoding rather than handing null to the implementation.
                result.bundle = UrlLoaderFactoryBundle.decode(decoder.readPointer(BUNDLE_OFFSET, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SubresourceLoaderUpdaterUpdateSubresourceLoaderFactoriesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

            // Encoded as non-nullable, so bundle must be set before the proxy serializes the
            // message.
            coder.encode(bundle, BUNDLE_OFFSET, false);
        }
    }
}
