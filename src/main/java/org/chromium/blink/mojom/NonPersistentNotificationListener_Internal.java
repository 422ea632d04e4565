/*
 * Runs NonPersistentNotificationListener calls across a message pipe in both directions. Proxy
 * sends onShow as a one-way message and sends onClick and onClose as requests paired with a
 * ForwardToCallback receiver, which checks the reply header and then runs the caller's callback.
 * Stub dispatches at the other end: accept handles onShow and the close-pipe control message, and
 * acceptWithResponder decodes onClick or onClose and gives the implementation a ProxyToResponder
 * holding the core, responder and request id. When the implementation calls that object, it
 * serializes an empty response struct and sends it through the responder, completing the round
 * trip. Every params and response struct here is empty, so only headers are checked.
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

/**
 * Binding glue for blink.mojom.NonPersistentNotificationListener. Type 0 is onShow and gets no reply.
 * Type 1 is onClick and type 2 is onClose; both expect an empty reply with the same type.
 */
class NonPersistentNotificationListener_Internal {
    /**
     * Gives both ends the interface name and version 0, builds Proxy and Stub, and is passed to
     * the control-message helpers inside Stub.
     */
    public static final Interface.Manager<NonPersistentNotificationListener, NonPersistentNotificationListener.Proxy> a = new Interface.Manager<NonPersistentNotificationListener, NonPersistentNotificationListener.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.NonPersistentNotificationListener";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override
        public NonPersistentNotificationListener[] buildArray(int size) {
            return new NonPersistentNotificationListener[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, NonPersistentNotificationListener impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements NonPersistentNotificationListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.NonPersistentNotificationListener
        public void onClose(NonPersistentNotificationListener.OnClose_Response callback) {
            NonPersistentNotificationListenerOnCloseParams _message = new NonPersistentNotificationListenerOnCloseParams();
            // acceptWithResponder pairs the type-2 request, sent with flags 1, with a receiver
            // that accepts only a type-2 reply with flags 2; the request id written in this header
            // is 0.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.NonPersistentNotificationListener
        public void onShow() {
            NonPersistentNotificationListenerOnShowParams _message = new NonPersistentNotificationListenerOnShowParams();
            // onShow goes through plain accept with a type-0 header, so no receiver is registered
            // and no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.NonPersistentNotificationListener
        public void onClick(NonPersistentNotificationListener.OnClick_Response callback) {
            NonPersistentNotificationListenerOnClickParams _message = new NonPersistentNotificationListenerOnClickParams();
            // Same pattern as onClose with type 1; the reply must come back as type 1 with flags 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<NonPersistentNotificationListener> {
        public Stub(Core core, NonPersistentNotificationListener impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 when the header has bit 4 and 1 otherwise, so bit 4 is
                // taken from the message while the rest is compared with 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Type -1 is the control run message and goes to handleRun; all other types are
                // matched against the two methods that reply.
                if (type != -1) {
                    if (type == 1) {
                        NonPersistentNotificationListenerOnClickParams.deserialize(messageWithHeader.getPayload());
                        // The value of header.getRequestId() is kept as the request id and copied into the
                        // reply header, so the caller can match reply to request.
                        getImpl().onClick(new NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    } else if (type != 2) {
                        return false;
                    } else {
                        // Decoding the empty params only validates their header; if it throws,
                        // onClose is skipped and no reply object is created.
                        NonPersistentNotificationListenerOnCloseParams.deserialize(messageWithHeader.getPayload());
                        // A new responder object is built for each request, tying the eventual
                        // reply to this header's request id.
                        getImpl().onClose(new NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                } else {
                    // Control run messages are answered by the helper through the same responder,
                    // without calling the implementation.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), NonPersistentNotificationListener_Internal.a, messageWithHeader, responder);
                }
            } catch (DeserializationException e) {
                // Failures are printed to standard error and turned into false, so no exception
                // escapes the stub.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // For one-way messages the expected flags are 4 when bit 4 is set and 0 otherwise.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type == -2) {
                    // Type -2 is the control message that may close the pipe; the helper handles
                    // it without the implementation.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(NonPersistentNotificationListener_Internal.a, messageWithHeader);
                }
                // Only onShow is one-way; onClick or onClose arriving here without a responder
                // would have nowhere to send the reply, so they are refused.
                if (type != 0) {
                    return false;
                }
                // Decode runs before onShow() so that a malformed payload returns false through the
                // catch and the implementation is never called.
                NonPersistentNotificationListenerOnShowParams.deserialize(messageWithHeader.getPayload());
                getImpl().onShow();
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static class NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder implements NonPersistentNotificationListener.OnClick_Response {
        /**
         * a is the core used to serialize the reply, b the responder it is sent to, and c the
         * request id copied from the incoming header; all three are fixed at construction.
         */
        public final Core a;
        public final long c;
        public final MessageReceiver b;

        public NonPersistentNotificationListenerOnClickResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.a = core;
            this.b = responder;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback0
        public void call() {
            NonPersistentNotificationListenerOnClickResponseParams _response = new NonPersistentNotificationListenerOnClickResponseParams();
            // The reply header carries type 1, flags 2 and the stored id, the values the onClick
            // ForwardToCallback checks before running the caller's callback.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(1, 2, this.c));
            // Each call sends one message, so calling call twice would send two replies with the
            // same request id.
            this.b.accept(_message);
        }
    }

    /**
     * Caller-side receiver for one onClick request: the proxy registers it with the outgoing
     * message, and it turns the matching reply into a call of the stored callback a.
     */
    public static class NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NonPersistentNotificationListener.OnClick_Response a;

        public NonPersistentNotificationListenerOnClickResponseParamsForwardToCallback(NonPersistentNotificationListener.OnClick_Response callback) {
            this.a = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The response has no fields, so only the header is checked; a reply with any
                // other type or flags returns false and the callback does not run.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                this.a.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class NonPersistentNotificationListenerOnClickResponseParams extends Struct {
        /**
         * Empty response of 8 header bytes at version 0. It has no decode; the ForwardToCallback
         * reads only the message header, never the payload.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NonPersistentNotificationListenerOnClickResponseParams(int version) {
            super(8, version);
        }

        public NonPersistentNotificationListenerOnClickResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    public static final class NonPersistentNotificationListenerOnClickParams extends Struct {
        /**
         * Empty request params for onClick: the 8-byte header is the whole struct.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NonPersistentNotificationListenerOnClickParams(int version) {
            super(8, version);
        }

        public NonPersistentNotificationListenerOnClickParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnClickParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter is raised and lowered around the header read, with finally keeping
            // it balanced when validation throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                NonPersistentNotificationListenerOnClickParams result = new NonPersistentNotificationListenerOnClickParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static NonPersistentNotificationListenerOnClickParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Same shape as the onClick responder, but its reply uses type 2 so that only the onClose
     * receiver accepts it.
     */
    public static class NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder implements NonPersistentNotificationListener.OnClose_Response {
        public final Core a;
        public final long c;
        public final MessageReceiver b;

        public NonPersistentNotificationListenerOnCloseResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.a = core;
            this.b = responder;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback0
        public void call() {
            NonPersistentNotificationListenerOnCloseResponseParams _response = new NonPersistentNotificationListenerOnCloseResponseParams();
            // Type 2, flags 2 and the stored request id; these must stay in step with the check in
            // the onClose ForwardToCallback.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(2, 2, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * Caller-side receiver for one onClose request, registered by Proxy.onClose; it runs the
     * stored callback once the type-2 reply passes the header check.
     */
    public static class NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NonPersistentNotificationListener.OnClose_Response a;

        public NonPersistentNotificationListenerOnCloseResponseParamsForwardToCallback(NonPersistentNotificationListener.OnClose_Response callback) {
            this.a = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 2 and flags 2 must match what the onClose responder writes; otherwise false
                // is returned and the callback is skipped.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.a.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class NonPersistentNotificationListenerOnCloseResponseParams extends Struct {
        /**
         * Empty onClose response, written by the responder and never decoded in this class.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NonPersistentNotificationListenerOnCloseResponseParams(int version) {
            super(8, version);
        }

        public NonPersistentNotificationListenerOnCloseResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    public static final class NonPersistentNotificationListenerOnCloseParams extends Struct {
        /**
         * Empty onClose request params; decode only validates the 8-byte header.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NonPersistentNotificationListenerOnCloseParams(int version) {
            super(8, version);
        }

        public NonPersistentNotificationListenerOnCloseParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                NonPersistentNotificationListenerOnCloseParams result = new NonPersistentNotificationListenerOnCloseParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static NonPersistentNotificationListenerOnCloseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    public static final class NonPersistentNotificationListenerOnShowParams extends Struct {
        /**
         * Empty onShow params, for the only one-way message of this interface.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NonPersistentNotificationListenerOnShowParams(int version) {
            super(8, version);
        }

        public NonPersistentNotificationListenerOnShowParams() {
            this(0);
        }

        public static NonPersistentNotificationListenerOnShowParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                NonPersistentNotificationListenerOnShowParams result = new NonPersistentNotificationListenerOnShowParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static NonPersistentNotificationListenerOnShowParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only the header is written, since there are no fields.
            encoder.getEncoderAtDataOffset(d);
        }
    }

    public NonPersistentNotificationListener_Internal() {
    }
}
