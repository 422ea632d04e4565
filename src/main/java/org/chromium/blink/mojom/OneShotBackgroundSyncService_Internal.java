/*
 * Carries the OneShotBackgroundSyncService calls over mojo messages in both directions. On the
 * caller side, Proxy packs each call's arguments into a params struct and serializes it with a
 * header holding the method ordinal. For the two replying calls it also attaches a
 * ForwardToCallback receiver, which decodes the response struct and invokes the user's callback.
 * On the implementing side, Stub validates each incoming header, decodes the params struct for
 * that ordinal and calls the implementation; for replying calls it hands over a ProxyToResponder
 * that encodes the reply with the original request id. Ordinals, flags and field offsets have to
 * agree between each encode and its matching decode.
 */
package org.chromium.blink.mojom;

class OneShotBackgroundSyncService_Internal {
    /**
     * Supplies the interface name, version 0 and the factories that build this interface's
     * proxies, stubs and arrays; both Stub switches also pass it to the control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.OneShotBackgroundSyncService, org.chromium.blink.mojom.OneShotBackgroundSyncService.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.OneShotBackgroundSyncService, org.chromium.blink.mojom.OneShotBackgroundSyncService.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.OneShotBackgroundSyncService";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public org.chromium.blink.mojom.OneShotBackgroundSyncService[] buildArray(int size) {
            return new org.chromium.blink.mojom.OneShotBackgroundSyncService[size];
        }
        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.OneShotBackgroundSyncService impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * Method ordinals written into each message header and switched on by the Stub and by the
     * response receivers. They do not follow the interface's declaration order:
     * didResolveRegistration is 1 and getRegistrations is 2. A sender and a receiver built with
     * different values would dispatch to the wrong method.
     */
    private static final int REGISTER_ORDINAL = 0;
    private static final int DID_RESOLVE_REGISTRATION_ORDINAL = 1;
    private static final int GET_REGISTRATIONS_ORDINAL = 2;
    /**
     * Caller-side implementation. Each method builds a fresh params struct, so calls share nothing
     * except the handler's core and message receiver.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.OneShotBackgroundSyncService.Proxy {
        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
        @Override
        public void registerSync(org.chromium.blink.mojom.SyncRegistrationOptions options, long serviceWorkerRegistrationId, Register_Response callback) {

            // Only fields are set here; serializeWithHeader does the encoding through encode
            // below, with options at offset 8 and the id at offset 16.
            OneShotBackgroundSyncServiceRegisterParams _message = new OneShotBackgroundSyncServiceRegisterParams();

            _message.options = options;
            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // Flag 1: the request expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    REGISTER_ORDINAL,
                                    1,
                                    0)),
                    new OneShotBackgroundSyncServiceRegisterResponseParamsForwardToCallback(callback));
        }
        @Override
        public void getRegistrations(long serviceWorkerRegistrationId, GetRegistrations_Response callback) {

            OneShotBackgroundSyncServiceGetRegistrationsParams _message = new OneShotBackgroundSyncServiceGetRegistrationsParams();

            _message.serviceWorkerRegistrationId = serviceWorkerRegistrationId;
            // Same shape as registerSync: flag 1 asks for a reply and the header's request id is
            // 0. The reply goes to the GetRegistrations forwarder, which accepts only
            // GET_REGISTRATIONS_ORDINAL.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_REGISTRATIONS_ORDINAL,
                                    1,
                                    0)),
                    new OneShotBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(callback));
        }
        @Override
        public void didResolveRegistration(org.chromium.blink.mojom.BackgroundSyncRegistrationInfo registrationInfo) {

            // registrationInfo is written as a non-nullable pointer at offset 8 when the message
            // is serialized.
            OneShotBackgroundSyncServiceDidResolveRegistrationParams _message = new OneShotBackgroundSyncServiceDidResolveRegistrationParams();

            _message.registrationInfo = registrationInfo;
            // The header carries only the ordinal, and the message goes through accept rather than acceptWithResponder,
            // so no response is expected and no callback is kept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    DID_RESOLVE_REGISTRATION_ORDINAL)));
        }
    }

    /**
     * Receiver-side dispatcher. acceptWithResponder handles the two replying methods plus control
     * type -1, and accept handles the one-way method plus control type -2. A message that arrives
     * through the wrong entry point falls to default and is refused.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.OneShotBackgroundSyncService> {
        public Stub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.OneShotBackgroundSyncService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Requests must expect a response (1); the sync flag (4) is carried over.
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 5 : 1;
                // A message whose flags fail validateHeader is refused before any payload is
                // decoded.
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                // -1 is the control ordinal for messages that expect a reply; the -2 control case
                // is handled in accept.
                switch(messageWithHeader.getHeader().getType()) {
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(), MANAGER, messageWithHeader, messageReceiver);
                    // Decoding happens before the implementation is called, so a malformed payload
                    // throws DeserializationException and the implementation never sees it.
                    case REGISTER_ORDINAL: {

                        OneShotBackgroundSyncServiceRegisterParams data =
                                OneShotBackgroundSyncServiceRegisterParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder captures the core, the reply channel and this request's
                        // id, so whenever the implementation calls it, the reply is matched to
                        // this request.
                        getImpl().registerSync(data.options, data.serviceWorkerRegistrationId,

                                new OneShotBackgroundSyncServiceRegisterResponseParamsProxyToResponder(getCore(), messageReceiver, messageWithHeader.getHeader().getRequestId()));
                        // true means the message was taken, not that registration succeeded; the
                        // outcome travels back later through the responder.
                        return true;
                    }
                    case GET_REGISTRATIONS_ORDINAL: {

                        OneShotBackgroundSyncServiceGetRegistrationsParams data =
                                OneShotBackgroundSyncServiceGetRegistrationsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getRegistrations(data.serviceWorkerRegistrationId,

                                new OneShotBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(getCore(), messageReceiver, messageWithHeader.getHeader().getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ordinals are refused here, and so is didResolveRegistration's
                        // ordinal 1 when it arrives as a request expecting a reply.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Plain messages carry no flag except an optional sync flag (4).
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 4 : 0;
                // A false result from validateHeader refuses the message before the ordinal
                // switch.
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        MANAGER, messageWithHeader);
                    // One-way method: no responder is created, and nothing the implementation does
                    // is sent back.
                    case DID_RESOLVE_REGISTRATION_ORDINAL: {

                        OneShotBackgroundSyncServiceDidResolveRegistrationParams data =
                                OneShotBackgroundSyncServiceDidResolveRegistrationParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didResolveRegistration(data.registrationInfo);
                        return true;
                    }
                    default:
                        // REGISTER_ORDINAL or GET_REGISTRATIONS_ORDINAL arriving here, without a
                        // responder, are refused.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of registerSync's arguments: the 8-byte header, the options pointer at 8 and the
     * long id at 16, which gives STRUCT_SIZE 24.
     */
    public static final class OneShotBackgroundSyncServiceRegisterParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.blink.mojom.SyncRegistrationOptions options;
        public long serviceWorkerRegistrationId;

        public OneShotBackgroundSyncServiceRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OneShotBackgroundSyncServiceRegisterParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header against VERSION_ARRAY,
         * whose only entry is size 24 at version 0, and then reads the two fields.
         */
        public static OneShotBackgroundSyncServiceRegisterParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decreaseStackDepth() sits in finally, so it runs after increaseStackDepth() even when a field fails to decode.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct is built with the version read from the header rather than the
                // default 0.
                OneShotBackgroundSyncServiceRegisterParams result = new OneShotBackgroundSyncServiceRegisterParams(mainDataHeader.elementsOrVersion);

                // readPointer(8, false) reads the options pointer as non-nullable; the nested
                // struct is then decoded from the decoder it returns.
                result.options = org.chromium.blink.mojom.SyncRegistrationOptions.decode(decoder0.readPointer(8, false));
                result.serviceWorkerRegistrationId = decoder0.readLong(16);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }

        public static OneShotBackgroundSyncServiceRegisterParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            // The Stub passes getPayload(), so decoding starts at this struct's own data header,
            // not at the message header.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Field offsets below count from the start of this struct's 8-byte header, so the
            // first field sits at 8.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.options, 8, false);
            encoder0.encode(this.serviceWorkerRegistrationId, 16);
        }
    }

    /**
     * Holds only the registration id: the 8-byte header plus one long at offset 8, so STRUCT_SIZE
     * is 16.
     */
    public static final class OneShotBackgroundSyncServiceGetRegistrationsParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long serviceWorkerRegistrationId;
        public OneShotBackgroundSyncServiceGetRegistrationsParams() {
            this(0);
        }
        public OneShotBackgroundSyncServiceGetRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public static OneShotBackgroundSyncServiceGetRegistrationsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Same header check as the register params, but against a single entry of size 16
                // at version 0.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                OneShotBackgroundSyncServiceGetRegistrationsParams result = new OneShotBackgroundSyncServiceGetRegistrationsParams(mainDataHeader.elementsOrVersion);

                result.serviceWorkerRegistrationId = decoder0.readLong(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }
        public static OneShotBackgroundSyncServiceGetRegistrationsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.serviceWorkerRegistrationId, 8);
        }
    }

    /**
     * Holds one non-nullable pointer at offset 8 after the header, making a 16-byte struct.
     */
    public static final class OneShotBackgroundSyncServiceDidResolveRegistrationParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public org.chromium.blink.mojom.BackgroundSyncRegistrationInfo registrationInfo;
        public OneShotBackgroundSyncServiceDidResolveRegistrationParams() {
            this(0);
        }
        public OneShotBackgroundSyncServiceDidResolveRegistrationParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public static OneShotBackgroundSyncServiceDidResolveRegistrationParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                OneShotBackgroundSyncServiceDidResolveRegistrationParams result = new OneShotBackgroundSyncServiceDidResolveRegistrationParams(mainDataHeader.elementsOrVersion);

                result.registrationInfo = org.chromium.blink.mojom.BackgroundSyncRegistrationInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }
        public static OneShotBackgroundSyncServiceDidResolveRegistrationParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.registrationInfo, 8, false);
        }
    }

    /**
     * Reply to registerSync: the int error at offset 8, padded to 8 bytes, then a nullable options
     * pointer at 16, for 24 bytes in all. Unlike the request, the reply may leave options null.
     */
    public static final class OneShotBackgroundSyncServiceRegisterResponseParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public org.chromium.blink.mojom.SyncRegistrationOptions options;
        public OneShotBackgroundSyncServiceRegisterResponseParams() {
            this(0);
        }
        public OneShotBackgroundSyncServiceRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public static OneShotBackgroundSyncServiceRegisterResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                OneShotBackgroundSyncServiceRegisterResponseParams result = new OneShotBackgroundSyncServiceRegisterResponseParams(mainDataHeader.elementsOrVersion);

                // validate throws DeserializationException for an error code that
                // BackgroundSyncError does not accept, which rejects the whole response.
                org.chromium.blink.mojom.BackgroundSyncError.validate(result.error = decoder0.readInt(8));
                result.error = org.chromium.blink.mojom.BackgroundSyncError.toValue(result.error);
                // true lets the pointer be null, so a reply may carry no options.
                result.options = org.chromium.blink.mojom.SyncRegistrationOptions.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }
        public static OneShotBackgroundSyncServiceRegisterResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.error, 8);
            encoder0.encode(this.options, 16, true);
        }
    }

    /**
     * Installed by Proxy.registerSync as the response receiver; it holds the user's callback and
     * turns the reply message back into the callback's two arguments.
     */
    public static class OneShotBackgroundSyncServiceRegisterResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final org.chromium.blink.mojom.OneShotBackgroundSyncService.Register_Response mCallback;

        public OneShotBackgroundSyncServiceRegisterResponseParamsForwardToCallback(org.chromium.blink.mojom.OneShotBackgroundSyncService.Register_Response callback) {
            this.mCallback = callback;
        }
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Flag 2: the message is a response.
                if (!messageWithHeader.getHeader().validateHeader(REGISTER_ORDINAL,
                        2)) {
                    // A reply with another ordinal or without the response flag is refused, and
                    // the callback is not run.
                    return false;
                }
                OneShotBackgroundSyncServiceRegisterResponseParams response = OneShotBackgroundSyncServiceRegisterResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Runs once for each accepted reply; the int error is boxed into the callback's
                // Integer parameter.
                mCallback.call(response.error, response.options);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike the Stub, this receiver does not print decode failures; the callback
                // simply never runs.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation by the Stub. Calling it sends the reply on the stored receiver,
     * tagged with the stored request id, so the caller's pending request is matched.
     */
    public static class OneShotBackgroundSyncServiceRegisterResponseParamsProxyToResponder implements org.chromium.blink.mojom.OneShotBackgroundSyncService.Register_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public OneShotBackgroundSyncServiceRegisterResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(java.lang.Integer error, org.chromium.blink.mojom.SyncRegistrationOptions options) {
            OneShotBackgroundSyncServiceRegisterResponseParams _response = new OneShotBackgroundSyncServiceRegisterResponseParams();
            // error is an Integer unboxed into an int field, so a null error throws
            // NullPointerException before anything is sent.
            _response.error = error;
            _response.options = options;
            // Flag 2 marks the message as a response, and the header reuses REGISTER_ORDINAL so
            // that the caller's forwarder accepts it.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(REGISTER_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply to getRegistrations: the error int at offset 8 and, at offset 16, a pointer to an
     * array of options pointers, for 24 bytes.
     */
    public static final class OneShotBackgroundSyncServiceGetRegistrationsResponseParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int error;
        public org.chromium.blink.mojom.SyncRegistrationOptions[] options;
        public OneShotBackgroundSyncServiceGetRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public OneShotBackgroundSyncServiceGetRegistrationsResponseParams() {
            this(0);
        }
        public static OneShotBackgroundSyncServiceGetRegistrationsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                OneShotBackgroundSyncServiceGetRegistrationsResponseParams result = new OneShotBackgroundSyncServiceGetRegistrationsResponseParams(mainDataHeader.elementsOrVersion);

                // Same error check as the register reply: an unaccepted code throws and rejects
                // the reply.
                org.chromium.blink.mojom.BackgroundSyncError.validate(result.error = decoder0.readInt(8));
                result.error = org.chromium.blink.mojom.BackgroundSyncError.toValue(result.error);
                {
                    // The array pointer is read as non-nullable. A zero-length array decodes to an
                    // empty Java array, because the loop below then runs zero times.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    // -1: the array length is not fixed.
                    org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // For an array header, elementsOrVersion holds the element count, which sizes
                    // the Java array before any element is read.
                    result.options = new org.chromium.blink.mojom.SyncRegistrationOptions[si1.elementsOrVersion];
                    // For three entries, i1 = 0, 1 and 2 read pointers at offsets 8, 16 and 24
                    // within the array.
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        {
                            // Elements are 8-byte pointers after the 8-byte array header.
                            org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                            // Each entry is decoded as a full SyncRegistrationOptions struct from
                            // its own pointer.
                            result.options[i1] = org.chromium.blink.mojom.SyncRegistrationOptions.decode(decoder2);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }
        public static OneShotBackgroundSyncServiceGetRegistrationsResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.error, 8);
            if (this.options == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Passing -1 matches decode's readDataHeaderForPointerArray(-1). Element i0 lands at 8 + 8 * i0, the same
                // offsets decode reads.
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.options.length, 16, -1);
                for (int i0 = 0; i0 < this.options.length; ++i0) {
                    // Each element is written as a non-nullable struct pointer, matching decode's
                    // readPointer(..., false).
                    encoder1.encode(this.options[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Same role as the register forwarder, but for getRegistrations: it checks
     * GET_REGISTRATIONS_ORDINAL and response flag 2 before decoding.
     */
    public static class OneShotBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final org.chromium.blink.mojom.OneShotBackgroundSyncService.GetRegistrations_Response mCallback;

        public OneShotBackgroundSyncServiceGetRegistrationsResponseParamsForwardToCallback(org.chromium.blink.mojom.OneShotBackgroundSyncService.GetRegistrations_Response callback) {
            this.mCallback = callback;
        }
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_REGISTRATIONS_ORDINAL,
                        2)) {
                    return false;
                }
                OneShotBackgroundSyncServiceGetRegistrationsResponseParams response = OneShotBackgroundSyncServiceGetRegistrationsResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback gets the error boxed as an Integer and the decoded array exactly as
                // built by decode.
                mCallback.call(response.error, response.options);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A bad reply is dropped without a message, and the callback is not run.
                return false;
            }
        }
    }

    /**
     * Mirror of the register responder for getRegistrations. Each instance holds one request id,
     * so it belongs to exactly one incoming request.
     */
    public static class OneShotBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder implements org.chromium.blink.mojom.OneShotBackgroundSyncService.GetRegistrations_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public OneShotBackgroundSyncServiceGetRegistrationsResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(java.lang.Integer error, org.chromium.blink.mojom.SyncRegistrationOptions[] options) {
            OneShotBackgroundSyncServiceGetRegistrationsResponseParams _response = new OneShotBackgroundSyncServiceGetRegistrationsResponseParams();
            // As in the register responder, a null error throws NullPointerException during
            // unboxing, before serialization.
            _response.error = error;
            _response.options = options;
            // mRequestId ties this reply to the request the Stub decoded, and flag 2 marks it as a
            // response.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(GET_REGISTRATIONS_ORDINAL,
                            2, mRequestId));
            // The boolean returned by accept is ignored, so the implementation is not told if the
            // reply could not be delivered.
            mMessageReceiver.accept(_message);
        }

    }

    public OneShotBackgroundSyncService_Internal() {}
}
