/*
 * Turns RemoteFrameHost method calls into mojo messages and turns incoming messages back into
 * calls on an implementation. Proxy packs each method's arguments into a matching params struct.
 * It then serializes that struct behind a header that carries the method's ordinal and hands it to
 * the message receiver. Stub reads the header, checks its flags, decodes the payload with the
 * struct for that ordinal, and invokes the same method on the wrapped implementation. MANAGER ties
 * the two together by naming the interface and building proxies and stubs. Every params struct
 * starts with an 8-byte header, and its fields sit at fixed offsets that encode and decode must
 * both use.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.TouchAction;
import org.chromium.gfx.mojom.Rect;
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
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Holds the wire-level pieces of the interface: the manager, the per-method ordinals, the sending
 * Proxy, the receiving Stub and one params struct per method. It has no instance fields, so every
 * behaviour lives in static members or nested classes.
 */
class RemoteFrameHost_Internal {
    /**
     * Descriptor and factory handed to the bindings layer. The stub also passes this same object
     * to InterfaceControlMessagesHelper on both control paths, so the name and version returned
     * here are what those helpers receive.
     */
    public static final Interface.Manager<RemoteFrameHost, RemoteFrameHost.Proxy> MANAGER =
            new Interface.Manager<RemoteFrameHost, RemoteFrameHost.Proxy>() {
                @Override
                public String getName() {
                    // The mojom module name plus the interface name, which is the string the
                    // bindings layer uses to identify this interface.
                    return "blink.mojom.RemoteFrameHost";
                }
                @Override
                public int getVersion() {
                    // Interface version 0. No method here is gated on a version, and the stub
                    // never branches on one.
                    return 0;
                }
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Outgoing side. The proxy writes every call into messageReceiver, and because
                    // no method has a reply, it never registers a responder.
                    return new Proxy(core, messageReceiver);
                }
                @Override
                public Stub buildStub(Core core, RemoteFrameHost impl) {
                    // Incoming side. The stub keeps impl and forwards each decoded message to it
                    // through getImpl().
                    return new Stub(core, impl);
                }
                // Lets generic binding code allocate typed arrays of this interface without using
                // reflection.
                @Override
                public RemoteFrameHost[] buildArray(int size) { return new RemoteFrameHost[size]; }
            };

    /**
     * Ordinals are the message type written into each outgoing MessageHeader and switched on by
     * Stub.accept. The fifteen values 0 through 14 are distinct. Both ends must number the methods
     * identically, or a payload would be decoded with the wrong params struct.
     */
    private static final int SET_INHERITED_EFFECTIVE_TOUCH_ACTION_ORDINAL = 0;

    private static final int UPDATE_RENDER_THROTTLING_STATUS_ORDINAL = 1;

    private static final int VISIBILITY_CHANGED_ORDINAL = 2;

    private static final int DID_FOCUS_FRAME_ORDINAL = 3;

    private static final int CHECK_COMPLETED_ORDINAL = 4;

    private static final int CAPTURE_PAINT_PREVIEW_OF_CROSS_PROCESS_SUBFRAME_ORDINAL = 5;

    private static final int SET_IS_INERT_ORDINAL = 6;

    private static final int DID_CHANGE_OPENER_ORDINAL = 7;

    private static final int ADVANCE_FOCUS_ORDINAL = 8;

    private static final int ROUTE_MESSAGE_EVENT_ORDINAL = 9;

    private static final int PRINT_CROSS_PROCESS_SUBFRAME_ORDINAL = 10;

    private static final int DETACH_ORDINAL = 11;

    private static final int UPDATE_VIEWPORT_INTERSECTION_ORDINAL = 12;

    private static final int SYNCHRONIZE_VISUAL_PROPERTIES_ORDINAL = 13;

    /**
     * The highest ordinal. The proxy methods below do not follow this numeric order, which has no
     * effect because dispatch works by value, not by position.
     */
    private static final int OPEN_URL_ORDINAL = 14;

    public RemoteFrameHost_Internal() {}

    /**
     * Client-side implementation. Each method fills a fresh params struct, serializes it behind a
     * header that carries only the method's ordinal, and passes the result to the receiver's
     * accept. No responder is involved, and nothing comes back to the caller.
     */
    public static final class Proxy extends Interface.AbstractProxy implements RemoteFrameHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Wraps the single OpenUrlParams argument. The params struct marks this pointer
         * non-nullable on both encode and decode, so a non-null openUrl is a precondition of the
         * call.
         */
        @Override
        public void openUrl(OpenUrlParams openUrl) {
            RemoteFrameHostOpenUrlParams _message = new RemoteFrameHostOpenUrlParams();
            _message.openUrl = openUrl;
            // A MessageHeader built from the ordinal alone carries no flags. An empty flag set is
            // exactly what Stub.accept validates against for messages that are not sync.
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           OPEN_URL_ORDINAL)));
        }


        /**
         * Sends one FrameVisualProperties as a non-nullable pointer at offset 8 of a 16-byte
         * params struct.
         */
        @Override
        public void synchronizeVisualProperties(FrameVisualProperties visualProperties) {
            RemoteFrameHostSynchronizeVisualPropertiesParams _message = new RemoteFrameHostSynchronizeVisualPropertiesParams();
            _message.visualProperties = visualProperties;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           SYNCHRONIZE_VISUAL_PROPERTIES_ORDINAL)));
        }


        /**
         * Both arguments travel as pointers. The first one goes into a required slot, and the
         * second one goes into a nullable slot.
         */
        @Override
        public void updateViewportIntersection(ViewportIntersectionState intersectionState, FrameVisualProperties compositingRect) {
            RemoteFrameHostUpdateViewportIntersectionParams _message = new RemoteFrameHostUpdateViewportIntersectionParams();
            _message.intersectionState = intersectionState;
            // The second argument is stored in the struct field visualProperties. The stub reads
            // that field back as the second argument, so the values keep their position end to
            // end.
            _message.visualProperties = compositingRect;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           UPDATE_VIEWPORT_INTERSECTION_ORDINAL)));
        }


        /**
         * An argument-less call still serializes the header-only params struct of 8 bytes, so the
         * receiving stub has a payload to decode and validate.
         */
        @Override
        public void detach() {

            // A fresh struct with no fields. Only its header, sized by STRUCT_SIZE and version 0,
            // reaches the wire.
            RemoteFrameHostDetachParams _message =
                    new RemoteFrameHostDetachParams();

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           DETACH_ORDINAL)));
        }


        /**
         * The rect travels as a required pointer at offset 8. documentCookie travels as a 32-bit
         * int at offset 16, in the struct field documentIndex.
         */
        @Override
        public void printCrossProcessSubframe(Rect rect, int documentCookie) {
            RemoteFrameHostPrintCrossProcessSubframeParams _message = new RemoteFrameHostPrintCrossProcessSubframeParams();
            _message.rect = rect;
            _message.documentIndex = documentCookie;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           PRINT_CROSS_PROCESS_SUBFRAME_ORDINAL)));
        }


        /**
         * Four values travel as pointers at offsets 8, 16, 24 and 32. Only the source frame token
         * is encoded as nullable. The two origins and the message are required.
         */
        @Override
        public void routeMessageEvent(LocalFrameToken sourceFrameToken, String16 sourceOrigin, String16 targetOrigin, TransferableMessage message) {
            RemoteFrameHostRouteMessageEventParams _message = new RemoteFrameHostRouteMessageEventParams();
            // The sourceFrameToken argument is stored in the field sourceFrame, which is the one
            // slot in this struct that may be null.
            _message.sourceFrame = sourceFrameToken;
            _message.sourceOrigin = sourceOrigin;
            _message.targetOrigin = targetOrigin;
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           ROUTE_MESSAGE_EVENT_ORDINAL)));
        }


        /**
         * The flag is packed into bit 0 of the byte at offset 8 rather than taking a slot of its
         * own.
         */
        @Override
        public void setIsInert(boolean inert) {
            RemoteFrameHostSetIsInertParams _message = new RemoteFrameHostSetIsInertParams();
            _message.isInert = inert;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           SET_IS_INERT_ORDINAL)));
        }


        /**
         * openerFrameToken is encoded as nullable, so null is a valid value to send for the
         * opener.
         */
        @Override
        public void didChangeOpener(LocalFrameToken openerFrameToken) {
            RemoteFrameHostDidChangeOpenerParams _message = new RemoteFrameHostDidChangeOpenerParams();
            _message.opener = openerFrameToken;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           DID_CHANGE_OPENER_ORDINAL)));
        }


        /**
         * focusType goes out as a raw int at offset 8, with no check on the sending side.
         * FocusType.validate runs only when the receiving stub decodes it.
         */
        @Override
        public void advanceFocus(int focusType, LocalFrameToken sourceFrameToken) {
            RemoteFrameHostAdvanceFocusParams _message = new RemoteFrameHostAdvanceFocusParams();
            _message.focusType = focusType;
            _message.sourceFrame = sourceFrameToken;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           ADVANCE_FOCUS_ORDINAL)));
        }


        /**
         * clipRect is stored as rect and guid is stored as token. Both are required pointers, at
         * offsets 8 and 16.
         */
        @Override
        public void capturePaintPreviewOfCrossProcessSubframe(Rect clipRect, UnguessableToken guid) {
            RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams _message = new RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams();
            _message.rect = clipRect;
            _message.token = guid;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           CAPTURE_PAINT_PREVIEW_OF_CROSS_PROCESS_SUBFRAME_ORDINAL)));
        }


        /**
         * Like detach, this sends only the 8-byte header. The stub tells the two apart purely by
         * ordinal 4 versus 11.
         */
        @Override
        public void checkCompleted() {

            RemoteFrameHostCheckCompletedParams _message =
                    new RemoteFrameHostCheckCompletedParams();

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           CHECK_COMPLETED_ORDINAL)));
        }


        /**
         * Another header-only message. Ordinal 3 is the only thing that identifies it at the
         * receiver.
         */
        @Override
        public void didFocusFrame() {

            RemoteFrameHostDidFocusFrameParams _message =
                    new RemoteFrameHostDidFocusFrameParams();

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           DID_FOCUS_FRAME_ORDINAL)));
        }


        /**
         * visibility is sent as an unchecked int. The receiving decode runs
         * FrameVisibility.validate and toInt on it before the implementation sees it.
         */
        @Override
        public void visibilityChanged(int visibility) {
            RemoteFrameHostVisibilityChangedParams _message = new RemoteFrameHostVisibilityChangedParams();
            _message.visibility = visibility;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           VISIBILITY_CHANGED_ORDINAL)));
        }


        /**
         * The three flags share one byte at offset 8, in bits 0, 1 and 2 in argument order. For
         * example, true, false, true sets bits 0 and 2.
         */
        @Override
        public void updateRenderThrottlingStatus(boolean isThrottled, boolean subtreeThrottled, boolean displayNone) {
            RemoteFrameHostUpdateRenderThrottlingStatusParams _message = new RemoteFrameHostUpdateRenderThrottlingStatusParams();
            _message.isThrottled = isThrottled;
            // subtreeThrottled is stored in the field named isOccluded. The stub reads that field
            // back into the second parameter, so the position, not the field name, carries the
            // value through.
            _message.isOccluded = subtreeThrottled;
            // displayNone rides in isInViewport at bit 2 and comes back to the implementation as
            // the third argument.
            _message.isInViewport = displayNone;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           UPDATE_RENDER_THROTTLING_STATUS_ORDINAL)));
        }


        /**
         * touchAction is sent as a plain int. On receipt it is validated and replaced by the
         * result of TouchAction.normalize before it reaches the implementation.
         */
        @Override
        public void setInheritedEffectiveTouchAction(int touchAction) {
            RemoteFrameHostSetInheritedEffectiveTouchActionParams _message = new RemoteFrameHostSetInheritedEffectiveTouchActionParams();
            _message.touchAction = touchAction;
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(getProxyHandler().getCore(),
                                   new MessageHeader(
                                           SET_INHERITED_EFFECTIVE_TOUCH_ACTION_ORDINAL)));
        }

    }

    /**
     * Server-side dispatcher. It wraps an implementation, decodes each incoming message by the
     * ordinal in its header, and calls the matching method. A rejected header, an unknown type or
     * a payload that fails to decode yields false, and no call is made.
     */
    public static final class Stub extends Interface.Stub<RemoteFrameHost> {
        public Stub(Core core, RemoteFrameHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no response, which covers every method of this interface
         * plus the run-or-close-pipe control message. Returning true means the message was
         * handled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header is examined before the payload, so flags and type are checked without
                // decoding any parameters.
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; no other flag is allowed here.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    // Worked cases: flags 0 give an expected value of 0 and pass, and flags 4 give
                    // 4 and pass. Flags 1 give an expected value of 0, so validation fails and the
                    // message is refused here.
                    return false;
                }
                // Dispatches on the header's type field against the ordinal constants. Every case
                // returns, so there is no fall-through between cases.
                switch(header.getType()) {
                    // Type -2 goes to handleRunOrClosePipe together with MANAGER, and that
                    // helper's boolean result is returned unchanged.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    // Each method case decodes its own params struct from the payload and then
                    // passes the fields positionally to the implementation. Decoding finishes
                    // before the call, so a payload that throws during decoding never produces a
                    // partial call.
                    case SET_INHERITED_EFFECTIVE_TOUCH_ACTION_ORDINAL: {
                        RemoteFrameHostSetInheritedEffectiveTouchActionParams data =
                                RemoteFrameHostSetInheritedEffectiveTouchActionParams
                                        .deserialize(messageWithHeader.getPayload());
                        getImpl().setInheritedEffectiveTouchAction(data.touchAction);
                        return true;
                }
                    case UPDATE_RENDER_THROTTLING_STATUS_ORDINAL: {
                        RemoteFrameHostUpdateRenderThrottlingStatusParams data =
                                RemoteFrameHostUpdateRenderThrottlingStatusParams
                                        .deserialize(messageWithHeader.getPayload());
                        // The three booleans come back in bit order 0, 1, 2, matching the argument
                        // order the proxy packed them in.
                        getImpl().updateRenderThrottlingStatus(data.isThrottled, data.isOccluded, data.isInViewport);
                        return true;
                }
                    case VISIBILITY_CHANGED_ORDINAL: {
                        RemoteFrameHostVisibilityChangedParams data =
                                RemoteFrameHostVisibilityChangedParams
                                        .deserialize(messageWithHeader.getPayload());
                        getImpl().visibilityChanged(data.visibility);
                        return true;
                }
                    // The decoded struct is discarded, but deserialize still runs. A payload whose
                    // header fails validation therefore lands in the catch instead of calling
                    // didFocusFrame.
                    case DID_FOCUS_FRAME_ORDINAL: {
                        RemoteFrameHostDidFocusFrameParams
                                .deserialize(messageWithHeader.getPayload());
                        getImpl().didFocusFrame();
                        return true;
                }
                    // Same pattern as didFocusFrame: the payload is decoded only for validation,
                    // and then checkCompleted is called with no arguments.
                    case CHECK_COMPLETED_ORDINAL: {
                        RemoteFrameHostCheckCompletedParams
                                .deserialize(messageWithHeader.getPayload());
                        getImpl().checkCompleted();
                        return true;
                }
                    case CAPTURE_PAINT_PREVIEW_OF_CROSS_PROCESS_SUBFRAME_ORDINAL: {
                        RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams data =
                                RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams
                                        .deserialize(messageWithHeader.getPayload());
                        // rect and token were both read as non-nullable pointers during decoding
                        // before they are passed on.
                        getImpl().capturePaintPreviewOfCrossProcessSubframe(data.rect, data.token);
                        return true;
                }
                    case SET_IS_INERT_ORDINAL: {
                        RemoteFrameHostSetIsInertParams data =
                                RemoteFrameHostSetIsInertParams
                                        .deserialize(messageWithHeader.getPayload());
                        // isInert was read from bit 0 of the byte at offset 8.
                        getImpl().setIsInert(data.isInert);
                        return true;
                }
                    case DID_CHANGE_OPENER_ORDINAL: {
                        RemoteFrameHostDidChangeOpenerParams data =
                                RemoteFrameHostDidChangeOpenerParams
                                        .deserialize(messageWithHeader.getPayload());
                        // opener may be null here, because its pointer was read as nullable.
                        getImpl().didChangeOpener(data.opener);
                        return true;
                }
                    case ADVANCE_FOCUS_ORDINAL: {
                        RemoteFrameHostAdvanceFocusParams data =
                                RemoteFrameHostAdvanceFocusParams
                                        .deserialize(messageWithHeader.getPayload());
                        // By the time focusType reaches advanceFocus, FocusType.validate and toInt
                        // have already been applied during decoding.
                        getImpl().advanceFocus(data.focusType, data.sourceFrame);
                        return true;
                }
                    case ROUTE_MESSAGE_EVENT_ORDINAL: {
                        RemoteFrameHostRouteMessageEventParams data =
                                RemoteFrameHostRouteMessageEventParams
                                        .deserialize(messageWithHeader.getPayload());
                        // sourceFrame may be null. The two origins and the message were read as
                        // required pointers.
                        getImpl().routeMessageEvent(data.sourceFrame, data.sourceOrigin, data.targetOrigin, data.message);
                        return true;
                }
                    case PRINT_CROSS_PROCESS_SUBFRAME_ORDINAL: {
                        RemoteFrameHostPrintCrossProcessSubframeParams data =
                                RemoteFrameHostPrintCrossProcessSubframeParams
                                        .deserialize(messageWithHeader.getPayload());
                        // The cookie is read back from documentIndex, which completes the mapping
                        // done in the proxy.
                        getImpl().printCrossProcessSubframe(data.rect, data.documentIndex);
                        return true;
                }
                    // detach takes no arguments, but the payload is still decoded for validation
                    // first.
                    case DETACH_ORDINAL: {
                        RemoteFrameHostDetachParams
                                .deserialize(messageWithHeader.getPayload());
                        getImpl().detach();
                        return true;
                }
                    case UPDATE_VIEWPORT_INTERSECTION_ORDINAL: {
                        RemoteFrameHostUpdateViewportIntersectionParams data =
                                RemoteFrameHostUpdateViewportIntersectionParams
                                        .deserialize(messageWithHeader.getPayload());
                        // visualProperties may be null, because decoding read its pointer as
                        // nullable.
                        getImpl().updateViewportIntersection(data.intersectionState, data.visualProperties);
                        return true;
                }
                    case SYNCHRONIZE_VISUAL_PROPERTIES_ORDINAL: {
                        RemoteFrameHostSynchronizeVisualPropertiesParams data =
                                RemoteFrameHostSynchronizeVisualPropertiesParams
                                        .deserialize(messageWithHeader.getPayload());
                        getImpl().synchronizeVisualProperties(data.visualProperties);
                        return true;
                }
                    case OPEN_URL_ORDINAL: {
                        RemoteFrameHostOpenUrlParams data =
                                RemoteFrameHostOpenUrlParams
                                        .deserialize(messageWithHeader.getPayload());
                        getImpl().openUrl(data.openUrl);
                        return true;
                }
                    // Any type outside the fifteen ordinals and -2 returns false, so it is not
                    // reported as handled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure inside the switch is printed to standard error and turned
                // into false. A payload that fails to decode does not reach the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a response. No method here returns a value, so the only
         * type accepted is the run control message, which is answered through receiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response; flag 4 marks a sync message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // Worked cases: flags 1 give an expected value of 1 and pass, and flags 5 (bit
                    // 1 plus sync bit 4) give 5 and pass. Flags 0 give an expected value of 1 and
                    // fail.
                    return false;
                }
                switch(header.getType()) {
                    // -1 is the run control message, the only one with a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    // Method ordinals 0 through 14 sent with a responder are refused here, because
                    // none of those methods has a reply to send.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Errors are handled as in accept: printed to standard error and reported as
                // false.
                System.err.println(e.toString());
                return false;
            }
        }
     }

    /**
     * Params for openUrl: an 8-byte header followed by one pointer slot.
     */
    public static final class RemoteFrameHostOpenUrlParams extends Struct {

        /**
         * 16 = an 8-byte header plus one 8-byte pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed. readAndValidateDataHeader checks each incoming header against
         * these entries.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        /**
         * encode uses this to write the header, so outgoing messages always carry version 0 at
         * this size.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Required on the wire, because encode and decode both treat its pointer as non-nullable.
         */
        public OpenUrlParams openUrl;

        public RemoteFrameHostOpenUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostOpenUrlParams() {
            this(0);
        }

        /**
         * Entry point used by the stub. It wraps the whole payload message in a fresh Decoder and
         * delegates to decode.
         */
        public static RemoteFrameHostOpenUrlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Reads from a decoder positioned at this struct. A null decoder returns null without
         * reading anything.
         */
        public static RemoteFrameHostOpenUrlParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in finally, so the count stays
            // balanced even when a nested decode throws.
            decoder0.increaseStackDepth();
            RemoteFrameHostOpenUrlParams result;
            try {
                // Checks the header's size and version against VERSION_ARRAY before any field is
                // read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct keeps the version that came off the wire rather than the default 0.
                result = new RemoteFrameHostOpenUrlParams(mainDataHeader.elementsOrVersion);
                {
                    // false marks the pointer as non-nullable. decoder1 is positioned at the
                    // pointed-to OpenUrlParams, which decodes itself from there.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.openUrl = OpenUrlParams.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Writes fields at the same offsets and with the same nullability that decode reads them
         * with, so the two methods must change together.
         */
        @Override
        public final void encode(Encoder encoder) {
            // Returns an encoder positioned at this struct's data, with the header for
            // DEFAULT_STRUCT_INFO laid down first.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(openUrl, 8, false);
        }
    }

    /**
     * Params for synchronizeVisualProperties. The layout matches the openUrl params: a header plus
     * one non-nullable pointer, here to FrameVisualProperties.
     */
    public static final class RemoteFrameHostSynchronizeVisualPropertiesParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FrameVisualProperties visualProperties;

        public RemoteFrameHostSynchronizeVisualPropertiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostSynchronizeVisualPropertiesParams() {
            this(0);
        }

        public static RemoteFrameHostSynchronizeVisualPropertiesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostSynchronizeVisualPropertiesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostSynchronizeVisualPropertiesParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostSynchronizeVisualPropertiesParams(mainDataHeader.elementsOrVersion);
                {
                    // The nested FrameVisualProperties is read from the pointer at offset 8, and
                    // null is not accepted.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.visualProperties = FrameVisualProperties.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The offset 8 and the non-nullable flag mirror readPointer(8, false) in decode.
            encoder0.encode(visualProperties, 8, false);
        }
    }

    /**
     * Params for updateViewportIntersection: two pointer slots after the header, 8 + 8 + 8 = 24
     * bytes. The first slot is required and the second is optional.
     */
    public static final class RemoteFrameHostUpdateViewportIntersectionParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ViewportIntersectionState intersectionState;

        public FrameVisualProperties visualProperties;

        public RemoteFrameHostUpdateViewportIntersectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostUpdateViewportIntersectionParams() {
            this(0);
        }

        public static RemoteFrameHostUpdateViewportIntersectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostUpdateViewportIntersectionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostUpdateViewportIntersectionParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostUpdateViewportIntersectionParams(mainDataHeader.elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // intersectionState is required, because its pointer is read with nullable set
                    // to false.
                    result.intersectionState = ViewportIntersectionState.decode(decoder1);
                }
                {
                    // true allows a null pointer, so visualProperties may decode as null while
                    // intersectionState may not.
                    Decoder decoder1 = decoder0.readPointer(16, true);
                    result.visualProperties = FrameVisualProperties.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(intersectionState, 8, false);
            // This nullable flag must match readPointer(16, true) in decode, or a null value would
            // not round-trip.
            encoder0.encode(visualProperties, 16, true);
        }
    }

    /**
     * Params for detach. There are no fields, so STRUCT_SIZE 8 is the header alone.
     */
    public static final class RemoteFrameHostDetachParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameHostDetachParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostDetachParams() {
            this(0);
        }

        public static RemoteFrameHostDetachParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostDetachParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostDetachParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // With no fields, decoding only validates the header and records its version.
                result = new RemoteFrameHostDetachParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is unused. The call is made only to lay down the 8-byte header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for printCrossProcessSubframe: a rect pointer at offset 8 and a 32-bit int at offset
     * 16. The int's 4 bytes are padded to the next 8-byte boundary, giving 24 bytes.
     */
    public static final class RemoteFrameHostPrintCrossProcessSubframeParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Rect rect;

        /**
         * Holds the value the proxy receives as documentCookie.
         */
        public int documentIndex;

        public RemoteFrameHostPrintCrossProcessSubframeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostPrintCrossProcessSubframeParams() {
            this(0);
        }

        public static RemoteFrameHostPrintCrossProcessSubframeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostPrintCrossProcessSubframeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostPrintCrossProcessSubframeParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostPrintCrossProcessSubframeParams(mainDataHeader.elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.rect = Rect.decode(decoder1);
                }
                {
                    // Read as a plain int at offset 16 with no range check, so any 32-bit value
                    // passes through.
                    result.documentIndex = decoder0.readInt(16);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(rect, 8, false);
            // encode(int, offset) has no nullable flag, because a primitive cannot be absent.
            encoder0.encode(documentIndex, 16);
        }
    }

    /**
     * Params for routeMessageEvent: four pointer slots at offsets 8, 16, 24 and 32, so 8 + 4 × 8 =
     * 40 bytes.
     */
    public static final class RemoteFrameHostRouteMessageEventParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameToken sourceFrame;

        public String16 sourceOrigin;

        public String16 targetOrigin;

        public TransferableMessage message;

        public RemoteFrameHostRouteMessageEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostRouteMessageEventParams() {
            this(0);
        }

        public static RemoteFrameHostRouteMessageEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostRouteMessageEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostRouteMessageEventParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostRouteMessageEventParams(mainDataHeader.elementsOrVersion);
                {
                    // Only this pointer is nullable. A null source frame is accepted, but null
                    // origins and a null message are not.
                    Decoder decoder1 = decoder0.readPointer(8, true);
                    result.sourceFrame = LocalFrameToken.decode(decoder1);
                }
                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.sourceOrigin = String16.decode(decoder1);
                }
                {
                    Decoder decoder1 = decoder0.readPointer(24, false);
                    result.targetOrigin = String16.decode(decoder1);
                }
                {
                    Decoder decoder1 = decoder0.readPointer(32, false);
                    // The TransferableMessage is decoded last, from the final slot at offset 32.
                    result.message = TransferableMessage.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offsets and nullability mirror decode slot for slot. Reordering these lines alone
            // would not change the layout, because each write names its own offset.
            encoder0.encode(sourceFrame, 8, true);
            encoder0.encode(sourceOrigin, 16, false);
            encoder0.encode(targetOrigin, 24, false);
            encoder0.encode(message, 32, false);
        }
    }

    /**
     * Params for advanceFocus: an enum int at offset 8, padded to 8 bytes, then a required pointer
     * at offset 16, for 24 bytes in all.
     */
    public static final class RemoteFrameHostAdvanceFocusParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int focusType;

        public LocalFrameToken sourceFrame;

        public RemoteFrameHostAdvanceFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostAdvanceFocusParams() {
            this(0);
        }

        public static RemoteFrameHostAdvanceFocusParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostAdvanceFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostAdvanceFocusParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostAdvanceFocusParams(mainDataHeader.elementsOrVersion);
                {
                    result.focusType = decoder0.readInt(8);
                    // FocusType.validate and FocusType.toInt run on the raw int before the struct
                    // is returned. The stored value is the one toInt yields.
                    FocusType.validate(result.focusType);
                    result.focusType = FocusType.toInt(result.focusType);
                }
                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.sourceFrame = LocalFrameToken.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encodes the int as it stands. Validation happens only on the decoding side.
            encoder0.encode(focusType, 8);
            encoder0.encode(sourceFrame, 16, false);
        }
    }

    /**
     * Params for didChangeOpener: one nullable pointer to a LocalFrameToken, in 16 bytes.
     */
    public static final class RemoteFrameHostDidChangeOpenerParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameToken opener;

        public RemoteFrameHostDidChangeOpenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostDidChangeOpenerParams() {
            this(0);
        }

        public static RemoteFrameHostDidChangeOpenerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostDidChangeOpenerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostDidChangeOpenerParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostDidChangeOpenerParams(mainDataHeader.elementsOrVersion);
                {
                    // true lets a null opener decode as null instead of failing.
                    Decoder decoder1 = decoder0.readPointer(8, true);
                    result.opener = LocalFrameToken.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The nullable flag here matches decode, so a null opener round-trips.
            encoder0.encode(opener, 8, true);
        }
    }

    /**
     * Params for setIsInert. A single boolean still takes a full 8-byte slot after the header,
     * because every struct size here is a multiple of 8, giving 16 bytes.
     */
    public static final class RemoteFrameHostSetIsInertParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean isInert;

        public RemoteFrameHostSetIsInertParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostSetIsInertParams() {
            this(0);
        }

        public static RemoteFrameHostSetIsInertParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostSetIsInertParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostSetIsInertParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostSetIsInertParams(mainDataHeader.elementsOrVersion);
                {
                    // Bit 0 of the byte at offset 8. The other seven bits of that byte go unused.
                    result.isInert = decoder0.readBoolean(8, 0);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the flag into the same bit that decode reads.
            encoder0.encode(isInert, 8, 0);
        }
    }

    /**
     * Params for capturePaintPreviewOfCrossProcessSubframe: two required pointers, to a Rect and
     * an UnguessableToken, in 24 bytes.
     */
    public static final class RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Rect rect;

        public UnguessableToken token;

        public RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams() {
            this(0);
        }

        public static RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostCapturePaintPreviewOfCrossProcessSubframeParams(mainDataHeader.elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.rect = Rect.decode(decoder1);
                }
                {
                    // Both pointers here are read with nullable set to false, so neither rect nor
                    // token is accepted as null.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.token = UnguessableToken.decode(decoder1);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(rect, 8, false);
            encoder0.encode(token, 16, false);
        }
    }

    /**
     * Params for checkCompleted. It is header-only, like the detach params, so ordinal 4 still has
     * a payload to validate.
     */
    public static final class RemoteFrameHostCheckCompletedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameHostCheckCompletedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostCheckCompletedParams() {
            this(0);
        }

        public static RemoteFrameHostCheckCompletedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostCheckCompletedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostCheckCompletedParams result;
            try {
                // Only the header is checked, and there are no fields to read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostCheckCompletedParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // Lays down the header only, and the returned encoder is discarded.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for didFocusFrame. This is the third header-only struct, distinguished from the
     * others only by the ordinal it travels with.
     */
    public static final class RemoteFrameHostDidFocusFrameParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameHostDidFocusFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostDidFocusFrameParams() {
            this(0);
        }

        public static RemoteFrameHostDidFocusFrameParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostDidFocusFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostDidFocusFrameParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the header is kept even though there are no fields to go
                // with it.
                result = new RemoteFrameHostDidFocusFrameParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // Lays down the 8-byte header, which is the whole payload.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for visibilityChanged: one enum int at offset 8, whose 4 bytes are padded to make a
     * 16-byte struct.
     */
    public static final class RemoteFrameHostVisibilityChangedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int visibility;

        public RemoteFrameHostVisibilityChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostVisibilityChangedParams() {
            this(0);
        }

        public static RemoteFrameHostVisibilityChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostVisibilityChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostVisibilityChangedParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostVisibilityChangedParams(mainDataHeader.elementsOrVersion);
                {
                    result.visibility = decoder0.readInt(8);
                    // FrameVisibility.validate and toInt run before the value is stored, so the
                    // implementation receives the result of toInt.
                    FrameVisibility.validate(result.visibility);
                    result.visibility = FrameVisibility.toInt(result.visibility);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encodes the int unchanged, with no check on the sending side.
            encoder0.encode(visibility, 8);
        }
    }

    /**
     * Params for updateRenderThrottlingStatus: three booleans packed as bits of one byte at offset
     * 8, with isThrottled at bit 0, isOccluded at bit 1 and isInViewport at bit 2, in 16 bytes.
     */
    public static final class RemoteFrameHostUpdateRenderThrottlingStatusParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean isThrottled;

        public boolean isOccluded;

        public boolean isInViewport;

        public RemoteFrameHostUpdateRenderThrottlingStatusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostUpdateRenderThrottlingStatusParams() {
            this(0);
        }

        public static RemoteFrameHostUpdateRenderThrottlingStatusParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostUpdateRenderThrottlingStatusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostUpdateRenderThrottlingStatusParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostUpdateRenderThrottlingStatusParams(mainDataHeader.elementsOrVersion);
                {
                    result.isThrottled = decoder0.readBoolean(8, 0);
                }
                {
                    // Same byte as isThrottled, at the next bit. Moving a field to another bit
                    // needs the matching change in encode.
                    result.isOccluded = decoder0.readBoolean(8, 1);
                }
                {
                    // Bit 2 of the shared byte. A fourth flag would fit in the same byte at bit 3
                    // without growing the struct.
                    result.isInViewport = decoder0.readBoolean(8, 2);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Bit positions match decode: 0, 1, 2 for the three fields in declaration order.
            encoder0.encode(isThrottled, 8, 0);
            encoder0.encode(isOccluded, 8, 1);
            encoder0.encode(isInViewport, 8, 2);
        }
    }

    /**
     * Params for setInheritedEffectiveTouchAction: one TouchAction int at offset 8. Decoding
     * validates it and replaces it with the result of TouchAction.normalize.
     */
    public static final class RemoteFrameHostSetInheritedEffectiveTouchActionParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int touchAction;

        public RemoteFrameHostSetInheritedEffectiveTouchActionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameHostSetInheritedEffectiveTouchActionParams() {
            this(0);
        }

        public static RemoteFrameHostSetInheritedEffectiveTouchActionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RemoteFrameHostSetInheritedEffectiveTouchActionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            RemoteFrameHostSetInheritedEffectiveTouchActionParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameHostSetInheritedEffectiveTouchActionParams(mainDataHeader.elementsOrVersion);
                {
                    result.touchAction = decoder0.readInt(8);
                    TouchAction.validate(result.touchAction);
                    // The other enums in this class go through toInt, but this one goes through
                    // normalize. The implementation receives the normalized value.
                    result.touchAction = TouchAction.normalize(result.touchAction);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Sent without normalization, which only the decode side applies.
            encoder0.encode(touchAction, 8);
        }
    }
}
