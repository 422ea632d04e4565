/*
 * Encodes the calls of BackgroundFetchRegistrationService as Mojo messages and routes them between
 * a client and an implementation. On the client, Proxy packs the arguments into a *Params struct
 * and tags it with the method's ordinal. For calls with replies, Proxy also registers a
 * ForwardToCallback that decodes the matching *ResponseParams and hands the values to the caller's
 * callback. On the service side, Stub validates the header, decodes the params by ordinal, calls
 * the implementation and passes it a ProxyToResponder that serializes the reply with the incoming
 * request id. Both ends must agree on the ordinal constants and struct layouts, and MANAGER ties
 * Proxy and Stub to the interface name.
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
import org.chromium.skia.mojom.BitmapN32;

/**
 * Holds the wire structs, reply adapters, Proxy, Stub and ordinals for the interface; every member
 * is static, so the holder keeps no per-instance state.
 */
class BackgroundFetchRegistrationService_Internal {
    /**
     * Request struct for matchRequests: an 8-byte header, then the request pointer at offset 8,
     * the options pointer at 16 and flag as bit 0 of the byte at 24, padded to 32 bytes.
     */
    public static final class BackgroundFetchRegistrationServiceMatchRequestsParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        /**
         * Only version 0 is listed, so incoming struct headers are checked against this single
         * size and version pair.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public FetchApiRequest request;

        public CacheQueryOptions options;

        /**
         * Carries the matchAll argument; Proxy writes it here and Stub passes it back as matchAll
         * to the implementation.
         */
        public boolean flag;

