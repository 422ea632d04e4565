/*
 * Moves AttributionDataHost calls across a message pipe as mojo messages. Proxy wraps each
 * argument in its own params struct and serializes it under type 0 or 1: source data goes in
 * AttributionDataHostSourceDataAvailableParams and trigger data in
 * AttributionDataHostTriggerDataAvailableParams. It then passes the message to the handler's
 * receiver with no reply requested. Stub.accept checks the header, decodes the struct that matches
 * the type and calls the same method on its implementation. Types -2 and -1 go to
 * InterfaceControlMessagesHelper with attributionDataHostManager.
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

/**
 * Wrapper class containing the internal interfaces for blink.mojom.AttributionDataHost.
 */
class AttributionDataHost_Internal {
    /**
     * Builds Proxy and Stub instances and reports the interface name and version 0; both Stub
     * methods pass it to the control-message helper.
     */
    public static final Interface.Manager<AttributionDataHost, AttributionDataHost.Proxy>
            attributionDataHostManager = new Interface.Manager<AttributionDataHost, AttributionDataHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AttributionDataHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AttributionDataHost[] buildArray(int size) {
            return new AttributionDataHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AttributionDataHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Holds the single argument of onSourceDataAvailable; its layout is the 8-byte header plus one
     * pointer, which gives 16 bytes.
     */
    public static final class AttributionDataHostSourceDataAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only one version entry exists, so decode validates the header against size 16 and
         * version 0.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AttributionSourceData sourceData;

        // Method to deserialize a AttributionDataHostSourceDataAvailableParams.
        public static AttributionDataHostSourceDataAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder gives null. Otherwise increaseStackDepth() and decreaseStackDepth() bracket the read, with decreaseStackDepth() in finally
         * so it runs on failure too.
         */
        public static AttributionDataHostSourceDataAvailableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AttributionDataHostSourceDataAvailableParams result = new AttributionDataHostSourceDataAvailableParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // The pointer at offset 8 is followed and handed to AttributionSourceData.decode;
                // this offset must equal the one used in encode.
                result.sourceData = AttributionSourceData.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encode always writes DEFAULT_STRUCT_INFO, so outgoing messages declare version 0
            // regardless of the version this instance holds.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            encoder1.encode(this.sourceData, 8, false);
        }

        /**
         * version records the header version read on decode; new outgoing params get 0 through the
         * no-argument constructor.
         */
        public AttributionDataHostSourceDataAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AttributionDataHostSourceDataAvailableParams() {
            this(0);
        }
    }

    /**
     * Same shape as the source params but with AttributionTriggerData in the one pointer slot; the
     * two structs are told apart only by the message type that selects them.
     */
    public static final class AttributionDataHostTriggerDataAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AttributionTriggerData triggerData;

        // Method to deserialize a AttributionDataHostTriggerDataAvailableParams.
        public static AttributionDataHostTriggerDataAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; otherwise it reads and validates the header, then the
         * trigger data pointer at offset 8.
         */
        public static AttributionDataHostTriggerDataAvailableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AttributionDataHostTriggerDataAvailableParams result = new AttributionDataHostTriggerDataAvailableParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                result.triggerData = AttributionTriggerData.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Offset 8 here matches the readPointer(8, ...) call in decode.
            encoder1.encode(this.triggerData, 8, false);
        }

        public AttributionDataHostTriggerDataAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AttributionDataHostTriggerDataAvailableParams() {
            this(0);
        }
    }

    /**
     * Each method builds a fresh params struct and sends it through accept, not
     * acceptWithResponder, so no response is requested.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AttributionDataHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSourceDataAvailable(AttributionSourceData data) {
            AttributionDataHostSourceDataAvailableParams _message = new AttributionDataHostSourceDataAvailableParams();
            _message.sourceData = data;
            // Ordinal 0 must stay equal to case 0 in Stub.accept, or source data would be delivered to
            // the wrong method.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }

        @Override
        public void onTriggerDataAvailable(AttributionTriggerData data) {
            AttributionDataHostTriggerDataAvailableParams _message = new AttributionDataHostTriggerDataAvailableParams();
            _message.triggerData = data;
            // Ordinal 1 pairs with case 1 in Stub.accept. Swapping either side sends trigger data to
            // onSourceDataAvailable.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1)));
        }
    }

    /**
     * Maps incoming messages back to calls on the implementation; it returns true after a dispatch
     * and false for unknown types, failed header checks or decode errors.
     */
    public static final class Stub extends Interface.Stub<AttributionDataHost> {

        public Stub(Core core, AttributionDataHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // flags is 4 when the header reports hasFlag(4) and 0 otherwise. A message that fails
                // the k check is refused before it is deserialized.
                int flags = !messageWithHeader.getHeader().hasFlag(4) ? 0 : 4;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // Decoding finishes before the implementation is called, so a malformed
                    // payload throws DeserializationException and never reaches
                    // onSourceDataAvailable.
                    case 0:
                        AttributionDataHostSourceDataAvailableParams data =
                                AttributionDataHostSourceDataAvailableParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onSourceDataAvailable(data.sourceData);
                        return true;
                    // The name data1 is needed because data is already declared in the shared
                    // scope of this switch.
                    case 1:
                        AttributionDataHostTriggerDataAvailableParams data1 =
                                AttributionDataHostTriggerDataAvailableParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onTriggerDataAvailable(data1.triggerData);
                        return true;
                    case -2:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(AttributionDataHost_Internal.attributionDataHostManager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Errors are printed to standard error and turned into false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // On this path the expected flags always include 1, and include 4 as well when the
                // header reports hasFlag(4).
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 5 : 1;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // Neither method sends a reply, so types 0 and 1 arriving here fall to default
                    // and are refused; only control type -1 is served.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), attributionDataHostManager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    public AttributionDataHost_Internal() {}

}
