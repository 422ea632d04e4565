/*
 * Carries one-way update calls that report an IdleState and an idle flag to an IdleMonitor
 * implementation. Proxy.update packs both values into IdleMonitorUpdateParams and sends the
 * message with no responder. Stub.accept validates the header, decodes the params for type 0 and
 * calls the implementation's update. Stub.acceptWithResponder handles only control messages of
 * type -1, while accept also passes type -2 to InterfaceControlMessagesHelper.
 * IdleMonitorUpdateParams.decode must read the same offsets and flags that its encode writes.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class IdleMonitor_Internal {
    /**
     * The object IdleMonitor.MANAGER refers to; both Stub paths also pass it to
     * InterfaceControlMessagesHelper with control messages.
     */
    public static final Interface.Manager<IdleMonitor, IdleMonitor.Proxy> manager =
            new Interface.Manager<IdleMonitor, IdleMonitor.Proxy>() {

                public String getName() {
                    return "blink.mojom.IdleMonitor";
                }

                public int getVersion() {
                    return 0;
                }

                public IdleMonitor[] buildArray(int size) {
                    return new IdleMonitor[size];
                }

                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                public Stub buildStub(Core core, IdleMonitor impl) {
                    return new Stub(core, impl);
                }
            };

    public IdleMonitor_Internal() {
    }

    public static final class IdleMonitorUpdateParams extends Struct {
        /**
         * 24 bytes hold the state pointer at 8 and the idle boolean at byte 16.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Sent separately from state, which carries its own idle field; the two booleans are
         * encoded at different places.
         */
        public boolean idle;
        public IdleState state;

        public IdleMonitorUpdateParams(int version) {
            super(24, version);
        }

        public IdleMonitorUpdateParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise a header that fails VERSION_ARRAY validation,
         * or a missing state read as non-nullable, fails the decode, and the stack depth is
         * restored either way.
         */
        public static IdleMonitorUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                IdleMonitorUpdateParams decoded;
                try {
                    IdleMonitorUpdateParams result = new IdleMonitorUpdateParams(
                            decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // state at 8 and idle at 16 mirror encode(Encoder). The false here must match the
                    // flag state is written with.
                    result.state = IdleState.decode(decoder.readPointer(8, false));
                    // The trailing 0 must match the one idle is written with in encode(Encoder).
                    result.idle = decoder.readBoolean(16, 0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static IdleMonitorUpdateParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public final void encode(Encoder encoder0) {
            Encoder encoderCast0 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // state is written as non-nullable, so it must be set before update sends the params.
            encoderCast0.encode(this.state, 8, false);
            // The 16 and 0 give the byte and the bit within it, the same pair readBoolean(16, 0)
            // reads back in decode.
            encoderCast0.encode(this.idle, 16, 0);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements IdleMonitor.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sent with a one-argument MessageHeader and no callback, so no reply comes back. The 0
         * matches case 0 in Stub.accept.
         */
        public void update(IdleState state, boolean idle) {
            IdleMonitorUpdateParams _message = new IdleMonitorUpdateParams();
            _message.state = state;
            _message.idle = idle;
            this.getProxyHandler().getMessageReceiver()
                    .accept(_message.serializeWithHeader(this.getProxyHandler().getCore(),
                            new MessageHeader(0)));
        }
    }

    /**
     * Receives messages for an IdleMonitor implementation; update needs no reply, so it arrives
     * only through accept.
     */
    public static final class Stub extends Interface.Stub<IdleMonitor> {
        public Stub(Core core, IdleMonitor impl) {
            super(core, impl);
        }

        /**
         * Accepts only -1 on this path. update arrives through accept because it carries no responder.
         */
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 is accepted on top of the flags this message must carry.
                int flag = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flag)) {
                    return false;
                } else if (header.getType() != -1) {
                    return false;
                } else {
                    return InterfaceControlMessagesHelper.handleRun(this.getCore(),
                            IdleMonitor_Internal.manager, messageWithHeader, receiver);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Headers carrying flags other than 0 or 4 fail validateHeader here and are not
                // dispatched.
                int flag = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flag)) {
                    return false;
                } else {
                    switch (header.getType()) {
                        // A control message that needs no reply goes to the helper with only
                        // manager and the message.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(IdleMonitor_Internal.manager,
                                    messageWithHeader);
                        // A malformed payload makes fromMessage throw DeserializationException,
                        // which reaches the catch below before update is called.
                        case 0:
                            IdleMonitorUpdateParams data = IdleMonitorUpdateParams.fromMessage(
                                    messageWithHeader.getPayload());
                            this.getImpl()
                                    .update(data.state, data.idle);
                            // true is returned as soon as update returns; no reply is sent for
                            // this message.
                            return true;
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The decode error is printed and turned into false, so nothing is thrown to the
                // caller of accept.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
