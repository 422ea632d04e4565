/*
 * Carries a four-method message interface over the wire, with a request struct, a reply struct, a
 * reply receiver and a responder for each method. On the calling side, Proxy fills a request
 * struct and serializes it under a header carrying the method's type number (fetch 0,
 * getRegistration 1, getDeveloperIds 2, getIconDisplaySize 3). Proxy sends that message together
 * with a ForwardToCallback receiver, which later decodes the reply and calls the user's callback.
 * On the serving side, Stub reads the type, decodes the matching request struct and calls the
 * implementation with a ProxyToResponder built from the request id. Every struct's decode must
 * read exactly the offsets its encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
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

class BackgroundFetchService_Internal {

    /**
     * MANAGER pairs the interface name and version with factories for Proxy, Stub and arrays. Stub
     * also passes it to InterfaceControlMessagesHelper, so control messages are answered with the
     * name and version returned here.
     */
    public static final Interface.Manager<BackgroundFetchService, BackgroundFetchService.Proxy> MANAGER = new Interface.Manager<BackgroundFetchService, BackgroundFetchService.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.BackgroundFetchService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, BackgroundFetchService backgroundFetchService) {
            return new Stub(core, backgroundFetchService);
        }

        @Override
        public BackgroundFetchService[] buildArray(int i) {
            // Only allocates a typed array of length i whose entries are all null; no proxy or
            // stub is built.
            return new BackgroundFetchService[i];
        }
    };

    /**
     * Request payload for fetch. Its 56 bytes are an 8-byte header plus six 8-byte slots, one per
     * field, at offsets 8, 16, 24, 32, 40 and 48.
     */
    public static final class BackgroundFetchServiceFetchParams extends Struct {

        /**
         * The single entry describes size 56 at version 0. readAndValidateDataHeader checks an
         * incoming header against this array, and its elementsOrVersion becomes the constructor
         * argument.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * A long fills its 8-byte slot at offset 8 directly; every other field here is reached
         * through a pointer.
         */
        public long registrationId;

        /**
         * Read and written at offset 16 as a non-nullable string.
         */
        public String developerId;

        public FetchApiRequest[] requests;

        public BackgroundFetchOptions options;

        /**
         * icon is the only field of this struct handled as nullable: decode reads offset 40 with
         * true and encode writes it with true, while all other pointers use false.
         */
        public BitmapN32 icon;

        public BackgroundFetchUkmData ukmData;

        /**
         * The int is the version passed to Struct together with the fixed size 56; the no-argument
         * constructor passes version 0.
         */
        public BackgroundFetchServiceFetchParams(int i) {
            super(56, i);
        }

        public BackgroundFetchServiceFetchParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, then each field at its
         * fixed offset, and hands nested pointers to the decode methods of their own types.
         */
        public static BackgroundFetchServiceFetchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceFetchParams backgroundFetchServiceFetchParams =
                        new BackgroundFetchServiceFetchParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offsets 8, 16, 24, 32, 40 and 48 must be identical to those used in encode(Encoder)
                // below. Moving a field on one side only misreads every later field.
                backgroundFetchServiceFetchParams.registrationId = decoder.readLong(8);
                backgroundFetchServiceFetchParams.developerId = decoder.readString(16, false);
                // requests is a non-nullable pointer at offset 24. Its target is read as an array
                // of pointers with -1 as the expected length, so the element count comes from that
                // array's own header.
                Decoder requestsDecoder = decoder.readPointer(24, false);
                DataHeader requestsHeader = requestsDecoder.readDataHeaderForPointerArray(-1);
                backgroundFetchServiceFetchParams.requests = new FetchApiRequest[requestsHeader.elementsOrVersion];
                for (int i = 0; i < requestsHeader.elementsOrVersion; i++) {
                    // Element i sits at byte (i*8)+8 inside the array: an 8-byte array header
                    // comes first, then one 8-byte pointer per element, so element 0 is at 8 and
                    // element 2 at 24. Each pointer is read as non-nullable and passed to
                    // FetchApiRequest.e.
                    backgroundFetchServiceFetchParams.requests[i] = FetchApiRequest.e(requestsDecoder.readPointer((i * 8) + 8, false));
                }
                backgroundFetchServiceFetchParams.options = BackgroundFetchOptions.decode(decoder.readPointer(32, false));
                backgroundFetchServiceFetchParams.icon = BitmapN32.decode(decoder.readPointer(40, true));
                backgroundFetchServiceFetchParams.ukmData = BackgroundFetchUkmData.decode(decoder.readPointer(48, false));
                return backgroundFetchServiceFetchParams;
            } finally {
                // decreaseStackDepth() runs in finally, so it follows every increaseStackDepth() even when a field read throws.
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole message in a fresh Decoder and delegates to decode, so the null check
         * and header validation there apply.
         */
        public static BackgroundFetchServiceFetchParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is positioned on this struct's data, sized by
            // DEFAULT_STRUCT_INFO; every offset written below is relative to it.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(this.registrationId, 8);
            structEncoder.encode(this.developerId, 16, false);
            FetchApiRequest[] requestsToEncode = this.requests;
            // A null requests array takes the encodeNullPointer(24, false) path instead of writing an array at
            // offset 24.
            if (requestsToEncode != null) {
                // Reserves an array of requests.length pointer slots referenced from offset 24,
                // with -1 matching the -1 passed when decoding. The loop then writes element i at
                // (i*8)+8, the same layout that decode reads back.
                Encoder arrayEncoder = structEncoder.encodePointerArray(requestsToEncode.length, 24, -1);
                int i = 0;
                while (true) {
                    FetchApiRequest[] currentRequests = this.requests;
                    if (i >= currentRequests.length) {
                        break;
                    }
                    // Elements are written with nullable false, matching decode's readPointer((i *
                    // 8) + 8, false).
                    arrayEncoder.encode(currentRequests[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                structEncoder.encodeNullPointer(24, false);
            }
            // options and ukmData go to offsets 32 and 48 as non-nullable pointers, mirroring the
            // readPointer calls in decode.
            structEncoder.encode(this.options, 32, false);
            // Written as nullable, so a null icon is encoded as a null pointer and decoded back as
            // null.
            structEncoder.encode(this.icon, 40, true);
            structEncoder.encode(this.ukmData, 48, false);
        }
    }

    /**
     * Calling-side receiver for the fetch reply. It requires header type 0 and flags 2, the pair
     * the fetch responder writes with MessageHeader(0, 2, requestId), then decodes the reply
     * struct and passes its two fields to the stored callback.
     */
    public static class BackgroundFetchServiceFetchResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BackgroundFetchService.Fetch_Response mCallback;

        public BackgroundFetchServiceFetchResponseParamsForwardToCallback(BackgroundFetchService.Fetch_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // On a type or flags mismatch it returns false before anything is deserialized, so
                // the callback is not invoked.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                BackgroundFetchServiceFetchResponseParams responseParams = BackgroundFetchServiceFetchResponseParams.deserialize(serviceMessage.getPayload());
                // error is boxed with Integer.valueOf because the callback takes an Integer.
                // registration can be null here, since it is decoded as nullable.
                this.mCallback.call(Integer.valueOf(responseParams.error), responseParams.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for fetch, 24 bytes: the 8-byte header, the 4-byte error at offset 8 padded to
     * the next 8-byte boundary, and the registration pointer at 16.
     */
    public static final class BackgroundFetchServiceFetchResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;

        public BackgroundFetchRegistration registration;

        public BackgroundFetchServiceFetchResponseParams(int i) {
            super(24, i);
        }

        public BackgroundFetchServiceFetchResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceFetchResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceFetchResponseParams backgroundFetchServiceFetchResponseParams = new BackgroundFetchServiceFetchResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The raw int at offset 8 goes through BackgroundFetchError.validate before
                // registration is read, and the stored value is the result of
                // BackgroundFetchError.toRawValue.
                backgroundFetchServiceFetchResponseParams.error = decoder.readInt(8);
                BackgroundFetchError.validate(backgroundFetchServiceFetchResponseParams.error);
                backgroundFetchServiceFetchResponseParams.error = BackgroundFetchError.toRawValue(backgroundFetchServiceFetchResponseParams.error);
                // Read as nullable, so a null pointer at offset 16 leaves registration null
                // instead of failing the decode.
                backgroundFetchServiceFetchResponseParams.registration = BackgroundFetchRegistration.decode(decoder.readPointer(16, true));
                return backgroundFetchServiceFetchResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceFetchResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // encode writes error as it stands; the validate and toRawValue steps run only on the
            // decoding side.
            structEncoder.encode(this.error, 8);
            structEncoder.encode(this.registration, 16, true);
        }
    }

    /**
     * Serving-side responder for fetch. It keeps what it needs to send exactly one reply message
     * for each call of call.
     */
    public static class BackgroundFetchServiceFetchResponseParamsProxyToResponder implements BackgroundFetchService.Fetch_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        /**
         * All three values come from Stub.acceptWithResponder: its Core, the receiver for replies,
         * and header.getRequestId() of the incoming request.
         */
        public BackgroundFetchServiceFetchResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error, BackgroundFetchRegistration backgroundFetchRegistration) {
            BackgroundFetchServiceFetchResponseParams backgroundFetchServiceFetchResponseParams = new BackgroundFetchServiceFetchResponseParams();
            backgroundFetchServiceFetchResponseParams.error = error.intValue();
            backgroundFetchServiceFetchResponseParams.registration = backgroundFetchRegistration;
            // The reply header carries type 0, flags 2 and the saved request id, which are the
            // type and flags the fetch ForwardToCallback checks. mCore is passed to
            // serializeWithHeader for building the message.
            this.mMessageReceiver.accept(backgroundFetchServiceFetchResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for getDeveloperIds, 16 bytes: an 8-byte header and a single long at offset
     * 8.
     */
    public static final class BackgroundFetchServiceGetDeveloperIdsParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long registrationId;

        public BackgroundFetchServiceGetDeveloperIdsParams(int i) {
            super(16, i);
        }

        public BackgroundFetchServiceGetDeveloperIdsParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetDeveloperIdsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceGetDeveloperIdsParams backgroundFetchServiceGetDeveloperIdsParams = new BackgroundFetchServiceGetDeveloperIdsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                backgroundFetchServiceGetDeveloperIdsParams.registrationId = decoder.readLong(8);
                return backgroundFetchServiceGetDeveloperIdsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetDeveloperIdsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // A single field follows the header, so the struct encoder is used once, inline.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.registrationId, 8);
        }
    }

    /**
     * Calling-side receiver for the getDeveloperIds reply. It accepts only type 2 with flags 2,
     * matching MessageHeader(2, 2, ...) in the getDeveloperIds responder.
     */
    public static class BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BackgroundFetchService.GetDeveloperIds_Response mCallback;

        public BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback(BackgroundFetchService.GetDeveloperIds_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                BackgroundFetchServiceGetDeveloperIdsResponseParams responseParams = BackgroundFetchServiceGetDeveloperIdsResponseParams.deserialize(serviceMessage.getPayload());
                this.mCallback.call(Integer.valueOf(responseParams.error), responseParams.developerIds);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for getDeveloperIds: error at offset 8, then at 16 a pointer to an array of
     * string pointers.
     */
    public static final class BackgroundFetchServiceGetDeveloperIdsResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;

        public String[] developerIds;

        public BackgroundFetchServiceGetDeveloperIdsResponseParams(int i) {
            super(24, i);
        }

        public BackgroundFetchServiceGetDeveloperIdsResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetDeveloperIdsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceGetDeveloperIdsResponseParams backgroundFetchServiceGetDeveloperIdsResponseParams = new BackgroundFetchServiceGetDeveloperIdsResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Same error handling as the fetch reply: read at 8, checked by
                // BackgroundFetchError.validate, then stored through toRawValue.
                backgroundFetchServiceGetDeveloperIdsResponseParams.error = decoder.readInt(8);
                BackgroundFetchError.validate(backgroundFetchServiceGetDeveloperIdsResponseParams.error);
                backgroundFetchServiceGetDeveloperIdsResponseParams.error = BackgroundFetchError.toRawValue(backgroundFetchServiceGetDeveloperIdsResponseParams.error);
                // The array pointer at 16 and every string in it are read as non-nullable. With -1
                // as the expected length, string i is read at (i*8)+8, so three ids occupy 8, 16
                // and 24.
                Decoder idsDecoder = decoder.readPointer(16, false);
                DataHeader idsHeader = idsDecoder.readDataHeaderForPointerArray(-1);
                backgroundFetchServiceGetDeveloperIdsResponseParams.developerIds = new String[idsHeader.elementsOrVersion];
                for (int i = 0; i < idsHeader.elementsOrVersion; i++) {
                    backgroundFetchServiceGetDeveloperIdsResponseParams.developerIds[i] = idsDecoder.readString((i * 8) + 8, false);
                }
                return backgroundFetchServiceGetDeveloperIdsResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetDeveloperIdsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(this.error, 8);
            String[] idsToEncode = this.developerIds;
            // A null developerIds takes the encodeNullPointer(16, false) path instead of writing an array.
            if (idsToEncode != null) {
                // Mirrors decode: a pointer array of developerIds.length slots referenced from
                // offset 16, with string i written at (i*8)+8 as non-nullable.
                Encoder arrayEncoder = structEncoder.encodePointerArray(idsToEncode.length, 16, -1);
                int i = 0;
                while (true) {
                    String[] currentIds = this.developerIds;
                    if (i >= currentIds.length) {
                        break;
                    }
                    arrayEncoder.encode(currentIds[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                structEncoder.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * Serving-side responder for getDeveloperIds. call stores the given array in a new reply
     * struct as passed and serializes it right away, under type 2, flags 2 and the saved request
     * id.
     */
    public static class BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder implements BackgroundFetchService.GetDeveloperIds_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error, String[] developerIds) {
            BackgroundFetchServiceGetDeveloperIdsResponseParams backgroundFetchServiceGetDeveloperIdsResponseParams = new BackgroundFetchServiceGetDeveloperIdsResponseParams();
            backgroundFetchServiceGetDeveloperIdsResponseParams.error = error.intValue();
            backgroundFetchServiceGetDeveloperIdsResponseParams.developerIds = developerIds;
            this.mMessageReceiver.accept(backgroundFetchServiceGetDeveloperIdsResponseParams.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for getIconDisplaySize. It has no fields, so its 8 bytes are the header
     * alone.
     */
    public static final class BackgroundFetchServiceGetIconDisplaySizeParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BackgroundFetchServiceGetIconDisplaySizeParams(int i) {
            super(8, i);
        }

        public BackgroundFetchServiceGetIconDisplaySizeParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetIconDisplaySizeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Nothing follows the header, but decreaseStackDepth() still runs in finally after increaseStackDepth().
                return new BackgroundFetchServiceGetIconDisplaySizeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetIconDisplaySizeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // No fields follow the header, so only this call runs and the encoder it returns is
            // not used.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Calling-side receiver for the getIconDisplaySize reply. It requires type 3 with flags 2 and
     * passes only the decoded Size to the callback.
     */
    public static class BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BackgroundFetchService.GetIconDisplaySize_Response mCallback;

        public BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback(BackgroundFetchService.GetIconDisplaySize_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                BackgroundFetchServiceGetIconDisplaySizeResponseParams responseParams = BackgroundFetchServiceGetIconDisplaySizeResponseParams.deserialize(serviceMessage.getPayload());
                this.mCallback.call(responseParams.size);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for getIconDisplaySize, 16 bytes: a header plus a non-nullable pointer at
     * offset 8 to a Size read by Size.decode.
     */
    public static final class BackgroundFetchServiceGetIconDisplaySizeResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Size size;

        public BackgroundFetchServiceGetIconDisplaySizeResponseParams(int i) {
            super(16, i);
        }

        public BackgroundFetchServiceGetIconDisplaySizeResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetIconDisplaySizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceGetIconDisplaySizeResponseParams backgroundFetchServiceGetIconDisplaySizeResponseParams = new BackgroundFetchServiceGetIconDisplaySizeResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                backgroundFetchServiceGetIconDisplaySizeResponseParams.size = Size.decode(decoder.readPointer(8, false));
                return backgroundFetchServiceGetIconDisplaySizeResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetIconDisplaySizeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Written as non-nullable at offset 8, the counterpart of readPointer(8, false) in
            // decode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.size, 8, false);
        }
    }

    /**
     * Serving-side responder for getIconDisplaySize. call wraps the Size in a reply struct and
     * sends it under type 3, flags 2 and the saved request id.
     */
    public static class BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder implements BackgroundFetchService.GetIconDisplaySize_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Size size) {
            BackgroundFetchServiceGetIconDisplaySizeResponseParams backgroundFetchServiceGetIconDisplaySizeResponseParams = new BackgroundFetchServiceGetIconDisplaySizeResponseParams();
            backgroundFetchServiceGetIconDisplaySizeResponseParams.size = size;
            this.mMessageReceiver.accept(backgroundFetchServiceGetIconDisplaySizeResponseParams.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for getRegistration, 24 bytes: registrationId at 8 and a non-nullable
     * developerId string at 16. These are the same first two fields and offsets as the fetch
     * request.
     */
    public static final class BackgroundFetchServiceGetRegistrationParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long registrationId;

        public String developerId;

        public BackgroundFetchServiceGetRegistrationParams(int i) {
            super(24, i);
        }

        public BackgroundFetchServiceGetRegistrationParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetRegistrationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceGetRegistrationParams backgroundFetchServiceGetRegistrationParams = new BackgroundFetchServiceGetRegistrationParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                backgroundFetchServiceGetRegistrationParams.registrationId = decoder.readLong(8);
                backgroundFetchServiceGetRegistrationParams.developerId = decoder.readString(16, false);
                return backgroundFetchServiceGetRegistrationParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetRegistrationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(this.registrationId, 8);
            structEncoder.encode(this.developerId, 16, false);
        }
    }

    /**
     * Calling-side receiver for the getRegistration reply, requiring type 1 and flags 2.
     * getRegistration is type 1 and getDeveloperIds is type 2, in the Proxy headers and in the
     * Stub dispatch alike.
     */
    public static class BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BackgroundFetchService.GetRegistration_Response mCallback;

        public BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback(BackgroundFetchService.GetRegistration_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                BackgroundFetchServiceGetRegistrationResponseParams responseParams = BackgroundFetchServiceGetRegistrationResponseParams.deserialize(serviceMessage.getPayload());
                this.mCallback.call(Integer.valueOf(responseParams.error), responseParams.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload for getRegistration, laid out like the fetch reply: error at 8, checked by
     * BackgroundFetchError.validate on decode, and a nullable registration pointer at 16.
     */
    public static final class BackgroundFetchServiceGetRegistrationResponseParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int error;

        public BackgroundFetchRegistration registration;

        public BackgroundFetchServiceGetRegistrationResponseParams(int i) {
            super(24, i);
        }

        public BackgroundFetchServiceGetRegistrationResponseParams() {
            this(0);
        }

        public static BackgroundFetchServiceGetRegistrationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BackgroundFetchServiceGetRegistrationResponseParams backgroundFetchServiceGetRegistrationResponseParams = new BackgroundFetchServiceGetRegistrationResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Same steps as the fetch reply: the read, then validate, then toRawValue, before
                // the registration pointer is read.
                backgroundFetchServiceGetRegistrationResponseParams.error = decoder.readInt(8);
                BackgroundFetchError.validate(backgroundFetchServiceGetRegistrationResponseParams.error);
                backgroundFetchServiceGetRegistrationResponseParams.error = BackgroundFetchError.toRawValue(backgroundFetchServiceGetRegistrationResponseParams.error);
                backgroundFetchServiceGetRegistrationResponseParams.registration = BackgroundFetchRegistration.decode(decoder.readPointer(16, true));
                return backgroundFetchServiceGetRegistrationResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BackgroundFetchServiceGetRegistrationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            structEncoder.encode(this.error, 8);
            structEncoder.encode(this.registration, 16, true);
        }
    }

    /**
     * Serving-side responder for getRegistration. Its reply header uses type 1, flags 2 and the
     * saved request id.
     */
    public static class BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder implements BackgroundFetchService.GetRegistration_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer error, BackgroundFetchRegistration backgroundFetchRegistration) {
            BackgroundFetchServiceGetRegistrationResponseParams backgroundFetchServiceGetRegistrationResponseParams = new BackgroundFetchServiceGetRegistrationResponseParams();
            backgroundFetchServiceGetRegistrationResponseParams.error = error.intValue();
            backgroundFetchServiceGetRegistrationResponseParams.registration = backgroundFetchRegistration;
            this.mMessageReceiver.accept(backgroundFetchServiceGetRegistrationResponseParams.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Calling-side implementation. Each method copies its arguments into a new request struct and
     * sends it through the proxy handler's receiver, together with a ForwardToCallback that wraps
     * the caller's callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BackgroundFetchService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void fetch(long registrationId, String developerId, FetchApiRequest[] requests, BackgroundFetchOptions options, BitmapN32 icon, BackgroundFetchUkmData ukmData, BackgroundFetchService.Fetch_Response callback) {
            BackgroundFetchServiceFetchParams backgroundFetchServiceFetchParams = new BackgroundFetchServiceFetchParams();
            backgroundFetchServiceFetchParams.registrationId = registrationId;
            backgroundFetchServiceFetchParams.developerId = developerId;
            backgroundFetchServiceFetchParams.requests = requests;
            backgroundFetchServiceFetchParams.options = options;
            backgroundFetchServiceFetchParams.icon = icon;
            backgroundFetchServiceFetchParams.ukmData = ukmData;
            // The request header has type 0, flags 1 and request id 0L. The reply is expected back
            // with type 0 and flags 2, the pair that the ForwardToCallback passed alongside
            // checks.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(backgroundFetchServiceFetchParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new BackgroundFetchServiceFetchResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDeveloperIds(long registrationId, BackgroundFetchService.GetDeveloperIds_Response callback) {
            BackgroundFetchServiceGetDeveloperIdsParams backgroundFetchServiceGetDeveloperIdsParams = new BackgroundFetchServiceGetDeveloperIdsParams();
            backgroundFetchServiceGetDeveloperIdsParams.registrationId = registrationId;
            // Sent as type 2, matching the Stub branch for 2 and the type that the getDeveloperIds
            // reply receiver validates.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(backgroundFetchServiceGetDeveloperIdsParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new BackgroundFetchServiceGetDeveloperIdsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getIconDisplaySize(BackgroundFetchService.GetIconDisplaySize_Response callback) {
            BackgroundFetchServiceGetIconDisplaySizeParams backgroundFetchServiceGetIconDisplaySizeParams = new BackgroundFetchServiceGetIconDisplaySizeParams();
            // The field-less params struct is still serialized, so the Stub receives a header-only
            // payload that it can deserialize and check.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(backgroundFetchServiceGetIconDisplaySizeParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new BackgroundFetchServiceGetIconDisplaySizeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getRegistration(long registrationId, String developerId, BackgroundFetchService.GetRegistration_Response callback) {
            BackgroundFetchServiceGetRegistrationParams backgroundFetchServiceGetRegistrationParams = new BackgroundFetchServiceGetRegistrationParams();
            backgroundFetchServiceGetRegistrationParams.registrationId = registrationId;
            backgroundFetchServiceGetRegistrationParams.developerId = developerId;
            // Sent as type 1, matching the Stub branch for 1 and the getRegistration reply
            // receiver.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(backgroundFetchServiceGetRegistrationParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new BackgroundFetchServiceGetRegistrationResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receiving side. accept handles messages without a responder and acceptWithResponder handles those with one; both
     * refuse anything they do not recognise by returning false.
     */
    public static final class Stub extends Interface.Stub<BackgroundFetchService> {

        /**
         * The implementation passed here is what getImpl() returns when acceptWithResponder
         * dispatches a method.
         */
        public Stub(Core core, BackgroundFetchService backgroundFetchService) {
            super(core, backgroundFetchService);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Apart from type -2, every message reaching this path is refused. The four
                // methods are therefore dispatched only from acceptWithResponder.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int messageType = header.getType();
                // -2 marks an interface control message that expects no response
                if (messageType == -2) {
                    // MANAGER is handed over, so the control message is processed against this
                    // interface's name and version.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(BackgroundFetchService_Internal.MANAGER, serviceMessage);
                }
                return false;
            } catch (DeserializationException e) {
                // A deserialization failure is printed to standard error and reported as false;
                // the message is not processed further.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // A message that fails this header check is refused before anything is
                // deserialized. The value passed depends on hasFlag(4), as in accept above, but with 5 or 1
                // instead of 0 or 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int messageType = header.getType();
                // -1 marks an interface control message that expects a response
                if (messageType == -1) {
                    // The core, MANAGER and messageReceiver are passed together so that the
                    // control reply goes back through the same responder.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), BackgroundFetchService_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                // Type numbers are 0 fetch, 1 getRegistration, 2 getDeveloperIds and 3
                // getIconDisplaySize, the same values Proxy writes. Each branch deserializes its
                // payload first, so a malformed payload throws and returns false before the
                // implementation is called.
                if (messageType == 0) {
                    BackgroundFetchServiceFetchParams fetchParams = BackgroundFetchServiceFetchParams.deserialize(serviceMessage.getPayload());
                    // header.getRequestId() from the request becomes the responder's requestId, which is
                    // written back into the reply header. A fresh responder is created for every
                    // incoming request.
                    getImpl().fetch(fetchParams.registrationId, fetchParams.developerId, fetchParams.requests, fetchParams.options, fetchParams.icon, fetchParams.ukmData, new BackgroundFetchServiceFetchResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                } else if (messageType == 1) {
                    BackgroundFetchServiceGetRegistrationParams getRegistrationParams = BackgroundFetchServiceGetRegistrationParams.deserialize(serviceMessage.getPayload());
                    getImpl().getRegistration(getRegistrationParams.registrationId, getRegistrationParams.developerId, new BackgroundFetchServiceGetRegistrationResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                } else if (messageType == 2) {
                    BackgroundFetchServiceGetDeveloperIdsParams getDeveloperIdsParams = BackgroundFetchServiceGetDeveloperIdsParams.deserialize(serviceMessage.getPayload());
                    getImpl().getDeveloperIds(getDeveloperIdsParams.registrationId, new BackgroundFetchServiceGetDeveloperIdsResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                } else if (messageType != 3) {
                    return false;
                } else {
                    // The decoded struct has no fields and is discarded. Deserializing still
                    // validates the payload header, so a bad payload fails here instead of
                    // reaching getIconDisplaySize.
                    BackgroundFetchServiceGetIconDisplaySizeParams.deserialize(serviceMessage.getPayload());
                    getImpl().getIconDisplaySize(new BackgroundFetchServiceGetIconDisplaySizeResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                }
            } catch (DeserializationException e) {
                // Handled the same way as in accept: printed to standard error, then reported as
                // false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The outer class has no instance state; everything in it lives in static members and nested
     * classes.
     */
    public BackgroundFetchService_Internal() {
    }
}
