/*
 * Provides the Mojo bindings plumbing for an interface whose only call, requestVisualState, sends
 * no arguments and gets back an empty reply. On the calling side, Proxy serializes an empty
 * request struct as message type 0 and passes along a forwarder that runs the caller's callback
 * when the matching reply arrives. On the receiving side, Stub checks each incoming message's
 * header, decodes the request and gives the implementation a responder. That responder sends the
 * empty reply tagged with the original request id. MANAGER connects both sides for the bindings
 * runtime, and Stub also passes it along when handling interface control messages.
 */
package org.chromium.blink.mojom;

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

class WidgetCompositor_Internal {
    /**
     * Shared factory the bindings runtime uses to build stubs, proxies and arrays for this
     * interface, reporting version 0 and the fully qualified Mojo name.
     */
    public static final Interface.Manager<WidgetCompositor, WidgetCompositor.Proxy> MANAGER = new Interface.Manager<WidgetCompositor, WidgetCompositor.Proxy>() {


        @Override
        public Stub buildStub(Core core, WidgetCompositor implementation) {
            return new Stub(core, implementation);
        }

        @Override
        public WidgetCompositor[] buildArray(int size) {
            return new WidgetCompositor[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "blink.mojom.WidgetCompositor";
        }

        @Override
        public Proxy buildProxy(Core core2, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core2, messageReceiverWithResponder);
        }
    };

    /**
     * Client side: turns each method call into an outgoing message on the pipe held by the proxy
     * handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WidgetCompositor.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.WidgetCompositor
        public void requestVisualState(WidgetCompositor.VisualStateRequest_Response callback) {
            WidgetCompositorVisualStateRequestParams _message = new WidgetCompositorVisualStateRequestParams();
            // Header is type 0 with flags 1 (expects a response) and request id 0; the forwarder
            // passed alongside is what later receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new WidgetCompositorVisualStateRequestResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receives the reply to a requestVisualState call and turns it into a call on the user's
     * callback.
     */
    public static class WidgetCompositorVisualStateRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final WidgetCompositor.VisualStateRequest_Response mCallback;

        public WidgetCompositorVisualStateRequestResponseParamsForwardToCallback(WidgetCompositor.VisualStateRequest_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                MessageHeader h = message.asServiceMessage().getHeader();
                // Accepts only type 0 carrying just the is-response flag (2); any other header is
                // refused by returning false, and the callback is not run.
                if (!h.validateHeader(0, 2)) {
                    return false;
                }
                // The reply struct has no fields, so the payload is not decoded before the
                // callback runs.
                this.mCallback.call();
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its callback; calling it sends the reply back over the
     * receiver that delivered the request.
     */
    public static class WidgetCompositorVisualStateRequestResponseParamsProxyToResponder implements WidgetCompositor.VisualStateRequest_Response {
        public final Core mCore;
        public final MessageReceiver mReceiver;
        /**
         * Copied from the request header so the caller's side can match this reply to its pending
         * request.
         */
        public final long mRequestId;

        public WidgetCompositorVisualStateRequestResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.WidgetCompositor.VisualStateRequest_Response
        public void call() {
            WidgetCompositorVisualStateRequestResponseParams _response = new WidgetCompositorVisualStateRequestResponseParams();
            // Reply uses type 0 with flags 2 (is response) and echoes the stored request id.
            this.mReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Service side: validates messages from the pipe and dispatches them to the implementation.
     */
    public static final class Stub extends Interface.Stub<WidgetCompositor> {
        public Stub(Core core, WidgetCompositor impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must expect a response: flags 1, or 5 when the sync bit (4) is set; any
                // other flag combination is rejected.
                if (header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    int type = header.getType();
                    // Type -1 is an interface control run message handled by the helper, type 0 is
                    // requestVisualState, and every other type is refused.
                    if (type != -1) {
                        if (type != 0) {
                            return false;
                        }
                        // Decoded only to validate the payload, since the struct carries no data;
                        // a malformed payload throws and ends up in the catch below.
                        WidgetCompositorVisualStateRequestParams.deserialize(messageWithHeader.getPayload());
                        getImpl().requestVisualState(new WidgetCompositorVisualStateRequestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    } else if (InterfaceControlMessagesHelper.handleRun(getCore(), WidgetCompositor_Internal.MANAGER, messageWithHeader, receiver)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and the message is reported as not
                // accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages without a responder are only valid as control type -2 with flags 0 or 4
                // (sync); every method of this interface needs a response, so nothing else is
                // dispatched here.
                if (header.validateHeader(header.hasFlag(4) ? 4 : 0) && header.getType() == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(WidgetCompositor_Internal.MANAGER, messageWithHeader);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public WidgetCompositor_Internal() {
    }

    /**
     * Request payload: an 8-byte struct holding only its data header, version 0.
     */
    public static final class WidgetCompositorVisualStateRequestParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public WidgetCompositorVisualStateRequestParams(int i) {
            super(8, i);
        }

        public WidgetCompositorVisualStateRequestParams() {
            this(0);
        }

        public static WidgetCompositorVisualStateRequestParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WidgetCompositorVisualStateRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth tracking keeps nested decoding bounded; the finally block restores it even
            // when validation throws.
            decoder0.increaseStackDepth();
            try {
                // The header is checked against HEADERS, and its version field becomes the
                // struct's version.
                return new WidgetCompositorVisualStateRequestParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes only the data header, because the struct has no fields.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload with the same 8-byte header-only layout; it has no decode method because the
     * forwarder never reads the reply body.
     */
    public static final class WidgetCompositorVisualStateRequestResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public WidgetCompositorVisualStateRequestResponseParams(int i) {
            super(8, i);
        }

        public WidgetCompositorVisualStateRequestResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }
}
