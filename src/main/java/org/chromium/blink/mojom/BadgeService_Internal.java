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
     * Pairs Stub and Proxy for "blink.mojom.BadgeService". Both Y1 and Ec hand this same manager
     * to the control-message helper.
     */
    public static final Interface.Manager<BadgeService, BadgeService.Proxy> MANAGER = new Interface.Manager<BadgeService, BadgeService.Proxy>() {

        @Override
        public Stub h(Core core, BadgeService impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public BadgeService[] f(int size) {
            return new BadgeService[size];
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public String j() {
            return "blink.mojom.BadgeService";
        }
    };

    /**
     * No fields: the 8-byte header is the whole payload.
     */
    public static final class BadgeServiceClearBadgeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION_HEADER;

        public static BadgeServiceClearBadgeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                return new BadgeServiceClearBadgeParams(decoder0.d(VERSION_ARRAY).b);
            } finally {
                decoder0.a();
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
        public final void a(Encoder encoder) {
            encoder.N(VERSION_HEADER);
        }

        public static BadgeServiceClearBadgeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public static final class BadgeServiceSetBadgeParams extends Struct {
        /**
         * Twenty-four bytes: the header plus a 16-byte slot at offset 8 for the BadgeValue union,
         * which BadgeValue.a fills with 16 at its offset.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION_HEADER;
        public BadgeValue badgeValue;

        public static BadgeServiceSetBadgeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                BadgeServiceSetBadgeParams result = new BadgeServiceSetBadgeParams(decoder0.d(VERSION_ARRAY).b);
                result.badgeValue = BadgeValue.decode(decoder0, 8);
                return result;
            } finally {
                decoder0.a();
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
        public final void a(Encoder encoder) {
            // The union is written inline at offset 8, the same offset decode passes to
            // BadgeValue.decode.
            encoder.N(VERSION_HEADER).s(this.badgeValue, 8, false);
        }

        public static BadgeServiceSetBadgeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public BadgeService_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements BadgeService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setBadge(BadgeValue badgeValue) {
            BadgeServiceSetBadgeParams _message = new BadgeServiceSetBadgeParams();
            _message.badgeValue = badgeValue;
            // Ordinal 0 for setBadge and 1 for clearBadge must match the type checks in Stub.Y1.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(0)));
        }

        @Override
        public void clearBadge() {
            BadgeServiceClearBadgeParams _message = new BadgeServiceClearBadgeParams();
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<BadgeService> {
        public Stub(Core core, BadgeService impl) {
            super(core, impl);
        }

        @Override
        public boolean Y1(Message message) {
            // A DeserializationException from any decode is logged to standard error and turned
            // into false, so bad input is refused without the exception leaving Y1.
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(!header.f(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.e();
                // -2 marks an interface control message, 0 and 1 the interface's own methods.
                if (type != -2) {
                    if (type == 0) {
                        BadgeServiceSetBadgeParams data = BadgeServiceSetBadgeParams.decodeMessage(messageWithHeader.e());
                        c().setBadge(data.badgeValue);
                        return true;
                    } else if (type != 1) {
                        return false;
                    } else {
                        // The empty params are still decoded, so a malformed message throws before
                        // clearBadge runs.
                        BadgeServiceClearBadgeParams.decodeMessage(messageWithHeader.e());
                        c().clearBadge();
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.b(BadgeService_Internal.MANAGER, messageWithHeader)) {
                    return true;
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Ec(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Only control messages with type -1 get through here. setBadge and clearBadge
                // never expect a reply, so they are refused on this path.
                if (!header.k(header.f(4) ? 5 : 1) || header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(Fo(), BadgeService_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
