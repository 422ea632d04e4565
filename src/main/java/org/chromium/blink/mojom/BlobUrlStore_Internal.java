/*
 * Maps the blink.mojom.BlobURLStore interface onto mojo messages. Each request and each reply has
 * its own params struct, whose encode() and decode() read and write the same fields at the same
 * fixed offsets. On the calling side, a Proxy method fills a params struct, serializes it under
 * the method ordinal and registers a ForwardToCallback adapter; that adapter later checks the
 * reply header, deserializes the reply and calls the user's callback. On the receiving side, the
 * Stub checks the header and dispatches on its type to the matching BlobUrlStore method; for
 * methods with a reply it passes a ProxyToResponder, which sends the answer back under the same
 * ordinal and the incoming request id. MANAGER builds the Proxy and Stub and gives the interface
 * name and version to the control-message helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.SchemefulSite;
import org.chromium.network.mojom.UrlLoaderFactory;
import org.chromium.url.mojom.Url;

/**
 * Holds only static members: MANAGER and nested static classes. The Proxy, the Stub and the reply
 * adapters all reach their shared constants through this class.
 */
class BlobUrlStore_Internal {


    /**
     * Binds BlobUrlStore to its Proxy and Stub. The Stub passes this same instance to
     * InterfaceControlMessagesHelper for control messages, so the name and version answered there
     * come from the methods below.
     */
    public static final Interface.Manager<BlobUrlStore, BlobUrlStore.Proxy> MANAGER =
            new Interface.Manager<BlobUrlStore, BlobUrlStore.Proxy>() {


        @Override
        public String getName() {
            // This string is the interface name the manager reports. It is kept exactly as
            // returned, including its capitalisation, which differs from the Java class name.
            return "blink.mojom.BlobURLStore";
        }


        @Override
        public int getVersion() {
            // Version 0 is consistent with every params struct in this class, each of which lists
            // only a version 0 data header.
            return 0;
        }


        @Override
        public BlobUrlStore[] buildArray(int size) {
            // Lets generic binding code allocate a typed array of this interface without knowing
            // the concrete type. The array comes back filled with nulls.
            return new BlobUrlStore[size];
        }


        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps the given receiver, so every Proxy call goes out through messageReceiver with
            // the given core used for serialization.
            return new Proxy(core, messageReceiver);
        }


