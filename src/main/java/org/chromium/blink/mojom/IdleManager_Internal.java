/*
 * Carries the addMonitor call between a caller and an IdleManager implementation over a message
 * pipe. On the calling side, Proxy encodes the IdleMonitor into IdleManagerAddMonitorParams and
 * attaches a forwarder that later decodes the IdleManagerAddMonitorResponseParams reply and hands
 * error and idleState to the caller's callback. On the receiving side, Stub validates the header,
 * decodes the params for type 0 and calls the implementation with a responder that encodes the
 * reply and echoes the request id. Control messages of types -1 and -2 go to
 * InterfaceControlMessagesHelper together with manager. Each struct's decode must read the offsets
 * and flags its encode writes.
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
 * Holds only static members and nested types; the no-argument constructor creates no state.
 */
class IdleManager_Internal {
    /**
     * Creates the Proxy and Stub defined below. Stub.acceptWithResponder also passes this object along with control
     * messages numbered -1.
     */
    public static final Interface.Manager<IdleManager, IdleManager.Proxy> manager =
            new Interface.Manager<IdleManager, IdleManager.Proxy>() {

                public String getName() {
                    return "blink.mojom.IdleManager";
                }

                public int getVersion() {
                    return 0;
                }

                public IdleManager[] buildArray(int size) {
                    return new IdleManager[size];
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(
                        Core core, IdleManager impl) {
                    return new Stub(core, impl);
                }
            };

    public IdleManager_Internal() {
    }

    public static final class IdleManagerAddMonitorParams extends Struct {
        /**
         * A single layout, version 0, of 16 bytes; readAndValidateDataHeader checks the incoming
         * header against this array, and its elementsOrVersion becomes the version of the decoded
         * struct.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Written with nullable set to false, so monitor must be set before the params are
         * encoded.
         */
        public IdleMonitor monitor;

        public IdleManagerAddMonitorParams(int version) {
            super(16, version);
        }

        public IdleManagerAddMonitorParams() {
            this(0);
        }

        public static IdleManagerAddMonitorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                IdleManagerAddMonitorParams decoded;
                // decoder.decreaseStackDepth() is in finally so it runs even when reading a field throws.
                try {
                    IdleManagerAddMonitorParams result = new IdleManagerAddMonitorParams(
                            decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The 8 and false here must match the arguments monitor is written with in
                    // encode(Encoder).
                    result.monitor = decoder.readServiceInterface(8, false,
                            IdleMonitor.MANAGER);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static IdleManagerAddMonitorParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes the DEFAULT_STRUCT_INFO header and returns an encoder
            // for the struct body, so the offset 8 below counts from the start of this struct.
            Encoder encoderCast0 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderCast0.encode(this.monitor, 8, false,
                    IdleMonitor.MANAGER);
        }
    }

    public static final class IdleManagerAddMonitorResponseParams extends Struct {
        /**
         * 24 bytes hold the error int at 8 and the idleState pointer at 16.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Holds an IdleManagerError value; decode passes the raw int through
         * IdleManagerError.validate and toValue before storing it.
         */
        public int error;
        public IdleState idleState;

        public IdleManagerAddMonitorResponseParams(int version) {
            super(24, version);
        }

        public IdleManagerAddMonitorResponseParams() {
            this(0);
        }

        public static IdleManagerAddMonitorResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                IdleManagerAddMonitorResponseParams decoded;
                try {
                    IdleManagerAddMonitorResponseParams result = new IdleManagerAddMonitorResponseParams(
                            decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // error is read at 8 and idleState at 16, the same positions encode(Encoder) writes
                    // them to.
                    result.error = decoder.readInt(8);
                    // The check runs on the raw int before toValue replaces it, so an unchecked
                    // value is never kept in error.
                    IdleManagerError.validate(result.error);
                    result.error = IdleManagerError.toValue(result.error);
                    // The true flag lets the pointer be null; in that case IdleState.decode gets a
                    // null decoder and returns null, so a reply may carry a null idleState.
                    result.idleState = IdleState.decode(decoder.readPointer(16, true));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static IdleManagerAddMonitorResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public final void encode(Encoder encoder0) {
            Encoder encoderCast0 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderCast0.encode(this.error, 8);
            // The true nullable flag matches readPointer(16, true) in decode, so a null idleState
            // can be sent.
            encoderCast0.encode(this.idleState, 16, true);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements IdleManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Each call wraps its callback in a new forwarder. The 0 first in MessageHeader is the
         * number Stub.acceptWithResponder dispatches to addMonitor.
         */
        public void addMonitor(IdleMonitor monitor, IdleManager.AddMonitor_Response callback) {
            IdleManagerAddMonitorParams _message = new IdleManagerAddMonitorParams();
            _message.monitor = monitor;
            // The forwarder is handed over with the serialized request, and its accept runs when
            // the reply message comes back on the pipe.
            this.getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(),
                                    new MessageHeader(0, 1, 0)),
                            new IdleManagerAddMonitorResponseParamsForwardToCallback(callback));
        }
    }

    public static class IdleManagerAddMonitorResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Invoked at most once per accept call, and only after the reply header and payload both
         * pass validation.
         */
        public final IdleManager.AddMonitor_Response mCallback;

        public IdleManagerAddMonitorResponseParamsForwardToCallback(
                IdleManager.AddMonitor_Response callback) {
            this.mCallback = callback;
        }

        /**
         * Only a header passing validateHeader(0, 2), the pair the responder writes, reaches the callback. A
         * failing header or a DeserializationException returns false without calling it.
         */
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(0, 2)) {
                    return false;
                } else {
                    IdleManagerAddMonitorResponseParams response = IdleManagerAddMonitorResponseParams.fromMessage(
                            messageWithHeader.getPayload());
                    // error is boxed because the callback's call takes an Integer; idleState is
                    // passed on as decoded, possibly null.
                    this.mCallback.call(Integer.valueOf(response.error), response.idleState);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its AddMonitor_Response; one call serializes one reply and
     * sends it through the receiver that came with the request.
     */
    public static class IdleManagerAddMonitorResponseParamsProxyToResponder implements
            IdleManager.AddMonitor_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header so the reply carries the same id as the addMonitor call
         * it answers.
         */
        public final long mRequestId;

        public IdleManagerAddMonitorResponseParamsProxyToResponder(Core core,
                MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        public void call(Integer error, IdleState idleState) {
            IdleManagerAddMonitorResponseParams _response = new IdleManagerAddMonitorResponseParams();
            // error must not be null, because storing the Integer into the int field unboxes it
            // and a null would throw NullPointerException.
            _response.error = error;
            _response.idleState = idleState;
            // Type 0 and flag 2 are the pair the forwarder's validateHeader(0, 2) requires before
            // it calls its callback.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore,
                    new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives messages for an IdleManager implementation: calls that expect a reply come through
     * acceptWithResponder, and the rest come through accept.
     */
    public static final class Stub extends Interface.Stub<IdleManager> {
        public Stub(Core core, IdleManager impl) {
            super(core, impl);
        }

        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 is accepted on top of the flags this message must carry.
                int flag = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flag)) {
                    return false;
                } else {
                    // The header type picks the handler; only -1 and 0 are known on this path.
                    switch (header.getType()) {
                        case -1:
                            // A control run request is answered by the helper through the same
                            // receiver that a normal reply would use.
                            return InterfaceControlMessagesHelper.handleRun(this.getCore(),
                                    IdleManager_Internal.manager, messageWithHeader, receiver);
                        // If fromMessage finds a malformed payload it throws
                        // DeserializationException, which reaches the catch below and returns
                        // false without calling the implementation.
                        case 0:
                            IdleManagerAddMonitorParams data = IdleManagerAddMonitorParams.fromMessage(
                                    messageWithHeader.getPayload());
                            // header.getRequestId() becomes the id the responder writes into its reply
                            // header.
                            this.getImpl()
                                    .addMonitor(data.monitor,
                                            new IdleManagerAddMonitorResponseParamsProxyToResponder(
                                                    this.getCore(), receiver, header.getRequestId()));
                            // true only means the message was taken; the reply is sent later,
                            // whenever the implementation invokes the responder.
                            return true;
                        default:
                            // An unknown type, for example 1, is refused by returning false.
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The decode error is printed and turned into false, so nothing is thrown to the
                // caller of acceptWithResponder.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Accepts only -2. addMonitor is dispatched only from acceptWithResponder, since it always has a reply.
         */
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No flag is required on this path, so 0 is expected and 4 is the only extra flag
                // tolerated.
                int flag = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flag)) {
                    return false;
                } else if (header.getType() != -2) {
                    return false;
                } else {
                    // The helper gets only manager and the message; unlike handleRun, it is given
                    // no receiver to reply through.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(IdleManager_Internal.manager,
                            messageWithHeader);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
