/*
 * Carries the EyeDropperChooser interface's one call, choose, across a message pipe and back.
 * Proxy turns a choose call into an empty request struct and sends it with a responder.
 * ForwardToCallback decodes the reply into success and color for the caller's callback. On the
 * receiving side, Stub checks headers, decodes the request and gives the implementation a
 * ProxyToResponder, which serializes the answer with the original request id. MANAGER ties the
 * name, version, Proxy and Stub together and is also passed to the control-message helper for
 * message types -2 and -1.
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

class EyeDropperChooser_Internal {
    /**
     * The bindings use this factory to build proxies and stubs for this interface. Stub passes it
     * to the control-message helper so control requests are answered for this interface.
     */
    public static final Interface.Manager<org.chromium.blink.mojom.EyeDropperChooser, org.chromium.blink.mojom.EyeDropperChooser.Proxy> MANAGER = new Interface.Manager<org.chromium.blink.mojom.EyeDropperChooser, org.chromium.blink.mojom.EyeDropperChooser.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.EyeDropperChooser";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core c, MessageReceiverWithResponder mr) {
            return new Proxy(c, mr);
        }

        @Override
        public Stub buildStub(Core c, org.chromium.blink.mojom.EyeDropperChooser i) {
            return new Stub(c, i);
        }

        @Override
        public org.chromium.blink.mojom.EyeDropperChooser[] buildArray(int size) {
            // Allocates a typed array of the given size whose elements start as null.
            return new org.chromium.blink.mojom.EyeDropperChooser[size];
        }
    };

    public EyeDropperChooser_Internal() {
    }

    /**
     * Request body for choose. It has no fields, so its 8 bytes are only the data header.
     */
    public static final class EyeDropperChooserChooseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public EyeDropperChooserChooseParams(int version) {
            super(8, version);
        }

        public EyeDropperChooserChooseParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header against VERSION_ARRAY
         * and keeps the version it reads. The stack depth is raised before decoding and lowered in
         * finally, so a failing header check still leaves the decoder's depth balanced.
         */
        public static EyeDropperChooserChooseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                EyeDropperChooserChooseParams eyeDropperChooserChooseParams0 = new EyeDropperChooserChooseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return eyeDropperChooserChooseParams0;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static EyeDropperChooserChooseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only reserves the header. The returned encoder is not kept because there are no
            // fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body for choose: an 8-byte header, success as bit 0 of byte 8 and color as an int at
     * bytes 12 to 15, which makes 16 bytes in all.
     */
    public static final class EyeDropperChooserChooseResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;
        public int color;

        public EyeDropperChooserChooseResponseParams(int version) {
            super(16, version);
        }

        public EyeDropperChooserChooseResponseParams() {
            this(0);
        }

        public static EyeDropperChooserChooseResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                EyeDropperChooserChooseResponseParams eyeDropperChooserChooseResponseParams0 = new EyeDropperChooserChooseResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // These offsets must match encode exactly: bit 0 at offset 8 for success and an
                // int at 12 for color.
                eyeDropperChooserChooseResponseParams0.success = decoder0.readBoolean(8, 0);
                eyeDropperChooserChooseResponseParams0.color = decoder0.readInt(12);
                return eyeDropperChooserChooseResponseParams0;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static EyeDropperChooserChooseResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.success, 8, 0);
            encoder1.encode(this.color, 12);
        }
    }

    /**
     * Stub.acceptWithResponder gives this to the implementation. Calling it sends the reply back
     * through the responder that came with the request.
     */
    public static class EyeDropperChooserChooseResponseParamsProxyToResponder implements org.chromium.blink.mojom.EyeDropperChooser.Choose_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * The id taken from the request header. It is echoed in the reply header so the caller
         * side can match the reply to its request.
         */
        public final long mRequestId;

        public EyeDropperChooserChooseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success, Integer color) {
            EyeDropperChooserChooseResponseParams response = new EyeDropperChooserChooseResponseParams();
            response.success = success.booleanValue();
            response.color = color.intValue();
            ServiceMessage message0 = response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(message0);
        }
    }

    /**
     * Proxy.choose registers this as the responder for one request. It turns the reply message
     * back into a call on the caller's callback.
     */
    public static class EyeDropperChooserChooseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final org.chromium.blink.mojom.EyeDropperChooser.Choose_Response mCallback;

        public EyeDropperChooserChooseResponseParamsForwardToCallback(org.chromium.blink.mojom.EyeDropperChooser.Choose_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                // A header that is not type 0 with flag 2 is refused by returning false, and the
                // callback is not called.
                if (!messageWithHeader0.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                EyeDropperChooserChooseResponseParams response = EyeDropperChooserChooseResponseParams.decodeMessage(messageWithHeader0.getPayload());
                this.mCallback.call(Boolean.valueOf(response.success), Integer.valueOf(response.color));
                return true;
            } catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.blink.mojom.EyeDropperChooser.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void choose(org.chromium.blink.mojom.EyeDropperChooser.Choose_Response callback) {
            EyeDropperChooserChooseParams _message = new EyeDropperChooserChooseParams();
            // Header type 0 with flag 1 asks for a reply, and the request id is 0 here. Each call
            // builds a new ForwardToCallback, so each call gets its own responder wrapping its own
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new EyeDropperChooserChooseResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<org.chromium.blink.mojom.EyeDropperChooser> {
        public Stub(Core core, org.chromium.blink.mojom.EyeDropperChooser impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Only the sync flag (4) may be set.
                if (!header0.validateHeader(!header0.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int i = header0.getType();
                if (i != -2) {
                    return false;
                }
                // Type -2 goes to the control helper's run-or-close-pipe handling, which uses
                // MANAGER for this interface's identity.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(EyeDropperChooser_Internal.MANAGER, messageWithHeader0);
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false. They are
                // never rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Expects the response flag (1), plus the sync flag (4) when set.
                if (!header0.validateHeader(header0.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int i = header0.getType();
                if (i != -1) {
                    if (i != 0) {
                        return false;
                    }
                    // The decoded params are thrown away because the struct has no fields.
                    // Decoding still validates the header and can throw.
                    EyeDropperChooserChooseParams.decodeMessage(messageWithHeader0.getPayload());
                    // The responder and this request's id go into the ProxyToResponder, so the
                    // reply can be sent whenever the implementation calls it.
                    getImpl().choose(new EyeDropperChooserChooseResponseParamsProxyToResponder(getCore(), responder, header0.getRequestId()));
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), EyeDropperChooser_Internal.MANAGER, messageWithHeader0, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
