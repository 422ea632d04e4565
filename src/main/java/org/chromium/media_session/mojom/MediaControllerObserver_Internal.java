/*
 * Carries media-session change notifications across a Mojo message pipe in both directions. The
 * Proxy turns each of five observer calls into a one-way message, and the Stub decodes such
 * messages and calls the matching method on a local MediaControllerObserver. Each call has its own
 * params struct that encodes and decodes one field in the 8-byte slot after the struct header. The
 * ordinal constants at the end tie the two sides together: Proxy writes one into each
 * MessageHeader, and Stub's switch reads it back to pick the struct and the method. MANAGER is the
 * factory that builds Proxy and Stub instances.
 */
package org.chromium.media_session.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;

class MediaControllerObserver_Internal {
    /**
     * Factory handed to the bindings layer: buildProxy wraps an outgoing message receiver,
     * buildStub wraps a local implementation, and getName and getVersion identify the interface.
     */
    public static final Interface.Manager<
                MediaControllerObserver, MediaControllerObserver.Proxy>
            MANAGER = new Interface.Manager<MediaControllerObserver, MediaControllerObserver.Proxy>() {
            @Override
            public String getName() {
                return "media_session.mojom.MediaControllerObserver";
            }
    
            @Override
            public int getVersion() {
                // Reports version 0 to generic code, including the control-message helper that
                // receives MANAGER in the Stub.
                return 0;
            }
    
            @Override
            public MediaControllerObserver[] buildArray(int size) {
                // Lets generic code create typed arrays of this interface without knowing the
                // element type.
                return new MediaControllerObserver[size];
            }
    
            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }
    
