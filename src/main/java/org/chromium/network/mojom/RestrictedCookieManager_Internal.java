/*
 * Mojo wire bindings for the RestrictedCookieManager interface: each call has a params struct, and
 * each call with a reply also has a response struct and two adapters. On the calling side, Proxy
 * fills a params struct and serializes it with a header naming the message type. It then hands the
 * message to its receiver along with a ForwardToCallback, which later checks the reply header,
 * decodes the reply and invokes the user's callback. On the implementing side, Stub checks
 * incoming headers, decodes params by type and calls the implementation with a ProxyToResponder
 * that sends the result back under the original request id.
 */
package org.chromium.network.mojom;

import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Internal mojo bindings for network.mojom.RestrictedCookieManager.
 */
class RestrictedCookieManager_Internal {

    /**
     * Descriptor that binding code uses for this interface: it reports the interface name and
     * version and builds the Proxy and Stub below. Stub also passes it to the interface control
     * helpers when handling control messages.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<RestrictedCookieManager, RestrictedCookieManager.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<RestrictedCookieManager, RestrictedCookieManager.Proxy>() {
        @Override
        public String getName() {
            // Mojom-qualified interface name, without the org.chromium Java package prefix.
            return "network.mojom.RestrictedCookieManager";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version entry in every struct's VERSION_ARRAY in this
            // class.
            return 0;
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // The Proxy sends every call through messageReceiver; see the Proxy class for how each
            // call is encoded.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, RestrictedCookieManager impl) {
            // The Stub reads messages from the pipe and calls into impl after decoding them.
            return new Stub(core, impl);
        }

        @Override
        public RestrictedCookieManager[] buildArray(int size) {
            // Creates a typed array of the given size for binding code; as with any new Java
            // object array, every slot starts as null.
            return new RestrictedCookieManager[size];
        }
    };

    public RestrictedCookieManager_Internal() {}

    /**
     * Request payload for message type 0: four non-nullable struct pointers followed by one
     * boolean, laid out in 8-byte slots after the 8-byte struct header.
     */
    public static final class RestrictedCookieManagerGetAllForUrlParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 8 header bytes plus five 8-byte slots: pointers at 8, 16, 24 and 32, and the boolean in
         * bit 0 of the byte at 40, so 8 + 5 × 8 = 48.
         */
        private static final int STRUCT_SIZE = 48;
        /**
         * Lists the single known layout, 48 bytes at version 0; readAndValidateDataHeader checks
         * an incoming header against these entries.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(48, 0)};
        /**
         * Header written on encode, always the version-0 layout.
         */
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;
        
        public CookieManagerGetOptions options;
        
        /**
         * Proxy.getAllForUrl fills this from its includeHttpOnly argument, and Stub passes it back
         * in that same argument position.
         */
        public boolean flag;

        /**
         * Records the version read from an incoming header; the no-argument constructor uses 0 for
         * locally built messages.
         */
        public RestrictedCookieManagerGetAllForUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerGetAllForUrlParams() {
            this(0);
        }

