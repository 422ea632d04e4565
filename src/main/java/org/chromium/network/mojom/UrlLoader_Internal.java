/*
 * Carries calls on the URLLoader interface across a message pipe in both directions. On the
 * sending side, Proxy packs each call's arguments into one of four parameter structs, serializes
 * it under a header whose type is that call's ordinal, and hands it to the message receiver
 * without a responder. On the receiving side, Stub validates the header, switches on the same
 * ordinal, decodes the matching struct from the payload and invokes the wrapped implementation;
 * messages of type -1 and -2 go to InterfaceControlMessagesHelper instead. MANAGER ties the halves
 * together by building proxies, stubs and arrays for the interface. Each parameter struct writes
 * its fields at fixed byte offsets in encode and reads them back from the same offsets in decode,
 * so the two methods must always change together.
 */
package org.chromium.network.mojom;

import org.chromium.url.mojom.Url;

/**
 * Proxy, stub and message parameter structs for the network.mojom.URLLoader interface.
 */
class UrlLoader_Internal {
    /**
     * Factory handed to the bindings layer: it reports the interface name and version 0, creates a
     * Proxy around a message receiver for sending, or a Stub around an implementation for
     * receiving. Stub passes this same object to both control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<
            UrlLoader, UrlLoader.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<UrlLoader, UrlLoader.Proxy>() {
        @Override
        public UrlLoader_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new UrlLoader_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public UrlLoader_Internal.Stub buildStub(org.chromium.mojo.system.Core core, UrlLoader impl) {
            return new UrlLoader_Internal.Stub(core, impl);
        }

        @Override
        public UrlLoader[] buildArray(int size) {
            // Creates an empty array of the interface type of the requested size.
            return new UrlLoader[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "network.mojom.URLLoader";
        }
    };

    /**
     * Message ordinals: Proxy stamps these into the header type and Stub switches on the same
     * constants, so each value fixes the wire identity of one call. Changing a value on one end
     * only would make the other end reject or misroute the call. Types -1 and -2 are handled as
     * control messages in Stub.
     */
    private static final int FOLLOW_REDIRECT_ORDINAL = 0;

    private static final int SET_PRIORITY_ORDINAL = 1;

    private static final int PAUSE_READING_BODY_FROM_NET_ORDINAL = 2;

    private static final int RESUME_READING_BODY_FROM_NET_ORDINAL = 3;

