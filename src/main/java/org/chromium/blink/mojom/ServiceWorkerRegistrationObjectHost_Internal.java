/*
 * Carries the five request-and-reply calls of a service-worker registration host interface over
 * Mojo messages, in both directions. On the calling side, Proxy packs each call's arguments into a
 * params struct, serializes it under the method's ordinal with flag 1, and hands it to the message
 * receiver along with a ForwardToCallback object. That object later checks the reply's ordinal and
 * flag 2, decodes the response struct and invokes the caller's callback. On the receiving side,
 * Stub validates the header, switches on the ordinal and decodes the params. It then calls the
 * implementation with a ProxyToResponder that remembers the request id and serializes the reply.
 * Each struct writes its fields at fixed byte offsets that its decode method must read back in the
 * same places, and MANAGER ties Proxy and Stub to the interface name and version.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

class ServiceWorkerRegistrationObjectHost_Internal {
    /**
     * Shared descriptor for this interface. The bindings call buildProxy to wrap an outgoing pipe
     * in a Proxy and buildStub to route incoming messages to an implementation. Stub also passes
     * this same object to InterfaceControlMessagesHelper, so the name and version below are what
     * control messages see.
     */
    public static final Interface.Manager<ServiceWorkerRegistrationObjectHost, ServiceWorkerRegistrationObjectHost.Proxy>
            MANAGER =
                    new Interface.Manager<
                            ServiceWorkerRegistrationObjectHost,
                            ServiceWorkerRegistrationObjectHost.Proxy>() {
                        @Override
                        public String getName() {
                            // The fully qualified interface name. Both ends of a pipe are expected
                            // to use this same string, so it must not drift from the peer's
                            // definition of the interface.
                            return "blink.mojom.ServiceWorkerRegistrationObjectHost";
                        }

                        @Override
                        public int getVersion() {
                            // Version 0 matches the single version-0 entry in every VERSION_ARRAY
                            // below. A higher number here without new struct versions would
                            // describe the interface inconsistently.
                            return 0;
                        }

                        @Override
                        public ServiceWorkerRegistrationObjectHost[] buildArray(int size) {
                            // Returns an array of the requested length whose slots are all null. A
                            // size of zero gives an empty array, and a negative size throws
                            // NegativeArraySizeException as any Java array allocation does.
                            return new ServiceWorkerRegistrationObjectHost[size];
                        }

                        @Override
                        public Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            // Each call builds a new Proxy bound to the given core and receiver,
                            // and nothing is cached between calls.
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, ServiceWorkerRegistrationObjectHost impl) {
                            // Wraps impl so that incoming messages on the pipe are decoded by Stub
                            // and dispatched to impl's methods.
                            return new Stub(core, impl);
                        }
                    };

    /**
     * The five method ordinals, 0 through 4. The same constant is written as the header type by
     * Proxy, matched by Stub's switch, and checked again by the matching ForwardToCallback and
     * ProxyToResponder, so all four places must agree. The negative types -1 and -2 handled in
     * Stub are kept apart from these values.
     */
    private static final int UPDATE_ORDINAL = 0;

    private static final int UNREGISTER_ORDINAL = 1;

    private static final int ENABLE_NAVIGATION_PRELOAD_ORDINAL = 2;

    private static final int GET_NAVIGATION_PRELOAD_STATE_ORDINAL = 3;

    private static final int SET_NAVIGATION_PRELOAD_HEADER_ORDINAL = 4;

    public static final class Proxy extends Interface.AbstractProxy
            implements ServiceWorkerRegistrationObjectHost.Proxy {
        /**
         * AbstractProxy keeps core and messageReceiver. Every method below reaches them through
         * getProxyHandler(), so a Proxy is usable as soon as it is constructed.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        // Requests are sent with flag 1 and answered through a forwarding callback.
        @Override
        public void update(
                FetchClientSettingsObject settings,
                ServiceWorkerRegistrationObjectHost.Update_Response callback) {
            // The request struct is built fresh per call. Its one field is filled from the
            // argument before serializeWithHeader turns it into a message, so later changes to the
            // struct would not affect a message already sent.
            ServiceWorkerRegistrationObjectHostUpdateParams _message =
                    new ServiceWorkerRegistrationObjectHostUpdateParams();

            _message.settings = settings;

            // serializeWithHeader encodes the params after a header carrying UPDATE_ORDINAL and
            // flag 1. acceptWithResponder then receives that message together with the forwarder,
            // which is the object that will later see the reply and hand it to callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            UPDATE_ORDINAL,
                                            1, 0L)),
                            new ServiceWorkerRegistrationObjectHostUpdateResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void unregister(ServiceWorkerRegistrationObjectHost.Unregister_Response callback) {
            // Unregister takes no arguments, so its params struct has no fields. A message with a
            // header and an 8-byte empty struct is still sent, because Stub decodes a payload for
            // every ordinal.
            ServiceWorkerRegistrationObjectHostUnregisterParams _message =
                    new ServiceWorkerRegistrationObjectHostUnregisterParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            UNREGISTER_ORDINAL,
                                            1, 0L)),
                            new ServiceWorkerRegistrationObjectHostUnregisterResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void enableNavigationPreload(
                boolean enable,
                ServiceWorkerRegistrationObjectHost.EnableNavigationPreload_Response callback) {
            // The boolean is stored in the params struct and later written as bit 0 of the byte at
            // offset 8 by that struct's encode method.
            ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams _message =
                    new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams();

            _message.enable = enable;

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            ENABLE_NAVIGATION_PRELOAD_ORDINAL,
                                            1, 0L)),
                            new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void getNavigationPreloadState(ServiceWorkerRegistrationObjectHost.GetNavigationPreloadState_Response callback) {
            // Like unregister, this request carries an empty params struct. All the useful data
            // travels in the reply, which the forwarder decodes into errorType, message and state.
            ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams _message =
                    new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            GET_NAVIGATION_PRELOAD_STATE_ORDINAL,
                                            1, 0L)),
                            new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void setNavigationPreloadHeader(
                String value,
                ServiceWorkerRegistrationObjectHost.SetNavigationPreloadHeader_Response callback) {
            // value is written by encode with false as its last argument. That is the opposite of
            // the true used for the message strings in the reply structs, so the two must not be
            // mixed up when the struct changes.
            ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams _message =
                    new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams();

            _message.value = value;

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            SET_NAVIGATION_PRELOAD_HEADER_ORDINAL,
                                            1, 0L)),
                            new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Receiving side: decodes incoming requests and calls the handler returned by getImpl(), giving it a
     * responder that carries the request id.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerRegistrationObjectHost> {
        /**
         * Interface.Stub stores core and impl. getCore() and getImpl() below return them for every
         * incoming message.
         */
        public Stub(Core core, ServiceWorkerRegistrationObjectHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. The method returns true only after a request was
         * decoded and handed to the implementation or to the control helper. It returns false for
         * a bad header, an unknown type or a payload that fails to decode, and the implementation
         * is not called in any of those cases.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // The raw message is viewed as a ServiceMessage so that its header and payload can
                // be read separately; every later step uses this view.
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();

                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // flags is 5 when header.hasFlag(4) holds, else 1. Example: 5 = 1 | 4, so bit 4 is kept
                // in the value validateHeader() is checked against while bit 1 is always required.
                int flags = header.hasFlag(4) ? 5 : 1;
                // A header that fails validation is refused here, before any payload is decoded,
                // so no params decoding or implementation call happens for it.
                if (!header.validateHeader(flags)) {
                    return false;
                }

                // The header type selects the branch. The five method ordinals each get a case,
                // and type -1 is routed to the generic control handler.
                switch (header.getType()) {
                    // Interface control message.
                    case -1:
                        // Control messages are answered by the shared helper, using MANAGER for
                        // the interface's identity and receiver to send the answer; getImpl() is
                        // not involved.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case UPDATE_ORDINAL:
                    {
                        // Decoding can throw DeserializationException, for example when the data
                        // header does not match VERSION_ARRAY. The catch at the end turns that
                        // into a false return.
                        ServiceWorkerRegistrationObjectHostUpdateParams data =
                                ServiceWorkerRegistrationObjectHostUpdateParams.decodeFromMessage(
                                        messageWithHeader.getPayload());

                        // header.getRequestId() is taken from the request and stored in the responder, so the
                        // reply header can repeat it.
                        getImpl().update(data.settings, new ServiceWorkerRegistrationObjectHostUpdateResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        // Returning true only means the request was accepted. The reply is sent
                        // later, whenever the implementation calls the responder, which may happen
                        // after this method has returned.
                        return true;
                    }

                    case UNREGISTER_ORDINAL:
                    {
                        // Although the decoded struct has no fields, decoding still checks the
                        // payload's data header against the 8-byte version-0 entry and can throw
                        // before unregister is reached.
                        ServiceWorkerRegistrationObjectHostUnregisterParams data =
                                ServiceWorkerRegistrationObjectHostUnregisterParams.decodeFromMessage(
                                        messageWithHeader.getPayload());

                        getImpl().unregister(new ServiceWorkerRegistrationObjectHostUnregisterResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case ENABLE_NAVIGATION_PRELOAD_ORDINAL:
                    {
                        ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams data =
                                ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams.decodeFromMessage(
                                        messageWithHeader.getPayload());

                        // data.enable is the bit read at offset 8. The responder carries the
                        // request id from this message's header so that the reply can be matched
                        // to this request.
                        getImpl().enableNavigationPreload(data.enable, new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case GET_NAVIGATION_PRELOAD_STATE_ORDINAL:
                    {
                        ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams data =
                                ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams.decodeFromMessage(
                                        messageWithHeader.getPayload());

                        // As with unregister, the payload is decoded only for its header check.
                        // The implementation then answers through the responder with an error
                        // type, a message and a state.
                        getImpl().getNavigationPreloadState(new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    case SET_NAVIGATION_PRELOAD_HEADER_ORDINAL:
                    {
                        ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams data =
                                ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams.decodeFromMessage(
                                        messageWithHeader.getPayload());

                        // data.value was read with false at offset 8, so the string handed to the
                        // implementation comes from a field the decoder treated as required.
                        getImpl().setNavigationPreloadHeader(data.value, new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }

                    default:
                        // An ordinal outside 0 to 4 that is not -1 is refused, leaving the
                        // decision about the pipe to whoever called acceptWithResponder.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Only the exception text is written to standard error. The caller sees just the
                // false return.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that do not expect a reply. Every method of this interface has a reply,
         * so only the control type -2 is accepted here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();

                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // Same pattern as acceptWithResponder, with base value 0 instead of 1. Example: 4 when header.hasFlag(4)
                // holds, otherwise 0.
                int flags = header.hasFlag(4) ? 4 : 0;
                // The expected flags here are 4 or 0, never including 1. A message sent by Proxy,
                // which always sets flag 1, therefore has no case to reach in this method.
                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        // The helper receives MANAGER and the message; no receiver is passed,
                        // because no answer is sent for this type.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER,
                                messageWithHeader);
                    default:
                        // Any method ordinal arriving here is refused rather than dispatched,
                        // since dispatching would need a responder this method does not have.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Logged and refused, as in acceptWithResponder.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload for update. STRUCT_SIZE 16 is the 8-byte data header followed by one 8-byte
     * pointer at offset 8 for settings.
     */
    public static final class ServiceWorkerRegistrationObjectHostUpdateParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * The only known layout is size 16, version 0. readAndValidateDataHeader in decode checks
         * the incoming header against this table.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Nested struct, encoded as a pointer at offset 8 and decoded through
         * FetchClientSettingsObject.decode.
         */
        public FetchClientSettingsObject settings;

        /**
         * The version is recorded by Struct. decode passes the version found in the incoming data
         * header, while the no-argument constructor uses 0.
         */
        public ServiceWorkerRegistrationObjectHostUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Used by Proxy when building a request, so outgoing update messages always declare
         * version 0.
         */
        public ServiceWorkerRegistrationObjectHostUpdateParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostUpdateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields a null struct instead of an exception, which lets callers pass
            // the result of a pointer read straight in. The same guard opens every decode method
            // below.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block. encode() runs even when a read throws, so
            // each increaseStackDepth() is matched exactly once.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // elementsOrVersion from the validated header becomes the struct's version. With
                // only version 0 in VERSION_ARRAY, that is the value accepted here.
                ServiceWorkerRegistrationObjectHostUpdateParams result = new ServiceWorkerRegistrationObjectHostUpdateParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                // Offset 8 and flag false here must match encoder0.encode(this.settings, 8, false) in
                // encode().
                result.settings = FetchClientSettingsObject.decode(decoder1.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostUpdateParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            // Each call wraps the message in a new Decoder, so decoding starts at the payload's
            // data header with fresh state.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // getEncoderAtDataOffset writes the data header from DEFAULT_STRUCT_INFO, size 16 and
            // version 0, and returns an encoder whose offsets count from the struct start. That is
            // why the field goes at 8, right after the header.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.settings, 8, false);
        }
    }

    /**
     * Reply payload for update. Size 24 is 8 bytes of header, a 4-byte int at offset 8 padded to
     * 16, and an 8-byte string pointer at offset 16.
     */
    public static final class ServiceWorkerRegistrationObjectHostUpdateResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Holds a ServiceWorkerErrorType value. decode passes it through that type's validate and
         * normalize before storing it.
         */
        public int errorType;

        public String message;

        public ServiceWorkerRegistrationObjectHostUpdateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostUpdateResponseParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostUpdateResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostUpdateResponseParams result = new ServiceWorkerRegistrationObjectHostUpdateResponseParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                // The raw int is read at offset 8, the first field after the header, matching
                // encoder0.encode(this.errorType, 8).
                result.errorType = decoder1.readInt(8);
                // validate sees the raw wire value before normalize may replace it. The allowed
                // range is defined by ServiceWorkerErrorType, not in this file.
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);
                // decoder1 and decoder0 are the same object, so this reassignment changes nothing;
                // offset 16 is still measured from the struct start.
                decoder1 = decoder0;
                // Offset 16 and true match encoder0.encode(this.message, 16, true). Changing
                // either side alone would misread the string pointer.
                result.message = decoder1.readString(16, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostUpdateResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Field offsets 8 and 16 here must stay equal to those in decode. The layout is fixed
            // by offset, not by the order of these calls.
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.message, 16, true);
        }
    }

    /**
     * Client-side reply handler for update. Proxy.update creates one per call and gives it to
     * acceptWithResponder, and its accept method later receives the reply message.
     */
    public static class ServiceWorkerRegistrationObjectHostUpdateResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            MessageReceiver {

        /**
         * The caller's callback, kept final. It is invoked at most once per accept call that
         * decodes successfully.
         */
        public final ServiceWorkerRegistrationObjectHost.Update_Response mCallback;

        public ServiceWorkerRegistrationObjectHostUpdateResponseParamsForwardToCallback(
                ServiceWorkerRegistrationObjectHost.Update_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Flag 2 marks a response.
                if (!header.validateHeader(UPDATE_ORDINAL, 2)) {
                    return false;
                }
                // Only a reply whose header passed the ordinal and flag check reaches this decode.
                // Its errorType has already been through validate and normalize.
                ServiceWorkerRegistrationObjectHostUpdateResponseParams response = ServiceWorkerRegistrationObjectHostUpdateResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // The int field is boxed to Integer for the callback. message may be null, since
                // it was read with true.
                mCallback.call(response.errorType, response.message);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // On a decode failure the callback is not invoked and false is returned, with
                // nothing logged, unlike Stub.
                return false;
            }
        }

    }

    /**
     * Server-side responder for update. Stub creates it with the pipe's core, the reply receiver
     * and the request id from the incoming header, and the implementation calls call() to send the
     * answer.
     */
    public static class ServiceWorkerRegistrationObjectHostUpdateResponseParamsProxyToResponder implements
            ServiceWorkerRegistrationObjectHost.Update_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from header.getRequestId() of the request. It goes into the reply header so the
         * client can match the reply to its pending call.
         */
        public final long mRequestId;

        public ServiceWorkerRegistrationObjectHostUpdateResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorType, String message) {
            ServiceWorkerRegistrationObjectHostUpdateResponseParams _response = new ServiceWorkerRegistrationObjectHostUpdateResponseParams();
            // errorType is an Integer assigned to an int field, so a null argument throws
            // NullPointerException here through unboxing, and no reply is sent.
            _response.errorType = errorType;
            _response.message = message;
            // The reply uses flag 2 and the saved request id. These are the values the forwarder's
            // header.validateHeader(UPDATE_ORDINAL, 2) check looks for on the client.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            UPDATE_ORDINAL,
                            2, mRequestId));
            // The serialized reply goes to the receiver Stub was given. The boolean that accept
            // returns is not checked.
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request payload for unregister, a data header only: size 8, no fields.
     */
    public static final class ServiceWorkerRegistrationObjectHostUnregisterParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ServiceWorkerRegistrationObjectHostUnregisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostUnregisterParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostUnregisterParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostUnregisterParams result = new ServiceWorkerRegistrationObjectHostUnregisterParams(mainDataHeader.elementsOrVersion);

                // With no fields, decoding ends once the data header is validated. The version
                // found there is the only data kept.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostUnregisterParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // The returned encoder is not needed, because there are no fields. The call is kept
            // for its effect of writing the 8-byte data header that decode's
            // readAndValidateDataHeader expects.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same 24-byte layout as the update reply: errorType at 8 and a string pointer at 16.
     */
    public static final class ServiceWorkerRegistrationObjectHostUnregisterResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorType;

        public String message;

        public ServiceWorkerRegistrationObjectHostUnregisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostUnregisterResponseParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostUnregisterResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostUnregisterResponseParams result = new ServiceWorkerRegistrationObjectHostUnregisterResponseParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                result.errorType = decoder1.readInt(8);
                // The same validate-then-normalize sequence as the update reply. The stored
                // errorType is the normalized value, not necessarily the raw wire int.
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);
                decoder1 = decoder0;
                result.message = decoder1.readString(16, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostUnregisterResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.message, 16, true);
        }
    }

    /**
     * Client-side reply handler for unregister. It accepts only messages typed UNREGISTER_ORDINAL
     * with flag 2, so a reply for another method is refused.
     */
    public static class ServiceWorkerRegistrationObjectHostUnregisterResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            MessageReceiver {

        public final ServiceWorkerRegistrationObjectHost.Unregister_Response mCallback;

        public ServiceWorkerRegistrationObjectHostUnregisterResponseParamsForwardToCallback(
                ServiceWorkerRegistrationObjectHost.Unregister_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(UNREGISTER_ORDINAL, 2)) {
                    return false;
                }
                ServiceWorkerRegistrationObjectHostUnregisterResponseParams response = ServiceWorkerRegistrationObjectHostUnregisterResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // Both fields come from the decoded reply. The callback receives a boxed Integer
                // and a string that may be null.
                mCallback.call(response.errorType, response.message);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Server-side responder for unregister, holding the core, the reply receiver and the request
     * id captured by Stub.
     */
    public static class ServiceWorkerRegistrationObjectHostUnregisterResponseParamsProxyToResponder implements
            ServiceWorkerRegistrationObjectHost.Unregister_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerRegistrationObjectHostUnregisterResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorType, String message) {
            ServiceWorkerRegistrationObjectHostUnregisterResponseParams _response = new ServiceWorkerRegistrationObjectHostUnregisterResponseParams();
            // A null errorType fails here through unboxing, before anything is serialized.
            _response.errorType = errorType;
            _response.message = message;
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            UNREGISTER_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request payload for enableNavigationPreload. Size 16 is the header plus one 8-byte slot at
     * offset 8; only bit 0 of its first byte is used for enable, and the rest is padding.
     */
    public static final class ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean enable;

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams result = new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                // Offset 8, bit 0. This must stay equal to encoder0.encode(this.enable, 8, 0).
                result.enable = decoder1.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostEnableNavigationPreloadParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes enable into bit 0 of the byte at offset 8, the same bit decode reads with
            // readBoolean(8, 0).
            encoder0.encode(this.enable, 8, 0);
        }
    }

    /**
     * Reply payload for enableNavigationPreload, with the same 24-byte errorType-and-message
     * layout as the other reply structs.
     */
    public static final class ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorType;

        public String message;

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams result = new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                result.errorType = decoder1.readInt(8);
                // errorType is handled as in every reply struct here: read at 8, validated, then
                // replaced by its normalized value.
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);
                decoder1 = decoder0;
                result.message = decoder1.readString(16, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.message, 16, true);
        }
    }

    /**
     * Client-side reply handler for enableNavigationPreload. It checks
     * ENABLE_NAVIGATION_PRELOAD_ORDINAL with flag 2 before decoding.
     */
    public static class ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            MessageReceiver {

        public final ServiceWorkerRegistrationObjectHost.EnableNavigationPreload_Response mCallback;

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsForwardToCallback(
                ServiceWorkerRegistrationObjectHost.EnableNavigationPreload_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(ENABLE_NAVIGATION_PRELOAD_ORDINAL, 2)) {
                    return false;
                }
                ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams response = ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // The callback runs synchronously inside accept, so any exception it throws that
                // is not a DeserializationException leaves this method uncaught.
                mCallback.call(response.errorType, response.message);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Server-side responder for enableNavigationPreload. Its reply header repeats
     * ENABLE_NAVIGATION_PRELOAD_ORDINAL, flag 2 and the stored request id.
     */
    public static class ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsProxyToResponder implements
            ServiceWorkerRegistrationObjectHost.EnableNavigationPreload_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorType, String message) {
            ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams _response = new ServiceWorkerRegistrationObjectHostEnableNavigationPreloadResponseParams();
            // Unboxing the Integer argument means errorType must be non-null for a reply to be
            // built.
            _response.errorType = errorType;
            _response.message = message;
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            ENABLE_NAVIGATION_PRELOAD_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request payload for getNavigationPreloadState: a header-only, 8-byte struct like the
     * unregister params.
     */
    public static final class ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams result = new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // As for unregister, only the data header is written; the encoder that is returned is
            // discarded.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload with three fields. Size 32 is the 8-byte header, the int at 8 padded to 16,
     * the message pointer at 16 and the state pointer at 24, ending at 32.
     */
    public static final class ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorType;

        public String message;

        /**
         * Nested struct, encoded as a pointer at offset 24 and decoded by
         * NavigationPreloadState.decode.
         */
        public NavigationPreloadState state;

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams result = new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                // errorType and message use the same offsets as in the other reply structs, so
                // only the state at 24 distinguishes this layout.
                result.errorType = decoder1.readInt(8);
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);
                decoder1 = decoder0;
                result.message = decoder1.readString(16, true);
                decoder1 = decoder0;
                // state is read with true, matching encoder0.encode(this.state, 24, true) in encode(). The
                // decoded reply can therefore have no state under whatever rule true selects, and
                // callers should allow for that.
                result.state = NavigationPreloadState.decode(decoder1.readPointer(24, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.message, 16, true);
            // state is written last at offset 24 with true, the same arguments decode uses for
            // readPointer.
            encoder0.encode(this.state, 24, true);
        }
    }

    /**
     * Client-side reply handler for getNavigationPreloadState. It is the one forwarder whose
     * callback takes three values.
     */
    public static class ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            MessageReceiver {

        public final ServiceWorkerRegistrationObjectHost.GetNavigationPreloadState_Response mCallback;

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsForwardToCallback(
                ServiceWorkerRegistrationObjectHost.GetNavigationPreloadState_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(GET_NAVIGATION_PRELOAD_STATE_ORDINAL, 2)) {
                    return false;
                }
                ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams response = ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // state is passed on exactly as decoded, so the callback has to accept whatever
                // decode produced for an absent pointer.
                mCallback.call(response.errorType, response.message, response.state);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Server-side responder for getNavigationPreloadState, created by Stub with the request id of
     * the message being answered.
     */
    public static class ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsProxyToResponder implements
            ServiceWorkerRegistrationObjectHost.GetNavigationPreloadState_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorType, String message, NavigationPreloadState state) {
            ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams _response = new ServiceWorkerRegistrationObjectHostGetNavigationPreloadStateResponseParams();
            _response.errorType = errorType;
            _response.message = message;
            // The state object is placed in the reply struct as given and encoded at offset 24
            // when serializeWithHeader runs on the next line.
            _response.state = state;
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_NAVIGATION_PRELOAD_STATE_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request payload for setNavigationPreloadHeader. Size 16 is the header plus one 8-byte string
     * pointer at offset 8.
     */
    public static final class ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String value;

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams result = new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                // Read with false at offset 8, matching encoder0.encode(this.value, 8, false).
                result.value = decoder1.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes value at offset 8 with false, the pair that decode mirrors with readString(8,
            // false).
            encoder0.encode(this.value, 8, false);
        }
    }

    /**
     * Reply payload for setNavigationPreloadHeader, with the shared 24-byte errorType-and-message
     * layout.
     */
    public static final class ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorType;

        public String message;

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams() {
            this(0);
        }

        public static ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams result = new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams(mainDataHeader.elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                result.errorType = decoder1.readInt(8);
                // The error type is checked and normalized here, as in the other reply decoders,
                // before the message string at 16 is read.
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);
                decoder1 = decoder0;
                result.message = decoder1.readString(16, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.errorType, 8);
            encoder0.encode(this.message, 16, true);
        }
    }

    /**
     * Client-side reply handler for setNavigationPreloadHeader, keyed to
     * SET_NAVIGATION_PRELOAD_HEADER_ORDINAL and flag 2.
     */
    public static class ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            MessageReceiver {

        public final ServiceWorkerRegistrationObjectHost.SetNavigationPreloadHeader_Response mCallback;

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsForwardToCallback(
                ServiceWorkerRegistrationObjectHost.SetNavigationPreloadHeader_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(SET_NAVIGATION_PRELOAD_HEADER_ORDINAL, 2)) {
                    return false;
                }
                ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams response = ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // Reached only after the header check and a successful decode; otherwise accept
                // returns false and the callback is not called.
                mCallback.call(response.errorType, response.message);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Server-side responder for setNavigationPreloadHeader. One instance is made per incoming
     * request, so each holds exactly one request id.
     */
    public static class ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsProxyToResponder implements
            ServiceWorkerRegistrationObjectHost.SetNavigationPreloadHeader_Response {

        public final Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorType, String message) {
            ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams _response = new ServiceWorkerRegistrationObjectHostSetNavigationPreloadHeaderResponseParams();
            // As in every responder here, errorType is unboxed on assignment and must therefore be
            // non-null.
            _response.errorType = errorType;
            _response.message = message;
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            SET_NAVIGATION_PRELOAD_HEADER_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Every member of this class is static or a nested class, so an instance carries no state.
     */
    public ServiceWorkerRegistrationObjectHost_Internal() {}
}
