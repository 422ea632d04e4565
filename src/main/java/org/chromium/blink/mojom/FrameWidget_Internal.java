/*
 * Moves FrameWidget calls over a Mojo message pipe in both directions. Proxy copies each call's
 * arguments into a params struct and serializes it under a message header that carries the
 * method's ordinal. Stub checks that header, decodes the struct back and calls the implementation
 * with the decoded fields. Four calls expect an answer. For those, Stub hands the implementation a
 * ProxyToResponder that serializes the answer under the same ordinal and the arriving request id,
 * and the caller's ForwardToCallback checks that reply and passes its contents to the callback.
 * Each struct's encode and decode must agree on every byte offset, and Proxy and Stub must agree
 * on every ordinal.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.TouchAction;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo_base.mojom.TextDirection;
import org.chromium.ui.mojom.DragOperation;
import org.chromium.ui.mojom.MenuSourceType;

/**
 * Mojo manager, stub, proxy and parameter structs for blink.mojom.FrameWidget.
 **/
class FrameWidget_Internal {


    /**
     * One shared factory for the interface. It reports the interface name and version and builds
     * Proxy and Stub objects on request. Stub passes this same instance to
     * InterfaceControlMessagesHelper for both control ordinals, -1 and -2. Renaming or versioning
     * the interface therefore changes what those control messages are handled against.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<FrameWidget, FrameWidget.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<FrameWidget, FrameWidget.Proxy>() {


        @Override
        public String getName() {
            return "blink.mojom.FrameWidget";
        }



        @Override
        public int getVersion() {
            // Version 0 matches the params structs. Each one below lists a single DATA_HEADERS
            // entry, and that entry is at version 0, so only one layout per message is accepted.
            return 0;
        }

        // buildProxy and buildStub only construct. Neither checks core, receiver or impl for null,
        // so a null value is passed unchanged into the Proxy or Stub constructor.
        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, FrameWidget impl) {
            return new Stub(core, impl);
        }

        @Override
        public FrameWidget[] buildArray(int size) {
            // Returns an array of the requested length filled with nulls. A negative size throws
            // NegativeArraySizeException, as any Java array creation does.
            return new FrameWidget[size];
        }


    };




    /**
     * Receiving side of FrameWidget. It decodes each incoming body into the matching params struct
     * and calls the FrameWidget method of the same name on getImpl(). Both entry points return false for
     * anything they do not serve, rather than throwing.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<FrameWidget> {

        /**
         * The core stored here is what getCore() later supplies to every responder and to the
         * control helper. The impl is what getImpl() returns in both switches.
         */
        public Stub(org.chromium.mojo.system.Core core, FrameWidget impl) {
            super(core, impl);
        }

