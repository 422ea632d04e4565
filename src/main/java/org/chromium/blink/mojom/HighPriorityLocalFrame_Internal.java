/*
 * Carries the dispatchBeforeUnload call across a Mojo message pipe in both directions. The Proxy
 * packs the boolean into a params struct and sends it expecting a reply. The reply goes to a
 * ForwardToCallback, which decodes the response struct and calls the caller's callback. On the
 * receiving side, the Stub validates the header, decodes the params and calls the implementation
 * with a ProxyToResponder. That responder serializes the answer under the request's ID and writes
 * it back. MANAGER ties both ends together and is also what the Stub passes to the control-message
 * helper.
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
import org.chromium.mojo_base.mojom.TimeTicks;

class HighPriorityLocalFrame_Internal {
    /**
     * Describes the interface to the bindings: the name string and version 0 identify it, and
     * buildProxy and buildStub create the two ends defined below.
     */
    public static final Interface.Manager<HighPriorityLocalFrame, HighPriorityLocalFrame.Proxy>
            MANAGER = new Interface.Manager<HighPriorityLocalFrame, HighPriorityLocalFrame.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.HighPriorityLocalFrame";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public HighPriorityLocalFrame[] buildArray(int size) {
            return new HighPriorityLocalFrame[size];
        }

        @Override
        public HighPriorityLocalFrame_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new HighPriorityLocalFrame_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public HighPriorityLocalFrame_Internal.Stub buildStub(Core core, HighPriorityLocalFrame impl) {
            return new HighPriorityLocalFrame_Internal.Stub(core, impl);
        }
    };


    /**
     * Message type used by the request header, by the Stub's switch and by the response header.
     * The response forwarder checks a literal 0 instead of this constant, so changing it here
     * would make replies fail validation.
     */
    private static final int DISPATCH_BEFORE_UNLOAD_ORDINAL = 0;

    public HighPriorityLocalFrame_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements HighPriorityLocalFrame.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * The request goes out with flags 1 and request ID 0. The reply is routed to a
         * ForwardToCallback that wraps the callback, so the callback runs only when a response
         * passes that receiver's header check and decoding.
         */
        @Override
        public void dispatchBeforeUnload(boolean proceed, DispatchBeforeUnload_Response callback) {

            HighPriorityLocalFrameDispatchBeforeUnloadParams _message = new HighPriorityLocalFrameDispatchBeforeUnloadParams();

            _message.proceed = proceed;

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            DISPATCH_BEFORE_UNLOAD_ORDINAL,
                            1,
                    0L)),
                    new HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<HighPriorityLocalFrame> {
        public Stub(Core core, HighPriorityLocalFrame impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags equal to 1, or 5 when bit 4 is present, so bit 4 is the only
                // optional extra; any other combination is refused before the payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                switch (header.getType()) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                responder);

                    // Returning true only means the call was handed to the implementation; the
                    // reply is written later, whenever the implementation invokes the responder
                    // built with this request's ID.
                    case DISPATCH_BEFORE_UNLOAD_ORDINAL: {

                        HighPriorityLocalFrameDispatchBeforeUnloadParams data =
                                HighPriorityLocalFrameDispatchBeforeUnloadParams.decode(messageWithHeader.getPayload());

                        getImpl().dispatchBeforeUnload(data.proceed,
                                new HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsProxyToResponder(
                                        getCore(), responder,
                                        header.getRequestId()));
                        return true;
                    }

                    // Any other type, for example ordinal 1, is reported as unhandled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and turned into a false result
                // instead of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages that expect no reply must carry flags 0 or 4. Only control type -2 is
                // handled here, so a dispatchBeforeUnload request without a responder returns
                // false.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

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
     * Client-side receiver for the reply. It requires type 0 with flags exactly 2, decodes the
     * response struct and passes its three fields to the callback. A bad header or a
     * DeserializationException returns false without calling the callback, and unlike the Stub it
     * prints nothing.
     */
    public static class HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final HighPriorityLocalFrame.DispatchBeforeUnload_Response mCallback;

        public HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsForwardToCallback(
                HighPriorityLocalFrame.DispatchBeforeUnload_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                HighPriorityLocalFrameDispatchBeforeUnloadResponseParams response = HighPriorityLocalFrameDispatchBeforeUnloadResponseParams.decode(messageWithHeader.getPayload());

                mCallback.call(response.proceed, response.startTime, response.endTime);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback handed to the implementation on the receiving side. It keeps the core, the
     * responder and the request ID so that a later call can build the reply without access to the
     * original message.
     */
    public static class HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsProxyToResponder
            implements HighPriorityLocalFrame.DispatchBeforeUnload_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public HighPriorityLocalFrameDispatchBeforeUnloadResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean proceed, TimeTicks startTime, TimeTicks endTime) {
            HighPriorityLocalFrameDispatchBeforeUnloadResponseParams _response = new HighPriorityLocalFrameDispatchBeforeUnloadResponseParams();

            _response.proceed = proceed;

            _response.startTime = startTime;

            _response.endTime = endTime;
            ServiceMessage _rawMessage = _response.serializeWithHeader(mCore, new MessageHeader(
                    DISPATCH_BEFORE_UNLOAD_ORDINAL,
                    2,
                    mRequestId));
            mMessageReceiver.accept(_rawMessage);
        }
    }


    /**
     * Request payload of 16 bytes: an 8-byte data header, then one 8-byte slot whose byte at
     * offset 8 holds proceed in bit 0. VERSION_ARRAY lists only version 0.
     */
    public static final class HighPriorityLocalFrameDispatchBeforeUnloadParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean proceed;


        public HighPriorityLocalFrameDispatchBeforeUnloadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HighPriorityLocalFrameDispatchBeforeUnloadParams() {
            this(0);
        }

        public static HighPriorityLocalFrameDispatchBeforeUnloadParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null rather than an exception.
         */
        public static HighPriorityLocalFrameDispatchBeforeUnloadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation or a read throws.
            decoder0.increaseStackDepth();
            try {
                // The version taken from the incoming header is passed to the constructor, so the
                // struct records what the sender encoded rather than 0.
                HighPriorityLocalFrameDispatchBeforeUnloadParams result = new HighPriorityLocalFrameDispatchBeforeUnloadParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                result.proceed = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the version-0 header with size 16, then proceed as bit 0 of the byte at
            // offset 8.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(proceed, 8, 0);
        }

    }

    /**
     * Reply payload of 32 bytes: the header at 0, proceed in bit 0 at offset 8, then pointers to
     * startTime at 16 and endTime at 24 (8 + 8 + 8 + 8 = 32).
     */
    public static final class HighPriorityLocalFrameDispatchBeforeUnloadResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean proceed;
        public TimeTicks startTime;
        public TimeTicks endTime;


        public HighPriorityLocalFrameDispatchBeforeUnloadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HighPriorityLocalFrameDispatchBeforeUnloadResponseParams() {
            this(0);
        }

        public static HighPriorityLocalFrameDispatchBeforeUnloadResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static HighPriorityLocalFrameDispatchBeforeUnloadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HighPriorityLocalFrameDispatchBeforeUnloadResponseParams result = new HighPriorityLocalFrameDispatchBeforeUnloadResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                result.proceed = decoder0.readBoolean(8, 0);

                // Passing false marks the pointer as non-nullable, so a null startTime offset
                // fails validation instead of producing a null field; endTime below follows the
                // same rule.
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.startTime = TimeTicks.decode(decoder1);

                decoder1 = decoder0.readPointer(24, false);
                result.endTime = TimeTicks.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(proceed, 8, 0);

            // Both time pointers are written as non-nullable, so startTime and endTime must be set
            // before the reply is serialized.
            encoder1.encode(startTime, 16, false);

            encoder1.encode(endTime, 24, false);
        }

    }
}
