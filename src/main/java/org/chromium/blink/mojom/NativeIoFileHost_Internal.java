/*
 * Connects the single close call of the blink.mojom.NativeIOFileHost Mojo interface to message
 * pipes. On the calling side, Proxy.close serializes an empty params struct with ordinal 0 and
 * hands over a forwarder. That forwarder runs the caller's callback once a matching reply arrives.
 * On the receiving side, Stub.acceptWithResponder checks the header and decodes the empty params.
 * It then calls the implementation's close with a responder whose call() writes an empty reply
 * tagged with the original request id. MANAGER ties the interface name, version 0, Proxy and Stub
 * together for the bindings runtime.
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

class NativeIoFileHost_Internal {
    /**
     * Factory the bindings runtime uses to build proxies, stubs and typed arrays for this
     * interface; getName gives the wire name and getVersion reports 0.
     */
    public static final Interface.Manager<NativeIoFileHost, NativeIoFileHost.Proxy> MANAGER = new Interface.Manager<NativeIoFileHost, NativeIoFileHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.NativeIOFileHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public NativeIoFileHost[] buildArray(int size) {
            return new NativeIoFileHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, NativeIoFileHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Message ordinal of close. Proxy writes it, Stub switches on it and the reply check and
     * responder reuse it, so all of these sites stay in agreement through this one constant.
     */
    private static final int CLOSE_ORDINAL = 0;

    /**
     * Parameters of close. It has no fields, so the 8-byte struct is only its data header (size 8,
     * version 0).
     */
    public static final class NativeIoFileHostCloseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public NativeIoFileHostCloseParams(int version) {
            super(8, version);
        }

        public NativeIoFileHostCloseParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY,
         * and a mismatching header throws DeserializationException. The stack-depth increment is
         * undone in finally, so a failed decode still leaves the decoder's depth balanced.
         */
        public static NativeIoFileHostCloseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                return new NativeIoFileHostCloseParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoFileHostCloseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // With no fields, encoding only reserves and writes the 8-byte header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty reply of close. Only encode is defined here, and the forwarder below checks just the
     * reply header without decoding a payload.
     */
    public static final class NativeIoFileHostCloseResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public NativeIoFileHostCloseResponseParams(int version) {
            super(8, version);
        }

        public NativeIoFileHostCloseResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    public static class NativeIoFileHostCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final NativeIoFileHost.Close_Response mCallback;

        public NativeIoFileHostCloseResponseParamsForwardToCallback(NativeIoFileHost.Close_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // In Mojo headers, bit 1 marks a message expecting a response, bit 2 a response
                // and bit 4 a sync call. Only ordinal 0 with flags 6 passes, which is exactly the
                // header the responder below writes. Any other header returns false and the
                // callback is not run.
                if (!header.validateHeader(CLOSE_ORDINAL, 6)) {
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
     * Passed to the implementation's close as its callback. It keeps the core, the pipe's
     * responder and the request id, so a later call() can address the reply to the request that
     * caused it.
     */
    public static class NativeIoFileHostCloseResponseParamsProxyToResponder implements NativeIoFileHost.Close_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NativeIoFileHostCloseResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {

            // Builds an empty reply with ordinal 0, flags 6 and the saved request id. For example,
            // a request with id 7 gets a reply header carrying 7, which lets the calling side
            // match it. The boolean returned by accept is not used.
            NativeIoFileHostCloseResponseParams _response = new NativeIoFileHostCloseResponseParams();
            ServiceMessage _message =
                _response.serializeWithHeader(mCore,
                    new MessageHeader(
                        NativeIoFileHost_Internal.CLOSE_ORDINAL,
                        6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receiving end: turns incoming pipe messages into calls on the implementation.
     */
    public static final class Stub
            extends Interface.Stub<NativeIoFileHost> {

        public Stub(Core core, NativeIoFileHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Flags must be exactly 0 or 4 here. A message with the response-expected bit 1
                // set fails this check, because such messages go through acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only the control message with ordinal -2 is handled without a responder.
                if (header.getType() != -2) {
                    // Any other type, including ordinal 0, is rejected on this path because close
                    // needs a responder to answer through.
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // A malformed message is reported on stderr and rejected with false instead of
                // letting the exception escape.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 1 or 5: the response-expected bit, optionally with bit 4. For
                // example, flags 1 pass, while flags 0 or 3 fail.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, responder);
                    case CLOSE_ORDINAL: {

                        // The decoded empty struct is discarded, but decoding still validates its
                        // header. A DeserializationException jumps to the catch, so close is never
                        // invoked for a bad payload.
                        NativeIoFileHostCloseParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation replies by calling call() on this responder, which
                        // sends the reply with this message's request id.
                        getImpl().close(new NativeIoFileHostCloseResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                // Unknown ordinals return false.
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
     * Calling end: each close call sends one request and registers a forwarder for its reply.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements NativeIoFileHost.Proxy {

        public Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void close(NativeIoFileHost.Close_Response callback) {

            NativeIoFileHostCloseParams _message = new NativeIoFileHostCloseParams();
            // Header is ordinal 0, flags 1 (expects response) and request id 0. The forwarder
            // passed alongside it receives the reply and runs the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    CLOSE_ORDINAL, 1, 0L)),
                    new NativeIoFileHostCloseResponseParamsForwardToCallback(callback));
        }
    }

    public NativeIoFileHost_Internal(){}
}
