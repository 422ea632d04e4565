/*
 * Carries the three periodic background sync calls (register, unregister and getRegistrations)
 * across a message pipe in both directions. On the calling side, Proxy packs the arguments into a
 * params struct and serializes it under a header with the call's ordinal and flag 1. It hands the
 * message on with a ForwardToCallback receiver, which later decodes the reply and invokes the
 * caller's callback. On the serving side, Stub checks the header, switches on the ordinal, decodes
 * the params and calls the implementation with a ProxyToResponder, which serializes the answer
 * under the same ordinal, flag 2 and the request's id. Each struct's encode and decode must agree
 * on offsets and nullability, since the two ends share nothing but those bytes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The class has only static members, nested types and an empty constructor, so an instance of it
 * holds no state.
 */
class PeriodicBackgroundSyncService_Internal  {



    /**
     * Ties the interface name and version 0 to factories for Proxy, Stub and arrays; Stub also
     * passes this same object to the control-message helpers.
     */
    public static final Interface.Manager<PeriodicBackgroundSyncService, PeriodicBackgroundSyncService.Proxy> MANAGER =
            new Interface.Manager<PeriodicBackgroundSyncService, PeriodicBackgroundSyncService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.PeriodicBackgroundSyncService";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, PeriodicBackgroundSyncService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public PeriodicBackgroundSyncService[] buildArray(int size) {
                    return new PeriodicBackgroundSyncService[size];
                }
            };

    /**
     * Ordinals are the message type numbers: Proxy writes them into request headers, Stub switches
     * on header.getType() against them, and each ForwardToCallback checks that its reply carries
     * the same one, so both ends must agree on every value.
     */
    static final int REGISTER_ORDINAL = 0;


    static final int UNREGISTER_ORDINAL = 1;


    static final int GET_REGISTRATIONS_ORDINAL = 2;


    /**
     * Request body for register: 8 bytes come before the fields, then an 8-byte pointer to options
     * at offset 8 and registrationId at offset 16, so 8 + 8 + 8 gives the 24 of STRUCT_SIZE.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceRegisterParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 with size 24 is listed, so readAndValidateDataHeader has this single
         * entry to check an incoming header against.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(24, 0)};
        /**
         * encode positions its struct encoder with this header, the sole entry of VERSION_ARRAY.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SyncRegistrationOptions options;

        public long registrationId;

        /**
         * The version is handed to Struct together with the fixed size of 24.
         */
        public PeriodicBackgroundSyncServiceRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceRegisterParams() {
            this(0);
        }

        /**
         * Wraps the message in a fresh Decoder and returns whatever decode builds from it.
         */
        public static PeriodicBackgroundSyncServiceRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceRegisterParams decode(Decoder decoder) {
            // A null decoder yields a null struct instead of throwing.
            if (decoder == null) {
                return null;
            }
            // The depth raised here is lowered in the finally block, so it stays balanced even
            // when a read throws DeserializationException.
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceRegisterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct's version comes from the validated header rather than from the
                // constructor default of 0.
                result = new PeriodicBackgroundSyncServiceRegisterParams(mainDataHeader.elementsOrVersion);

                // Offsets and the nullable flag here must mirror encode(Encoder); options is read as
                // non-nullable, matching the false used when encoding.
                result.options = SyncRegistrationOptions.decode(decoder.readPointer(8, false));
                // registrationId is a plain 8-byte value at offset 16, directly after the options
                // pointer.
                result.registrationId = decoder.readLong(16);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            // Fields are written relative to the struct's own encoder, so offset 8 is the first
            // byte after the header, and options is written as non-nullable.
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.options, 8, false);
            encoderForStruct.encode(this.registrationId, 16);
        }
    }


    /**
     * Reply body for register: an int status at offset 8, padded to 8 bytes, and a nullable
     * pointer to the registration at offset 16, so 8 + 8 + 8 = 24 bytes.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceRegisterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public SyncRegistrationOptions registration;

        public PeriodicBackgroundSyncServiceRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceRegisterResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceRegisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceRegisterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceRegisterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PeriodicBackgroundSyncServiceRegisterResponseParams(mainDataHeader.elementsOrVersion);

                // status is read first, checked by BackgroundSyncError.validate and then passed
                // through BackgroundSyncError.toValue before the registration pointer is read.
                result.status = decoder.readInt(8);
                BackgroundSyncError.validate(result.status);
                result.status = BackgroundSyncError.toValue(result.status);
                // registration is read as nullable, so a reply may carry no registration; this
                // matches the true that encode passes.
                result.registration = SyncRegistrationOptions.decode(decoder.readPointer(16, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.status, 8);
            // The nullable flag true here pairs with the nullable read in decode.
            encoderForStruct.encode(this.registration, 16, true);
        }
    }


    /**
     * Receives the reply to one register request and hands its status and registration to the
     * caller's callback; Proxy.register creates one per call.
     */
    public static class PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {
        public final PeriodicBackgroundSyncService.Register_Response mCallback;

        public PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback(
                PeriodicBackgroundSyncService.Register_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects a response message for this ordinal.
                if (!header.validateHeader(
                        REGISTER_ORDINAL, 2)) {
                    // A header with another ordinal or other flags makes accept return false
                    // without invoking the callback.
                    return false;
                }
                PeriodicBackgroundSyncServiceRegisterResponseParams response = PeriodicBackgroundSyncServiceRegisterResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the whole payload has decoded; a
                // DeserializationException skips it, and accept returns false.
                mCallback.call(response.status, response.registration);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
            return true;
        }
    }


    /**
     * Passed to the implementation as its register callback; calling it sends the answer back
     * through the receiver that the Stub got the request with.
     */
    public static class PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder implements
            PeriodicBackgroundSyncService.Register_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * The id from the request header, copied into the reply header so that the answer is tied
         * to the request it answers.
         */
        public final long mRequestId;

        public PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status , SyncRegistrationOptions registration ) {
            PeriodicBackgroundSyncServiceRegisterResponseParams _response = new PeriodicBackgroundSyncServiceRegisterResponseParams();
            // status arrives as an Integer and is unboxed here, so a null status throws
            // NullPointerException before anything is sent.
            _response.status = status;
            _response.registration = registration;
            // The header uses REGISTER_ORDINAL with flag 2, the pair that the register
            // ForwardToCallback validates on the calling side.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            REGISTER_ORDINAL,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }


    /**
     * Request body for unregister: registrationId at offset 8 and a pointer to the non-nullable
     * tag string at offset 16, 24 bytes in total.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceUnregisterParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long registrationId;

        public String tag;

        public PeriodicBackgroundSyncServiceUnregisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceUnregisterParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceUnregisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceUnregisterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceUnregisterParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PeriodicBackgroundSyncServiceUnregisterParams(mainDataHeader.elementsOrVersion);

                result.registrationId = decoder.readLong(8);
                // tag is read as a non-nullable string, the same false that encode passes.
                result.tag = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.registrationId, 8);
            encoderForStruct.encode(this.tag, 16, false);
        }
    }


    /**
     * Reply body for unregister holding only status; the 4-byte int at offset 8 is padded, so 8 +
     * 8 = 16 bytes.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceUnregisterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public PeriodicBackgroundSyncServiceUnregisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceUnregisterResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceUnregisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceUnregisterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceUnregisterResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PeriodicBackgroundSyncServiceUnregisterResponseParams(mainDataHeader.elementsOrVersion);

                // Status goes through the same steps as in the register reply: read, validate,
                // then toValue.
                result.status = decoder.readInt(8);
                BackgroundSyncError.validate(result.status);
                result.status = BackgroundSyncError.toValue(result.status);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.status, 8);
        }
    }


    /**
     * Works like the register forwarder, but checks UNREGISTER_ORDINAL and passes only status to
     * the callback.
     */
    public static class PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {
        public final PeriodicBackgroundSyncService.Unregister_Response mCallback;

        public PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback(
                PeriodicBackgroundSyncService.Unregister_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects a response message for this ordinal.
                if (!header.validateHeader(
                        UNREGISTER_ORDINAL, 2)) {
                    return false;
                }
                PeriodicBackgroundSyncServiceUnregisterResponseParams response = PeriodicBackgroundSyncServiceUnregisterResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
            return true;
        }
    }


    /**
     * Sends the unregister answer back under UNREGISTER_ORDINAL, flag 2 and the stored request id.
     */
    public static class PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder implements
            PeriodicBackgroundSyncService.Unregister_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status ) {
            PeriodicBackgroundSyncServiceUnregisterResponseParams _response = new PeriodicBackgroundSyncServiceUnregisterResponseParams();
            // Unboxing a null status throws here as well, before any message is built.
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            UNREGISTER_ORDINAL,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }


    /**
     * Request body for getRegistrations: the single 8-byte serviceWorkerId at offset 8, for 16
     * bytes in total.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceGetRegistrationsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long serviceWorkerId;

        public PeriodicBackgroundSyncServiceGetRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceGetRegistrationsParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceGetRegistrationsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PeriodicBackgroundSyncServiceGetRegistrationsParams(mainDataHeader.elementsOrVersion);

                result.serviceWorkerId = decoder.readLong(8);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.serviceWorkerId, 8);
        }
    }


    /**
     * Reply body for getRegistrations: status at offset 8 and, at offset 16, a pointer to an array
     * of pointers, each pointing to one SyncRegistrationOptions.
     */
    @SuppressWarnings("unused")
    public static final class PeriodicBackgroundSyncServiceGetRegistrationsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public SyncRegistrationOptions[] registrations;

        public PeriodicBackgroundSyncServiceGetRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PeriodicBackgroundSyncServiceGetRegistrationsResponseParams() {
            this(0);
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeriodicBackgroundSyncServiceGetRegistrationsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            PeriodicBackgroundSyncServiceGetRegistrationsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new PeriodicBackgroundSyncServiceGetRegistrationsResponseParams(mainDataHeader.elementsOrVersion);

                result.status = decoder.readInt(8);
                BackgroundSyncError.validate(result.status);
                result.status = BackgroundSyncError.toValue(result.status);

                {
                    // The array pointer is read as non-nullable, and decoder1 starts at the
                    // array's own header.
                    Decoder decoder1 = decoder.readPointer(16, false);
                    // The array header's elementsOrVersion is the element count; the same -1 is
                    // passed here as in encodePointerArray.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.registrations = new SyncRegistrationOptions[arrayHeader.elementsOrVersion];
                    // Element i's pointer sits 8 + 8 * i bytes into the array, so with three
                    // elements the pointers lie at 8, 16 and 24; each is read as non-nullable.
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);
                        // Each element is decoded through its own Decoder, one level below the
                        // array.
                        result.registrations[i] = SyncRegistrationOptions.decode(decoder2);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override

        public final void encode(Encoder encoder) {
            Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderForStruct.encode(this.status, 8);
            
            // A null array writes a null pointer at offset 16 in place of an array.
            if (this.registrations == null) {
                encoderForStruct.encodeNullPointer(16, false);
            } else {
                // The returned encoder works inside the array, and the element writes below mirror
                // the 8 + 8 * i reads in decode.
                Encoder encoder1 = encoderForStruct.encodePointerArray(this.registrations.length, 16, -1);
                for (int i = 0; i < this.registrations.length; ++i) {
                    encoder1.encode(this.registrations[i], 8 + 8 * i, false);
                }
            }
        }
    }


    /**
     * Forwards a getRegistrations reply; the callback receives the decoded array, whose length
     * comes from the array header.
     */
    public static class PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {
        public final PeriodicBackgroundSyncService.GetRegistrations_Response mCallback;

        public PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(
                PeriodicBackgroundSyncService.GetRegistrations_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects a response message for this ordinal.
                if (!header.validateHeader(
                        GET_REGISTRATIONS_ORDINAL, 2)) {
                    return false;
                }
                PeriodicBackgroundSyncServiceGetRegistrationsResponseParams response = PeriodicBackgroundSyncServiceGetRegistrationsResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.registrations);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
            return true;
        }
    }


    /**
     * Sends the getRegistrations answer; the registrations array is placed into the reply by
     * reference and serialized in the same call.
     */
    public static class PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder implements
            PeriodicBackgroundSyncService.GetRegistrations_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status , SyncRegistrationOptions[] registrations ) {
            PeriodicBackgroundSyncServiceGetRegistrationsResponseParams _response = new PeriodicBackgroundSyncServiceGetRegistrationsResponseParams();
            _response.status = status;
            _response.registrations = registrations;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            GET_REGISTRATIONS_ORDINAL,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }

    }


    /**
     * Calling side of the interface: each method builds the matching params struct and sends it
     * through the proxy handler's receiver, together with a forwarder for the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements PeriodicBackgroundSyncService.Proxy {


        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void register(SyncRegistrationOptions options, long registrationId, PeriodicBackgroundSyncService.Register_Response callback) {
            PeriodicBackgroundSyncServiceRegisterParams _message =
                    new PeriodicBackgroundSyncServiceRegisterParams();
            _message.options = options;
            _message.registrationId = registrationId;
            // The header carries REGISTER_ORDINAL, flag 1 and request id 0L, and flag 1 is what
            // Stub.acceptWithResponder requires; the wrapped callback is reached only through the
            // forwarder once the reply decodes.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    REGISTER_ORDINAL,
                                    1,
                                    0L)),
                    new PeriodicBackgroundSyncServiceRegisterResponseParamsForwardToCallback(callback));
        }


        @Override
        public void unregister(long registrationId, String tag, PeriodicBackgroundSyncService.Unregister_Response callback) {
            PeriodicBackgroundSyncServiceUnregisterParams _message =
                    new PeriodicBackgroundSyncServiceUnregisterParams();
            _message.registrationId = registrationId;
            _message.tag = tag;
            // Same send pattern as register, under UNREGISTER_ORDINAL, with the unregister
            // forwarder for the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    UNREGISTER_ORDINAL,
                                    1,
                                    0L)),
                    new PeriodicBackgroundSyncServiceUnregisterResponseParamsForwardToCallback(callback));
        }


        @Override
        public void getRegistrations(long serviceWorkerId, PeriodicBackgroundSyncService.GetRegistrations_Response callback) {
            PeriodicBackgroundSyncServiceGetRegistrationsParams _message =
                    new PeriodicBackgroundSyncServiceGetRegistrationsParams();
            _message.serviceWorkerId = serviceWorkerId;
            // Same send pattern again, under GET_REGISTRATIONS_ORDINAL, with only serviceWorkerId
            // in the body.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_REGISTRATIONS_ORDINAL,
                                    1,
                                    0L)),
                    new PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(callback));
        }


    }

    /**
     * Serving side: routes messages that expect a reply through acceptWithResponder and those that
     * do not through accept, and calls into the wrapped implementation.
     */
    public static final class Stub extends Interface.Stub<PeriodicBackgroundSyncService> {


        public Stub(Core core, PeriodicBackgroundSyncService impl) {
            super(core, impl);
        }


        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests are accepted with 1 in the header, or 5 (1 plus 4) when header.hasFlag(4)
                // holds.
                if (!header.validateHeader(
                        (header.hasFlag(4)
                                        ? 5
                                        : 1))) {
                    return false;
                }
                // The message type is the ordinal; only the three method ordinals and control type
                // -1 are served, and any other type returns false.
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        // Control messages are handed to the shared helper together with MANAGER
                        // and the responder instead of reaching the implementation.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                this.getCore(),
                                PeriodicBackgroundSyncService_Internal.MANAGER,  messageWithHeader, responder);
                    case REGISTER_ORDINAL: {


                        // A payload that fails to decode throws DeserializationException, which
                        // the catch below turns into a printed error and a false return before the
                        // implementation is called.
                        PeriodicBackgroundSyncServiceRegisterParams data =
                                PeriodicBackgroundSyncServiceRegisterParams.deserialize(messageWithHeader.getPayload());
                        // The responder is given the value from header.getRequestId() as its request id,
                        // which it copies into the reply header.
                        this.getImpl().register(data.options,data.registrationId,
                                new PeriodicBackgroundSyncServiceRegisterResponseParamsProxyToResponder(
                                        this.getCore(), responder,  header.getRequestId()));
                        // Returning true only means the call was dispatched; the reply goes out
                        // whenever the implementation calls the responder.
                        return true;
                    }
                    case UNREGISTER_ORDINAL: {


                        PeriodicBackgroundSyncServiceUnregisterParams data =
                                PeriodicBackgroundSyncServiceUnregisterParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().unregister(data.registrationId,data.tag,
                                new PeriodicBackgroundSyncServiceUnregisterResponseParamsProxyToResponder(
                                        this.getCore(), responder,  header.getRequestId()));
                        return true;
                    }
                    case GET_REGISTRATIONS_ORDINAL: {


                        PeriodicBackgroundSyncServiceGetRegistrationsParams data =
                                PeriodicBackgroundSyncServiceGetRegistrationsParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().getRegistrations(data.serviceWorkerId,
                                new PeriodicBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(
                                        this.getCore(), responder,  header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception is printed to standard error and the message is rejected; no reply
                // is sent.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 0, or 4 when header.hasFlag(4) holds, mirroring the 1 or 5 check
                // in acceptWithResponder.
                if (!header.validateHeader(
                        (header.hasFlag(4)
                                        ? 4
                                        : 0))) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                PeriodicBackgroundSyncService_Internal.MANAGER,
                                messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    public PeriodicBackgroundSyncService_Internal() {}
}
