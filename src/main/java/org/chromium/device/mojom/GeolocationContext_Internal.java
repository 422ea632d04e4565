/*
 * Carries GeolocationContext calls across a message pipe in one direction only: none of its three
 * methods gets a reply. Proxy packs each call's arguments into a params struct and serializes it
 * with a header whose type is the method ordinal. It then hands the message to the receiver
 * without waiting. On the other end, Stub.accept validates the header, decodes the matching params
 * struct and invokes the same method on the implementation, while Stub.acceptWithResponder handles
 * only interface control requests. MANAGER links both sides by building Proxy and Stub, and each
 * params struct's encode and decode must use the same offsets.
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
import org.chromium.url.mojom.Url;

class GeolocationContext_Internal {
    /**
     * Proxy sends bindGeolocation, setOverride and clearOverride as ordinals 0, 1 and 2, and
     * Stub.accept must map the same numbers to the same methods.
     */
    public static final Interface.Manager<GeolocationContext, GeolocationContext.Proxy> MANAGER = new Interface.Manager<GeolocationContext, GeolocationContext.Proxy>() {
        @Override
        public String getName() {
            // Returned as the interface name through MANAGER, which is also what the
            // control-message helpers in Stub are given.
            return "device.mojom.GeolocationContext";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the params structs, whose HEADERS tables each list only a
            // version-0 data header.
            return 0;
        }

        @Override
        public GeolocationContext[] buildArray(int size) {
            return new GeolocationContext[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, GeolocationContext impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements GeolocationContext.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindGeolocation(InterfaceRequest<Geolocation> geolocation, Url url) {
            // A new struct is built for every call, so concurrent calls share no argument state.
            GeolocationContextBindGeolocationParams typeMessageStruct = new GeolocationContextBindGeolocationParams();
            typeMessageStruct.geolocation = geolocation;
            typeMessageStruct.url = url;
            // Sent with accept rather than acceptWithResponder, so no reply is expected; header
            // type 0 selects case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void setOverride(Geoposition position) {
            GeolocationContextSetOverrideParams typeMessageStruct = new GeolocationContextSetOverrideParams();
            typeMessageStruct.geoposition = position;
            // Header type 1 routes to case 1 in Stub.accept, which passes the decoded geoposition
            // to setOverride.
            getProxyHandler().getMessageReceiver().accept(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void clearOverride() {
            GeolocationContextClearOverrideParams typeMessageStruct = new GeolocationContextClearOverrideParams();
            // The struct has no fields, so only an 8-byte header body travels with header type 2.
            getProxyHandler().getMessageReceiver().accept(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    public static final class Stub extends Interface.Stub<GeolocationContext> {
        public Stub(Core core, GeolocationContext impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal -1 passes here, since none of this interface's methods are sent
                // through acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1) || header.getType() != -1) {
                    return false;
                }
                // Control requests that need an answer are answered through receiver rather than
                // by this stub.
                return InterfaceControlMessagesHelper.handleRun(getCore(), GeolocationContext_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // A malformed message is logged and reported as false instead of letting the
                // exception escape to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags come from the header itself: 4 when bit 4 is set, otherwise
                // 0; a header that fails this check is refused before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Type -2 carries control messages that need no reply and is handled for
                        // the whole interface by the helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(GeolocationContext_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // If the payload is malformed, decodeMessage throws
                        // DeserializationException, so the catch below returns false before the
                        // implementation is called.
                        GeolocationContextBindGeolocationParams typeMessageStruct = GeolocationContextBindGeolocationParams.decodeMessage(messageWithHeader.getPayload());
                        ((GeolocationContext) getImpl()).bindGeolocation(typeMessageStruct.geolocation, typeMessageStruct.url);
                        return true;
                    case 1:
                        GeolocationContextSetOverrideParams typeMessageStruct2 = GeolocationContextSetOverrideParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setOverride(typeMessageStruct2.geoposition);
                        return true;
                    case 2:
                        // Decoded only so a bad payload header is caught; the empty struct itself
                        // is discarded.
                        GeolocationContextClearOverrideParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().clearOverride();
                        return true;
                    default:
                        // Ordinals other than -2, 0, 1 and 2 are refused with false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public GeolocationContext_Internal() {
    }

    /**
     * Wire form of setOverride's argument: 16 bytes, an 8-byte header followed by one Geoposition
     * pointer at offset 8.
     */
    public static final class GeolocationContextSetOverrideParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Geoposition geoposition;

        public GeolocationContextSetOverrideParams() {
            // The no-argument constructor builds a version-0 struct, the version Proxy sends.
            this(0);
        }

        public GeolocationContextSetOverrideParams(int version) {
            super(16, version);
        }

        public static GeolocationContextSetOverrideParams decode(Decoder decoder) {
            if (decoder == null) {
                // A null decoder yields null instead of a struct.
                return null;
            }
            // The depth is raised before nested structs are read and lowered in finally, so it is
            // balanced even when a read throws.
            decoder.increaseStackDepth();
            try {
                // The version recorded in the struct is the elementsOrVersion field of the header
                // that was just validated against HEADERS.
                GeolocationContextSetOverrideParams result = new GeolocationContextSetOverrideParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads must stay at the offset encode() writes to, so moving one side breaks the
                // other.
                result.geoposition = Geoposition.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationContextSetOverrideParams decodeMessage(Message message) {
            // Decoding starts at the beginning of the message, where the struct's data header
            // sits.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The false argument marks the pointer non-nullable, matching readPointer(8, false) in
            // decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.geoposition, 8, false);
        }
    }

    public static final class GeolocationContextBindGeolocationParams extends Struct {
        /**
         * 24 bytes: an 8-byte header, the interface request handle at offset 8 and the Url pointer
         * at offset 16.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<Geolocation> geolocation;
        public Url url;

        public GeolocationContextBindGeolocationParams() {
            this(0);
        }

        public GeolocationContextBindGeolocationParams(int version) {
            super(24, version);
        }

        public static GeolocationContextBindGeolocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GeolocationContextBindGeolocationParams result = new GeolocationContextBindGeolocationParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offsets 8 and 16 must match those written in encode() below.
                result.geolocation = decoder.readInterfaceRequest(8, false);
                // Url.decode reads the nested struct through the sub-decoder returned for the
                // non-nullable pointer at 16.
                result.url = Url.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationContextBindGeolocationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Both fields are written relative to the data offset that HEADER yields, the same
            // base that decode reads from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.geolocation, 8, false);
            encoder0.encode(this.url, 16, false);
        }
    }

    public static final class GeolocationContextClearOverrideParams extends Struct {
        /**
         * Size 8 is the header alone, since clearOverride takes no arguments.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public GeolocationContextClearOverrideParams() {
            this(0);
        }

        public GeolocationContextClearOverrideParams(int version) {
            super(8, version);
        }

        public static GeolocationContextClearOverrideParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Nothing follows the header, so decoding only validates it and records the
                // version.
                return new GeolocationContextClearOverrideParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationContextClearOverrideParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Called even with no fields so that the struct's 8-byte header is still reserved and
            // written.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }
}