        @Override
        public Stub buildStub(Core core, BlobUrlStore impl) {
            // The Stub keeps impl and routes every decoded request to it via getImpl().
            return new Stub(core, impl);
        }
    };

    /**
     * Request payload for Register, ordinal 0. The Stub decodes it in acceptWithResponder(), and
     * Proxy.register() fills it.
     */
    public static final class BlobUrlStoreRegisterParams extends Struct {

        /**
         * Four 8-byte slots sit at offsets 8, 16, 24 and 32, so the last slot ends at byte 40. If
         * a field is added, this size, the offsets in decode() and encode(), and the DataHeader
         * must change together.
         */
        private static final int STRUCT_SIZE = 40;
        /**
         * Only version 0 is listed. DEFAULT_STRUCT_INFO is that same entry and is what encode() writes,
         * so encoder and decoder share one header.
         */
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        /**
         * Interface field at offset 8. It is written and read through Blob.MANAGER, not as a
         * nested struct.
         */
        public Blob blob;
        /**
         * Pointer at offset 16. Both decode() and encode() use false for it.
         */
        public Url url;
        /**
         * Pointer at offset 24. It is handled like url: decoded with UnguessableToken.decode and
         * flagged false on both sides.
         */
        public UnguessableToken token;
        /**
         * Pointer at offset 32. This is the only field of this struct flagged true, so it is the
         * one that may come through absent.
         */
        public SchemefulSite site;
        /**
         * The version is handed to Struct together with the fixed STRUCT_SIZE. decode() passes the
         * version it read from the incoming header here.
         */
        public BlobUrlStoreRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }
        /**
         * Outgoing messages are built through this constructor, so they are always encoded as
         * version 0.
         */
        public BlobUrlStoreRegisterParams() {
            this(0);
        }
        /**
         * Wraps the message in a fresh Decoder. The null check in decode() therefore never fires
         * on this path.
         */
        public static BlobUrlStoreRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder instead of throwing. The finally block runs decoder0.decreaseStackDepth()
         * whether decoding returns or throws, so every increaseStackDepth() is followed by decreaseStackDepth().
         */
        public static BlobUrlStoreRegisterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the incoming header against DATA_HEADERS before
                // any field is read. The version it reports becomes this instance's version.
                BlobUrlStoreRegisterParams result =
                        new BlobUrlStoreRegisterParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // blob is read through Blob.MANAGER rather than a struct decoder. The offset 8 and
                // the false flag must match what encode() passes to encode().
                result.blob = decoder0.readServiceInterface(8, false, Blob.MANAGER);


                // The Url pointer at offset 16 is required, matching the false flag in encode().
                result.url = Url.decode(decoder0.readPointer(16, false));


                // The token sits at offset 24. Its flag and its decoder must stay in step with the
                // encode() call for the same offset.
                result.token = UnguessableToken.decode(decoder0.readPointer(24, false));


                // site is the only Register field passed with true, both here and in encode(). It is
                // read with deserialize, unlike url and token, which use decode.
                result.site = SchemefulSite.deserialize(decoder0.readPointer(32, true));
                // All four fields are set before the result is returned. A failure in any read
                // leaves the caller with no partial object, and the finally block still runs.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version 0 header of STRUCT_SIZE bytes and returns an encoder positioned
            // on the struct body. Every offset below is relative to that body.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The blob goes into the interface slot at offset 8 through Blob.MANAGER, mirroring
            // readServiceInterface(8, false, Blob.MANAGER) in decode().
            encoder0.encode(this.blob, 8, false, Blob.MANAGER);

            // The url pointer at offset 16, with the same false flag that decode() passes to
            // readPointer.
            encoder0.encode(this.url, 16, false);

            // The token pointer at offset 24. Changing its offset or flag here without changing
            // decode() would misread every Register request.
            encoder0.encode(this.token, 24, false);

            encoder0.encode(this.site, 32, true);
        }
    }

    /**
     * Reply payload for Register. It has no fields, so only the 8-byte data header is ever
     * written.
     */
    public static final class BlobUrlStoreRegisterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        /**
         * Serves as the header that encode() writes. No decode() exists for this struct, because
         * BlobUrlStoreRegisterResponseParamsForwardToCallback never reads a body.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public BlobUrlStoreRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreRegisterResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept, because there are no fields to write after the
            // header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Turns an incoming Register reply into Register_Response.call(). The Proxy hands it to acceptWithResponder()
     * for ordinal 0.
     */
    public static class BlobUrlStoreRegisterResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {


        /**
         * The user's Register callback. It is called at most once for each message that passes the
         * header check.
         */
        public final BlobUrlStore.Register_Response mCallback;

        public BlobUrlStoreRegisterResponseParamsForwardToCallback(
                BlobUrlStore.Register_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The reply must carry type 0 with flags 6. That is the same pair
                // BlobUrlStoreRegisterResponseParamsProxyToResponder.call() writes, so changing
                // one side alone makes every Register reply fail here.
                if (!header.validateHeader(0, 6)) {
                    return false;
                }
                // The payload is not deserialized, because the Register reply struct carries no
                // fields. Only the header decides whether the callback runs.
                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed message is reported only through the false return. Unlike the Stub,
                // this adapter prints nothing.
                return false;
            }
        }
    }

    /**
     * Receiving-side responder for Register. The Stub builds one per request with the request id
     * from the incoming header, and the implementation calls call() to answer.
     */
    public static class BlobUrlStoreRegisterResponseParamsProxyToResponder
            implements BlobUrlStore.Register_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * The id of the request being answered. It is copied into the reply header so the caller's
         * side can match the reply to its request.
         */
        public final long mRequestId;

        public BlobUrlStoreRegisterResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            BlobUrlStoreRegisterResponseParams _response = new BlobUrlStoreRegisterResponseParams();
            // Sends an empty reply under type 0 and flags 6 together with the stored request id.
            // These are the values BlobUrlStoreRegisterResponseParamsForwardToCallback checks.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    0,
                                    6,
                                    mRequestId));
            // The boolean that accept returns is not checked here.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for Revoke, ordinal 1: an 8-byte header plus one 8-byte pointer slot, hence
     * 16. No reply struct exists for this method.
     */
    public static final class BlobUrlStoreRevokeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        /**
         * Pointer slot at offset 8. It is the only field, so its offset and flag must match
         * between encode() and decode().
         */
        public Url url;
        public BlobUrlStoreRevokeParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreRevokeParams() {
            this(0);
        }
        public static BlobUrlStoreRevokeParams deserialize(Message message) {
            // Same pattern as the other deserialize methods: wrap the message and hand it to
            // decode().
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreRevokeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header check and the version hand-off work as in the other params structs.
                BlobUrlStoreRevokeParams result =
                        new BlobUrlStoreRevokeParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // url is required here, and encode() uses the same false flag.
                result.url = Url.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the url at offset 8 with false, the pair decode() expects.
            encoder0.encode(this.url, 8, false);
        }
    }

    /**
     * Request payload for Resolve, ordinal 2. Its layout is the same as Revoke's: a header plus
     * one required url pointer at offset 8.
     */
    public static final class BlobUrlStoreResolveParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public Url url;
        public BlobUrlStoreResolveParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveParams() {
            this(0);
        }
        public static BlobUrlStoreResolveParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveParams result =
                        new BlobUrlStoreResolveParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // Read exactly as in BlobUrlStoreRevokeParams. The two structs differ only in the
                // ordinal they travel under.
                result.url = Url.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Mirrors the readPointer(8, false) call in decode().
            encoder0.encode(this.url, 8, false);
        }
    }

    /**
     * Reply payload for Resolve: an 8-byte header, an 8-byte interface slot at offset 8 and a
     * pointer at offset 16, giving 24.
     */
    public static final class BlobUrlStoreResolveResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        /**
         * Interface slot at offset 8, flagged true on both sides. Unlike Register's blob, this one
         * may be absent.
         */
        public Blob blob;
        /**
         * Pointer at offset 16, also flagged true, so a reply can carry neither blob nor token.
         */
        public UnguessableToken token;
        public BlobUrlStoreResolveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveResponseParams() {
            this(0);
        }
        public static BlobUrlStoreResolveResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveResponseParams result =
                        new BlobUrlStoreResolveResponseParams(decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // blob is read through Blob.MANAGER at offset 8, matching encode() in encode().
                result.blob = decoder0.readServiceInterface(8, true, Blob.MANAGER);


                // The token is read with the same offset 16 and true flag that encode() writes.
                result.token = UnguessableToken.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The true flag here matches readServiceInterface(8, true, Blob.MANAGER) in decode().
            encoder0.encode(this.blob, 8, true, Blob.MANAGER);

            // The final slot, at offset 16. It ends at byte 24, which is STRUCT_SIZE.
            encoder0.encode(this.token, 16, true);
        }
    }

    /**
     * Turns an incoming Resolve reply into onResolve(blob, token). The Proxy hands it to acceptWithResponder() for
     * ordinal 2.
     */
    public static class BlobUrlStoreResolveResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {


        /**
         * The user's Resolve callback. It receives the blob and token exactly as decoded.
         */
        public final BlobUrlStore.Resolve_Response mCallback;

        public BlobUrlStoreResolveResponseParamsForwardToCallback(
                BlobUrlStore.Resolve_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The reply must carry type 2 with flags 2, the pair
                // BlobUrlStoreResolveResponseParamsProxyToResponder.call() writes.
                if (!header.validateHeader(2, 2)) {
                    return false;
                }
                // The body is decoded only after the header passes. A DeserializationException
                // from here is turned into a false return below.
                BlobUrlStoreResolveResponseParams response =
                        BlobUrlStoreResolveResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs with whatever decode() produced. Because both fields are
                // flagged true, an implementation may have sent either of them empty.
                mCallback.call(response.blob, response.token);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Receiving-side responder for Resolve. It holds the core, the receiver and the incoming
     * request id until the implementation answers.
     */
    public static class BlobUrlStoreResolveResponseParamsProxyToResponder
            implements BlobUrlStore.Resolve_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BlobUrlStoreResolveResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Blob blob, UnguessableToken token) {
            // A fresh version 0 reply is built for each call. The caller's blob and token are
            // assigned directly, with no checks.
            BlobUrlStoreResolveResponseParams _response = new BlobUrlStoreResolveResponseParams();
            _response.blob = blob;
            _response.token = token;
            // Type 2 and flags 2 must match the validateHeader(2, 2) check in
            // BlobUrlStoreResolveResponseParamsForwardToCallback. The request id ties the reply to
            // its request.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    2,
                                    2,
                                    mRequestId));
            // As in the Register responder, the result of accept is not checked.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for ResolveAsUrlLoaderFactory, ordinal 3: a required url pointer at offset 8
     * and an interface request at offset 16, in 24 bytes.
     */
    public static final class BlobUrlStoreResolveAsUrlLoaderFactoryParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public Url url;
        /**
         * The receiving end of a UrlLoaderFactory pipe. It travels as an interface request rather
         * than as a pointer, so it uses the dedicated read and write calls.
         */
        public InterfaceRequest<UrlLoaderFactory> request;
        public BlobUrlStoreResolveAsUrlLoaderFactoryParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveAsUrlLoaderFactoryParams() {
            this(0);
        }
        public static BlobUrlStoreResolveAsUrlLoaderFactoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveAsUrlLoaderFactoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveAsUrlLoaderFactoryParams result =
                        new BlobUrlStoreResolveAsUrlLoaderFactoryParams(
                                decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // The url is required, with offset 8 and false on both sides.
                result.url = Url.decode(decoder0.readPointer(8, false));


                // The interface request is read with readInterfaceRequest() and written with encode(), not with the struct
                // readers. Both sides use offset 16 and false.
                result.request = decoder0.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Mirrors decode() for the url.
            encoder0.encode(this.url, 8, false);

            // Encodes the interface request at offset 16 with false, matching
            // readInterfaceRequest(16, false).
            encoder0.encode(this.request, 16, false);
        }
    }

    /**
     * Reply payload for ResolveAsUrlLoaderFactory: two pointers at offsets 8 and 16, both flagged
     * true, giving 24 bytes.
     */
    public static final class BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public UnguessableToken token;
        public SchemefulSite site;
        public BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams() {
            this(0);
        }
        public static BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams result =
                        new BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams(
                                decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // Pointer at offset 8, flagged true, so the token may be absent in a reply.
                result.token = UnguessableToken.decode(decoder0.readPointer(8, true));


                // The site is read with SchemefulSite.deserialize, as in
                // BlobUrlStoreRegisterParams, and likewise flagged true.
                result.site = SchemefulSite.deserialize(decoder0.readPointer(16, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The offsets and flags here must stay paired with the two readPointer calls in
            // decode().
            encoder0.encode(this.token, 8, true);

            encoder0.encode(this.site, 16, true);
        }
    }

    /**
     * Turns an incoming ResolveAsUrlLoaderFactory reply into a callback call. The Proxy hands it
     * to acceptWithResponder() for ordinal 3.
     */
    public static class BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {


        public final BlobUrlStore.ResolveAsUrlLoaderFactory_Response mCallback;

        public BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsForwardToCallback(
                BlobUrlStore.ResolveAsUrlLoaderFactory_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The reply must carry type 3 with flags 2, matching
                // BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsProxyToResponder.
                if (!header.validateHeader(3, 2)) {
                    return false;
                }
                BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams response =
                        BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The token and site are passed in the same order as the reply struct's fields.
                mCallback.call(response.token, response.site);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Receiving-side responder for ResolveAsUrlLoaderFactory. The Stub builds it with the incoming
     * request id.
     */
    public static class BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsProxyToResponder
            implements BlobUrlStore.ResolveAsUrlLoaderFactory_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken token, SchemefulSite site) {
            // A new reply struct is filled with the implementation's token and site. It is
            // serialized under type 3 and flags 2 so that the caller's ForwardToCallback accepts
            // it.
            BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams _response =
                    new BlobUrlStoreResolveAsUrlLoaderFactoryResponseParams();
            _response.token = token;
            _response.site = site;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    3,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for ResolveForNavigation, ordinal 4. Its layout matches
     * ResolveAsUrlLoaderFactory's: a url at offset 8 and an interface request at offset 16.
     */
    public static final class BlobUrlStoreResolveForNavigationParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public Url url;
        /**
         * The receiving end of a BlobUrlToken pipe, handled with readInterfaceRequest and the
         * interface-request encode, like the UrlLoaderFactory request.
         */
        public InterfaceRequest<BlobUrlToken> request;
        public BlobUrlStoreResolveForNavigationParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveForNavigationParams() {
            this(0);
        }
        public static BlobUrlStoreResolveForNavigationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveForNavigationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveForNavigationParams result =
                        new BlobUrlStoreResolveForNavigationParams(
                                decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                result.url = Url.decode(decoder0.readPointer(8, false));


                // Offset 16 and false must match encode(). A mismatch would read the wrong slot.
                result.request = decoder0.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.url, 8, false);

            // Mirrors readInterfaceRequest(16, false) in decode().
            encoder0.encode(this.request, 16, false);
        }
    }

    /**
     * Reply payload for ResolveForNavigation: an 8-byte header plus one token pointer at offset 8,
     * hence 16.
     */
    public static final class BlobUrlStoreResolveForNavigationResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];
        public UnguessableToken token;
        public BlobUrlStoreResolveForNavigationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public BlobUrlStoreResolveForNavigationResponseParams() {
            this(0);
        }
        public static BlobUrlStoreResolveForNavigationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static BlobUrlStoreResolveForNavigationResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BlobUrlStoreResolveForNavigationResponseParams result =
                        new BlobUrlStoreResolveForNavigationResponseParams(
                                decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);

                // The token is flagged true, so the reply may omit it.
                result.token = UnguessableToken.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.token, 8, true);
        }
    }

    /**
     * Turns an incoming ResolveForNavigation reply into a callback call. The Proxy hands it to
     * acceptWithResponder() for ordinal 4.
     */
    public static class BlobUrlStoreResolveForNavigationResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {


        public final BlobUrlStore.ResolveForNavigation_Response mCallback;

        public BlobUrlStoreResolveForNavigationResponseParamsForwardToCallback(
                BlobUrlStore.ResolveForNavigation_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The reply must carry type 4 with flags 2, the pair written by
                // BlobUrlStoreResolveForNavigationResponseParamsProxyToResponder.
                if (!header.validateHeader(4, 2)) {
                    return false;
                }
                BlobUrlStoreResolveForNavigationResponseParams response =
                        BlobUrlStoreResolveForNavigationResponseParams.deserialize(
                                messageWithHeader.getPayload());
                // The only reply field is handed to the callback.
                mCallback.call(response.token);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Receiving-side responder for ResolveForNavigation. Each instance answers the one request
     * whose id it stores.
     */
    public static class BlobUrlStoreResolveForNavigationResponseParamsProxyToResponder
            implements BlobUrlStore.ResolveForNavigation_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BlobUrlStoreResolveForNavigationResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken token) {
            BlobUrlStoreResolveForNavigationResponseParams _response =
                    new BlobUrlStoreResolveForNavigationResponseParams();
            _response.token = token;
            // The reply goes out under type 4 and flags 2 with the stored request id, which is
            // what the ForwardToCallback adapter for ordinal 4 checks.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    4,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client side. Each method fills a params struct and sends it. Methods with a reply go through
     * acceptWithResponder() with flags 1, request id 0L and a callback adapter. Revoke goes through accept() with only
     * its ordinal.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BlobUrlStore.Proxy {


        /**
         * The receiver given here is what getProxyHandler().getMessageReceiver() returns in every
         * method below.
         */
        public Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void register(
                Blob blob,
                Url url,
                UnguessableToken token,
                SchemefulSite site,
                BlobUrlStore.Register_Response callback) {
            // The arguments are copied into a fresh params struct field by field, with no checks.
            // Required fields left null are not rejected here.
            BlobUrlStoreRegisterParams _message = new BlobUrlStoreRegisterParams();
            _message.blob = blob;
            _message.url = url;
            _message.token = token;
            _message.site = site;

            // Ordinal 0 must match case 0 in Stub.acceptWithResponder(). The adapter's
            // validateHeader(0, 6) must match the reply header that the receiving side writes.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            0,
                                            1,
                                            0L)),
                            new BlobUrlStoreRegisterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void revoke(Url url) {
            // Only the url is carried. No callback exists, so nothing waits for a reply.
            BlobUrlStoreRevokeParams _message = new BlobUrlStoreRevokeParams();
            _message.url = url;

            // Revoke is sent without a responder, so the Stub must dispatch ordinal 1 in accept(), not
            // in acceptWithResponder().
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(1)));
        }

        @Override
        public void resolve(Url url, BlobUrlStore.Resolve_Response callback) {
            // The url is wrapped in a Resolve params struct and sent as ordinal 2. The reply is
            // routed to BlobUrlStoreResolveResponseParamsForwardToCallback.
            BlobUrlStoreResolveParams _message = new BlobUrlStoreResolveParams();
            _message.url = url;

            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            2,
                                            1,
                                            0L)),
                            new BlobUrlStoreResolveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void resolveAsUrlLoaderFactory(
                Url url,
                InterfaceRequest<UrlLoaderFactory> request,
                BlobUrlStore.ResolveAsUrlLoaderFactory_Response callback) {
            // Both the url and the pipe request go into the params struct. The request end is
            // serialized into the message at offset 16.
            BlobUrlStoreResolveAsUrlLoaderFactoryParams _message =
                    new BlobUrlStoreResolveAsUrlLoaderFactoryParams();
            _message.url = url;
            _message.request = request;

            // Ordinal 3 must match case 3 in Stub.acceptWithResponder() and the type that the
            // reply adapter validates.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            3,
                                            1,
                                            0L)),
                            new BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void resolveForNavigation(
                Url url,
                InterfaceRequest<BlobUrlToken> request,
                BlobUrlStore.ResolveForNavigation_Response callback) {
            // Built like resolveAsUrlLoaderFactory, but with a BlobUrlToken request and ordinal 4.
            BlobUrlStoreResolveForNavigationParams _message =
                    new BlobUrlStoreResolveForNavigationParams();
            _message.url = url;
            _message.request = request;

            // Ordinal 4 pairs this call with case 4 in Stub.acceptWithResponder() and with
            // validateHeader(4, 2) in its reply adapter.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            4,
                                            1,
                                            0L)),
                            new BlobUrlStoreResolveForNavigationResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Server side. accept() handles messages that expect no reply and acceptWithResponder() handles those that do. Each
     * returns false for an ordinal it does not own, so a method moved from one path to the other
     * must move in both the Proxy and here.
     */
    public static final class Stub extends Interface.Stub<BlobUrlStore> {

        /**
         * impl receives every decoded request, and core is passed on to each responder so that
         * replies can be serialized.
         */
        public Stub(Core core, BlobUrlStore impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A header that fails the validateHeader() check is refused before any body is read.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The expected flags are 4 when the message has flag 4 and 0 otherwise. Only
                // messages whose flags equal that value reach this switch.
                switch (header.getType()) {
                    // Type -2 is a control message without a responder. It is handed to the helper
                    // along with MANAGER, and the helper's result is returned.
                    case -2:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(BlobUrlStore_Internal.MANAGER, messageWithHeader);
                    case 1:
                        {
                            // The Revoke payload is decoded fully before the implementation runs.
                            // A bad body throws and is caught below, so revoke is never called
                            // with a partial struct.
                            BlobUrlStoreRevokeParams data =
                                    BlobUrlStoreRevokeParams.deserialize(messageWithHeader.getPayload());
                            getImpl().revoke(data.url);
                            return true;
                        }
                    // Every other type, including the ordinals that expect replies, is refused
                    // here.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding errors are printed to standard error and turned into false, so no
                // exception leaves the Stub.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept(), but with 5 or 1 in place of 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // For example, a Resolve request arrives with type 2 and flags 1. It passes the
                // check above and lands in case 2.
                switch (header.getType()) {
                    // Type -1 is a control message that expects an answer. The helper gets the
                    // core, MANAGER and the responder so that it can reply.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), BlobUrlStore_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        {
                            BlobUrlStoreRegisterParams data =
                                    BlobUrlStoreRegisterParams.deserialize(messageWithHeader.getPayload());
                            // The responder takes header.getRequestId(), so the reply carries the request id
                            // of this message.
                            getImpl()
                                    .register(
                                            data.blob,
                                            data.url,
                                            data.token,
                                            data.site,
                                            new BlobUrlStoreRegisterResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    // Same pattern as case 0: decode the params, then call the implementation with
                    // a responder bound to this request id.
                    case 2:
                        {
                            BlobUrlStoreResolveParams data =
                                    BlobUrlStoreResolveParams.deserialize(messageWithHeader.getPayload());
                            getImpl()
                                    .resolve(
                                            data.url,
                                            new BlobUrlStoreResolveResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    // The url and the UrlLoaderFactory request from the payload go straight to the
                    // implementation, together with a responder for the token and site.
                    case 3:
                        {
                            BlobUrlStoreResolveAsUrlLoaderFactoryParams data =
                                    BlobUrlStoreResolveAsUrlLoaderFactoryParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .resolveAsUrlLoaderFactory(
                                            data.url,
                                            data.request,
                                            new BlobUrlStoreResolveAsUrlLoaderFactoryResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    // The url and the BlobUrlToken request go to the implementation. Its answer
                    // comes back through the responder as a ResolveForNavigation reply.
                    case 4:
                        {
                            BlobUrlStoreResolveForNavigationParams data =
                                    BlobUrlStoreResolveForNavigationParams.deserialize(
                                            messageWithHeader.getPayload());
                            getImpl()
                                    .resolveForNavigation(
                                            data.url,
                                            data.request,
                                            new BlobUrlStoreResolveForNavigationResponseParamsProxyToResponder(
                                                    getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    // Unknown types, and Revoke's ordinal 1, are refused on this path.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // As in accept(), the error is printed and the message is rejected by returning
                // false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Instances carry no state, because every member of this class is static.
     */
    public BlobUrlStore_Internal() {}
}
