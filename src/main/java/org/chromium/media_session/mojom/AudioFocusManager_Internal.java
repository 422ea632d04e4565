/*
 * Carries calls of the AudioFocusManager mojom interface across a message pipe in both directions.
 * MANAGER ties the interface name and version to factories for Proxy and Stub. Proxy turns each
 * call into a params struct, serializes it under a header holding that method's ordinal, and sends
 * it; calls that take a callback also register a ForwardToCallback receiver that checks the reply
 * header, decodes the reply struct and calls the callback. Stub does the reverse: it checks the
 * header, chooses the params struct by ordinal, decodes it and calls the implementation, giving
 * reply-bearing methods a ProxyToResponder that sends the result back under the original request
 * id. Both ends rely on identical ordinals, struct sizes and field offsets.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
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

/**
 * Holds only static members: the manager, the ordinal table and the nested proxy, stub, struct and
 * reply classes. It is package-private, so code outside this package cannot reach these classes
 * directly.
 */
class AudioFocusManager_Internal {

    /**
     * Single shared descriptor for the interface. Stub also passes it to
     * InterfaceControlMessagesHelper, so interface-control messages are answered with the data it
     * reports.
     */
    public static final Interface.Manager<AudioFocusManager, AudioFocusManager.Proxy> MANAGER = new Interface.Manager<AudioFocusManager, AudioFocusManager.Proxy>() {

        @Override
        public String getName() {
            // The dotted name joins the mojom module path with the interface name.
            return "media_session.mojom.AudioFocusManager";
        }

        @Override
        public int getVersion() {
            // Reports interface version 8. Control-message handling in Stub receives MANAGER, so
            // this is the version figure available to that handling.
            return 8;
        }

        @Override
        public AudioFocusManager[] buildArray(int size) {
            // Generic binding code cannot create an array of a type parameter, so it asks the
            // manager for a typed array of the requested length.
            return new AudioFocusManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Client side: the returned proxy serializes calls with core and sends them through
            // messageReceiver.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioFocusManager impl) {
            // Service side: the returned stub decodes incoming messages and forwards them to impl.
            return new Stub(core, impl);
        }
    };


    /**
     * Each ordinal is the message type written into MessageHeader.getType(). Proxy, Stub and the
     * reply classes all use these same constants, so changing a value changes both the type that
     * is sent and the type that is expected.
     */
    private static final int ADD_OBSERVER_ORDINAL = 2;


    private static final int ADD_SOURCE_OBSERVER_ORDINAL = 7;


    /**
     * Shared by the getFocusRequests request and by its reply header, which ForwardToCallback
     * checks against this same number.
     */
    private static final int GET_FOCUS_REQUESTS_ORDINAL = 1;


    private static final int GET_SOURCE_FOCUS_REQUESTS_ORDINAL = 8;


    /**
     * Used for requestAudioFocus in Proxy, in the Stub responder switch, and in both reply classes
     * for that call.
     */
    private static final int REQUEST_AUDIO_FOCUS_ORDINAL = 0;


    private static final int REQUEST_GROUPED_AUDIO_FOCUS_ORDINAL = 4;


    private static final int SET_ENFORCEMENT_MODE_ORDINAL = 5;


    /**
     * Despite its name, this is the ordinal that setSource sends and that Stub maps back to
     * setSource.
     */
    private static final int SET_SOURCE_NAME_ORDINAL = 6;


    /**
     * Despite its name, this is the ordinal that requestIdReleased sends and that Stub maps back
     * to requestIdReleased, so changing it changes the type number of that call at both ends.
     */
    private static final int ABANDON_AUDIO_FOCUS_ORDINAL = 9;

