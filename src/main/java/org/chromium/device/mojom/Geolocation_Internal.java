/*
 * Carries Geolocation calls over a message pipe: setHighAccuracy travels one way as ordinal 0, and
 * queryNextPosition is a request with a reply as ordinal 1. On the calling side, Proxy sends the
 * query through acceptWithResponder with a ForwardToCallback. That object later decodes the reply
 * and passes its geoposition to the caller's callback. On the receiving side,
 * Stub.acceptWithResponder hands the implementation a ProxyToResponder whose respond sends the
 * answer back under the request's id. Stub.accept handles setHighAccuracy and no-reply control
 * messages, and the params structs fix the wire layout.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class Geolocation_Internal {
    public static final Interface.Manager<Geolocation, Geolocation.Proxy> MANAGER = new Interface.Manager<Geolocation, Geolocation.Proxy>() {
        @Override
        public String getName() {
            // Interface name exposed through MANAGER to the control-message helpers.
            return "device.mojom.Geolocation";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Geolocation[] buildArray(int size) {
            return new Geolocation[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, Geolocation impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements Geolocation.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setHighAccuracy(boolean highAccuracy) {
            GeolocationSetHighAccuracyParams typeMessageStruct = new GeolocationSetHighAccuracyParams();
            typeMessageStruct.highAccuracy = highAccuracy;
            // One-way: sent with accept under type 0, so no callback is involved.
            getProxyHandler().getMessageReceiver().accept(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void queryNextPosition(Geolocation.QueryNextPosition_Response callback) {
            // The request has no arguments; the answer arrives only through the callback.
            GeolocationQueryNextPositionParams typeMessageStruct = new GeolocationQueryNextPositionParams();
            // Unlike setHighAccuracy, this goes through acceptWithResponder with a forwarder wrapping the callback.
            // Ordinal 1 must match case 1 in Stub.acceptWithResponder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new GeolocationQueryNextPositionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Sits on the calling side and receives the reply to one queryNextPosition request, then
     * passes its geoposition to the stored callback.
     */
    public static class GeolocationQueryNextPositionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final Geolocation.QueryNextPosition_Response mCallback;

        public GeolocationQueryNextPositionResponseParamsForwardToCallback(Geolocation.QueryNextPosition_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message that is not a type-1 reply is refused without touching the callback.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // If the payload is malformed, decoding throws and the catch returns false, so the
                // callback is not invoked for that message.
                this.mCallback.respond(GeolocationQueryNextPositionResponseParams.decodeMessage(messageWithHeader.getPayload()).geoposition);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub handlers, this path returns false without logging.
                return false;
            }
        }
    }

    /**
     * Created by Stub for each queryNextPosition request; the implementation calls respond to send
     * the answer back through the receiver that came with the request.
     */
    public static class GeolocationQueryNextPositionResponseParamsProxyToResponder implements Geolocation.QueryNextPosition_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id copied into the reply header so the calling side can match the reply to its
         * request.
         */
        public final long mRequestId;

        public GeolocationQueryNextPositionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(Geoposition geoposition) {
            // A fresh response struct per call; its geoposition pointer is non-nullable on the
            // wire.
            GeolocationQueryNextPositionResponseParams _response = new GeolocationQueryNextPositionResponseParams();
            _response.geoposition = geoposition;
            // Uses ordinal 1 with 2, as the forwarder's validateHeader(1, 2) check expects, and carries the
            // request id taken from the call's header.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    public static final class Stub extends Interface.Stub<Geolocation> {
        public Stub(Core core, Geolocation impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // acceptWithResponder handles -1 and ordinal 1, while setHighAccuracy arrives through accept instead.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The check above expects flag 1, or 5 when bit 4 is set, so only messages that
                // expect a reply reach this switch.
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), Geolocation_Internal.MANAGER, messageWithHeader, receiver);
                    case 1:
                        // Decoded only to validate the empty request payload.
                        GeolocationQueryNextPositionParams.decodeMessage(messageWithHeader.getPayload());
                        // header.getRequestId() becomes the request id the responder puts in its reply
                        // header.
                        getImpl().queryNextPosition(new GeolocationQueryNextPositionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // True means the request was dispatched; the reply is sent later, when the
                        // implementation calls respond.
                        return true;
                    default:
                        // Ordinals other than -1 and 1 are refused here, including
                        // setHighAccuracy's 0.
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
                // Expected flags are 4 when bit 4 is set, otherwise 0; failing headers are
                // refused.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Type -2 is a control message that needs no reply.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(Geolocation_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // Decoding and dispatch happen in one step; a bad payload throws before
                        // setHighAccuracy runs.
                        getImpl().setHighAccuracy(GeolocationSetHighAccuracyParams.decodeMessage(messageWithHeader.getPayload()).highAccuracy);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public Geolocation_Internal() {
    }

    public static final class GeolocationSetHighAccuracyParams extends Struct {
        /**
         * 16 bytes: header, then byte 8 whose bit 0 holds highAccuracy, with the remaining bytes
         * as padding.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean highAccuracy;

        public GeolocationSetHighAccuracyParams() {
            this(0);
        }

        public GeolocationSetHighAccuracyParams(int version) {
            super(16, version);
        }

        public static GeolocationSetHighAccuracyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Version taken from the validated header.
                GeolocationSetHighAccuracyParams result = new GeolocationSetHighAccuracyParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offset 8, bit 0 must match the encode() call in encode() below.
                result.highAccuracy = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationSetHighAccuracyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.highAccuracy, 8, 0);
        }
    }

    public static final class GeolocationQueryNextPositionParams extends Struct {
        /**
         * Header only, since queryNextPosition sends no arguments.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public GeolocationQueryNextPositionParams() {
            this(0);
        }

        public GeolocationQueryNextPositionParams(int version) {
            super(8, version);
        }

        public static GeolocationQueryNextPositionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Nothing follows the header, so decoding just validates it.
                return new GeolocationQueryNextPositionParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationQueryNextPositionParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header even though the struct is empty.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    public static final class GeolocationQueryNextPositionResponseParams extends Struct {
        /**
         * 16 bytes: header plus one Geoposition pointer at offset 8.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Geoposition geoposition;

        public GeolocationQueryNextPositionResponseParams() {
            this(0);
        }

        public GeolocationQueryNextPositionResponseParams(int version) {
            super(16, version);
        }

        public static GeolocationQueryNextPositionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GeolocationQueryNextPositionResponseParams result = new GeolocationQueryNextPositionResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The pointer is read as non-nullable, matching the false in encode below.
                result.geoposition = Geoposition.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationQueryNextPositionResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.geoposition, 8, false);
        }
    }
}
