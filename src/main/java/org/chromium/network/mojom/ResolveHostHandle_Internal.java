/*
 * Carries ResolveHostHandle.cancel across a message pipe in both directions. Proxy.cancel packs
 * the id into a ResolveHostHandleCancelParams struct and sends it with header type 0 and no
 * responder. On the other side, Stub.accept validates the header, decodes that struct and calls
 * cancel on the implementation. MANAGER names the interface, reports version 0 and builds both
 * ends, and the Stub passes it to InterfaceControlMessagesHelper for control messages. In both
 * Stub methods a DeserializationException is printed to System.err and reported as false instead
 * of propagating.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ResolveHostHandle_Internal {

    /**
     * Assigned once in the static block at the end of the class and passed by the Stub to every
     * control-message call.
     */
    public static final Interface.Manager<ResolveHostHandle, ResolveHostHandle.Proxy> MANAGER;

    public ResolveHostHandle_Internal() {
    }

    public static final class Stub extends Interface.Stub<ResolveHostHandle> {

        public Stub(Core core, ResolveHostHandle impl) {
            super(core, impl);
        }

        /**
         * Path for messages that come with a responder: cancel is one-way, so only type -1 control
         * messages are handled here and every other type, including 0, returns false.
         */
        @Override  // org.chromium.mojo.bindings.Interface$Stub
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            ServiceMessage serviceMessage;
            try {
                serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // The expected value depends on flag 4, 5 when it is set and 1 when not; a header
                // failing that check is refused before its type is read.
                if(!messageHeader.validateHeader((messageHeader.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                if(messageHeader.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(this.getCore(), ResolveHostHandle_Internal.MANAGER, serviceMessage, responder);
                }
                return false;
            }
            catch(DeserializationException e) {
                // Decode errors are printed and turned into false, so the caller sees an
                // unaccepted message rather than an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * One-way path: type 0 is a cancel call, type -2 goes to the control helper, and any other
         * type is refused with false.
         */
        @Override  // org.chromium.mojo.bindings.Interface$Stub
        public boolean accept(Message message) {
            ServiceMessage serviceMessage;
            try {
                serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // Here flag 4 selects 4 or 0, not the 5 or 1 used in acceptWithResponder, so the
                // two paths expect different header values.
                if(!messageHeader.validateHeader((messageHeader.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                int types = messageHeader.getType();
                if(types != -2) {
                    switch(types) {
                        case 0: {
                            // If the payload fails to decode, control jumps to the catch below and
                            // cancel is never reached.
                            ResolveHostHandleCancelParams data = ResolveHostHandleCancelParams.deserialize(
                                    serviceMessage.getPayload());
                            this.getImpl().cancel(data.requestId);
                            return true;
                        }
                    }
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(ResolveHostHandle_Internal.MANAGER, serviceMessage);
            }
            catch(DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Payload of a cancel message: 16 bytes in total, with requestId in the int slot at offset 8.
     */
    public static final class ResolveHostHandleCancelParams extends Struct {

        public static final DataHeader[] STRUCT_INFOS;
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public int requestId;

        public ResolveHostHandleCancelParams(int i) {
            super(16, i);
        }

        public ResolveHostHandleCancelParams() {
            this(0);
        }

        public static ResolveHostHandleCancelParams deserialize(Message message) {
            return ResolveHostHandleCancelParams.deserialize(new Decoder(message));
        }

        public static ResolveHostHandleCancelParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth raised here is lowered in finally, so it stays balanced even when reading
            // the header or the int throws.
            decoder.increaseStackDepth();
            try {
                ResolveHostHandleCancelParams params = new ResolveHostHandleCancelParams(decoder
                        .readAndValidateDataHeader(ResolveHostHandleCancelParams.STRUCT_INFOS).elementsOrVersion);
                params.requestId = decoder.readInt(8);
                return params;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override  // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes requestId at offset 8, the same slot deserialize reads, inside a block sized
            // by DEFAULT_STRUCT_INFO.
            encoder.getEncoderAtDataOffset(ResolveHostHandleCancelParams.DEFAULT_STRUCT_INFO).encode(this.requestId, 8);
        }

        static {
            // Only one layout is known, version 0 of 16 bytes, so STRUCT_INFOS and
            // DEFAULT_STRUCT_INFO name the same header.
            DataHeader[] headers = new DataHeader[1];
            headers[0] = new DataHeader(16, 0);
            STRUCT_INFOS = headers;
            DEFAULT_STRUCT_INFO = headers[0];
        }
    }

    /**
     * Client end: each cancel becomes one message on the handler's receiver, with no reply
     * expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ResolveHostHandle.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override  // org.chromium.network.mojom.ResolveHostHandle
        public void cancel(int requestId) {
            ResolveHostHandleCancelParams _message = new ResolveHostHandleCancelParams();
            _message.requestId = requestId;
            // Header type 0 selects the cancel case in Stub.accept, and no responder is involved.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    static {
        // Builds the Proxy and Stub of this class on request; the name and version 0 describe the
        // interface to whoever holds the manager.
        MANAGER = new Interface.Manager<ResolveHostHandle, ResolveHostHandle.Proxy>() {
            @Override
            public String getName() {
                return "network.mojom.ResolveHostHandle";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public ResolveHostHandle[] buildArray(int size) {
                return new ResolveHostHandle[size];
            }

            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(Core core, ResolveHostHandle impl) {
                return new Stub(core, impl);
            }
        }
        ;
    }
}