        public BackgroundFetchRegistrationServiceMatchRequestsParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceMatchRequestsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null when given no decoder, so an absent nested struct can decode to null
         * instead of failing here.
         */
        public static BackgroundFetchRegistrationServiceMatchRequestsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any nested decode and lowered in finally, so the counter
            // stays balanced even when a DeserializationException escapes from a nested read.
            decoder.increaseStackDepth();
            try {
                // The version read from the incoming header becomes the struct's version, so the
                // message's own version is kept rather than the default 0.
                BackgroundFetchRegistrationServiceMatchRequestsParams result = new BackgroundFetchRegistrationServiceMatchRequestsParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                // The true argument marks the pointer as nullable, so a null request or options
                // value decodes to null.
                result.request = FetchApiRequest.decode(decoder.readPointer(8, true));

                result.options = CacheQueryOptions.decode(decoder.readPointer(16, true));

                // Reads bit 0 of byte 24; the remaining bytes up to 32 are padding.
                result.flag = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub passes the payload split off by asServiceMessage here, so decoding starts at the
         * struct header.
         */
        public static BackgroundFetchRegistrationServiceMatchRequestsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version 0 header and returns an encoder positioned at the struct's data,
            // so the offsets below match those read in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(request, 8, true);
            
            encoder0.encode(options, 16, true);
            
            encoder0.encode(flag, 24, 0);
        }
    }

    /**
     * Client-side reply handler that Proxy.matchRequests registers; it turns a matchRequests reply
     * message back into a call on the caller's callback.
     */
    public static class BackgroundFetchRegistrationServiceMatchRequestsResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final BackgroundFetchRegistrationService.MatchRequests_Response mCallback;

        public BackgroundFetchRegistrationServiceMatchRequestsResponseParamsForwardToCallback(
                BackgroundFetchRegistrationService.MatchRequests_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A message whose ordinal or flags differ from MATCH_REQUESTS_ORDINAL and the
                // response flag 2 is refused with false, and the callback is never touched.
                if (!messageWithHeader.getHeader().validateHeader(BackgroundFetchRegistrationService_Internal.MATCH_REQUESTS_ORDINAL, 2)) {
                    return false;
                }
                // A malformed payload throws DeserializationException, which is caught below, so
                // the callback never runs with partial data.
                BackgroundFetchRegistrationServiceMatchRequestsResponseParams response = BackgroundFetchRegistrationServiceMatchRequestsResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                mCallback.call(
                        response.fetches);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder handed to the implementation's matchRequests; calling it sends the
     * reply back through the receiver that delivered the request.
     */
    public static class BackgroundFetchRegistrationServiceMatchRequestsResponseParamsProxyToResponder implements BackgroundFetchRegistrationService.MatchRequests_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming request header; the reply carries it so the client side can
         * pair the reply with the waiting request.
         */
        public final long mRequestId;

        public BackgroundFetchRegistrationServiceMatchRequestsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                BackgroundFetchSettledFetch[] fetches) {
            BackgroundFetchRegistrationServiceMatchRequestsResponseParams _response = new BackgroundFetchRegistrationServiceMatchRequestsResponseParams();
            
            _response.fetches = fetches;
            // Flag 2 marks the message as a response; the ordinal and this flag are exactly what
            // the client's ForwardToCallback checks before decoding.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(BackgroundFetchRegistrationService_Internal.MATCH_REQUESTS_ORDINAL,
                            2, mRequestId));
            // The boolean result of accept is ignored, so the implementation is not told whether
            // the reply was delivered.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply struct for matchRequests: a header, then one pointer at offset 8 to an array of
     * pointers to BackgroundFetchSettledFetch structs.
     */
    public static final class BackgroundFetchRegistrationServiceMatchRequestsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public BackgroundFetchSettledFetch[] fetches;

        public BackgroundFetchRegistrationServiceMatchRequestsResponseParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceMatchRequestsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceMatchRequestsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchRegistrationServiceMatchRequestsResponseParams result = new BackgroundFetchRegistrationServiceMatchRequestsResponseParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                {
                    
                    // The false argument makes the array pointer non-nullable, so a null pointer
                    // here raises a DeserializationException instead of yielding a null array.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    {
                        // The -1 means no fixed length is required, so any element count in the
                        // array header is accepted.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        // The array is sized from the header count, so an empty array decodes to a
                        // zero-length array, not null.
                        result.fetches = new BackgroundFetchSettledFetch[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            
                            // Element pointers start after the 8-byte array header and sit 8 bytes
                            // apart: for three fetches they are read at offsets 8, 16 and 24, and
                            // each must be non-null.
                            Decoder decoder2 = decoder1.readPointer(8 + ((8) * i1), false);
                            result.fetches[i1] = BackgroundFetchSettledFetch.decode(decoder2);
                        }
                    }
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceMatchRequestsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            if (fetches == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes an array header holding fetches.length and returns an encoder for the
                // array body; the -1 again means no fixed length.
                Encoder encoder1 = encoder0.encodePointerArray(fetches.length, 8, -1);
                for (int i0 = 0; i0 < fetches.length; ++i0) {
                    
                    // Each element goes to the same 8 + 8*i offset that decode reads, with
                    // nullable set to false.
                    encoder1.encode(fetches[i0], 8 + ((8) * i0), false);
                }
            }
        }
    }

    /**
     * Client-side reply handler for abort; it accepts only ABORT_ORDINAL replies with flag 2 and
     * passes the decoded error code to the callback.
     */
    public static class BackgroundFetchRegistrationServiceAbortResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final BackgroundFetchRegistrationService.Abort_Response mCallback;

        public BackgroundFetchRegistrationServiceAbortResponseParamsForwardToCallback(
                BackgroundFetchRegistrationService.Abort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(BackgroundFetchRegistrationService_Internal.ABORT_ORDINAL, 2)) {
                    return false;
                }
                BackgroundFetchRegistrationServiceAbortResponseParams response = BackgroundFetchRegistrationServiceAbortResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                mCallback.call(
                        response.errorType);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for abort; calling it sends the error code back with ABORT_ORDINAL,
     * flag 2 and the original request id.
     */
    public static class BackgroundFetchRegistrationServiceAbortResponseParamsProxyToResponder implements BackgroundFetchRegistrationService.Abort_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BackgroundFetchRegistrationServiceAbortResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Integer errorType) {
            BackgroundFetchRegistrationServiceAbortResponseParams _response = new BackgroundFetchRegistrationServiceAbortResponseParams();
            
            _response.errorType = errorType;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(BackgroundFetchRegistrationService_Internal.ABORT_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply struct for abort: a header plus a 32-bit error code at offset 8, padded to 16 bytes.
     */
    public static final class BackgroundFetchRegistrationServiceAbortResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public int errorType;

        public BackgroundFetchRegistrationServiceAbortResponseParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceAbortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceAbortResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchRegistrationServiceAbortResponseParams result = new BackgroundFetchRegistrationServiceAbortResponseParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                // The raw int is passed through BackgroundFetchError.validate and toRawValue
                // before it is kept, the same pattern BackgroundFetchResult uses to throw on
                // unknown values.
                result.errorType = decoder.readInt(8);
                BackgroundFetchError.validate(result.errorType);
                result.errorType = BackgroundFetchError.toRawValue(result.errorType);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceAbortResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(errorType, 8);
        }
    }

    /**
     * Request struct for abort: the call has no arguments, so the struct is only its 8-byte
     * header.
     */
    public static final class BackgroundFetchRegistrationServiceAbortParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public BackgroundFetchRegistrationServiceAbortParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceAbortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Reading and validating the header is the only check this fieldless struct
                // receives.
                return new BackgroundFetchRegistrationServiceAbortParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceAbortParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is not kept because there are no
            // fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Client-side reply handler for updateUi; it follows the same steps as the abort handler but
     * checks for UPDATE_UI_ORDINAL.
     */
    public static class BackgroundFetchRegistrationServiceUpdateUiResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final BackgroundFetchRegistrationService.UpdateUi_Response mCallback;

        public BackgroundFetchRegistrationServiceUpdateUiResponseParamsForwardToCallback(
                BackgroundFetchRegistrationService.UpdateUi_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(BackgroundFetchRegistrationService_Internal.UPDATE_UI_ORDINAL, 2)) {
                    return false;
                }
                BackgroundFetchRegistrationServiceUpdateUiResponseParams response = BackgroundFetchRegistrationServiceUpdateUiResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                mCallback.call(
                        response.errorType);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for updateUi; it sends the error code with flag 2 and the id of the
     * request it answers.
     */
    public static class BackgroundFetchRegistrationServiceUpdateUiResponseParamsProxyToResponder implements BackgroundFetchRegistrationService.UpdateUi_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BackgroundFetchRegistrationServiceUpdateUiResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Integer errorType) {
            BackgroundFetchRegistrationServiceUpdateUiResponseParams _response = new BackgroundFetchRegistrationServiceUpdateUiResponseParams();
            
            _response.errorType = errorType;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(BackgroundFetchRegistrationService_Internal.UPDATE_UI_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply struct for updateUi, laid out like the abort reply, with the error code at offset 8.
     */
    public static final class BackgroundFetchRegistrationServiceUpdateUiResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public int errorType;

        public BackgroundFetchRegistrationServiceUpdateUiResponseParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceUpdateUiResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceUpdateUiResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchRegistrationServiceUpdateUiResponseParams result = new BackgroundFetchRegistrationServiceUpdateUiResponseParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                result.errorType = decoder.readInt(8);
                BackgroundFetchError.validate(result.errorType);
                result.errorType = BackgroundFetchError.toRawValue(result.errorType);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceUpdateUiResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(errorType, 8);
        }
    }

    /**
     * Request struct for updateUi: a nullable title string pointer at 8 and a nullable icon
     * pointer at 16, 24 bytes in all.
     */
    public static final class BackgroundFetchRegistrationServiceUpdateUiParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public String title;

        public BitmapN32 icon;

        public BackgroundFetchRegistrationServiceUpdateUiParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceUpdateUiParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceUpdateUiParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchRegistrationServiceUpdateUiParams result = new BackgroundFetchRegistrationServiceUpdateUiParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                // Both fields are nullable, so a call may leave out the title, the icon or both,
                // and they decode as null.
                result.title = decoder.readString(8, true);
                
                result.icon = BitmapN32.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceUpdateUiParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(title, 8, true);
            
            encoder0.encode(icon, 16, true);
        }
    }

    /**
     * Request struct for addObserver: the observer's interface handle sits at offset 8 and may not
     * be null.
     */
    public static final class BackgroundFetchRegistrationServiceAddRegistrationObserverParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public BackgroundFetchRegistrationObserver observer;

        public BackgroundFetchRegistrationServiceAddRegistrationObserverParams() {
            this(0);
        }

        public BackgroundFetchRegistrationServiceAddRegistrationObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static BackgroundFetchRegistrationServiceAddRegistrationObserverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchRegistrationServiceAddRegistrationObserverParams result = new BackgroundFetchRegistrationServiceAddRegistrationObserverParams(
                        decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                // The observer interface's MANAGER turns the received handle into an object the
                // implementation can call; a missing handle fails decoding because nullable is
                // false.
                result.observer = decoder.readServiceInterface(8, false, BackgroundFetchRegistrationObserver.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchRegistrationServiceAddRegistrationObserverParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Encoding with the observer's MANAGER puts a handle into the message, which the other
            // side turns back into an observer using the same manager.
            encoder0.encode(observer, 8, false, BackgroundFetchRegistrationObserver.MANAGER);
        }
    }

    /**
     * Client side. Calls with replies go out through acceptWithResponder with a forwarder and flag 1. addObserver
     * goes through accept with no flag and no callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BackgroundFetchRegistrationService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void matchRequests(
            FetchApiRequest request, CacheQueryOptions options, boolean matchAll, MatchRequests_Response callback) {
            // Each call builds a fresh params struct, so separate calls share no message state.
            BackgroundFetchRegistrationServiceMatchRequestsParams _message = new BackgroundFetchRegistrationServiceMatchRequestsParams();
            
            _message.request = request;
            
            _message.options = options;
            
            // matchAll travels in the struct's flag field, the only non-pointer value in the
            // request.
            _message.flag = matchAll;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    BackgroundFetchRegistrationService_Internal.MATCH_REQUESTS_ORDINAL,
                                    1,
                                    0)),
                    new BackgroundFetchRegistrationServiceMatchRequestsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void addObserver(
            BackgroundFetchRegistrationObserver observer) {
            BackgroundFetchRegistrationServiceAddRegistrationObserverParams _message = new BackgroundFetchRegistrationServiceAddRegistrationObserverParams();
            
            _message.observer = observer;
            
            // The one-argument MessageHeader carries only the ordinal, so the message reaches
            // Stub.accept rather than acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    BackgroundFetchRegistrationService_Internal.ADD_REGISTRATION_OBSERVER_ORDINAL)));
        }

        @Override
        public void updateUi(
            String title, BitmapN32 icon, UpdateUi_Response callback) {
            BackgroundFetchRegistrationServiceUpdateUiParams _message = new BackgroundFetchRegistrationServiceUpdateUiParams();
            
            _message.title = title;
            
            _message.icon = icon;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    BackgroundFetchRegistrationService_Internal.UPDATE_UI_ORDINAL,
                                    1,
                                    0)),
                    new BackgroundFetchRegistrationServiceUpdateUiResponseParamsForwardToCallback(callback));
        }

        @Override
        public void abort(
            Abort_Response callback) {
            // abort takes no arguments, but an empty header-only struct is still sent so the
            // message can carry the ordinal.
            BackgroundFetchRegistrationServiceAbortParams _message = new BackgroundFetchRegistrationServiceAbortParams();
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    BackgroundFetchRegistrationService_Internal.ABORT_ORDINAL,
                                    1,
                                    0)),
                    new BackgroundFetchRegistrationServiceAbortResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service side: receives messages from the pipe, decodes them by ordinal and calls the
     * implementation from getImpl; acceptWithResponder serves the three calls with replies, and
     * accept serves addObserver and control messages.
     */
    public static final class Stub extends Interface.Stub<BackgroundFetchRegistrationService> {
        public Stub(Core core, BackgroundFetchRegistrationService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1 (expects a response), or 5 when the sync bit 4 is also
                // set; any other flag value makes the method return false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The header type is the method ordinal; any ordinal not listed here, including
                // ADD_REGISTRATION_OBSERVER_ORDINAL, falls to default and returns false.
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case BackgroundFetchRegistrationService_Internal.MATCH_REQUESTS_ORDINAL: {

                        BackgroundFetchRegistrationServiceMatchRequestsParams data = 
                                BackgroundFetchRegistrationServiceMatchRequestsParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder captures the core, receiver and request id, so the
                        // implementation can reply after this method has returned.
                        getImpl().matchRequests(data.request, data.options, data.flag, new BackgroundFetchRegistrationServiceMatchRequestsResponseParamsProxyToResponder(
                              getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case BackgroundFetchRegistrationService_Internal.ABORT_ORDINAL: {

                        // The empty params are decoded only to validate the payload; the result is
                        // discarded because abort takes no arguments.
                        BackgroundFetchRegistrationServiceAbortParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().abort(new BackgroundFetchRegistrationServiceAbortResponseParamsProxyToResponder(
                              getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case BackgroundFetchRegistrationService_Internal.UPDATE_UI_ORDINAL: {

                        BackgroundFetchRegistrationServiceUpdateUiParams data = 
                                BackgroundFetchRegistrationServiceUpdateUiParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().updateUi(data.title, data.icon, new BackgroundFetchRegistrationServiceUpdateUiResponseParamsProxyToResponder(
                              getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads are logged to standard error and reported as false rather
                // than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages here must not expect a response: the flags must be 0, or 4 when only
                // the sync bit is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case BackgroundFetchRegistrationService_Internal.ADD_REGISTRATION_OBSERVER_ORDINAL: {

                        BackgroundFetchRegistrationServiceAddRegistrationObserverParams data = 
                                BackgroundFetchRegistrationServiceAddRegistrationObserverParams.decodeMessage(messageWithHeader.getPayload());
                        // addObserver has no reply, so nothing is sent back after the
                        // implementation is called.
                        getImpl().addObserver(data.observer);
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

    public BackgroundFetchRegistrationService_Internal() {}

    /**
     * Ordinals are the message types on the wire; Proxy, Stub and the reply adapters all use these
     * constants, and the peer must use the same number for each method.
     */
    private static final int MATCH_REQUESTS_ORDINAL = 2;

    private static final int ABORT_ORDINAL = 1;

    private static final int ADD_REGISTRATION_OBSERVER_ORDINAL = 3;

    private static final int UPDATE_UI_ORDINAL = 0;

    /**
     * Links the interface name and version to Proxy and Stub construction; Stub also passes it to
     * the interface-control helpers.
     */
    public static final Interface.Manager<BackgroundFetchRegistrationService, BackgroundFetchRegistrationService.Proxy> MANAGER =
            new Interface.Manager<BackgroundFetchRegistrationService, BackgroundFetchRegistrationService.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.BackgroundFetchRegistrationService";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single VERSION_ARRAY entry of every struct in this class.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, BackgroundFetchRegistrationService impl) {
            return new Stub(core, impl);
        }

        @Override
        public BackgroundFetchRegistrationService[] buildArray(int size) {
            // Lets generic binding code create typed arrays of this interface.
            return new BackgroundFetchRegistrationService[size];
        }
    };
}