            @Override
            public Stub buildStub(Core core, MediaControllerObserver impl) {
                return new Stub(core, impl);
            }
    
            };

    public MediaControllerObserver_Internal() {}

    /**
     * Params for onActionsChanged, holding the action list as a bare int array.
     */
    public static final class MediaControllerObserverMediaSessionActionsChangedParams extends Struct {
        /**
         * 16 bytes: the 8-byte struct header plus one 8-byte slot at offset 8 for the array
         * pointer.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so incoming headers are validated against this single entry.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        /**
         * The header that encode writes; with one version it is also the only layout decode
         * accepts.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Action codes as bare ints; the Stub passes this array unchanged to onActionsChanged.
         */
        public int[] actions;

        /**
         * decode passes in the version read from the incoming header, so the struct keeps what the
         * sender declared; the no-argument form uses 0.
         */
        public MediaControllerObserverMediaSessionActionsChangedParams(int version) {
             super(STRUCT_SIZE, version);
        }

        public MediaControllerObserverMediaSessionActionsChangedParams() {
             this(0);
        }

        /**
         * Wraps a whole message body in a Decoder; the Stub calls this with the payload that
         * follows the message header.
         */
        public static MediaControllerObserverMediaSessionActionsChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null, which is how nested decodes of absent pointers come back as
         * null fields.
         */
        public static MediaControllerObserverMediaSessionActionsChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it is restored even when a
            // DeserializationException escapes, and the caller's count stays right for the next
            // struct.
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                MediaControllerObserverMediaSessionActionsChangedParams result = new MediaControllerObserverMediaSessionActionsChangedParams(elementsOrVersion);
                // The array pointer sits at offset 8, and the trailing -1 leaves the element count
                // unchecked, so any length the sender wrote is accepted.
                result.actions = decoder0.readInts(8, 0, -1);
                for (int i0 = 0; i0 < result.actions.length; i0 ++) {
                    MediaSessionAction.checkValue(result.actions[i0]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Reserves this struct with its version-0 header and returns an encoder based at it,
            // so offset 8 here mirrors the read in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.actions, 8, 0, -1);
        }
    }

    /**
     * Params for onSessionIdChanged: the same 16-byte layout, with the token pointer at offset 8.
     */
    public static final class MediaControllerObserverMediaSessionChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken sessionId;

        public MediaControllerObserverMediaSessionChangedParams(int version) {
             super(STRUCT_SIZE, version);
        }

        public MediaControllerObserverMediaSessionChangedParams() {
             this(0);
        }

        public static MediaControllerObserverMediaSessionChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Same shape as the actions decode: the header is checked, one pointer is read at offset
         * 8, and the depth is restored in finally.
         */
        public static MediaControllerObserverMediaSessionChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                MediaControllerObserverMediaSessionChangedParams result = new MediaControllerObserverMediaSessionChangedParams(elementsOrVersion);
                // The true flag allows a null pointer at offset 8, so a message that carries no
                // token still decodes.
                result.sessionId = UnguessableToken.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Passing true lets a null sessionId go out as a null pointer, matching the nullable
            // read in decode.
            encoder0.encode(this.sessionId, 8, true);
        }
    }

    /**
     * Params for onSessionInfoChanged: one nullable pointer to a MediaSessionInfo at offset 8.
     */
    public static final class MediaControllerObserverMediaSessionInfoChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MediaSessionInfo info;

        public MediaControllerObserverMediaSessionInfoChangedParams(int version) {
             super(STRUCT_SIZE, version);
        }

        public MediaControllerObserverMediaSessionInfoChangedParams() {
             this(0);
        }

        public static MediaControllerObserverMediaSessionInfoChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaControllerObserverMediaSessionInfoChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                MediaControllerObserverMediaSessionInfoChangedParams result = new MediaControllerObserverMediaSessionInfoChangedParams(elementsOrVersion);
                result.info = MediaSessionInfo.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.info, 8, true);
        }
    }

    /**
     * Params for onMetadataChanged: one nullable pointer to a MediaMetadata at offset 8.
     */
    public static final class MediaControllerObserverMediaSessionMetadataChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MediaMetadata metadata;

        public MediaControllerObserverMediaSessionMetadataChangedParams(int version) {
             super(STRUCT_SIZE, version);
        }

        public MediaControllerObserverMediaSessionMetadataChangedParams() {
             this(0);
        }

        public static MediaControllerObserverMediaSessionMetadataChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaControllerObserverMediaSessionMetadataChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                MediaControllerObserverMediaSessionMetadataChangedParams result = new MediaControllerObserverMediaSessionMetadataChangedParams(elementsOrVersion);
                // MediaMetadata.decode returns null when handed a null decoder, so an absent
                // metadata pointer yields a null field for the observer.
                result.metadata = MediaMetadata.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.metadata, 8, true);
        }
    }

    /**
     * Params for onPositionChanged: one nullable pointer to a MediaPosition at offset 8.
     */
    public static final class MediaControllerObserverMediaSessionPositionChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MediaPosition position;

        public MediaControllerObserverMediaSessionPositionChangedParams(int version) {
             super(STRUCT_SIZE, version);
        }

        public MediaControllerObserverMediaSessionPositionChangedParams() {
             this(0);
        }

        public static MediaControllerObserverMediaSessionPositionChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaControllerObserverMediaSessionPositionChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                MediaControllerObserverMediaSessionPositionChangedParams result = new MediaControllerObserverMediaSessionPositionChangedParams(elementsOrVersion);
                // MediaPosition.decode branches on the version in the nested header, so a position
                // sent in its older 40-byte form still decodes here, with paused left false.
                result.position = MediaPosition.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.position, 8, true);
        }
    }

    /**
     * Sending side: each method packs its argument into the matching params struct and hands it,
     * tagged with an ordinal, to the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaControllerObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onActionsChanged(int[] actions) {

            MediaControllerObserverMediaSessionActionsChangedParams _message =
                    new MediaControllerObserverMediaSessionActionsChangedParams();
            _message.actions = actions;
            // accept is used rather than acceptWithResponder, and the header is built from the
            // ordinal alone, so the call is one-way and nothing comes back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                    MediaControllerObserver_Internal.ON_ACTIONS_CHANGED_ORDINAL)));
        }


        @Override
        public void onSessionIdChanged(UnguessableToken sessionId) {

            MediaControllerObserverMediaSessionChangedParams _message =
                    new MediaControllerObserverMediaSessionChangedParams();
            _message.sessionId = sessionId;
            // Same one-way send as onActionsChanged, tagged with ordinal 3 so the Stub routes it
            // to onSessionIdChanged.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                    MediaControllerObserver_Internal.ON_SESSION_ID_CHANGED_ORDINAL)));
        }


        @Override
        public void onPositionChanged(MediaPosition position) {

            MediaControllerObserverMediaSessionPositionChangedParams _message =
                    new MediaControllerObserverMediaSessionPositionChangedParams();
            _message.position = position;
            // Tagged with ordinal 4, which the Stub decodes as position params.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                    MediaControllerObserver_Internal.ON_POSITION_CHANGED_ORDINAL)));
        }


        @Override
        public void onSessionInfoChanged(MediaSessionInfo info) {

            MediaControllerObserverMediaSessionInfoChangedParams _message =
                    new MediaControllerObserverMediaSessionInfoChangedParams();
            _message.info = info;
            // Tagged with ordinal 0, the first case the Stub checks after the control type.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                    MediaControllerObserver_Internal.ON_SESSION_INFO_CHANGED_ORDINAL)));
        }


        @Override
        public void onMetadataChanged(MediaMetadata metadata) {

            MediaControllerObserverMediaSessionMetadataChangedParams _message =
                    new MediaControllerObserverMediaSessionMetadataChangedParams();
            _message.metadata = metadata;
            // Tagged with ordinal 1, which the Stub decodes as metadata params.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                    MediaControllerObserver_Internal.ON_METADATA_CHANGED_ORDINAL)));
        }

    }

    /**
     * Receiving side: validates each message header, then decodes the payload for known ordinals
     * and calls the wrapped implementation; returning false tells the caller the message was not
     * handled.
     */
    public static final class Stub extends Interface.Stub<MediaControllerObserver> {

        public Stub(Core core, MediaControllerObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected header flags depend on whether flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                // Only ordinal -1 is answered through a responder.
                if (header.getType() != -1) {
                    return false;
                }
                // Hands the control message and this interface's MANAGER to the shared helper,
                // which answers through receiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER,
                        messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // A malformed message is logged to standard error and reported as unhandled
                // instead of propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected header flags depend on whether flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                // The cases match the ordinal constants at the end of this class; their order here
                // differs from the numeric order, and only the values matter.
                switch(header.getType()) {
                    case -2:
                        // Type -2 is a control message, passed with MANAGER to the shared helper
                        // rather than to the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case MediaControllerObserver_Internal.ON_SESSION_INFO_CHANGED_ORDINAL: {

                        MediaControllerObserverMediaSessionInfoChangedParams data =
                                MediaControllerObserverMediaSessionInfoChangedParams.deserialize(
                                messageWithHeader.getPayload());

                        getImpl().onSessionInfoChanged(data.info);
                        return true;
                    }

                    case MediaControllerObserver_Internal.ON_METADATA_CHANGED_ORDINAL: {

                        MediaControllerObserverMediaSessionMetadataChangedParams data =
                                MediaControllerObserverMediaSessionMetadataChangedParams.deserialize(
                                messageWithHeader.getPayload());

                        // An absent metadata pointer decodes to null, so the implementation can
                        // receive null here.
                        getImpl().onMetadataChanged(data.metadata);
                        return true;
                    }

                    case MediaControllerObserver_Internal.ON_ACTIONS_CHANGED_ORDINAL: {

                        MediaControllerObserverMediaSessionActionsChangedParams data =
                                MediaControllerObserverMediaSessionActionsChangedParams.deserialize(
                                messageWithHeader.getPayload());

                        // The array arrives as decoded, with whatever length the sender wrote,
                        // because decode imposes none.
                        getImpl().onActionsChanged(data.actions);
                        return true;
                    }

                    case MediaControllerObserver_Internal.ON_SESSION_ID_CHANGED_ORDINAL: {

                        MediaControllerObserverMediaSessionChangedParams data =
                                MediaControllerObserverMediaSessionChangedParams.deserialize(
                                messageWithHeader.getPayload());

                        getImpl().onSessionIdChanged(data.sessionId);
                        return true;
                    }

                    case MediaControllerObserver_Internal.ON_POSITION_CHANGED_ORDINAL: {

                        MediaControllerObserverMediaSessionPositionChangedParams data =
                                MediaControllerObserverMediaSessionPositionChangedParams.deserialize(
                                messageWithHeader.getPayload());

                        // The implementation receives the nested MediaPosition as decoded,
                        // possibly null because its pointer is nullable.
                        getImpl().onPositionChanged(data.position);
                        return true;
                    }

                    default:
                        // Any other ordinal is refused with false rather than an exception.
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in acceptWithResponder: log the failure and report the message
                // as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }


    }

    /**
     * Wire ordinals: Proxy stamps these into each MessageHeader and Stub's switch matches them, so
     * renumbering one changes which method a message reaches on a peer built with the old values.
     */
    private static final int ON_SESSION_INFO_CHANGED_ORDINAL = 0;

    private static final int ON_METADATA_CHANGED_ORDINAL = 1;

    private static final int ON_ACTIONS_CHANGED_ORDINAL = 2;

    private static final int ON_SESSION_ID_CHANGED_ORDINAL = 3;

    private static final int ON_POSITION_CHANGED_ORDINAL = 4;

}
