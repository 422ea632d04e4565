/*
 * Carries startSession calls across mojo messages in both directions. On the caller side, Proxy
 * packs the arguments into the 48-byte params struct, sends it with a request header, and
 * registers a ForwardToCallback responder that decodes the reply struct and invokes the caller's
 * callback. On the receiving side, Stub validates the header, decodes the params, calls the
 * implementation and gives it a ProxyToResponder that encodes the reply under the incoming request
 * id. Each struct's encode and decode use the same ordinal and field offsets, so both ends must
 * agree on them.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.viz.mojom.SurfaceId;

class PictureInPictureService_Internal {
    /**
     * getName() returns the interface name, getVersion() always returns 0, f allocates arrays, g builds a Proxy
     * and h wraps an implementation in a Stub.
     */
    public static final Interface.Manager<PictureInPictureService, PictureInPictureService.Proxy> MANAGER =
            new Interface.Manager<PictureInPictureService, PictureInPictureService.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PictureInPictureService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PictureInPictureService[] buildArray(int size) {
            return new PictureInPictureService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, PictureInPictureService impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Written into every startSession request and reply header; Stub dispatches on it and
     * ForwardToCallback rejects replies that carry any other value.
     */
    private static final int START_SESSION_ORDINAL = 0;

    /**
     * Wire form of startSession's arguments; the surfaceId, size, associated interface and
     * observer fields are all non-nullable when encoded or decoded here.
     */
    public static final class PictureInPictureServiceStartSessionParams extends Struct {

        /**
         * 8-byte header, id at 8, associated interface at 12, flag bit in byte 20, surfaceId
         * pointer at 24, size pointer at 32 and observer at 40; the observer runs to the end at
         * byte 48.
         */
        private static final int STRUCT_SIZE = 48;

        /**
         * Incoming headers are checked against this single version-0 entry when decoding.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int id;

        public AssociatedInterfaceNotSupported associatedInterface;

        public SurfaceId surfaceId;

        public Size size;

        public boolean flag;

        public PictureInPictureSessionObserver observer;

        /**
         * The version comes from the decoded header; structs built for sending use 0.
         */
        public PictureInPictureServiceStartSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureServiceStartSessionParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Every offset read here must match the one written in
         * encode(Encoder), or a round trip swaps fields.
         */
        public static PictureInPictureServiceStartSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block, so the pair completes even when a read
            // throws.
            decoder0.increaseStackDepth();
            try {
                // A header that fails validation against VERSION_ARRAY throws
                // DeserializationException, which the Stub catches and turns into a false return.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                PictureInPictureServiceStartSessionParams result =
                        new PictureInPictureServiceStartSessionParams(mainDataHeader.elementsOrVersion);
                result.id = decoder0.readInt(8);
                result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(12, false);
                // Reads bit 0 of the byte at offset 20, the same bit encode writes the flag to.
                result.flag = decoder0.readBoolean(20, 0);
                // Non-nullable pointer: a null surfaceId on the wire makes the decode fail instead
                // of yielding null.
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.surfaceId = SurfaceId.decode(decoder1);
                Decoder decoder2 = decoder0.readPointer(32, false);
                result.size = Size.decode(decoder2);
                // The observer is built through the observer's MANAGER and cannot be null here.
                result.observer = decoder0.readServiceInterface(40, false, PictureInPictureSessionObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point the Stub uses on the message payload; it wraps the payload in a fresh
         * Decoder.
         */
        public static PictureInPictureServiceStartSessionParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 48-byte version-0 header and returns an encoder for the fields that
            // follow it.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.id, 8);
            encoder1.encode(this.associatedInterface, 12, false);
            encoder1.encode(this.flag, 20, 0);
            // Offsets 24 and 32 hold pointers to the separately encoded SurfaceId and Size.
            encoder1.encode(surfaceId, 24, false);
            encoder1.encode(size, 32, false);
            encoder1.encode(this.observer, 40, false, PictureInPictureSessionObserver.MANAGER);
        }
    }

    /**
     * Reply to startSession: a session interface at offset 8 that may be null and a required Size
     * pointer at 16.
     */
    public static final class PictureInPictureServiceStartSessionResponseParams extends Struct {

        /**
         * 8-byte header, session at bytes 8 to 15 and the size pointer at 16 to 23, giving 24.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PictureInPictureSession session;

        public Size size;

        public PictureInPictureServiceStartSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureServiceStartSessionResponseParams() {
            this(0);
        }

        public static PictureInPictureServiceStartSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                PictureInPictureServiceStartSessionResponseParams result =
                        new PictureInPictureServiceStartSessionResponseParams(mainDataHeader.elementsOrVersion);
                // Nullable: a reply without a session decodes to session == null instead of
                // failing.
                result.session = decoder0.readServiceInterface(8, true, PictureInPictureSession.MANAGER);
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.size = Size.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static PictureInPictureServiceStartSessionResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded through PictureInPictureSession.MANAGER with nullable true, matching decode.
            encoder1.encode(this.session, 8, true, PictureInPictureSession.MANAGER);
            encoder1.encode(size, 16, false);
        }
    }

    /**
     * Responder the Proxy registers for one startSession request; it turns the reply message into
     * a call on the caller's StartSession_Response.
     */
    public static class PictureInPictureServiceStartSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final PictureInPictureService.StartSession_Response mCallback;

        public PictureInPictureServiceStartSessionResponseParamsForwardToCallback(
                PictureInPictureService.StartSession_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts only a reply for ordinal 0 whose flags equal 2, the value the Stub
                // side's ProxyToResponder writes.
                if (!header.validateHeader(START_SESSION_ORDINAL, 2)) {
                    return false;
                }
                // A malformed payload throws DeserializationException here, so the callback is not
                // called and false is returned.
                PictureInPictureServiceStartSessionResponseParams response =
                        PictureInPictureServiceStartSessionResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                // response.session may be null, since the reply decodes it as nullable.
                mCallback.call(response.session, response.size);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation by Stub as its callback; calling it sends the reply back
     * through the receiver the request came in on.
     */
    public static class PictureInPictureServiceStartSessionResponseParamsProxyToResponder
            implements PictureInPictureService.StartSession_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Echoed into the reply header each time call runs.
         */
        public final long mRequestId;

        public PictureInPictureServiceStartSessionResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(PictureInPictureSession session, Size size) {
            PictureInPictureServiceStartSessionResponseParams _response = new PictureInPictureServiceStartSessionResponseParams();
            _response.session = session;
            _response.size = size;
            // Reply header: ordinal 0, flags 2 (the value ForwardToCallback checks for) and the
            // saved request id.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            START_SESSION_ORDINAL,
                            2,
                            mRequestId));
            // The receiver's boolean result is ignored, so a failed send is not reported to the
            // implementation.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Caller side of the service: each startSession call builds a params struct, sends it and
     * registers one responder for its reply.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements PictureInPictureService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startSession(
                int id, AssociatedInterfaceNotSupported associatedInterface, SurfaceId surfaceId, Size size,
                boolean flag,
                PictureInPictureSessionObserver observer,
                StartSession_Response callback) {
            PictureInPictureServiceStartSessionParams _message = new PictureInPictureServiceStartSessionParams();
            _message.id = id;
            _message.associatedInterface = associatedInterface;
            _message.surfaceId = surfaceId;
            _message.size = size;
            _message.flag = flag;
            _message.observer = observer;
            // Sent with flags 1, the value Stub.acceptWithResponder requires when bit 4 is clear,
            // and request id 0L; ForwardToCallback receives the matching reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(START_SESSION_ORDINAL, 1, 0L)),
                    new PictureInPictureServiceStartSessionResponseParamsForwardToCallback(
                            callback));
        }

    }

    /**
     * Receiving side: dispatches decoded messages to the wrapped implementation returned by
     * getImpl().
     */
    public static final class Stub extends Interface.Stub<PictureInPictureService> {
        public Stub(Core core, PictureInPictureService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests that expect a reply must carry flags 1, or 5 when bit 4 is set; any
                // other flags reject the message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Ordinal -1 is an interface control message, handled by the library helper
                    // with this MANAGER.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case START_SESSION_ORDINAL: {

                        // A DeserializationException from this decode is caught below, so the
                        // implementation is never called with partial data.
                        PictureInPictureServiceStartSessionParams data =
                                PictureInPictureServiceStartSessionParams.decodeMessage(messageWithHeader.getPayload());
                        // The header's getRequestId() value becomes the responder's request id, so the reply
                        // can be matched to this call.
                        getImpl().startSession(data.id, data.associatedInterface, data.surfaceId, data.size, data.flag, data.observer, new PictureInPictureServiceStartSessionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Unknown ordinals return false rather than throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to stderr and reported as false, not rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    public PictureInPictureService_Internal() {}
}