        /**
         * Reads the struct at the decoder's current position and returns null only when handed a
         * null decoder. Any malformed or missing field throws DeserializationException instead of
         * returning a partly filled result.
         */
        public static RestrictedCookieManagerGetAllForUrlParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Tracks nesting depth while nested structs are decoded; the matching decrease in the
            // finally block keeps the count balanced even when a field read throws.
            decoder.increaseStackDepth();
            try {
                // Throws DeserializationException if the header's size and version do not fit an
                // entry in VERSION_ARRAY.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Stores the header's version on the result; the fields are then read at the fixed
                // version-0 offsets.
                RestrictedCookieManagerGetAllForUrlParams result = new RestrictedCookieManagerGetAllForUrlParams(elementsOrVersion);
                
                // The false argument makes each pointer non-nullable, so a null url,
                // siteForCookies, origin or options pointer makes decoding throw rather than leave
                // the field null.
                result.url = Url.decode(decoder.readPointer(8, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(16, false));
                
                result.origin = Origin.decode(decoder.readPointer(24, false));
                
                result.options = CookieManagerGetOptions.decode(decoder.readPointer(32, false));
                
                // Bit 0 of the byte at offset 40, the same bit encode writes.
                result.flag = decoder.readBoolean(40, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        /**
         * Decodes from the start of the given message; Stub passes getPayload(), so the message
         * header has already been stripped.
         */
        public static RestrictedCookieManagerGetAllForUrlParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Reserves the 48-byte version-0 struct and returns an encoder positioned at it, so
            // the offsets below are relative to this struct, not to the message.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Offsets mirror decode exactly, and false marks each field non-nullable, so a null
            // field makes encoding fail instead of writing a null pointer.
            encoder1.encode(this.url, 8, false);
            
            encoder1.encode(this.siteForCookies, 16, false);
            
            encoder1.encode(this.origin, 24, false);
            
            encoder1.encode(this.options, 32, false);
            
            // Bit 0 at offset 40, matching readBoolean(40, 0) in decode.
            encoder1.encode(this.flag, 40, 0);
        }
    }

    /**
     * Calling-side receiver for the reply to type 0. Proxy.getAllForUrl registers it with the
     * request, and it turns the reply message back into a call on the user's callback.
     */
    public static class RestrictedCookieManagerGetAllForUrlResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        /**
         * The user's callback, invoked once for each reply message this receiver accepts.
         */
        public final RestrictedCookieManager.GetAllForUrl_Response callback;

        public RestrictedCookieManagerGetAllForUrlResponseParamsForwardToCallback(RestrictedCookieManager.GetAllForUrl_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only type 0 with flags 2, which is exactly the header the matching
                // ProxyToResponder writes; any other header is refused without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // A decoding error throws DeserializationException, caught below, so the callback
                // never sees a partly decoded reply.
                RestrictedCookieManagerGetAllForUrlResponseParams response = RestrictedCookieManagerGetAllForUrlResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.cookies);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Returning false tells the caller of accept that the reply was not handled.
                return false;
            }
        }

   }

    /**
     * Implementing-side callback that Stub hands to getAllForUrl; calling it sends the reply for
     * one particular request back over the pipe.
     */
    public static class RestrictedCookieManagerGetAllForUrlResponseParamsProxyToResponder implements RestrictedCookieManager.GetAllForUrl_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        /**
         * Taken from the request header, so the calling side can match this reply to its pending
         * ForwardToCallback.
         */
        public final long requestId;

        public RestrictedCookieManagerGetAllForUrlResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(CookieWithAccessResult[] cookies) {
            RestrictedCookieManagerGetAllForUrlResponseParams _response = new RestrictedCookieManagerGetAllForUrlResponseParams();
            
            _response.cookies = cookies;
            
            // Type 0 and flags 2 here must match the check in the ForwardToCallback above, and
            // requestId ties the reply to its request.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(0, 2, requestId));
            // receiver is the responder Stub was given in acceptWithResponder for this request.
            receiver.accept(_result);
        }
    }

    /**
     * Reply payload for type 0: a single non-nullable pointer to an array whose elements are
     * themselves struct pointers.
     */
    public static final class RestrictedCookieManagerGetAllForUrlResponseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * The 8-byte header plus one pointer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        /**
         * Neither the array nor any element may be null on the wire; an empty array is allowed and
         * decodes to a zero-length Java array.
         */
        public CookieWithAccessResult[] cookies;

        public RestrictedCookieManagerGetAllForUrlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerGetAllForUrlResponseParams() {
            this(0);
        }

        public static RestrictedCookieManagerGetAllForUrlResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerGetAllForUrlResponseParams result = new RestrictedCookieManagerGetAllForUrlResponseParams(elementsOrVersion);
                
                {
                    
                    // The array pointer is non-nullable, so a null pointer throws here before any
                    // element is read.
                    org.chromium.mojo.bindings.Decoder arrayDecoder = decoder.readPointer(8, false);
                    {
                        // The -1 argument means no fixed length is expected; the element count
                        // comes from the array header itself.
                        org.chromium.mojo.bindings.DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                        // Sized from the count on the wire, then filled one element at a time.
                        result.cookies = new CookieWithAccessResult[arrayHeader.elementsOrVersion];
                        for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                            
                            // The array header takes 8 bytes and each element is an 8-byte
                            // pointer, so element i sits at i * 8 + 8; for i = 2 that is offset
                            // 24.
                            org.chromium.mojo.bindings.Decoder elementDecoder = arrayDecoder.readPointer(i * 8 + 8, false);
                            
                            // Elements are read as non-nullable, so one null entry aborts the
                            // whole decode.
                            result.cookies[i] = CookieWithAccessResult.decode(elementDecoder);
                            
                        }
                    }
                }

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerGetAllForUrlResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // A null Java array is written as a null pointer, which decode, reading the field as
            // non-nullable, rejects on the receiving side.
            if (cookies == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for cookies.length pointer elements and links it from
                // offset 8; -1 again means no fixed length.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(cookies.length, 8, -1);
                
                for (int i0 = 0; i0 < cookies.length; ++i0) {
                    
                    // Uses the same i * 8 + 8 offsets that decode reads, encoding each element as
                    // a non-nullable struct.
                    encoder2.encode(this.cookies[i0], i0 * 8 + 8, false);
                    
                }
            }
        }
    }

    /**
     * Request payload for type 1: five non-nullable struct pointers, in the order cookie, url,
     * siteForCookies, origin, status.
     */
    public static final class RestrictedCookieManagerSetCanonicalCookieParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 8 + 5 × 8 = 48, the same size as the type 0 params but with a fifth pointer where that
         * struct has its boolean.
         */
        private static final int STRUCT_SIZE = 48;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(48, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public CanonicalCookie cookie;
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;
        
        public CookieInclusionStatus status;

        public RestrictedCookieManagerSetCanonicalCookieParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerSetCanonicalCookieParams() {
            this(0);
        }

        /**
         * Reads the five pointers in offset order; a null in any of them throws before a result is
         * returned.
         */
        public static RestrictedCookieManagerSetCanonicalCookieParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerSetCanonicalCookieParams result = new RestrictedCookieManagerSetCanonicalCookieParams(elementsOrVersion);
                
                // Reads follow increasing offsets, the same order encode writes the fields.
                result.cookie = CanonicalCookie.decode(decoder.readPointer(8, false));
                
                result.url = Url.decode(decoder.readPointer(16, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(24, false));
                
                result.origin = Origin.decode(decoder.readPointer(32, false));
                
                result.status = CookieInclusionStatus.decode(decoder.readPointer(40, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerSetCanonicalCookieParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writes the five pointers at offsets 8 through 40; a null field fails encoding, since
            // none of them is nullable.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.cookie, 8, false);
            
            encoder1.encode(this.url, 16, false);
            
            encoder1.encode(this.siteForCookies, 24, false);
            
            encoder1.encode(this.origin, 32, false);
            
            encoder1.encode(this.status, 40, false);
        }
    }

    /**
     * Calling-side receiver for the type 1 reply; it unpacks the single success flag for the
     * callback.
     */
    public static class RestrictedCookieManagerSetCanonicalCookieResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final RestrictedCookieManager.SetCanonicalCookie_Response callback;

        public RestrictedCookieManagerSetCanonicalCookieResponseParamsForwardToCallback(RestrictedCookieManager.SetCanonicalCookie_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only type 1 with flags 2, the header the matching responder writes.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                RestrictedCookieManagerSetCanonicalCookieResponseParams response = RestrictedCookieManagerSetCanonicalCookieResponseParams.decodeMessage(messageWithHeader.getPayload());
                // response.success is a primitive boolean, boxed to Boolean for the callback, so
                // the callback never receives null.
                callback.call(response.success);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

   }

    /**
     * Responder that Stub hands to setCanonicalCookie; calling it sends the success flag back,
     * tagged with the request id.
     */
    public static class RestrictedCookieManagerSetCanonicalCookieResponseParamsProxyToResponder implements RestrictedCookieManager.SetCanonicalCookie_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public RestrictedCookieManagerSetCanonicalCookieResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * success is unboxed into a primitive field, so passing null throws NullPointerException
         * before anything is sent.
         */
        @Override
        public void call(Boolean success) {
            RestrictedCookieManagerSetCanonicalCookieResponseParams _response = new RestrictedCookieManagerSetCanonicalCookieResponseParams();
            
            _response.success = success;
            
            // Type 1, flags 2 and the original request id: the combination the type 1
            // ForwardToCallback accepts.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(1, 2, requestId));
            receiver.accept(_result);
        }
    }

    /**
     * Reply payload for type 1: one boolean in bit 0 of the byte at offset 8, padded to 16 bytes.
     */
    public static final class RestrictedCookieManagerSetCanonicalCookieResponseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * The 8-byte header plus one full 8-byte slot, even though the boolean uses a single bit.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public boolean success;

        public RestrictedCookieManagerSetCanonicalCookieResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerSetCanonicalCookieResponseParams() {
            this(0);
        }

        public static RestrictedCookieManagerSetCanonicalCookieResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerSetCanonicalCookieResponseParams result = new RestrictedCookieManagerSetCanonicalCookieResponseParams(elementsOrVersion);
                
                // Reads bit 0 of the byte at offset 8, matching encode(this.success, 8, 0).
                result.success = decoder.readBoolean(8, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerSetCanonicalCookieResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.success, 8, 0);
        }
    }

    /**
     * Payload for type 6, the one call in this interface without a reply: a single non-nullable
     * url pointer.
     */
    public static final class RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 8 header bytes plus the url pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;

        public RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams() {
            this(0);
        }

        public static RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams result = new RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams(elementsOrVersion);
                
                // A null url pointer throws here, and Stub.accept then returns false; with no
                // reply, nothing reaches the caller.
                result.url = Url.decode(decoder.readPointer(8, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // The only field; Proxy.convertPartitionedCookiesToUnpartitioned fills it before
            // serializing.
            encoder1.encode(this.url, 8, false);
        }
    }

    /**
     * Request payload for type 3: three struct pointers, then a string pointer and a boolean.
     */
    public static final class RestrictedCookieManagerSetCookieFromStringParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Pointers at 8, 16 and 24, the string at 32 and the boolean bit at 40: 8 + 5 × 8 = 48.
         */
        private static final int STRUCT_SIZE = 48;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(48, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;
        
        /**
         * A mojo string is written out of line as a byte array and referenced by pointer, so it
         * takes one 8-byte slot like the struct fields.
         */
        public String cookieString;
        
        /**
         * Proxy.setCookieFromString fills this from its callResponse argument.
         */
        public boolean flag;

        public RestrictedCookieManagerSetCookieFromStringParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerSetCookieFromStringParams() {
            this(0);
        }

        public static RestrictedCookieManagerSetCookieFromStringParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerSetCookieFromStringParams result = new RestrictedCookieManagerSetCookieFromStringParams(elementsOrVersion);
                
                result.url = Url.decode(decoder.readPointer(8, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(16, false));
                
                result.origin = Origin.decode(decoder.readPointer(24, false));
                
                // Non-nullable string: a null pointer throws, while an empty string decodes as an
                // empty Java String.
                result.cookieString = decoder.readString(32, false);
                
                result.flag = decoder.readBoolean(40, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerSetCookieFromStringParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.url, 8, false);
            
            encoder1.encode(this.siteForCookies, 16, false);
            
            encoder1.encode(this.origin, 24, false);
            
            // Encoded as a non-nullable string pointer at offset 32, where decode reads it.
            encoder1.encode(this.cookieString, 32, false);
            
            encoder1.encode(this.flag, 40, 0);
        }
    }

    /**
     * Calling-side receiver for the type 3 reply, which carries no fields.
     */
    public static class RestrictedCookieManagerSetCookieFromStringResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final RestrictedCookieManager.SetCookieFromString_Response callback;

        public RestrictedCookieManagerSetCookieFromStringResponseParamsForwardToCallback(RestrictedCookieManager.SetCookieFromString_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expects type 3 with flags 6, the value the matching responder writes; 6 is the
                // response flag 2 together with the sync bit 4.
                if (!messageWithHeader.getHeader().validateHeader(3, 6)) {
                    return false;
                }
                // The reply struct is empty, so the payload is never decoded; only the header is
                // checked before the callback runs.
                callback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

   }

    /**
     * Responder that Stub hands to setCookieFromString; calling it sends an empty reply for that
     * request.
     */
    public static class RestrictedCookieManagerSetCookieFromStringResponseParamsProxyToResponder implements RestrictedCookieManager.SetCookieFromString_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public RestrictedCookieManagerSetCookieFromStringResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            RestrictedCookieManagerSetCookieFromStringResponseParams _response = new RestrictedCookieManagerSetCookieFromStringResponseParams();
            
            // Flags 6 here must stay equal to what the type 3 ForwardToCallback validates, or the
            // calling side refuses the reply.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(3, 6, requestId));
            receiver.accept(_result);
        }
    }

    /**
     * Empty reply for type 3: just the 8-byte header. It has no decode method, because the
     * receiving side never reads the payload.
     */
    public static final class RestrictedCookieManagerSetCookieFromStringResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        

        public RestrictedCookieManagerSetCookieFromStringResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerSetCookieFromStringResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Only reserves the header; the returned encoder is not kept because there are no
            // fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request payload for type 4: three struct pointers and a boolean.
     */
    public static final class RestrictedCookieManagerGetCookiesStringParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Pointers at 8, 16 and 24 and the boolean at 32: 8 + 4 × 8 = 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(40, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;
        
        /**
         * Proxy.getCookiesString fills this from its callResponse argument.
         */
        public boolean flag;

        public RestrictedCookieManagerGetCookiesStringParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerGetCookiesStringParams() {
            this(0);
        }

        public static RestrictedCookieManagerGetCookiesStringParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerGetCookiesStringParams result = new RestrictedCookieManagerGetCookiesStringParams(elementsOrVersion);
                
                result.url = Url.decode(decoder.readPointer(8, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(16, false));
                
                result.origin = Origin.decode(decoder.readPointer(24, false));
                
                // Bit 0 at offset 32, one slot earlier than in the type 0 and type 3 params,
                // because no fourth pointer precedes it.
                result.flag = decoder.readBoolean(32, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerGetCookiesStringParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.url, 8, false);
            
            encoder1.encode(this.siteForCookies, 16, false);
            
            encoder1.encode(this.origin, 24, false);
            
            encoder1.encode(this.flag, 32, 0);
        }
    }

    /**
     * Calling-side receiver for the type 4 reply; it hands the decoded cookie string to the
     * callback.
     */
    public static class RestrictedCookieManagerGetCookiesStringResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final RestrictedCookieManager.GetCookiesString_Response callback;

        public RestrictedCookieManagerGetCookiesStringResponseParamsForwardToCallback(RestrictedCookieManager.GetCookiesString_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 4 with flags 6, as written by the matching responder.
                if (!messageWithHeader.getHeader().validateHeader(4, 6)) {
                    return false;
                }
                RestrictedCookieManagerGetCookiesStringResponseParams response = RestrictedCookieManagerGetCookiesStringResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Decoding rejects a null string, so the callback always gets a non-null String
                // here.
                callback.call(response.cookies);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

   }

    /**
     * Responder that Stub hands to getCookiesString; it wraps the string in the reply struct and
     * sends it.
     */
    public static class RestrictedCookieManagerGetCookiesStringResponseParamsProxyToResponder implements RestrictedCookieManager.GetCookiesString_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public RestrictedCookieManagerGetCookiesStringResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String cookies) {
            RestrictedCookieManagerGetCookiesStringResponseParams _response = new RestrictedCookieManagerGetCookiesStringResponseParams();
            
            // The field is encoded as non-nullable, so a null cookies string is rejected when the
            // reply is serialized.
            _response.cookies = cookies;
            
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(4, 6, requestId));
            receiver.accept(_result);
        }
    }

    /**
     * Reply payload for type 4: one non-nullable string pointer at offset 8, 16 bytes in all.
     */
    public static final class RestrictedCookieManagerGetCookiesStringResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public String cookies;

        public RestrictedCookieManagerGetCookiesStringResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerGetCookiesStringResponseParams() {
            this(0);
        }

        public static RestrictedCookieManagerGetCookiesStringResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerGetCookiesStringResponseParams result = new RestrictedCookieManagerGetCookiesStringResponseParams(elementsOrVersion);
                
                result.cookies = decoder.readString(8, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerGetCookiesStringResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.cookies, 8, false);
        }
    }

    /**
     * Request payload for type 5: only the three context pointers, url, siteForCookies and origin,
     * giving 8 + 3 × 8 = 32 bytes.
     */
    public static final class RestrictedCookieManagerCookiesEnabledForParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;

        public RestrictedCookieManagerCookiesEnabledForParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerCookiesEnabledForParams() {
            this(0);
        }

        public static RestrictedCookieManagerCookiesEnabledForParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerCookiesEnabledForParams result = new RestrictedCookieManagerCookiesEnabledForParams(elementsOrVersion);
                
                result.url = Url.decode(decoder.readPointer(8, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(16, false));
                
                // No flag or options field follows, so the struct ends after the origin slot.
                result.origin = Origin.decode(decoder.readPointer(24, false));

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerCookiesEnabledForParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.url, 8, false);
            
            encoder1.encode(this.siteForCookies, 16, false);
            
            encoder1.encode(this.origin, 24, false);
        }
    }

    /**
     * Calling-side receiver for the type 5 reply; it unpacks the enabled flag for the callback.
     */
    public static class RestrictedCookieManagerCookiesEnabledForResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final RestrictedCookieManager.CookiesEnabledFor_Response callback;

        public RestrictedCookieManagerCookiesEnabledForResponseParamsForwardToCallback(RestrictedCookieManager.CookiesEnabledFor_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 5 with flags 6, as written by the matching responder.
                if (!messageWithHeader.getHeader().validateHeader(5, 6)) {
                    return false;
                }
                RestrictedCookieManagerCookiesEnabledForResponseParams response = RestrictedCookieManagerCookiesEnabledForResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.enabled);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

   }

    /**
     * Responder that Stub hands to cookiesEnabledFor; calling it sends the enabled flag back for
     * that request.
     */
    public static class RestrictedCookieManagerCookiesEnabledForResponseParamsProxyToResponder implements RestrictedCookieManager.CookiesEnabledFor_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public RestrictedCookieManagerCookiesEnabledForResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Unboxing enabled into the primitive field throws NullPointerException when it is null.
         */
        @Override
        public void call(Boolean enabled) {
            RestrictedCookieManagerCookiesEnabledForResponseParams _response = new RestrictedCookieManagerCookiesEnabledForResponseParams();
            
            _response.enabled = enabled;
            
            // Type 5, flags 6 and the request id taken from the incoming header.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(5, 6, requestId));
            receiver.accept(_result);
        }
    }

    /**
     * Reply payload for type 5: one boolean bit at offset 8 in a 16-byte struct.
     */
    public static final class RestrictedCookieManagerCookiesEnabledForResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public boolean enabled;

        public RestrictedCookieManagerCookiesEnabledForResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerCookiesEnabledForResponseParams() {
            this(0);
        }

        public static RestrictedCookieManagerCookiesEnabledForResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerCookiesEnabledForResponseParams result = new RestrictedCookieManagerCookiesEnabledForResponseParams(elementsOrVersion);
                
                result.enabled = decoder.readBoolean(8, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerCookiesEnabledForResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.enabled, 8, 0);
        }
    }

    /**
     * Request payload for type 2: three context pointers plus an interface for the listener.
     */
    public static final class RestrictedCookieManagerAddChangeListenerParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Pointers at 8, 16 and 24 and the interface at 32; an interface takes one 8-byte slot, a
         * 4-byte handle plus a 4-byte version, so the total is 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(40, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public Url url;
        
        public SiteForCookies siteForCookies;
        
        public Origin origin;
        
        /**
         * Sent as a message pipe handle, not as data, so the receiving side gets a way to call the
         * listener rather than a copy of it.
         */
        public CookieChangeListener listener;

        public RestrictedCookieManagerAddChangeListenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerAddChangeListenerParams() {
            this(0);
        }

        public static RestrictedCookieManagerAddChangeListenerParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RestrictedCookieManagerAddChangeListenerParams result = new RestrictedCookieManagerAddChangeListenerParams(elementsOrVersion);
                
                result.url = Url.decode(decoder.readPointer(8, false));
                
                result.siteForCookies = SiteForCookies.decode(decoder.readPointer(16, false));
                
                result.origin = Origin.decode(decoder.readPointer(24, false));
                
                // Reads the handle at offset 32 and uses CookieChangeListener.MANAGER to bind it
                // to a proxy; non-nullable, so an invalid handle throws.
                result.listener = decoder.readServiceInterface(32, false, CookieChangeListener.MANAGER);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }

        }

        public static RestrictedCookieManagerAddChangeListenerParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.url, 8, false);
            
            encoder1.encode(this.siteForCookies, 16, false);
            
            encoder1.encode(this.origin, 24, false);
            
            // CookieChangeListener.MANAGER turns the listener into the pipe handle written at
            // offset 32.
            encoder1.encode(this.listener, 32, false, CookieChangeListener.MANAGER);
        }
    }

    /**
     * Calling-side receiver for the type 2 reply, which has no fields.
     */
    public static class RestrictedCookieManagerAddChangeListenerResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final RestrictedCookieManager.AddChangeListener_Response callback;

        public RestrictedCookieManagerAddChangeListenerResponseParamsForwardToCallback(RestrictedCookieManager.AddChangeListener_Response callback) {
            this.callback = callback;
        }

        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 2 with flags 2, unlike types 3 to 5, whose receivers expect 6.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                // As with type 3, the empty payload is not decoded; passing the header check is
                // enough to run the callback.
                callback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

   }

    /**
     * Responder that Stub hands to addChangeListener; calling it sends an empty reply.
     */
    public static class RestrictedCookieManagerAddChangeListenerResponseParamsProxyToResponder implements RestrictedCookieManager.AddChangeListener_Response {

        public final org.chromium.mojo.system.Core core;
        public final org.chromium.mojo.bindings.MessageReceiver receiver;
        public final long requestId;

        public RestrictedCookieManagerAddChangeListenerResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            RestrictedCookieManagerAddChangeListenerResponseParams _response = new RestrictedCookieManagerAddChangeListenerResponseParams();
            
            // Type 2 and flags 2 must match the check in the type 2 ForwardToCallback.
            org.chromium.mojo.bindings.ServiceMessage _result = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(2, 2, requestId));
            receiver.accept(_result);
        }
    }

    /**
     * Empty reply for type 2: only the 8-byte header, so it has no fields and no decode.
     */
    public static final class RestrictedCookieManagerAddChangeListenerResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        

        public RestrictedCookieManagerAddChangeListenerResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RestrictedCookieManagerAddChangeListenerResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Implementing side of the pipe: it checks each incoming message, decodes its params by type
     * and calls the RestrictedCookieManager passed to the constructor.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<RestrictedCookieManager> {

        public Stub(org.chromium.mojo.system.Core core, RestrictedCookieManager impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply: types 0 to 5 and the run control message. Each
         * case builds a ProxyToResponder holding the request id, so the implementation can answer
         * even after this method returns.
         */
        @Override
        public  boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expected flags keep the incoming sync bit (4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The type selects the call: 0 getAllForUrl, 1 setCanonicalCookie, 2
                // addChangeListener, 3 setCookieFromString, 4 getCookiesString, 5
                // cookiesEnabledFor.
                switch (header.getType()) {
                    // Interface control message.
                    case -1:
                    // Answered by the shared helper from MANAGER's name and version, without
                    // calling the implementation.
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), RestrictedCookieManager_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                    {
                        
                        // A decoding failure throws DeserializationException, handled at the
                        // bottom, so the implementation is never called with partial data.
                        RestrictedCookieManagerGetAllForUrlParams data = RestrictedCookieManagerGetAllForUrlParams.decodeMessage(messageWithHeader.getPayload());
                        
                        // Arguments are passed by position; flag goes in the slot that
                        // Proxy.getAllForUrl fills from includeHttpOnly.
                        getImpl().getAllForUrl(data.url, data.siteForCookies, data.origin, data.options, data.flag, new RestrictedCookieManagerGetAllForUrlResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // true means the message was taken, even though the reply is sent later
                        // through the responder.
                        return true;
                    }
                    case 1:
                    {
                        
                        RestrictedCookieManagerSetCanonicalCookieParams data = RestrictedCookieManagerSetCanonicalCookieParams.decodeMessage(messageWithHeader.getPayload());
                        
                        getImpl().setCanonicalCookie(data.cookie, data.url, data.siteForCookies, data.origin, data.status, new RestrictedCookieManagerSetCanonicalCookieResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 2:
                    {
                        
                        RestrictedCookieManagerAddChangeListenerParams data = RestrictedCookieManagerAddChangeListenerParams.decodeMessage(messageWithHeader.getPayload());
                        
                        getImpl().addChangeListener(data.url, data.siteForCookies, data.origin, data.listener, new RestrictedCookieManagerAddChangeListenerResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 3:
                    {
                        
                        RestrictedCookieManagerSetCookieFromStringParams data = RestrictedCookieManagerSetCookieFromStringParams.decodeMessage(messageWithHeader.getPayload());
                        
                        // flag goes in the slot that Proxy.setCookieFromString fills from
                        // callResponse.
                        getImpl().setCookieFromString(data.url, data.siteForCookies, data.origin, data.cookieString, data.flag, new RestrictedCookieManagerSetCookieFromStringResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 4:
                    {
                        
                        RestrictedCookieManagerGetCookiesStringParams data = RestrictedCookieManagerGetCookiesStringParams.decodeMessage(messageWithHeader.getPayload());
                        
                        getImpl().getCookiesString(data.url, data.siteForCookies, data.origin, data.flag, new RestrictedCookieManagerGetCookiesStringResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 5:
                    {
                        
                        RestrictedCookieManagerCookiesEnabledForParams data = RestrictedCookieManagerCookiesEnabledForParams.decodeMessage(messageWithHeader.getPayload());
                        
                        // The only replying call without a flag or options argument.
                        getImpl().cookiesEnabledFor(data.url, data.siteForCookies, data.origin, new RestrictedCookieManagerCookiesEnabledForResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Any other type is reported as not handled, including type 6, which is
                    // handled only in accept.
                    default:
                    return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error, and the message is reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no reply: type 6 and the run-or-close-pipe control message.
         */
        @Override
        public  boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 0, or 4 when the sync bit is set, so a message that asks for
                // a response is refused here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                    // Answered by the shared control-message helper using MANAGER, without calling
                    // the implementation.
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(RestrictedCookieManager_Internal.MANAGER, messageWithHeader);
                    case 6:
                    {
                        
                        RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams data = RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams.decodeMessage(messageWithHeader.getPayload());
                        
                        // No responder is created, because the caller expects no reply.
                        getImpl().convertPartitionedCookiesToUnpartitioned(data.url);
                        return true;
                    }
                    default:
                    // Any other type, including types 0 to 5 sent without a reply expectation, is
                    // reported as not handled.
                    return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method packs its arguments into the matching params struct and sends it
     * through the proxy handler's receiver, tagging the header with that call's type.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements RestrictedCookieManager.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Type 6 goes out with a header built from the type alone, carrying neither a request id
         * nor response flags, and is sent with plain accept rather than acceptWithResponder.
         */
        @Override
        public void convertPartitionedCookiesToUnpartitioned(Url url) {
            RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams _message = new RestrictedCookieManagerConvertPartitionedCookiesToUnpartitionedParams();
            
            _message.url = url;
            
            // No response is expected for this message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(6)));
        }

        /**
         * Sent as type 0 with flags 1 and request id 0L; the reply is routed to a new
         * ForwardToCallback wrapping callback.
         */
        @Override
        public void getAllForUrl(Url url, SiteForCookies siteForCookies, Origin origin, CookieManagerGetOptions options, boolean includeHttpOnly, RestrictedCookieManager.GetAllForUrl_Response callback) {
            RestrictedCookieManagerGetAllForUrlParams _message = new RestrictedCookieManagerGetAllForUrlParams();
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            _message.options = options;
            
            // includeHttpOnly travels as flag at offset 40, and Stub passes it back in the same
            // argument position.
            _message.flag = includeHttpOnly;
            
            // acceptWithResponder sends the message and registers the ForwardToCallback that will
            // receive the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new RestrictedCookieManagerGetAllForUrlResponseParamsForwardToCallback(callback));
        }

        /**
         * Type 1: every argument lands in a non-nullable field, so a null argument fails at
         * serialization here rather than on the receiving side.
         */
        @Override
        public void setCanonicalCookie(CanonicalCookie cookie, Url url, SiteForCookies siteForCookies, Origin origin, CookieInclusionStatus status, RestrictedCookieManager.SetCanonicalCookie_Response callback) {
            RestrictedCookieManagerSetCanonicalCookieParams _message = new RestrictedCookieManagerSetCanonicalCookieParams();
            
            _message.cookie = cookie;
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            _message.status = status;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1, 1, 0L)), new RestrictedCookieManagerSetCanonicalCookieResponseParamsForwardToCallback(callback));
        }

        /**
         * Type 2: the listener is encoded as an interface handle through
         * CookieChangeListener.MANAGER.
         */
        @Override
        public void addChangeListener(Url url, SiteForCookies siteForCookies, Origin origin, CookieChangeListener listener, RestrictedCookieManager.AddChangeListener_Response callback) {
            RestrictedCookieManagerAddChangeListenerParams _message = new RestrictedCookieManagerAddChangeListenerParams();
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            _message.listener = listener;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2, 1, 0L)), new RestrictedCookieManagerAddChangeListenerResponseParamsForwardToCallback(callback));
        }

        /**
         * Type 3: the cookie argument goes into cookieString and callResponse into flag.
         */
        @Override
        public void setCookieFromString(Url url, SiteForCookies siteForCookies, Origin origin, String cookie, boolean callResponse, RestrictedCookieManager.SetCookieFromString_Response callback) {
            RestrictedCookieManagerSetCookieFromStringParams _message = new RestrictedCookieManagerSetCookieFromStringParams();
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            _message.cookieString = cookie;
            
            _message.flag = callResponse;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(3, 1, 0L)), new RestrictedCookieManagerSetCookieFromStringResponseParamsForwardToCallback(callback));
        }

        /**
         * Type 4: callResponse goes into flag, which is encoded at offset 32.
         */
        @Override
        public void getCookiesString(Url url, SiteForCookies siteForCookies, Origin origin, boolean callResponse, RestrictedCookieManager.GetCookiesString_Response callback) {
            RestrictedCookieManagerGetCookiesStringParams _message = new RestrictedCookieManagerGetCookiesStringParams();
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            _message.flag = callResponse;
            
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(4, 1, 0L)), new RestrictedCookieManagerGetCookiesStringResponseParamsForwardToCallback(callback));
        }

        /**
         * Type 5: carries only the three context values.
         */
        @Override
        public void cookiesEnabledFor(Url url, SiteForCookies siteForCookies, Origin origin, RestrictedCookieManager.CookiesEnabledFor_Response callback) {
            RestrictedCookieManagerCookiesEnabledForParams _message = new RestrictedCookieManagerCookiesEnabledForParams();
            
            _message.url = url;
            
            _message.siteForCookies = siteForCookies;
            
            _message.origin = origin;
            
            // Sent with flags 1 like the other replying calls; the type 5 ForwardToCallback then
            // checks the reply header.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(5, 1, 0L)), new RestrictedCookieManagerCookiesEnabledForResponseParamsForwardToCallback(callback));
        }
    }
}
