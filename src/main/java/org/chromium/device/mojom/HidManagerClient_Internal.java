/*
 * Carries HidManagerClient calls across a Mojo message pipe. Proxy turns each call into a params
 * struct and serializes it with a header whose type is the method ordinal, then hands it to the
 * message receiver. Stub validates an incoming header, decodes the params struct that matches the
 * ordinal and calls the implementation. MANAGER builds both sides and supplies the interface name
 * and version for control messages. The three params structs share one layout: an 8-byte data
 * header followed by one pointer to the device at offset 8.
 */
package org.chromium.device.mojom;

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

class HidManagerClient_Internal {

    /**
     * The bindings use this to create Proxy and Stub instances, and the stub passes it to
     * InterfaceControlMessagesHelper so control handling has this name and version 2.
     */
    public static final Interface.Manager<HidManagerClient, HidManagerClient.Proxy> MANAGER = new Interface.Manager<HidManagerClient, HidManagerClient.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.HidManagerClient";
        }

        @Override
        public int getVersion() {
            return 2;
        }

        @Override
        public HidManagerClient[] buildArray(int size) {
            return new HidManagerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, HidManagerClient serviceImpl) {
            return new Stub(core, serviceImpl);
        }
    };

    /**
     * Sending side: each method fills a fresh params struct and sends it without a responder, and
     * the boolean returned by accept is discarded, so a call gets no result back.
     */
    public static final class Proxy extends Interface.AbstractProxy implements HidManagerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onDeviceAdded(HidDeviceInfo device) {
            HidManagerClientDeviceAddedParams _message = new HidManagerClientDeviceAddedParams();
            _message.device = device;
            // Ordinal 0 must equal case 0 in Stub.accept; the ordinals run added=0, removed=1,
            // changed=2, which is not the declaration order in HidManagerClient, where changed
            // comes before removed.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onDeviceRemoved(HidDeviceInfo device) {
            HidManagerClientDeviceRemovedParams _message = new HidManagerClientDeviceRemovedParams();
            _message.device = device;
            // Ordinal 1 pairs with case 1, which decodes HidManagerClientDeviceRemovedParams.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onDeviceChanged(HidDeviceInfo device) {
            HidManagerClientDeviceChangedParams _message = new HidManagerClientDeviceChangedParams();
            _message.device = device;
            // Ordinal 2 pairs with case 2; exchanging it with another method's ordinal would make
            // the receiver call the wrong handler.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Receiving side: wraps the implementation and turns validated, decoded messages back into
     * calls on it.
     */
    public static final class Stub extends Interface.Stub<HidManagerClient> {
        public Stub(Core core, HidManagerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether flag 4 is present, so the same check is
                // applied to a message with or without it.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Dispatch by message ordinal; -2 goes to the control message helper.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(HidManagerClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // decodeMessage reads the payload, not the whole message, so decoding
                        // starts at the params struct's own data header; only its device field
                        // reaches the implementation.
                        getImpl().onDeviceAdded(HidManagerClientDeviceAddedParams.decodeMessage(messageWithHeader.getPayload()).device);
                        return true;
                    case 1:
                        getImpl().onDeviceRemoved(HidManagerClientDeviceRemovedParams.decodeMessage(messageWithHeader.getPayload()).device);
                        return true;
                    case 2:
                        getImpl().onDeviceChanged(HidManagerClientDeviceChangedParams.decodeMessage(messageWithHeader.getPayload()).device);
                        return true;
                    // Any other ordinal is refused by returning false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No HidManagerClient method takes a reply, so the only message accepted with a responder
         * is type -1, handed to the control helper.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags here are one more than in accept (1 or 5 instead of 0 or 4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                // The helper answers through responder, and its result is returned unchanged.
                return InterfaceControlMessagesHelper.handleRun(getCore(), HidManagerClient_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public HidManagerClient_Internal() {
    }

    /**
     * Wire struct for onDeviceAdded: 16 bytes, the 8-byte data header plus one 8-byte pointer to
     * the encoded HidDeviceInfo.
     */
    public static final class HidManagerClientDeviceAddedParams extends Struct {
        /**
         * The only known layout is version 0 of size 16; readAndValidateDataHeader checks incoming
         * headers against this array, and STRUCT_VERSION_2 is that same single entry.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_2 = STRUCT_VERSIONS[0];
        public HidDeviceInfo device;

        public static HidManagerClientDeviceAddedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decreaseStackDepth() sits in the finally block, paired with this call, so it runs even when decoding
            // throws.
            decoder0.increaseStackDepth();
            try {
                // The result keeps the version read from the incoming header instead of the
                // default 0.
                HidManagerClientDeviceAddedParams result = new HidManagerClientDeviceAddedParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Offset 8 must match the offset used by encode(Encoder) below.
                result.device = HidDeviceInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point for the stub: wraps the payload in a new Decoder.
         */
        public static HidManagerClientDeviceAddedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * The size 16 passed to Struct must match the DataHeader size in STRUCT_VERSIONS.
         */
        public HidManagerClientDeviceAddedParams(int version) {
            super(16, version);
        }

        /**
         * Version 0 is the only entry in STRUCT_VERSIONS, so a struct built for sending uses it.
         */
        public HidManagerClientDeviceAddedParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the header from STRUCT_VERSION_2, then the device pointer at offset 8 with
            // the same false flag that decode passes to readPointer.
            encoder0.getEncoderAtDataOffset(STRUCT_VERSION_2).encode(this.device, 8, false);
        }
    }

    /**
     * Same layout and decode and encode steps as HidManagerClientDeviceAddedParams; only the
     * ordinal 1 used by Proxy and Stub tells the two apart.
     */
    public static final class HidManagerClientDeviceRemovedParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_2 = STRUCT_VERSIONS[0];
        public HidDeviceInfo device;

        public static HidManagerClientDeviceRemovedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth in the finally block, which undoes it on success or
            // failure.
            decoder0.increaseStackDepth();
            try {
                HidManagerClientDeviceRemovedParams result = new HidManagerClientDeviceRemovedParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Offset 8 must match encode below; any other offset would read the wrong bytes as
                // the pointer.
                result.device = HidDeviceInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidManagerClientDeviceRemovedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public HidManagerClientDeviceRemovedParams(int version) {
            super(16, version);
        }

        public HidManagerClientDeviceRemovedParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(STRUCT_VERSION_2).encode(this.device, 8, false);
        }
    }

    /**
     * Identical in layout to the other two params structs; messages with ordinal 2 decode into it.
     */
    public static final class HidManagerClientDeviceChangedParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_2 = STRUCT_VERSIONS[0];
        public HidDeviceInfo device;

        public static HidManagerClientDeviceChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidManagerClientDeviceChangedParams result = new HidManagerClientDeviceChangedParams(decoder0.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Reads the device pointer at offset 8, matching encode.
                result.device = HidDeviceInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidManagerClientDeviceChangedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public HidManagerClientDeviceChangedParams(int version) {
            super(16, version);
        }

        public HidManagerClientDeviceChangedParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Same encoding as the other two structs, so the receiver tells these messages apart
            // only by the header ordinal.
            encoder0.getEncoderAtDataOffset(STRUCT_VERSION_2).encode(this.device, 8, false);
        }
    }
}
