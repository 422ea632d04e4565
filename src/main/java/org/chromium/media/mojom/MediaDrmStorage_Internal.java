/*
 * Carries the five MediaDrmStorage requests over a mojo message pipe and brings each reply back to
 * the caller. On the calling side, Proxy fills a params struct, serializes it under the method's
 * ordinal, and registers a ForwardToCallback receiver that later decodes the reply struct and
 * invokes the caller's callback. On the serving side, Stub checks the header, decodes the params
 * chosen by ordinal, and hands the implementation a ProxyToResponder that encodes the answer under
 * the same ordinal and the request's id. Each method therefore spans four nested classes: params
 * struct, reply struct, callback forwarder and responder. All four must agree on ordinal, byte
 * offsets and struct sizes, or the round trip breaks.
 */
package org.chromium.media.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Acts only as a container: every member is static, either the MANAGER field or a static nested
 * class, so nothing depends on an instance of this class.
 */
class MediaDrmStorage_Internal {
    /**
     * Shared descriptor for MediaDrmStorage. getName() returns the interface name
     * "media.mojom.MediaDrmStorage", buildArray(size) allocates arrays, g wraps a receiver in a Proxy and h
     * wraps an implementation in a Stub. Both Stub receive paths pass this MANAGER along with
     * control messages.
     */
    public static final Interface.Manager<MediaDrmStorage, MediaDrmStorage.Proxy> MANAGER =
            new Interface.Manager<MediaDrmStorage, MediaDrmStorage.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.MediaDrmStorage";
                }

                // Version 0 agrees with the version 0 in every DataHeader below; no struct
                // declares a later layout.
                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public MediaDrmStorage[] buildArray(int size) {
                    return new MediaDrmStorage[size];
                }

                // The Proxy sends through the receiver given here, which must support replies,
                // since all five Proxy methods go through acceptWithResponder.
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                // Pairs an implementation with a Stub, which decodes incoming requests and calls
                // into that implementation.
                @Override
                public Stub buildStub(Core core, MediaDrmStorage impl) {
                    return new Stub(core, impl);
                }
            };

    public MediaDrmStorage_Internal() {}

    /**
     * Client-side view in which each method sends one request and returns at once, and the answer
     * comes later through the registered ForwardToCallback. The methods are declared here in a
     * different order from their ordinals (initialize 0, onProvisioned 1, save 2, load 3, remove
     * 4), so match them by number, not by position.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaDrmStorage.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onProvisioned(MediaDrmStorage.OnProvisioned_Response callback) {
            // The struct has no fields, so only its 8-byte data header goes on the wire.
            MediaDrmStorageOnProvisionedParams _message =
                    new MediaDrmStorageOnProvisionedParams();
            // Header (1, 1, 0) means ordinal 1, second value 1 (the value Stub.acceptWithResponder
            // insists on) and request id 0. The forwarder built here accepts only a reply carrying
            // ordinal 1.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(1, 1, 0)),
                    new MediaDrmStorageOnProvisionedResponseParamsForwardToCallback(callback));
        }

        @Override
        public void loadPersistentSession(String sessionId, MediaDrmStorage.LoadPersistentSession_Response callback) {
            MediaDrmStorageLoadPersistentSessionParams _message =
                    new MediaDrmStorageLoadPersistentSessionParams();
            _message.sessionId = sessionId;
            // Ordinal 3 must equal the Stub's case 3 and the validateHeader(3, 2) in the load
            // forwarder. For sessionId "abc" the request goes out as ordinal 3, and the reply must
            // come back as ordinal 3 with second value 2, or the forwarder refuses it and the
            // callback never runs.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(3, 1, 0)),
                    new MediaDrmStorageLoadPersistentSessionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void savePersistentSession(String sessionId, SessionData sessionData, MediaDrmStorage.SavePersistentSession_Response callback) {
            MediaDrmStorageSavePersistentSessionParams _message =
                    new MediaDrmStorageSavePersistentSessionParams();
            _message.sessionId = sessionId;
            _message.sessionData = sessionData;
            // Ordinal 2 ties this request to Stub case 2 and to the save forwarder's
            // validateHeader(2, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(2, 1, 0)),
                    new MediaDrmStorageSavePersistentSessionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removePersistentSession(String sessionId, MediaDrmStorage.RemovePersistentSession_Response callback) {
            MediaDrmStorageRemovePersistentSessionParams _message =
                    new MediaDrmStorageRemovePersistentSessionParams();
            _message.sessionId = sessionId;
            // Ordinal 4 pairs with Stub case 4 and with validateHeader(4, 2) in the remove
            // forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(4, 1, 0)),
                    new MediaDrmStorageRemovePersistentSessionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void initialize(MediaDrmStorage.Initialize_Response callback) {
            MediaDrmStorageInitializeParams _message = new MediaDrmStorageInitializeParams();
            // Ordinal 0 pairs with Stub case 0 and with validateHeader(0, 2) in the initialize
            // forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(0, 1, 0)),
                    new MediaDrmStorageInitializeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server side, which turns incoming messages into calls on the object returned by getImpl().
     * Method requests are handled by acceptWithResponder, and accept covers only one control case.
     */
    public static final class Stub extends Interface.Stub<MediaDrmStorage> {
        public Stub(Core core, MediaDrmStorage impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Views the message as one carrying a mojo message header. The params decoders
                // then read only the payload that follows it.
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Flag 4 on the incoming header is also accepted as expected.
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only control messages numbered -2 are handled on this path. Every
                // MediaDrmStorage method takes a reply callback and is dispatched through acceptWithResponder, so a
                // method ordinal arriving here falls to default and returns false.
                switch (_header.getType()) {
                    case -2:
                        // MANAGER supplies the interface identity the helper needs to run or close
                        // this pipe in response to the control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MediaDrmStorage_Internal.MANAGER, _message);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed message is reported on standard error and refused with false instead
                // of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Proxy builds every request with 1 as the second header value. This check
                // therefore expects 1, or 5 when hasFlag(4) holds, and anything else is refused before
                // any decoding.
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Each case number is a method ordinal and must match the header the Proxy used.
                // With a request id of 7 on the header, the matching responder stores 7 and later
                // writes it into its reply.
                switch (_header.getType()) {
                    // Control messages numbered -1 come with a responder and are handled here,
                    // while accept handles only -2.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MediaDrmStorage_Internal.MANAGER, _message, responder);
                    case 0:
                        // The decoded value is discarded. Decoding still checks that the payload
                        // has the 8-byte empty layout, and a mismatch throws
                        // DeserializationException, which is caught below, so getImpl() is never
                        // reached.
                        MediaDrmStorageInitializeParams.deserialize(_message.getPayload());
                        // The value of _header.getRequestId() is stored in the responder as mRequestId and
                        // written back as the third MessageHeader value of the reply.
                        getImpl().initialize(new MediaDrmStorageInitializeResponseParamsProxyToResponder(
                                getCore(), responder, _header.getRequestId()));
                        return true;
                    case 1:
                        // As in case 0, decoding serves only to check the payload before the
                        // implementation is called.
                        MediaDrmStorageOnProvisionedParams.deserialize(_message.getPayload());
                        getImpl().onProvisioned(new MediaDrmStorageOnProvisionedResponseParamsProxyToResponder(
                                getCore(), responder, _header.getRequestId()));
                        return true;
                    case 2: {
                        // The request is fully decoded before the implementation runs, so a
                        // malformed sessionId or sessionData throws here and save is never called
                        // with partial input.
                        MediaDrmStorageSavePersistentSessionParams data =
                                MediaDrmStorageSavePersistentSessionParams.deserialize(_message.getPayload());
                        // Worked trace: for request id 7, the responder keeps 7, and when the
                        // implementation calls back with true the reply goes out under header (2,
                        // 2, 7).
                        getImpl().savePersistentSession(data.sessionId, data.sessionData,
                                new MediaDrmStorageSavePersistentSessionResponseParamsProxyToResponder(
                                getCore(), responder, _header.getRequestId()));
                        // true only means the request was handed on. The reply travels later
                        // through the responder, not through this return value.
                        return true;
                    }
                    case 3: {
                        MediaDrmStorageLoadPersistentSessionParams data =
                                MediaDrmStorageLoadPersistentSessionParams.deserialize(_message.getPayload());
                        // Only sessionId is decoded for load; the SessionData comes back later
                        // through the responder's call().
                        getImpl().loadPersistentSession(data.sessionId,
                                new MediaDrmStorageLoadPersistentSessionResponseParamsProxyToResponder(
                                getCore(), responder, _header.getRequestId()));
                        return true;
                    }
                    case 4: {
                        MediaDrmStorageRemovePersistentSessionParams data =
                                MediaDrmStorageRemovePersistentSessionParams.deserialize(_message.getPayload());
                        // Remove takes only the id; the outcome returns as a boolean through the
                        // responder.
                        getImpl().removePersistentSession(data.sessionId,
                                new MediaDrmStorageRemovePersistentSessionResponseParamsProxyToResponder(
                                getCore(), responder, _header.getRequestId()));
                        return true;
                    }
                    default:
                        // An ordinal outside 0 to 4, for example 5, is refused with false and no
                        // implementation method is called.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request for ordinal 0 with no fields: its size of 8 is the data header alone.
     */
    public static final class MediaDrmStorageInitializeParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(8, 0)
        };
        public static final DataHeader header = headers[0];

        public MediaDrmStorageInitializeParams(int dataHeaderVersion) {
            // The size 8 passed here must equal the size in headers[0]; otherwise what is encoded
            // and what decode validates would disagree.
            super(8, dataHeaderVersion);
        }

        public MediaDrmStorageInitializeParams() {
            this(0);
        }

        public static MediaDrmStorageInitializeParams deserialize(Message message) {
            // Wraps the payload in a fresh Decoder, and parse errors surface from decode as
            // DeserializationException.
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageInitializeParams decode(Decoder decoder) {
            // A null decoder yields null instead of an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageInitializeParams result;
                // Checks the incoming header against the single known layout: size 8, version 0.
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                // Keeps the version read from the wire rather than assuming 0.
                result = new MediaDrmStorageInitializeParams(mainHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Nothing follows the header, so writing the header is all that is needed and the
            // returned sub-encoder goes unused.
            encoder0.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Size 24 is made of the 8-byte header, the slot at offset 8 holding initialized and the
     * 8-byte slot at offset 16 holding token. encode() and decode must keep using these same offsets.
     */
    public static final class MediaDrmStorageInitializeResponseParams extends Struct {
        /**
         * The only accepted layout is 24 bytes at version 0; a reply of any other size fails
         * validation in decode.
         */
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(24, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * Stored as bit 0 of the byte at offset 8.
         */
        public boolean initialized;
        /**
         * Occupies the pointer slot at offset 16, and the struct it points to is handled by
         * UnguessableToken's own encode and decode.
         */
        public UnguessableToken token;

        public MediaDrmStorageInitializeResponseParams(int dataHeaderVersion) {
            super(24, dataHeaderVersion);
        }

        public MediaDrmStorageInitializeResponseParams() {
            this(0);
        }

        public static MediaDrmStorageInitializeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageInitializeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // decoder.decreaseStackDepth() sits in finally, so it is paired with increaseStackDepth() even when reading the header
            // or a field throws.
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageInitializeResponseParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageInitializeResponseParams(mainHeader.elementsOrVersion);
                // Reads bit 0 at offset 8, the same place encode() writes through
                // encode(initialized, 8, 0).
                result.initialized = decoder.readBoolean(8, 0);
                // The true passed here matches the true in encode() for the same slot. Changing the
                // flag or offset on one side only breaks the round trip.
                result.token = UnguessableToken.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            // Order does not matter here because each field is written at an explicit offset, but
            // those offsets must stay in step with decode.
            encoder1.encode(this.initialized, 8, 0);
            encoder1.encode(this.token, 16, true);
        }
    }

    /**
     * Client-side receiver that Proxy.initialize registers for one reply. It keeps no state apart
     * from the callback it forwards to.
     */
    public static class MediaDrmStorageInitializeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDrmStorage.Initialize_Response mCallback;

        public MediaDrmStorageInitializeResponseParamsForwardToCallback(MediaDrmStorage.Initialize_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Accepts only ordinal 0 with second value 2. A reply meant for another method,
                // for example ordinal 1, returns false and the callback is not run.
                if (!_header.validateHeader(0, 2)) {
                    return false;
                }
                MediaDrmStorageInitializeResponseParams response =
                        MediaDrmStorageInitializeResponseParams.deserialize(_message.getPayload());
                // Fields are passed in struct order, and initialized is autoboxed into the
                // callback's Boolean parameter.
                mCallback.call(
                        response.initialized,
                        response.token);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false without printing anything and without calling
                // the callback.
                return false;
            }
        }
    }

    /**
     * The implementation calls call() to send the reply. Each call encodes a fresh message with
     * ordinal 0, second value 2 and the request id taken from the incoming header.
     */
    public static class MediaDrmStorageInitializeResponseParamsProxyToResponder
            implements MediaDrmStorage.Initialize_Response {
        /**
         * Core used to build the reply message.
         */
        public final Core mCore;
        /**
         * Receiver handed to Stub.acceptWithResponder; call() sends replies through it.
         */
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header, so every reply built by call() carries the same id as
         * its request.
         */
        public final long mRequestId;

        public MediaDrmStorageInitializeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Boolean initialized,
                UnguessableToken token) {
            MediaDrmStorageInitializeResponseParams _response =
                    new MediaDrmStorageInitializeResponseParams();
            // initialized must not be null: assigning the Boolean to the boolean field unboxes it,
            // and a null would throw NullPointerException before anything is sent.
            _response.initialized = initialized;
            _response.token = token;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore, new MessageHeader(
                            0,
                            2,
                            mRequestId));
            // A new message is built on each call, so calling call() twice sends two replies with
            // the same request id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request for ordinal 1. Like InitializeParams it has no fields and consists of the 8-byte
     * header alone.
     */
    public static final class MediaDrmStorageOnProvisionedParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(8, 0)
        };
        public static final DataHeader header = headers[0];

        public MediaDrmStorageOnProvisionedParams(int dataHeaderVersion) {
            // 8 matches headers[0]; there is no field to add to the size.
            super(8, dataHeaderVersion);
        }

        public MediaDrmStorageOnProvisionedParams() {
            this(0);
        }

        /**
         * Stub case 1 uses this only to check the payload, not to read any values.
         */
        public static MediaDrmStorageOnProvisionedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Same shape as the other empty structs. Only the header is read, and decreaseStackDepth() after it always
         * runs in finally.
         */
        public static MediaDrmStorageOnProvisionedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageOnProvisionedParams result;
                // Anything other than size 8 at version 0 is rejected here with
                // DeserializationException.
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageOnProvisionedParams(mainHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the header, matching the header-only read in decode.
            encoder0.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Size 16 is the header plus one 8-byte slot at offset 8. The arguments 8, 0 must match
     * between decode and encode().
     */
    public static final class MediaDrmStorageOnProvisionedResponseParams extends Struct {
        /**
         * Reply for ordinal 1, with one boolean in the slot after the header.
         */
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * Bit 0 of the byte at offset 8.
         */
        public boolean provisioned;

        public MediaDrmStorageOnProvisionedResponseParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageOnProvisionedResponseParams() {
            this(0);
        }

        public static MediaDrmStorageOnProvisionedResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageOnProvisionedResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageOnProvisionedResponseParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageOnProvisionedResponseParams(mainHeader.elementsOrVersion);
                // Mirrors encode(provisioned, 8, 0) below. Moving either side to another bit or
                // offset would read a different value from the same bytes.
                result.provisioned = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            encoder1.encode(this.provisioned, 8, 0);
        }
    }

    /**
     * Receiver that Proxy.onProvisioned registers for its single reply.
     */
    public static class MediaDrmStorageOnProvisionedResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDrmStorage.OnProvisioned_Response mCallback;

        public MediaDrmStorageOnProvisionedResponseParamsForwardToCallback(MediaDrmStorage.OnProvisioned_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Only ordinal 1 with second value 2 passes. For example, a reply header (2, 2,
                // id) is refused here.
                if (!_header.validateHeader(1, 2)) {
                    return false;
                }
                MediaDrmStorageOnProvisionedResponseParams response =
                        MediaDrmStorageOnProvisionedResponseParams.deserialize(_message.getPayload());
                // The primitive field is autoboxed into the Boolean that the callback receives.
                mCallback.call(
                        response.provisioned);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures return false and the callback is skipped.
                return false;
            }
        }
    }

    /**
     * Reply channel Stub case 1 hands to the implementation, bound to that request's id.
     */
    public static class MediaDrmStorageOnProvisionedResponseParamsProxyToResponder
            implements MediaDrmStorage.OnProvisioned_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id echoed in every reply built by call().
         */
        public final long mRequestId;

        public MediaDrmStorageOnProvisionedResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Boolean provisioned) {
            MediaDrmStorageOnProvisionedResponseParams _response =
                    new MediaDrmStorageOnProvisionedResponseParams();
            // provisioned must not be null, because the assignment unboxes it and a null throws
            // NullPointerException before sending.
            _response.provisioned = provisioned;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore, new MessageHeader(
                            1,
                            2,
                            mRequestId));
            // Sends the header (1, 2, mRequestId) that the matching forwarder validates.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request for ordinal 2: a 24-byte layout with the sessionId string pointer at offset 8 and
     * the sessionData struct pointer at offset 16.
     */
    public static final class MediaDrmStorageSavePersistentSessionParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(24, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * String pointer slot at offset 8.
         */
        public String sessionId;
        /**
         * Struct pointer slot at offset 16, encoded and decoded through SessionData's own methods.
         */
        public SessionData sessionData;

        public MediaDrmStorageSavePersistentSessionParams(int dataHeaderVersion) {
            // 24 is the header plus two 8-byte pointer slots, and must equal the size in
            // headers[0].
            super(24, dataHeaderVersion);
        }

        public MediaDrmStorageSavePersistentSessionParams() {
            this(0);
        }

        public static MediaDrmStorageSavePersistentSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageSavePersistentSessionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageSavePersistentSessionParams result;
                // A payload of any size other than 24 at version 0 fails here before any field is
                // read.
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageSavePersistentSessionParams(mainHeader.elementsOrVersion);
                // Fields are read at offsets 8 then 16, mirroring encode(). sessionId and sessionData
                // both pass false, unlike the true that the load reply passes for sessionData.
                result.sessionId = decoder.readString(8, false);
                result.sessionData = SessionData.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            // Offsets must match decode: swapping 8 and 16 on one side would make the other side
            // read the string slot as SessionData.
            encoder1.encode(this.sessionId, 8, false);
            encoder1.encode(this.sessionData, 16, false);
        }
    }

    /**
     * Reply for ordinal 2, carrying one boolean after the header in 16 bytes.
     */
    public static final class MediaDrmStorageSavePersistentSessionResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * Bit 0 of the byte at offset 8.
         */
        public boolean saved;

        public MediaDrmStorageSavePersistentSessionResponseParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageSavePersistentSessionResponseParams() {
            this(0);
        }

        public static MediaDrmStorageSavePersistentSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageSavePersistentSessionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageSavePersistentSessionResponseParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageSavePersistentSessionResponseParams(mainHeader.elementsOrVersion);
                // Mirrors encode(saved, 8, 0) below.
                result.saved = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            encoder1.encode(this.saved, 8, 0);
        }
    }

    /**
     * Receiver registered by Proxy.savePersistentSession for its one reply.
     */
    public static class MediaDrmStorageSavePersistentSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDrmStorage.SavePersistentSession_Response mCallback;

        public MediaDrmStorageSavePersistentSessionResponseParamsForwardToCallback(MediaDrmStorage.SavePersistentSession_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Only ordinal 2 with second value 2 is accepted; for example, header (3, 2, id)
                // is refused.
                if (!_header.validateHeader(2, 2)) {
                    return false;
                }
                MediaDrmStorageSavePersistentSessionResponseParams response =
                        MediaDrmStorageSavePersistentSessionResponseParams.deserialize(_message.getPayload());
                // saved is autoboxed into the callback's Boolean argument.
                mCallback.call(
                        response.saved);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false silently and the callback does not run.
                return false;
            }
        }
    }

    /**
     * Reply channel Stub case 2 gives the implementation, tied to that request's id.
     */
    public static class MediaDrmStorageSavePersistentSessionResponseParamsProxyToResponder
            implements MediaDrmStorage.SavePersistentSession_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id written into the header of every reply this object sends.
         */
        public final long mRequestId;

        public MediaDrmStorageSavePersistentSessionResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Boolean saved) {
            MediaDrmStorageSavePersistentSessionResponseParams _response =
                    new MediaDrmStorageSavePersistentSessionResponseParams();
            // saved must not be null, because unboxing into the boolean field would throw
            // NullPointerException before the reply is built.
            _response.saved = saved;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore, new MessageHeader(
                            2,
                            2,
                            mRequestId));
            // Goes out as (2, 2, mRequestId), the header that the save forwarder checks.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request for ordinal 3: a single string pointer at offset 8, in 16 bytes.
     */
    public static final class MediaDrmStorageLoadPersistentSessionParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * String pointer slot at offset 8.
         */
        public String sessionId;

        public MediaDrmStorageLoadPersistentSessionParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageLoadPersistentSessionParams() {
            this(0);
        }

        public static MediaDrmStorageLoadPersistentSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageLoadPersistentSessionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageLoadPersistentSessionParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageLoadPersistentSessionParams(mainHeader.elementsOrVersion);
                // Reads with false and offset 8, the same flag and offset that encode() uses.
                result.sessionId = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            // Must stay in step with readString(8, false) in decode.
            encoder1.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Reply for ordinal 3, holding one struct pointer at offset 8 in 16 bytes.
     */
    public static final class MediaDrmStorageLoadPersistentSessionResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * Pointer slot at offset 8, read and written with true on both sides.
         */
        public SessionData sessionData;

        public MediaDrmStorageLoadPersistentSessionResponseParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageLoadPersistentSessionResponseParams() {
            this(0);
        }

        public static MediaDrmStorageLoadPersistentSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageLoadPersistentSessionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageLoadPersistentSessionResponseParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageLoadPersistentSessionResponseParams(mainHeader.elementsOrVersion);
                // Reads the pointer slot first, then hands what it points to to SessionData's own
                // decoder.
                result.sessionData = SessionData.decode(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            // Offset 8 and flag true must equal decode's readPointer(8, true).
            encoder1.encode(this.sessionData, 8, true);
        }
    }

    /**
     * Receiver that Proxy.loadPersistentSession registers for its one reply.
     */
    public static class MediaDrmStorageLoadPersistentSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDrmStorage.LoadPersistentSession_Response mCallback;

        public MediaDrmStorageLoadPersistentSessionResponseParamsForwardToCallback(MediaDrmStorage.LoadPersistentSession_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Only ordinal 3 with second value 2 passes; for example, a reply header (4, 2,
                // id) is refused.
                if (!_header.validateHeader(3, 2)) {
                    return false;
                }
                MediaDrmStorageLoadPersistentSessionResponseParams response =
                        MediaDrmStorageLoadPersistentSessionResponseParams.deserialize(_message.getPayload());
                // The decoded SessionData is passed straight through, with no boxing involved.
                mCallback.call(
                        response.sessionData);
                return true;
            } catch (DeserializationException e) {
                // Decoding errors return false without calling the callback.
                return false;
            }
        }
    }

    /**
     * Reply channel Stub case 3 hands to the implementation for one request id.
     */
    public static class MediaDrmStorageLoadPersistentSessionResponseParamsProxyToResponder
            implements MediaDrmStorage.LoadPersistentSession_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id repeated in each reply that call() sends.
         */
        public final long mRequestId;

        public MediaDrmStorageLoadPersistentSessionResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                SessionData sessionData) {
            MediaDrmStorageLoadPersistentSessionResponseParams _response =
                    new MediaDrmStorageLoadPersistentSessionResponseParams();
            // Stored as given. Because this is an object reference, there is no unboxing here,
            // unlike the Boolean replies.
            _response.sessionData = sessionData;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore, new MessageHeader(
                            3,
                            2,
                            mRequestId));
            // Sent as (3, 2, mRequestId), matching the load forwarder's check.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request for ordinal 4: a single string pointer at offset 8, in 16 bytes.
     */
    public static final class MediaDrmStorageRemovePersistentSessionParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * String pointer slot at offset 8.
         */
        public String sessionId;

        public MediaDrmStorageRemovePersistentSessionParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageRemovePersistentSessionParams() {
            this(0);
        }

        public static MediaDrmStorageRemovePersistentSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageRemovePersistentSessionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageRemovePersistentSessionParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageRemovePersistentSessionParams(mainHeader.elementsOrVersion);
                // Offset 8 and flag false match encode() below.
                result.sessionId = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            // Must stay in step with readString(8, false) in decode.
            encoder1.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Reply for ordinal 4, holding one boolean after the header in 16 bytes.
     */
    public static final class MediaDrmStorageRemovePersistentSessionResponseParams extends Struct {
        public static final DataHeader[] headers = new DataHeader[] {
                new DataHeader(16, 0)
        };
        public static final DataHeader header = headers[0];

        /**
         * Bit 0 of the byte at offset 8.
         */
        public boolean removed;

        public MediaDrmStorageRemovePersistentSessionResponseParams(int dataHeaderVersion) {
            super(16, dataHeaderVersion);
        }

        public MediaDrmStorageRemovePersistentSessionResponseParams() {
            this(0);
        }

        public static MediaDrmStorageRemovePersistentSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDrmStorageRemovePersistentSessionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDrmStorageRemovePersistentSessionResponseParams result;
                DataHeader mainHeader = decoder.readAndValidateDataHeader(headers);
                result = new MediaDrmStorageRemovePersistentSessionResponseParams(mainHeader.elementsOrVersion);
                // Mirrors encode(removed, 8, 0) below.
                result.removed = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(header);
            encoder1.encode(this.removed, 8, 0);
        }
    }

    /**
     * Receiver that Proxy.removePersistentSession registers for its one reply.
     */
    public static class MediaDrmStorageRemovePersistentSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDrmStorage.RemovePersistentSession_Response mCallback;

        public MediaDrmStorageRemovePersistentSessionResponseParamsForwardToCallback(MediaDrmStorage.RemovePersistentSession_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Only ordinal 4 with second value 2 passes; for example, header (0, 2, id) is
                // refused.
                if (!_header.validateHeader(4, 2)) {
                    return false;
                }
                MediaDrmStorageRemovePersistentSessionResponseParams response =
                        MediaDrmStorageRemovePersistentSessionResponseParams.deserialize(_message.getPayload());
                // removed is autoboxed into the callback's Boolean argument.
                mCallback.call(
                        response.removed);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is skipped.
                return false;
            }
        }
    }

    /**
     * Reply channel Stub case 4 gives the implementation, tied to that request's id.
     */
    public static class MediaDrmStorageRemovePersistentSessionResponseParamsProxyToResponder
            implements MediaDrmStorage.RemovePersistentSession_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id placed in every reply header this object builds.
         */
        public final long mRequestId;

        public MediaDrmStorageRemovePersistentSessionResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Boolean removed) {
            MediaDrmStorageRemovePersistentSessionResponseParams _response =
                    new MediaDrmStorageRemovePersistentSessionResponseParams();
            // removed must not be null, because unboxing into the boolean field would throw
            // NullPointerException before anything is sent.
            _response.removed = removed;
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore, new MessageHeader(
                            4,
                            2,
                            mRequestId));
            // Sent as (4, 2, mRequestId); each further call() sends another reply with the same
            // id.
            mMessageReceiver.accept(_message);
        }
    }
}
