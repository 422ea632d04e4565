/*
 * Carries the single one-way PublicIpAddressGeolocationProvider call over a mojo message pipe.
 * Proxy.createGeolocation stores the annotation struct and the Geolocation request in a params
 * struct and sends it with type CREATE_GEOLOCATION_ORDINAL. Stub.accept validates the header and
 * decodes that struct, reading the annotation through a pointer to a nested struct and the request
 * as an interface request. It then passes both to the implementation. The ordinal and the field
 * offsets are shared by both directions and must change together.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.MutablePartialNetworkTrafficAnnotationTag;

class PublicIpAddressGeolocationProvider_Internal {
    /**
     * Builds this interface's Proxy and Stub and reports its name and version 0. Both stub entry
     * points also pass it to the control-message helper.
     */
    public static final Interface.Manager<PublicIpAddressGeolocationProvider, PublicIpAddressGeolocationProvider.Proxy> MANAGER =
            new Interface.Manager<PublicIpAddressGeolocationProvider, PublicIpAddressGeolocationProvider.Proxy>() {
                @Override
                public String getName() {
                    return "device.mojom.PublicIpAddressGeolocationProvider";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public PublicIpAddressGeolocationProvider[] buildArray(int size) {
                    return new PublicIpAddressGeolocationProvider[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PublicIpAddressGeolocationProvider impl) {
                    return new Stub(core, impl);
                }
            };

    public PublicIpAddressGeolocationProvider_Internal() {}

    /**
     * The only type value used both when sending and when dispatching. Stub.accept returns false
     * for any non-control type other than this one.
     */
    private static final int CREATE_GEOLOCATION_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements PublicIpAddressGeolocationProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createGeolocation(MutablePartialNetworkTrafficAnnotationTag annotation, InterfaceRequest<Geolocation> request) {
            PublicIpAddressGeolocationProviderCreateGeolocationParams _message = new PublicIpAddressGeolocationProviderCreateGeolocationParams();
            _message.annotation = annotation;
            // Both arguments are only stored here. serializeWithHeader then calls encode below,
            // which writes the annotation at offset 8 and the request at offset 16.
            _message.request = request;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(CREATE_GEOLOCATION_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<PublicIpAddressGeolocationProvider> {
        public Stub(Core core, PublicIpAddressGeolocationProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must validate against 5 when flag 4 is set and against 1 otherwise;
                // if it fails, nothing is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message, handled by the helper.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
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
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message, handled by the helper.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case CREATE_GEOLOCATION_ORDINAL: {
                        // A decode failure in either field throws DeserializationException, which
                        // is caught below. As a result, createGeolocation is called only when both
                        // fields were read.
                        PublicIpAddressGeolocationProviderCreateGeolocationParams data = PublicIpAddressGeolocationProviderCreateGeolocationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createGeolocation(data.annotation, data.request);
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
     * Params for createGeolocation: after the header come a pointer to the annotation struct at
     * offset 8 and the request at offset 16, inside the 24-byte STRUCT_SIZE.
     */
    public static final class PublicIpAddressGeolocationProviderCreateGeolocationParams extends Struct {
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{ new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MutablePartialNetworkTrafficAnnotationTag annotation;

        public InterfaceRequest<Geolocation> request;

        public PublicIpAddressGeolocationProviderCreateGeolocationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PublicIpAddressGeolocationProviderCreateGeolocationParams() {
            this(0);
        }

        public static PublicIpAddressGeolocationProviderCreateGeolocationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null. increaseStackDepth() and decreaseStackDepth() stay paired through the finally block even if a
         * field fails to decode.
         */
        public static PublicIpAddressGeolocationProviderCreateGeolocationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PublicIpAddressGeolocationProviderCreateGeolocationParams result = new PublicIpAddressGeolocationProviderCreateGeolocationParams(mainDataHeader.elementsOrVersion);
                // These offsets (8, 16) and the false flags must match those written in
                // encode(Encoder).
                result.annotation = MutablePartialNetworkTrafficAnnotationTag.decode(decoder0.readPointer(8, false));
                result.request = decoder0.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The annotation is written as a pointer to a separately encoded struct. Decode
            // follows that pointer with readPointer before calling
            // MutablePartialNetworkTrafficAnnotationTag.decode.
            encoder1.encode(annotation, 8, false);
            encoder1.encode(request, 16, false);
        }
    }
}
