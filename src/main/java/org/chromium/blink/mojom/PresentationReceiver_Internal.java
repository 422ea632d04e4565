/*
 * Carries one-way onReceiverConnectionAvailable calls across a Mojo message pipe. On the sending
 * side, Proxy packs the three arguments into a params struct, serializes it with a message header
 * of ordinal 0 and hands it to the pipe's message receiver. On the receiving side, Stub validates
 * the header, decodes the same struct from the payload and passes its three fields to the
 * implementation. Control ordinals -2 and -1 go to InterfaceControlMessagesHelper instead. The
 * manager field a links both sides: it reports the interface name and version 0, and it builds
 * proxies, stubs and arrays for the bindings layer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class PresentationReceiver_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper. buildProxy and
     * buildStub only wrap the given core with the given message receiver or implementation.
     */
    public static final Interface.Manager<PresentationReceiver, PresentationReceiver.Proxy> a = new Interface.Manager<PresentationReceiver, PresentationReceiver.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PresentationReceiver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, PresentationReceiver presentationReceiver) {
            return new Stub(core, presentationReceiver);
        }

        @Override
        public PresentationReceiver[] buildArray(int i) {
            return new PresentationReceiver[i];
        }
    };

    /**
     * Wire form of the call's arguments. The 32 bytes in g cover an 8-byte header plus fields
     * starting at offsets 8, 16 and 24.
     */
    public static final class PresentationReceiverOnReceiverConnectionAvailableParams extends Struct {
        /**
         * f holds the one known header, g, and decode checks the incoming header against it.
         */
        public static final DataHeader[] f;
        public static final DataHeader g = new DataHeader(32, 0);
        public PresentationInfo c;
        public PresentationConnection connection;
        public InterfaceRequest<PresentationConnection> connectionRequest;

        @Override
        public final void encode(Encoder encoder0) {
            // The offsets written here must stay equal to those read in decode(), or a round trip puts
            // values into the wrong fields.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);
            // Each false marks the field as non-nullable, matching the false passed to each read
            // in decode().
            encoder1.encode(this.c, 8, false);
            // The connection is written with PresentationConnection.manager, the same manager
            // decode() passes to readServiceInterface.
            encoder1.encode(this.connection, 16, false, PresentationConnection.manager);
            encoder1.encode(this.connectionRequest, 24, false);
        }

        static {
            DataHeader[] dataHeaderArr = {g};
            f = dataHeaderArr;
        }

        /**
         * i is the version taken from an incoming header. The size stays fixed at 32 whatever the
         * version.
         */
        public PresentationReceiverOnReceiverConnectionAvailableParams(int i) {
            super(32, i);
        }

        /**
         * Version 0, the form Proxy builds for outgoing calls.
         */
        public PresentationReceiverOnReceiverConnectionAvailableParams() {
            this(0);
        }

        public static PresentationReceiverOnReceiverConnectionAvailableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() also runs when a nested decode throws.
            decoder0.increaseStackDepth();
            try {
                // The header is checked against f before any field is read, and its
                // elementsOrVersion becomes the struct's version.
                PresentationReceiverOnReceiverConnectionAvailableParams result = new PresentationReceiverOnReceiverConnectionAvailableParams(decoder0.readAndValidateDataHeader(f).elementsOrVersion);
                // readPointer with false rejects a null pointer, so c cannot be left null by a
                // decode that succeeds.
                result.c = PresentationInfo.e(decoder0.readPointer(8, false));
                result.connection = decoder0.readServiceInterface(16, false, PresentationConnection.manager);
                result.connectionRequest = decoder0.readInterfaceRequest(24, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Stub passes the ServiceMessage payload here, so the new Decoder starts at the struct's
         * own header.
         */
        public static PresentationReceiverOnReceiverConnectionAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    }

    public static final class Stub extends Interface.Stub<PresentationReceiver> {
        public Stub(Core core, PresentationReceiver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Validation expects flags 0, or 4 when the message carries flag 4. Any other
                // header makes accept return false without dispatching.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Ordinal -2 is the run-or-close-pipe control message, which
                    // handleRunOrClosePipe answers with this interface's manager.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PresentationReceiver_Internal.a, messageWithHeader);
                    // Ordinal 0 is the only method. Its decoded fields reach
                    // onReceiverConnectionAvailable in declaration order.
                    case 0:
                        PresentationReceiverOnReceiverConnectionAvailableParams data = PresentationReceiverOnReceiverConnectionAvailableParams.deserialize(messageWithHeader.getPayload());
                        ((PresentationReceiver) getImpl()).onReceiverConnectionAvailable(data.c, data.connection, data.connectionRequest);
                        return true;
                    // Every other ordinal is rejected here, including -1, which needs a responder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages with a responder must carry flag 1, alone (1) or together with flag 4
                // (5).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only ordinal -1 gets an answer here. The one method sends no reply, so ordinal 0
                // arriving with a responder returns false.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), PresentationReceiver_Internal.a, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each call builds one params struct and pushes it to the receiver held by the
     * proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PresentationReceiver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onReceiverConnectionAvailable(PresentationInfo presentationInfo, PresentationConnection connection, InterfaceRequest<PresentationConnection> connectionRequest) {
            PresentationReceiverOnReceiverConnectionAvailableParams _message = new PresentationReceiverOnReceiverConnectionAvailableParams();
            _message.c = presentationInfo;
            _message.connection = connection;
            _message.connectionRequest = connectionRequest;
            // One-way send with ordinal 0, which is the value Stub.accept dispatches on. No responder
            // is attached.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * All of the class's members are static, so instances hold no state.
     */
    public PresentationReceiver_Internal() {
    }
}
