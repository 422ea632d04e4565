/*
 * Carries CredentialManager calls over a message pipe as request and reply pairs. Proxy turns each
 * call into a params struct and sends it with a ForwardToCallback receiver, which later checks the
 * reply header and runs the caller's callback. Stub.acceptWithResponder parses the params, calls
 * the implementation and passes it a ProxyToResponder; that object's call() serializes a response
 * struct and sends it back through the receiver. The three ordinal constants are shared by all of
 * these classes, and the nested Struct classes define the byte layout of each message.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

class CredentialManager_Internal {
    /**
     * Shared factory for this interface. Stub also passes it to the control-message helper for
     * header types -1 and -2.
     */
    public static final Interface.Manager<CredentialManager, CredentialManager.Proxy>
            MANAGER =
                    new Interface.Manager<
                            CredentialManager, CredentialManager.Proxy>() {
                        @Override
                        public String getName() {
                            return "blink.mojom.CredentialManager";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public CredentialManager[] buildArray(int size) {
                            return new CredentialManager[size];
                        }

                        @Override
                        public Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, CredentialManager impl) {
                            return new Stub(core, impl);
                        }
                    };

    /**
     * The numbering differs from declaration order: store is 0, preventSilentAccess is 1 and get
     * is 2. Proxy, Stub, the forwarders and the responders all read these constants, so changing a
     * value changes the wire format for both ends.
     */
    private static final int STORE_ORDINAL = 0;

    private static final int PREVENT_SILENT_ACCESS_ORDINAL = 1;

    private static final int GET_ORDINAL = 2;

    public CredentialManager_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy
            implements CredentialManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void store(CredentialInfo credential, CredentialManager.Store_Response callback) {

            CredentialManagerStoreParams _message =
                    new CredentialManagerStoreParams();

            _message.info = credential;

            // Calls with a reply go through acceptWithResponder with header (ordinal, 1, 0), plus a receiver that
            // forwards the reply to callback. The responder side builds its reply header as
            // (ordinal, 2, requestId).
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(STORE_ORDINAL, 1, 0)),
                            new CredentialManagerStoreResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void get(int mediation, boolean includePasswords, Url[] federations, CredentialManager.Get_Response callback) {

            CredentialManagerGetParams _message =
                    new CredentialManagerGetParams();

            // mediation is not range-checked before sending. The check happens on the receiving
            // side, when the params are decoded with CredentialMediationRequirement.validate.
            _message.mediation = mediation;

            // includePasswords is written to the params field named silent, and federations to the
            // field named origins. Stub passes those fields back to get in the same argument
            // positions.
            _message.silent = includePasswords;

            _message.origins = federations;

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(GET_ORDINAL, 1, 0)),
                            new CredentialManagerGetResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void preventSilentAccess(CredentialManager.PreventSilentAccess_Response callback) {

            // The params struct has no fields, but it is still sent because Stub parses a header
            // from this payload before calling the implementation.
            CredentialManagerPreventSilentAccessParams _message =
                    new CredentialManagerPreventSilentAccessParams();

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(PREVENT_SILENT_ACCESS_ORDINAL, 1, 0)),
                            new CredentialManagerPreventSilentAccessResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Delivers incoming requests to the implementation. Each method answers through a responder
     * object rather than through a return value.
     */
    public static final class Stub extends Interface.Stub<CredentialManager> {
        public Stub(Core core, CredentialManager impl) {
            super(core, impl);
        }

        /**
         * All three method ordinals dispatch here. Each responder receives the receiver and the
         * getRequestId() value of the request header, so the reply header can repeat that value.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // A DeserializationException from header or payload parsing is caught below,
                // printed and turned into false.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The argument to k is 5 instead of 1 when hasFlag(4) holds. A message failing k returns
                // false before dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case STORE_ORDINAL:
                        {
                            // Parsing comes before the implementation call, so a payload that
                            // fails to decode never reaches store, and no responder is created to
                            // reply.
                            CredentialManagerStoreParams parameters =
                                    CredentialManagerStoreParams.parse(
                                            messageWithHeader.getPayload());
                            getImpl().store(parameters.info,
                                            new CredentialManagerStoreResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            // true reports the request as consumed, even though the reply is sent
                            // only when the implementation calls the responder.
                            return true;
                        }
                    case PREVENT_SILENT_ACCESS_ORDINAL:
                        {
                            // The parsed struct is discarded. Parsing still runs so that a
                            // malformed payload ends in the catch instead of being treated as
                            // valid.
                            CredentialManagerPreventSilentAccessParams.parse(
                                    messageWithHeader.getPayload());
                            getImpl().preventSilentAccess(
                                            new CredentialManagerPreventSilentAccessResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case GET_ORDINAL:
                        {
                            CredentialManagerGetParams parameters =
                                    CredentialManagerGetParams.parse(
                                            messageWithHeader.getPayload());
                            // mediation has already passed CredentialMediationRequirement.validate
                            // inside parse, so it is 0, 1 or 2 here.
                            getImpl().get(parameters.mediation,
                                            parameters.silent,
                                            parameters.origins,
                                            new CredentialManagerGetResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed rather than rethrown; the caller only sees false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * accept handles only control ordinal -2. Every method ordinal arrives through acceptWithResponder, so one seen
         * here returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int noFlags =
                        header.hasFlag(4)
                                ? 4
                                : 0;
                if (!header.validateHeader(noFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // This control path gets MANAGER but no receiver, so it has no way to send
                        // a reply.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Receives the reply to a store request on the Proxy side. The reply carries no fields, so
     * only the header is checked before mCallback runs with no arguments.
     */
    public static class CredentialManagerStoreResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final CredentialManager.Store_Response mCallback;

        public CredentialManagerStoreResponseParamsForwardToCallback(
                CredentialManager.Store_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply failing validateHeader(STORE_ORDINAL, 2) returns false, and the callback is not
                // called.
                if (!header
                        .validateHeader(STORE_ORDINAL, 2)) {
                    return false;
                }
                // The payload is never parsed here, so the empty response body is neither read nor
                // checked.
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, this catch does not print the exception. The callback simply does
                // not run.
                return false;
            }
        }
    }

    /**
     * Same pattern as the store forwarder, but checked against PREVENT_SILENT_ACCESS_ORDINAL,
     * which is 1. A reply tagged with ordinal 2, such as a get reply, fails the check, and the
     * callback does not run.
     */
    public static class CredentialManagerPreventSilentAccessResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final CredentialManager.PreventSilentAccess_Response mCallback;

        public CredentialManagerPreventSilentAccessResponseParamsForwardToCallback(
                CredentialManager.PreventSilentAccess_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header
                        .validateHeader(PREVENT_SILENT_ACCESS_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Unlike the other two forwarders, this one parses the payload, so its callback receives the
     * decoded status and info.
     */
    public static class CredentialManagerGetResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final CredentialManager.Get_Response mCallback;

        public CredentialManagerGetResponseParamsForwardToCallback(
                CredentialManager.Get_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header
                        .validateHeader(GET_ORDINAL, 2)) {
                    return false;
                }
                // Parsing validates status with CredentialManagerError. A status of 4 throws, ends
                // in the catch and skips mCallback, so the callback only ever sees a status from 0
                // to 3.
                CredentialManagerGetResponseParams response =
                        CredentialManagerGetResponseParams.parse(
                                messageWithHeader.getPayload());
                // status is boxed to Integer for Callback2. info is whatever CredentialInfo.decode
                // returned for the pointer at offset 16, which is read with the true flag.
                mCallback.call(response.status,
                                        response.info);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation as store's callback. It captures the Core, the reply receiver
     * and the request id, so call() can send the reply whenever the implementation invokes it.
     */
    public static class CredentialManagerStoreResponseParamsProxyToResponder
            implements CredentialManager.Store_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CredentialManagerStoreResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds a new response on each call. Calling it twice sends two replies with the same
         * request id.
         */
        @Override
        public void call() {
            CredentialManagerStoreResponseParams _response =
                    new CredentialManagerStoreResponseParams();

            // The reply header uses 2 and repeats mRequestId unchanged. The matching forwarder
            // checks validateHeader(STORE_ORDINAL, 2).
            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(STORE_ORDINAL,
                                    2,
                                    mRequestId));
            // The boolean from accept is discarded, so the implementation is not told when a send
            // fails.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Same as the store responder but tagged with PREVENT_SILENT_ACCESS_ORDINAL. The reply body is
     * an empty 8-byte struct.
     */
    public static class CredentialManagerPreventSilentAccessResponseParamsProxyToResponder
            implements CredentialManager.PreventSilentAccess_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CredentialManagerPreventSilentAccessResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            CredentialManagerPreventSilentAccessResponseParams _response =
                    new CredentialManagerPreventSilentAccessResponseParams();

            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(PREVENT_SILENT_ACCESS_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Responder for get. Unlike the other two responders, it copies its arguments into the reply
     * struct before serializing.
     */
    public static class CredentialManagerGetResponseParamsProxyToResponder
            implements CredentialManager.Get_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CredentialManagerGetResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Integer status,
                CredentialInfo info) {
            CredentialManagerGetResponseParams _response =
                    new CredentialManagerGetResponseParams();
            // Assigning the Integer to an int field unboxes it. A null status therefore throws
            // NullPointerException here, before any message is built or sent. Non-null values are
            // not range-checked until the forwarder decodes them.
            _response.status = status;
            // info is encoded at offset 16 with the true flag, the same flag the forwarder uses
            // when decoding it.
            _response.info = info;

            ServiceMessage _message =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(GET_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request body for store: an 8-byte header plus one pointer to a CredentialInfo at offset 8,
     * which gives 16 bytes.
     */
    public static final class CredentialManagerStoreParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CredentialInfo info;

        public CredentialManagerStoreParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerStoreParams() {
            this(0);
        }

        public static CredentialManagerStoreParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = si0.elementsOrVersion;
                CredentialManagerStoreParams result =
                        new CredentialManagerStoreParams(elementsOrVersion0);
                // The nested decode checks the credential's type enum. A bad type inside the
                // credential therefore fails this whole decode.
                result.info = CredentialInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CredentialManagerStoreParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(info, 8, false);
        }
    }

    /**
     * Empty reply body for store, consisting of the 8-byte header alone. Only encode is defined,
     * and the store forwarder validates just the header.
     */
    public static final class CredentialManagerStoreResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CredentialManagerStoreResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerStoreResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // No fields follow, so writing the header is the whole encoding, and the returned
            // encoder is not used.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty request body for preventSilentAccess. decode still validates the header and keeps the
     * version read from it.
     */
    public static final class CredentialManagerPreventSilentAccessParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CredentialManagerPreventSilentAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerPreventSilentAccessParams() {
            this(0);
        }

        public static CredentialManagerPreventSilentAccessParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = si0.elementsOrVersion;
                CredentialManagerPreventSilentAccessParams result =
                        new CredentialManagerPreventSilentAccessParams(elementsOrVersion0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CredentialManagerPreventSilentAccessParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty reply body. The responder encodes it, and, as with the store reply, the forwarder
     * checks only the header.
     */
    public static final class CredentialManagerPreventSilentAccessResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CredentialManagerPreventSilentAccessResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerPreventSilentAccessResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request body for get: an 8-byte header, mediation as an int at 8, silent as bit 0 of byte
     * 12, and the origins pointer at 16, which gives 8 + 8 + 8 = 24 bytes.
     */
    public static final class CredentialManagerGetParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int mediation;

        public boolean silent;

        public Url[] origins;

        public CredentialManagerGetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerGetParams() {
            this(0);
        }

        /**
         * Fields are read in offset order, and the enum check runs right after mediation is read.
         * A bad mediation therefore fails before origins is touched.
         */
        public static CredentialManagerGetParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = si0.elementsOrVersion;
                CredentialManagerGetParams result =
                        new CredentialManagerGetParams(elementsOrVersion0);
                result.mediation = decoder0.readInt(8);
                CredentialMediationRequirement.validate(result.mediation);
                result.mediation = CredentialMediationRequirement.toValue(result.mediation);
                // Offset 12 sits in the same 8-byte slot as mediation, which fills bytes 8 to 11,
                // so the boolean adds no extra size.
                result.silent = decoder0.readBoolean(12, 0);
                {
                    // origins is read with the false flag, and its array header is read with the
                    // same -1 argument that encode passes to encodePointerArray.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    // The element count from the array header sizes the Java array, so an empty
                    // wire array yields a zero-length array, not null.
                    result.origins = new Url[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element is an 8-byte pointer placed after the array's first 8
                        // bytes. For example, element 0 is at 8 and element 2 is at 8 × 2 + 8 =
                        // 24.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.origins[i1] = Url.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CredentialManagerGetParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(mediation, 8);
            encoder0.encode(silent, 12, 0);
            // Null and empty arrays differ on the wire: null writes a null pointer at 16, while an
            // empty array writes an array header with zero elements.
            if (origins == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(origins.length, 16, -1);
                for (int i0 = 0; i0 < origins.length; ++i0) {
                    // These offsets match decode's 8 * i + 8, so element order survives the round
                    // trip.
                    encoder1.encode(origins[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Reply body for get: status as an int at 8 and a CredentialInfo pointer at 16, which gives 24
     * bytes. info uses the true flag on both the decode side and the encode side.
     */
    public static final class CredentialManagerGetResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public CredentialInfo info;

        public CredentialManagerGetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CredentialManagerGetResponseParams() {
            this(0);
        }

        public static CredentialManagerGetResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = si0.elementsOrVersion;
                CredentialManagerGetResponseParams result =
                        new CredentialManagerGetResponseParams(elementsOrVersion0);
                result.status = decoder0.readInt(8);
                // A status outside 0 to 3 throws here. The get forwarder's catch then drops the
                // reply without calling the callback.
                CredentialManagerError.validate(result.status);
                result.status = CredentialManagerError.toValue(result.status);
                result.info = CredentialInfo.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CredentialManagerGetResponseParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(status, 8);
            encoder0.encode(info, 16, true);
        }
    }
}
