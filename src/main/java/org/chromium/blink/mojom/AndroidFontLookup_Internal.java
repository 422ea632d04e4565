/*
 * Connects a three-method font lookup interface to message pipes. The Proxy side turns each call
 * into a request message and sends it with a reply receiver. The Stub side checks the incoming
 * header, decodes the parameter struct and calls the implementation with a responder object. Each
 * responder serializes its reply with the request id it was built with, and the matching
 * ForwardToCallback receiver on the calling side validates that reply's header, decodes it and
 * hands the result to the caller's callback. Method ordinals, header flag values and struct
 * layouts appear on both the sending and receiving side, so a change to one must be matched in the
 * other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class AndroidFontLookup_Internal {

    /**
     * Shared factory that names the interface, reports version 0 and builds Proxy and Stub
     * instances; the Stub also passes it to both control-message helpers.
     */
    public static final Interface.Manager<AndroidFontLookup, AndroidFontLookup.Proxy> MANAGER =
            new Interface.Manager<AndroidFontLookup, AndroidFontLookup.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AndroidFontLookup";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AndroidFontLookup[] buildArray(int size) {
                    return new AndroidFontLookup[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, AndroidFontLookup impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals are the type numbers carried in message headers: Proxy writes them and Stub
     * switches on them, so both sides must agree. fetchAllFontFiles uses the literal 2 in both
     * places instead of a named constant.
     */
    private static final int MATCHLOCALFONTBYUNIQUENAME_ORDINAL = 1;

    private static final int GETUNIQUENAMELOOKUPTABLE_ORDINAL = 0;

    public AndroidFontLookup_Internal() {}

    /**
     * Receiving side: decodes each request for an AndroidFontLookup implementation and calls
     * getImpl() with a responder that sends the reply back through the receiver that came with the
     * message.
     */
    public static final class Stub extends Interface.Stub<AndroidFontLookup> {

        public Stub(Core core, AndroidFontLookup impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // The service message splits into a header, checked first, and a payload, which is
                // what the parameter structs decode from.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Two flag values are accepted, chosen by header.hasFlag(4). A header for which
                // header.validateHeader(expectedFlags) is false is dropped before any body is decoded.
                int expectedFlags =
                        header.hasFlag(4)
                                ? 5
                                : 1;
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -1 is a control message expecting a reply; the shared helper handles it
                    // with MANAGER, and no implementation method is called.
                    case -1: {
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    }
                    case GETUNIQUENAMELOOKUPTABLE_ORDINAL: {
                        // Decoded only to validate the request.
                        AndroidFontLookupGetUniqueNameLookupTableParams.decodeMessage(
                                messageWithHeader.getPayload());
                        // header.getRequestId() becomes the responder's requestId. The responder writes it
                        // into its reply header, which is how the reply is tied to this request.
                        getImpl().getUniqueNameLookupTable(
                                new AndroidFontLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        // Returns true once the implementation has been called; the reply goes out
                        // only when the implementation invokes the responder, which may be after
                        // this method returns.
                        return true;
                    }
                    case MATCHLOCALFONTBYUNIQUENAME_ORDINAL: {
                        // uniqueName is read as a non-nullable string, and the implementation is
                        // called only after the whole struct has decoded.
                        AndroidFontLookupMatchLocalFontByUniqueNameParams data =
                                AndroidFontLookupMatchLocalFontByUniqueNameParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().matchLocalFontByUniqueName(
                                data.uniqueName,
                                new AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 2: {
                        // Decoded only to validate the request.
                        AndroidFontLookupFetchAllFontFilesParams.decodeMessage(
                                messageWithHeader.getPayload());
                        getImpl().fetchAllFontFiles(
                                new AndroidFontLookupFetchAllFontFilesResponseParamsProxyToResponder(
                                    getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Any other type number returns false without calling the implementation, so
                    // no reply is sent.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not accepted;
                // the implementation is not called and no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Path for messages without a reply receiver. Only ordinal -2 is accepted, so any of the
         * three interface methods arriving here returns false. For the same header.hasFlag(4) result,
         * each expected flag value is one less than in acceptWithResponder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int expectedFlags =
                        header.hasFlag(4)
                                ? 4
                                : 0;
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 goes to the shared helper together with MANAGER; no implementation
                    // method is called on this path.
                    case -2: {
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(MANAGER, messageWithHeader);
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method builds its parameter struct, serializes it with a header carrying
     * the method ordinal, flag value 1 and request id 0, and sends it together with a
     * ForwardToCallback receiver that later decodes the reply and calls the caller's callback.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements AndroidFontLookup.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void matchLocalFontByUniqueName(
                String uniqueName,
                AndroidFontLookup.MatchLocalFontByUniqueName_Response callback) {

            AndroidFontLookupMatchLocalFontByUniqueNameParams _message =
                    new AndroidFontLookupMatchLocalFontByUniqueNameParams();
            // uniqueName is stored unchanged; the struct's encode writes it as a non-nullable
            // string at offset 8.
            _message.uniqueName = uniqueName;

            // Flag value 1 must equal what the Stub's acceptWithResponder expects when flag 4 is
            // not set, otherwise the Stub's validateHeader check fails and the request is dropped.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message
                            .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                                            MATCHLOCALFONTBYUNIQUENAME_ORDINAL,
                                            1,
                                            0)),
                    new AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void getUniqueNameLookupTable(
                AndroidFontLookup.GetUniqueNameLookupTable_Response callback) {

            // Empty parameter struct, so only its 8-byte data header is serialized.
            Struct _message =
                    new AndroidFontLookupGetUniqueNameLookupTableParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message
                            .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                                            GETUNIQUENAMELOOKUPTABLE_ORDINAL,
                                            1,
                                            0)),
                    new AndroidFontLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void fetchAllFontFiles(
                AndroidFontLookup.FetchAllFontFiles_Response callback) {

            Struct _message =
                    new AndroidFontLookupFetchAllFontFilesParams();

            // The literal 2 is the type the Stub's case 2 dispatches to fetchAllFontFiles.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message
                            .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                                            2,
                                            1,
                                            0)),
                    new AndroidFontLookupFetchAllFontFilesResponseParamsForwardToCallback(
                            callback));
        }
    }

    /**
     * Empty request struct for fetchAllFontFiles: STRUCT_SIZE 8 covers only the data header, and
     * decoding it just checks that header.
     */
    public static final class AndroidFontLookupFetchAllFontFilesParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        /**
         * Layouts accepted when reading; readAndValidateDataHeader checks the incoming header
         * against this array.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * A null decoder yields null. The finally block makes decoder0.decreaseStackDepth() run after decoder0.increaseStackDepth()
         * even when reading the header throws. Only version 0 of the layout is listed in
         * VERSION_ARRAY.
         */
        public static AndroidFontLookupFetchAllFontFilesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupFetchAllFontFilesParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupFetchAllFontFilesParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupFetchAllFontFilesParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            // Wraps the given message in a fresh Decoder; the Stub calls this with the payload
            // only.
            return decode(new Decoder(message));
        }

        /**
         * el_version is taken from the decoded header's elementsOrVersion, while the no-argument
         * constructor uses 0.
         */
        public AndroidFontLookupFetchAllFontFilesParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupFetchAllFontFilesParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // There are no fields, so the body encoder that is returned is not used; the call only
            // writes the header.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }


    /**
     * Reply receiver on the calling side: validates that the reply header has type 2 and flag
     * value 2, decodes the font file map and passes it to the callback.
     */
    public static class AndroidFontLookupFetchAllFontFilesResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public AndroidFontLookupFetchAllFontFilesResponseParamsForwardToCallback(
                AndroidFontLookup.FetchAllFontFiles_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // These two values must equal the MessageHeader(2, 2, requestId) written by the
                // matching ProxyToResponder, or every reply is rejected.
                if (!messageWithHeader.getHeader()
                        .validateHeader(2, 2)) {
                    return false;
                }
                AndroidFontLookupFetchAllFontFilesResponseParams response =
                        AndroidFontLookupFetchAllFontFilesResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The callback runs inside accept, before true is returned.
                callback.call(response.fontFiles);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure returns false without calling the callback, and unlike the Stub
                // nothing is logged.
                return false;
            }
        }

        public final AndroidFontLookup.FetchAllFontFiles_Response callback;
    }

    /**
     * Responder handed to the implementation: each call serializes one reply tagged with the
     * stored requestId and passes it to the stored receiver.
     */
    public static class AndroidFontLookupFetchAllFontFilesResponseParamsProxyToResponder
            implements AndroidFontLookup.FetchAllFontFiles_Response {

        public AndroidFontLookupFetchAllFontFilesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                java.util.Map<String, org.chromium.mojo_base.mojom.ReadOnlyFile> fontFiles) {

            AndroidFontLookupFetchAllFontFilesResponseParams _response =
                    new AndroidFontLookupFetchAllFontFilesResponseParams();
            _response.fontFiles = fontFiles;

            ServiceMessage _result;
            // Type 2 with flag value 2 is exactly what the calling side's ForwardToCallback
            // validates; requestId ties this reply to its request.
            _result = _response.serializeWithHeader(core, new MessageHeader(
                    2, 2, requestId));

            // The result of accept is ignored, so the implementation never learns whether the
            // reply was taken.
            messageReceiver.accept(_result);
        }

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;
    }

    /**
     * Reply struct with a single pointer at offset 8, hence STRUCT_SIZE 16: 8 bytes of header plus
     * one 8-byte pointer.
     */
    public static final class AndroidFontLookupFetchAllFontFilesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * On the wire this map is a map struct holding a key array and a value array of equal
         * length, paired by index.
         */
        public java.util.Map<String, org.chromium.mojo_base.mojom.ReadOnlyFile> fontFiles;

        public static AndroidFontLookupFetchAllFontFilesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupFetchAllFontFilesResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupFetchAllFontFilesResponseParams(mainDataHeader.elementsOrVersion);

                {
                    // Follows the pointer at offset 8 to the map struct, read as non-nullable.
                    Decoder decoder3 = decoder0.readPointer(8, false);
                    decoder3.readDataHeaderForMap();
                    // Inside the map struct, offset 8 points to the key array and offset 16 to the
                    // value array read further down.
                    Decoder decoder4 = decoder3.readPointer(8, false);
                    {
                        // -1 puts no fixed length on the key array; its count sets the size of
                        // keys.
                        DataHeader si4 = decoder4.readDataHeaderForPointerArray(-1);
                        String[] keys = new String[si4.elementsOrVersion];
                        for (int i5 = 0; i5 < si4.elementsOrVersion; ++i5) {
                            {
                                // Each slot is an 8-byte pointer after the 8-byte array header, so
                                // key i sits at 8 * i + 8; for i = 2 that is offset 24. Keys are
                                // non-nullable strings.
                                keys[i5] = decoder4.readString(8 * i5 + 8, false);
                            }
                        }
                        Decoder decoder5 = decoder3.readPointer(16, false);
                        {
                            // Passing keys.length makes the header check require the value array
                            // to hold as many elements as the key array, so vals[i] always pairs
                            // with keys[i].
                            DataHeader si5 = decoder5.readDataHeaderForPointerArray(keys.length);
                            org.chromium.mojo_base.mojom.ReadOnlyFile[] vals =
                                    new org.chromium.mojo_base.mojom.ReadOnlyFile[si5.elementsOrVersion];
                            for (int i6 = 0; i6 < si5.elementsOrVersion; ++i6) {
                                {
                                    // Each value is a non-nullable pointer at the same 8 * i + 8
                                    // slot layout, decoded as its own file struct.
                                    Decoder decoder6 = decoder5.readPointer(8 * i6 + 8, false);
                                    vals[i6] = org.chromium.mojo_base.mojom.ReadOnlyFile.decode(decoder6);
                                }
                            }
                            // Keys go into a HashMap in array order, so if two keys are equal the
                            // later value replaces the earlier one and the map ends up with fewer
                            // entries than the arrays.
                            result.fontFiles = new java.util.HashMap<String, org.chromium.mojo_base.mojom.ReadOnlyFile>();
                            for (int i6 = 0; i6 < keys.length; ++i6) {
                                result.fontFiles.put(keys[i6], vals[i6]);
                            }
                        }
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupFetchAllFontFilesResponseParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            return decode(new Decoder(message));
        }

        public AndroidFontLookupFetchAllFontFilesResponseParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupFetchAllFontFilesResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null map writes a null pointer at offset 8 in place of a map struct.
            if (fontFiles == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // encoderForMap(8) starts the map struct pointed to from offset 8; its key and
                // value arrays go at offsets 8 and 16 inside it, mirroring decode.
                Encoder encoder2 = encoder1.encoderForMap(8);
                {
                    String[] keys = new String[fontFiles.size()];
                    org.chromium.mojo_base.mojom.ReadOnlyFile[] vals =
                            new org.chromium.mojo_base.mojom.ReadOnlyFile[fontFiles.size()];
                    int index = 0;
                    // One pass over entrySet fills both arrays at the same index, so keys[i] and
                    // vals[i] stay paired; the order is the map's own iteration order.
                    for (java.util.Map.Entry<String, org.chromium.mojo_base.mojom.ReadOnlyFile> e :
                            fontFiles.entrySet()) {
                        keys[index] = e.getKey();
                        vals[index] = e.getValue();
                        ++index;
                    }
                    {
                        // Key array at offset 8 of the map struct with no fixed length; element i0
                        // goes at 8 * i0 + 8, as decode reads it.
                        Encoder encoder3 = encoder2.encodePointerArray(keys.length, 8, -1);
                        for (int i0 = 0; i0 < keys.length; ++i0) {
                            encoder3.encode(keys[i0], 8 * i0 + 8, false);
                        }
                    }
                    {
                        // Value array at offset 16 of the map struct, each file written as a
                        // non-nullable pointer in the slot matching its key.
                        Encoder encoder3 = encoder2.encodePointerArray(vals.length, 16, -1);
                        for (int i0 = 0; i0 < vals.length; ++i0) {
                            encoder3.encode(vals[i0], 8 * i0 + 8, false);
                        }
                    }
                }
            }
        }
    }


    /**
     * Request struct for matchLocalFontByUniqueName: one string pointer at offset 8 after the
     * 8-byte header, giving STRUCT_SIZE 16.
     */
    public static final class AndroidFontLookupMatchLocalFontByUniqueNameParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String uniqueName;

        public static AndroidFontLookupMatchLocalFontByUniqueNameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupMatchLocalFontByUniqueNameParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupMatchLocalFontByUniqueNameParams(mainDataHeader.elementsOrVersion);

                // Read as a non-nullable string, matching how encode writes it.
                result.uniqueName = decoder0.readString(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupMatchLocalFontByUniqueNameParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            return decode(new Decoder(message));
        }

        public AndroidFontLookupMatchLocalFontByUniqueNameParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupMatchLocalFontByUniqueNameParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(uniqueName, 8, false);
        }
    }


    /**
     * Calling-side receiver for matchLocalFontByUniqueName replies; it expects type 1 with flag
     * value 6, the pair written by the matching ProxyToResponder.
     */
    public static class AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsForwardToCallback(
                AndroidFontLookup.MatchLocalFontByUniqueName_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                        .validateHeader(1, 6)) {
                    return false;
                }
                AndroidFontLookupMatchLocalFontByUniqueNameResponseParams response =
                        AndroidFontLookupMatchLocalFontByUniqueNameResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // fontFile can be null, since the response struct reads it as nullable, so the
                // callback has to handle null.
                callback.call(response.fontFile);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

        public final AndroidFontLookup.MatchLocalFontByUniqueName_Response callback;
    }

    /**
     * Responder given to the implementation for matchLocalFontByUniqueName; each call sends one
     * reply tagged with the stored requestId.
     */
    public static class AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsProxyToResponder
            implements AndroidFontLookup.MatchLocalFontByUniqueName_Response {

        public AndroidFontLookupMatchLocalFontByUniqueNameResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                org.chromium.mojo_base.mojom.ReadOnlyFile fontFile) {

            AndroidFontLookupMatchLocalFontByUniqueNameResponseParams _response =
                    new AndroidFontLookupMatchLocalFontByUniqueNameResponseParams();
            _response.fontFile = fontFile;

            ServiceMessage _result;
            // Type 1 with flag value 6 is the pair the matching ForwardToCallback checks.
            _result = _response.serializeWithHeader(core, new MessageHeader(
                    1, 6, requestId));

            messageReceiver.accept(_result);
        }

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;
    }

    /**
     * Reply struct for matchLocalFontByUniqueName: one nullable file pointer at offset 8.
     */
    public static final class AndroidFontLookupMatchLocalFontByUniqueNameResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.ReadOnlyFile fontFile;

        public static AndroidFontLookupMatchLocalFontByUniqueNameResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupMatchLocalFontByUniqueNameResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupMatchLocalFontByUniqueNameResponseParams(mainDataHeader.elementsOrVersion);

                // The true argument allows a null pointer here, unlike every other pointer or
                // string read in this file.
                result.fontFile = org.chromium.mojo_base.mojom.ReadOnlyFile.decode(decoder0.readPointer(8, true));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupMatchLocalFontByUniqueNameResponseParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            return decode(new Decoder(message));
        }

        public AndroidFontLookupMatchLocalFontByUniqueNameResponseParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupMatchLocalFontByUniqueNameResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Written as nullable, so a null fontFile is encoded rather than refused.
            encoder1.encode(fontFile, 8, true);
        }
    }


    /**
     * Empty request struct for getUniqueNameLookupTable; only its 8-byte header goes on the wire.
     */
    public static final class AndroidFontLookupGetUniqueNameLookupTableParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public static AndroidFontLookupGetUniqueNameLookupTableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupGetUniqueNameLookupTableParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupGetUniqueNameLookupTableParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupGetUniqueNameLookupTableParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            return decode(new Decoder(message));
        }

        public AndroidFontLookupGetUniqueNameLookupTableParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupGetUniqueNameLookupTableParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }


    /**
     * Calling-side receiver for getUniqueNameLookupTable replies; it expects type 0 with flag
     * value 6, the pair its ProxyToResponder writes.
     */
    public static class AndroidFontLookupGetUniqueNameLookupTableResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public AndroidFontLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(
                AndroidFontLookup.GetUniqueNameLookupTable_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                        .validateHeader(0, 6)) {
                    return false;
                }
                AndroidFontLookupGetUniqueNameLookupTableResponseParams response =
                        AndroidFontLookupGetUniqueNameLookupTableResponseParams
                                .decodeMessage(messageWithHeader.getPayload());
                // The callback gets the decoded array, which is empty when the wire array has 0
                // elements.
                callback.call(response.uniqueNames);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

        public final AndroidFontLookup.GetUniqueNameLookupTable_Response callback;
    }

    /**
     * Responder handed to the implementation for getUniqueNameLookupTable; each call sends one
     * reply tagged with the stored requestId.
     */
    public static class AndroidFontLookupGetUniqueNameLookupTableResponseParamsProxyToResponder
            implements AndroidFontLookup.GetUniqueNameLookupTable_Response {

        public AndroidFontLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                String[] uniqueNames) {

            AndroidFontLookupGetUniqueNameLookupTableResponseParams _response =
                    new AndroidFontLookupGetUniqueNameLookupTableResponseParams();
            _response.uniqueNames = uniqueNames;

            ServiceMessage _result;
            // Type 0 with flag value 6 must stay in step with the check in the matching
            // ForwardToCallback.
            _result = _response.serializeWithHeader(core, new MessageHeader(
                    0, 6, requestId));

            messageReceiver.accept(_result);
        }

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;
    }

    /**
     * Reply struct holding one pointer at offset 8 to an array of strings.
     */
    public static final class AndroidFontLookupGetUniqueNameLookupTableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String[] uniqueNames;

        public static AndroidFontLookupGetUniqueNameLookupTableResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            AndroidFontLookupGetUniqueNameLookupTableResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new AndroidFontLookupGetUniqueNameLookupTableResponseParams(mainDataHeader.elementsOrVersion);

                {
                    // The array pointer at offset 8 is read as non-nullable.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // -1 accepts any element count; a count of 0 yields an empty array, not
                        // null.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.uniqueNames = new String[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                // Element i is a non-nullable string at 8 * i + 8: the first name
                                // is at offset 8 and the third at offset 24.
                                result.uniqueNames[i1] = decoder1.readString(8 * i1 + 8, false);
                            }
                        }
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static AndroidFontLookupGetUniqueNameLookupTableResponseParams decodeMessage(
                org.chromium.mojo.bindings.Message message) {
            return decode(new Decoder(message));
        }

        public AndroidFontLookupGetUniqueNameLookupTableResponseParams(int el_version) {
            super(STRUCT_SIZE, el_version);
        }

        public AndroidFontLookupGetUniqueNameLookupTableResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array writes a null pointer, while an empty array writes a zero-length array.
            if (uniqueNames == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Array at offset 8 with no fixed length; each name goes in the slot decode reads
                // it from.
                Encoder encoder2 = encoder1.encodePointerArray(uniqueNames.length, 8, -1);
                for (int i0 = 0; i0 < uniqueNames.length; ++i0) {
                    encoder2.encode(uniqueNames[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

}
