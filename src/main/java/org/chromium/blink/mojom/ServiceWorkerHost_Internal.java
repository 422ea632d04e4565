/*
 * Turns each ServiceWorkerHost call into a mojo message and back again. On the calling side, Proxy
 * fills a params Struct and serializes it behind a header that carries the method's type number.
 * Types 0, 1 and 6 have no reply and go out through accept. The rest go through
 * acceptWithResponder, paired with a ForwardToCallback that decodes the reply and calls the
 * caller's callback. On the receiving side, Stub checks the header flags, decodes the params for
 * that type and calls the matching ServiceWorkerHost method, giving reply-bearing methods a
 * ProxyToResponder that encodes the result with flag 2 and the request's id; each Struct's encode
 * and decode must agree on byte size, field offsets and nullability.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.url.mojom.Url;

class ServiceWorkerHost_Internal {


    /**
     * Ties together the interface name, version 0, and the Proxy and Stub builders. The Stub
     * passes this same object to the control-message helpers for types -1 and -2, so those helpers
     * work from this name and version.
     */
    public static final Interface.Manager<ServiceWorkerHost, ServiceWorkerHost.Proxy> a =
            new Interface.Manager<ServiceWorkerHost, ServiceWorkerHost.Proxy>() {

      @Override
      public String getName() {
        return "blink.mojom.ServiceWorkerHost";
      }

      @Override
      public int getVersion() {
        // Version 0 matches the version used in every DataHeader below and by every no-argument
        // Struct constructor, each of which passes 0.
        return 0;
      }

      @Override
      public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        // The Proxy keeps the given receiver, so every Proxy call ends in that receiver's accept
        // or acceptWithResponder.
        return new Proxy(core, messageReceiver);
      }

      @Override
      public Stub buildStub(Core core, ServiceWorkerHost impl) {
        // The Stub keeps impl and routes each decoded message to one of its methods.
        return new Stub(core, impl);
      }

      @Override
      public ServiceWorkerHost[] buildArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new ServiceWorkerHost[size];
      }

    };


    /**
     * Request body for type 0, with no reply struct. It is 24 bytes: an 8-byte header, then the
     * url pointer at offset 8 and the data pointer at offset 16.
     */
    public static final class ServiceWorkerHostSetCachedMetadataParams extends Struct {

        /**
         * 24 is the full byte size including the 8-byte header, and 0 is the version. decode
         * validates against the one-entry array in e, so this is the only layout it knows.
         */
        public static final DataHeader f = new DataHeader(24, 0);
        public static final DataHeader[] e =
                new DataHeader[] {f};
        public Url url;
        public ReadOnlyBuffer data;

        /**
         * The byte size stays 24 whatever version is given. decode passes in the version it reads
         * from the header.
         */
        public ServiceWorkerHostSetCachedMetadataParams(int version) {
            super(24, version);
        }

        public ServiceWorkerHostSetCachedMetadataParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Every decoder.increaseStackDepth() here is paired with decoder.decreaseStackDepth() in
         * the finally block, even when a field fails to decode.
         */
        public static ServiceWorkerHostSetCachedMetadataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostSetCachedMetadataParams result;
            try {
                // The header is read and checked against e before any field is touched. The
                // elementsOrVersion it reports becomes this object's version.
                result = new ServiceWorkerHostSetCachedMetadataParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);

                // false marks the url as not nullable, so a zero pointer here fails decoding with
                // DeserializationException instead of giving a null url.
                Decoder decoder0 = decoder.readPointer(8, false);
                // Url.decode is handed a decoder placed at the pointed-to struct and builds the
                // url from there.
                result.url = Url.decode(decoder0);

                // The data pointer sits 8 bytes after the url pointer, at offset 16, and is also
                // required.
                decoder0 = decoder.readPointer(16, false);
                result.data = ReadOnlyBuffer.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostSetCachedMetadataParams deserialize(Message message) {
            // Decoding starts at the first byte of the given message. The Stub and the callbacks
            // pass only the payload of a ServiceMessage here, not its header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 24-byte header from f and returns an encoder at the struct's start, so
            // the offsets 8 and 16 below count from the header's first byte.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);

            // The offsets and nullability here must match decode: url at 8 and data at 16, both
            // non-nullable. Otherwise the far side reads the wrong field or rejects the message.
            encoder1.encode(url, 8, false);

            encoder1.encode(data, 16, false);
        }

    }


    /**
     * Request body for type 1, with no reply struct. It is 16 bytes: an 8-byte header and a single
     * url pointer at offset 8.
     */
    public static final class ServiceWorkerHostClearCachedMetadataParams extends Struct {

        /**
         * 16 is 8 bytes of header plus one 8-byte pointer slot; d holds just this version-0 header
         * for decode to check.
         */
        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public Url url;

        public ServiceWorkerHostClearCachedMetadataParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostClearCachedMetadataParams() {
            this(0);
        }

        public static ServiceWorkerHostClearCachedMetadataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostClearCachedMetadataParams result;
            try {
                // The version read from the header is kept on the result; the byte size stays 16.
                result = new ServiceWorkerHostClearCachedMetadataParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // The url is required, so a zero pointer fails the decode before
                // clearCachedMetadata could be reached.
                Decoder decoder0 = decoder.readPointer(8, false);
                result.url = Url.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostClearCachedMetadataParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Same slot and nullability as decode: url at offset 8, not nullable.
            encoder1.encode(url, 8, false);
        }

    }


    /**
     * Request body for type 2. It is 16 bytes holding only the options pointer at offset 8, and
     * its reply is ServiceWorkerHostGetClientsResponseParams.
     */
    public static final class ServiceWorkerHostGetClientsParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public ServiceWorkerClientQueryOptions options;

        public ServiceWorkerHostGetClientsParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostGetClientsParams() {
            this(0);
        }

        public static ServiceWorkerHostGetClientsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostGetClientsParams result;
            try {
                result = new ServiceWorkerHostGetClientsParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // options is required. A zero pointer throws here, and the Stub then returns false
                // without calling getClients.
                Decoder decoder0 = decoder.readPointer(8, false);
                // ServiceWorkerClientQueryOptions decodes itself from the location the pointer
                // leads to.
                result.options = ServiceWorkerClientQueryOptions.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostGetClientsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Written at offset 8 as non-nullable, matching decode.
            encoder1.encode(options, 8, false);
        }

    }


    /**
     * Reply body for type 2. It is 16 bytes with one pointer at offset 8 to an array of pointers,
     * each leading to a ServiceWorkerClientInfo.
     */
    public static final class ServiceWorkerHostGetClientsResponseParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public ServiceWorkerClientInfo[] clients;

        public ServiceWorkerHostGetClientsResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostGetClientsResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostGetClientsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostGetClientsResponseParams result;
            try {
                result = new ServiceWorkerHostGetClientsResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // The array itself is required; a zero pointer here fails decoding of the whole
                // reply.
                Decoder decoder0 = decoder.readPointer(8, false);
                {
                    // Reads the array's own header, whose elementsOrVersion gives the element
                    // count. -1 is passed in place of a fixed expected length.
                    DataHeader si1 = decoder0.readDataHeaderForPointerArray(-1);
                    // The Java array is sized from that count before any element is read, so a
                    // count of 0 gives an empty array rather than null.
                    result.clients = new ServiceWorkerClientInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits after the 8-byte array header at 8 * i + 8; for
                        // i = 2 that is offset 24. Each element is non-nullable, so one null entry
                        // fails the whole decode.
                        Decoder decoder1 = decoder0.readPointer(8 * i1 + 8, false);
                        result.clients[i1] = ServiceWorkerClientInfo.decode(decoder1);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostGetClientsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            if (c == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for clients.length entries from offset 8 of the struct
                // and returns an encoder positioned on that array. -1 again stands in for a fixed
                // length.
                Encoder encoder2 = encoder1.encodePointerArray(clients.length, 8, -1);
                for (int i0 = 0; i0 < clients.length; ++i0) {
                    // Element i is written at 8 * i + 8, the same slot decode reads it from, and
                    // as non-nullable.
                    encoder2.encode(clients[i0], 8 * i0 + 8, false);
                }
            }
        }

    }


    /**
     * Given to the implementation as the getClients callback. Each call to call builds one reply
     * and hands it to the responder the Stub received with the request.
     */
    public static class ServiceWorkerHostGetClientsResponseParamsProxyToResponder
            implements ServiceWorkerHost.GetClients_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * Receives the serialized reply; the Stub passes in the responder it got through
         * acceptWithResponder.
         */
        public final MessageReceiver b;
        /**
         * Request id taken from the incoming header and written into the reply's header, so the
         * reply carries the same id as its request.
         */
        public final long c;

        public ServiceWorkerHostGetClientsResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(ServiceWorkerClientInfo[] clients) {
            ServiceWorkerHostGetClientsResponseParams _response =
                    new ServiceWorkerHostGetClientsResponseParams();
            // The array is stored as given. Encoding it later walks clients.length elements, each
            // written as non-nullable.
            _response.clients = clients;
            // The reply header is type 2, flag 2 and the saved request id. Flag 2 with type 2 is
            // exactly what ServiceWorkerHostGetClientsResponseParamsForwardToCallback checks, so a
            // change on one side must be made on the other.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            2,
                            2,
                            c));
            // accept's boolean result is not looked at, so the implementation is not told whether
            // the reply was taken.
            b.accept(_message);
        }

    }


    /**
     * On the calling side, receives the getClients reply, decodes it and passes the clients array
     * to the caller's callback.
     */
    public static class ServiceWorkerHostGetClientsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        /**
         * The caller's callback, called at most once per accepted message and only after a full
         * decode.
         */
        public final ServiceWorkerHost.GetClients_Response a;

        public ServiceWorkerHostGetClientsResponseParamsForwardToCallback(
                ServiceWorkerHost.GetClients_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Any message that is not type 2 with flag 2 is refused with false, and the
                // callback is not called.
                if (!header.validateHeader(2, 2)) {
                    return false;
                }
                ServiceWorkerHostGetClientsResponseParams response =
                        ServiceWorkerHostGetClientsResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // The callback is reached only when every field decoded; a
                // DeserializationException from any of them skips it.
                a.call(response.clients);
                return true;
            } catch (DeserializationException e) {
                // Decoding failures come back as false rather than as an exception, leaving the
                // caller of accept to act on the refusal.
                return false;
            }
        }

    }


    /**
     * Request body for type 3. It is 16 bytes with the client uuid string at offset 8, and its
     * reply is ServiceWorkerHostGetClientResponseParams.
     */
    public static final class ServiceWorkerHostGetClientParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public String clientUuid;

        public ServiceWorkerHostGetClientParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostGetClientParams() {
            this(0);
        }

        public static ServiceWorkerHostGetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostGetClientParams result;
            try {
                result = new ServiceWorkerHostGetClientParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // The uuid is read straight from offset 8 and is not nullable, so a missing string
                // fails decoding.
                result.clientUuid = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostGetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Written as non-nullable at offset 8, matching decode.
            encoder1.encode(clientUuid, 8, false);
        }

    }


    /**
     * Reply body for type 3. Unlike the request, its one field may be null.
     */
    public static final class ServiceWorkerHostGetClientResponseParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public ServiceWorkerClientInfo client;

        public ServiceWorkerHostGetClientResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostGetClientResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostGetClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostGetClientResponseParams result;
            try {
                result = new ServiceWorkerHostGetClientResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // true makes the client pointer nullable, so a zero pointer is accepted here
                // instead of failing the decode.
                Decoder decoder0 = decoder.readPointer(8, true);
                result.client = ServiceWorkerClientInfo.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostGetClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Written as nullable at offset 8, matching decode's readPointer(8, true).
            encoder1.encode(client, 8, true);
        }

    }


    /**
     * Given to the implementation as the getClient callback. Each call sends one reply for the
     * request whose id it holds.
     */
    public static class ServiceWorkerHostGetClientResponseParamsProxyToResponder
            implements ServiceWorkerHost.GetClient_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub; the encoded reply goes to its accept.
         */
        public final MessageReceiver b;
        /**
         * Request id copied into the reply header.
         */
        public final long c;

        public ServiceWorkerHostGetClientResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(ServiceWorkerClientInfo client) {
            ServiceWorkerHostGetClientResponseParams _response =
                    new ServiceWorkerHostGetClientResponseParams();
            _response.client = client;
            // Type 3 with flag 2 is the pair that
            // ServiceWorkerHostGetClientResponseParamsForwardToCallback requires.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            3,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, turns the type-3 reply into a call of the caller's getClient callback.
     */
    public static class ServiceWorkerHostGetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.GetClient_Response a;

        public ServiceWorkerHostGetClientResponseParamsForwardToCallback(
                ServiceWorkerHost.GetClient_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses anything but type 3 with flag 2, so a reply meant for another method
                // never reaches this callback.
                if (!header.validateHeader(3, 2)) {
                    return false;
                }
                ServiceWorkerHostGetClientResponseParams response =
                        ServiceWorkerHostGetClientResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // client may be null here, since the reply field is nullable.
                a.call(response.client);
                return true;
            } catch (DeserializationException e) {
                // A failed decode is returned as false and the callback is not run.
                return false;
            }
        }

    }


    /**
     * Request body for type 4. It is 16 bytes holding one required url at offset 8.
     */
    public static final class ServiceWorkerHostOpenNewTabParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public Url url;

        public ServiceWorkerHostOpenNewTabParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostOpenNewTabParams() {
            this(0);
        }

        public static ServiceWorkerHostOpenNewTabParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostOpenNewTabParams result;
            try {
                result = new ServiceWorkerHostOpenNewTabParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // The url pointer is required, so a zero pointer throws and openNewTab is not
                // called.
                Decoder decoder0 = decoder.readPointer(8, false);
                result.url = Url.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostOpenNewTabParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Same offset and nullability as decode.
            encoder1.encode(url, 8, false);
        }

    }


    /**
     * Reply body for type 4, 32 bytes long. It holds a header, the success flag in bit 0 of the
     * byte at offset 8 with the rest of that 8-byte slot unused, a nullable client pointer at 16,
     * and a nullable error string at 24.
     */
    public static final class ServiceWorkerHostOpenNewTabResponseParams extends Struct {

        /**
         * 32 = 8 bytes of header + 8 for the boolean's slot + 8 for the client pointer + 8 for the
         * string pointer.
         */
        public static final DataHeader g = new DataHeader(32, 0);
        public static final DataHeader[] f =
                new DataHeader[] {g};
        public boolean success;
        public ServiceWorkerClientInfo client;
        public String errorMessage;

        public ServiceWorkerHostOpenNewTabResponseParams(int version) {
            super(32, version);
        }

        public ServiceWorkerHostOpenNewTabResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostOpenNewTabResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostOpenNewTabResponseParams result;
            try {
                result = new ServiceWorkerHostOpenNewTabResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);

                // Reads bit 0 of the byte at offset 8.
                result.success = decoder.readBoolean(8, 0);

                // client may be absent, so a zero pointer here is not an error.
                Decoder decoder0 = decoder.readPointer(16, true);
                result.client = ServiceWorkerClientInfo.decode(decoder0);

                // errorMessage is also nullable, so a reply may carry a client, a message, both or
                // neither and still decode.
                result.errorMessage = decoder.readString(24, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostOpenNewTabResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);

            // Bit 0 at offset 8 must match readBoolean(8, 0); nothing else in this struct uses
            // that byte.
            encoder1.encode(success, 8, 0);

            // client and errorMessage are written as nullable, so null values go out as null
            // pointers that decode accepts.
            encoder1.encode(client, 16, true);

            encoder1.encode(errorMessage, 24, true);
        }

    }


    /**
     * Given to the implementation as the openNewTab callback. Each call sends one type-4 reply
     * carrying the request's id.
     */
    public static class ServiceWorkerHostOpenNewTabResponseParamsProxyToResponder
            implements ServiceWorkerHost.OpenNewTab_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub that receives the reply.
         */
        public final MessageReceiver b;
        /**
         * Request id echoed in the reply header.
         */
        public final long c;

        public ServiceWorkerHostOpenNewTabResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(Boolean success, ServiceWorkerClientInfo client, String errorMessage) {
            ServiceWorkerHostOpenNewTabResponseParams _response =
                    new ServiceWorkerHostOpenNewTabResponseParams();
            // success is a Boolean unboxed into the primitive field, so passing null throws
            // NullPointerException here, before anything is sent.
            _response.success = success;
            _response.client = client;
            _response.errorMessage = errorMessage;
            // Type 4 with flag 2, the pair the matching ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            4,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-4 reply and hands its three fields to the caller's
     * openNewTab callback.
     */
    public static class ServiceWorkerHostOpenNewTabResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.OpenNewTab_Response a;

        public ServiceWorkerHostOpenNewTabResponseParamsForwardToCallback(
                ServiceWorkerHost.OpenNewTab_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses any header other than type 4 with flag 2.
                if (!header.validateHeader(4, 2)) {
                    return false;
                }
                ServiceWorkerHostOpenNewTabResponseParams response =
                        ServiceWorkerHostOpenNewTabResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // success is boxed from the primitive field, so the callback never gets a null
                // Boolean; client and errorMessage may be null.
                a.call(response.success, response.client, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * Request body for type 5. Its layout is the same as the type-4 request: 16 bytes, one
     * required url at offset 8.
     */
    public static final class ServiceWorkerHostOpenPaymentHandlerWindowParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public Url url;

        public ServiceWorkerHostOpenPaymentHandlerWindowParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostOpenPaymentHandlerWindowParams() {
            this(0);
        }

        public static ServiceWorkerHostOpenPaymentHandlerWindowParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostOpenPaymentHandlerWindowParams result;
            try {
                result = new ServiceWorkerHostOpenPaymentHandlerWindowParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // Required url, so a zero pointer throws and openPaymentHandlerWindow is not
                // reached.
                Decoder decoder0 = decoder.readPointer(8, false);
                result.url = Url.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostOpenPaymentHandlerWindowParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Offset 8, non-nullable, as decode reads it.
            encoder1.encode(url, 8, false);
        }

    }


    /**
     * Reply body for type 5, laid out like the type-4 reply. It has a header, a success bit at
     * offset 8, a nullable client at 16 and a nullable error string at 24, 32 bytes in all.
     */
    public static final class ServiceWorkerHostOpenPaymentHandlerWindowResponseParams extends Struct {

        public static final DataHeader g = new DataHeader(32, 0);
        public static final DataHeader[] f =
                new DataHeader[] {g};
        public boolean success;
        public ServiceWorkerClientInfo client;
        public String errorMessage;

        public ServiceWorkerHostOpenPaymentHandlerWindowResponseParams(int version) {
            super(32, version);
        }

        public ServiceWorkerHostOpenPaymentHandlerWindowResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostOpenPaymentHandlerWindowResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostOpenPaymentHandlerWindowResponseParams result;
            try {
                result = new ServiceWorkerHostOpenPaymentHandlerWindowResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);

                // Bit 0 of the byte at offset 8.
                result.success = decoder.readBoolean(8, 0);

                // Nullable client pointer at 16; a zero pointer is allowed.
                Decoder decoder0 = decoder.readPointer(16, true);
                result.client = ServiceWorkerClientInfo.decode(decoder0);

                // Nullable error string at 24.
                result.errorMessage = decoder.readString(24, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostOpenPaymentHandlerWindowResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);

            // Must stay in step with decode: bit 0 at 8, then nullable pointers at 16 and 24.
            encoder1.encode(success, 8, 0);

            encoder1.encode(client, 16, true);

            encoder1.encode(errorMessage, 24, true);
        }

    }


    /**
     * Given to the implementation as the openPaymentHandlerWindow callback. Each call sends one
     * type-5 reply for the held request id.
     */
    public static class ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsProxyToResponder
            implements ServiceWorkerHost.OpenPaymentHandlerWindow_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub.
         */
        public final MessageReceiver b;
        /**
         * Request id copied into the reply header.
         */
        public final long c;

        public ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(Boolean success, ServiceWorkerClientInfo client, String errorMessage) {
            ServiceWorkerHostOpenPaymentHandlerWindowResponseParams _response =
                    new ServiceWorkerHostOpenPaymentHandlerWindowResponseParams();
            // Unboxing success means a null Boolean throws NullPointerException before the reply
            // is built.
            _response.success = success;
            _response.client = client;
            _response.errorMessage = errorMessage;
            // Type 5 with flag 2, as
            // ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsForwardToCallback expects.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            5,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-5 reply and calls the caller's
     * openPaymentHandlerWindow callback with its fields.
     */
    public static class ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.OpenPaymentHandlerWindow_Response a;

        public ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsForwardToCallback(
                ServiceWorkerHost.OpenPaymentHandlerWindow_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Anything but type 5 with flag 2 is refused with false.
                if (!header.validateHeader(5, 2)) {
                    return false;
                }
                ServiceWorkerHostOpenPaymentHandlerWindowResponseParams response =
                        ServiceWorkerHostOpenPaymentHandlerWindowResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // Runs only after all three fields decoded; success arrives boxed and never null.
                a.call(response.success, response.client, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * Request body for type 6, which has no reply. It is 24 bytes, with the uuid string at 8 and
     * the message struct pointer at 16, both required.
     */
    public static final class ServiceWorkerHostPostMessageToClientParams extends Struct {

        /**
         * 24 = 8 bytes of header + two 8-byte pointer slots.
         */
        public static final DataHeader f = new DataHeader(24, 0);
        public static final DataHeader[] e =
                new DataHeader[] {f};
        public String clientUuid;
        public TransferableMessage message;

        public ServiceWorkerHostPostMessageToClientParams(int version) {
            super(24, version);
        }

        public ServiceWorkerHostPostMessageToClientParams() {
            this(0);
        }

        public static ServiceWorkerHostPostMessageToClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostPostMessageToClientParams result;
            try {
                result = new ServiceWorkerHostPostMessageToClientParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);

                // The uuid string is required; a missing one throws before the message field is
                // read.
                result.clientUuid = decoder.readString(8, false);

                // The message pointer sits in the second slot, at offset 16, and is not nullable.
                Decoder decoder0 = decoder.readPointer(16, false);
                // TransferableMessage decodes itself from the pointed-to location.
                result.message = TransferableMessage.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostPostMessageToClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);

            // Offsets 8 and 16, both non-nullable, mirroring decode.
            encoder1.encode(clientUuid, 8, false);

            encoder1.encode(message, 16, false);
        }

    }


    /**
     * Request body for type 7. It is 16 bytes with the required uuid string at offset 8.
     */
    public static final class ServiceWorkerHostFocusClientParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public String clientUuid;

        public ServiceWorkerHostFocusClientParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostFocusClientParams() {
            this(0);
        }

        public static ServiceWorkerHostFocusClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostFocusClientParams result;
            try {
                result = new ServiceWorkerHostFocusClientParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // Required string at offset 8; a missing one fails decoding and focusClient is not
                // called.
                result.clientUuid = decoder.readString(8, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostFocusClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Offset 8, non-nullable, matching decode.
            encoder1.encode(clientUuid, 8, false);
        }

    }


    /**
     * Reply body for type 7. It is 16 bytes with one nullable client pointer at offset 8.
     */
    public static final class ServiceWorkerHostFocusClientResponseParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public ServiceWorkerClientInfo client;

        public ServiceWorkerHostFocusClientResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostFocusClientResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostFocusClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostFocusClientResponseParams result;
            try {
                result = new ServiceWorkerHostFocusClientResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // true makes the pointer nullable, so a reply without a client still decodes.
                Decoder decoder0 = decoder.readPointer(8, true);
                result.client = ServiceWorkerClientInfo.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostFocusClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Written nullable at offset 8, matching decode.
            encoder1.encode(client, 8, true);
        }

    }


    /**
     * Given to the implementation as the focusClient callback. Each call sends one type-7 reply
     * for the held request id.
     */
    public static class ServiceWorkerHostFocusClientResponseParamsProxyToResponder
            implements ServiceWorkerHost.FocusClient_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub.
         */
        public final MessageReceiver b;
        /**
         * Request id echoed in the reply header.
         */
        public final long c;

        public ServiceWorkerHostFocusClientResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(ServiceWorkerClientInfo client) {
            ServiceWorkerHostFocusClientResponseParams _response =
                    new ServiceWorkerHostFocusClientResponseParams();
            _response.client = client;
            // Type 7 with flag 2, the pair
            // ServiceWorkerHostFocusClientResponseParamsForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            7,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-7 reply and passes its client, possibly null, to the
     * caller's focusClient callback.
     */
    public static class ServiceWorkerHostFocusClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.FocusClient_Response a;

        public ServiceWorkerHostFocusClientResponseParamsForwardToCallback(
                ServiceWorkerHost.FocusClient_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses any header other than type 7 with flag 2.
                if (!header.validateHeader(7, 2)) {
                    return false;
                }
                ServiceWorkerHostFocusClientResponseParams response =
                        ServiceWorkerHostFocusClientResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // Reached only after a full decode; client may be null.
                a.call(response.client);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * Request body for type 8. It is 24 bytes with the uuid string at 8 and the url pointer at 16,
     * both required.
     */
    public static final class ServiceWorkerHostNavigateClientParams extends Struct {

        /**
         * 24 = 8 bytes of header + a string slot + a url pointer slot.
         */
        public static final DataHeader f = new DataHeader(24, 0);
        public static final DataHeader[] e =
                new DataHeader[] {f};
        public String clientUuid;
        public Url url;

        public ServiceWorkerHostNavigateClientParams(int version) {
            super(24, version);
        }

        public ServiceWorkerHostNavigateClientParams() {
            this(0);
        }

        public static ServiceWorkerHostNavigateClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostNavigateClientParams result;
            try {
                result = new ServiceWorkerHostNavigateClientParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);

                // Required uuid at offset 8; a missing one throws before the url is read.
                result.clientUuid = decoder.readString(8, false);

                // Required url in the second slot, at offset 16.
                Decoder decoder0 = decoder.readPointer(16, false);
                result.url = Url.decode(decoder0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostNavigateClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);

            // Same order, offsets and nullability as decode.
            encoder1.encode(clientUuid, 8, false);

            encoder1.encode(url, 16, false);
        }

    }


    /**
     * Reply body for type 8, laid out like the type-4 and type-5 replies. It holds a success bit
     * at 8, a nullable client at 16 and a nullable error string at 24, 32 bytes in all.
     */
    public static final class ServiceWorkerHostNavigateClientResponseParams extends Struct {

        public static final DataHeader g = new DataHeader(32, 0);
        public static final DataHeader[] f =
                new DataHeader[] {g};
        public boolean success;
        public ServiceWorkerClientInfo client;
        public String errorMessage;

        public ServiceWorkerHostNavigateClientResponseParams(int version) {
            super(32, version);
        }

        public ServiceWorkerHostNavigateClientResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostNavigateClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostNavigateClientResponseParams result;
            try {
                result = new ServiceWorkerHostNavigateClientResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);

                // Bit 0 of the byte at offset 8.
                result.success = decoder.readBoolean(8, 0);

                // Nullable client pointer; a zero pointer is accepted.
                Decoder decoder0 = decoder.readPointer(16, true);
                result.client = ServiceWorkerClientInfo.decode(decoder0);

                // Nullable error string at offset 24.
                result.errorMessage = decoder.readString(24, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostNavigateClientResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);

            // Bit 0 at offset 8, then nullable fields at 16 and 24, matching decode.
            encoder1.encode(success, 8, 0);

            encoder1.encode(client, 16, true);

            encoder1.encode(errorMessage, 24, true);
        }

    }


    /**
     * Given to the implementation as the navigateClient callback. Each call sends one type-8 reply
     * for the held request id.
     */
    public static class ServiceWorkerHostNavigateClientResponseParamsProxyToResponder
            implements ServiceWorkerHost.NavigateClient_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub.
         */
        public final MessageReceiver b;
        /**
         * Request id echoed in the reply header.
         */
        public final long c;

        public ServiceWorkerHostNavigateClientResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(Boolean success, ServiceWorkerClientInfo client, String errorMessage) {
            ServiceWorkerHostNavigateClientResponseParams _response =
                    new ServiceWorkerHostNavigateClientResponseParams();
            // success is unboxed, so a null Boolean throws NullPointerException before anything is
            // sent.
            _response.success = success;
            _response.client = client;
            _response.errorMessage = errorMessage;
            // Type 8 with flag 2, as the matching ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            8,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-8 reply and calls the caller's navigateClient callback
     * with its three fields.
     */
    public static class ServiceWorkerHostNavigateClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.NavigateClient_Response a;

        public ServiceWorkerHostNavigateClientResponseParamsForwardToCallback(
                ServiceWorkerHost.NavigateClient_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Anything but type 8 with flag 2 is refused.
                if (!header.validateHeader(8, 2)) {
                    return false;
                }
                ServiceWorkerHostNavigateClientResponseParams response =
                        ServiceWorkerHostNavigateClientResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // success arrives boxed and never null; client and errorMessage may be null.
                a.call(response.success, response.client, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * Request body for type 9. It has no fields, so it is an 8-byte struct that is only its
     * header.
     */
    public static final class ServiceWorkerHostSkipWaitingParams extends Struct {

        /**
         * 8 is the header alone; no field slots follow.
         */
        public static final DataHeader d = new DataHeader(8, 0);
        public static final DataHeader[] c =
                new DataHeader[] {d};

        public ServiceWorkerHostSkipWaitingParams(int version) {
            super(8, version);
        }

        public ServiceWorkerHostSkipWaitingParams() {
            this(0);
        }

        public static ServiceWorkerHostSkipWaitingParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // With nothing to read, decoding is just the header check. The result keeps the
                // version that check reports.
                return new ServiceWorkerHostSkipWaitingParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ServiceWorkerHostSkipWaitingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the 8-byte header. The returned encoder is not needed because nothing
            // follows it.
            encoder0.getEncoderAtDataOffset(d);
        }

    }


    /**
     * Reply body for type 9. It is 16 bytes: an 8-byte header and the success flag in bit 0 of the
     * byte at offset 8.
     */
    public static final class ServiceWorkerHostSkipWaitingResponseParams extends Struct {

        public static final DataHeader e = new DataHeader(16, 0);
        public static final DataHeader[] d =
                new DataHeader[] {e};
        public boolean success;

        public ServiceWorkerHostSkipWaitingResponseParams(int version) {
            super(16, version);
        }

        public ServiceWorkerHostSkipWaitingResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostSkipWaitingResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostSkipWaitingResponseParams result;
            try {
                result = new ServiceWorkerHostSkipWaitingResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);

                // Bit 0 of the byte at offset 8.
                result.success = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostSkipWaitingResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Bit 0 at offset 8, matching readBoolean(8, 0).
            encoder1.encode(success, 8, 0);
        }

    }


    /**
     * Given to the implementation as the skipWaiting callback. Each call sends one type-9 reply
     * for the held request id.
     */
    public static class ServiceWorkerHostSkipWaitingResponseParamsProxyToResponder
            implements ServiceWorkerHost.SkipWaiting_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub.
         */
        public final MessageReceiver b;
        /**
         * Request id echoed in the reply header.
         */
        public final long c;

        public ServiceWorkerHostSkipWaitingResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(Boolean success) {
            ServiceWorkerHostSkipWaitingResponseParams _response =
                    new ServiceWorkerHostSkipWaitingResponseParams();
            // Unboxing a null Boolean throws NullPointerException here, before the reply is built.
            _response.success = success;
            // Type 9 with flag 2, as ServiceWorkerHostSkipWaitingResponseParamsForwardToCallback
            // checks.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            9,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-9 reply and passes its success flag to the caller's
     * skipWaiting callback.
     */
    public static class ServiceWorkerHostSkipWaitingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.SkipWaiting_Response a;

        public ServiceWorkerHostSkipWaitingResponseParamsForwardToCallback(
                ServiceWorkerHost.SkipWaiting_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses any header other than type 9 with flag 2.
                if (!header.validateHeader(9, 2)) {
                    return false;
                }
                ServiceWorkerHostSkipWaitingResponseParams response =
                        ServiceWorkerHostSkipWaitingResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // success is boxed from the primitive field, so the callback never sees null.
                a.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * Request body for type 10. It has no fields and is 8 bytes, header only.
     */
    public static final class ServiceWorkerHostClaimClientsParams extends Struct {

        public static final DataHeader d = new DataHeader(8, 0);
        public static final DataHeader[] c =
                new DataHeader[] {d};

        public ServiceWorkerHostClaimClientsParams(int version) {
            super(8, version);
        }

        public ServiceWorkerHostClaimClientsParams() {
            this(0);
        }

        public static ServiceWorkerHostClaimClientsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Decoding only checks the header and keeps the version it reports.
                return new ServiceWorkerHostClaimClientsParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ServiceWorkerHostClaimClientsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 8-byte header and nothing after it.
            encoder0.getEncoderAtDataOffset(d);
        }

    }


    /**
     * Reply body for type 10, 24 bytes long. It holds a header, errorType as a 4-byte int at
     * offset 8 with bytes 12 to 15 unused, and a nullable error string at 16.
     */
    public static final class ServiceWorkerHostClaimClientsResponseParams extends Struct {

        /**
         * 24 = 8 bytes of header + an 8-byte slot for the int + an 8-byte string pointer.
         */
        public static final DataHeader f = new DataHeader(24, 0);
        public static final DataHeader[] e =
                new DataHeader[] {f};
        public int errorType;
        public String errorMessage;

        public ServiceWorkerHostClaimClientsResponseParams(int version) {
            super(24, version);
        }

        public ServiceWorkerHostClaimClientsResponseParams() {
            this(0);
        }

        public static ServiceWorkerHostClaimClientsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            ServiceWorkerHostClaimClientsResponseParams result;
            try {
                result = new ServiceWorkerHostClaimClientsResponseParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);

                // Reads the raw 4-byte int at offset 8.
                result.errorType = decoder.readInt(8);
                // ServiceWorkerErrorType checks the raw value first. The field is then replaced by
                // what normalize returns, so the callback gets the normalized value, not the raw
                // one.
                ServiceWorkerErrorType.validate(result.errorType);
                result.errorType = ServiceWorkerErrorType.normalize(result.errorType);

                // The error string may be null.
                result.errorMessage = decoder.readString(16, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static ServiceWorkerHostClaimClientsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);

            // The raw int is written; encode calls neither validate nor normalize, so only the
            // reading side applies them.
            encoder1.encode(errorType, 8);

            encoder1.encode(errorMessage, 16, true);
        }

    }


    /**
     * Given to the implementation as the claimClients callback. Each call sends one type-10 reply
     * for the held request id.
     */
    public static class ServiceWorkerHostClaimClientsResponseParamsProxyToResponder
            implements ServiceWorkerHost.ClaimClients_Response {

        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * The responder from the Stub.
         */
        public final MessageReceiver b;
        /**
         * Request id echoed in the reply header.
         */
        public final long c;

        public ServiceWorkerHostClaimClientsResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver,
                long requestId) {
            a = core;
            b = receiver;
            c = requestId;
        }

        @Override
        public void call(Integer errorType, String errorMessage) {
            ServiceWorkerHostClaimClientsResponseParams _response =
                    new ServiceWorkerHostClaimClientsResponseParams();
            // errorType is an Integer unboxed into an int, so null throws NullPointerException
            // before anything is sent.
            _response.errorType = errorType;
            _response.errorMessage = errorMessage;
            // Type 10 with flag 2, the pair
            // ServiceWorkerHostClaimClientsResponseParamsForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(a,
                    new MessageHeader(
                            10,
                            2,
                            c));
            b.accept(_message);
        }

    }


    /**
     * On the calling side, decodes the type-10 reply and passes its error type and message to the
     * caller's claimClients callback.
     */
    public static class ServiceWorkerHostClaimClientsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerHost.ClaimClients_Response a;

        public ServiceWorkerHostClaimClientsResponseParamsForwardToCallback(
                ServiceWorkerHost.ClaimClients_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Anything but type 10 with flag 2 is refused with false.
                if (!header.validateHeader(10, 2)) {
                    return false;
                }
                ServiceWorkerHostClaimClientsResponseParams response =
                        ServiceWorkerHostClaimClientsResponseParams.deserialize(
                        messageWithHeader.getPayload());
                // errorType arrives as the value normalize returned during decode, boxed into an
                // Integer.
                a.call(response.errorType, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }


    /**
     * The receiving side. acceptWithResponder takes messages that come with a responder and accept takes those without
     * one. Each accepted message is decoded and handed to one ServiceWorkerHost method.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerHost> {

        public Stub(Core core, ServiceWorkerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // When bit 4 is set it is kept in the expected flags, giving 5, which is 4 plus
                // the reply bit 1; otherwise 1 is expected. A header that fails this check is
                // refused before any decoding.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only ordinals that carry a reply are handled here: 2, 3, 4, 5, 7, 8, 9 and 10.
                // Ordinals 0, 1 and 6 fall to the default and return false, because accept takes
                // those.
                switch(header.getType()) {
                    case -1:
                        // Type -1 control messages go to the shared helper together with this
                        // interface's Manager a and the responder, and its result is returned
                        // unchanged.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                ServiceWorkerHost_Internal.a, messageWithHeader, responder);
                    case 2: {
                        // If decoding throws, getImpl is never called, so the implementation never
                        // sees a partly read request.
                        ServiceWorkerHostGetClientsParams data =
                                ServiceWorkerHostGetClientsParams.deserialize(messageWithHeader.getPayload());
                        // The responder and this header's request id are bound into a new
                        // ProxyToResponder. The implementation calls it to send its reply, which
                        // may happen after this method has already returned true.
                        getImpl().getClients(data.options, new ServiceWorkerHostGetClientsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 3: {
                        ServiceWorkerHostGetClientParams data =
                                ServiceWorkerHostGetClientParams.deserialize(messageWithHeader.getPayload());
                        // The decoded uuid is passed as is; the request struct requires it to be
                        // non-null.
                        getImpl().getClient(data.clientUuid, new ServiceWorkerHostGetClientResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 4: {
                        ServiceWorkerHostOpenNewTabParams data =
                                ServiceWorkerHostOpenNewTabParams.deserialize(messageWithHeader.getPayload());
                        // Only the url is decoded; the reply object carries the responder and
                        // request id.
                        getImpl().openNewTab(data.url, new ServiceWorkerHostOpenNewTabResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 5: {
                        ServiceWorkerHostOpenPaymentHandlerWindowParams data =
                                ServiceWorkerHostOpenPaymentHandlerWindowParams.deserialize(messageWithHeader.getPayload());
                        // Same shape as type 4, with its own params and ProxyToResponder classes
                        // for type 5.
                        getImpl().openPaymentHandlerWindow(data.url, new ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 7: {
                        ServiceWorkerHostFocusClientParams data =
                                ServiceWorkerHostFocusClientParams.deserialize(messageWithHeader.getPayload());
                        // The type-7 ProxyToResponder sends the reply with the same request id.
                        getImpl().focusClient(data.clientUuid, new ServiceWorkerHostFocusClientResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 8: {
                        ServiceWorkerHostNavigateClientParams data =
                                ServiceWorkerHostNavigateClientParams.deserialize(messageWithHeader.getPayload());
                        // Both decoded fields go to navigateClient in struct order: uuid, then
                        // url.
                        getImpl().navigateClient(data.clientUuid, data.url, new ServiceWorkerHostNavigateClientResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 9: {
                        // The empty struct is decoded only for its header check; the result is not
                        // kept.
                        ServiceWorkerHostSkipWaitingParams.deserialize(messageWithHeader.getPayload());
                        getImpl().skipWaiting(new ServiceWorkerHostSkipWaitingResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 10: {
                        // As with type 9, decoding serves only to check the header before
                        // claimClients is called.
                        ServiceWorkerHostClaimClientsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().claimClients(new ServiceWorkerHostClaimClientsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is printed and false returned, so the exception does not leave this
                // method.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags are 0, or 4 when bit 4 is set; the reply bit 1 is never
                // part of the expected value.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 control messages go to the helper without a responder; its
                        // result is returned unchanged.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ServiceWorkerHost_Internal.a, messageWithHeader);
                    case 0: {
                        ServiceWorkerHostSetCachedMetadataParams data =
                                ServiceWorkerHostSetCachedMetadataParams.deserialize(messageWithHeader.getPayload());
                        // No response object exists for types 0, 1 and 6. true is returned as soon
                        // as the implementation call returns.
                        getImpl().setCachedMetadata(data.url, data.data);
                        return true;
                    }
                    case 1: {
                        ServiceWorkerHostClearCachedMetadataParams data =
                                ServiceWorkerHostClearCachedMetadataParams.deserialize(messageWithHeader.getPayload());
                        // A missing url has already failed decoding by this point, so
                        // clearCachedMetadata gets a decoded url.
                        getImpl().clearCachedMetadata(data.url);
                        return true;
                    }
                    case 6: {
                        ServiceWorkerHostPostMessageToClientParams data =
                                ServiceWorkerHostPostMessageToClientParams.deserialize(messageWithHeader.getPayload());
                        // The uuid and message struct are handed over in struct order; no reply
                        // follows.
                        getImpl().postMessageToClient(data.clientUuid, data.message);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a decode failure is printed and turned into false.
                System.err.println(e.toString());
                return false;
            }
        }

    }


    /**
     * The calling-side half of the interface. Each method fills a params struct, serializes it
     * with the proxy handler's Core, and passes it to that handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setCachedMetadata(Url url, ReadOnlyBuffer data) {
            ServiceWorkerHostSetCachedMetadataParams _message =
                    new ServiceWorkerHostSetCachedMetadataParams();
            _message.url = url;
            // Fields are set before serializing; serializeWithHeader encodes them as they are at
            // that call.
            _message.data = data;
            // A header built from the ordinal alone carries no reply flag. This goes out through
            // accept, and the Stub accepts ordinal 0 only in its own accept.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        0)));
        }

        @Override
        public void clearCachedMetadata(Url url) {
            ServiceWorkerHostClearCachedMetadataParams _message =
                    new ServiceWorkerHostClearCachedMetadataParams();
            _message.url = url;
            // No reply is expected, so ordinal 1 travels through accept on both ends.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        1)));
        }

        @Override
        public void getClients(ServiceWorkerClientQueryOptions options, ServiceWorkerHost.GetClients_Response callback) {
            ServiceWorkerHostGetClientsParams _message =
                    new ServiceWorkerHostGetClientsParams();
            _message.options = options;
            // Flag 1 marks that a reply is expected, and the Stub accepts that only in acceptWithResponder. The
            // reply is checked by the ForwardToCallback for ordinal 2 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        2,
                        1,
                        0L)),
                new ServiceWorkerHostGetClientsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getClient(String clientUuid, ServiceWorkerHost.GetClient_Response callback) {
            ServiceWorkerHostGetClientParams _message =
                    new ServiceWorkerHostGetClientParams();
            _message.clientUuid = clientUuid;
            // Type 3 with flag 1. The reply must come back as type 3 with flag 2 for
            // ServiceWorkerHostGetClientResponseParamsForwardToCallback to accept it.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        3,
                        1,
                        0L)),
                new ServiceWorkerHostGetClientResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openNewTab(Url url, ServiceWorkerHost.OpenNewTab_Response callback) {
            ServiceWorkerHostOpenNewTabParams _message =
                    new ServiceWorkerHostOpenNewTabParams();
            _message.url = url;
            // Type 4 with flag 1, paired with the callback wrapper that checks type 4 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        4,
                        1,
                        0L)),
                new ServiceWorkerHostOpenNewTabResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openPaymentHandlerWindow(Url url, ServiceWorkerHost.OpenPaymentHandlerWindow_Response callback) {
            ServiceWorkerHostOpenPaymentHandlerWindowParams _message =
                    new ServiceWorkerHostOpenPaymentHandlerWindowParams();
            _message.url = url;
            // Type 5 with flag 1, paired with its type-5 ForwardToCallback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        5,
                        1,
                        0L)),
                new ServiceWorkerHostOpenPaymentHandlerWindowResponseParamsForwardToCallback(callback));
        }

        @Override
        public void postMessageToClient(String clientUuid, TransferableMessage message) {
            ServiceWorkerHostPostMessageToClientParams _message =
                    new ServiceWorkerHostPostMessageToClientParams();
            _message.clientUuid = clientUuid;
            _message.message = message;
            // Ordinal 6 has no reply and is sent through accept, like ordinals 0 and 1.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        6)));
        }

        @Override
        public void focusClient(String clientUuid, ServiceWorkerHost.FocusClient_Response callback) {
            ServiceWorkerHostFocusClientParams _message =
                    new ServiceWorkerHostFocusClientParams();
            _message.clientUuid = clientUuid;
            // Type 7 with flag 1; the reply wrapper checks type 7 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        7,
                        1,
                        0L)),
                new ServiceWorkerHostFocusClientResponseParamsForwardToCallback(callback));
        }

        @Override
        public void navigateClient(String clientUuid, Url url, ServiceWorkerHost.NavigateClient_Response callback) {
            ServiceWorkerHostNavigateClientParams _message =
                    new ServiceWorkerHostNavigateClientParams();
            _message.clientUuid = clientUuid;
            _message.url = url;
            // Type 8 with flag 1; the wrapper expects the reply as type 8 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        8,
                        1,
                        0L)),
                new ServiceWorkerHostNavigateClientResponseParamsForwardToCallback(callback));
        }

        @Override
        public void skipWaiting(ServiceWorkerHost.SkipWaiting_Response callback) {
            ServiceWorkerHostSkipWaitingParams _message =
                    new ServiceWorkerHostSkipWaitingParams();
            // The empty struct is still serialized, so the message body is its 8-byte header; type
            // 9 with flag 1 expects a type-9 reply with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        9,
                        1,
                        0L)),
                new ServiceWorkerHostSkipWaitingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void claimClients(ServiceWorkerHost.ClaimClients_Response callback) {
            ServiceWorkerHostClaimClientsParams _message =
                    new ServiceWorkerHostClaimClientsParams();
            // Type 10 with flag 1, paired with the wrapper that checks a type-10 reply with flag
            // 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        10,
                        1,
                        0L)),
                new ServiceWorkerHostClaimClientsResponseParamsForwardToCallback(callback));
        }

    }

    /**
     * An instance holds nothing, since the one field and every nested class here are static.
     */
    public ServiceWorkerHost_Internal() {}
}
