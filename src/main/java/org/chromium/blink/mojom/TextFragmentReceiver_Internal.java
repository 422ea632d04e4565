/*
 * Serializes and dispatches the six calls of the TextFragmentReceiver message interface over a
 * mojo message pipe. On the calling side, Proxy turns each method into an empty request struct
 * tagged with that method's ordinal. The four calls that return data attach a ForwardToCallback
 * receiver, which checks the reply header, decodes the matching ResponseParams struct and hands
 * its fields to the caller's callback. On the serving side, Stub checks the header flags, switches
 * on the ordinal, decodes the request and calls the implementation. Reply-bearing calls get a
 * ProxyToResponder, which encodes the answer and sends it back under the original request id.
 * MANAGER ties the interface name and version to the Proxy and Stub factories.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;

class TextFragmentReceiver_Internal {
    /**
     * Factory the bindings use to name the interface, report its version, and build typed arrays,
     * proxies and stubs. Stub also passes it to the interface-control helpers so that control
     * messages are answered for this interface.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.TextFragmentReceiver, org.chromium.blink.mojom.TextFragmentReceiver.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.TextFragmentReceiver, org.chromium.blink.mojom.TextFragmentReceiver.Proxy>() {
        @Override
        public java.lang.String getName() {
            // Module-qualified interface name returned whenever the bindings need to identify this
            // interface. It is separate from the per-method ordinals below.
            return "blink.mojom.TextFragmentReceiver";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the structs below, each of which lists only a single version-0
            // header, so there are no newer fields to negotiate.
            return 0;
        }

        @Override
        public org.chromium.blink.mojom.TextFragmentReceiver[] buildArray(int i) {
            // Returns a plain array with i null slots, for places where the bindings need a typed
            // array of this interface.
            return new org.chromium.blink.mojom.TextFragmentReceiver[i];
        }

        @Override
        public org.chromium.blink.mojom.TextFragmentReceiver_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // The returned Proxy writes every call into messageReceiver, so calls on it become
            // outgoing messages.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public org.chromium.blink.mojom.TextFragmentReceiver_Internal.Stub buildStub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.TextFragmentReceiver impl) {
            // The returned Stub wraps impl and receives incoming messages for it through accept
            // and acceptWithResponder.
            return new Stub(core, impl);
        }
    };

    /**
     * Message type ids, one per method. Proxy stamps them into outgoing headers, Stub switches on
     * them, and each ForwardToCallback checks that a reply carries the ordinal of the call it
     * answers. Changing a value here breaks agreement with any peer that still uses the old
     * number.
     */
    private static final int TEXT_FRAGMENT_RECEIVER_EXTRACT_FIRST_FRAGMENT_RECT_ORDINAL = 0x05;

    private static final int TEXT_FRAGMENT_RECEIVER_GET_EXISTING_SELECTORS_ORDINAL = 0x04;

    private static final int TEXT_FRAGMENT_RECEIVER_EXTRACT_TEXT_FRAGMENTS_MATCHES_ORDINAL = 0x03;

    /**
     * Proxy.clearSelectors sends this ordinal, and Stub routes it to the implementation's
     * clearSelectors. The constant's name and the method's name differ, but they refer to the same
     * message.
     */
    private static final int TEXT_FRAGMENT_RECEIVER_REMOVE_FRAGMENTS_ORDINAL = 0x02;

    private static final int TEXT_FRAGMENT_RECEIVER_REQUEST_SELECTOR_ORDINAL = 0x01;

    /**
     * One of the two one-way messages, together with remove-fragments. Stub handles it only in
     * accept, never in acceptWithResponder.
     */
    private static final int TEXT_FRAGMENT_RECEIVER_CANCEL_ORDINAL = 0x00;

    /**
     * Request payload for requestSelector. It has no fields, so its wire form is only the struct
     * header.
     */
    public static final class TextFragmentReceiverRequestSelectorParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 8 bytes: the data header alone, since there are no fields after it.
         */
        private static final int STRUCT_SIZE = 8;
        /**
         * Only version 0 is listed. readAndValidateDataHeader checks incoming headers against this
         * array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        /**
         * Defaults to version 0, the only version listed in STRUCT_VERSIONS.
         */
        public TextFragmentReceiverRequestSelectorParams() {
            this(0);
        }

        public TextFragmentReceiverRequestSelectorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null only when given no decoder. Otherwise it reads and checks the header, then
         * builds an empty struct tagged with the header's version.
         */
        public static TextFragmentReceiverRequestSelectorParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The matching decrement sits in the finally block, so the depth counter is restored
            // even if reading the header throws.
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                // Keeps the version found in the header rather than the constant 0, so the struct
                // records what the sender actually wrote.
                TextFragmentReceiverRequestSelectorParams result = new TextFragmentReceiverRequestSelectorParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverRequestSelectorParams deserialize(org.chromium.mojo.bindings.Message message) {
            // Wraps the message in a fresh Decoder and delegates to decode. Stub and
            // ForwardToCallback pass the payload that follows the message header, not the whole
            // message.
            return TextFragmentReceiverRequestSelectorParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writing the header is the entire encoding. The field encoder it returns is discarded
            // because there are no fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to requestSelector: one selector string plus two enum values, error and readyStatus,
     * stored as ints.
     */
    public static final class TextFragmentReceiverRequestSelectorResponseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 24 bytes in total: 8 for the header, 8 for the selector pointer at offset 8, and two
         * 4-byte ints at offsets 16 and 20 that share one 8-byte slot.
         */
        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        /**
         * Both decode and encode pass false as the nullability flag, so on the wire the selector
         * is a required string.
         */
        public String selector;

        /**
         * Raw int of LinkGenerationError. decode passes it through that enum's validate and
         * toKnownValue helpers before storing it.
         */
        public int error;

        /**
         * Raw int of LinkGenerationReadyStatus, normalized in decode the same way as error.
         */
        public int readyStatus;

        public TextFragmentReceiverRequestSelectorResponseParams() {
            this(0);
        }

        public TextFragmentReceiverRequestSelectorResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Reads fields at the same offsets encode writes them: selector pointer at 8, error at 16,
         * readyStatus at 20.
         */
        public static TextFragmentReceiverRequestSelectorResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverRequestSelectorResponseParams result = new TextFragmentReceiverRequestSelectorResponseParams(mainDataHeader.elementsOrVersion);
                
                // The false argument marks the string as required, matching the false passed when
                // encoding.
                result.selector = decoder0.readString(8, false);
                
                
                result.error = decoder0.readInt(16);
                // The raw int goes through LinkGenerationError.validate first, and then
                // toKnownValue replaces it. Any handling of unrecognized enum values belongs to
                // those two helpers, not to this method.
                LinkGenerationError.validate(result.error);
                result.error = LinkGenerationError.toKnownValue(result.error);
                
                // The same check-then-normalize sequence as for error, using the ready-status
                // enum's helpers.
                result.readyStatus = decoder0.readInt(20);
                LinkGenerationReadyStatus.validate(result.readyStatus);
                result.readyStatus = LinkGenerationReadyStatus.toKnownValue(result.readyStatus);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverRequestSelectorResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverRequestSelectorResponseParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // encoder1 writes relative to the start of the struct. Its offsets mirror decode, so a
            // round trip restores the same three fields.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(this.selector, 8, false);
            
            // Written as raw ints with no validation on this side. The receiving decode is where
            // both enums are checked.
            encoder1.encode(this.error, 16);
            
            encoder1.encode(this.readyStatus, 20);
        }
    }

    /**
     * Server-side callback handed to the implementation's requestSelector. Each call to it builds
     * one reply message and pushes it into the responder that came with the request.
     */
    public static class TextFragmentReceiverRequestSelectorResponseParamsProxyToResponder implements org.chromium.blink.mojom.TextFragmentReceiver.RequestSelector_Response {

        /**
         * Responder that Stub.acceptWithResponder received with the request. Replies go back
         * through it rather than through any new channel.
         */
        public final org.chromium.mojo.bindings.MessageReceiver receiver;

        public final org.chromium.mojo.system.Core core;

        /**
         * Id taken from the incoming request header and copied into the reply header, so the reply
         * carries the same id as the request it answers.
         */
        public final long requestId;

        public TextFragmentReceiverRequestSelectorResponseParamsProxyToResponder(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String selector, Integer error, Integer readyStatus) {
            TextFragmentReceiverRequestSelectorResponseParams _response = new TextFragmentReceiverRequestSelectorResponseParams();
            _response.selector = selector;
            _response.error = error;
            _response.readyStatus = readyStatus;
            // Flag 2 marks the message as a response.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_REQUEST_SELECTOR_ORDINAL,
                                                   2, requestId));
            // The boolean returned by accept is ignored, so the implementation learns nothing
            // about delivery from this call.
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver that Proxy registers with acceptWithResponder. When the reply arrives,
     * it checks the reply, decodes it and forwards its three fields to the caller's callback.
     */
    public static class TextFragmentReceiverRequestSelectorResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.blink.mojom.TextFragmentReceiver.RequestSelector_Response mCallback;

        public TextFragmentReceiverRequestSelectorResponseParamsForwardToCallback(org.chromium.blink.mojom.TextFragmentReceiver.RequestSelector_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Rejects a reply whose type is not the requestSelector ordinal or whose flags do
                // not match the response flag 2. In that case it returns false and the callback is
                // not called.
                if (!messageWithHeader.getHeader().validateHeader(
                          TEXT_FRAGMENT_RECEIVER_REQUEST_SELECTOR_ORDINAL,
                          2)) {
                    return false;
                }
                // Decoding may throw DeserializationException, which is caught below. The callback
                // is then skipped and false is returned.
                TextFragmentReceiverRequestSelectorResponseParams response = TextFragmentReceiverRequestSelectorResponseParams.deserialize(messageWithHeader.getPayload());
                // The int fields are autoboxed into the Integer parameters of the callback
                // interface.
                mCallback.call(response.selector, response.error, response.readyStatus);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for cancel; only the header is written or read.
     */
    public static final class TextFragmentReceiverCancelParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public TextFragmentReceiverCancelParams() {
            this(0);
        }

        public TextFragmentReceiverCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Same header-only decode as the other empty request structs, keeping the header's
         * version.
         */
        public static TextFragmentReceiverCancelParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverCancelParams result = new TextFragmentReceiverCancelParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverCancelParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverCancelParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty request struct carried by the remove-fragments message, which Proxy sends from
     * clearSelectors.
     */
    public static final class TextFragmentReceiverRemoveFragmentsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public TextFragmentReceiverRemoveFragmentsParams() {
            this(0);
        }

        public TextFragmentReceiverRemoveFragmentsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverRemoveFragmentsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverRemoveFragmentsParams result = new TextFragmentReceiverRemoveFragmentsParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverRemoveFragmentsParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverRemoveFragmentsParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty request struct for extractTextFragmentsMatches. All of the call's data travels in the
     * reply.
     */
    public static final class TextFragmentReceiverExtractTextFragmentsMatchesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public TextFragmentReceiverExtractTextFragmentsMatchesParams() {
            this(0);
        }

        public TextFragmentReceiverExtractTextFragmentsMatchesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverExtractTextFragmentsMatchesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverExtractTextFragmentsMatchesParams result = new TextFragmentReceiverExtractTextFragmentsMatchesParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverExtractTextFragmentsMatchesParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverExtractTextFragmentsMatchesParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to extractTextFragmentsMatches, holding an array of strings.
     */
    public static final class TextFragmentReceiverExtractTextFragmentsMatchesResponseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * 16 bytes: the header plus one 8-byte pointer at offset 8, leading to a separately
         * encoded array of string pointers.
         */
        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public String[] matches;

        public TextFragmentReceiverExtractTextFragmentsMatchesResponseParams() {
            this(0);
        }

        public TextFragmentReceiverExtractTextFragmentsMatchesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverExtractTextFragmentsMatchesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverExtractTextFragmentsMatchesResponseParams result = new TextFragmentReceiverExtractTextFragmentsMatchesResponseParams(mainDataHeader.elementsOrVersion);
                
                {
                    
                    // Follows the pointer at offset 8. The false argument makes the array itself
                    // required.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // -1 sets no fixed expected length, so the element count comes from the
                        // array's own header.
                        org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        // Sized from the array header's count. A zero-length array on the wire
                        // yields an empty Java array, not null.
                        result.matches = new String[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            
                            // Each element is an 8-byte pointer placed after the 8-byte array
                            // header, so element i sits at 8 + 8*i. For example, element 0 is at 8
                            // and element 3 at 32. The false argument makes each string required.
                            result.matches[i1] = decoder1.readString(8 + 8 * i1, false);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverExtractTextFragmentsMatchesResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverExtractTextFragmentsMatchesResponseParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Only a null array takes this branch. An empty array goes to the else branch and is
            // encoded as a pointer array of length 0.
            if (this.matches == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Reserves an array of matches.length pointer slots reached from field offset 8.
                // As in decode, -1 means no fixed expected length.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(this.matches.length, 8, -1);
                for (int i0 = 0; i0 < this.matches.length; ++i0) {
                    // Uses the same 8 + 8*i slot layout that decode reads back.
                    encoder2.encode(this.matches[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Server-side callback for extractTextFragmentsMatches. Its call method encodes the string
     * array as a reply tagged with the request's id.
     */
    public static class TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsProxyToResponder implements org.chromium.blink.mojom.TextFragmentReceiver.ExtractTextFragmentsMatches_Response {

        public final org.chromium.mojo.bindings.MessageReceiver receiver;

        public final org.chromium.mojo.system.Core core;

        public final long requestId;

        public TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsProxyToResponder(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String[] matches) {
            TextFragmentReceiverExtractTextFragmentsMatchesResponseParams _response = new TextFragmentReceiverExtractTextFragmentsMatchesResponseParams();
            _response.matches = matches;
            // Flag 2 is the value the matching ForwardToCallback requires. requestId comes from
            // the request this reply answers.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_EXTRACT_TEXT_FRAGMENTS_MATCHES_ORDINAL,
                                                   2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the extractTextFragmentsMatches reply. It follows the same check,
     * decode and forward steps as the requestSelector receiver.
     */
    public static class TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.blink.mojom.TextFragmentReceiver.ExtractTextFragmentsMatches_Response mCallback;

        public TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsForwardToCallback(org.chromium.blink.mojom.TextFragmentReceiver.ExtractTextFragmentsMatches_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                          TEXT_FRAGMENT_RECEIVER_EXTRACT_TEXT_FRAGMENTS_MATCHES_ORDINAL,
                          2)) {
                    return false;
                }
                TextFragmentReceiverExtractTextFragmentsMatchesResponseParams response = TextFragmentReceiverExtractTextFragmentsMatchesResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded array is handed to the callback as it is; no copy is made here.
                mCallback.call(response.matches);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for getExistingSelectors.
     */
    public static final class TextFragmentReceiverGetExistingSelectorsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public TextFragmentReceiverGetExistingSelectorsParams() {
            this(0);
        }

        public TextFragmentReceiverGetExistingSelectorsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverGetExistingSelectorsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverGetExistingSelectorsParams result = new TextFragmentReceiverGetExistingSelectorsParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverGetExistingSelectorsParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverGetExistingSelectorsParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply to getExistingSelectors. Its layout matches the matches reply: one required pointer at
     * offset 8 to an array of required strings.
     */
    public static final class TextFragmentReceiverGetExistingSelectorsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public String[] selectors;

        public TextFragmentReceiverGetExistingSelectorsResponseParams() {
            this(0);
        }

        public TextFragmentReceiverGetExistingSelectorsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverGetExistingSelectorsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverGetExistingSelectorsResponseParams result = new TextFragmentReceiverGetExistingSelectorsResponseParams(mainDataHeader.elementsOrVersion);
                
                {
                    
                    // Required pointer at offset 8 to the selectors array.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // -1 again leaves the length open, so it is read from the array header.
                        org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.selectors = new String[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            
                            // Element i is read from slot 8 + 8*i, the same layout that encode
                            // writes.
                            result.selectors[i1] = decoder1.readString(8 + 8 * i1, false);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverGetExistingSelectorsResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverGetExistingSelectorsResponseParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Only null takes this branch. A zero-length array is still written as an empty
            // pointer array.
            if (this.selectors == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Reserves selectors.length pointer slots reached from field offset 8.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(this.selectors.length, 8, -1);
                for (int i0 = 0; i0 < this.selectors.length; ++i0) {
                    encoder2.encode(this.selectors[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Server-side callback for getExistingSelectors. It sends the string array back under the
     * request's id with the response flag set.
     */
    public static class TextFragmentReceiverGetExistingSelectorsResponseParamsProxyToResponder implements org.chromium.blink.mojom.TextFragmentReceiver.GetExistingSelectors_Response {

        public final org.chromium.mojo.bindings.MessageReceiver receiver;

        public final org.chromium.mojo.system.Core core;

        public final long requestId;

        public TextFragmentReceiverGetExistingSelectorsResponseParamsProxyToResponder(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String[] selectors) {
            TextFragmentReceiverGetExistingSelectorsResponseParams _response = new TextFragmentReceiverGetExistingSelectorsResponseParams();
            _response.selectors = selectors;
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_GET_EXISTING_SELECTORS_ORDINAL,
                                                   2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the getExistingSelectors reply. It checks the ordinal and response
     * flag, decodes the reply, then calls the callback.
     */
    public static class TextFragmentReceiverGetExistingSelectorsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.blink.mojom.TextFragmentReceiver.GetExistingSelectors_Response mCallback;

        public TextFragmentReceiverGetExistingSelectorsResponseParamsForwardToCallback(org.chromium.blink.mojom.TextFragmentReceiver.GetExistingSelectors_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                          TEXT_FRAGMENT_RECEIVER_GET_EXISTING_SELECTORS_ORDINAL,
                          2)) {
                    return false;
                }
                TextFragmentReceiverGetExistingSelectorsResponseParams response = TextFragmentReceiverGetExistingSelectorsResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded array reference is passed straight to the callback.
                mCallback.call(response.selectors);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for extractFirstFragmentRect.
     */
    public static final class TextFragmentReceiverExtractFirstFragmentRectParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public TextFragmentReceiverExtractFirstFragmentRectParams() {
            this(0);
        }

        public TextFragmentReceiverExtractFirstFragmentRectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverExtractFirstFragmentRectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverExtractFirstFragmentRectParams result = new TextFragmentReceiverExtractFirstFragmentRectParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverExtractFirstFragmentRectParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverExtractFirstFragmentRectParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply holding one Rect, encoded as a nested struct reached through the pointer at offset 8.
     */
    public static final class TextFragmentReceiverExtractFirstFragmentRectResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] STRUCT_VERSIONS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

        public Rect rect;

        public TextFragmentReceiverExtractFirstFragmentRectResponseParams() {
            this(0);
        }

        public TextFragmentReceiverExtractFirstFragmentRectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static TextFragmentReceiverExtractFirstFragmentRectResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(STRUCT_VERSIONS);
                TextFragmentReceiverExtractFirstFragmentRectResponseParams result = new TextFragmentReceiverExtractFirstFragmentRectResponseParams(mainDataHeader.elementsOrVersion);
                
                // readPointer returns a sub-decoder positioned at the nested struct, and
                // Rect.decode reads the rect from it. The false argument makes the rect required.
                result.rect = Rect.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static TextFragmentReceiverExtractFirstFragmentRectResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return TextFragmentReceiverExtractFirstFragmentRectResponseParams.decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Delegates the nested encoding to the encoder's struct support at the same offset 8
            // that decode reads.
            encoder1.encode(this.rect, 8, false);
        }
    }

    /**
     * Server-side callback for extractFirstFragmentRect. Each call sends one reply containing the
     * rect.
     */
    public static class TextFragmentReceiverExtractFirstFragmentRectResponseParamsProxyToResponder implements org.chromium.blink.mojom.TextFragmentReceiver.ExtractFirstFragmentRect_Response {

        public final org.chromium.mojo.bindings.MessageReceiver receiver;

        public final org.chromium.mojo.system.Core core;

        public final long requestId;

        public TextFragmentReceiverExtractFirstFragmentRectResponseParamsProxyToResponder(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Rect rect) {
            TextFragmentReceiverExtractFirstFragmentRectResponseParams _response = new TextFragmentReceiverExtractFirstFragmentRectResponseParams();
            _response.rect = rect;
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(core, new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_EXTRACT_FIRST_FRAGMENT_RECT_ORDINAL,
                                                   2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the extractFirstFragmentRect reply.
     */
    public static class TextFragmentReceiverExtractFirstFragmentRectResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {

        public final org.chromium.blink.mojom.TextFragmentReceiver.ExtractFirstFragmentRect_Response mCallback;

        public TextFragmentReceiverExtractFirstFragmentRectResponseParamsForwardToCallback(org.chromium.blink.mojom.TextFragmentReceiver.ExtractFirstFragmentRect_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                          TEXT_FRAGMENT_RECEIVER_EXTRACT_FIRST_FRAGMENT_RECT_ORDINAL,
                          2)) {
                    return false;
                }
                TextFragmentReceiverExtractFirstFragmentRectResponseParams response = TextFragmentReceiverExtractFirstFragmentRectResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded Rect is passed directly to the callback.
                mCallback.call(response.rect);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Caller-side implementation of the interface. Each method serializes its empty request with
     * the proxy handler's Core and pushes it into the handler's message receiver.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.TextFragmentReceiver.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        // Flag 1 marks a request that expects a response.
        @Override
        public void requestSelector(org.chromium.blink.mojom.TextFragmentReceiver.RequestSelector_Response callback) {
            TextFragmentReceiverRequestSelectorParams _message = new TextFragmentReceiverRequestSelectorParams();
            // The header is built with the request flag 1 and request id 0. The ForwardToCallback
            // passed alongside is the object that receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_REQUEST_SELECTOR_ORDINAL, 1, 0)), new TextFragmentReceiverRequestSelectorResponseParamsForwardToCallback(callback));
        }
        @Override
        public void extractTextFragmentsMatches(org.chromium.blink.mojom.TextFragmentReceiver.ExtractTextFragmentsMatches_Response callback) {
            TextFragmentReceiverExtractTextFragmentsMatchesParams _message = new TextFragmentReceiverExtractTextFragmentsMatchesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_EXTRACT_TEXT_FRAGMENTS_MATCHES_ORDINAL, 1, 0)), new TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsForwardToCallback(callback));
        }
        @Override
        public void cancel() {
            TextFragmentReceiverCancelParams _message = new TextFragmentReceiverCancelParams();
            // No flags and no responder: cancel is one-way, so Stub receives it through accept and
            // nothing comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_CANCEL_ORDINAL)));
        }
        @Override
        public void extractFirstFragmentRect(org.chromium.blink.mojom.TextFragmentReceiver.ExtractFirstFragmentRect_Response callback) {
            TextFragmentReceiverExtractFirstFragmentRectParams _message = new TextFragmentReceiverExtractFirstFragmentRectParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_EXTRACT_FIRST_FRAGMENT_RECT_ORDINAL, 1, 0)), new TextFragmentReceiverExtractFirstFragmentRectResponseParamsForwardToCallback(callback));
        }
        @Override
        public void clearSelectors() {
            TextFragmentReceiverRemoveFragmentsParams _message = new TextFragmentReceiverRemoveFragmentsParams();
            // clearSelectors goes out under the remove-fragments ordinal and is one-way, like
            // cancel.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_REMOVE_FRAGMENTS_ORDINAL)));
        }
        @Override
        public void getExistingSelectors(org.chromium.blink.mojom.TextFragmentReceiver.GetExistingSelectors_Response callback) {
            TextFragmentReceiverGetExistingSelectorsParams _message = new TextFragmentReceiverGetExistingSelectorsParams();
            // Sent the same way as the other reply-bearing calls: flag 1, plus a ForwardToCallback
            // that wraps the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(TEXT_FRAGMENT_RECEIVER_GET_EXISTING_SELECTORS_ORDINAL, 1, 0)), new TextFragmentReceiverGetExistingSelectorsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side dispatcher around impl. One-way messages arrive through accept, and
     * reply-bearing ones through acceptWithResponder along with a responder for the answer.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.TextFragmentReceiver> {

        public Stub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.TextFragmentReceiver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
                try {
                    org.chromium.mojo.bindings.ServiceMessage header = message.asServiceMessage();
                    org.chromium.mojo.bindings.MessageHeader messageHeader = header.getHeader();
                    // Flag 4 marks a sync message; no response is expected here.
                    if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 4 : 0)) {
                        return false;
                    }
                    // Stays false for any ordinal not listed below. An unknown type, or a
                    // reply-bearing type sent one-way, therefore returns false without reaching
                    // impl.
                    boolean handled = false;
                    switch(messageHeader.getType()) {
                        // Interface control message.
                        case -2:
                            // Handled by the control helper using MANAGER, and its result is
                            // returned directly instead of going through handled.
                            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, header);
                        case TEXT_FRAGMENT_RECEIVER_REMOVE_FRAGMENTS_ORDINAL:
                            // The payload is decoded even though it has no fields, so a malformed
                            // struct header throws before clearSelectors is called.
                            TextFragmentReceiverRemoveFragmentsParams.deserialize(header.getPayload());
                            getImpl().clearSelectors();
                            handled = true;
                            break;
                        case TEXT_FRAGMENT_RECEIVER_CANCEL_ORDINAL:
                            TextFragmentReceiverCancelParams.deserialize(header.getPayload());
                            // Same order as above: decode first, then call the implementation.
                            getImpl().cancel();
                            handled = true;
                            break;
                    }
                    return handled;
                } catch (org.chromium.mojo.bindings.DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
                try {
                    org.chromium.mojo.bindings.ServiceMessage header = message.asServiceMessage();
                    org.chromium.mojo.bindings.MessageHeader messageHeader = header.getHeader();
                    // Requests must expect a response (flag 1), optionally as sync (flag 4).
                    if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1)) {
                        return false;
                    }
                    // Only the four reply-bearing ordinals are handled here. Cancel or
                    // remove-fragments arriving with a responder fall through and return false.
                    boolean handled = false;
                    switch(messageHeader.getType()) {
                        // Interface control message.
                        case -1:
                            // The control message that expects an answer; the helper replies
                            // through responder.
                            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, header, responder);
                        case TEXT_FRAGMENT_RECEIVER_GET_EXISTING_SELECTORS_ORDINAL:
                            TextFragmentReceiverGetExistingSelectorsParams.deserialize(header.getPayload());
                            // The responder and the request's id are bundled into a
                            // ProxyToResponder, so the implementation can answer without building
                            // messages itself.
                            getImpl().getExistingSelectors(new TextFragmentReceiverGetExistingSelectorsResponseParamsProxyToResponder(this.getCore(), responder, messageHeader.getRequestId()));
                            handled = true;
                            break;
                        case TEXT_FRAGMENT_RECEIVER_EXTRACT_TEXT_FRAGMENTS_MATCHES_ORDINAL:
                            TextFragmentReceiverExtractTextFragmentsMatchesParams.deserialize(header.getPayload());
                            getImpl().extractTextFragmentsMatches(new TextFragmentReceiverExtractTextFragmentsMatchesResponseParamsProxyToResponder(this.getCore(), responder, messageHeader.getRequestId()));
                            handled = true;
                            break;
                        case TEXT_FRAGMENT_RECEIVER_REQUEST_SELECTOR_ORDINAL:
                            TextFragmentReceiverRequestSelectorParams.deserialize(header.getPayload());
                            getImpl().requestSelector(new TextFragmentReceiverRequestSelectorResponseParamsProxyToResponder(this.getCore(), responder, messageHeader.getRequestId()));
                            handled = true;
                            break;
                        case TEXT_FRAGMENT_RECEIVER_EXTRACT_FIRST_FRAGMENT_RECT_ORDINAL:
                            TextFragmentReceiverExtractFirstFragmentRectParams.deserialize(header.getPayload());
                            getImpl().extractFirstFragmentRect(new TextFragmentReceiverExtractFirstFragmentRectResponseParamsProxyToResponder(this.getCore(), responder, messageHeader.getRequestId()));
                            handled = true;
                            break;
                    }
                    return handled;
                } catch (org.chromium.mojo.bindings.DeserializationException e) {
                    System.err.println(e.toString());
                    return false;
                }
        }
    }

    /**
     * Instances hold no state; the class only serves as a holder for the nested types and
     * constants.
     */
    public TextFragmentReceiver_Internal() {}
}