        /**
         * Handles the messages that may carry an answer. It serves control ordinal -1 and request
         * ordinals 0, 1, 3 and 4. These are the ordinals Proxy sends through acceptWithResponder with a
         * ForwardToCallback. Every other ordinal falls to default and is refused with false,
         * including the one-way ordinals served by accept.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                // asServiceMessage splits off the header. Each decodeMessage below reads only
                // getPayload(), never the whole message.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // A header that fails k is refused here, before anything is decoded or the
                // implementation is touched. The value passed to k is 5 or 1, depending on whether
                // hasFlag(4) holds.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The ordinal in the header selects the method. Every case decodes first and calls
                // the implementation only after decoding has returned. A DeserializationException
                // from any field therefore reaches the catch while the implementation is still
                // untouched.
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        // Control ordinal -1 goes to the helper with getCore(), MANAGER and the
                        // receiver. The implementation from getImpl() is not called for it.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                FrameWidget_Internal.MANAGER, messageWithHeader, receiver);
                    // Example: a dragTargetDragEnter sent by Proxy arrives with type 0 and flags
                    // 1. It passes the check above with the value 1 and lands here. The reply the
                    // implementation later sends goes out with type 0 and flags 2.
                    case 0: {
                        // The body is read as the 48-byte DragEnter layout. If
                        // readAndValidateDataHeader or any field decode rejects it, the method
                        // returns false and no responder is ever built.
                        FrameWidgetDragTargetDragEnterParams data =
                                FrameWidgetDragTargetDragEnterParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder is built from getCore(), the incoming receiver and header.getRequestId().
                        // That last value is stored as mRequestId and written back into the reply
                        // header, which is how the answer is matched to this call.
                        getImpl().dragTargetDragEnter(data.dragData, data.position, data.screenPosition, data.allowedOperations, data.keyModifiers, new FrameWidgetDragTargetDragEnterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // true only means the message was taken. Whether and when an answer goes
                        // back depends on the implementation calling the responder it was given.
                        return true;
                    }
                    case 1: {
                        FrameWidgetDragTargetDragOverParams data =
                                FrameWidgetDragTargetDragOverParams.decodeMessage(messageWithHeader.getPayload());
                        // Same pattern as ordinal 0, but without dragData. Its responder writes
                        // ordinal 1 into the reply header.
                        getImpl().dragTargetDragOver(data.position, data.screenPosition, data.allowedOperations, data.keyModifiers, new FrameWidgetDragTargetDragOverResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 3: {
                        FrameWidgetDragTargetDropParams data =
                                FrameWidgetDragTargetDropParams.decodeMessage(messageWithHeader.getPayload());
                        // dragTargetDrop takes no allowedOperations. Its responder sends a reply
                        // with an empty body under ordinal 3.
                        getImpl().dragTargetDrop(data.dragData, data.position, data.screenPosition, data.keyModifiers, new FrameWidgetDragTargetDropResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 4: {
                        FrameWidgetDragSourceEndedAtParams data =
                                FrameWidgetDragSourceEndedAtParams.decodeMessage(messageWithHeader.getPayload());
                        // dragOperation has already been through DragOperation.validate and
                        // normalize inside decode before it reaches the implementation.
                        getImpl().dragSourceEndedAt(data.position, data.screenPosition, data.dragOperation, new FrameWidgetDragSourceEndedAtResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes only to standard error. The caller sees just false. For
                // a request that expected an answer, no reply is sent because no responder was
                // created.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles the one-way messages: ordinals 2 and 5 through 17, plus control ordinal -2. None
         * of them builds a responder, which matches the Proxy methods that send through accept without
         * a callback. A reply-expecting ordinal arriving here falls to default and returns false.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // The accept path mirrors acceptWithResponder, but it has no receiver. Nothing
                // decoded here can be answered.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The value passed to k here is 4 or 0, depending on whether hasFlag(4) holds. A header
                // that fails is refused before decoding.
                if (!header.validateHeader(0 + (header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                // Every case decodes its full params struct, even for methods that take no
                // arguments. Each body therefore still passes readAndValidateDataHeader before the
                // implementation is called. The order of cases does not affect dispatch; only the
                // ordinal does.
                switch(header.getType()) {
                    case 5: {
                        // This struct has no fields. Decoding it only checks the body's data
                        // header, and a rejected header takes the catch path instead of reaching
                        // dragSourceSystemDragEnded.
                        FrameWidgetDragSourceSystemDragEndedParams data =
                                FrameWidgetDragSourceSystemDragEndedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().dragSourceSystemDragEnded();
                        return true;
                    }
                    case 2: {
                        FrameWidgetDragTargetDragLeaveParams data =
                                FrameWidgetDragTargetDragLeaveParams.decodeMessage(messageWithHeader.getPayload());
                        // position and screenPosition were both read as non-nullable pointers.
                        // They are passed in the same order Proxy stored them.
                        getImpl().dragTargetDragLeave(data.position, data.screenPosition);
                        return true;
                    }
                    case 6: {
                        FrameWidgetSetBackgroundOpaqueParams data =
                                FrameWidgetSetBackgroundOpaqueParams.decodeMessage(messageWithHeader.getPayload());
                        // opaque was read from bit 0 of the byte at offset 8 of the body.
                        getImpl().setBackgroundOpaque(data.opaque);
                        return true;
                    }
                    case 7: {
                        FrameWidgetSetTextDirectionParams data =
                                FrameWidgetSetTextDirectionParams.decodeMessage(messageWithHeader.getPayload());
                        // The value passed on is the one TextDirection.toKnownValue returned
                        // inside decode, which may differ from the raw int on the wire.
                        getImpl().setTextDirection(data.textDirection);
                        return true;
                    }
                    case 8: {
                        FrameWidgetSetActiveParams data =
                                FrameWidgetSetActiveParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setActive(data.active);
                        return true;
                    }
                    case 9: {
                        FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams data =
                                FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams.decodeMessage(messageWithHeader.getPayload());
                        // touchAction arrives already replaced by TouchAction.normalize's result,
                        // after TouchAction.validate ran on the raw value.
                        getImpl().setInheritedEffectiveTouchActionForSubFrame(data.touchAction);
                        return true;
                    }
                    case 10: {
                        FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams data =
                                FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams.decodeMessage(messageWithHeader.getPayload());
                        // The three flags come from bits 0, 1 and 2 of a single byte. They are
                        // passed in the struct's field order.
                        getImpl().updateRenderThrottlingStatusForSubFrame(data.isThrottled, data.isSubtreeThrottled, data.isHidden);
                        return true;
                    }
                    case 11: {
                        FrameWidgetSetIsInertForSubFrameParams data =
                                FrameWidgetSetIsInertForSubFrameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setIsInertForSubFrame(data.inert);
                        return true;
                    }
                    case 12: {
                        FrameWidgetShowContextMenuParams data =
                                FrameWidgetShowContextMenuParams.decodeMessage(messageWithHeader.getPayload());
                        // menuSourceType is validated and normalized in decode. location was read
                        // as a non-nullable pointer at offset 16.
                        getImpl().showContextMenu(data.menuSourceType, data.location);
                        return true;
                    }
                    case 13: {
                        FrameWidgetEnableDeviceEmulationParams data =
                                FrameWidgetEnableDeviceEmulationParams.decodeMessage(messageWithHeader.getPayload());
                        // deviceEmulationParams is the result of DeviceEmulationParams.decode on
                        // the pointer at offset 8. That nested decode runs inside this struct's
                        // decode, so its failures are caught here as well.
                        getImpl().enableDeviceEmulation(data.deviceEmulationParams);
                        return true;
                    }
                    case 14: {
                        FrameWidgetDisableDeviceEmulationParams data =
                                FrameWidgetDisableDeviceEmulationParams.decodeMessage(messageWithHeader.getPayload());
                        // As with ordinal 5, the empty struct is decoded only so the body's header
                        // is checked before the call.
                        getImpl().disableDeviceEmulation();
                        return true;
                    }
                    case 15: {
                        // The interface request read from the body is handed over as it was
                        // decoded. Binding or dropping the pipe end it wraps is left to the
                        // implementation.
                        FrameWidgetBindWidgetCompositorParams data =
                                FrameWidgetBindWidgetCompositorParams.decodeMessage(messageWithHeader.getPayload());
                        ((FrameWidget) getImpl()).bindWidgetCompositor(data.widgetCompositor);
                        return true;
                    }
                    case 16: {
                        // Same handling as ordinal 15, for a request of type InputTargetClient
                        // instead of WidgetCompositor.
                        FrameWidgetBindInputTargetClientParams data =
                                FrameWidgetBindInputTargetClientParams.decodeMessage(messageWithHeader.getPayload());
                        ((FrameWidget) getImpl()).bindInputTargetClient(data.inputTargetClient);
                        return true;
                    }
                    case 17: {
                        FrameWidgetSetViewportIntersectionParams data =
                                FrameWidgetSetViewportIntersectionParams.decodeMessage(messageWithHeader.getPayload());
                        // visualProperties may be null here because it was read as a nullable
                        // pointer. viewportIntersectionState was not read that way and cannot be
                        // null.
                        getImpl().setViewportIntersection(data.viewportIntersectionState, data.visualProperties);
                        return true;
                    }
                    // Interface control message.
                    case -2:
                        // Unlike ordinal -1, this helper gets no core and no receiver, so it has
                        // no channel through which to send a reply.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FrameWidget_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same handling as in acceptWithResponder: log to standard error, refuse with false, skip the call.
                System.err.println(e.toString());
                return false;
            }
        }



    }

    /**
     * Sending side of FrameWidget. Each method copies its arguments into the params struct for its
     * ordinal and sends it. Methods with a callback go through acceptWithResponder with a ForwardToCallback
     * receiver; the rest go through accept with nothing to receive a reply. Arguments are stored
     * exactly as given. Nothing here checks for null or validates enum values; only the decoding
     * side does that.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements FrameWidget.Proxy {

        /**
         * Core and receiver go to AbstractProxy. Every method below reaches them again through
         * getProxyHandler().
         */
        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        @Override
        public void dragTargetDragEnter(DragData dragData, org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, AllowedDragOperations allowedOperations, int keyModifiers, FrameWidget.DragTargetDragEnter_Response callback) {

            // A fresh struct is built on every call, so no state passes between calls through it.
            FrameWidgetDragTargetDragEnterParams _message = new FrameWidgetDragTargetDragEnterParams();

            // The caller's objects are stored by reference, and serializeWithHeader below reads
            // them once.
            _message.dragData = dragData;

            // The parameters point and screenPoint become the struct fields position and
            // screenPosition. The Stub passes them back to the implementation in that same order.
            _message.position = point;

            _message.screenPosition = screenPoint;

            _message.allowedOperations = allowedOperations;

            // keyModifiers is written as a plain 4-byte int at offset 40, with no range check.
            _message.keyModifiers = keyModifiers;


            // Header (0, 1, 0) holds ordinal 0, flags 1 and request id 0. Flags 1 is the value the
            // Stub's acceptWithResponder checks against when hasFlag(4) is false. The
            // ForwardToCallback created here accepts only a reply that passes validateHeader(0,
            // 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0,
                    1, 0)), new FrameWidgetDragTargetDragEnterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void dragTargetDragOver(org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, AllowedDragOperations allowedOperations, int keyModifiers, FrameWidget.DragTargetDragOver_Response callback) {

            FrameWidgetDragTargetDragOverParams _message = new FrameWidgetDragTargetDragOverParams();

            _message.position = point;

            _message.screenPosition = screenPoint;

            _message.allowedOperations = allowedOperations;

            _message.keyModifiers = keyModifiers;


            // Ordinal 1 with flags 1. Its ForwardToCallback accepts only a reply that passes
            // validateHeader(1, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1,
                    1, 0)), new FrameWidgetDragTargetDragOverResponseParamsForwardToCallback(callback));
        }

        @Override
        public void dragTargetDragLeave(org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint) {

            // dragTargetDragLeave has no callback parameter. That is why it is sent through accept
            // and not acceptWithResponder.
            FrameWidgetDragTargetDragLeaveParams _message = new FrameWidgetDragTargetDragLeaveParams();

            _message.position = point;

            _message.screenPosition = screenPoint;


            // One-way call: the header holds only the ordinal and no receiver is passed, so
            // nothing can come back. Ordinal 2 sits between the reply-expecting 1 and 3, so the
            // ordinal alone does not show which path a method takes. The Stub's acceptWithResponder and accept switches
            // must route each ordinal the same way this Proxy sends it.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2)));


        }

        @Override
        public void dragTargetDrop(DragData dragData, org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, int keyModifiers, FrameWidget.DragTargetDrop_Response callback) {

            // dragTargetDrop carries dragData like dragTargetDragEnter does, but its struct has no
            // allowedOperations. The body is therefore 40 bytes instead of 48.
            FrameWidgetDragTargetDropParams _message = new FrameWidgetDragTargetDropParams();

            _message.dragData = dragData;

            _message.position = point;

            _message.screenPosition = screenPoint;

            _message.keyModifiers = keyModifiers;


            // The callback for ordinal 3 takes no value. Its ForwardToCallback calls it as soon as
            // the reply header passes validateHeader(3, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(3,
                    1, 0)), new FrameWidgetDragTargetDropResponseParamsForwardToCallback(callback));
        }

        @Override
        public void dragSourceEndedAt(org.chromium.gfx.mojom.PointF clientPoint, org.chromium.gfx.mojom.PointF screenPoint, int operation, FrameWidget.DragSourceEndedAt_Response callback) {

            FrameWidgetDragSourceEndedAtParams _message = new FrameWidgetDragSourceEndedAtParams();

            // clientPoint is stored as position. The Stub hands it back to the implementation as
            // the first argument.
            _message.position = clientPoint;

            _message.screenPosition = screenPoint;

            _message.dragOperation = operation;


            // Ordinal 4 is the last reply-expecting ordinal. The empty reply is matched with
            // validateHeader(4, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(4,
                    1, 0)), new FrameWidgetDragSourceEndedAtResponseParamsForwardToCallback(callback));
        }

        @Override
        public void dragSourceSystemDragEnded() {

            // The struct is empty, so the serialized body is only its 8-byte data header.
            FrameWidgetDragSourceSystemDragEndedParams _message = new FrameWidgetDragSourceSystemDragEndedParams();


            // Ordinal 5 comes right after the reply-expecting 4, and the Stub handles it in
            // accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(5)));


        }

        @Override
        public void setBackgroundOpaque(boolean opaque) {

            FrameWidgetSetBackgroundOpaqueParams _message = new FrameWidgetSetBackgroundOpaqueParams();

            _message.opaque = opaque;


            // Ordinals 6 through 17 are all one-way. Each uses the single-argument header that
            // carries only the ordinal.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(6)));


        }

        @Override
        public void setTextDirection(int direction) {

            // direction is stored without a check. On the receiving side, decode replaces it with
            // TextDirection.toKnownValue's result.
            FrameWidgetSetTextDirectionParams _message = new FrameWidgetSetTextDirectionParams();

            _message.textDirection = direction;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(7)));


        }

        @Override
        public void setActive(boolean active) {

            FrameWidgetSetActiveParams _message = new FrameWidgetSetActiveParams();

            _message.active = active;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(8)));


        }

        @Override
        public void setInheritedEffectiveTouchActionForSubFrame(int touchAction) {

            FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams _message = new FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams();

            // touchAction is sent as given. The receiving decode runs TouchAction.validate and
            // normalize on it.
            _message.touchAction = touchAction;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(9)));


        }

        @Override
        public void updateRenderThrottlingStatusForSubFrame(boolean isThrottled, boolean subtreeThrottled, boolean isDisplayed) {

            // encode packs the three booleans into bits 0, 1 and 2 of one byte, in the order
            // isThrottled, isSubtreeThrottled, isHidden.
            FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams _message = new FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams();

            _message.isThrottled = isThrottled;

            _message.isSubtreeThrottled = subtreeThrottled;

            _message.isHidden = isDisplayed;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(10)));


        }

        @Override
        public void setIsInertForSubFrame(boolean inert) {

            FrameWidgetSetIsInertForSubFrameParams _message = new FrameWidgetSetIsInertForSubFrameParams();

            _message.inert = inert;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(11)));


        }

        @Override
        public void showContextMenu(int menuSourceType, org.chromium.gfx.mojom.Point location) {

            FrameWidgetShowContextMenuParams _message = new FrameWidgetShowContextMenuParams();

            // menuSourceType goes to offset 8 and location to offset 16. The int takes 4 bytes,
            // and the pointer starts on the next 8-byte boundary.
            _message.menuSourceType = menuSourceType;

            _message.location = location;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(12)));


        }

        @Override
        public void enableDeviceEmulation(DeviceEmulationParams parameters) {

            FrameWidgetEnableDeviceEmulationParams _message = new FrameWidgetEnableDeviceEmulationParams();

            // The whole DeviceEmulationParams object is serialized as a nested struct behind the
            // pointer at offset 8.
            _message.deviceEmulationParams = parameters;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(13)));


        }

        @Override
        public void disableDeviceEmulation() {

            // Nothing is sent but the ordinal and an empty body. The Stub still decodes that body
            // before calling disableDeviceEmulation.
            FrameWidgetDisableDeviceEmulationParams _message = new FrameWidgetDisableDeviceEmulationParams();


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(14)));


        }

        @Override
        public void bindWidgetCompositor(org.chromium.mojo.bindings.InterfaceRequest<WidgetCompositor> receiver) {

            FrameWidgetBindWidgetCompositorParams _message = new FrameWidgetBindWidgetCompositorParams();

            // The request is placed in the struct, and encode writes it at offset 8 with nullable
            // false.
            _message.widgetCompositor = receiver;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(15)));


        }

        @Override
        public void bindInputTargetClient(org.chromium.mojo.bindings.InterfaceRequest<org.chromium.viz.mojom.InputTargetClient> receiver) {

            FrameWidgetBindInputTargetClientParams _message = new FrameWidgetBindInputTargetClientParams();

            // Same layout as ordinal 15: one non-nullable interface request at offset 8 of a
            // 16-byte body.
            _message.inputTargetClient = receiver;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(16)));


        }

        @Override
        public void setViewportIntersection(ViewportIntersectionState viewportIntersectionState, VisualProperties visualProperties) {

            FrameWidgetSetViewportIntersectionParams _message = new FrameWidgetSetViewportIntersectionParams();

            _message.viewportIntersectionState = viewportIntersectionState;

            // visualProperties may be null because encode writes it with nullable true.
            // viewportIntersectionState is written with false.
            _message.visualProperties = visualProperties;


            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(17)));


        }






    }

    /**
     * Body of ordinal 0 is 48 bytes. The 8-byte data header comes first. Four 8-byte pointer slots
     * follow at offsets 8, 16, 24 and 32, for dragData, position, screenPosition and
     * allowedOperations. The 4-byte keyModifiers sits at offset 40, which ends the data at 44;
     * that is padded to 48 to reach a multiple of 8.
     */
    public static final class FrameWidgetDragTargetDragEnterParams extends org.chromium.mojo.bindings.Struct {

        /**
         * This is the only accepted header, size 48 at version 0. readAndValidateDataHeader checks
         * the arriving header against this list.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(48, 0)
        };
        /**
         * encode writes DEFAULT_STRUCT_INFO as the struct's header. It is the same object as
         * DATA_HEADERS[0], so reading and writing use one size.
         */
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public DragData dragData;

        public org.chromium.gfx.mojom.PointF position;

        public org.chromium.gfx.mojom.PointF screenPosition;

        public AllowedDragOperations allowedOperations;

        public int keyModifiers;

        /**
         * In decode, the version comes from the arriving header. The no-argument constructor, used
         * by Proxy, supplies 0.
         */
        public FrameWidgetDragTargetDragEnterParams(int version) {
            super(48, version);
        }

        public FrameWidgetDragTargetDragEnterParams() {
            this(0);
        }

        /**
         * Returns null only for a null decoder. Otherwise it returns a filled struct or throws.
         */
        public static FrameWidgetDragTargetDragEnterParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decoder0.increaseStackDepth() is always paired with decoder0.decreaseStackDepth() in the finally block. The pair
            // completes even when a field fails to decode and the exception leaves this method.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                // The struct takes elementsOrVersion from the arriving header, not the constant 0.
                FrameWidgetDragTargetDragEnterParams result = new FrameWidgetDragTargetDragEnterParams(mainDataHeader.elementsOrVersion);

                // Fields are read in offset order, matching encode. false marks each pointer as
                // non-nullable, and each nested decode reads the data the pointer leads to.
                result.dragData = DragData.decode(decoder0.readPointer(8, false));

                result.position = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(16, false));

                result.screenPosition = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(24, false));

                result.allowedOperations = AllowedDragOperations.decode(decoder0.readPointer(32, false));

                result.keyModifiers = decoder0.readInt(40);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload in a fresh Decoder, so decode is never given a null decoder through
         * this path.
         */
        public static FrameWidgetDragTargetDragEnterParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Offsets passed to encoder0 are relative to the start of this struct, whose header is
            // DEFAULT_STRUCT_INFO.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Each offset here must equal the one decode reads. Moving a field on one side alone
            // would make every later field decode from the wrong bytes.
            encoder0.encode(this.dragData, 8, false);

            encoder0.encode(this.position, 16, false);

            encoder0.encode(this.screenPosition, 24, false);

            encoder0.encode(this.allowedOperations, 32, false);

            encoder0.encode(this.keyModifiers, 40);

        }
    }

    /**
     * Reply body for ordinal 0 is 16 bytes: the 8-byte header, then the 4-byte operation at offset
     * 8, padded to 16.
     */
    public static final class FrameWidgetDragTargetDragEnterResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public int operation;

        public FrameWidgetDragTargetDragEnterResponseParams(int version) {
            super(16, version);
        }

        public FrameWidgetDragTargetDragEnterResponseParams() {
            this(0);
        }

        public static FrameWidgetDragTargetDragEnterResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragTargetDragEnterResponseParams result = new FrameWidgetDragTargetDragEnterResponseParams(mainDataHeader.elementsOrVersion);

                // operation is read as a raw int before any check.
                result.operation = decoder0.readInt(8);

                // DragOperation.validate runs on the raw int, and then the field is replaced by
                // DragOperation.normalize's result. The callback sees the replaced value.
                DragOperation.validate(result.operation);
                result.operation =
                        DragOperation.normalize(
                                result.operation);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragTargetDragEnterResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // operation is written exactly as the responder set it. Validation and normalization
            // happen only when it is decoded.
            encoder0.encode(this. operation, 8);

        }
    }

    /**
     * Receives the reply to one dragTargetDragEnter call. Proxy builds a new instance for each
     * call, holding only that call's callback.
     */
    public static class FrameWidgetDragTargetDragEnterResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final FrameWidget.DragTargetDragEnter_Response mCallback;

        public FrameWidgetDragTargetDragEnterResponseParamsForwardToCallback(
                FrameWidget.DragTargetDragEnter_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The header must pass validateHeader(0, 2): ordinal 0, plus the 2 written by the responder.
                // Any other header is refused before the body is decoded, and the callback is not
                // run.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // If decoding throws DeserializationException, the catch returns false. The
                // callback is not called, and nothing is logged, unlike the Stub's catch blocks.
                FrameWidgetDragTargetDragEnterResponseParams response = FrameWidgetDragTargetDragEnterResponseParams.decodeMessage(messageWithHeader.getPayload());
                // response.operation is an int and is boxed to Integer for the callback.
                mCallback.call(response.operation);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Sending side of the reply. The Stub builds it with its core, its receiver and the request id
     * read from the incoming header, then gives it to the implementation as the callback.
     */
    public static class FrameWidgetDragTargetDragEnterResponseParamsProxyToResponder implements FrameWidget.DragTargetDragEnter_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mReceiver;
        public final long mRequestId;

        public FrameWidgetDragTargetDragEnterResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer operation) {
            FrameWidgetDragTargetDragEnterResponseParams _response = new FrameWidgetDragTargetDragEnterResponseParams();
            // Unboxing operation into the int field throws NullPointerException if the
            // implementation passes null.
            _response.operation = operation;
            // The header holds ordinal 0, flags 2 and the stored request id. The ordinal and flags
            // are what the matching ForwardToCallback's validateHeader(0, 2) checks.
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(
                    mCore, new org.chromium.mojo.bindings.MessageHeader(0, 2, mRequestId));
            // The boolean that accept returns is dropped, and call itself returns nothing.
            mReceiver.accept(_messageWithHeader);
        }
    }

    /**
     * Body of ordinal 1 is 40 bytes. Three pointer slots sit at offsets 8, 16 and 24, then the
     * 4-byte keyModifiers at 32. That ends the data at 36, which is padded to 40.
     */
    public static final class FrameWidgetDragTargetDragOverParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(40, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public org.chromium.gfx.mojom.PointF position;

        public org.chromium.gfx.mojom.PointF screenPosition;

        public AllowedDragOperations allowedOperations;

        public int keyModifiers;

        public FrameWidgetDragTargetDragOverParams(int version) {
            super(40, version);
        }

        public FrameWidgetDragTargetDragOverParams() {
            this(0);
        }

        public static FrameWidgetDragTargetDragOverParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragTargetDragOverParams result = new FrameWidgetDragTargetDragOverParams(mainDataHeader.elementsOrVersion);

                result.position = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(8, false));

                result.screenPosition = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(16, false));

                result.allowedOperations = AllowedDragOperations.decode(decoder0.readPointer(24, false));

                // keyModifiers sits at offset 32 here, not 40 as in the DragEnter struct, because
                // there is no dragData slot.
                result.keyModifiers = decoder0.readInt(32);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragTargetDragOverParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.position, 8, false);

            encoder0.encode(this.screenPosition, 16, false);

            encoder0.encode(this.allowedOperations, 24, false);

            encoder0.encode(this.keyModifiers, 32);

        }
    }

    /**
     * Same 16-byte reply layout as the DragEnter reply, used under ordinal 1.
     */
    public static final class FrameWidgetDragTargetDragOverResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public int operation;

        public FrameWidgetDragTargetDragOverResponseParams(int version) {
            super(16, version);
        }

        public FrameWidgetDragTargetDragOverResponseParams() {
            this(0);
        }

        public static FrameWidgetDragTargetDragOverResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragTargetDragOverResponseParams result = new FrameWidgetDragTargetDragOverResponseParams(mainDataHeader.elementsOrVersion);

                result.operation = decoder0.readInt(8);

                // Same validate-then-normalize step as the DragEnter reply. The callback receives
                // the normalized value.
                DragOperation.validate(result.operation);
                result.operation =
                        DragOperation.normalize(
                                result.operation);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragTargetDragOverResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this. operation, 8);

        }
    }

    /**
     * Same flow as the DragEnter ForwardToCallback, but the reply must carry ordinal 1.
     */
    public static class FrameWidgetDragTargetDragOverResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final FrameWidget.DragTargetDragOver_Response mCallback;

        public FrameWidgetDragTargetDragOverResponseParamsForwardToCallback(
                FrameWidget.DragTargetDragOver_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // A DeserializationException from decoding or DragOperation.validate leaves the
                // callback uncalled and returns false.
                FrameWidgetDragTargetDragOverResponseParams response = FrameWidgetDragTargetDragOverResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.operation);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Built by the Stub for ordinal 1, with the same three values as the DragEnter responder.
     */
    public static class FrameWidgetDragTargetDragOverResponseParamsProxyToResponder implements FrameWidget.DragTargetDragOver_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mReceiver;
        public final long mRequestId;

        public FrameWidgetDragTargetDragOverResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer operation) {
            FrameWidgetDragTargetDragOverResponseParams _response = new FrameWidgetDragTargetDragOverResponseParams();
            // A null operation throws NullPointerException when it is unboxed here.
            _response.operation = operation;
            // The ordinal written is 1, matching validateHeader(1, 2) on the calling side.
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(
                    mCore, new org.chromium.mojo.bindings.MessageHeader(1, 2, mRequestId));
            mReceiver.accept(_messageWithHeader);
        }
    }

    /**
     * Body of ordinal 2 is 24 bytes: the 8-byte header plus two pointer slots at offsets 8 and 16.
     */
    public static final class FrameWidgetDragTargetDragLeaveParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public org.chromium.gfx.mojom.PointF position;

        public org.chromium.gfx.mojom.PointF screenPosition;

        public FrameWidgetDragTargetDragLeaveParams(int version) {
            super(24, version);
        }

        public FrameWidgetDragTargetDragLeaveParams() {
            this(0);
        }

        public static FrameWidgetDragTargetDragLeaveParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragTargetDragLeaveParams result = new FrameWidgetDragTargetDragLeaveParams(mainDataHeader.elementsOrVersion);

                // Both points are read as non-nullable. A missing point makes the whole message
                // fail to decode.
                result.position = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(8, false));

                result.screenPosition = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(16, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragTargetDragLeaveParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.position, 8, false);

            encoder0.encode(this.screenPosition, 16, false);

        }
    }

    /**
     * Body of ordinal 3 is 40 bytes. Pointer slots at 8, 16 and 24 hold dragData, position and
     * screenPosition, and keyModifiers sits at 32. That ends the data at 36, which is padded to
     * 40.
     */
    public static final class FrameWidgetDragTargetDropParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(40, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public DragData dragData;

        public org.chromium.gfx.mojom.PointF position;

        public org.chromium.gfx.mojom.PointF screenPosition;

        public int keyModifiers;

        public FrameWidgetDragTargetDropParams(int version) {
            super(40, version);
        }

        public FrameWidgetDragTargetDropParams() {
            this(0);
        }

        public static FrameWidgetDragTargetDropParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragTargetDropParams result = new FrameWidgetDragTargetDropParams(mainDataHeader.elementsOrVersion);

                result.dragData = DragData.decode(decoder0.readPointer(8, false));

                result.position = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(16, false));

                result.screenPosition = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(24, false));

                // keyModifiers shares offset 32 with the DragOver struct. The two layouts differ
                // in the first pointer slot, which is dragData here and position there.
                result.keyModifiers = decoder0.readInt(32);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragTargetDropParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.dragData, 8, false);

            encoder0.encode(this.position, 16, false);

            encoder0.encode(this.screenPosition, 24, false);

            encoder0.encode(this.keyModifiers, 32);

        }
    }

    /**
     * Reply for ordinal 3 has no fields, so its body is only the 8-byte header. The struct has
     * encode but no decode, because the receiving ForwardToCallback never reads the body.
     */
    public static final class FrameWidgetDragTargetDropResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(8, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];






        public FrameWidgetDragTargetDropResponseParams(int version) {
            super(8, version);
        }

        public FrameWidgetDragTargetDropResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // With no fields, getEncoderAtDataOffset is the only step. The body written is just
            // the header.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * After the header check, the callback is called with no arguments. The reply body is never
     * decoded, so its contents do not affect the outcome.
     */
    public static class FrameWidgetDragTargetDropResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final FrameWidget.DragTargetDrop_Response mCallback;

        public FrameWidgetDragTargetDropResponseParamsForwardToCallback(
                FrameWidget.DragTargetDrop_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a failed validateHeader(3, 2) or an exception from asServiceMessage or the
                // header check can keep the callback from running.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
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
     * Built by the Stub for ordinal 3. call takes no value, so there is nothing to unbox or check.
     */
    public static class FrameWidgetDragTargetDropResponseParamsProxyToResponder implements FrameWidget.DragTargetDrop_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mReceiver;
        public final long mRequestId;

        public FrameWidgetDragTargetDropResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            FrameWidgetDragTargetDropResponseParams _response = new FrameWidgetDragTargetDropResponseParams();
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(
                    mCore, new org.chromium.mojo.bindings.MessageHeader(3, 2, mRequestId));
            mReceiver.accept(_messageWithHeader);
        }
    }

    /**
     * Body of ordinal 4 is 32 bytes. Pointer slots at 8 and 16 hold the two points, and
     * dragOperation sits at 24. That ends the data at 28, which is padded to 32.
     */
    public static final class FrameWidgetDragSourceEndedAtParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(32, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public org.chromium.gfx.mojom.PointF position;

        public org.chromium.gfx.mojom.PointF screenPosition;

        public int dragOperation;

        public FrameWidgetDragSourceEndedAtParams(int version) {
            super(32, version);
        }

        public FrameWidgetDragSourceEndedAtParams() {
            this(0);
        }

        public static FrameWidgetDragSourceEndedAtParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDragSourceEndedAtParams result = new FrameWidgetDragSourceEndedAtParams(mainDataHeader.elementsOrVersion);

                result.position = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(8, false));

                result.screenPosition = org.chromium.gfx.mojom.PointF.decode(decoder0.readPointer(16, false));

                result.dragOperation = decoder0.readInt(24);

                // Here the enum check runs on the request, not on a reply, so the Stub passes the
                // implementation a normalized dragOperation.
                DragOperation.validate(result.dragOperation);
                result.dragOperation =
                        DragOperation.normalize(
                                result.dragOperation);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragSourceEndedAtParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.position, 8, false);

            encoder0.encode(this.screenPosition, 16, false);

            // dragOperation is written as given by Proxy, with no check on this side.
            encoder0.encode(this.dragOperation, 24);

        }
    }

    /**
     * Empty reply for ordinal 4, laid out the same way as the ordinal 3 reply: header only and no
     * decode.
     */
    public static final class FrameWidgetDragSourceEndedAtResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(8, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];






        public FrameWidgetDragSourceEndedAtResponseParams(int version) {
            super(8, version);
        }

        public FrameWidgetDragSourceEndedAtResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Like the ordinal 3 ForwardToCallback, it checks only the header and then calls the callback
     * without reading the body.
     */
    public static class FrameWidgetDragSourceEndedAtResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final FrameWidget.DragSourceEndedAt_Response mCallback;

        public FrameWidgetDragSourceEndedAtResponseParamsForwardToCallback(
                FrameWidget.DragSourceEndedAt_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry ordinal 4 and flags 2. Any other header returns false and
                // the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    public static class FrameWidgetDragSourceEndedAtResponseParamsProxyToResponder implements FrameWidget.DragSourceEndedAt_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mReceiver;
        public final long mRequestId;

        public FrameWidgetDragSourceEndedAtResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            FrameWidgetDragSourceEndedAtResponseParams _response = new FrameWidgetDragSourceEndedAtResponseParams();
            // Ordinal 4 and flags 2, together with the request id the Stub read from the incoming
            // header.
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(
                    mCore, new org.chromium.mojo.bindings.MessageHeader(4, 2, mRequestId));
            mReceiver.accept(_messageWithHeader);
        }
    }

    /**
     * Empty body for ordinal 5: just the 8-byte header at version 0.
     */
    public static final class FrameWidgetDragSourceSystemDragEndedParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(8, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];






        public FrameWidgetDragSourceSystemDragEndedParams(int version) {
            super(8, version);
        }

        public FrameWidgetDragSourceSystemDragEndedParams() {
            this(0);
        }

        public static FrameWidgetDragSourceSystemDragEndedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                // Nothing follows the header, so the struct is returned right after the header
                // check.
                FrameWidgetDragSourceSystemDragEndedParams result = new FrameWidgetDragSourceSystemDragEndedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDragSourceSystemDragEndedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Body of ordinal 6 is 16 bytes. opaque takes bit 0 of the byte at offset 8, and the remaining
     * bytes up to 16 are padding.
     */
    public static final class FrameWidgetSetBackgroundOpaqueParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public boolean opaque;

        public FrameWidgetSetBackgroundOpaqueParams(int version) {
            super(16, version);
        }

        public FrameWidgetSetBackgroundOpaqueParams() {
            this(0);
        }

        public static FrameWidgetSetBackgroundOpaqueParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetBackgroundOpaqueParams result = new FrameWidgetSetBackgroundOpaqueParams(mainDataHeader.elementsOrVersion);

                // readBoolean(8, 0) reads bit 0 of byte 8, the same position encode writes.
                result.opaque = decoder0.readBoolean(8, 0);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetBackgroundOpaqueParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.opaque, 8, 0);

        }
    }

    /**
     * Body of ordinal 7 is 16 bytes: the 4-byte textDirection at offset 8, padded to 16.
     */
    public static final class FrameWidgetSetTextDirectionParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public int textDirection;

        public FrameWidgetSetTextDirectionParams(int version) {
            super(16, version);
        }

        public FrameWidgetSetTextDirectionParams() {
            this(0);
        }

        public static FrameWidgetSetTextDirectionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetTextDirectionParams result = new FrameWidgetSetTextDirectionParams(mainDataHeader.elementsOrVersion);

                result.textDirection = decoder0.readInt(8);

                // TextDirection uses toKnownValue where the drag, touch and menu enums in this
                // file use normalize. The field ends up holding whatever toKnownValue returns.
                TextDirection.validate(result.textDirection);
                result.textDirection =
                        TextDirection.toKnownValue(
                                result.textDirection);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetTextDirectionParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this. textDirection, 8);

        }
    }

    /**
     * Same 16-byte layout as ordinal 6, with the single boolean active in bit 0 of byte 8.
     */
    public static final class FrameWidgetSetActiveParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public boolean active;

        public FrameWidgetSetActiveParams(int version) {
            super(16, version);
        }

        public FrameWidgetSetActiveParams() {
            this(0);
        }

        public static FrameWidgetSetActiveParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetActiveParams result = new FrameWidgetSetActiveParams(mainDataHeader.elementsOrVersion);

                result.active = decoder0.readBoolean(8, 0);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetActiveParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.active, 8, 0);

        }
    }

    /**
     * Body of ordinal 9 is 16 bytes: the 4-byte touchAction at offset 8, padded to 16.
     */
    public static final class FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public int touchAction;

        public FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams(int version) {
            super(16, version);
        }

        public FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams() {
            this(0);
        }

        public static FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams result = new FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams(mainDataHeader.elementsOrVersion);

                result.touchAction = decoder0.readInt(8);

                // TouchAction.validate checks the raw int, and then the field is replaced by
                // TouchAction.normalize's result before the Stub passes it on.
                TouchAction.validate(result.touchAction);
                result.touchAction =
                        TouchAction.normalize(
                                result.touchAction);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetInheritedEffectiveTouchActionForSubFrameParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this. touchAction, 8);

        }
    }

    /**
     * Three booleans share the byte at offset 8 as bits 0, 1 and 2. The struct therefore stays at
     * 16 bytes: 8 for the header and 8 for one padded byte.
     */
    public static final class FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public boolean isThrottled;

        public boolean isSubtreeThrottled;

        public boolean isHidden;

        public FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams(int version) {
            super(16, version);
        }

        public FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams() {
            this(0);
        }

        public static FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams result = new FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams(mainDataHeader.elementsOrVersion);

                // Each flag has its own bit. Reading bit 1 for isThrottled, for example, would
                // swap two flags without any decode error.
                result.isThrottled = decoder0.readBoolean(8, 0);

                result.isSubtreeThrottled = decoder0.readBoolean(8, 1);

                result.isHidden = decoder0.readBoolean(8, 2);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetUpdateRenderThrottlingStatusForSubFrameParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Bit indexes here must match the readBoolean calls in decode: 0, 1 and 2, in the same
            // field order.
            encoder0.encode(this.isThrottled, 8, 0);

            encoder0.encode(this.isSubtreeThrottled, 8, 1);

            encoder0.encode(this.isHidden, 8, 2);

        }
    }

    /**
     * Same single-boolean layout as ordinals 6 and 8, holding inert in bit 0 of byte 8.
     */
    public static final class FrameWidgetSetIsInertForSubFrameParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public boolean inert;

        public FrameWidgetSetIsInertForSubFrameParams(int version) {
            super(16, version);
        }

        public FrameWidgetSetIsInertForSubFrameParams() {
            this(0);
        }

        public static FrameWidgetSetIsInertForSubFrameParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetIsInertForSubFrameParams result = new FrameWidgetSetIsInertForSubFrameParams(mainDataHeader.elementsOrVersion);

                result.inert = decoder0.readBoolean(8, 0);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetIsInertForSubFrameParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.inert, 8, 0);

        }
    }

    /**
     * Body of ordinal 12 is 24 bytes. The 4-byte menuSourceType sits at offset 8, padding fills to
     * 16, and the location pointer is at 16.
     */
    public static final class FrameWidgetShowContextMenuParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public int menuSourceType;

        public org.chromium.gfx.mojom.Point location;

        public FrameWidgetShowContextMenuParams(int version) {
            super(24, version);
        }

        public FrameWidgetShowContextMenuParams() {
            this(0);
        }

        public static FrameWidgetShowContextMenuParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetShowContextMenuParams result = new FrameWidgetShowContextMenuParams(mainDataHeader.elementsOrVersion);

                result.menuSourceType = decoder0.readInt(8);

                // MenuSourceType.validate checks the raw value before normalize replaces it. Both
                // run before location is read.
                MenuSourceType.validate(result.menuSourceType);
                result.menuSourceType =
                        MenuSourceType.normalize(
                                result.menuSourceType);

                // location uses the integer Point type, not the PointF used by the drag messages.
                result.location = org.chromium.gfx.mojom.Point.decode(decoder0.readPointer(16, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetShowContextMenuParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this. menuSourceType, 8);

            encoder0.encode(this.location, 16, false);

        }
    }

    /**
     * Body of ordinal 13 is 16 bytes: one non-nullable pointer at offset 8, which leads to the
     * nested DeviceEmulationParams.
     */
    public static final class FrameWidgetEnableDeviceEmulationParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public DeviceEmulationParams deviceEmulationParams;

        public FrameWidgetEnableDeviceEmulationParams(int version) {
            super(16, version);
        }

        public FrameWidgetEnableDeviceEmulationParams() {
            this(0);
        }

        public static FrameWidgetEnableDeviceEmulationParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetEnableDeviceEmulationParams result = new FrameWidgetEnableDeviceEmulationParams(mainDataHeader.elementsOrVersion);

                result.deviceEmulationParams = DeviceEmulationParams.decode(decoder0.readPointer(8, false));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetEnableDeviceEmulationParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.deviceEmulationParams, 8, false);

        }
    }

    /**
     * Empty body for ordinal 14, header only, like ordinal 5.
     */
    public static final class FrameWidgetDisableDeviceEmulationParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(8, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];






        public FrameWidgetDisableDeviceEmulationParams(int version) {
            super(8, version);
        }

        public FrameWidgetDisableDeviceEmulationParams() {
            this(0);
        }

        public static FrameWidgetDisableDeviceEmulationParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetDisableDeviceEmulationParams result = new FrameWidgetDisableDeviceEmulationParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetDisableDeviceEmulationParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }
    }

    /**
     * Body of ordinal 15 is 16 bytes: the interface request at offset 8, followed by padding to
     * 16.
     */
    public static final class FrameWidgetBindWidgetCompositorParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public org.chromium.mojo.bindings.InterfaceRequest<WidgetCompositor> widgetCompositor;

        public FrameWidgetBindWidgetCompositorParams(int version) {
            super(16, version);
        }

        public FrameWidgetBindWidgetCompositorParams() {
            this(0);
        }

        public static FrameWidgetBindWidgetCompositorParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetBindWidgetCompositorParams result = new FrameWidgetBindWidgetCompositorParams(mainDataHeader.elementsOrVersion);

                // false marks the request as non-nullable, so the decoder does not accept an
                // absent request here.
                result.widgetCompositor = decoder0.readInterfaceRequest(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetBindWidgetCompositorParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written at the same offset and with the same nullable flag that decode reads.
            encoder0.encode(this.widgetCompositor, 8, false);

        }
    }

    /**
     * Same 16-byte layout as ordinal 15, holding a request of type InputTargetClient.
     */
    public static final class FrameWidgetBindInputTargetClientParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(16, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public org.chromium.mojo.bindings.InterfaceRequest<org.chromium.viz.mojom.InputTargetClient> inputTargetClient;

        public FrameWidgetBindInputTargetClientParams(int version) {
            super(16, version);
        }

        public FrameWidgetBindInputTargetClientParams() {
            this(0);
        }

        public static FrameWidgetBindInputTargetClientParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetBindInputTargetClientParams result = new FrameWidgetBindInputTargetClientParams(mainDataHeader.elementsOrVersion);

                result.inputTargetClient = decoder0.readInterfaceRequest(8, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetBindInputTargetClientParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.inputTargetClient, 8, false);

        }
    }

    /**
     * Body of ordinal 17 is 24 bytes: two pointer slots at offsets 8 and 16.
     */
    public static final class FrameWidgetSetViewportIntersectionParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
        };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];



        public ViewportIntersectionState viewportIntersectionState;

        public VisualProperties visualProperties;

        public FrameWidgetSetViewportIntersectionParams(int version) {
            super(24, version);
        }

        public FrameWidgetSetViewportIntersectionParams() {
            this(0);
        }

        public static FrameWidgetSetViewportIntersectionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                FrameWidgetSetViewportIntersectionParams result = new FrameWidgetSetViewportIntersectionParams(mainDataHeader.elementsOrVersion);

                result.viewportIntersectionState = ViewportIntersectionState.decode(decoder0.readPointer(8, false));

                // true marks offset 16 as nullable. It is the only nullable field among this
                // file's params structs.
                result.visualProperties = VisualProperties.decode(decoder0.readPointer(16, true));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameWidgetSetViewportIntersectionParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            org.chromium.mojo.bindings.Decoder decoder = new org.chromium.mojo.bindings.Decoder(message);
            return decode(decoder);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.viewportIntersectionState, 8, false);

            // encode uses the same true at offset 16. Changing either side alone would make the
            // two ends disagree on whether visualProperties may be null.
            encoder0.encode(this.visualProperties, 16, true);

        }
    }


}
