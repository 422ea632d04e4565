/*
 * Carries InputTargetClient's single method, frameSinkIdAt, across a Mojo pipe. The Proxy
 * serializes the point and trace id under ordinal 0 with flags value 1 and registers a
 * ForwardToCallback for the reply. The Stub validates the header, decodes the params and calls the
 * implementation with a ProxyToResponder bound to the request id. When the implementation answers,
 * the responder writes a reply with ordinal 0, flags value 2 and that id. ForwardToCallback checks
 * that header before handing the FrameSinkId and PointF to the caller's callback.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.PointF;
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

class InputTargetClient_Internal {
    /**
     * Reports the interface name and version 0 and builds a Stub or a Proxy on request; this file
     * writes ordinal 0 as a literal everywhere rather than through a named constant.
     */
    public static final Interface.Manager<InputTargetClient, InputTargetClient.Proxy> MANAGER = new Interface.Manager<InputTargetClient, InputTargetClient.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "viz.mojom.InputTargetClient";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public InputTargetClient[] buildArray(int size) {
            return new InputTargetClient[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, InputTargetClient impl) {
            return new Stub(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
    };

    public InputTargetClient_Internal() {
    }

    /**
     * Dispatches incoming messages to an InputTargetClient implementation, returning false for
     * anything it cannot validate, decode or route.
     */
    public static final class Stub extends Interface.Stub<InputTargetClient> {
        public Stub(Core core, InputTargetClient impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value takes its 4 bit from the header itself, so validation here
                // does not depend on that bit.
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // The interface has no method without a reply, so the only message this path
                // accepts is the -2 control message; every other ordinal returns false.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(InputTargetClient_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as rejected.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags value 1 is required, which is the value the Proxy writes on frameSinkIdAt
                // requests; the 4 bit is again copied from the header.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // -1 is a control message that needs a reply, so the helper is given the
                        // responder too.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), InputTargetClient_Internal.MANAGER, messageWithHeader, messageReceiver);
                    case 0:
                        InputTargetClientFrameSinkIdAtParams data = InputTargetClientFrameSinkIdAtParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps this header's request id, so the implementation's
                        // answer is matched to this request.
                        getImpl().frameSinkIdAt(data.point, data.traceId, new InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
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

    /**
     * Client side of frameSinkIdAt, which sends the request and routes the reply to the caller's
     * callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements InputTargetClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.viz.mojom.InputTargetClient
        public void frameSinkIdAt(PointF point, long traceId, InputTargetClient.FrameSinkIdAt_Response callback) {
            InputTargetClientFrameSinkIdAtParams _message = new InputTargetClientFrameSinkIdAtParams();
            _message.point = point;
            _message.traceId = traceId;
            // Ordinal 0 with flags value 1 and request id 0, the header shape the Stub's
            // acceptWithResponder accepts.
            MessageHeader _header = new MessageHeader(0, 1, 0L);
            // The reply is sent to a ForwardToCallback that wraps the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), _header), new InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Decodes the frameSinkIdAt reply and passes its two values to the stored callback.
     */
    public static class InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final InputTargetClient.FrameSinkIdAt_Response mCallback;

        public InputTargetClientFrameSinkIdAtResponseParamsForwardToCallback(InputTargetClient.FrameSinkIdAt_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a reply header with ordinal 0 and flags value 2, which is exactly
                // what ProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                InputTargetClientFrameSinkIdAtResponseParams response = InputTargetClientFrameSinkIdAtResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.frameSinkId, response.point);
                return true;
            } catch (DeserializationException e) {
                // Decode failures are not logged here; the method returns false and the callback
                // is not invoked.
                return false;
            }
        }
    }

    /**
     * Stub-side responder that the implementation calls with its answer; it serializes the
     * FrameSinkId and PointF into a reply for the waiting Proxy.
     */
    public static class InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder implements InputTargetClient.FrameSinkIdAt_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public InputTargetClientFrameSinkIdAtResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.viz.mojom.InputTargetClient.FrameSinkIdAt_Response, org.chromium.mojo.bindings.Callbacks.Callback2
        public void call(FrameSinkId frameSinkId, PointF point) {
            InputTargetClientFrameSinkIdAtResponseParams _response = new InputTargetClientFrameSinkIdAtResponseParams();
            _response.frameSinkId = frameSinkId;
            _response.point = point;
            // Flags value 2 plus the saved request id tie this reply to the original request and
            // satisfy ForwardToCallback's header check.
            ServiceMessage _result = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request payload of frameSinkIdAt, 24 bytes: the 8-byte header, a non-nullable PointF pointer
     * at 8 and the 8-byte trace id at 16.
     */
    public static final class InputTargetClientFrameSinkIdAtParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(24, 0);
        public PointF point;
        public long traceId;

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public InputTargetClientFrameSinkIdAtParams(int elementsOrVersion) {
            super(24, elementsOrVersion);
        }

        public InputTargetClientFrameSinkIdAtParams() {
            this(0);
        }

        public static InputTargetClientFrameSinkIdAtParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputTargetClientFrameSinkIdAtParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The version read from the wire is kept in the new struct through the
                // elementsOrVersion constructor.
                InputTargetClientFrameSinkIdAtParams result = new InputTargetClientFrameSinkIdAtParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                // Offsets and the non-nullable flag must mirror encode() below.
                result.point = PointF.decode(decoder0.readPointer(8, false));
                result.traceId = decoder0.readLong(16);
                return result;
            } finally {
                // Runs in finally so decreaseStackDepth() pairs with increaseStackDepth() even when decoding throws.
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
            encoder0.encode(this.point, 8, false);
            encoder0.encode(this.traceId, 16);
        }
    }

    /**
     * Reply payload, 24 bytes: non-nullable pointers to the FrameSinkId at 8 and the PointF at 16,
     * each decoded by its own type.
     */
    public static final class InputTargetClientFrameSinkIdAtResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
        public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(24, 0);
        public FrameSinkId frameSinkId;
        public PointF point;

        static {
            DataHeader[] headers = DEFAULT_ARRAY_HEADERS;
            DataHeader header = DEFAULT_STRUCT_HEADER;
            headers[0] = header;
        }

        public InputTargetClientFrameSinkIdAtResponseParams(int elementsOrVersion) {
            super(24, elementsOrVersion);
        }

        public InputTargetClientFrameSinkIdAtResponseParams() {
            this(0);
        }

        public static InputTargetClientFrameSinkIdAtResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static InputTargetClientFrameSinkIdAtResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                InputTargetClientFrameSinkIdAtResponseParams result = new InputTargetClientFrameSinkIdAtResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
                // Both pointers are read as non-nullable, matching encode(), so a reply missing
                // either value fails to decode.
                result.frameSinkId = FrameSinkId.decode(decoder0.readPointer(8, false));
                result.point = PointF.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
            encoder0.encode(this.frameSinkId, 8, false);
            encoder0.encode(this.point, 16, false);
        }
    }
}
