/*
 * Java Mojo bindings for the blink.mojom.WidgetInputHandler interface. Each message has a
 * parameter struct that encodes its fields at fixed byte offsets after an 8-byte data header and
 * decodes them back. Proxy fills one struct per outgoing call and sends it under a message
 * ordinal, and Stub switches on that ordinal, decodes the matching struct and calls the
 * implementation. For the four calls that take a callback, Proxy attaches a ForwardToCallback
 * receiver that turns the reply message back into a callback call, while Stub hands the
 * implementation a ProxyToResponder that serializes the reply under the original request id. Proxy
 * and Stub must agree on which struct goes with which ordinal; that pairing is fixed in their
 * method bodies and switch cases, not by the struct class names.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Range;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo_base.mojom.String16;
import org.chromium.ui.mojom.ImeTextSpan;
import org.chromium.ui.mojom.LatencyInfo;

/* package */ class WidgetInputHandler_Internal {

    /**
     * Manager for this interface.
     */
    public static final Interface.Manager<WidgetInputHandler, WidgetInputHandler.Proxy> MANAGER = new Interface.Manager<WidgetInputHandler, WidgetInputHandler.Proxy>() {

        // Qualified mojom name of the interface; Stub passes MANAGER, and so this name and the
        // version below, to InterfaceControlMessagesHelper when it handles control messages.
        @Override
        public String getName() {
            return "blink.mojom.WidgetInputHandler";
        }

        // Interface version 0, the same value as MIN_VERSION that every parameter struct below
        // puts in its only DataHeader.
        @Override
        public int getVersion() {
            return 0;
        }

        // Typed array factory for the bindings, since Java generics cannot create an array of the
        // interface type on their own.
        @Override
        public WidgetInputHandler[] buildArray(int size) {
            return new WidgetInputHandler[size];
        }

        // Client side: the returned Proxy turns each interface call into a serialized message
        // handed to messageReceiver.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        // Service side: the returned Stub decodes incoming messages and calls the methods of impl.
        @Override
        public Stub buildStub(Core core, WidgetInputHandler impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * Message Ordinals
     */
    private static final int SET_EVENT_FLAGS_ORDINAL = 0;
    /**
     * Together with SET_EVENT_FLAGS_ORDINAL = 0 above, these are the message type values, 0 to 13,
     * that Proxy writes into each header and Stub switches on; each must stay unique, and changing
     * one alters the wire format for both sides at once.
     */
    private static final int FINISH_COMPOSITION_ORDINAL = 1;
    private static final int EXECUTE_EDIT_COMMANDS_ORDINAL = 2;
    private static final int SET_VISIBLE_ORDINAL = 3;
    private static final int SET_COMPOSITION_ORDINAL = 4;
    private static final int COMMIT_TEXT_ORDINAL = 5;
    private static final int SET_FOCUS_ORDINAL = 6;
    private static final int CLEAR_PENDING_STATE_ORDINAL = 7;
    private static final int SET_FOCUS_STATE_ORDINAL = 8;
    private static final int DISPATCH_EVENT_ORDINAL = 9;
    private static final int HANDLE_INPUT_EVENT_ORDINAL = 10;
    private static final int WAIT_FOR_INPUT_PROCESSED_ORDINAL = 11;
    private static final int BIND_SYNCHRONOUS_COMPOSITOR_ORDINAL = 12;
    private static final int BIND_INPUT_HANDLER_ASSOCIATED_ORDINAL = 13;
    /**
     * The only version that any struct in this file declares; each VERSION_ARRAY holds a single
     * DataHeader that pairs STRUCT_SIZE with this value.
     */
    private static final int MIN_VERSION = 0;

    public WidgetInputHandler_Internal() {}

    /**
     * Payload for bindInputHandlerAssociated: one associated interface request in the slot at
     * offset 8, giving 16 bytes with the header.
     */
    public static final class WidgetInputHandlerGetFrameWidgetInputHandlerParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AssociatedInterfaceRequestNotSupported frameWidgetInputHandler;

        public WidgetInputHandlerGetFrameWidgetInputHandlerParams() {
            this(0);
        }

        public WidgetInputHandlerGetFrameWidgetInputHandlerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * A null decoder gives a null struct rather than an exception; otherwise the header is
         * checked against VERSION_ARRAY before any field is read.
         */
        public static WidgetInputHandlerGetFrameWidgetInputHandlerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before any nested read and lowered in the finally block, so it
            // stays balanced even when a read throws DeserializationException.
            decoder0.increaseStackDepth();
            try {
                // The version read from the incoming header, not MIN_VERSION, is stored on the
                // result.
                WidgetInputHandlerGetFrameWidgetInputHandlerParams result = new WidgetInputHandlerGetFrameWidgetInputHandlerParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Passing false marks the field as non-nullable, so the decoder rejects a message
                // that leaves it absent.
                result.frameWidgetInputHandler = decoder0.readAssociatedInterfaceRequestNotSupported(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Convenience entry point used by Stub: wraps the whole message payload in a fresh Decoder
         * and decodes from its start.
         */
        public static WidgetInputHandlerGetFrameWidgetInputHandlerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                // Writes the header from DEFAULT_STRUCT_INFO and returns the encoder that the
                // field offsets are relative to, which is why the first field sits at offset 8.
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.frameWidgetInputHandler, 8, false);
            }
        }
    }

    /**
     * Payload for bindSynchronousCompositor: three non-nullable handle fields in slots at offsets
     * 8, 16 and 24, giving STRUCT_SIZE 32.
     */
    public static final class WidgetInputHandlerAttachSynchronousCompositorParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SynchronousCompositorControlHost synchronousCompositor;
        public AssociatedInterfaceNotSupported compositorHost;
        public AssociatedInterfaceRequestNotSupported compositorRequest;

        public WidgetInputHandlerAttachSynchronousCompositorParams() {
            this(0);
        }

        public WidgetInputHandlerAttachSynchronousCompositorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerAttachSynchronousCompositorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerAttachSynchronousCompositorParams result = new WidgetInputHandlerAttachSynchronousCompositorParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The MANAGER of SynchronousCompositorControlHost is needed to turn the raw handle
                // into a usable SynchronousCompositorControlHost object on the receiving side.
                result.synchronousCompositor = decoder0.readServiceInterface(8, false, SynchronousCompositorControlHost.MANAGER);
                result.compositorHost = decoder0.readAssociatedServiceInterfaceNotSupported(16, false);
                result.compositorRequest = decoder0.readAssociatedInterfaceRequestNotSupported(24, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerAttachSynchronousCompositorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                // The same MANAGER is passed when encoding, so the object given to
                // bindSynchronousCompositor can be written out as a handle.
                encoder0.encode(this.synchronousCompositor, 8, false, SynchronousCompositorControlHost.MANAGER);
                encoder0.encode(this.compositorHost, 16, false);
                encoder0.encode(this.compositorRequest, 24, false);
            }
        }
    }

    /**
     * Reply sender for waitForInputProcessed on the service side; Stub builds one per request and
     * passes it to the implementation in place of a callback.
     */
    public static class WidgetInputHandlerWaitForInputProcessedResponseParamsProxyToResponder implements WidgetInputHandler.WaitForInputProcessed_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        /**
         * Keeps the core for serialization, the receiver that carries the reply back, and the
         * request id that the caller's router matches the reply against.
         */
        public WidgetInputHandlerWaitForInputProcessedResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // The reply carries no fields; only its header, with ordinal and request id, tells the
            // caller which request finished.
            WidgetInputHandlerWaitForInputProcessedResponseParams _response = new WidgetInputHandlerWaitForInputProcessedResponseParams();
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(WAIT_FOR_INPUT_PROCESSED_ORDINAL, 2, mRequestId));
            // Hands the serialized reply to the receiver given by Stub; nothing is sent unless the
            // implementation calls call().
            mReceiver.accept(_message);
        }
    }

    /**
     * Client side of the waitForInputProcessed reply: Proxy passes it along with the request, and
     * it turns the matching reply message into a call of the caller's callback.
     */
    public static class WidgetInputHandlerWaitForInputProcessedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WidgetInputHandler.WaitForInputProcessed_Response mCallback;

        public WidgetInputHandlerWaitForInputProcessedResponseParamsForwardToCallback(WidgetInputHandler.WaitForInputProcessed_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                org.chromium.mojo.bindings.ServiceMessage message = messageWithHeader.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = message.getHeader();
                // Requires the waitForInputProcessed ordinal with flags exactly 2; any other
                // header returns false and the callback is not run.
                if (!header.validateHeader(WAIT_FOR_INPUT_PROCESSED_ORDINAL, 2)) {
                    return false;
                }
                // No payload is decoded, since the response struct is empty; a valid header alone
                // is enough to fire the callback.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty reply struct for waitForInputProcessed, 8 bytes of header only; it has no decode
     * method because the forwarder never reads the payload.
     */
    public static final class WidgetInputHandlerWaitForInputProcessedResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerWaitForInputProcessedResponseParams() {
            this(0);
        }

        public WidgetInputHandlerWaitForInputProcessedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        @Override
        public final void encode(Encoder encoder) {{
                // Writes only the header; the returned field encoder is not needed because there
                // are no fields.
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Empty request struct for waitForInputProcessed; decoding it still validates the header
     * against VERSION_ARRAY.
     */
    public static final class WidgetInputHandlerWaitForInputProcessedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerWaitForInputProcessedParams() {
            this(0);
        }

        public WidgetInputHandlerWaitForInputProcessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerWaitForInputProcessedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Nothing follows the header, so the result carries only the version read from it.
                WidgetInputHandlerWaitForInputProcessedParams result = new WidgetInputHandlerWaitForInputProcessedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerWaitForInputProcessedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Payload for the one-way handleInputEvent: a single non-nullable Event pointer at offset 8,
     * the same layout as WidgetInputHandlerDispatchEventParams.
     */
    public static final class WidgetInputHandlerDispatchNonBlockingEventParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Event event;

        public WidgetInputHandlerDispatchNonBlockingEventParams() {
            this(0);
        }

        public WidgetInputHandlerDispatchNonBlockingEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerDispatchNonBlockingEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerDispatchNonBlockingEventParams result = new WidgetInputHandlerDispatchNonBlockingEventParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // readPointer returns a decoder positioned at the pointed-to Event data, which
                // Event.decode then reads as a nested struct.
                result.event = Event.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerDispatchNonBlockingEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.event, 8, false);
            }
        }
    }

    /**
     * Reply sender for dispatchEvent: copies the five callback arguments into a
     * WidgetInputHandlerDispatchEventResponseParams and sends it under the request id Stub
     * captured.
     */
    public static class WidgetInputHandlerDispatchEventResponseParamsProxyToResponder implements WidgetInputHandler.DispatchEvent_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public WidgetInputHandlerDispatchEventResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer ackResult, LatencyInfo updatedLatencyInfo, Integer state, DidOverscrollParams overscroll, TouchActionOptional touchActionOptional) {
            WidgetInputHandlerDispatchEventResponseParams _response = new WidgetInputHandlerDispatchEventResponseParams();
            // ackResult and state are Integer but the struct fields are int, so both are unboxed
            // here and must not be null, or call() throws NullPointerException before anything is
            // sent.
            _response.source = ackResult;
            _response.latencyInfo = updatedLatencyInfo;
            _response.state = state;
            _response.overscroll = overscroll;
            _response.touchAction = touchActionOptional;
            // DISPATCH_EVENT_ORDINAL with flags 2 is what
            // WidgetInputHandlerDispatchEventResponseParamsForwardToCallback checks for on the
            // client.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DISPATCH_EVENT_ORDINAL, 2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client side of the dispatchEvent reply: validates the header, decodes the five fields and
     * passes them to the caller's callback in the order call() declares.
     */
    public static class WidgetInputHandlerDispatchEventResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WidgetInputHandler.DispatchEvent_Response mCallback;

        public WidgetInputHandlerDispatchEventResponseParamsForwardToCallback(WidgetInputHandler.DispatchEvent_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                org.chromium.mojo.bindings.ServiceMessage message = messageWithHeader.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = message.getHeader();
                if (!header.validateHeader(DISPATCH_EVENT_ORDINAL, 2)) {
                    return false;
                }
                // A malformed payload throws DeserializationException, caught below, so the
                // callback runs only with a fully decoded response.
                WidgetInputHandlerDispatchEventResponseParams response = WidgetInputHandlerDispatchEventResponseParams.deserialize(message.getPayload());
                // source is passed as the ackResult argument and touchAction as
                // touchActionOptional, the reverse of the mapping in the ProxyToResponder above.
                mCallback.call(response.source, response.latencyInfo, response.state, response.overscroll, response.touchAction);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for dispatchEvent, 40 bytes: source and state share the slot at offset 8
     * (bytes 8 and 12), followed by pointers at 16, 24 and 32.
     */
    public static final class WidgetInputHandlerDispatchEventResponseParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int source;
        public LatencyInfo latencyInfo;
        public int state;
        public DidOverscrollParams overscroll;
        public TouchActionOptional touchAction;

        public WidgetInputHandlerDispatchEventResponseParams() {
            this(0);
        }

        public WidgetInputHandlerDispatchEventResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerDispatchEventResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerDispatchEventResponseParams result = new WidgetInputHandlerDispatchEventResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Fields are read in offset order, not declaration order; each enum int is checked
                // by validate and then passed through toValue before being stored.
                InputEventResultSource.validate(result.source = decoder0.readInt(8));
                result.source = InputEventResultSource.toValue(result.source);
                InputEventResultState.validate(result.state = decoder0.readInt(12));
                result.state = InputEventResultState.toValue(result.state);
                // latencyInfo is required, while overscroll and touchAction below are read with
                // nullable true and may decode to null.
                result.latencyInfo = LatencyInfo.decode(decoder0.readPointer(16, false));
                result.overscroll = DidOverscrollParams.decode(decoder0.readPointer(24, true));
                result.touchAction = TouchActionOptional.decode(decoder0.readPointer(32, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerDispatchEventResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                // The offsets and nullability here must mirror decode exactly; for example,
                // encoding overscroll as non-nullable would make a null value fail here while
                // decode would still accept it.
                encoder0.encode(this.source, 8);
                encoder0.encode(this.state, 12);
                encoder0.encode(this.latencyInfo, 16, false);
                encoder0.encode(this.overscroll, 24, true);
                encoder0.encode(this.touchAction, 32, true);
            }
        }
    }

    /**
     * Payload for dispatchEvent: one Event pointer at offset 8, the same layout as the
     * non-blocking struct but sent under an ordinal that expects a reply.
     */
    public static final class WidgetInputHandlerDispatchEventParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Event event;

        public WidgetInputHandlerDispatchEventParams() {
            this(0);
        }

        public WidgetInputHandlerDispatchEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerDispatchEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerDispatchEventParams result = new WidgetInputHandlerDispatchEventParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.event = Event.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerDispatchEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.event, 8, false);
            }
        }
    }

    /**
     * Payload for setFocusState: two booleans packed into the byte at offset 8, 16 bytes in all.
     */
    public static final class WidgetInputHandlerRequestCompositionUpdatesParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean immediateRequest;
        public boolean monitorRequest;

        public WidgetInputHandlerRequestCompositionUpdatesParams() {
            this(0);
        }

        public WidgetInputHandlerRequestCompositionUpdatesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerRequestCompositionUpdatesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerRequestCompositionUpdatesParams result = new WidgetInputHandlerRequestCompositionUpdatesParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The second argument is a bit index within byte 8: immediateRequest is bit 0 and
                // monitorRequest is bit 1, so both true gives the byte value 3.
                result.immediateRequest = decoder0.readBoolean(8, 0);
                result.monitorRequest = decoder0.readBoolean(8, 1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerRequestCompositionUpdatesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.immediateRequest, 8, 0);
                encoder0.encode(this.monitorRequest, 8, 1);
            }
        }
    }

    /**
     * Empty payload, 8 bytes of header only, sent by clearPendingState.
     */
    public static final class WidgetInputHandlerRequestTextInputStateUpdateParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerRequestTextInputStateUpdateParams() {
            this(0);
        }

        public WidgetInputHandlerRequestTextInputStateUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerRequestTextInputStateUpdateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerRequestTextInputStateUpdateParams result = new WidgetInputHandlerRequestTextInputStateUpdateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerRequestTextInputStateUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Payload for setFocus: one boolean in bit 0 of the byte at offset 8.
     */
    public static final class WidgetInputHandlerImeFinishComposingTextParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean focused;

        public WidgetInputHandlerImeFinishComposingTextParams() {
            this(0);
        }

        public WidgetInputHandlerImeFinishComposingTextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerImeFinishComposingTextParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerImeFinishComposingTextParams result = new WidgetInputHandlerImeFinishComposingTextParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Only bit 0 is read; other bits in that byte are ignored.
                result.focused = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerImeFinishComposingTextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.focused, 8, 0);
            }
        }
    }

    /**
     * Reply sender for commitText; the reply is empty, so call() takes no arguments and sends only
     * a header carrying the request id.
     */
    public static class WidgetInputHandlerImeCommitTextResponseParamsProxyToResponder implements WidgetInputHandler.ImeCommitText_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public WidgetInputHandlerImeCommitTextResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            WidgetInputHandlerImeCommitTextResponseParams _response = new WidgetInputHandlerImeCommitTextResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(COMMIT_TEXT_ORDINAL, 2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client side of the commitText reply: fires the caller's callback once the header matches
     * COMMIT_TEXT_ORDINAL with flags 2, without reading any payload.
     */
    public static class WidgetInputHandlerImeCommitTextResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WidgetInputHandler.ImeCommitText_Response mCallback;

        public WidgetInputHandlerImeCommitTextResponseParamsForwardToCallback(WidgetInputHandler.ImeCommitText_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                org.chromium.mojo.bindings.ServiceMessage message = messageWithHeader.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = message.getHeader();
                if (!header.validateHeader(COMMIT_TEXT_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty reply struct for commitText; like the other empty replies it has no decode method.
     */
    public static final class WidgetInputHandlerImeCommitTextResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerImeCommitTextResponseParams() {
            this(0);
        }

        public WidgetInputHandlerImeCommitTextResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        @Override
        public final void encode(Encoder encoder) {{
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Payload for commitText, 40 bytes: text pointer at 8, spans array pointer at 16, range
     * pointer at 24, and relativeCursorPosition as a 4-byte int at 32.
     */
    public static final class WidgetInputHandlerImeCommitTextParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16 text;
        public ImeTextSpan[] spans;
        public Range range;
        public int relativeCursorPosition;

        public WidgetInputHandlerImeCommitTextParams() {
            this(0);
        }

        public WidgetInputHandlerImeCommitTextParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerImeCommitTextParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerImeCommitTextParams result = new WidgetInputHandlerImeCommitTextParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.text = String16.decode(decoder0.readPointer(8, false));
                {
                    // The spans array pointer is non-nullable; the array's own header gives the
                    // element count, which sets the length of result.spans.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.spans = new ImeTextSpan[si1.elementsOrVersion];
                    // Each element is an 8-byte pointer after the 8-byte array header, so with
                    // three spans they sit at offsets 8, 16 and 24 of the array; each is
                    // non-nullable and decoded as an ImeTextSpan.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.spans[i1] = ImeTextSpan.decode(decoder2);
                    }
                }
                result.range = Range.decode(decoder0.readPointer(24, false));
                // Read directly at offset 32 rather than through a pointer, since it is a plain
                // int.
                result.relativeCursorPosition = decoder0.readInt(32);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerImeCommitTextParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.text, 8, false);
                // When spans is set, a pointer array of spans.length slots is written at offset 16
                // and filled one element at a time.
                if (this.spans != null) {
                    Encoder encoder1 = encoder0.encodePointerArray(this.spans.length, 16, -1);
                    for (int i0 = 0; i0 < this.spans.length; ++i0) {
                        // Element offsets use the same 8 + i * 8 rule as decode, so index 0 goes
                        // to 8 and index 2 to 24.
                        encoder1.encode(this.spans[i0], 8 + i0 * 8, false);
                    }
                } else {
                    encoder0.encodeNullPointer(16, false);
                }
                encoder0.encode(this.range, 24, false);
                encoder0.encode(this.relativeCursorPosition, 32);
            }
        }
    }

    /**
     * Reply sender for setComposition; the reply is empty, and the request id ties it back to the
     * caller's pending callback.
     */
    public static class WidgetInputHandlerImeSetCompositionResponseParamsProxyToResponder implements WidgetInputHandler.ImeSetComposition_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public WidgetInputHandlerImeSetCompositionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            WidgetInputHandlerImeSetCompositionResponseParams _response = new WidgetInputHandlerImeSetCompositionResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(SET_COMPOSITION_ORDINAL, 2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Client side of the setComposition reply: checks ordinal and response flag, then runs the
     * caller's callback with no arguments.
     */
    public static class WidgetInputHandlerImeSetCompositionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final WidgetInputHandler.ImeSetComposition_Response mCallback;

        public WidgetInputHandlerImeSetCompositionResponseParamsForwardToCallback(WidgetInputHandler.ImeSetComposition_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                org.chromium.mojo.bindings.ServiceMessage message = messageWithHeader.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = message.getHeader();
                if (!header.validateHeader(SET_COMPOSITION_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty reply struct for setComposition, header only.
     */
    public static final class WidgetInputHandlerImeSetCompositionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerImeSetCompositionResponseParams() {
            this(0);
        }

        public WidgetInputHandlerImeSetCompositionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        @Override
        public final void encode(Encoder encoder) {{
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Payload for setComposition, 40 bytes: the same first three pointers as the commitText
     * struct, then selectionStart at 32 and selectionEnd at 36 sharing the final 8-byte slot.
     */
    public static final class WidgetInputHandlerImeSetCompositionParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String16 text;
        public ImeTextSpan[] spans;
        public Range range;
        public int selectionStart;
        public int selectionEnd;

        public WidgetInputHandlerImeSetCompositionParams() {
            this(0);
        }

        public WidgetInputHandlerImeSetCompositionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerImeSetCompositionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerImeSetCompositionParams result = new WidgetInputHandlerImeSetCompositionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.text = String16.decode(decoder0.readPointer(8, false));
                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.spans = new ImeTextSpan[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.spans[i1] = ImeTextSpan.decode(decoder2);
                    }
                }
                result.range = Range.decode(decoder0.readPointer(24, false));
                // Two 4-byte ints packed back to back; moving either offset would misread the
                // other on the receiving side.
                result.selectionStart = decoder0.readInt(32);
                result.selectionEnd = decoder0.readInt(36);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerImeSetCompositionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.text, 8, false);
                // Same pointer-array encoding as in the commitText struct, with spans written at
                // offset 16.
                if (this.spans != null) {
                    Encoder encoder1 = encoder0.encodePointerArray(this.spans.length, 16, -1);
                    for (int i0 = 0; i0 < this.spans.length; ++i0) {
                        encoder1.encode(this.spans[i0], 8 + i0 * 8, false);
                    }
                } else {
                    encoder0.encodeNullPointer(16, false);
                }
                encoder0.encode(this.range, 24, false);
                encoder0.encode(this.selectionStart, 32);
                encoder0.encode(this.selectionEnd, 36);
            }
        }
    }

    /**
     * Payload for setVisible: one boolean in bit 0 of the byte at offset 8.
     */
    public static final class WidgetInputHandlerCursorVisibilityChangedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean visible;

        public WidgetInputHandlerCursorVisibilityChangedParams() {
            this(0);
        }

        public WidgetInputHandlerCursorVisibilityChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerCursorVisibilityChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerCursorVisibilityChangedParams result = new WidgetInputHandlerCursorVisibilityChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.visible = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerCursorVisibilityChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.visible, 8, 0);
            }
        }
    }

    /**
     * Payload for executeEditCommands: one non-nullable pointer array of EditCommand structs at
     * offset 8.
     */
    public static final class WidgetInputHandlerSetEditCommandsForNextKeyEventParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public EditCommand[] editCommands;

        public WidgetInputHandlerSetEditCommandsForNextKeyEventParams() {
            this(0);
        }

        public WidgetInputHandlerSetEditCommandsForNextKeyEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerSetEditCommandsForNextKeyEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerSetEditCommandsForNextKeyEventParams result = new WidgetInputHandlerSetEditCommandsForNextKeyEventParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // The array header supplies the count; element i is read from offset 8 + i *
                    // 8, so for two commands the pointers sit at 8 and 16.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.editCommands = new EditCommand[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.editCommands[i1] = EditCommand.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerSetEditCommandsForNextKeyEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                // The array is written at offset 8 here, unlike the spans arrays, which sit at 16
                // after the text pointer.
                if (this.editCommands != null) {
                    Encoder encoder1 = encoder0.encodePointerArray(this.editCommands.length, 8, -1);
                    for (int i0 = 0; i0 < this.editCommands.length; ++i0) {
                        encoder1.encode(this.editCommands[i0], 8 + i0 * 8, false);
                    }
                } else {
                    encoder0.encodeNullPointer(8, false);
                }
            }
        }
    }

    /**
     * Empty payload, header only, sent by finishComposition.
     */
    public static final class WidgetInputHandlerMouseCaptureLostParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetInputHandlerMouseCaptureLostParams() {
            this(0);
        }

        public WidgetInputHandlerMouseCaptureLostParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerMouseCaptureLostParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerMouseCaptureLostParams result = new WidgetInputHandlerMouseCaptureLostParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerMouseCaptureLostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            }
        }
    }

    /**
     * Payload for setEventFlags: one int at offset 8, stored in the field focusState.
     */
    public static final class WidgetInputHandlerSetFocusParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, MIN_VERSION)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int focusState;

        public WidgetInputHandlerSetFocusParams() {
            this(0);
        }

        public WidgetInputHandlerSetFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static WidgetInputHandlerSetFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WidgetInputHandlerSetFocusParams result = new WidgetInputHandlerSetFocusParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The raw int goes through FocusState.validate and then FocusState.toKnownValue,
                // so the implementation's setEventFlags receives what those two calls accept and
                // return, not necessarily the int the caller sent.
                FocusState.validate(result.focusState = decoder0.readInt(8));
                result.focusState = FocusState.toKnownValue(result.focusState);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WidgetInputHandlerSetFocusParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {{
                Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(this.focusState, 8);
            }
        }
    }

    /**
     * Client side of the interface: each method fills one parameter struct, serializes it with a
     * header carrying the method's ordinal, and hands it to the message receiver from the proxy
     * handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WidgetInputHandler.Proxy {

        public Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setEventFlags(int eventFlags) {
            // The eventFlags int travels in the focusState field of
            // WidgetInputHandlerSetFocusParams; Stub decodes that same struct for
            // SET_EVENT_FLAGS_ORDINAL.
            WidgetInputHandlerSetFocusParams _message = new WidgetInputHandlerSetFocusParams();
            _message.focusState = eventFlags;
            // A one-way call: the header holds only the ordinal, and accept is used because no
            // reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(SET_EVENT_FLAGS_ORDINAL)));
        }

        @Override
        public void finishComposition() {
            // No arguments, so an empty struct is sent; Stub decodes the same empty struct for
            // FINISH_COMPOSITION_ORDINAL before calling finishComposition.
            WidgetInputHandlerMouseCaptureLostParams _message = new WidgetInputHandlerMouseCaptureLostParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(FINISH_COMPOSITION_ORDINAL)));
        }

        @Override
        public void executeEditCommands(EditCommand[] commands) {
            // The commands array is written as-is; each element must be non-null, since the array
            // elements are encoded as non-nullable.
            WidgetInputHandlerSetEditCommandsForNextKeyEventParams _message = new WidgetInputHandlerSetEditCommandsForNextKeyEventParams();
            _message.editCommands = commands;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(EXECUTE_EDIT_COMMANDS_ORDINAL)));
        }

        @Override
        public void setVisible(boolean visible) {
            // The boolean travels in the visible field of
            // WidgetInputHandlerCursorVisibilityChangedParams.
            WidgetInputHandlerCursorVisibilityChangedParams _message = new WidgetInputHandlerCursorVisibilityChangedParams();
            _message.visible = visible;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(SET_VISIBLE_ORDINAL)));
        }

        @Override
        public void setComposition(String16 text, ImeTextSpan[] spans, Range replacementRange, int selectionStart, int selectionEnd, ImeSetComposition_Response callback) {
            // replacementRange is stored in the struct's range field; selectionStart and
            // selectionEnd end up as adjacent ints at offsets 32 and 36.
            WidgetInputHandlerImeSetCompositionParams _message = new WidgetInputHandlerImeSetCompositionParams();
            _message.text = text;
            _message.spans = spans;
            _message.range = replacementRange;
            _message.selectionStart = selectionStart;
            _message.selectionEnd = selectionEnd;
            // Flag 1 marks the message as expecting a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(SET_COMPOSITION_ORDINAL, 1, 0L)), new WidgetInputHandlerImeSetCompositionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void commitText(String16 text, ImeTextSpan[] spans, Range replacementRange, int relativeCursorPosition, ImeCommitText_Response callback) {
            // Same steps as setComposition, with relativeCursorPosition in place of the two
            // selection ints, and a commitText forwarder wrapping callback.
            WidgetInputHandlerImeCommitTextParams _message = new WidgetInputHandlerImeCommitTextParams();
            _message.text = text;
            _message.spans = spans;
            _message.range = replacementRange;
            _message.relativeCursorPosition = relativeCursorPosition;
            // The forwarder is handed over with the request, so the caller's callback runs only
            // once a reply with COMMIT_TEXT_ORDINAL and the response flag arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(COMMIT_TEXT_ORDINAL, 1, 0L)), new WidgetInputHandlerImeCommitTextResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setFocus(boolean focused) {
            // The focused flag travels in WidgetInputHandlerImeFinishComposingTextParams, the
            // struct Stub decodes for SET_FOCUS_ORDINAL.
            WidgetInputHandlerImeFinishComposingTextParams _message = new WidgetInputHandlerImeFinishComposingTextParams();
            _message.focused = focused;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(SET_FOCUS_ORDINAL)));
        }

        @Override
        public void clearPendingState() {
            // No arguments; the empty WidgetInputHandlerRequestTextInputStateUpdateParams struct
            // is sent under CLEAR_PENDING_STATE_ORDINAL.
            WidgetInputHandlerRequestTextInputStateUpdateParams _message = new WidgetInputHandlerRequestTextInputStateUpdateParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(CLEAR_PENDING_STATE_ORDINAL)));
        }

        @Override
        public void setFocusState(boolean immediateRequest, boolean monitorRequest) {
            // Both booleans are packed into one byte as bits 0 and 1 by the struct's encode.
            WidgetInputHandlerRequestCompositionUpdatesParams _message = new WidgetInputHandlerRequestCompositionUpdatesParams();
            _message.immediateRequest = immediateRequest;
            _message.monitorRequest = monitorRequest;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(SET_FOCUS_STATE_ORDINAL)));
        }

        @Override
        public void dispatchEvent(Event event, DispatchEvent_Response callback) {
            // Unlike handleInputEvent, this goes through acceptWithResponder, so the receiver will
            // reply with the five fields of WidgetInputHandlerDispatchEventResponseParams.
            WidgetInputHandlerDispatchEventParams _message = new WidgetInputHandlerDispatchEventParams();
            _message.event = event;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(DISPATCH_EVENT_ORDINAL, 1, 0L)), new WidgetInputHandlerDispatchEventResponseParamsForwardToCallback(callback));
        }

        @Override
        public void handleInputEvent(Event event) {
            // Fire-and-forget: same Event layout as dispatchEvent, but no responder and no reply.
            WidgetInputHandlerDispatchNonBlockingEventParams _message = new WidgetInputHandlerDispatchNonBlockingEventParams();
            _message.event = event;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(HANDLE_INPUT_EVENT_ORDINAL)));
        }

        @Override
        public void waitForInputProcessed(WaitForInputProcessed_Response callback) {
            // Sends an empty request; the callback fires when the empty reply with the matching
            // request id comes back.
            WidgetInputHandlerWaitForInputProcessedParams _message = new WidgetInputHandlerWaitForInputProcessedParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(WAIT_FOR_INPUT_PROCESSED_ORDINAL, 1, 0L)), new WidgetInputHandlerWaitForInputProcessedResponseParamsForwardToCallback(callback));
        }

        @Override
        public void bindSynchronousCompositor(SynchronousCompositorControlHost compositorControl, AssociatedInterfaceNotSupported compositorHost, AssociatedInterfaceRequestNotSupported compositorRequest) {
            // compositorControl goes into the synchronousCompositor field, which is encoded with
            // the SynchronousCompositorControlHost MANAGER.
            WidgetInputHandlerAttachSynchronousCompositorParams _message = new WidgetInputHandlerAttachSynchronousCompositorParams();
            _message.synchronousCompositor = compositorControl;
            _message.compositorHost = compositorHost;
            _message.compositorRequest = compositorRequest;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(BIND_SYNCHRONOUS_COMPOSITOR_ORDINAL)));
        }

        @Override
        public void bindInputHandlerAssociated(AssociatedInterfaceRequestNotSupported frameWidgetInputHandler) {
            // The single associated request is written into the slot at offset 8 of a 16-byte
            // struct.
            WidgetInputHandlerGetFrameWidgetInputHandlerParams _message = new WidgetInputHandlerGetFrameWidgetInputHandlerParams();
            _message.frameWidgetInputHandler = frameWidgetInputHandler;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(BIND_INPUT_HANDLER_ASSOCIATED_ORDINAL)));
        }
    }

    /**
     * Service side. It routes one-way messages through accept and request/response messages through acceptWithResponder
     * to the WidgetInputHandler implementation.
     */
    public static final class Stub extends Interface.Stub<WidgetInputHandler> {

        /**
         * impl is the object that every decoded call is forwarded to through getImpl().
         */
        public Stub(Core core, WidgetInputHandler impl) {
            super(core, impl);
        }

        /**
         * Returns true only when the message was decoded and passed to the implementation; false
         * tells the caller the message was not handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // Gives access to the header and to the payload that follows it; the header is
                // checked before any payload is decoded.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are taken from the message itself, 4 if it has flag 4 and 0
                // otherwise, so that bit may vary while any other flag makes validation fail.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Only the fire-and-forget methods and control ordinal -2 are dispatched here.
                // COMMIT_TEXT, SET_COMPOSITION, DISPATCH_EVENT and WAIT_FOR_INPUT_PROCESSED fall
                // to default and return false, so they must arrive through acceptWithResponder.
                switch(header.getType()) {
                    case -2:
                        // Control messages are handled by the shared helper with this interface's
                        // MANAGER rather than by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(WidgetInputHandler_Internal.MANAGER, messageWithHeader);
                    case SET_EVENT_FLAGS_ORDINAL:
                        {
                            // The int decoded from focusState, after FocusState.validate and
                            // toKnownValue, is what setEventFlags receives.
                            WidgetInputHandlerSetFocusParams data = WidgetInputHandlerSetFocusParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setEventFlags(data.focusState);
                            return true;
                        }
                    case FINISH_COMPOSITION_ORDINAL:
                        {
                            // The result is discarded, but decoding still validates the empty
                            // payload's header, so a malformed message throws and
                            // finishComposition is not called.
                            WidgetInputHandlerMouseCaptureLostParams.deserialize(messageWithHeader.getPayload());
                            getImpl().finishComposition();
                            return true;
                        }
                    case EXECUTE_EDIT_COMMANDS_ORDINAL:
                        {
                            // The decoded array is passed straight through; its elements were
                            // decoded as non-nullable, so none are null.
                            WidgetInputHandlerSetEditCommandsForNextKeyEventParams data = WidgetInputHandlerSetEditCommandsForNextKeyEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().executeEditCommands(data.editCommands);
                            return true;
                        }
                    case SET_VISIBLE_ORDINAL:
                        {
                            // Decodes the visibility boolean from bit 0 at offset 8 and passes it
                            // to setVisible.
                            WidgetInputHandlerCursorVisibilityChangedParams data = WidgetInputHandlerCursorVisibilityChangedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setVisible(data.visible);
                            return true;
                        }
                    case SET_FOCUS_ORDINAL:
                        {
                            // setFocus receives the boolean decoded from
                            // WidgetInputHandlerImeFinishComposingTextParams.
                            WidgetInputHandlerImeFinishComposingTextParams data = WidgetInputHandlerImeFinishComposingTextParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setFocus(data.focused);
                            return true;
                        }
                    case CLEAR_PENDING_STATE_ORDINAL:
                        {
                            // As with finishComposition, decoding is done only for validation
                            // before clearPendingState runs.
                            WidgetInputHandlerRequestTextInputStateUpdateParams.deserialize(messageWithHeader.getPayload());
                            getImpl().clearPendingState();
                            return true;
                        }
                    case SET_FOCUS_STATE_ORDINAL:
                        {
                            // The two bits are unpacked in the same order they were packed: bit 0
                            // is immediateRequest and bit 1 is monitorRequest.
                            WidgetInputHandlerRequestCompositionUpdatesParams data = WidgetInputHandlerRequestCompositionUpdatesParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setFocusState(data.immediateRequest, data.monitorRequest);
                            return true;
                        }
                    case HANDLE_INPUT_EVENT_ORDINAL:
                        {
                            // A one-way event: handleInputEvent gets the decoded Event, and no
                            // responder exists to reply with.
                            WidgetInputHandlerDispatchNonBlockingEventParams data = WidgetInputHandlerDispatchNonBlockingEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().handleInputEvent(data.event);
                            return true;
                        }
                    case BIND_SYNCHRONOUS_COMPOSITOR_ORDINAL:
                        {
                            // The three handles are decoded in offset order and passed on in the
                            // same order as bindSynchronousCompositor's parameters.
                            WidgetInputHandlerAttachSynchronousCompositorParams data = WidgetInputHandlerAttachSynchronousCompositorParams.deserialize(messageWithHeader.getPayload());
                            getImpl().bindSynchronousCompositor(data.synchronousCompositor, data.compositorHost, data.compositorRequest);
                            return true;
                        }
                    case BIND_INPUT_HANDLER_ASSOCIATED_ORDINAL:
                        {
                            WidgetInputHandlerGetFrameWidgetInputHandlerParams data = WidgetInputHandlerGetFrameWidgetInputHandlerParams.deserialize(messageWithHeader.getPayload());
                            // The associated request decoded at offset 8 is handed to
                            // bindInputHandlerAssociated.
                            getImpl().bindInputHandlerAssociated(data.frameWidgetInputHandler);
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The decode error is printed to standard error and the message is reported
                // unhandled; the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles the request/response methods; each case builds a ProxyToResponder around
         * responder so the implementation can reply later, and returns true once the call is made.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The values passed here, 1 and 5, both include the expects-response flag 1 that
                // the proxy sets on calls with callbacks. The 0 and 4 used in accept do not include
                // it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        // Control requests that expect a reply go to the helper with the core and
                        // responder, so it can answer them itself.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), WidgetInputHandler_Internal.MANAGER, messageWithHeader, responder);
                    case COMMIT_TEXT_ORDINAL:
                        {
                            WidgetInputHandlerImeCommitTextParams data = WidgetInputHandlerImeCommitTextParams.deserialize(messageWithHeader.getPayload());
                            // header.getRequestId() is captured into the responder so the reply
                            // carries the same id the caller is waiting on.
                            getImpl().commitText(data.text, data.spans, data.range, data.relativeCursorPosition, new WidgetInputHandlerImeCommitTextResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case SET_COMPOSITION_ORDINAL:
                        {
                            WidgetInputHandlerImeSetCompositionParams data = WidgetInputHandlerImeSetCompositionParams.deserialize(messageWithHeader.getPayload());
                            // The decoded text, spans, range and both selection ints are passed in
                            // the order setComposition declares, followed by the reply sender.
                            getImpl().setComposition(data.text, data.spans, data.range, data.selectionStart, data.selectionEnd, new WidgetInputHandlerImeSetCompositionResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case DISPATCH_EVENT_ORDINAL:
                        {
                            WidgetInputHandlerDispatchEventParams data = WidgetInputHandlerDispatchEventParams.deserialize(messageWithHeader.getPayload());
                            // The implementation must eventually call the responder's call() with
                            // non-null ackResult and state for the caller's callback to run.
                            getImpl().dispatchEvent(data.event, new WidgetInputHandlerDispatchEventResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case WAIT_FOR_INPUT_PROCESSED_ORDINAL:
                        {
                            WidgetInputHandlerWaitForInputProcessedParams.deserialize(messageWithHeader.getPayload());
                            // The request payload is decoded only for validation, then the
                            // implementation gets a reply sender that sends an empty response.
                            getImpl().waitForInputProcessed(new WidgetInputHandlerWaitForInputProcessedResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    // Any other type, including the one-way ordinals, returns false without
                    // calling the implementation or the responder.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same rule as in accept: deserialization comes before the call, so on failure no
                // responder is built and no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
