/*
 * Turns ServiceWorkerRegistrationObject calls into messages and back. On the sending side, Proxy
 * fills one of three parameter structs, serializes it with a MessageHeader that carries the
 * method's ordinal, and hands it to the message receiver. On the receiving side, Stub reads the
 * header, decodes the matching struct and calls the same method on the wrapped implementation.
 * MANAGER names the interface, reports VERSION and builds a Proxy or a Stub. No method expects a
 * reply, so accept handles all three methods and acceptWithResponder handles only control
 * messages.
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

class ServiceWorkerRegistrationObject_Internal {
    /**
     * This is the shared factory for the interface: buildProxy wraps a message receiver in a
     * Proxy, buildStub wraps an implementation in a Stub, and buildArray only allocates an empty
     * array of the given length.
     */
    public static final Interface.Manager<ServiceWorkerRegistrationObject, ServiceWorkerRegistrationObject.Proxy> MANAGER = new Interface.Manager<ServiceWorkerRegistrationObject, ServiceWorkerRegistrationObject.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ServiceWorkerRegistrationObject";
        }

        @Override
        public int getVersion() {
            // VERSION is declared further down, but as a static final int it is a compile-time
            // constant, so this forward reference is legal and returns 0.
            return VERSION;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ServiceWorkerRegistrationObject impl) {
            return new Stub(core, impl);
        }

        @Override
        public ServiceWorkerRegistrationObject[] buildArray(int size) {
            return new ServiceWorkerRegistrationObject[size];
        }
    };

    private static final int VERSION = 0;

    public ServiceWorkerRegistrationObject_Internal() {

    }



    /**
     * Holds the parameters of setServiceWorkerObjects, sent under ordinal 0. STRUCT_SIZE 40 is an
     * 8-byte header plus four 8-byte pointer slots at offsets 8, 16, 24 and 32.
     */
    public static final class ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ChangedServiceWorkerObjectsMask changedObjects;

        public ServiceWorkerObjectInfo installing;

        public ServiceWorkerObjectInfo waiting;

        public ServiceWorkerObjectInfo active;

        /**
         * The version is passed on to Struct. decode supplies the version read from the incoming
         * header, while the no-argument constructor uses 0.
         */
        public ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY
         * and decodes each pointer slot into a nested struct, with increaseStackDepth and
         * decreaseStackDepth placed around the nested reads.
         */
        public static ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams result =
                        new ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // changedObjects is decoded with false and the three infos with true, the same
                // flags encode(Encoder) uses. Keep the two sides in step.
                result.changedObjects =
                        ChangedServiceWorkerObjectsMask.decode(decoder0.readPointer(8, false));
                result.installing = ServiceWorkerObjectInfo.decode(decoder0.readPointer(16, true));
                result.waiting = ServiceWorkerObjectInfo.decode(decoder0.readPointer(24, true));
                result.active = ServiceWorkerObjectInfo.decode(decoder0.readPointer(32, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a new Decoder and decodes from its start. Stub.accept passes in the
         * payload only, after the message header has been split off.
         */
        public static ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder counts offsets from the start of the struct after its header is
            // written, so the offsets 8 to 32 below are the same ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.changedObjects, 8, false);
            encoder0.encode(this.installing, 16, true);
            encoder0.encode(this.waiting, 24, true);
            encoder0.encode(this.active, 32, true);
        }
    }

    /**
     * Holds the parameters of setUpdateViaCache, ordinal 1. The single int sits at offset 8 after
     * the 8-byte header, and STRUCT_SIZE 16 leaves the last 4 bytes as padding, since 8 + 4 = 12
     * is rounded up to a multiple of 8.
     */
    public static final class ServiceWorkerRegistrationObjectSetUpdateViaCacheParams extends Struct {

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
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerRegistrationObjectSetUpdateViaCacheParams result =
                        new ServiceWorkerRegistrationObjectSetUpdateViaCacheParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.updateViaCache = decoder0.readInt(8);
                // validate runs on the raw int before toValue converts it, and the converted value
                // is stored back in the same field.
                ServiceWorkerUpdateViaCache.validate(result.updateViaCache);
                result.updateViaCache = ServiceWorkerUpdateViaCache.toValue(result.updateViaCache);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectSetUpdateViaCacheParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.updateViaCache, 8);
        }
    }

    /**
     * Holds the parameters of onUpdateFound, ordinal 2. The struct has no fields, so decode only
     * checks the header and encode only writes it.
     */
    public static final class ServiceWorkerRegistrationObjectUpdateFoundParams extends Struct {

        /**
         * There are no fields, so the struct is only its first 8 bytes and encode(Encoder) writes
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
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerRegistrationObjectUpdateFoundParams result =
                        new ServiceWorkerRegistrationObjectUpdateFoundParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectUpdateFoundParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The call still matters because it writes the 8-byte header. The encoder it returns
            // is not used because there are no fields to write after the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Each call builds its parameter struct and sends it under a fixed ordinal: 0 for
     * setServiceWorkerObjects, 1 for setUpdateViaCache, 2 for onUpdateFound. Stub.accept switches on
     * the same numbers, so both must change together.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerRegistrationObject.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * Copies the four arguments into the params struct unchanged, including nulls for the
         * nullable infos. It then serializes the struct under ordinal 0 and passes it to the
         * receiver without waiting for a reply.
         */
        @Override
        public void setServiceWorkerObjects(ChangedServiceWorkerObjectsMask changedMask, ServiceWorkerObjectInfo installing, ServiceWorkerObjectInfo waiting, ServiceWorkerObjectInfo active) {

            ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams _message = new ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams();

            _message.changedObjects = changedMask;
            _message.installing = installing;
            _message.waiting = waiting;
            _message.active = active;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(0)));
        }

        @Override
        public void onUpdateFound() {

            // The struct is empty, so the header ordinal 2 alone tells Stub.accept to call
            // onUpdateFound.
            ServiceWorkerRegistrationObjectUpdateFoundParams _message = new ServiceWorkerRegistrationObjectUpdateFoundParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(2)));
        }

        @Override
        public void setUpdateViaCache(int updateViaCache) {

            // The int is copied as given. Its enum check happens only when the receiving Stub
            // decodes the struct.
            ServiceWorkerRegistrationObjectSetUpdateViaCacheParams _message = new ServiceWorkerRegistrationObjectSetUpdateViaCacheParams();

            _message.updateViaCache = updateViaCache;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(1)));
        }
    }

    /**
     * Receives messages for an implementation. accept dispatches on the header type either to one
     * of three methods or to control-message handling, and acceptWithResponder serves only control
     * messages that expect a reply.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerRegistrationObject> {
        public Stub(Core core, ServiceWorkerRegistrationObject impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(
                Message message,
                MessageReceiver receiver) {
            try {
                // asServiceMessage splits the message into a header and a payload, and only the
                // payload is handed to the params decoders.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // validateHeader gets one of two expected values depending on hasFlag(4), and
                // these values differ from the ones accept uses. A header that fails the check
                // makes the method return false before anything else runs.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Every other type, including ordinals 0 to 2, returns false here, because none of
                // the three methods sends a reply.
                if (header.getType() != -1) {
                    return false;
                }
                // The helper's boolean result becomes this method's result.
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(),
                        ServiceWorkerRegistrationObject_Internal.MANAGER,
                        messageWithHeader,
                        receiver);
            } catch (DeserializationException e) {
                // A malformed message is printed to standard error and rejected by returning
                // false, so the exception does not propagate to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This uses the same flag-dependent header check as acceptWithResponder, but with
                // the expected values for messages that need no reply.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                ServiceWorkerRegistrationObject_Internal.MANAGER, messageWithHeader);
                    case 0:
                        {

                            // deserialize finishes before the implementation is called, so a
                            // DeserializationException from a bad payload skips
                            // setServiceWorkerObjects and is caught below.
                            ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams data = ServiceWorkerRegistrationObjectSetServiceWorkerObjectsParams.deserialize(messageWithHeader.getPayload());

                            getImpl()
                                    .setServiceWorkerObjects(
                                            data.changedObjects, data.installing, data.waiting, data.active);
                            // Returning true marks the message as handled, and no reply is
                            // produced.
                            return true;
                        }
                    case 1:
                        {

                            // As in case 0, the payload is fully decoded and its enum checked
                            // before setUpdateViaCache runs.
                            ServiceWorkerRegistrationObjectSetUpdateViaCacheParams data = ServiceWorkerRegistrationObjectSetUpdateViaCacheParams.deserialize(messageWithHeader.getPayload());

                            getImpl().setUpdateViaCache(data.updateViaCache);
                            return true;
                        }
                    case 2:
                        {

                            // The decoded struct is thrown away, but decoding it still checks the
                            // header of the empty payload before onUpdateFound runs.
                            ServiceWorkerRegistrationObjectUpdateFoundParams.deserialize(messageWithHeader.getPayload());

                            getImpl().onUpdateFound();
                            return true;
                        }
                    // An unknown ordinal, for example 3, is rejected by returning false rather
                    // than by throwing.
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