    /**
     * Client-side implementation of AudioFocusManager. Each method fills one params struct and
     * sends it at once; it does not wait for a reply, and any result arrives later through the
     * given callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioFocusManager.Proxy {

        /**
         * The handler kept by the base class supplies both the Core used for serialization and the
         * receiver that messages are handed to.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestAudioFocus(
                InterfaceRequest<AudioFocusRequestClient> client,
                MediaSession mediaSession,
                MediaSessionInfo sessionInfo,
                int focusType,
                AudioFocusManager.RequestAudioFocus_Response callback) {

            // The proxy's client argument goes into the struct field clientRequest; the other
            // arguments keep their names.
            AudioFocusManagerRequestAudioFocusParams _message =
                    new AudioFocusManagerRequestAudioFocusParams();

            _message.clientRequest = client;
            _message.mediaSession = mediaSession;
            _message.sessionInfo = sessionInfo;
            _message.focusType = focusType;

            // acceptWithResponder is used, not accept, because the header has the expects-response
            // flag; the ForwardToCallback wrapper later receives the reply, checks it carries
            // REQUEST_AUDIO_FOCUS_ORDINAL and passes the decoded requestId to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(REQUEST_AUDIO_FOCUS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new AudioFocusManagerRequestAudioFocusResponseParamsForwardToCallback(
                    callback));
        }

        @Override
        public void requestGroupedAudioFocus(
                UnguessableToken requestId,
                InterfaceRequest<AudioFocusRequestClient> client,
                MediaSession mediaSession,
                MediaSessionInfo sessionInfo,
                int focusType,
                UnguessableToken groupId,
                AudioFocusManager.RequestGroupedAudioFocus_Response callback) {

            // Carries two UnguessableToken values: requestId, supplied by the caller, and groupId,
            // plus the same client, session and type fields as requestAudioFocus.
            AudioFocusManagerRequestGroupedAudioFocusParams _message =
                    new AudioFocusManagerRequestGroupedAudioFocusParams();

            _message.requestId = requestId;
            _message.clientRequest = client;
            _message.mediaSession = mediaSession;
            _message.sessionInfo = sessionInfo;
            _message.focusType = focusType;
            _message.groupId = groupId;

            // The reply is routed to a wrapper that decodes a single boolean and passes it to
            // callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(REQUEST_GROUPED_AUDIO_FOCUS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new AudioFocusManagerRequestGroupedAudioFocusResponseParamsForwardToCallback(
                    callback));
        }

        @Override
        public void setEnforcementMode(int mode) {

            // mode is sent as a raw int; the receiving side checks and maps it against
            // EnforcementMode while decoding.
            AudioFocusManagerSetEnforcementModeParams _message =
                    new AudioFocusManagerSetEnforcementModeParams();

            _message.mode = mode;

            // One-way call: accept is used and the header holds only the ordinal, so no reply
            // receiver is registered and no answer is expected.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SET_ENFORCEMENT_MODE_ORDINAL)));
        }

        @Override
        public void setSource(
                UnguessableToken sourceId,
                java.lang.String name) {

            // Both fields are declared non-nullable in the struct encoding, at offsets 8 and 16.
            AudioFocusManagerSetSourceParams _message =
                    new AudioFocusManagerSetSourceParams();

            _message.sourceId = sourceId;
            _message.name = name;

            // Sent under SET_SOURCE_NAME_ORDINAL; Stub dispatches that ordinal to setSource.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SET_SOURCE_NAME_ORDINAL)));
        }

        @Override
        public void addSourceObserver(
                UnguessableToken sourceId,
                AudioFocusObserver observer) {

            // Pairs a source token with an observer interface; the observer is encoded as an
            // interface field at offset 16.
            AudioFocusManagerAddSourceObserverParams _message =
                    new AudioFocusManagerAddSourceObserverParams();

            _message.sourceId = sourceId;
            _message.observer = observer;

            // One-way call under ADD_SOURCE_OBSERVER_ORDINAL.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ADD_SOURCE_OBSERVER_ORDINAL)));
        }

        @Override
        public void addObserver(
                AudioFocusObserver observer) {

            // The observer is the only field, encoded as an interface at offset 8.
            AudioFocusManagerAddObserverParams _message =
                    new AudioFocusManagerAddObserverParams();

            _message.observer = observer;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ADD_OBSERVER_ORDINAL)));
        }

        @Override
        public void getFocusRequests(
                AudioFocusManager.GetFocusRequests_Response callback) {

            // The params struct has no fields, but it is still serialized, so the message body is
            // an 8-byte struct header that the receiver validates.
            AudioFocusManagerGetFocusRequestsParams _message =
                    new AudioFocusManagerGetFocusRequestsParams();


            // The reply wrapper hands the decoded AudioFocusRequestState array to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(GET_FOCUS_REQUESTS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new AudioFocusManagerGetFocusRequestsResponseParamsForwardToCallback(
                    callback));
        }

        @Override
        public void requestIdReleased(
                UnguessableToken requestId) {

            // The released request id is the struct's only field, a non-nullable pointer at offset
            // 8.
            AudioFocusManagerRequestIdReleasedParams _message =
                    new AudioFocusManagerRequestIdReleasedParams();

            _message.requestId = requestId;

            // Sent under ABANDON_AUDIO_FOCUS_ORDINAL; Stub maps that ordinal back to
            // requestIdReleased.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ABANDON_AUDIO_FOCUS_ORDINAL)));
        }

        @Override
        public void getSourceFocusRequests(
                UnguessableToken sourceId,
                AudioFocusManager.GetSourceFocusRequests_Response callback) {

            // The source token selects which requests are reported; the reply has the same array
            // layout as getFocusRequests.
            AudioFocusManagerGetSourceFocusRequestsParams _message =
                    new AudioFocusManagerGetSourceFocusRequestsParams();

            _message.sourceId = sourceId;

            // The reply wrapper checks GET_SOURCE_FOCUS_REQUESTS_ORDINAL and the response flag
            // before decoding the array.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(GET_SOURCE_FOCUS_REQUESTS_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                    new AudioFocusManagerGetSourceFocusRequestsResponseParamsForwardToCallback(
                    callback));
        }
    }

    /**
     * Service-side dispatcher. Messages that expect a reply arrive through acceptWithResponder and
     * one-way messages through accept; each switch lists only the ordinals of its own kind, so a
     * message sent the wrong way falls to default and is refused.
     */
    public static final class Stub extends Interface.Stub<AudioFocusManager> {


