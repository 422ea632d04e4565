package org.chromium.device.mojom;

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

class GeolocationControl_Internal {
    /**
     * The only method travels as ordinal 0, and Proxy and Stub.Y1 must agree on that number.
     */
    public static final Interface.Manager<GeolocationControl, GeolocationControl.Proxy> MANAGER = new Interface.Manager<GeolocationControl, GeolocationControl.Proxy>() {
        @Override
        public String j() {
            return "device.mojom.GeolocationControl";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public GeolocationControl[] f(int size) {
            return new GeolocationControl[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, GeolocationControl impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements GeolocationControl.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void userDidOptIntoLocationServices() {
            GeolocationControlUserDidOptIntoLocationServicesParams typeMessageStruct = new GeolocationControlUserDidOptIntoLocationServicesParams();
            co().B().Y1(typeMessageStruct.d(co().Fo(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<GeolocationControl> {
        public Stub(Core core, GeolocationControl impl) {
            super(core, impl);
        }

        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Only ordinal -1 passes, since this interface has no method routed through Ec.
                if (!header.k(header.f(4) ? 5 : 1) || header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(Fo(), GeolocationControl_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                // -2 goes to the control helper and 0 to userDidOptIntoLocationServices. Anything
                // else returns false.
                switch (header.e()) {
                    case -2:
                        return InterfaceControlMessagesHelper.b(GeolocationControl_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // The result is unused, but decoding still runs so a malformed payload
                        // throws before the implementation is called.
                        GeolocationControlUserDidOptIntoLocationServicesParams.decodeMessage(messageWithHeader.e());
                        c().userDidOptIntoLocationServices();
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

    public GeolocationControl_Internal() {
    }

    /**
     * No fields, so the size is only the 8-byte header.
     */
    public static final class GeolocationControlUserDidOptIntoLocationServicesParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public GeolocationControlUserDidOptIntoLocationServicesParams() {
            this(0);
        }

        public GeolocationControlUserDidOptIntoLocationServicesParams(int version) {
            super(8, version);
        }

        public static GeolocationControlUserDidOptIntoLocationServicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                return new GeolocationControlUserDidOptIntoLocationServicesParams(decoder.d(HEADERS).b);
            } finally {
                // a() sits in finally so it follows c() even if decoding throws.
                decoder.a();
            }
        }

        public static GeolocationControlUserDidOptIntoLocationServicesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER);
        }
    }
}
