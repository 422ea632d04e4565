/*
 * Binds the LeakDetector interface to message pipes: MANAGER names it and builds a Proxy for
 * callers and a Stub around an implementation. A call on the Proxy sends an empty
 * LeakDetectorPerformLeakDetectionParams as message type 0 with flags 1, and hands the reply to a
 * ForwardToCallback receiver. The Stub checks each header, passes control messages (types -2 and
 * -1) to InterfaceControlMessagesHelper, and routes type 0 to performLeakDetection with a
 * ProxyToResponder. That responder encodes the LeakDetectionResult as type 0 with flags 2 under
 * the request's id. ForwardToCallback accepts only that type and flags pair, then decodes the
 * reply and calls the callback.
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

class LeakDetector_Internal {
    /**
     * getName() returns the interface name. g and h build the Proxy and Stub classes below, so the
     * message ids used in those classes have to agree with each other.
     */
    public static final Interface.Manager<LeakDetector, LeakDetector.Proxy> MANAGER =
            new Interface.Manager<LeakDetector, LeakDetector.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.LeakDetector";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                // Only allocates the array; every slot starts out null.
                @Override
                public LeakDetector[] buildArray(int size) {
                    return new LeakDetector[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, LeakDetector impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Server side of the pipe: each incoming message is checked and dispatched by type. It returns
     * false for anything it does not handle, and for every DeserializationException.
     */
    public static final class Stub extends Interface.Stub<LeakDetector> {
        public Stub(Core core, LeakDetector impl) {
            super(core, impl);
        }

        /**
         * Handles messages sent without a responder, so only type -2 is accepted. A type 0 call
         * that arrives here falls to default and is rejected, because performLeakDetection needs a
         * responder to answer.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value passed to header.k is 4 when header.hasFlag(4) holds and 0 otherwise. acceptWithResponder
                // uses the same test, with each value one higher.
                int expectedNumberOfBytes = header.hasFlag(4) ? 4 : 0;
                // A header whose value differs from the computed one is rejected before its type
                // is looked at.
                if (!header.validateHeader(expectedNumberOfBytes)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                LeakDetector_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is logged to standard error and turned into false, so the caller
                // sees a rejected message rather than a thrown exception.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. When bit 4 is absent the header must carry 1,
         * which is exactly what Proxy.performLeakDetection writes in MessageHeader(0, 1, 0L).
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Each value is one more than in accept: 5 instead of 4, and 1 instead of 0.
                int expectedNumberOfBytes = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(expectedNumberOfBytes)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        // The helper gets the core and the responder so that it can answer the
                        // control message itself.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), LeakDetector_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                        {
                            // The decoded struct has no fields and is not kept, but decoding still
                            // validates the payload's data header. A malformed payload therefore
                            // throws here and is caught below, before the implementation runs.
                            LeakDetectorPerformLeakDetectionParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            // header.getRequestId() becomes the request id that the reply header carries
                            // back, so it must come from this message's own header.
                            getImpl().performLeakDetection(
                                            new LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder(
                                                    getCore(), responder, header.getRequestId()));
                            // true only means the call was handed to the implementation; the reply
                            // is sent whenever the implementation invokes call on the responder.
                            return true;
                        }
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
     * Client side of the pipe: each method call becomes one message on the receiver given at
     * construction.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LeakDetector.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Type 0 and flags 1 in the header are the pair Stub.acceptWithResponder expects for this
         * call, and the request id is written as 0 here. The callback is wrapped so that the reply
         * is decoded before it reaches the caller.
         */
        @Override
        public void performLeakDetection(LeakDetector.PerformLeakDetection_Response callback) {
            LeakDetectorPerformLeakDetectionParams _message =
                    new LeakDetectorPerformLeakDetectionParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)),
                            new LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Request payload with no fields, so its 8 bytes are only the data header.
     */
    public static final class LeakDetectorPerformLeakDetectionParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * One known layout, size 8 at version 0; readAndValidateDataHeader checks incoming headers
         * against this list.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LeakDetectorPerformLeakDetectionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LeakDetectorPerformLeakDetectionParams decode(Decoder decoder) {
            // A null decoder gives null instead of an exception.
            if (decoder == null) {
                return null;
            }
            // decoder.decreaseStackDepth() in the finally block runs on every exit, so it stays paired with this
            // call even when d throws.
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LeakDetectorPerformLeakDetectionParams result =
                        new LeakDetectorPerformLeakDetectionParams(si.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LeakDetectorPerformLeakDetectionParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the data header; the returned encoder goes unused because there are no
            // fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public LeakDetectorPerformLeakDetectionParams() {
            this(0);
        }
    }

    /**
     * Reply payload of 16 bytes: the 8-byte data header followed by one 8-byte pointer to result
     * at offset 8.
     */
    public static final class LeakDetectorPerformLeakDetectionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Set by decode or by ProxyToResponder.call, and read by ForwardToCallback.accept.
         */
        public LeakDetectionResult result;

        public LeakDetectorPerformLeakDetectionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LeakDetectorPerformLeakDetectionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LeakDetectorPerformLeakDetectionResponseParams result =
                        new LeakDetectorPerformLeakDetectionResponseParams(si.elementsOrVersion);

                // The offset 8 and flag true must match the values passed to encode in encode(Encoder), or
                // the encoded and decoded layouts diverge.
                result.result = LeakDetectionResult.decode(decoder.readPointer(8, true));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LeakDetectorPerformLeakDetectionResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(this.result, 8, true);
        }

        public LeakDetectorPerformLeakDetectionResponseParams() {
            this(0);
        }
    }

    /**
     * Given to the implementation as its callback. It keeps the core, the responder and the
     * request id so that one call on it can send the reply.
     */
    public static class LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder
            implements LeakDetector.PerformLeakDetection_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LeakDetectorPerformLeakDetectionResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Wraps result in a response struct and serializes it with the stored request id, then
         * hands it to the responder.
         */
        @Override
        public void call(LeakDetectionResult result) {
            LeakDetectorPerformLeakDetectionResponseParams _response =
                    new LeakDetectorPerformLeakDetectionResponseParams();
            _response.result = result;
            // Type 0 with flags 2 is the pair that ForwardToCallback.accept checks for in
            // validateHeader(0, 2).
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore, new MessageHeader(0, 2, mRequestId));
            // The boolean returned by accept is ignored, so a rejected reply is not reported back to
            // the implementation.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side reply handler that the Proxy registers with each performLeakDetection request.
     */
    public static class LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final LeakDetector.PerformLeakDetection_Response mCallback;

        public LeakDetectorPerformLeakDetectionResponseParamsForwardToCallback(
                LeakDetector.PerformLeakDetection_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a type 0 header with the value 2 passes; anything else returns false and
                // the callback never runs.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                LeakDetectorPerformLeakDetectionResponseParams response =
                        LeakDetectorPerformLeakDetectionResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                // The callback receives only the decoded result field.
                mCallback.call(
                        response.result);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path returns false without logging the exception.
                return false;
            }
        }
    }

    public LeakDetector_Internal() {}
}