        /**
         * impl receives every decoded call; core is kept for serializing replies and control
         * messages.
         */
        public Stub(Core core, AudioFocusManager impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags that must match are chosen from the message's own sync bit: with it
                // set, sync plus expects-response must match; without it, expects-response alone.
                // A header lacking the expects-response flag fails in both cases.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                ? MessageHeader.MESSAGE_IS_SYNC_FLAG | MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG
                                : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    // A header with the wrong flags is refused before its payload is read.
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        // Type -1 is the control "run" request; the helper answers it through
                        // messageReceiver using MANAGER's data instead of calling impl.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                AudioFocusManager_Internal.MANAGER, messageWithHeader,
                                messageReceiver);
                    case REQUEST_AUDIO_FOCUS_ORDINAL:
                    {
                        // Decoding can throw DeserializationException for a malformed payload,
                        // which ends in the catch below without calling impl.
                        AudioFocusManagerRequestAudioFocusParams data =
                                AudioFocusManagerRequestAudioFocusParams.decode(
                                messageWithHeader.getPayload());

                        // The responder captures the incoming request id, so whenever impl calls
                        // it, the reply carries the id the caller is waiting on.
                        getImpl().requestAudioFocus(
                                data.clientRequest,
                                data.mediaSession,
                                data.sessionInfo,
                                data.focusType,
                                new AudioFocusManagerRequestAudioFocusResponseParamsProxyToResponder(
                                getCore(), messageReceiver, header.getRequestId()));
                        // True means dispatched, not answered: impl may call the responder later,
                        // or from another call.
                        return true;
                    }
                    case GET_FOCUS_REQUESTS_ORDINAL:
                    {
                        // The decoded struct has no fields, but decoding still checks its header
                        // against VERSION_ARRAY.
                        AudioFocusManagerGetFocusRequestsParams data =
                                AudioFocusManagerGetFocusRequestsParams.decode(
                                messageWithHeader.getPayload());

                        // Only a responder is passed, since the request carries no arguments.
                        getImpl().getFocusRequests(
                                new AudioFocusManagerGetFocusRequestsResponseParamsProxyToResponder(
                                getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case REQUEST_GROUPED_AUDIO_FOCUS_ORDINAL:
                    {
                        // Decoding checks focusType against AudioFocusType and reads both tokens
                        // as non-nullable pointers.
                        AudioFocusManagerRequestGroupedAudioFocusParams data =
                                AudioFocusManagerRequestGroupedAudioFocusParams.decode(
                                messageWithHeader.getPayload());

                        // Arguments are passed in declaration order; groupId comes after focusType
                        // and before the responder.
                        getImpl().requestGroupedAudioFocus(
                                data.requestId,
                                data.clientRequest,
                                data.mediaSession,
                                data.sessionInfo,
                                data.focusType,
                                data.groupId,
                                new AudioFocusManagerRequestGroupedAudioFocusResponseParamsProxyToResponder(
                                getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case GET_SOURCE_FOCUS_REQUESTS_ORDINAL:
                    {
                        // Reads the single source token at offset 8.
                        AudioFocusManagerGetSourceFocusRequestsParams data =
                                AudioFocusManagerGetSourceFocusRequestsParams.decode(
                                messageWithHeader.getPayload());

                        // The responder is tied to GET_SOURCE_FOCUS_REQUESTS_ORDINAL and the
                        // incoming request id.
                        getImpl().getSourceFocusRequests(
                                data.sourceId,
                                new AudioFocusManagerGetSourceFocusRequestsResponseParamsProxyToResponder(
                                getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ordinals and the one-way ordinals end here as not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                // The decoding error is printed to standard error and the message is reported as
                // not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // With the sync bit set, only the sync flag may be present; otherwise no flag at
                // all, so a message that expects a reply is refused here.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                                : MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        // Type -2 is the control "run or close pipe" message, handled by the
                        // helper with MANAGER and not passed to impl.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AudioFocusManager_Internal.MANAGER, messageWithHeader);
                    case SET_ENFORCEMENT_MODE_ORDINAL:
                    {
                        // Decoding reads mode at offset 8 and maps it through EnforcementMode
                        // before impl sees it.
                        AudioFocusManagerSetEnforcementModeParams data =
                                AudioFocusManagerSetEnforcementModeParams.decode(
                                messageWithHeader.getPayload());

                        getImpl().setEnforcementMode(
                                data.mode);
                        return true;
                    }
                    case SET_SOURCE_NAME_ORDINAL:
                    {
                        AudioFocusManagerSetSourceParams data =
                                AudioFocusManagerSetSourceParams.decode(
                                messageWithHeader.getPayload());

                        // The name arrives as a non-nullable string pointer read at offset 16.
                        getImpl().setSource(
                                data.sourceId,
                                data.name);
                        return true;
                    }
                    case ADD_SOURCE_OBSERVER_ORDINAL:
                    {
                        // The observer is read as an interface bound with
                        // AudioFocusObserver.MANAGER.
                        AudioFocusManagerAddSourceObserverParams data =
                                AudioFocusManagerAddSourceObserverParams.decode(
                                messageWithHeader.getPayload());

                        getImpl().addSourceObserver(
                                data.sourceId,
                                data.observer);
                        return true;
                    }
                    case ADD_OBSERVER_ORDINAL:
                    {
                        // Same observer decoding as the source-specific case, but at offset 8 and
                        // with no token.
                        AudioFocusManagerAddObserverParams data =
                                AudioFocusManagerAddObserverParams.decode(
                                messageWithHeader.getPayload());

                        getImpl().addObserver(
                                data.observer);
                        return true;
                    }
                    case ABANDON_AUDIO_FOCUS_ORDINAL:
                    {
                        // Ordinal 9 decodes a RequestIdReleasedParams struct; the mapping matches
                        // what the proxy sends for requestIdReleased.
                        AudioFocusManagerRequestIdReleasedParams data =
                                AudioFocusManagerRequestIdReleasedParams.decode(
                                messageWithHeader.getPayload());

                        getImpl().requestIdReleased(
                                data.requestId);
                        return true;
                    }
                    default:
                        // Unknown ordinals and ordinals that expect a reply are refused on this
                        // path.
                        return false;
                }
            } catch (DeserializationException e) {
                // As on the responder path, a decoding failure is printed and reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Body of setEnforcementMode: a single int field.
     */
    public static final class AudioFocusManagerSetEnforcementModeParams extends Struct {

        /**
         * 16 bytes: an 8-byte struct header, the int mode at offset 8, and 4 bytes of padding to
         * reach a multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * Only version 0 is listed, with size 16; readAndValidateDataHeader compares each incoming
         * header against this table.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        /**
         * The header written by encode; it is also the one entry in VERSION_ARRAY.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int mode;

        /**
         * The version is kept by Struct; decode passes the version read from the wire header.
         */
        public AudioFocusManagerSetEnforcementModeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Structs built for sending use version 0.
         */
        public AudioFocusManagerSetEnforcementModeParams() {
            this(0);
        }

        /**
         * A null decoder gives a null result, so a nullable pointer that was absent decodes to
         * null instead of failing.
         */
        public static AudioFocusManagerSetEnforcementModeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Stack depth is raised for each nested struct and lowered in finally, so the count
            // stays balanced even when a read throws.
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerSetEnforcementModeParams result =
                        new AudioFocusManagerSetEnforcementModeParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The int sits right after the 8-byte header.
                result.mode = decoder0.readInt(8);
                // The raw value is checked first and then replaced by
                // EnforcementMode.toKnownValue, so the field holds the mapped value and not
                // necessarily the raw wire value.
                EnforcementMode.validate(result.mode);
                result.mode = EnforcementMode.toKnownValue(result.mode);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Convenience entry for a whole payload: wraps the message in a fresh Decoder starting at
         * the struct header.
         */
        public static AudioFocusManagerSetEnforcementModeParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            // Writes the struct header and returns an encoder positioned at this struct's data,
            // where field offsets count from the header start.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.mode, 8);
        }
    }

    /**
     * Body of requestGroupedAudioFocus: two tokens, a client request, a session interface, a focus
     * type and session info.
     */
    public static final class AudioFocusManagerRequestGroupedAudioFocusParams extends Struct {

        /**
         * 48 bytes: header 0 to 8, requestId pointer 8 to 16, clientRequest handle 16 to 20,
         * mediaSession interface 20 to 28, focusType 28 to 32, sessionInfo pointer 32 to 40,
         * groupId pointer 40 to 48.
         */
        private static final int STRUCT_SIZE = 48;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Caller-supplied token sent as the first field; it is separate from the request id in the
         * message header.
         */
        public UnguessableToken requestId;

        public InterfaceRequest<AudioFocusRequestClient> clientRequest;

        public MediaSession mediaSession;

        public int focusType;

        public MediaSessionInfo sessionInfo;

        public UnguessableToken groupId;

        public AudioFocusManagerRequestGroupedAudioFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerRequestGroupedAudioFocusParams() {
            this(0);
        }

        public static AudioFocusManagerRequestGroupedAudioFocusParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerRequestGroupedAudioFocusParams result =
                        new AudioFocusManagerRequestGroupedAudioFocusParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // readPointer follows the 8-byte pointer at offset 8 to a nested struct; the false
                // argument marks it as non-nullable.
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                // The 4-byte handle slot at 16 is read as a pending interface request for
                // AudioFocusRequestClient.
                result.clientRequest = decoder0.readInterfaceRequest(16, false);
                // An interface field takes 8 bytes, 20 to 28, and is bound using
                // MediaSession.MANAGER.
                result.mediaSession = decoder0.readServiceInterface(20, false, MediaSession.MANAGER);
                // The 4-byte focusType fills 28 to 32, packed after the interface field so no
                // padding is needed.
                result.focusType = decoder0.readInt(28);
                AudioFocusType.validate(result.focusType);
                // As with enforcement mode, validate runs on the raw value before toKnownValue
                // replaces it.
                result.focusType = AudioFocusType.toKnownValue(result.focusType);
                // sessionInfo is a nested struct reached through the pointer at 32.
                result.sessionInfo = MediaSessionInfo.decode(
                        decoder0.readPointer(32, false));
                // groupId is the last pointer, 40 to 48, which ends the 48-byte body.
                result.groupId = UnguessableToken.decode(decoder0.readPointer(40, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerRequestGroupedAudioFocusParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets here must equal those read in decode; moving a field on one side only would
            // misread every later field.
            encoder1.encode(this.requestId, 8, false);
            encoder1.encode(this.clientRequest, 16, false);
            encoder1.encode(this.mediaSession, 20, false, MediaSession.MANAGER);
            encoder1.encode(this.focusType, 28);
            encoder1.encode(this.sessionInfo, 32, false);
            encoder1.encode(this.groupId, 40, false);
        }
    }

    /**
     * Body of getSourceFocusRequests: one token pointer.
     */
    public static final class AudioFocusManagerGetSourceFocusRequestsParams extends Struct {

        /**
         * 16 bytes: 8-byte header plus one 8-byte pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken sourceId;

        public AudioFocusManagerGetSourceFocusRequestsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerGetSourceFocusRequestsParams() {
            this(0);
        }

        public static AudioFocusManagerGetSourceFocusRequestsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerGetSourceFocusRequestsParams result =
                        new AudioFocusManagerGetSourceFocusRequestsParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The token is a nested struct reached through the pointer; the false argument
                // marks it non-nullable.
                result.sourceId = UnguessableToken.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerGetSourceFocusRequestsParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the token at the same offset that decode reads.
            encoder1.encode(this.sourceId, 8, false);
        }
    }

    /**
     * Reply body for getSourceFocusRequests: one pointer to an array of request-state pointers.
     */
    public static final class AudioFocusManagerGetSourceFocusRequestsResponseParams extends Struct {

        /**
         * 16 bytes: header plus the 8-byte array pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioFocusRequestState[] focusRequests;

        public AudioFocusManagerGetSourceFocusRequestsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerGetSourceFocusRequestsResponseParams() {
            this(0);
        }

        public static AudioFocusManagerGetSourceFocusRequestsResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerGetSourceFocusRequestsResponseParams result =
                        new AudioFocusManagerGetSourceFocusRequestsResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // Moves to the array that the pointer at offset 8 refers to; the false
                    // argument marks that pointer non-nullable.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // Reads the array header; -1 means no fixed element count is required, and
                        // elementsOrVersion then holds the element count.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        // The Java array is sized from the wire count, so an empty wire array
                        // yields an empty Java array.
                        result.focusRequests =
                                new AudioFocusRequestState[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Each element is an 8-byte pointer following the array header.
                            {
                                // Element slots start after the 8-byte array header: element 0 at
                                // offset 8, element 2 at 8 + 8 * 2 = 24.
                                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                                // Each element is decoded as its own struct through the decoder
                                // for its pointer.
                                result.focusRequests[i1] = AudioFocusRequestState.decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerGetSourceFocusRequestsResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // A null Java array takes the null-pointer branch; a non-null one, even of length 0,
            // is written as an array.
            if (this.focusRequests == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for length elements and points the slot at offset 8 to
                // it; -1 means no fixed length.
                Encoder encoder2 = encoder1.encodePointerArray(this.focusRequests.length, 8, -1);
                for (int i0 = 0; i0 < this.focusRequests.length; ++i0) {
                    // Element i0 goes to 8 + 8 * i0, mirroring the layout decode reads.
                    encoder2.encode(
                            this.focusRequests[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Receives the reply to getSourceFocusRequests on the client side and passes the decoded array
     * to the caller's callback.
     */
    public static class AudioFocusManagerGetSourceFocusRequestsResponseParamsForwardToCallback
            extends
                SideEffectFreeCloseable
            implements
                MessageReceiver {

        /**
         * The caller's callback; called at most once from accept, and only when the reply passes
         * header checks and decodes.
         */
        public final AudioFocusManager.GetSourceFocusRequests_Response mCallback;

        public AudioFocusManagerGetSourceFocusRequestsResponseParamsForwardToCallback(
                AudioFocusManager.GetSourceFocusRequests_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Both the message type and the response flag must match, so a reply to another
                // method is refused.
                if (!messageWithHeader.getHeader().validateHeader(GET_SOURCE_FOCUS_REQUESTS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // A malformed payload throws DeserializationException here, before the callback
                // runs.
                AudioFocusManagerGetSourceFocusRequestsResponseParams response =
                        AudioFocusManagerGetSourceFocusRequestsResponseParams.decode(
                                messageWithHeader.getPayload());
                // The decoded array, which may be empty, is the callback's only argument.
                mCallback.call(
                        response.focusRequests);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, no error text is printed here; the failure shows only as the false
                // return.
                return false;
            }
        }
    }

    /**
     * Service-side responder for getSourceFocusRequests: impl calls it with its result, and it
     * sends that result back through the pipe.
     */
    public static class AudioFocusManagerGetSourceFocusRequestsResponseParamsProxyToResponder
            implements
                AudioFocusManager.GetSourceFocusRequests_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        /**
         * The request id taken from the incoming header; echoing it lets the reply be matched to
         * the request it answers.
         */
        public final long mRequestId;

        public AudioFocusManagerGetSourceFocusRequestsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            // All three values come from Stub.acceptWithResponder and stay fixed for this
            // responder.
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(AudioFocusRequestState[] focusRequests) {

            AudioFocusManagerGetSourceFocusRequestsResponseParams _response = new AudioFocusManagerGetSourceFocusRequestsResponseParams();
            _response.focusRequests = focusRequests;
            ServiceMessage _message =
            _response.serializeWithHeader(mCore, new MessageHeader(
                    GET_SOURCE_FOCUS_REQUESTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            // The reply goes to the receiver the request came with, not to a receiver chosen here.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Reply body for requestGroupedAudioFocus: one boolean.
     */
    public static final class AudioFocusManagerRequestGroupedAudioFocusResponseParams extends Struct {

        /**
         * 16 bytes: header plus one byte holding the boolean at offset 8, padded to 8 bytes.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Whether the grouped focus request was granted, as reported by the service.
         */
        public boolean granted;

        public AudioFocusManagerRequestGroupedAudioFocusResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerRequestGroupedAudioFocusResponseParams() {
            this(0);
        }

        public static AudioFocusManagerRequestGroupedAudioFocusResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerRequestGroupedAudioFocusResponseParams result =
                        new AudioFocusManagerRequestGroupedAudioFocusResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Bit 0 of the byte at offset 8 holds the value; other booleans would use further
                // bits of the same byte.
                result.granted =
                        decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerRequestGroupedAudioFocusResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the flag to bit 0 of byte 8, matching decode.
            encoder1.encode(this.granted, 8, 0);
        }
    }

    /**
     * Client-side receiver for the grouped request reply; it passes only the boolean to the
     * callback.
     */
    public static class AudioFocusManagerRequestGroupedAudioFocusResponseParamsForwardToCallback
            extends
                SideEffectFreeCloseable
            implements
                MessageReceiver {

        public final AudioFocusManager.RequestGroupedAudioFocus_Response mCallback;

        public AudioFocusManagerRequestGroupedAudioFocusResponseParamsForwardToCallback(
                AudioFocusManager.RequestGroupedAudioFocus_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_GROUPED_AUDIO_FOCUS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AudioFocusManagerRequestGroupedAudioFocusResponseParams response =
                        AudioFocusManagerRequestGroupedAudioFocusResponseParams.decode(
                                messageWithHeader.getPayload());
                // The primitive granted is boxed into the callback's Boolean parameter.
                mCallback.call(
                        response.granted);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for requestGroupedAudioFocus; impl reports the outcome through call.
     */
    public static class AudioFocusManagerRequestGroupedAudioFocusResponseParamsProxyToResponder
            implements
                AudioFocusManager.RequestGroupedAudioFocus_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public AudioFocusManagerRequestGroupedAudioFocusResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean granted) {

            AudioFocusManagerRequestGroupedAudioFocusResponseParams _response = new AudioFocusManagerRequestGroupedAudioFocusResponseParams();
            _response.granted = granted;
            ServiceMessage _message =
            _response.serializeWithHeader(mCore, new MessageHeader(
                    REQUEST_GROUPED_AUDIO_FOCUS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Body of setSource: a token and a string.
     */
    public static final class AudioFocusManagerSetSourceParams extends Struct {

        /**
         * 24 bytes: header, token pointer at 8, string pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken sourceId;

        public java.lang.String name;

        public AudioFocusManagerSetSourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerSetSourceParams() {
            this(0);
        }

        public static AudioFocusManagerSetSourceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerSetSourceParams result =
                        new AudioFocusManagerSetSourceParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.sourceId = UnguessableToken.decode(decoder0.readPointer(8, false));
                // The string is read through its pointer at offset 16; false marks it
                // non-nullable.
                result.name = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerSetSourceParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.sourceId, 8, false);
            // Order and offsets match decode: token at 8, name at 16.
            encoder1.encode(this.name, 16, false);
        }
    }

    /**
     * Body of addSourceObserver: a token and an observer interface.
     */
    public static final class AudioFocusManagerAddSourceObserverParams extends Struct {

        /**
         * 24 bytes: header, token pointer at 8, 8-byte interface field at 16.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken sourceId;

        public AudioFocusObserver observer;

        public AudioFocusManagerAddSourceObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerAddSourceObserverParams() {
            this(0);
        }

        public static AudioFocusManagerAddSourceObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerAddSourceObserverParams result =
                        new AudioFocusManagerAddSourceObserverParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.sourceId = UnguessableToken.decode(decoder0.readPointer(8, false));
                // The observer is bound with AudioFocusObserver.MANAGER, so the result is a usable
                // AudioFocusObserver proxy.
                result.observer = decoder0.readServiceInterface(16, false, AudioFocusObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerAddSourceObserverParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.sourceId, 8, false);
            // The same MANAGER is passed when encoding so the implementation can be bound to a
            // pipe for sending.
            encoder1.encode(this.observer, 16, false, AudioFocusObserver.MANAGER);
        }
    }

    /**
     * Body of addObserver: one observer interface.
     */
    public static final class AudioFocusManagerAddObserverParams extends Struct {

        /**
         * 16 bytes: header plus an 8-byte interface field at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioFocusObserver observer;

        public AudioFocusManagerAddObserverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerAddObserverParams() {
            this(0);
        }

        public static AudioFocusManagerAddObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerAddObserverParams result =
                        new AudioFocusManagerAddObserverParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.observer = decoder0.readServiceInterface(8, false, AudioFocusObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerAddObserverParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.observer, 8, false, AudioFocusObserver.MANAGER);
        }
    }

    /**
     * Body of getFocusRequests: no fields.
     */
    public static final class AudioFocusManagerGetFocusRequestsParams extends Struct {

        /**
         * 8 bytes: only the struct header.
         */
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioFocusManagerGetFocusRequestsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerGetFocusRequestsParams() {
            this(0);
        }

        public static AudioFocusManagerGetFocusRequestsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerGetFocusRequestsParams result =
                        new AudioFocusManagerGetFocusRequestsParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Nothing is read beyond the header; a valid header is all the request needs.
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerGetFocusRequestsParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            // Only the header is written, so the encoder that is returned is not kept.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body for getFocusRequests, laid out exactly like the source-specific reply.
     */
    public static final class AudioFocusManagerGetFocusRequestsResponseParams extends Struct {

        /**
         * 16 bytes: header plus the 8-byte pointer to the element array.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioFocusRequestState[] focusRequests;

        public AudioFocusManagerGetFocusRequestsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerGetFocusRequestsResponseParams() {
            this(0);
        }

        public static AudioFocusManagerGetFocusRequestsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerGetFocusRequestsResponseParams result =
                        new AudioFocusManagerGetFocusRequestsResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // As in the source reply, -1 leaves the element count open and
                        // elementsOrVersion gives it.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.focusRequests =
                                new AudioFocusRequestState[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Each element is an 8-byte pointer following the array header.
                            {
                                // Element i1 is read from 8 + 8 * i1, so a three-element array
                                // uses offsets 8, 16 and 24.
                                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                                result.focusRequests[i1] = AudioFocusRequestState.decode(decoder2);
                            }
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerGetFocusRequestsResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // A null array takes the null-pointer path; any non-null array, even empty, is written
            // with a header.
            if (this.focusRequests == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Array of focusRequests.length pointer slots, pointed to from offset 8.
                Encoder encoder2 = encoder1.encodePointerArray(this.focusRequests.length, 8, -1);
                for (int i0 = 0; i0 < this.focusRequests.length; ++i0) {
                    encoder2.encode(
                            this.focusRequests[i0], 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Client-side receiver for the getFocusRequests reply.
     */
    public static class AudioFocusManagerGetFocusRequestsResponseParamsForwardToCallback
            extends
                SideEffectFreeCloseable
            implements
                MessageReceiver {

        public final AudioFocusManager.GetFocusRequests_Response mCallback;

        public AudioFocusManagerGetFocusRequestsResponseParamsForwardToCallback(
                AudioFocusManager.GetFocusRequests_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry GET_FOCUS_REQUESTS_ORDINAL and the response flag to be
                // accepted.
                if (!messageWithHeader.getHeader().validateHeader(GET_FOCUS_REQUESTS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AudioFocusManagerGetFocusRequestsResponseParams response =
                        AudioFocusManagerGetFocusRequestsResponseParams.decode(
                                messageWithHeader.getPayload());
                // The callback receives the decoded array and nothing else.
                mCallback.call(
                        response.focusRequests);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for getFocusRequests.
     */
    public static class AudioFocusManagerGetFocusRequestsResponseParamsProxyToResponder
            implements
                AudioFocusManager.GetFocusRequests_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public AudioFocusManagerGetFocusRequestsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(AudioFocusRequestState[] focusRequests) {

            AudioFocusManagerGetFocusRequestsResponseParams _response = new AudioFocusManagerGetFocusRequestsResponseParams();
            _response.focusRequests = focusRequests;
            ServiceMessage _message =
            _response.serializeWithHeader(mCore, new MessageHeader(
                    GET_FOCUS_REQUESTS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Body of requestIdReleased: one token pointer.
     */
    public static final class AudioFocusManagerRequestIdReleasedParams extends Struct {

        /**
         * 16 bytes: header plus the token pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken requestId;

        public AudioFocusManagerRequestIdReleasedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerRequestIdReleasedParams() {
            this(0);
        }

        public static AudioFocusManagerRequestIdReleasedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerRequestIdReleasedParams result =
                        new AudioFocusManagerRequestIdReleasedParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The token is read through a non-nullable pointer at offset 8.
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerRequestIdReleasedParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.requestId, 8, false);
        }
    }

    /**
     * Body of requestAudioFocus: client request, session interface, focus type and session info.
     */
    public static final class AudioFocusManagerRequestAudioFocusParams extends Struct {

        /**
         * 32 bytes: header 0 to 8, clientRequest handle 8 to 12, mediaSession interface 12 to 20,
         * focusType 20 to 24, sessionInfo pointer 24 to 32.
         */
        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<AudioFocusRequestClient> clientRequest;

        public MediaSession mediaSession;

        public int focusType;

        public MediaSessionInfo sessionInfo;

        public AudioFocusManagerRequestAudioFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerRequestAudioFocusParams() {
            this(0);
        }

        public static AudioFocusManagerRequestAudioFocusParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerRequestAudioFocusParams result =
                        new AudioFocusManagerRequestAudioFocusParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The 4-byte handle slot directly after the header holds the pending
                // AudioFocusRequestClient request.
                result.clientRequest = decoder0.readInterfaceRequest(8, false);
                // The interface field starts at 12 because the handle before it takes only 4
                // bytes.
                result.mediaSession = decoder0.readServiceInterface(12, false, MediaSession.MANAGER);
                // focusType fills 20 to 24, so the following pointer starts on an 8-byte boundary
                // at 24.
                result.focusType = decoder0.readInt(20);
                AudioFocusType.validate(result.focusType);
                // Validated on the raw value, then replaced by AudioFocusType.toKnownValue.
                result.focusType = AudioFocusType.toKnownValue(result.focusType);
                // sessionInfo is the final field, reached through the pointer at 24.
                result.sessionInfo = MediaSessionInfo.decode(
                        decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerRequestAudioFocusParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets must stay equal to those in decode; the grouped params place the same fields
            // 8 bytes later because requestId comes first there.
            encoder1.encode(this.clientRequest, 8, false);
            encoder1.encode(this.mediaSession, 12, false, MediaSession.MANAGER);
            encoder1.encode(this.focusType, 20);
            encoder1.encode(this.sessionInfo, 24, false);
        }
    }

    /**
     * Reply body for requestAudioFocus: one token.
     */
    public static final class AudioFocusManagerRequestAudioFocusResponseParams extends Struct {

        /**
         * 16 bytes: header plus the token pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The token the service returns for a granted request.
         */
        public UnguessableToken requestId;

        public AudioFocusManagerRequestAudioFocusResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioFocusManagerRequestAudioFocusResponseParams() {
            this(0);
        }

        public static AudioFocusManagerRequestAudioFocusResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AudioFocusManagerRequestAudioFocusResponseParams result =
                        new AudioFocusManagerRequestAudioFocusResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.requestId = UnguessableToken.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerRequestAudioFocusResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.requestId, 8, false);
        }
    }

    /**
     * Client-side receiver for the requestAudioFocus reply.
     */
    public static class AudioFocusManagerRequestAudioFocusResponseParamsForwardToCallback
            extends
                SideEffectFreeCloseable
            implements
                MessageReceiver {

        public final AudioFocusManager.RequestAudioFocus_Response mCallback;

        public AudioFocusManagerRequestAudioFocusResponseParamsForwardToCallback(
                AudioFocusManager.RequestAudioFocus_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks REQUEST_AUDIO_FOCUS_ORDINAL and the response flag before decoding.
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_AUDIO_FOCUS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                AudioFocusManagerRequestAudioFocusResponseParams response =
                        AudioFocusManagerRequestAudioFocusResponseParams.decode(
                                messageWithHeader.getPayload());
                // The callback receives the decoded token.
                mCallback.call(
                        response.requestId);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder for requestAudioFocus.
     */
    public static class AudioFocusManagerRequestAudioFocusResponseParamsProxyToResponder
            implements
                AudioFocusManager.RequestAudioFocus_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public AudioFocusManagerRequestAudioFocusResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UnguessableToken requestId) {

            AudioFocusManagerRequestAudioFocusResponseParams _response = new AudioFocusManagerRequestAudioFocusResponseParams();
            _response.requestId = requestId;
            ServiceMessage _message =
            _response.serializeWithHeader(mCore, new MessageHeader(
                    REQUEST_AUDIO_FOCUS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Instances hold no state; everything useful here is static.
     */
    public AudioFocusManager_Internal() {}
}
