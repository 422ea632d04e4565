/*
 * Implements the message binding for blink.mojom.PointerLockContext. Proxy.requestMouseLockChange
 * encodes the lock flag and sends it expecting a reply. Stub decodes the flag and calls the
 * implementation with a ProxyToResponder, which sends an int result back under the request's id.
 * On the calling side, ForwardToCallback checks the reply header and decodes the result, which
 * must lie in PointerLockResult's range 0 to 8, then passes it to the callback. Field a is the
 * manager that both Stub paths give to the control-message helpers.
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

class PointerLockContext_Internal {

    /**
     * Builds Proxy and Stub instances and supplies the interface name and version 0 used by
     * control messages.
     */
    public static final Interface.Manager<PointerLockContext, PointerLockContext.Proxy> a =
            new Interface.Manager<PointerLockContext, PointerLockContext.Proxy>() {


        @Override
        public String getName() {
            return "blink.mojom.PointerLockContext";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PointerLockContext[] buildArray(int arraySize) {
            return new PointerLockContext[arraySize];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, PointerLockContext impl) {
            return new Stub(core, impl);
        }
    };

    public PointerLockContext_Internal() {}

    public static final class PointerLockContextRequestMouseLockChangeParams extends Struct {

        /**
         * 16 bytes: an 8-byte header plus one slot whose bit 0 at offset 8 holds lock.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];
        public boolean lock;

        public PointerLockContextRequestMouseLockChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PointerLockContextRequestMouseLockChangeParams() {
            this(0);
        }

        /**
         * A null decoder yields null; otherwise finally restores the stack depth whether or not
         * header validation throws.
         */
        public static PointerLockContextRequestMouseLockChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PointerLockContextRequestMouseLockChangeParams result;
            decoder0.increaseStackDepth();

            try {
                int version = decoder0.readAndValidateDataHeader(d).elementsOrVersion;
                result = new PointerLockContextRequestMouseLockChangeParams(version);
                result.lock = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PointerLockContextRequestMouseLockChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
            encoder1.encode(this.lock, 8, 0);
        }
    }

    public static final class PointerLockContextRequestMouseLockChangeResponseParams extends Struct {

        /**
         * 16 bytes: header plus a 4-byte int at offset 8 and padding.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];
        public int result;

        public PointerLockContextRequestMouseLockChangeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PointerLockContextRequestMouseLockChangeResponseParams() {
            this(0);
        }

        public static PointerLockContextRequestMouseLockChangeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PointerLockContextRequestMouseLockChangeResponseParams result;
            decoder0.increaseStackDepth();

            try {
                int version = decoder0.readAndValidateDataHeader(d).elementsOrVersion;
                result = new PointerLockContextRequestMouseLockChangeResponseParams(version);
                result.result = decoder0.readInt(8);
                // A value outside 0 to 8, for example 9, makes validate throw, so decode never
                // returns an unknown result; toKnownValue then passes the value through unchanged.
                PointerLockResult.validate(result.result);
                result.result = PointerLockResult.toKnownValue(result.result);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PointerLockContextRequestMouseLockChangeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
            // Writes result without any range check; out-of-range values are only rejected by
            // decode on the receiving side.
            encoder1.encode(this.result, 8);
        }
    }

    /**
     * Accepts only a reply header of type 0 with flags 2, which ProxyToResponder.call writes; any
     * other header or a failed decode returns false, and the callback is not run.
     */
    public static class PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final PointerLockContext.RequestMouseLockChange_Response a;

        public PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback(PointerLockContext.RequestMouseLockChange_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();

                if (!header.validateHeader(0, 2)) {
                    return false;
                }

                PointerLockContextRequestMouseLockChangeResponseParams response = PointerLockContextRequestMouseLockChangeResponseParams.deserialize(receivedMessage.getPayload());
                // The decoded int is boxed to the Integer the callback type expects.
                a.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation by Stub; each call sends one reply message carrying the result.
     */
    public static class PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder implements PointerLockContext.RequestMouseLockChange_Response {

        public final Core a;
        public final MessageReceiver b;
        /**
         * Request id of the incoming call, echoed in the reply header.
         */
        public final long c;

        public PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(Integer result) {
            PointerLockContextRequestMouseLockChangeResponseParams _response = new PointerLockContextRequestMouseLockChangeResponseParams();
            _response.result = result;
            // Type 0 and flags 2 must stay equal to what ForwardToCallback.accept validates.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(
                    0, 2, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * Dispatches incoming messages to the bound PointerLockContext implementation or to the
     * control helpers.
     */
    public static final class Stub extends Interface.Stub<PointerLockContext> {

        public Stub(Core core, PointerLockContext impl) {
             super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Expect flag 4 only when the header carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PointerLockContext_Internal.a, receivedMessage);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed and turned into false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();

                MessageHeader header = receivedMessage.getHeader();
                // Expect flag 1, plus flag 4 when the header carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), PointerLockContext_Internal.a, receivedMessage, responder);
                    case 0:
                        PointerLockContextRequestMouseLockChangeParams data = PointerLockContextRequestMouseLockChangeParams.deserialize(receivedMessage.getPayload());
                        this.getImpl().requestMouseLockChange(data.lock, new PointerLockContextRequestMouseLockChangeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        // True means the request was dispatched; the reply goes out whenever the
                        // implementation calls the responder.
                        return true;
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
     * Caller side: each call becomes one message with a ForwardToCallback attached for its reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PointerLockContext.Proxy {


        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestMouseLockChange(boolean lock, PointerLockContext.RequestMouseLockChange_Response callback) {
            PointerLockContextRequestMouseLockChangeParams _message = new PointerLockContextRequestMouseLockChangeParams();
            _message.lock = lock;
            // The 1 here is the flag Stub.acceptWithResponder requires; its case 0 decodes this struct.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                    0, 1, 0L)), new PointerLockContextRequestMouseLockChangeResponseParamsForwardToCallback(callback));
        }
    }

}