    /**
     * Sending half: each method builds a parameter struct, serializes it with a header carrying
     * only the ordinal and passes it to accept; nothing waits for or receives a reply.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements UrlLoader.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void followRedirect(String[] modifiedRequestHeaders,
                HttpRequestHeaders modifiedCorsExemptRequestHeaders, HttpRequestHeaders modifiedPrivacySafeRequestHeaders, Url newUrl) {

            // The four arguments are copied positionally into removedHeaders, modifiedHeaders,
            // modifiedCorsExemptHeaders and newUrl; Stub passes those fields back to
            // followRedirect in the same order, so the implementation receives the arguments in
            // the positions the caller gave them.
            UrlLoaderFollowRedirectParams _message = new UrlLoaderFollowRedirectParams();
            _message.removedHeaders = modifiedRequestHeaders;
            _message.modifiedHeaders = modifiedCorsExemptRequestHeaders;
            _message.modifiedCorsExemptHeaders = modifiedPrivacySafeRequestHeaders;
            _message.newUrl = newUrl;
            // serializeWithHeader encodes the struct behind the given header; the first three
            // fields are encoded as non-nullable and only newUrl as nullable.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(FOLLOW_REDIRECT_ORDINAL)));
        }

        @Override
        public void setPriority(int priority, int intraPriorityValue) {

            UrlLoaderSetPriorityParams _message = new UrlLoaderSetPriorityParams();

            // No range check is made here: priority is checked only by RequestPriority.validate
            // when the stub decodes it, and intraPriority is never checked.
            _message.priority = priority;
            _message.intraPriority = intraPriorityValue;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(SET_PRIORITY_ORDINAL)));
        }

        @Override
        public void pauseReadingBodyFromNet() {

            // The struct has no fields, yet the message still carries its 8-byte struct header,
            // which the stub's decode validates.
            UrlLoaderPauseReadingBodyFromNetParams _message = new UrlLoaderPauseReadingBodyFromNetParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(PAUSE_READING_BODY_FROM_NET_ORDINAL)));
        }

        @Override
        public void resumeReadingBodyFromNet() {

            UrlLoaderResumeReadingBodyFromNetParams _message = new UrlLoaderResumeReadingBodyFromNetParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(RESUME_READING_BODY_FROM_NET_ORDINAL)));
        }
    }

    /**
     * Receiving half: turns incoming messages back into calls on the wrapped UrlLoader
     * implementation; returning false from accept or acceptWithResponder reports the message as
     * not handled.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<UrlLoader> {

        public Stub(org.chromium.mojo.system.Core core, UrlLoader impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected value is 4 when the header carries flag 4 and 0 otherwise; a header
                // that fails validateHeader returns false before any payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -2 is a control message, handled by InterfaceControlMessagesHelper with
                    // MANAGER rather than by the implementation.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(UrlLoader_Internal.MANAGER, messageWithHeader);
                    case FOLLOW_REDIRECT_ORDINAL: {

                        // A DeserializationException thrown while decoding is caught below and
                        // turns into false, so followRedirect runs only after the whole struct has
                        // decoded.
                        UrlLoaderFollowRedirectParams data =
                                UrlLoaderFollowRedirectParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().followRedirect(data.removedHeaders, data.modifiedHeaders, data.modifiedCorsExemptHeaders, data.newUrl);
                        return true;
                    }
                    case SET_PRIORITY_ORDINAL: {

                        // Decoding also runs RequestPriority.validate on the priority before
                        // setPriority is reached.
                        UrlLoaderSetPriorityParams data =
                                UrlLoaderSetPriorityParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().setPriority(data.priority, data.intraPriority);
                        return true;
                    }
                    case PAUSE_READING_BODY_FROM_NET_ORDINAL: {

                        // The decoded struct is discarded because it has no fields; decoding still
                        // validates the payload's struct header, and a DeserializationException
                        // from it lands in the catch below.
                        UrlLoaderPauseReadingBodyFromNetParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().pauseReadingBodyFromNet();
                        return true;
                    }
                    case RESUME_READING_BODY_FROM_NET_ORDINAL: {

                        UrlLoaderResumeReadingBodyFromNetParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().resumeReadingBodyFromNet();
                        return true;
                    }
                    // Unknown ordinals, and type -1 which is served only by acceptWithResponder,
                    // return false.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding failures print the exception to standard error and report the message
                // as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Here the expected value is 5 with flag 4 and 1 without, one more than in accept;
                // only type -1 is then served, by handleRun with the receiver for its reply, as
                // Proxy sends all four interface calls without a responder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(),
                        UrlLoader_Internal.MANAGER, messageWithHeader, receiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public UrlLoader_Internal() {}
    /**
     * Wire form of followRedirect's arguments.
     */
    public static final class UrlLoaderFollowRedirectParams extends org.chromium.mojo.bindings.Struct {
        /**
         * 40 = 8-byte header + four 8-byte pointers: removedHeaders at 8, modifiedHeaders at 16,
         * modifiedCorsExemptHeaders at 24 and newUrl at 32.
         */
        private static final int STRUCT_SIZE = 40;
        private static final int STRUCT_VERSION = 0;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        /**
         * Holds only the version-0 header; readAndValidateDataHeader checks incoming headers
         * against this one-entry list.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
            DEFAULT_STRUCT_INFO,
        };
        public String[] removedHeaders;
        public HttpRequestHeaders modifiedHeaders;
        public HttpRequestHeaders modifiedCorsExemptHeaders;
        public Url newUrl;
        public UrlLoaderFollowRedirectParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public UrlLoaderFollowRedirectParams() {
            this(STRUCT_VERSION);
        }
        /**
         * Returns null for a null decoder. Stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when a read throws. The result's version is the one
         * in the incoming header, not STRUCT_VERSION.
         */
        public static UrlLoaderFollowRedirectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                UrlLoaderFollowRedirectParams result = new UrlLoaderFollowRedirectParams(mainHeader.elementsOrVersion);
                {
                    // removedHeaders is a required pointer to an array of string pointers; element
                    // i sits after the 8-byte array header at 8 + i * 8, so the third string (i =
                    // 2) is read at offset 24.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.removedHeaders = new String[si1.elementsOrVersion];

                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Each string is read as non-nullable.
                            result.removedHeaders[i1] = decoder1.readString(8 + i1 * 8, false);
                        }
                    }
                }
                {
                    // Both header structs are read through required pointers; newUrl below is the
                    // only nullable one.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                    result.modifiedHeaders = HttpRequestHeaders.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                    result.modifiedCorsExemptHeaders = HttpRequestHeaders.decode(decoder1);
                }
                {
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(32, true);
                    result.newUrl = Url.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub on the message payload; wraps it in a new Decoder so decode starts at the
         * struct header.
         */
        public static UrlLoaderFollowRedirectParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode's offsets: a null removedHeaders goes through encodeNullPointer at 8,
            // otherwise a pointer array of the same length is written with each string at 8 + i *
            // 8.
            if (removedHeaders == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(removedHeaders.length, 8, -1);
                for (int i0 = 0; i0 < removedHeaders.length; ++i0) {
                    encoder1.encode(removedHeaders[i0],
                            8 + i0 * 8,
                            false);
                }
            }
            // The two header structs are written as non-nullable and newUrl as nullable, matching
            // the flags decode passes to readPointer.
            encoder0.encode(modifiedHeaders, 16, false);
            encoder0.encode(modifiedCorsExemptHeaders, 24, false);
            encoder0.encode(newUrl, 32, true);
        }
    }

    /**
     * Wire form of setPriority's arguments: 16 bytes, the 8-byte header followed by two 4-byte
     * ints, priority at 8 and intraPriority at 12.
     */
    public static final class UrlLoaderSetPriorityParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 16;
        private static final int STRUCT_VERSION = 0;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
            DEFAULT_STRUCT_INFO,
        };
        public int priority;
        public int intraPriority;
        public UrlLoaderSetPriorityParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public UrlLoaderSetPriorityParams() {
            this(STRUCT_VERSION);
        }
        public static UrlLoaderSetPriorityParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                UrlLoaderSetPriorityParams result = new UrlLoaderSetPriorityParams(mainHeader.elementsOrVersion);
                // priority must pass RequestPriority.validate and is then replaced by
                // RequestPriority.toValue of itself; intraPriority is stored as read with no
                // check.
                result.priority = decoder0.readInt(8);
                RequestPriority.validate(result.priority);
                result.priority = RequestPriority.toValue(result.priority);
                result.intraPriority = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static UrlLoaderSetPriorityParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Both ints are written unchanged; the priority check happens only on the decoding
            // side.
            encoder0.encode(priority, 8);
            encoder0.encode(intraPriority, 12);
        }
    }

    /**
     * Empty parameter struct for pauseReadingBodyFromNet: STRUCT_SIZE 8 covers only the data
     * header, so encode and decode touch nothing beyond it.
     */
    public static final class UrlLoaderPauseReadingBodyFromNetParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 8;
        private static final int STRUCT_VERSION = 0;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
            DEFAULT_STRUCT_INFO,
        };
        public UrlLoaderPauseReadingBodyFromNetParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public UrlLoaderPauseReadingBodyFromNetParams() {
            this(STRUCT_VERSION);
        }
        public static UrlLoaderPauseReadingBodyFromNetParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version comes from the validated header even though no fields depend on it.
                UrlLoaderPauseReadingBodyFromNetParams result = new UrlLoaderPauseReadingBodyFromNetParams(mainHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static UrlLoaderPauseReadingBodyFromNetParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Called to place the struct header; there are no fields to write after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty parameter struct for resumeReadingBodyFromNet, laid out like the pause struct above.
     */
    public static final class UrlLoaderResumeReadingBodyFromNetParams extends org.chromium.mojo.bindings.Struct {
        private static final int STRUCT_SIZE = 8;
        private static final int STRUCT_VERSION = 0;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
            DEFAULT_STRUCT_INFO,
        };
        public UrlLoaderResumeReadingBodyFromNetParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public UrlLoaderResumeReadingBodyFromNetParams() {
            this(STRUCT_VERSION);
        }
        public static UrlLoaderResumeReadingBodyFromNetParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                UrlLoaderResumeReadingBodyFromNetParams result = new UrlLoaderResumeReadingBodyFromNetParams(mainHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static UrlLoaderResumeReadingBodyFromNetParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Places only the header, as the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
