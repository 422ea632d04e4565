/*
 * Carries calls of the Widget interface across a Mojo message pipe in both directions. On the
 * sending side, Proxy packs each method's arguments into a small parameter struct and serializes
 * it with a header whose type field is the method's ordinal. On the receiving side, Stub reads
 * that ordinal, decodes the matching struct and calls the same method on the implementation. Two
 * methods, forceRedraw and updateScreenRects, expect a reply: the proxy attaches a
 * ForwardToCallback receiver that runs the caller's callback when the response arrives, and the
 * stub hands the implementation a ProxyToResponder whose call() sends an empty response tagged
 * with the original request id. The ordinals must stay identical across the proxy's headers, the
 * stub's switch cases and both response classes, because nothing else links a message to its
 * method.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class Widget_Internal {
    /**
     * Factory and descriptor for this interface, used to build proxies and stubs and also passed
     * to the control-message helper in both stub paths so it can answer control requests for
     * Widget.
     */
    public static final Interface.Manager<Widget, Widget.Proxy> MANAGER =
            new Interface.Manager<Widget, Widget.Proxy>() {
                @Override
                public String getName() {
                    // Interface name that identifies this interface; both ends of a pipe must
                    // agree on it.
                    return "blink.mojom.Widget";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Widget[] buildArray(int size) {
                    // Lets generic binding code create typed Widget arrays without knowing the
                    // concrete type.
                    return new Widget[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, Widget impl) {
                    return new Stub(core, impl);
                }
            };

    public Widget_Internal() {}

    /**
     * Receiving end: turns each incoming message back into a call on the wrapped Widget
     * implementation, reached through getImpl().
     */
    public static final class Stub extends Interface.Stub<Widget> {
        public Stub(Core core, Widget impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 1, the same flag the proxy puts on request-reply messages, or
                // 5 when bit 4 is also present; any other combination is rejected before the
                // payload is touched.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    // Ordinal -1 is an interface control message, answered by the helper on behalf
                    // of this interface rather than by the implementation.
                    case -1: {
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), Widget_Internal.MANAGER, messageWithHeader, receiver);
                    }
                    case 0: {
                        // The params struct has no fields, so the result is discarded; decoding
                        // still checks the payload's data header and throws on a malformed one.
                        // The responder captures the request id, so a reply sent through it is
                        // paired with this request.
                        WidgetForceRedrawParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().forceRedraw(new WidgetForceRedrawResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 3: {
                        // Both rect pointers are read as non-nullable, so a message carrying a
                        // null rect fails here with DeserializationException and the impl is never
                        // called.
                        WidgetUpdateScreenRectsParams data =
                                WidgetUpdateScreenRectsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().updateScreenRects(data.widgetRect, data.windowRect, new WidgetUpdateScreenRectsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // One-way ordinals (1, 2 and 4 to 7) land here if a sender flags them as
                    // expecting a reply, and are rejected.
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
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    // Ordinal -2 is a control message that the helper either executes or answers
                    // by closing the pipe.
                    case -2: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(Widget_Internal.MANAGER, messageWithHeader);
                    }

                    // Case order is irrelevant to dispatch; only the ordinal values must match
                    // those the proxy writes.
                    case 7: {
                        // Decoded only to validate the empty struct's header before the call is
                        // made.
                        WidgetCancelPresentationTimeRequestParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().cancelPresentationTimeRequest();
                        return true;
                    }

                    // The request pointer is non-nullable here, so the implementation never
                    // receives null for this call.
                    case 6: {
                        WidgetRequestPresentationTimeForNextFrameParams data =
                                WidgetRequestPresentationTimeForNextFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().requestPresentationTimeForNextFrame(data.request);
                        return true;
                    }

                    case 2: {
                        WidgetUpdateVisualPropertiesParams data =
                                WidgetUpdateVisualPropertiesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().updateVisualProperties(data.visualProperties);
                        return true;
                    }

                    // The first field is a pending request for a WidgetInputHandler that the
                    // implementation can bind; the second is a remote host interface reconstructed
                    // with its own MANAGER.
                    case 1: {
                        WidgetGetWidgetInputHandlerParams data =
                                WidgetGetWidgetInputHandlerParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getWidgetInputHandler(data.inputHandlerRequest, data.inputHandlerHost);
                        return true;
                    }

                    case 4: {
                        WidgetWasHiddenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().wasHidden();
                        return true;
                    }

                    // Unlike requestPresentationTimeForNextFrame, request is nullable in this
                    // struct, so the implementation must accept a null request alongside the
                    // visible flag.
                    case 5: {
                        WidgetWasShownParams data =
                                WidgetWasShownParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().wasShown(data.visible, data.request);
                        return true;
                    }

                    // Ordinals 0 and 3 reach this branch if they arrive without the reply flag,
                    // since they are handled only by acceptWithResponder.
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
     * Sending end: each method fills a params struct, serializes it with a header carrying its
     * ordinal and hands it to the proxy handler's message receiver; methods return nothing, and
     * replies come back only through callbacks.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Widget.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getWidgetInputHandler(
                InterfaceRequest<WidgetInputHandler> inputHandlerRequest,
                WidgetInputHandlerHost inputHandlerHost) {
            WidgetGetWidgetInputHandlerParams params = new WidgetGetWidgetInputHandlerParams();
            params.inputHandlerRequest = inputHandlerRequest;
            params.inputHandlerHost = inputHandlerHost;
            // One-way send: accept() with no responder, and a header built from the ordinal alone.
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void requestPresentationTimeForNextFrame(RecordContentToVisibleTimeRequest request) {
            WidgetRequestPresentationTimeForNextFrameParams params =
                    new WidgetRequestPresentationTimeForNextFrameParams();
            params.request = request;
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void forceRedraw(Widget.ForceRedraw_Response callback) {
            WidgetForceRedrawParams params = new WidgetForceRedrawParams();
            // Header (0, 1, 0L) sets ordinal 0 and the expects-reply flag with request id 0; the
            // ForwardToCallback wrapper is what eventually runs the caller's callback when the
            // response comes back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)),
                    new WidgetForceRedrawResponseParamsForwardToCallback(callback));
        }

        @Override
        public void updateScreenRects(Rect widgetRect, Rect windowRect,
                Widget.UpdateScreenRects_Response callback) {
            WidgetUpdateScreenRectsParams params = new WidgetUpdateScreenRectsParams();
            params.widgetRect = widgetRect;
            params.windowRect = windowRect;
            // Both rects are encoded as non-nullable pointers, and the stub's decoder rejects a
            // null one, so callers must pass real rects.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)),
                    new WidgetUpdateScreenRectsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void updateVisualProperties(VisualProperties visualProperties) {
            WidgetUpdateVisualPropertiesParams params = new WidgetUpdateVisualPropertiesParams();
            params.visualProperties = visualProperties;
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void cancelPresentationTimeRequest() {
            // Even with no arguments an empty struct is serialized, so the peer still receives a
            // message whose header names ordinal 7.
            WidgetCancelPresentationTimeRequestParams params = new WidgetCancelPresentationTimeRequestParams();
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
        public void wasHidden() {
            WidgetWasHiddenParams params = new WidgetWasHiddenParams();
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void wasShown(boolean visible, RecordContentToVisibleTimeRequest request) {
            WidgetWasShownParams params = new WidgetWasShownParams();
            params.visible = visible;
            params.request = request;
            // request is encoded as nullable, so null is a legal argument for this call only.
            getProxyHandler().getMessageReceiver().accept(
                    params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }
    }

    /**
     * Parameters of forceRedraw: no fields, so the 8-byte size is just the data header.
     */
    public static final class WidgetForceRedrawParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * Single accepted layout: version 0 at 8 bytes; readAndValidateDataHeader checks incoming
         * headers against this list.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetForceRedrawParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetForceRedrawParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack-depth increase is undone in finally, so the
         * depth counter stays balanced even when header validation throws.
         */
        public static WidgetForceRedrawParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version read from the incoming header is stored on the new struct through
                // the constructor.
                WidgetForceRedrawParams result = new WidgetForceRedrawParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload in a fresh Decoder positioned at the struct's data header.
         */
        public static WidgetForceRedrawParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the data header; the returned encoder is not needed because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Client-side receiver for the forceRedraw reply: it checks the header and runs the
     * no-argument callback, without decoding the empty response payload.
     */
    public static class WidgetForceRedrawResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
                    implements MessageReceiver {
        public final Widget.ForceRedraw_Response mCallback;

        public WidgetForceRedrawResponseParamsForwardToCallback(
                Widget.ForceRedraw_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 0 with response flag 2; a reply for another method or without
                // that flag leaves the callback uncalled.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(0, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side reply path for forceRedraw, handed to the implementation, which calls call() to
     * answer.
     */
    public static class WidgetForceRedrawResponseParamsProxyToResponder
            implements Widget.ForceRedraw_Response {

                public final Core mCore;
                public final MessageReceiver mMessageReceiver;
                /**
                 * Request id copied from the incoming header; it is echoed in the reply so the
                 * sender can match it to its pending request.
                 */
                public final long mRequestId;

                public WidgetForceRedrawResponseParamsProxyToResponder(
                        Core core, MessageReceiver messageReceiver, long requestId) {
                    mCore = core;
                    mMessageReceiver = messageReceiver;
                    mRequestId = requestId;
                }

                @Override
                public void call() {
                    // Reply header uses ordinal 0, flag 2 (response) and the saved id; for request
                    // id 42 the header is (0, 2, 42), which ForwardToCallback accepts through
                    // validateHeader(0, 2).
                    WidgetForceRedrawResponseParams response = new WidgetForceRedrawResponseParams();
                    ServiceMessage message =
                            response.serializeWithHeader(
                                    mCore,
                                    new MessageHeader(
                                            0,
                                            2,
                                            mRequestId));
                    mMessageReceiver.accept(message);
                }
            }

    /**
     * Empty response body of forceRedraw, 8 bytes of header only.
     */
    public static final class WidgetForceRedrawResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetForceRedrawResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetForceRedrawResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Parameters of updateScreenRects: 24 bytes, the 8-byte header plus two 8-byte pointers at
     * offsets 8 and 16.
     */
    public static final class WidgetUpdateScreenRectsParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.gfx.mojom.Rect widgetRect;
        public org.chromium.gfx.mojom.Rect windowRect;

        public WidgetUpdateScreenRectsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetUpdateScreenRectsParams() {
            this(0);
        }

        public static WidgetUpdateScreenRectsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetUpdateScreenRectsParams result = new WidgetUpdateScreenRectsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The offsets read here must match those written in encode; either pointer being
                // null raises DeserializationException, which the stub catches.
                result.widgetRect = org.chromium.gfx.mojom.Rect.decode(decoder.readPointer(8, false));
                result.windowRect = org.chromium.gfx.mojom.Rect.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetUpdateScreenRectsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // widgetRect at 8, windowRect at 16, the same offsets decode reads.
            encoder0.encode(this.widgetRect, 8, false);
            encoder0.encode(this.windowRect, 16, false);
        }
    }

    /**
     * Client-side receiver for the updateScreenRects reply; same checks as the forceRedraw one but
     * for ordinal 3.
     */
    public static class WidgetUpdateScreenRectsResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
                    implements MessageReceiver {
        public final Widget.UpdateScreenRects_Response mCallback;

        public WidgetUpdateScreenRectsResponseParamsForwardToCallback(
                Widget.UpdateScreenRects_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(3, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side reply path for updateScreenRects; call() sends an empty response for the saved
     * request id.
     */
    public static class WidgetUpdateScreenRectsResponseParamsProxyToResponder
            implements Widget.UpdateScreenRects_Response {

                public final Core mCore;
                public final MessageReceiver mMessageReceiver;
                public final long mRequestId;

                public WidgetUpdateScreenRectsResponseParamsProxyToResponder(
                        Core core, MessageReceiver messageReceiver, long requestId) {
                    mCore = core;
                    mMessageReceiver = messageReceiver;
                    mRequestId = requestId;
                }

                @Override
                public void call() {
                    // Reply header is (3, 2, mRequestId), matching what the ForwardToCallback for
                    // ordinal 3 validates.
                    WidgetUpdateScreenRectsResponseParams response = new WidgetUpdateScreenRectsResponseParams();
                    ServiceMessage message =
                            response.serializeWithHeader(
                                    mCore,
                                    new MessageHeader(
                                            3,
                                            2,
                                            mRequestId));
                    mMessageReceiver.accept(message);
                }
            }

    /**
     * Empty response body of updateScreenRects, header only.
     */
    public static final class WidgetUpdateScreenRectsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetUpdateScreenRectsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetUpdateScreenRectsResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Parameters of updateVisualProperties: 16 bytes, header plus one non-nullable pointer at
     * offset 8.
     */
    public static final class WidgetUpdateVisualPropertiesParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VisualProperties visualProperties;

        public WidgetUpdateVisualPropertiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetUpdateVisualPropertiesParams() {
            this(0);
        }

        public static WidgetUpdateVisualPropertiesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetUpdateVisualPropertiesParams result = new WidgetUpdateVisualPropertiesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.visualProperties = VisualProperties.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetUpdateVisualPropertiesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.visualProperties, 8, false);
        }
    }

    /**
     * Parameters of getWidgetInputHandler: 24 bytes, with the interface request handle at offset 8
     * and the remote host interface starting at offset 12.
     */
    public static final class WidgetGetWidgetInputHandlerParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo.bindings.InterfaceRequest<WidgetInputHandler> inputHandlerRequest;
        public WidgetInputHandlerHost inputHandlerHost;

        public WidgetGetWidgetInputHandlerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetGetWidgetInputHandlerParams() {
            this(0);
        }

        public static WidgetGetWidgetInputHandlerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetGetWidgetInputHandlerParams result = new WidgetGetWidgetInputHandlerParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Both fields are non-nullable; a missing handle makes decoding throw.
                result.inputHandlerRequest = decoder.readInterfaceRequest(8, false);
                result.inputHandlerHost = decoder.readServiceInterface(12, false, WidgetInputHandlerHost.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetGetWidgetInputHandlerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.inputHandlerRequest, 8, false);
            // The host is written with its MANAGER so it is encoded as a WidgetInputHandlerHost
            // interface, mirroring readServiceInterface in decode.
            encoder0.encode(this.inputHandlerHost, 12, false, WidgetInputHandlerHost.MANAGER);
        }
    }

    /**
     * Parameters of wasHidden: no fields, header only.
     */
    public static final class WidgetWasHiddenParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetWasHiddenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetWasHiddenParams() {
            this(0);
        }

        public static WidgetWasHiddenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetWasHiddenParams result = new WidgetWasHiddenParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetWasHiddenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Parameters of wasShown: 24 bytes, with visible in bit 0 of byte 8 and the request pointer at
     * 16, which keeps the pointer on an 8-byte boundary.
     */
    public static final class WidgetWasShownParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean visible;
        public RecordContentToVisibleTimeRequest request;

        public WidgetWasShownParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetWasShownParams() {
            this(0);
        }

        public static WidgetWasShownParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetWasShownParams result = new WidgetWasShownParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.visible = decoder.readBoolean(8, 0);
                // Nullable read: a null pointer yields a null request instead of an exception.
                result.request = RecordContentToVisibleTimeRequest.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetWasShownParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.visible, 8, 0);
            encoder0.encode(this.request, 16, true);
        }
    }

    /**
     * Parameters of requestPresentationTimeForNextFrame: 16 bytes, header plus one non-nullable
     * request pointer at offset 8.
     */
    public static final class WidgetRequestPresentationTimeForNextFrameParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RecordContentToVisibleTimeRequest request;

        public WidgetRequestPresentationTimeForNextFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetRequestPresentationTimeForNextFrameParams() {
            this(0);
        }

        public static WidgetRequestPresentationTimeForNextFrameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetRequestPresentationTimeForNextFrameParams result = new WidgetRequestPresentationTimeForNextFrameParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.request = RecordContentToVisibleTimeRequest.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetRequestPresentationTimeForNextFrameParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.request, 8, false);
        }
    }

    /**
     * Parameters of cancelPresentationTimeRequest: no fields, header only.
     */
    public static final class WidgetCancelPresentationTimeRequestParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WidgetCancelPresentationTimeRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WidgetCancelPresentationTimeRequestParams() {
            this(0);
        }

        public static WidgetCancelPresentationTimeRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WidgetCancelPresentationTimeRequestParams result = new WidgetCancelPresentationTimeRequestParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WidgetCancelPresentationTimeRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
