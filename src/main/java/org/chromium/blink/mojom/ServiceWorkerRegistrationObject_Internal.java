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

/**
 * Holds the parameter structs for ServiceWorkerRegistrationObject, a Proxy that sends each call as
 * a message, and a Stub that decodes messages and calls the implementation.
 */
class ServiceWorkerRegistrationObject_Internal {
    public static final Interface.Manager<ServiceWorkerRegistrationObject, ServiceWorkerRegistrationObject.Proxy> MANAGER = new Interface.Manager<ServiceWorkerRegistrationObject, ServiceWorkerRegistrationObject.Proxy>() {
        @Override
        public String j() {
            return "blink.mojom.ServiceWorkerRegistrationObject";
        }

        @Override
        public int k() {
            return VERSION;
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, ServiceWorkerRegistrationObject impl) {
            return new Stub(core, impl);
        }

        @Override
        public ServiceWorkerRegistrationObject[] f(int size) {
            return new ServiceWorkerRegistrationObject[size];
        }
    };

    /**
     * MANAGER reads this before its declaration line, but a static final int constant is inlined,
     * so it sees 0 either way.
     */
    private static final int VERSION = 0;

    public ServiceWorkerRegistrationObject_Internal() {

    }



    public static final class ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams extends Struct {

        /**
         * Four 8-byte fields sit at 8, 16, 24 and 32, so the size is 32 + 8 = 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ChangedServiceWorkerObjectsMask changedObjects;

        public ServiceWorkerObjectInfo installing;

        public ServiceWorkerObjectInfo waiting;

        public ServiceWorkerObjectInfo active;

        public ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams result =
                        new ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams(decoder0.d(VERSION_ARRAY).b);
                // changedObjects is decoded with false and the three infos with true, the same
                // flags a(Encoder) uses. Keep the two sides in step.
                result.changedObjects =
                        ChangedServiceWorkerObjectsMask.decode(decoder0.D(8, false));
                result.installing = ServiceWorkerObjectInfo.decode(decoder0.D(16, true));
                result.waiting = ServiceWorkerObjectInfo.decode(decoder0.D(24, true));
                result.active = ServiceWorkerObjectInfo.decode(decoder0.D(32, true));
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder0.r(this.changedObjects, 8, false);
            encoder0.r(this.installing, 16, true);
            encoder0.r(this.waiting, 24, true);
            encoder0.r(this.active, 32, true);
        }
    }

    public static final class ServiceWorkerRegistrationObjectSetUpdateViaCacheParams extends Struct {

        /**
         * One 4-byte int sits at offset 8. The size is 16, not 12, so the struct length stays a
         * multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int updateViaCache;

        public ServiceWorkerRegistrationObjectSetUpdateViaCacheParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectSetUpdateViaCacheParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectSetUpdateViaCacheParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                ServiceWorkerRegistrationObjectSetUpdateViaCacheParams result =
                        new ServiceWorkerRegistrationObjectSetUpdateViaCacheParams(decoder0.d(VERSION_ARRAY).b);
                result.updateViaCache = decoder0.x(8);
                ServiceWorkerUpdateViaCache.validate(result.updateViaCache);
                // setUpdateViaCache receives the value converted by toValue, not the raw int from
                // the message.
                result.updateViaCache = ServiceWorkerUpdateViaCache.toValue(result.updateViaCache);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static ServiceWorkerRegistrationObjectSetUpdateViaCacheParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
            encoder0.j(this.updateViaCache, 8);
        }
    }

    public static final class ServiceWorkerRegistrationObjectUpdateFoundParams extends Struct {

        /**
         * There are no fields, so the struct is only its first 8 bytes and a(Encoder) writes
         * nothing after them.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ServiceWorkerRegistrationObjectUpdateFoundParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectUpdateFoundParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectUpdateFoundParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                ServiceWorkerRegistrationObjectUpdateFoundParams result =
                        new ServiceWorkerRegistrationObjectUpdateFoundParams(decoder0.d(VERSION_ARRAY).b);
                return result;
            } finally {
                decoder0.a();
            }
        }

        public static ServiceWorkerRegistrationObjectUpdateFoundParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Each call builds its parameter struct and sends it under a fixed ordinal: 0 for
     * setServiceWorkerObjects, 1 for setUpdateViaCache, 2 for onUpdateFound. Stub.Y1 switches on
     * the same numbers, so both must change together.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerRegistrationObject.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void setServiceWorkerObjects(ChangedServiceWorkerObjectsMask changedMask, ServiceWorkerObjectInfo installing, ServiceWorkerObjectInfo waiting, ServiceWorkerObjectInfo active) {

            // The arguments are stored by reference, not copied, so later changes to them before
            // encoding below would be sent.
            ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams _message = new ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams();

            _message.changedObjects = changedMask;
            _message.installing = installing;
            _message.waiting = waiting;
            _message.active = active;

            co()
                    .B()
                    .Y1(_message.d(
                            co().Fo(),
                            new MessageHeader(0)));
        }

        /**
         * This is declared out of ordinal order. The number in MessageHeader decides dispatch, not
         * the method's position.
         */
        @Override
        public void onUpdateFound() {

            ServiceWorkerRegistrationObjectUpdateFoundParams _message = new ServiceWorkerRegistrationObjectUpdateFoundParams();

            co()
                    .B()
                    .Y1(_message.d(
                            co().Fo(),
                            new MessageHeader(2)));
        }

        @Override
        public void setUpdateViaCache(int updateViaCache) {

            ServiceWorkerRegistrationObjectSetUpdateViaCacheParams _message = new ServiceWorkerRegistrationObjectSetUpdateViaCacheParams();

            _message.updateViaCache = updateViaCache;

            co()
                    .B()
                    .Y1(_message.d(
                            co().Fo(),
                            new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<ServiceWorkerRegistrationObject> {
        public Stub(Core core, ServiceWorkerRegistrationObject impl) {
            super(core, impl);
        }

        /**
         * Only ordinal -1 is handled here. Any other ordinal, or a failed header check, returns
         * false.
         */
        @Override
        public boolean Ec(
                Message message,
                MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                if (header.e() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.a(
                        Fo(),
                        ServiceWorkerRegistrationObject_Internal.MANAGER,
                        messageWithHeader,
                        receiver);
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to stderr and reported as unhandled
                // instead of being rethrown.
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
                // Only ordinals -2, 0, 1 and 2 are accepted; anything else falls to default and
                // returns false.
                switch (header.e()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.b(
                                ServiceWorkerRegistrationObject_Internal.MANAGER, messageWithHeader);
                    case 0:
                        {

                            ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams data = ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams.deserialize(messageWithHeader.e());

                            c()
                                    .setServiceWorkerObjects(
                                            data.changedObjects, data.installing, data.waiting, data.active);
                            return true;
                        }
                    case 1:
                        {

                            ServiceWorkerRegistrationObjectSetUpdateViaCacheParams data = ServiceWorkerRegistrationObjectSetUpdateViaCacheParams.deserialize(messageWithHeader.e());

                            c().setUpdateViaCache(data.updateViaCache);
                            return true;
                        }
                    case 2:
                        {

                            // The result is unused, but the payload is still decoded before
                            // onUpdateFound is called.
                            ServiceWorkerRegistrationObjectUpdateFoundParams.deserialize(messageWithHeader.e());

                            c().onUpdateFound();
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
}
