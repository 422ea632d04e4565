/*
 * Carries the FrameWidgetHost calls across a mojo message pipe in both directions. Proxy turns
 * each call into a params Struct and serializes it under a MessageHeader whose type is that call's
 * ordinal. It then hands the message to its message receiver. Stub reads the header type, decodes
 * the matching params Struct from the payload and invokes the same method on the implementation it
 * wraps. The ordinal constants and the field offsets inside each params Struct form the wire
 * contract both sides share, so a Struct's encode and decode must always use identical offsets.
 * MANAGER ties the name, version and the Proxy and Stub factories together, and the Stub also
 * passes it to the control-message helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Vector2d;
import org.chromium.gfx.mojom.Vector2dF;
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
import org.chromium.skia.mojom.BitmapN32;

/* package*/ class FrameWidgetHost_Internal {

    /**
     * Factory and metadata object for this interface. The bindings use it to build proxies around
     * an outgoing receiver and stubs around a local implementation. The Stub also hands it to
     * InterfaceControlMessagesHelper so that control messages are answered for this interface.
     */
    public static final Interface.Manager<FrameWidgetHost, FrameWidgetHost.Proxy> MANAGER =
            new Interface.Manager<FrameWidgetHost, FrameWidgetHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.FrameWidgetHost";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the params Structs below, each of which lists only a
                    // version-0 layout in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public FrameWidgetHost[] buildArray(int size) {
                    return new FrameWidgetHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, FrameWidgetHost impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Message type ordinals. Proxy sends them as the MessageHeader type and Stub.accept's switch
     * matches them, so each value must stay unique and identical on both endpoints. The
     * declaration order here has no effect; only the numbers matter. They run from 0 to 7, so they
     * never collide with the negative control-message types -1 and -2 that the Stub checks for.
     */
    private static final int ZOOM_TO_FIND_IN_PAGE_RECT_IN_MAIN_FRAME_ORDINAL = 1;

    private static final int AUTOSCROLL_END_ORDINAL = 6;

    private static final int SET_HAS_TOUCH_EVENT_CONSUMERS_ORDINAL = 2;

    private static final int ANIMATE_DOUBLE_TAP_ZOOM_IN_MAIN_FRAME_ORDINAL = 0;

    private static final int INTRINSIC_SIZING_INFO_CHANGED_ORDINAL = 3;

    private static final int AUTOSCROLL_START_ORDINAL = 4;

    private static final int AUTOSCROLL_FLING_ORDINAL = 5;

    private static final int START_DRAGGING_ORDINAL = 7;

    /**
     * Sending side: each method fills a fresh params Struct and posts it through the proxy
     * handler's receiver. No method takes a response callback, so nothing waits for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FrameWidgetHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void zoomToFindInPageRect(Rect rect) {
            // A new Struct is built per call, so separate calls never share message state. The
            // argument is stored by reference until serialization.
            FrameWidgetHostZoomToFindInPageRectInMainFrameParams _message =
                    new FrameWidgetHostZoomToFindInPageRectInMainFrameParams();
            _message.rect = rect;
            // serializeWithHeader writes the header carrying the ordinal and then the Struct body.
            // For example, this call produces type 1, which Stub.accept routes to its
            // ZOOM_TO_FIND_IN_PAGE_RECT_IN_MAIN_FRAME_ORDINAL case and on to zoomToFindInPageRect.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(ZOOM_TO_FIND_IN_PAGE_RECT_IN_MAIN_FRAME_ORDINAL)));
        }


        @Override
        public void autoscrollEnd() {
            // The params Struct has no fields, so the message body is just its 8-byte struct
            // header under a MessageHeader of type 6.
            FrameWidgetHostAutoscrollEndParams _message =
                    new FrameWidgetHostAutoscrollEndParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(AUTOSCROLL_END_ORDINAL)));
        }


        @Override
        public void setHasTouchEventConsumers(TouchEventConsumers consumers) {
            FrameWidgetHostSetHasTouchEventConsumersParams _message =
                    new FrameWidgetHostSetHasTouchEventConsumersParams();
            _message.consumers = consumers;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(SET_HAS_TOUCH_EVENT_CONSUMERS_ORDINAL)));
        }


        @Override
        public void animateDoubleTapZoom(Point point, Rect rect) {
            FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams _message =
                    new FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams();
            _message.point = point;
            _message.rect = rect;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(ANIMATE_DOUBLE_TAP_ZOOM_IN_MAIN_FRAME_ORDINAL)));
        }


        @Override
        public void intrinsicSizingInfoChanged(IntrinsicSizingInfo sizingInfo) {
            FrameWidgetHostIntrinsicSizingInfoChangedParams _message =
                    new FrameWidgetHostIntrinsicSizingInfoChangedParams();
            _message.sizingInfo = sizingInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(INTRINSIC_SIZING_INFO_CHANGED_ORDINAL)));
        }


        @Override
        public void autoscrollStart(PointF position) {
            FrameWidgetHostAutoscrollStartParams _message =
                    new FrameWidgetHostAutoscrollStartParams();
            _message.position = position;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(AUTOSCROLL_START_ORDINAL)));
        }


        @Override
        public void autoscrollFling(Vector2dF velocity) {
            FrameWidgetHostAutoscrollFlingParams _message =
                    new FrameWidgetHostAutoscrollFlingParams();
            _message.velocity = velocity;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(AUTOSCROLL_FLING_ORDINAL)));
        }


        @Override
        public void startDragging(DragData dragData, AllowedDragOperations allowedOps, BitmapN32 targetBitmap, Vector2d targetOffset, DragEventSourceInfo dragEventSourceInfo) {
            // Parameter names differ from field names: allowedOps goes to allowedOperations,
            // targetBitmap to bitmap and targetOffset to dragOffset. Stub.accept passes these
            // fields back in the same positional order.
            FrameWidgetHostStartDraggingParams _message =
                    new FrameWidgetHostStartDraggingParams();
            _message.dragData = dragData;
            _message.allowedOperations = allowedOps;
            _message.bitmap = targetBitmap;
            _message.dragOffset = targetOffset;
            _message.sourceInfo = dragEventSourceInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(),
                new MessageHeader(START_DRAGGING_ORDINAL)));
        }

    }

    /**
     * Receiving side: validates each incoming header, decodes the params Struct for the header's
     * ordinal and calls the wrapped implementation. It returns false for anything it does not
     * accept.
     */
    public static final class Stub extends Interface.Stub<FrameWidgetHost> {

        public Stub(Core core, FrameWidgetHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message _message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = _message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are chosen from whether flag 4 is present. One check
                // therefore covers headers both with and without that flag, and a mismatch returns
                // false before any decoding.
                if (!header.validateHeader(
                    header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                    getCore(),
                    MANAGER,
                    messageWithHeader,
                    receiver);
            } catch (DeserializationException e) {
                // A malformed payload surfaces as DeserializationException. The error is printed
                // to standard error and the message is rejected instead of the exception
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same validation as acceptWithResponder, but with expected flags 0 or 4 depending
                // on flag 4.
                if (!header.validateHeader(
                    header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // -2 is the control message type handled without a responder;
                    // handleRunOrClosePipe processes it against MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                            MANAGER, messageWithHeader);
                    // Cases are keyed by ordinal value, not by order. Each case fully decodes the
                    // payload, which throws on a bad layout, before calling the implementation, so
                    // the implementation never sees a partly decoded Struct.
                    case ANIMATE_DOUBLE_TAP_ZOOM_IN_MAIN_FRAME_ORDINAL: {
                        FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams data =
                                FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().animateDoubleTapZoom(data.point, data.rect);
                        return true;
                    }
                    case ZOOM_TO_FIND_IN_PAGE_RECT_IN_MAIN_FRAME_ORDINAL: {
                        FrameWidgetHostZoomToFindInPageRectInMainFrameParams data =
                                FrameWidgetHostZoomToFindInPageRectInMainFrameParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().zoomToFindInPageRect(data.rect);
                        return true;
                    }
                    case SET_HAS_TOUCH_EVENT_CONSUMERS_ORDINAL: {
                        FrameWidgetHostSetHasTouchEventConsumersParams data =
                                FrameWidgetHostSetHasTouchEventConsumersParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().setHasTouchEventConsumers(data.consumers);
                        return true;
                    }
                    case INTRINSIC_SIZING_INFO_CHANGED_ORDINAL: {
                        FrameWidgetHostIntrinsicSizingInfoChangedParams data =
                                FrameWidgetHostIntrinsicSizingInfoChangedParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().intrinsicSizingInfoChanged(data.sizingInfo);
                        return true;
                    }
                    case AUTOSCROLL_START_ORDINAL: {
                        FrameWidgetHostAutoscrollStartParams data =
                                FrameWidgetHostAutoscrollStartParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().autoscrollStart(data.position);
                        return true;
                    }
                    case AUTOSCROLL_FLING_ORDINAL: {
                        FrameWidgetHostAutoscrollFlingParams data =
                                FrameWidgetHostAutoscrollFlingParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().autoscrollFling(data.velocity);
                        return true;
                    }
                    case AUTOSCROLL_END_ORDINAL: {
                        // The decoded value is discarded because AutoscrollEnd has no fields.
                        // Decoding still runs, so a malformed struct header throws and the message
                        // is rejected instead of being acted on.
                        FrameWidgetHostAutoscrollEndParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().autoscrollEnd();
                        return true;
                    }
                    case START_DRAGGING_ORDINAL: {
                        FrameWidgetHostStartDraggingParams data =
                                FrameWidgetHostStartDraggingParams.decodeFromMessage(messageWithHeader.getPayload());
                        // bitmap may be null here, since decode reads it as a nullable pointer;
                        // every other argument comes from a non-nullable read.
                        getImpl().startDragging(data.dragData, data.allowedOperations, data.bitmap, data.dragOffset, data.sourceInfo);
                        return true;
                    }
                    // An unknown ordinal, for example 8, is rejected without touching the
                    // implementation.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public FrameWidgetHost_Internal() {}


    /**
     * Each params Struct mirrors one call's arguments. Its layout is an 8-byte data header
     * followed by one 8-byte pointer slot per struct-typed field, so STRUCT_SIZE is 8 plus 8 times
     * the field count. Here one Rect pointer at offset 8 gives 16.
     */
    public static final class FrameWidgetHostZoomToFindInPageRectInMainFrameParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Rect rect;

        public FrameWidgetHostZoomToFindInPageRectInMainFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostZoomToFindInPageRectInMainFrameParams() {
            this(0);
        }

        /**
         * Returns null when given no decoder. Otherwise it reads and validates the data header
         * against VERSION_ARRAY, builds the result with the version found there, and then follows
         * each pointer to decode the nested Struct.
         */
        public static FrameWidgetHostZoomToFindInPageRectInMainFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised for the nested pointers and restored in finally, so an exception
            // thrown mid-decode still leaves the Decoder's depth balanced.
            decoder0.increaseStackDepth();
            FrameWidgetHostZoomToFindInPageRectInMainFrameParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostZoomToFindInPageRectInMainFrameParams(mainDataHeader.elementsOrVersion);

                // false marks the pointer as non-nullable. Offset 8 must equal the offset that
                // encode writes rect to.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.rect = Rect.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostZoomToFindInPageRectInMainFrameParams decodeFromMessage(Message message) {
            // Starts decoding at the first byte of the given message; Stub.accept passes the
            // payload after the MessageHeader.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the DEFAULT_STRUCT_INFO header (size 16, version 0)
            // and returns an encoder for this Struct. Field offsets below count from the start of
            // that header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(rect, 8, false);
        }
    }

    public static final class FrameWidgetHostAutoscrollEndParams extends Struct {

        /**
         * No fields, so the Struct is only its 8-byte header.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public FrameWidgetHostAutoscrollEndParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostAutoscrollEndParams() {
            this(0);
        }

        public static FrameWidgetHostAutoscrollEndParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostAutoscrollEndParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostAutoscrollEndParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostAutoscrollEndParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not needed because nothing
            // follows it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    public static final class FrameWidgetHostSetHasTouchEventConsumersParams extends Struct {

        /**
         * One TouchEventConsumers pointer at offset 8 gives 8 + 8 = 16 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TouchEventConsumers consumers;

        public FrameWidgetHostSetHasTouchEventConsumersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostSetHasTouchEventConsumersParams() {
            this(0);
        }

        public static FrameWidgetHostSetHasTouchEventConsumersParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostSetHasTouchEventConsumersParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostSetHasTouchEventConsumersParams(mainDataHeader.elementsOrVersion);

                // Same non-nullable pointer slot at offset 8 that encode fills from consumers.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.consumers = TouchEventConsumers.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostSetHasTouchEventConsumersParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(consumers, 8, false);
        }
    }

    public static final class FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams extends Struct {

        /**
         * Two pointers at offsets 8 and 16 give 8 + 2 * 8 = 24 bytes.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Point point;
        public Rect rect;

        public FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams() {
            this(0);
        }

        public static FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams(mainDataHeader.elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.point = Point.decode(decoder1);

                // rect occupies the second slot. This offset order must match encode, which writes
                // point at 8 and rect at 16.
                Decoder decoder2 = decoder0.readPointer(16, false);
                result.rect = Rect.decode(decoder2);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostAnimateDoubleTapZoomInMainFrameParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets mirror decode: point first at 8, rect second at 16.
            encoder0.encode(point, 8, false);

            encoder0.encode(rect, 16, false);
        }
    }

    public static final class FrameWidgetHostIntrinsicSizingInfoChangedParams extends Struct {

        /**
         * One IntrinsicSizingInfo pointer at offset 8 gives 16 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public IntrinsicSizingInfo sizingInfo;

        public FrameWidgetHostIntrinsicSizingInfoChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostIntrinsicSizingInfoChangedParams() {
            this(0);
        }

        public static FrameWidgetHostIntrinsicSizingInfoChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostIntrinsicSizingInfoChangedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostIntrinsicSizingInfoChangedParams(mainDataHeader.elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sizingInfo = IntrinsicSizingInfo.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostIntrinsicSizingInfoChangedParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sizingInfo, 8, false);
        }
    }

    public static final class FrameWidgetHostAutoscrollStartParams extends Struct {

        /**
         * One PointF pointer at offset 8 gives 16 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PointF position;

        public FrameWidgetHostAutoscrollStartParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostAutoscrollStartParams() {
            this(0);
        }

        public static FrameWidgetHostAutoscrollStartParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostAutoscrollStartParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostAutoscrollStartParams(mainDataHeader.elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.position = PointF.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostAutoscrollStartParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(position, 8, false);
        }
    }

    public static final class FrameWidgetHostAutoscrollFlingParams extends Struct {

        /**
         * One Vector2dF pointer at offset 8 gives 16 bytes.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Vector2dF velocity;

        public FrameWidgetHostAutoscrollFlingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostAutoscrollFlingParams() {
            this(0);
        }

        public static FrameWidgetHostAutoscrollFlingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostAutoscrollFlingParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostAutoscrollFlingParams(mainDataHeader.elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.velocity = Vector2dF.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostAutoscrollFlingParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(velocity, 8, false);
        }
    }

    public static final class FrameWidgetHostStartDraggingParams extends Struct {

        /**
         * Five pointer slots at offsets 8, 16, 24, 32 and 40 give 8 + 5 * 8 = 48 bytes.
         */
        private static final int STRUCT_SIZE = 48;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DragData dragData;

        public AllowedDragOperations allowedOperations;

        public BitmapN32 bitmap;

        public Vector2d dragOffset;

        public DragEventSourceInfo sourceInfo;

        public FrameWidgetHostStartDraggingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameWidgetHostStartDraggingParams() {
            this(0);
        }

        public static FrameWidgetHostStartDraggingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            FrameWidgetHostStartDraggingParams result;
            try {
                // The version read from the incoming header is stored on the result through the
                // constructor.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FrameWidgetHostStartDraggingParams(mainDataHeader.elementsOrVersion);

                // Pointers are read in slot order. dragData, allowedOperations, dragOffset and
                // sourceInfo are non-nullable; only the bitmap slot is read as nullable.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.dragData = DragData.decode(decoder1);

                Decoder decoder2 = decoder0.readPointer(16, false);
                result.allowedOperations = AllowedDragOperations.decode(decoder2);

                // The bitmap pointer may be null.
                Decoder decoder3 = decoder0.readPointer(24, true);
                result.bitmap = BitmapN32.decode(decoder3);

                Decoder decoder4 = decoder0.readPointer(32, false);
                result.dragOffset = Vector2d.decode(decoder4);

                Decoder decoder5 = decoder0.readPointer(40, false);
                result.sourceInfo = DragEventSourceInfo.decode(decoder5);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static FrameWidgetHostStartDraggingParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(dragData, 8, false);

            encoder0.encode(allowedOperations, 16, false);

            // bitmap is the only field passed true here. This pairs with the nullable read at
            // offset 24 in decode, so a null bitmap round-trips as null.
            encoder0.encode(bitmap, 24, true);

            encoder0.encode(dragOffset, 32, false);

            // sourceInfo fills the last slot, which ends at byte 48, equal to STRUCT_SIZE.
            encoder0.encode(sourceInfo, 40, false);
        }
    }
}
