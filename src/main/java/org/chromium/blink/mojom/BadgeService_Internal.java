/*
 * Turns BadgeService calls into Mojo messages and back. Proxy packs each call into a params struct
 * and serializes it with a header whose type is the method ordinal. It then hands the message to
 * the receiver without waiting for a reply. Stub validates the header, decodes the matching params
 * struct and calls the implementation, or passes control messages to
 * InterfaceControlMessagesHelper along with MANAGER. Neither method returns a value, so the only
 * responder path is for control run requests.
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

class BadgeService_Internal {
    /**
     * Pairs Stub and Proxy for "blink.mojom.BadgeService". Both accept and acceptWithResponder hand this same manager
     * to the control-message helper.
     */
    public static final Interface.Manager<BadgeService, BadgeService.Proxy> MANAGER = new Interface.Manager<BadgeService, BadgeService.Proxy>() {

        @Override
        public Stub buildStub(Core core, BadgeService impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public BadgeService[] buildArray(int size) {
            return new BadgeService[size];
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 header in each params struct.
            return 0;
        }

        @Override
        public String getName() {
            return "blink.mojom.BadgeService";
        }
    };

    /**
     * Params for clearBadge: 8 bytes, the header only, with no fields.
     */
    public static final class BadgeServiceClearBadgeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION_HEADER;

        public static BadgeServiceClearBadgeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new BadgeServiceClearBadgeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        static {
            VERSION_HEADER = VERSION_ARRAY[0];
        }

        public BadgeServiceClearBadgeParams(int version) {
            super(8, version);
        }

        public BadgeServiceClearBadgeParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // The struct has no fields, so positioning the encoder writes the header and nothing
            // else follows.
            encoder.getEncoderAtDataOffset(VERSION_HEADER);
        }

        /**
         * Stub passes the message payload here, and a fresh Decoder is built over it.
         */
        public static BadgeServiceClearBadgeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Params for setBadge: 24 bytes, the 8-byte header plus a 16-byte union stored inline at
     * offset 8.
     */
    public static final class BadgeServiceSetBadgeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION_HEADER;
        public BadgeValue badgeValue;

        public static BadgeServiceSetBadgeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BadgeServiceSetBadgeParams result = new BadgeServiceSetBadgeParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The union sits inline rather than behind a pointer, so BadgeValue.decode gets
                // the decoder itself and offset 8.
                result.badgeValue = BadgeValue.decode(decoder0, 8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        static {
            VERSION_HEADER = VERSION_ARRAY[0];
        }

        public BadgeServiceSetBadgeParams(int version) {
            super(24, version);
        }

        public BadgeServiceSetBadgeParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // The union is non-nullable and inline at offset 8; its 16 bytes fill the rest of the
            // 24-byte struct.
            encoder.getEncoderAtDataOffset(VERSION_HEADER).encode(this.badgeValue, 8, false);
        }

        public static BadgeServiceSetBadgeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public BadgeService_Internal() {
    }

    /**
     * Client side: each method builds its params and sends them one way through the proxy
     * handler's receiver, serialized with the handler's core.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BadgeService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setBadge(BadgeValue badgeValue) {
            BadgeServiceSetBadgeParams _message = new BadgeServiceSetBadgeParams();
            _message.badgeValue = badgeValue;
            // Ordinal 0 for setBadge and 1 for clearBadge must match the type checks in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void clearBadge() {
            BadgeServiceClearBadgeParams _message = new BadgeServiceClearBadgeParams();
            // An empty params struct still goes out, so the Stub sees a message of type 1 with a
            // valid header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Service side: takes incoming messages and calls the wrapped BadgeService implementation.
     */
    public static final class Stub extends Interface.Stub<BadgeService> {
        public Stub(Core core, BadgeService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            // A DeserializationException from any decode is logged to standard error and turned
            // into false, so bad input is refused without the exception leaving accept.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 0, or 4 when bit 4 is set. A message carrying the
                // expects-response bit fails here and is refused before any decode.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                // -2 marks an interface control message, 0 and 1 the interface's own methods.
                if (type != -2) {
                    if (type == 0) {
                        BadgeServiceSetBadgeParams data = BadgeServiceSetBadgeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setBadge(data.badgeValue);
                        return true;
                    } else if (type != 1) {
                        return false;
                    } else {
                        // The empty params are still decoded, so a malformed payload throws and is
                        // refused before clearBadge runs.
                        BadgeServiceClearBadgeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().clearBadge();
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.handleRunOrClosePipe(BadgeService_Internal.MANAGER, messageWithHeader)) {
                    return true;
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a response. No BadgeService method has a reply, so only
         * control messages of type -1 are accepted.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 1, the expects-response bit, or 5 when bit 4 is also set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1) || header.getType() != -1) {
                    return false;
                }
                // The helper answers the run request through responder, using this stub's core and
                // MANAGER.
                return InterfaceControlMessagesHelper.handleRun(getCore(), BadgeService_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
