package org.chromium.device.mojom;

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
import org.chromium.url.mojom.Url;

class GeolocationContext_Internal {
    /**
     * Proxy sends bindGeolocation, setOverride and clearOverride as ordinals 0, 1 and 2, and
     * Stub.Y1 must map the same numbers to the same methods.
     */
    public static final Interface.Manager<GeolocationContext, GeolocationContext.Proxy> MANAGER = new Interface.Manager<GeolocationContext, GeolocationContext.Proxy>() {
        @Override
        public String j() {
            return "device.mojom.GeolocationContext";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public GeolocationContext[] f(int size) {
            return new GeolocationContext[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, GeolocationContext impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements GeolocationContext.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindGeolocation(InterfaceRequest<Geolocation> geolocation, Url url) {
            // No callback is attached, unlike queryNextPosition, so nothing comes back to the
            // caller.
            GeolocationContextBindGeolocationParams typeMessageStruct = new GeolocationContextBindGeolocationParams();
            typeMessageStruct.geolocation = geolocation;
            typeMessageStruct.url = url;
            co().B().Y1(typeMessageStruct.d(co().Fo(), new MessageHeader(0)));
        }

        @Override
        public void setOverride(Geoposition position) {
            GeolocationContextSetOverrideParams typeMessageStruct = new GeolocationContextSetOverrideParams();
            typeMessageStruct.geoposition = position;
            co().B().Y1(typeMessageStruct.d(co().Fo(), new MessageHeader(1)));
        }

        @Override
        public void clearOverride() {
            GeolocationContextClearOverrideParams typeMessageStruct = new GeolocationContextClearOverrideParams();
            co().B().Y1(typeMessageStruct.d(co().Fo(), new MessageHeader(2)));
        }
    }

    public static final class Stub extends Interface.Stub<GeolocationContext> {
        public Stub(Core core, GeolocationContext impl) {
            super(core, impl);
        }

        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Only ordinal -1 passes here, since none of this interface's methods are sent
                // through Ec.
                if (!header.k(header.f(4) ? 5 : 1) || header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(Fo(), GeolocationContext_Internal.MANAGER, messageWithHeader, receiver);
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
                // -2 goes to InterfaceControlMessagesHelper and 0 to 2 match the Proxy's ordinals.
                // Any other value returns false.
                switch (header.e()) {
                    case -2:
                        return InterfaceControlMessagesHelper.b(GeolocationContext_Internal.MANAGER, messageWithHeader);
                    case 0:
                        GeolocationContextBindGeolocationParams typeMessageStruct = GeolocationContextBindGeolocationParams.decodeMessage(messageWithHeader.e());
                        ((GeolocationContext) c()).bindGeolocation(typeMessageStruct.geolocation, typeMessageStruct.url);
                        return true;
                    case 1:
                        GeolocationContextSetOverrideParams typeMessageStruct2 = GeolocationContextSetOverrideParams.decodeMessage(messageWithHeader.e());
                        c().setOverride(typeMessageStruct2.geoposition);
                        return true;
                    case 2:
                        // The result is unused, but decoding still runs so a malformed payload
                        // throws before clearOverride is called.
                        GeolocationContextClearOverrideParams.decodeMessage(messageWithHeader.e());
                        c().clearOverride();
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

    public GeolocationContext_Internal() {
    }

    /**
     * One Geoposition reference at offset 8 takes 8 bytes, so the struct ends at 16, the size
     * given to both HEADERS and super.
     */
    public static final class GeolocationContextSetOverrideParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Geoposition geoposition;

        public GeolocationContextSetOverrideParams() {
            this(0);
        }

        public GeolocationContextSetOverrideParams(int version) {
            super(16, version);
        }

        public static GeolocationContextSetOverrideParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                GeolocationContextSetOverrideParams result = new GeolocationContextSetOverrideParams(decoder.d(HEADERS).b);
                // Reads must stay at the offset a() writes to, so moving one side breaks the
                // other.
                result.geoposition = Geoposition.decode(decoder.D(8, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static GeolocationContextSetOverrideParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER).r(this.geoposition, 8, false);
        }
    }

    /**
     * geolocation sits at offset 8 and url at 16. The url slot takes 8 bytes, which gives the size
     * 24.
     */
    public static final class GeolocationContextBindGeolocationParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<Geolocation> geolocation;
        public Url url;

        public GeolocationContextBindGeolocationParams() {
            this(0);
        }

        public GeolocationContextBindGeolocationParams(int version) {
            super(24, version);
        }

        public static GeolocationContextBindGeolocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                GeolocationContextBindGeolocationParams result = new GeolocationContextBindGeolocationParams(decoder.d(HEADERS).b);
                // Offsets 8 and 16 must match those written in a() below.
                result.geolocation = decoder.y(8, false);
                result.url = Url.decode(decoder.D(16, false));
                return result;
            } finally {
                decoder.a();
            }
        }

        public static GeolocationContextBindGeolocationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(HEADER);
            encoder0.q(this.geolocation, 8, false);
            encoder0.r(this.url, 16, false);
        }
    }

    /**
     * Carries no fields, so the size is just the 8-byte header.
     */
    public static final class GeolocationContextClearOverrideParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public GeolocationContextClearOverrideParams() {
            this(0);
        }

        public GeolocationContextClearOverrideParams(int version) {
            super(8, version);
        }

        public static GeolocationContextClearOverrideParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                return new GeolocationContextClearOverrideParams(decoder.d(HEADERS).b);
            } finally {
                decoder.a();
            }
        }

        public static GeolocationContextClearOverrideParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(HEADER);
        }
    }
}
