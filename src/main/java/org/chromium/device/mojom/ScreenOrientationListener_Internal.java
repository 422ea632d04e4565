/*
 * Carries the ScreenOrientationListener interface over Mojo messages. On the calling side, Proxy
 * turns isAutoRotateEnabledByUser into a type-0 request with flag 1 and registers a
 * ForwardToCallback receiver to catch the reply. On the receiving side, Stub checks the header,
 * decodes the empty request and calls the implementation with a ProxyToResponder. That responder
 * serializes the boolean answer as a type-0 message with flag 2 and the original request id. The
 * two Params structs fix the wire layout of request and reply, and MANAGER ties Proxy and Stub
 * construction to the interface name and version 0.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ScreenOrientationListener_Internal {
    /**
     * Assigned only in the static block at the end of the class, and used by Stub to answer
     * interface control messages.
     */
    public static final Interface.Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy> MANAGER;
    /**
     * Request struct for isAutoRotateEnabledByUser; the call takes no arguments, so it has no
     * fields.
     */
    public static final class ScreenOrientationListenerIsAutoRotateEnabledByUserParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        static {
            // Size 8 is only the struct header, so no field bytes follow; the single entry,
            // version 0, is what readAndValidateDataHeader checks incoming headers against.
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public ScreenOrientationListenerIsAutoRotateEnabledByUserParams() {
            this(0);
        }
        public ScreenOrientationListenerIsAutoRotateEnabledByUserParams(int version) {
            super(8, version);
        }
        /**
         * Returns null for a null decoder. The depth increase is paired with a decrease in
         * finally, so a DeserializationException thrown while reading the header still leaves the
         * decoder's depth balanced.
         */
        public static ScreenOrientationListenerIsAutoRotateEnabledByUserParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The validated header's elementsOrVersion becomes this struct's version; there is
                // nothing else to read.
                return new ScreenOrientationListenerIsAutoRotateEnabledByUserParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        /**
         * Wraps the message in a fresh Decoder, so decoding always starts at the payload's own
         * header.
         */
        public static ScreenOrientationListenerIsAutoRotateEnabledByUserParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes only the header; the returned field encoder is not used because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        }
    }
    /**
     * Reply struct carrying the single boolean result.
     */
    public static final class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        public boolean isAutoRotateEnabled;
        static {
            // 16 bytes = 8-byte header + 8-byte field area, in which the boolean occupies one bit
            // and the rest is padding.
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams() {
            this(0);
        }
        public ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams(int version) {
            super(16, version);
        }
        public static ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams screenOrientationListenerIsAutoRotateEnabledByUserResponseParams = new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams(dataHeader.elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, for example a byte value of 1 there decodes
                // as true. These offsets must match encode below.
                screenOrientationListenerIsAutoRotateEnabledByUserResponseParams.isAutoRotateEnabled = decoder.readBoolean(8, 0);
                return screenOrientationListenerIsAutoRotateEnabledByUserResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the boolean at byte offset 8, bit 0, mirroring decode; changing one side
            // without the other would corrupt the reply.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.isAutoRotateEnabled, 8, 0);
        }
    }
    /**
     * Receiver installed by Proxy for the reply; it turns a response message back into a call on
     * the caller's callback.
     */
    public static class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ScreenOrientationListener.IsAutoRotateEnabledByUser_Response callback;
        public ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback(ScreenOrientationListener.IsAutoRotateEnabledByUser_Response callback) {
            this.callback = callback;
        }
        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 0 with flags 2, the reply marker ProxyToResponder writes. Any
                // other header returns false without running the callback.
                if (serviceMessage.getHeader().validateHeader(0, 2)) {
                    ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams fromMessage = ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams.fromMessage(serviceMessage.getPayload());
                    // The decoded primitive is boxed, because the callback is a Callback1 of
                    // Boolean.
                    this.callback.call(Boolean.valueOf(fromMessage.isAutoRotateEnabled));
                    return true;
                }
                return false;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }
    /**
     * Given to the implementation as its reply callback. It holds what is needed to send one
     * response message back through the receiver that delivered the request.
     */
    public static class ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder implements ScreenOrientationListener.IsAutoRotateEnabledByUser_Response {
        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;
        public ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder(Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }
        @Override // org.chromium.mojo.bindings.Callbacks.Callback1
        public void call(Boolean bool) {
            ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams screenOrientationListenerIsAutoRotateEnabledByUserResponseParams = new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParams();
            screenOrientationListenerIsAutoRotateEnabledByUserResponseParams.isAutoRotateEnabled = bool.booleanValue();
            ServiceMessage serviceMessage = screenOrientationListenerIsAutoRotateEnabledByUserResponseParams.serializeWithHeader(this.core, new org.chromium.mojo.bindings.MessageHeader(0, 2, this.requestId));
            // The boolean returned by accept is ignored, so a failed send is not reported to the
            // implementation.
            this.messageReceiver.accept(serviceMessage);
        }
    }
    /**
     * Receiving end: decodes messages addressed to the interface and dispatches them to the
     * wrapped implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ScreenOrientationListener> {
        public Stub(Core core, ScreenOrientationListener impl) {
            super(core, impl);
        }
        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flags include 4 only when the header has bit 4 set, so that bit
                // alone never causes rejection. The base value 0 means one-way messages here must
                // not claim to expect a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 is a control message, handed to the helper together with MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ScreenOrientationListener_Internal.MANAGER, serviceMessage);
                    // The interface has no one-way methods, so every other type is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Same bit-4 treatment as in accept, but the base flag is 1, so only messages that
                // expect a response are handled here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Type -1 is a control request needing a reply; the helper answers through
                // messageReceiver.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), ScreenOrientationListener_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                if (type != 0) {
                    return false;
                }
                // The empty payload is decoded only to validate it. A malformed one throws before
                // the implementation is called.
                ScreenOrientationListenerIsAutoRotateEnabledByUserParams.fromMessage(serviceMessage.getPayload());
                // The implementation decides when to reply by calling the responder; the request
                // id from this header travels with it.
                getImpl().isAutoRotateEnabledByUser(new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
    /**
     * Calling end: serializes calls to isAutoRotateEnabledByUser into messages on the proxy
     * handler's receiver.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ScreenOrientationListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }
        @Override // org.chromium.device.mojom.ScreenOrientationListener
        public void isAutoRotateEnabledByUser(ScreenOrientationListener.IsAutoRotateEnabledByUser_Response callback) {
            ScreenOrientationListenerIsAutoRotateEnabledByUserParams screenOrientationListenerIsAutoRotateEnabledByUserParams = new ScreenOrientationListenerIsAutoRotateEnabledByUserParams();
            // The header is type 0, flags 1 (reply expected) and request id 0. The
            // ForwardToCallback object is the receiver the reply is delivered to.
            getProxyHandler().getMessageReceiver().acceptWithResponder(screenOrientationListenerIsAutoRotateEnabledByUserParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new ScreenOrientationListenerIsAutoRotateEnabledByUserResponseParamsForwardToCallback(callback));
        }
    }
    public ScreenOrientationListener_Internal() {
    }
    static {
        // Factory that pairs the interface with its Stub and Proxy classes, and with typed arrays.
        Interface.Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy> manager = new Interface.Manager<ScreenOrientationListener, ScreenOrientationListener.Proxy>() {
            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Stub buildStub(Core core, ScreenOrientationListener screenOrientationListener) {
                return new Stub(core, screenOrientationListener);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
                return new Proxy(core, messageReceiverWithResponder);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public ScreenOrientationListener[] buildArray(int i) {
                return new ScreenOrientationListener[i];
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public String getName() {
                // Fully qualified interface name reported by the manager.
                return "device.mojom.ScreenOrientationListener";
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public int getVersion() {
                // Only version 0 of the interface is described, matching the single version in
                // each struct's DATA_HEADERS.
                return 0;
            }
        };
        MANAGER = manager;
    }
}
