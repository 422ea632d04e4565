/*
 * Wires the ServiceWorkerContainer interface to Mojo messages. On the sending side, Proxy packs
 * each call's arguments into a params struct, serializes it with a header holding the call's
 * ordinal, and hands it to the message receiver without waiting for a reply. On the receiving
 * side, Stub reads the header, picks the params struct by ordinal, decodes it and calls the
 * matching method on the implementation. Each params struct owns its byte layout, so its encode
 * and decode must agree on offsets, and MANAGER ties the name, version, Proxy and Stub together
 * for the bindings runtime.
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

class ServiceWorkerContainer_Internal {
    /**
     * The name string and version 0 identify the interface to the bindings, and the Stub hands
     * this same MANAGER to InterfaceControlMessagesHelper when it answers control messages.
     */
    public static final Interface.Manager<ServiceWorkerContainer, ServiceWorkerContainer.Proxy> MANAGER =
            new Interface.Manager<ServiceWorkerContainer, ServiceWorkerContainer.Proxy>() {

                public String getName() {
                    return "blink.mojom.ServiceWorkerContainer";
                }

                public int getVersion() {
                    return 0;
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(Core core, ServiceWorkerContainer impl) {
                    return new Stub(core, impl);
                }

                public ServiceWorkerContainer[] buildArray(int size) {
                    return new ServiceWorkerContainer[size];
                }
            };

    /**
     * The ordinals are the message types on the wire: Proxy writes them into headers and Stub
     * switches on them, so any change must be made on both sides.
     */
    private static final int SET_CONTROLLER_ORDINAL = 0;

    private static final int POST_MESSAGE_TO_CLIENT_ORDINAL = 1;

    private static final int COUNT_FEATURE_ORDINAL = 2;

    /**
     * Every method here is one-way and builds a fresh params struct per call, so calls share no
     * state beyond the proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerContainer.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The boolean argument travels in the struct's hasController field, and Stub passes that
         * field back as the second argument, so the value round-trips under that name.
         */
        @Override
        public void setController(ControllerServiceWorkerInfo info, boolean shouldNotifyControllerChange) {

            ServiceWorkerContainerSetControllerParams _message = new ServiceWorkerContainerSetControllerParams();
            _message.controller = info;
            _message.hasController = shouldNotifyControllerChange;


            // No response flag is set here; the message goes out through accept and the method
            // returns at once.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            SET_CONTROLLER_ORDINAL)));
        }

        @Override
        public void postMessageToClient(ServiceWorkerObjectInfo source, TransferableMessage message) {

            ServiceWorkerContainerPostMessageToClientParams _message = new ServiceWorkerContainerPostMessageToClientParams();
            _message.serviceWorker = source;
            _message.message = message;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            POST_MESSAGE_TO_CLIENT_ORDINAL)));
        }

        /**
         * The feature int is sent without a check; only the receiving Stub validates it, through
         * WebFeature.
         */
        @Override
        public void countFeatureUsage(int feature) {

            ServiceWorkerContainerCountFeatureParams _message = new ServiceWorkerContainerCountFeatureParams();
            _message.feature = feature;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            COUNT_FEATURE_ORDINAL)));
        }
    }

    /**
     * Routes incoming messages to the implementation given to the constructor: accept handles
     * one-way calls and control messages of type -2, while acceptWithResponder handles only type
     * -1.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerContainer> {
        public Stub(Core core, ServiceWorkerContainer impl) {
            super(core, impl);
        }

        /**
         * Any type other than -1 returns false here, since no method of this interface declares a
         * response.
         */
        @Override
        public boolean acceptWithResponder(Message message,
                MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags passed to validateHeader are 1, or 5 when flag 4 is present
                // (1 + 4); any other combination fails and the message is refused.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, messageReceiver);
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
                // One-way messages must carry flags 0, or 4 when flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);

                    // Each case decodes its params struct first and calls the implementation only
                    // if decoding succeeds; a DeserializationException skips the call and lands in
                    // the catch below.
                    case SET_CONTROLLER_ORDINAL: {

                        ServiceWorkerContainerSetControllerParams data =
                                ServiceWorkerContainerSetControllerParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().setController(data.controller, data.hasController);
                        return true;
                    }
                    case POST_MESSAGE_TO_CLIENT_ORDINAL: {

                        ServiceWorkerContainerPostMessageToClientParams data =
                                ServiceWorkerContainerPostMessageToClientParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().postMessageToClient(data.serviceWorker, data.message);
                        return true;
                    }
                    case COUNT_FEATURE_ORDINAL: {

                        ServiceWorkerContainerCountFeatureParams data =
                                ServiceWorkerContainerCountFeatureParams.decodeFromMessage(messageWithHeader.getPayload());
                        // WebFeature.validate has already run inside decode, so the implementation
                        // receives only a value that passed it.
                        getImpl().countFeatureUsage(data.feature);
                        return true;
                    }
                    // Unknown ordinals return false rather than throwing.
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
     * Layout is the 8-byte header, the controller pointer at 8 and the boolean in bit 0 of byte
     * 16, padded to 24 bytes.
     */
    public static final class ServiceWorkerContainerSetControllerParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ControllerServiceWorkerInfo controller;
        public boolean hasController;

        public ServiceWorkerContainerSetControllerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerSetControllerParams() {
            this(0);
        }

        public static ServiceWorkerContainerSetControllerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before following the controller pointer and lowered in finally, so
            // an exception from a nested decode leaves it balanced.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerContainerSetControllerParams result = new ServiceWorkerContainerSetControllerParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // controller is read as non-nullable, matching the false flag encode uses at
                // offset 8.
                result.controller = ControllerServiceWorkerInfo.decode(decoder0.readPointer(8, false));
                result.hasController = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub; builds a Decoder over the message and delegates to decode.
         */
        public static ServiceWorkerContainerSetControllerParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.controller, 8, false);
            encoder0.encode(this.hasController, 16, 0);
        }
    }

    /**
     * Layout is the 8-byte header plus two 8-byte pointers, serviceWorker at 8 and message at 16,
     * for 24 bytes.
     */
    public static final class ServiceWorkerContainerPostMessageToClientParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ServiceWorkerObjectInfo serviceWorker;
        public TransferableMessage message;

        public ServiceWorkerContainerPostMessageToClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerPostMessageToClientParams() {
            this(0);
        }

        public static ServiceWorkerContainerPostMessageToClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerContainerPostMessageToClientParams result = new ServiceWorkerContainerPostMessageToClientParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Both pointers are non-nullable, and decode reads them in the same order encode
                // writes them, 8 then 16.
                result.serviceWorker = ServiceWorkerObjectInfo.decode(decoder0.readPointer(8, false));
                result.message = TransferableMessage.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerContainerPostMessageToClientParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.serviceWorker, 8, false);
            encoder0.encode(this.message, 16, false);
        }
    }

    /**
     * Layout is the 8-byte header and the feature int at offset 8, padded to 16 bytes.
     */
    public static final class ServiceWorkerContainerCountFeatureParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int feature;

        public ServiceWorkerContainerCountFeatureParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerCountFeatureParams() {
            this(0);
        }

        public static ServiceWorkerContainerCountFeatureParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerContainerCountFeatureParams result = new ServiceWorkerContainerCountFeatureParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.feature = decoder0.readInt(8);
                // An out-of-range feature throws here, and the Stub turns that into a false
                // return.
                WebFeature.validate(result.feature);
                result.feature = WebFeature.normalize(result.feature);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerContainerCountFeatureParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.feature, 8);
        }
    }

    public ServiceWorkerContainer_Internal() {}
}
