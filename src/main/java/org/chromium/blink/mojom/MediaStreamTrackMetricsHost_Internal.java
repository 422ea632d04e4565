/*
 * Carries addTrack and removeTrack calls over a Mojo binding. Proxy copies each call's arguments
 * into the add or remove params, tags them with ordinal 0 or 1, and passes the serialized message
 * to its message receiver. Stub validates the header, decodes the matching params from the payload
 * and calls the same method on its implementation. MANAGER builds both ends and is handed to the
 * control-message helpers. The offsets in each struct's encode and decode must agree.
 */
package org.chromium.blink.mojom;

class MediaStreamTrackMetricsHost_Internal {

    /**
     * Describes the interface and builds both ends. Stub passes this same object to both
     * control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<MediaStreamTrackMetricsHost, MediaStreamTrackMetricsHost.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<MediaStreamTrackMetricsHost, MediaStreamTrackMetricsHost.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.MediaStreamTrackMetricsHost";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 DataHeader listed by each params struct
            // below.
            return 0;
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, MediaStreamTrackMetricsHost impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaStreamTrackMetricsHost[] buildArray(int size) {
            return new MediaStreamTrackMetricsHost[size];
        }
    };

    /**
     * Proxy writes these into each MessageHeader, and Stub.accept uses them as case labels, so a
     * duplicate, or a value equal to -2, would not compile.
     */
    private static final int ADD_TRACK_ORDINAL = 0;

    private static final int REMOVE_TRACK_ORDINAL = 1;

    /**
     * Both methods are one-way. The Stub handles their ordinals only in accept, so no reply comes
     * back.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy implements MediaStreamTrackMetricsHost.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addTrack(long trackId, boolean audio, boolean remote) {

            // The no-argument constructor gives version 0; all three arguments are copied into the
            // struct unchanged.
            MediaStreamTrackMetricsHostAddTrackParams _message = new MediaStreamTrackMetricsHostAddTrackParams();

            _message.trackId = trackId;

            _message.audio = audio;

            _message.remote = remote;
            // The header carries only ADD_TRACK_ORDINAL. The boolean that accept returns is
            // dropped, so the caller learns nothing about delivery from here.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ADD_TRACK_ORDINAL)));

        }

        @Override
        public void removeTrack(long trackId) {

            // Only the id is sent, so the receiver must match it against an id passed earlier to
            // addTrack.
            MediaStreamTrackMetricsHostRemoveTrackParams _message = new MediaStreamTrackMetricsHostRemoveTrackParams();

            _message.trackId = trackId;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    REMOVE_TRACK_ORDINAL)));

        }

    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaStreamTrackMetricsHost> {

        /**
         * The implementation given here is what getImpl() returns for each forwarded call.
         */
        public Stub(org.chromium.mojo.system.Core core,
                MediaStreamTrackMetricsHost impl) {
            super(core, impl);
        }

        /**
         * Gives true after forwarding addTrack or removeTrack to getImpl(). A failed header check, an
         * unknown ordinal or a DeserializationException all give false.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected value follows the message's own bit 4, giving 4 if it is set and 0
                // if not. A failing header returns false before any payload is decoded.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages go to the shared helper.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ADD_TRACK_ORDINAL: {

                        // A DeserializationException from decoding skips the addTrack call and
                        // lands in the catch below.
                        MediaStreamTrackMetricsHostAddTrackParams data =
                                MediaStreamTrackMetricsHostAddTrackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addTrack(data.trackId, data.audio, data.remote);
                        return true;
                    }
                    case REMOVE_TRACK_ORDINAL: {

                        MediaStreamTrackMetricsHostRemoveTrackParams data =
                                MediaStreamTrackMetricsHostRemoveTrackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().removeTrack(data.trackId);
                        return true;
                    }
                    // Unlisted ordinals give false, including -1. Only acceptWithResponder handles -1.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error and false is returned; other exception
                // types propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Neither method has one, so only control type -1 is
         * served and both ordinals give false here.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // This check expects 5 or 1, unlike the 4 or 0 in accept, and again follows the
                // message's bit 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Only control messages expect a response here.
                    case -1:
                        // The receiver is handed to the helper along with getCore() and MANAGER,
                        // and the helper's result is returned as is.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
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
     * Message body for addTrack. trackId is a long at bytes 8 to 15, and audio and remote share
     * offset 16 at indices 0 and 1. STRUCT_SIZE 24 is the next multiple of 8 after that byte.
     */
    public static final class MediaStreamTrackMetricsHostAddTrackParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long trackId;
        public boolean audio;
        public boolean remote;
    
        public MediaStreamTrackMetricsHostAddTrackParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamTrackMetricsHostAddTrackParams() {
            this(0);
        }
    
        public static MediaStreamTrackMetricsHostAddTrackParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaStreamTrackMetricsHostAddTrackParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder yields null. decreaseStackDepth() runs in finally, so it always follows increaseStackDepth().
            if (decoder == null) {
                return null;
            }
            MediaStreamTrackMetricsHostAddTrackParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                result = new MediaStreamTrackMetricsHostAddTrackParams(mainVersion);
                {
                    result.trackId = decoder.readLong(8);
                }

                {
                    // audio uses index 0 at offset 16, the same pair passed in encode().
                    result.audio = decoder.readBoolean(16, 0);
                }

                {
                    // remote has the same position as audio, with index 1. The pair (16, 1) must
                    // match the one used in encode().
                    result.remote = decoder.readBoolean(16, 1);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            // result is assigned only inside try, so a throwing read leaves through finally
            // without reaching this return.
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // encoder0 writes into the body described by DEFAULT_STRUCT_INFO, so each offset and
            // index below must match decode.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(trackId, 8);
            encoder0.encode(audio, 16, 0);
            encoder0.encode(remote, 16, 1);
        }
    
    }

    /**
     * Message body for removeTrack. Its one long, trackId, starts at 8 and ends at 16, hence
     * STRUCT_SIZE 16.
     */
    public static final class MediaStreamTrackMetricsHostRemoveTrackParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long trackId;
    
        public MediaStreamTrackMetricsHostRemoveTrackParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamTrackMetricsHostRemoveTrackParams() {
            this(0);
        }
    
        public static MediaStreamTrackMetricsHostRemoveTrackParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * A null decoder yields null; deserialize always passes a newly built one.
         */
        public static MediaStreamTrackMetricsHostRemoveTrackParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            MediaStreamTrackMetricsHostRemoveTrackParams result;
            decoder.increaseStackDepth();
            try {
                // The header is read and checked before trackId, so a bad header throws before
                // result exists.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                result = new MediaStreamTrackMetricsHostRemoveTrackParams(mainVersion);
                {
                    result.trackId = decoder.readLong(8);
                }
            } finally {
                // Runs even when a read throws, keeping the decoder's depth balanced.
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(trackId, 8);
        }
    
    }


}
