/*
 * Carries the three PopupWidgetHost calls over a mojo message pipe in both directions. On the
 * calling side, Proxy packs the arguments into a params Struct and serializes it under a
 * MessageHeader whose type selects the method: 0 is close, 1 is show and 2 is set bounds. For the
 * two calls that reply, Proxy also attaches a ForwardToCallback receiver. On the receiving side,
 * Stub validates the header, decodes the matching params Struct and calls the implementation,
 * handing it a ProxyToResponder that later sends an empty reply tagged with the original request
 * id. ForwardToCallback checks that reply's type and flags, then runs the caller's callback with
 * no arguments.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class PopupWidgetHost_Internal {
    /**
     * Shared by Proxy and Stub construction and passed by Stub to the interface-control helpers
     * for message types -1 and -2, which use its name and version for this interface.
     */
    public static final Interface.Manager<PopupWidgetHost, PopupWidgetHost.Proxy> MANAGER;

    static {
        MANAGER = new Interface.Manager<PopupWidgetHost, PopupWidgetHost.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.PopupWidgetHost";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public PopupWidgetHost[] buildArray(final int size) {
                return new PopupWidgetHost[size];
            }

            @Override
            public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(final Core core, final PopupWidgetHost popupWidgetHost) {
                return new Stub(core, popupWidgetHost);
            }
        };
    }

    public PopupWidgetHost_Internal() {}

    /**
     * Calling side: each method fills a params struct, serializes it with the handler's Core and
     * gives the message to the receiver held by the proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PopupWidgetHost.Proxy
    {
        public Proxy(final Core core, final MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void setPopupBounds(final Rect rect, final PopupWidgetHost.SetPopupBounds_Response setPopupBounds_Response) {
            final PopupWidgetHostSetPopupBoundsParams popupWidgetHostSetPopupBoundsParams = new PopupWidgetHostSetPopupBoundsParams();
            popupWidgetHostSetPopupBoundsParams.bounds = rect;
            // The ForwardToCallback wrapper gets the reply message and runs
            // setPopupBounds_Response only if the reply header matches type 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(popupWidgetHostSetPopupBoundsParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback(setPopupBounds_Response));
        }

        @Override
        public void requestClosePopup() {
            final PopupWidgetHostRequestClosePopupParams popupWidgetHostRequestClosePopupParams = new PopupWidgetHostRequestClosePopupParams();
            this.getProxyHandler().getMessageReceiver().accept(popupWidgetHostRequestClosePopupParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void showPopup(final Rect rect, final Rect rect2, final PopupWidgetHost.ShowPopup_Response showPopup_Response) {
            final PopupWidgetHostShowPopupParams popupWidgetHostShowPopupParams = new PopupWidgetHostShowPopupParams();
            popupWidgetHostShowPopupParams.anchorRect = rect;
            popupWidgetHostShowPopupParams.windowRect = rect2;
            // Type 1 with flags 1 marks a call that expects a reply, and
            // PopupWidgetHostShowPopupResponseParamsForwardToCallback only accepts a type 1
            // response.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(popupWidgetHostShowPopupParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new PopupWidgetHostShowPopupResponseParamsForwardToCallback(showPopup_Response));
        }
    }

    /**
     * Receiving side: routes incoming messages by header type and passes the decoded arguments to
     * the implementation returned by getImpl.
     */
    public static final class Stub extends Interface.Stub<PopupWidgetHost> {
        public Stub(final Core core, final PopupWidgetHost popupWidgetHost) {
            super(core, popupWidgetHost);
        }

        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                final MessageHeader header = serviceMessage.getHeader();
                int flags;
                // Bit 4 is copied from the header into the expected flags, so its presence alone
                // never causes a mismatch; validateHeader then judges the remaining flags against
                // a no-reply message.
                if (header.hasFlag(4)) {
                    flags = 4;
                }
                else {
                    flags = 0;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Dispatch by header type: -2 is an interface control message and 0 is
                // requestClosePopup. Types 1 and 2 fall to default here because those calls carry
                // a responder and are dispatched by acceptWithResponder.
                switch (header.getType()) {
                    default: {
                        return false;
                    }
                    case -2: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PopupWidgetHost_Internal.MANAGER, serviceMessage);
                    }
                    case 0: {
                        // The decoded struct has no fields and is discarded, but decoding still
                        // checks its header; a bad payload throws before the implementation is
                        // called and is caught below.
                        PopupWidgetHostRequestClosePopupParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().requestClosePopup();
                        return true;
                    }
                }
            } catch (final DeserializationException ex) {
                // Decode failures are printed to standard error and reported as a false return
                // instead of propagating.
                System.err.println(ex.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(final Message message, final MessageReceiver messageReceiver) {
            try {
                PopupWidgetHostSetPopupBoundsParams popupWidgetHostSetPopupBoundsParams = null;
                final ServiceMessage serviceMessage = message.asServiceMessage();
                final MessageHeader header = serviceMessage.getHeader();
                int flags;
                // Bit 1 is always expected here, so the expected flags are 5 when bit 4 is set and
                // 1 otherwise, matching the flags value 1 that Proxy writes for replying calls.
                if (header.hasFlag(4)) {
                    flags = 5;
                }
                else {
                    flags = 1;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                final int type = header.getType();
                // Type -1 control messages are answered by the helper before method dispatch,
                // using the same receiver for the answer.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(this.getCore(), PopupWidgetHost_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                switch (type) {
                    default: {
                        return false;
                    }
                    case 2: {
                        popupWidgetHostSetPopupBoundsParams = PopupWidgetHostSetPopupBoundsParams.deserialize(serviceMessage.getPayload());
                        // The responder keeps this header's request id, so a request carrying id 7
                        // is answered with a header that carries id 7.
                        this.getImpl().setPopupBounds(popupWidgetHostSetPopupBoundsParams.bounds, new PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case 1: {
                        final PopupWidgetHostShowPopupParams popupWidgetHostShowPopupParams = PopupWidgetHostShowPopupParams.deserialize(serviceMessage.getPayload());
                        // Both rectangles are fully decoded before the implementation runs, so a
                        // payload that fails part-way never reaches showPopup.
                        this.getImpl().showPopup(popupWidgetHostShowPopupParams.anchorRect, popupWidgetHostShowPopupParams.windowRect, new PopupWidgetHostShowPopupResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                }
            }
            catch (final DeserializationException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }
    }

    /**
     * Payload of requestClosePopup: no fields, only the 8-byte struct header.
     */
    public static final class PopupWidgetHostRequestClosePopupParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        
        static {
            // One known layout, 8 bytes at version 0; HEADER is that entry and is what encode
            // writes.
            VERSIONS = new DataHeader[] { new DataHeader(8, 0) };
            HEADER = PopupWidgetHostRequestClosePopupParams.VERSIONS[0];
        }
        
        public PopupWidgetHostRequestClosePopupParams(final int size) {
            super(8, size);
        }
        
        public PopupWidgetHostRequestClosePopupParams() {
            this(0);
        }
        
        public static PopupWidgetHostRequestClosePopupParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        /**
         * Returns null for a null decoder; otherwise the struct header is read and checked against
         * VERSIONS, and a header that fails throws DeserializationException.
         */
        public static PopupWidgetHostRequestClosePopupParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when validation throws.
            decoder.increaseStackDepth();
            try {
                // The header's elementsOrVersion becomes the struct's second constructor argument.
                return new PopupWidgetHostRequestClosePopupParams(decoder.readAndValidateDataHeader(PopupWidgetHostRequestClosePopupParams.VERSIONS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            // Only the header is written because there are no fields to follow it.
            encoder.getEncoderAtDataOffset(PopupWidgetHostRequestClosePopupParams.HEADER);
        }
    }

    /**
     * Payload of showPopup: 24 bytes, made of the 8-byte header, anchorRect at offset 8 and
     * windowRect at offset 16, each an 8-byte pointer slot.
     */
    public static final class PopupWidgetHostShowPopupParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public Rect anchorRect;
        public Rect windowRect;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(24, 0) };
            HEADER = PopupWidgetHostShowPopupParams.VERSIONS[0];
        }
        
        public PopupWidgetHostShowPopupParams(final int size) {
            super(24, size);
        }
        
        public PopupWidgetHostShowPopupParams() {
            this(0);
        }
        
        public static PopupWidgetHostShowPopupParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        public static PopupWidgetHostShowPopupParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                final PopupWidgetHostShowPopupParams popupWidgetHostShowPopupParams = new PopupWidgetHostShowPopupParams(decoder.readAndValidateDataHeader(PopupWidgetHostShowPopupParams.VERSIONS).elementsOrVersion);
                // Offsets 8 and 16 must agree with encode; false marks each pointer as
                // non-nullable.
                popupWidgetHostShowPopupParams.anchorRect = Rect.decode(decoder.readPointer(8, false));
                popupWidgetHostShowPopupParams.windowRect = Rect.decode(decoder.readPointer(16, false));
                return popupWidgetHostShowPopupParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            // Writes the header, then each rectangle at the same offsets that decode reads.
            final Encoder dataEncoder = encoder.getEncoderAtDataOffset(PopupWidgetHostShowPopupParams.HEADER);
            dataEncoder.encode(this.anchorRect, 8, false);
            dataEncoder.encode(this.windowRect, 16, false);
        }
    }

    /**
     * Caller-side reply handler for showPopup; the reply has no fields, so only its header is
     * checked before the stored callback runs.
     */
    public static class PopupWidgetHostShowPopupResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver
    {
        public final PopupWidgetHost.ShowPopup_Response mCallback;
        
        public PopupWidgetHostShowPopupResponseParamsForwardToCallback(final PopupWidgetHost.ShowPopup_Response mCallback) {
            this.mCallback = mCallback;
        }
        
        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                // Expects type 1 with flags 2, the values written by
                // PopupWidgetHostShowPopupResponseParamsProxyToResponder; any other header is
                // refused and the callback is not run.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            }
            catch (final DeserializationException ex) {
                return false;
            }
        }
    }

    /**
     * Built by Stub for each showPopup request; call() sends the empty reply back through the
     * saved receiver using the saved request id.
     */
    public static class PopupWidgetHostShowPopupResponseParamsProxyToResponder implements PopupWidgetHost.ShowPopup_Response
    {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId2;
        
        public PopupWidgetHostShowPopupResponseParamsProxyToResponder(final Core mCore, final MessageReceiver mMessageReceiver, final long mRequestId2) {
            this.mCore = mCore;
            this.mMessageReceiver = mMessageReceiver;
            this.mRequestId2 = mRequestId2;
        }
        
        @Override
        public void call() {
            // Type 1, flags 2 and mRequestId2 are the values the caller's ForwardToCallback checks
            // for.
            this.mMessageReceiver.accept(new PopupWidgetHostShowPopupResponseParams().serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId2)));
        }
    }

    /**
     * Empty reply body for showPopup; it has only encode because the caller checks the reply
     * header and never decodes the body.
     */
    public static final class PopupWidgetHostShowPopupResponseParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(8, 0) };
            HEADER = PopupWidgetHostShowPopupResponseParams.VERSIONS[0];
        }
        
        public PopupWidgetHostShowPopupResponseParams(final int size) {
            super(8, size);
        }
        
        public PopupWidgetHostShowPopupResponseParams() {
            this(0);
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            encoder.getEncoderAtDataOffset(PopupWidgetHostShowPopupResponseParams.HEADER);
        }
    }

    /**
     * Payload of setPopupBounds: 16 bytes, the 8-byte header plus the bounds pointer at offset 8.
     */
    public static final class PopupWidgetHostSetPopupBoundsParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public Rect bounds;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(16, 0) };
            HEADER = PopupWidgetHostSetPopupBoundsParams.VERSIONS[0];
        }
        
        public PopupWidgetHostSetPopupBoundsParams(final int size) {
            super(16, size);
        }
        
        public PopupWidgetHostSetPopupBoundsParams() {
            this(0);
        }
        
        public static PopupWidgetHostSetPopupBoundsParams deserialize(final Message message) {
            return decode(new Decoder(message));
        }
        
        public static PopupWidgetHostSetPopupBoundsParams decode(final Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                final PopupWidgetHostSetPopupBoundsParams popupWidgetHostSetPopupBoundsParams = new PopupWidgetHostSetPopupBoundsParams(decoder.readAndValidateDataHeader(PopupWidgetHostSetPopupBoundsParams.VERSIONS).elementsOrVersion);
                // Offset 8 matches encode, and false marks bounds as non-nullable.
                popupWidgetHostSetPopupBoundsParams.bounds = Rect.decode(decoder.readPointer(8, false));
                return popupWidgetHostSetPopupBoundsParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            // Writes the header and then bounds at offset 8.
            encoder.getEncoderAtDataOffset(PopupWidgetHostSetPopupBoundsParams.HEADER).encode(this.bounds, 8, false);
        }
    }

    /**
     * Caller-side reply handler for setPopupBounds; like the showPopup handler, it checks only the
     * header before calling mCallback.
     */
    public static class PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver
    {
        public final PopupWidgetHost.SetPopupBounds_Response mCallback;
        
        public PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback(final PopupWidgetHost.SetPopupBounds_Response mCallback) {
            this.mCallback = mCallback;
        }
        
        @Override
        public boolean accept(final Message message) {
            try {
                final ServiceMessage serviceMessage = message.asServiceMessage();
                // Type 2 with flags 2 identifies a setPopupBounds reply; anything else is refused.
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            }
            catch (final DeserializationException ex) {
                return false;
            }
        }
    }

    /**
     * Reply sender that Stub builds for setPopupBounds, holding the request's id.
     */
    public static class PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder implements PopupWidgetHost.SetPopupBounds_Response
    {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId2;
        
        public PopupWidgetHostSetPopupBoundsResponseParamsProxyToResponder(final Core mCore, final MessageReceiver mMessageReceiver, final long mRequestId2) {
            this.mCore = mCore;
            this.mMessageReceiver = mMessageReceiver;
            this.mRequestId2 = mRequestId2;
        }
        
        @Override
        public void call() {
            // Sends type 2 with flags 2 so that
            // PopupWidgetHostSetPopupBoundsResponseParamsForwardToCallback on the caller's side
            // accepts it.
            this.mMessageReceiver.accept(new PopupWidgetHostSetPopupBoundsResponseParams().serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId2)));
        }
    }

    /**
     * Empty 8-byte reply body for setPopupBounds.
     */
    public static final class PopupWidgetHostSetPopupBoundsResponseParams extends Struct
    {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        
        static {
            VERSIONS = new DataHeader[] { new DataHeader(8, 0) };
            HEADER = PopupWidgetHostSetPopupBoundsResponseParams.VERSIONS[0];
        }
        
        public PopupWidgetHostSetPopupBoundsResponseParams(final int size) {
            super(8, size);
        }
        
        public PopupWidgetHostSetPopupBoundsResponseParams() {
            this(0);
        }
        
        @Override
        public final void encode(final Encoder encoder) {
            encoder.getEncoderAtDataOffset(PopupWidgetHostSetPopupBoundsResponseParams.HEADER);
        }
    }
}
