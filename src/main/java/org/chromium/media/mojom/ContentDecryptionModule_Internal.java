/*
 * Carries the seven request-reply calls of ContentDecryptionModule, plus one call with no reply,
 * across a message pipe in both directions. On the calling side, Proxy fills a Params struct from
 * the arguments and serializes it under a header that names the call's ordinal. It then registers
 * a ForwardToCallback, which later decodes the matching ResponseParams and invokes the caller's
 * callback. On the serving side, Stub checks each incoming header, decodes the Params chosen by
 * ordinal and calls the implementation with a ProxyToResponder. That ProxyToResponder encodes the
 * result and sends it back under the same ordinal and the request's id. MANAGER builds proxies and
 * stubs, and in each struct encode and decode use the same field offsets and nullability flags.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ContentDecryptionModule_Internal {
    /**
     * Ordinals 1 to 7 are the message types that Proxy writes, that Stub.acceptWithResponder
     * switches on, and that each ForwardToCallback and ProxyToResponder uses again for the reply.
     * Changing one value here changes both the request and the reply side at once, so both ends of
     * a pipe must agree on the numbers. Ordinal 0, used by the call with no reply, appears only as
     * a literal in Proxy and in Stub.accept.
     */
    private static final int SET_SERVER_CERTIFICATE_ORDINAL = 1;

    private static final int GET_STATUS_FOR_POLICY_ORDINAL = 2;

    private static final int CREATE_SESSION_AND_GENERATE_REQUEST_ORDINAL = 3;

    private static final int LOAD_SESSION_ORDINAL = 4;

    private static final int UPDATE_SESSION_ORDINAL = 5;

    private static final int CLOSE_SESSION_ORDINAL = 6;

    private static final int REMOVE_SESSION_ORDINAL = 7;

    /**
     * MANAGER is the factory that binding code uses to wrap a pipe. buildProxy gives the calling
     * end and buildStub gives the serving end. Stub also passes MANAGER to
     * InterfaceControlMessagesHelper for control messages of type -1 and -2, so the name and
     * version below are what those helpers see.
     */
    public static final Interface.Manager<ContentDecryptionModule, ContentDecryptionModule.Proxy> MANAGER =
            new Interface.Manager<ContentDecryptionModule, ContentDecryptionModule.Proxy>() {
        @Override
        public String getName() {
            return "media.mojom.ContentDecryptionModule";
        }

        @Override
        public int getVersion() {
            // Version 0 here matches the version that every struct in this file gets from its
            // no-argument constructor through this(0).
            return 0;
        }

        @Override
        public ContentDecryptionModule[] buildArray(int size) {
            // Lets generic binding code allocate a typed array of the given length without knowing
            // the element type. A size of 0 gives an empty array, and a negative size throws
            // NegativeArraySizeException as for any Java array.
            return new ContentDecryptionModule[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Each call wraps the given receiver in a new Proxy. Proxy declares no fields, so
            // everything it later uses comes from the core and receiver handed to AbstractProxy.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ContentDecryptionModule impl) {
            // impl is passed straight to Interface.Stub. Every decoded request in Stub reaches it
            // through getImpl(), and nothing in this file checks it for null.
            return new Stub(core, impl);
        }
    };

    /**
     * Each Proxy method takes three steps. It fills a fresh Params struct from the arguments,
     * serializes it with a MessageHeader of ordinal, flag value 1 and request id 0, and hands the
     * message to the receiver together with a ForwardToCallback that wraps the callback. The
     * callback is not invoked in these methods. It runs only from that ForwardToCallback's accept
     * once a reply is delivered to it and passes its header check.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ContentDecryptionModule.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getStatusForPolicy(int hdcpVersion, GetStatusForPolicy_Response callback) {
            // A new Params object is built on every call, so concurrent calls share no struct
            // state. hdcpVersion is written as given: the HdcpVersion checks in decode run only on
            // the receiving end.
            ContentDecryptionModuleGetStatusForPolicyParams _message =
                    new ContentDecryptionModuleGetStatusForPolicyParams();
            _message.hdcpVersion = hdcpVersion;
            // Flag value 1 in this header is what Stub.acceptWithResponder checks for (5 when bit
            // 4 is also set). The reply must come back with GET_STATUS_FOR_POLICY_ORDINAL and flag
            // value 2 for the wrapped callback to run.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_STATUS_FOR_POLICY_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleGetStatusForPolicyResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void setServerCertificate(byte[] serverCertificate,
                SetServerCertificate_Response callback) {
            ContentDecryptionModuleSetServerCertificateParams _message =
                    new ContentDecryptionModuleSetServerCertificateParams();
            // Java assignment stores the array reference itself, so changes made to
            // serverCertificate before serializeWithHeader runs on the next line end up in the
            // message.
            _message.serverCertificate = serverCertificate;
            // Same steps as getStatusForPolicy but with ordinal 1. The reply is decoded as
            // SetServerCertificateResponseParams, which carries only a status, so the callback
            // gets one argument.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SET_SERVER_CERTIFICATE_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleSetServerCertificateResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void removeSession(String sessionId, RemoveSession_Response callback) {
            ContentDecryptionModuleRemoveSessionParams _message =
                    new ContentDecryptionModuleRemoveSessionParams();
            // sessionId is encoded at offset 8 with nullability false, and the receiving decode
            // reads it with the same arguments through readString(8, false).
            _message.sessionId = sessionId;
            // The reply for REMOVE_SESSION_ORDINAL carries only a CdmPromiseResult, which the
            // wrapped callback receives once the header check with ordinal 7 and flag value 2
            // passes.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    REMOVE_SESSION_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleRemoveSessionResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void createSessionAndGenerateRequest(int sessionType, int initDataType,
                byte[] initData, CreateSessionAndGenerateRequest_Response callback) {
            ContentDecryptionModuleCreateSessionAndGenerateRequestParams _message =
                    new ContentDecryptionModuleCreateSessionAndGenerateRequestParams();
            // sessionType and initDataType go out unchecked. On the receiving end, decode passes
            // them through CdmSessionType.checkValid and EmeInitDataType.validate, and then
            // replaces each with the result of ofValue and normalize.
            _message.sessionType = sessionType;
            _message.initDataType = initDataType;
            _message.initData = initData;
            // The reply decodes into a status and a session id. The callback gets both, so a
            // caller learns the new session's id only through this callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CREATE_SESSION_AND_GENERATE_REQUEST_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void notifyAssociatedInterfaceNotSupported(AssociatedInterfaceNotSupported client) {
            // The client goes into the SetClient params struct, a 16-byte struct whose only field
            // sits at offset 8. On the Stub this message arrives through accept, case 0, and not
            // through acceptWithResponder.
            ContentDecryptionModuleSetClientParams _message =
                    new ContentDecryptionModuleSetClientParams();
            _message.client = client;
            // This call has no reply. It goes through accept rather than acceptWithResponder, with a header built from
            // ordinal 0 alone and no ForwardToCallback, so the caller gets no result back.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    0)));
        }

        @Override
        public void updateSession(String sessionId, byte[] response,
                UpdateSession_Response callback) {
            ContentDecryptionModuleUpdateSessionParams _message =
                    new ContentDecryptionModuleUpdateSessionParams();
            // sessionId is written at offset 8 and response at offset 16.
            // UpdateSessionParams.decode reads the two fields from the same offsets in the same
            // order.
            _message.sessionId = sessionId;
            _message.response = response;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    UPDATE_SESSION_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleUpdateSessionResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void loadSession(int sessionType, String sessionId, LoadSession_Response callback) {
            // Unlike createSessionAndGenerateRequest, this sends a session id instead of init
            // data. The reply still returns a session id alongside the status.
            ContentDecryptionModuleLoadSessionParams _message =
                    new ContentDecryptionModuleLoadSessionParams();
            // sessionType shares the 8-byte slot at offset 8 alone; bytes 12 to 15 of the struct
            // are not written, and sessionId sits at offset 16.
            _message.sessionType = sessionType;
            _message.sessionId = sessionId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    LOAD_SESSION_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleLoadSessionResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void closeSession(String sessionId, CloseSession_Response callback) {
            ContentDecryptionModuleCloseSessionParams _message =
                    new ContentDecryptionModuleCloseSessionParams();
            // closeSession and removeSession send the same one-string struct layout and differ
            // only in ordinal (6 against 7) and in the reply class they expect.
            _message.sessionId = sessionId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CLOSE_SESSION_ORDINAL,
                                    1,
                                    0)),
                    new ContentDecryptionModuleCloseSessionResponseParamsForwardToCallback(
                            callback));
        }
    }

    /**
     * Service side. Incoming messages are checked by flags, then dispatched by ordinal to getImpl().
     * Replies go back through a ProxyToResponder that carries the request's id.
     */
    public static final class Stub extends Interface.Stub<ContentDecryptionModule> {
        public Stub(Core core, ContentDecryptionModule impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns false for a failed header check, for
         * an unknown type or for a decode failure, and returns true once the call is dispatched.
         * The boolean is the only failure signal given back to the caller of accept.
         */
        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // header0 is read once and used both for the flag check and for the switch, so the
                // type that is dispatched is the same one that was validated.
                org.chromium.mojo.bindings.MessageHeader header0 = messageWithHeader.getHeader();
                // Flag 4 is accepted on top of the expected flags.
                if (!header0.validateHeader(header0.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header0.getType()) {
                    // Type -2 is a control message, not an interface call.
                    // InterfaceControlMessagesHelper.handleRunOrClosePipe handles it with MANAGER,
                    // and its boolean is returned unchanged.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        MANAGER, messageWithHeader);
                    // Type 0 is the message sent by Proxy.notifyAssociatedInterfaceNotSupported. A
                    // DeserializationException thrown while decoding its payload ends in the catch
                    // below, so the impl is not called.
                    case 0:
                        ContentDecryptionModuleSetClientParams data =
                                ContentDecryptionModuleSetClientParams.fromMessage(
                                        messageWithHeader.getPayload());
                        // The decoded client goes to the impl, and nothing is sent back to the
                        // sender whatever the impl does.
                        getImpl().notifyAssociatedInterfaceNotSupported(data.client);
                        return true;
                    // Ordinals 1 to 7 also land here, since accept handles only -2 and 0. A
                    // request for a reply-bearing call that arrives without a responder is
                    // therefore refused.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error and the message is refused. No impl
                // call has happened at this point, because each dispatch follows a completed
                // decode.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. The responder is never written to here: it is
         * handed to InterfaceControlMessagesHelper for type -1, or wrapped in a ProxyToResponder
         * that the impl later calls.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The expected flags passed below are 5 (1 plus 4) when bit 4 is set and 1
                // otherwise. The 1 mirrors the flag value that every reply-bearing Proxy method
                // writes.
                org.chromium.mojo.bindings.MessageHeader header0 = messageWithHeader.getHeader();
                // Flag 4 is accepted on top of the expected flags.
                if (!header0.validateHeader(header0.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header0.getType()) {
                    // The -1 value goes to InterfaceControlMessagesHelper with MANAGER, getCore() and
                    // the responder. It is matched before any numbered ordinal, so it never
                    // reaches getImpl().
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(getCore(),
                                        MANAGER, messageWithHeader, responder);
                    // Each case decodes its Params and then calls the same-named method on getImpl()
                    // with a ProxyToResponder built from getCore(), the responder and header0.getRequestId(). That
                    // last value becomes mRequestId and is written into the reply header.
                    case SET_SERVER_CERTIFICATE_ORDINAL: {
                        // Decoding finishes before setServerCertificate is called, so the impl
                        // never sees a partly filled struct. If decoding throws, the catch returns
                        // false and no ProxyToResponder is created.
                        ContentDecryptionModuleSetServerCertificateParams data =
                                ContentDecryptionModuleSetServerCertificateParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().setServerCertificate(data.serverCertificate,
                                new ContentDecryptionModuleSetServerCertificateResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        // true means the request was dispatched, not that a reply was sent. The
                        // reply goes out whenever the impl invokes the ProxyToResponder, and
                        // nothing here waits for it.
                        return true;
                    }
                    case GET_STATUS_FOR_POLICY_ORDINAL: {
                        // By the time the impl sees data.hdcpVersion, decode has passed it through
                        // HdcpVersion.validate and replaced it with HdcpVersion.toKnownValue's
                        // result. The impl may therefore get a value other than the raw wire int.
                        ContentDecryptionModuleGetStatusForPolicyParams data =
                                ContentDecryptionModuleGetStatusForPolicyParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().getStatusForPolicy(data.hdcpVersion,
                                new ContentDecryptionModuleGetStatusForPolicyResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    case CREATE_SESSION_AND_GENERATE_REQUEST_ORDINAL: {
                        // Both enum fields have already been replaced inside decode, sessionType
                        // by CdmSessionType.ofValue and initDataType by EmeInitDataType.normalize.
                        // initData is the byte array read from offset 16.
                        ContentDecryptionModuleCreateSessionAndGenerateRequestParams data =
                                ContentDecryptionModuleCreateSessionAndGenerateRequestParams
                                        .fromMessage(
                                                messageWithHeader.getPayload());
                        getImpl().createSessionAndGenerateRequest(data.sessionType, data.initDataType,
                                data.initData,
                                new ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    case LOAD_SESSION_ORDINAL: {
                        // data.sessionType has gone through CdmSessionType.checkValid and ofValue
                        // in decode, while data.sessionId is the string read from offset 16
                        // without further checks.
                        ContentDecryptionModuleLoadSessionParams data =
                                ContentDecryptionModuleLoadSessionParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().loadSession(data.sessionType, data.sessionId,
                                new ContentDecryptionModuleLoadSessionResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    case UPDATE_SESSION_ORDINAL: {
                        // data.sessionId comes from offset 8 and data.response from offset 16;
                        // neither goes through an enum check.
                        ContentDecryptionModuleUpdateSessionParams data =
                                ContentDecryptionModuleUpdateSessionParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().updateSession(data.sessionId, data.response,
                                new ContentDecryptionModuleUpdateSessionResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    case CLOSE_SESSION_ORDINAL: {
                        // Only a session id is decoded. The reply for this case carries a status
                        // alone, sent by CloseSessionResponseParamsProxyToResponder.
                        ContentDecryptionModuleCloseSessionParams data =
                                ContentDecryptionModuleCloseSessionParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().closeSession(data.sessionId,
                                new ContentDecryptionModuleCloseSessionResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    case REMOVE_SESSION_ORDINAL: {
                        // Same shape as the close-session case, but the reply goes out under
                        // REMOVE_SESSION_ORDINAL through its own responder class.
                        ContentDecryptionModuleRemoveSessionParams data =
                                ContentDecryptionModuleRemoveSessionParams.fromMessage(
                                        messageWithHeader.getPayload());
                        getImpl().removeSession(data.sessionId,
                                new ContentDecryptionModuleRemoveSessionResponseParamsProxyToResponder(
                                        getCore(), responder, header0.getRequestId()));
                        return true;
                    }
                    // Any other type is refused, including 0, which is handled only through
                    // accept.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same handling as in accept: the exception text is printed to standard error and
                // the message is refused with no reply sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The class holds only static members and nested classes, so an instance carries no state.
     */
    public ContentDecryptionModule_Internal() {}

    /**
     * Payload of the call with no reply: 16 bytes in all, with the client at offset 8, just after
     * the data header that occupies the bytes before it.
     */
    public static final class ContentDecryptionModuleSetClientParams extends Struct {

        /**
         * STRUCT_SIZE is handed to Struct through super and must equal the 16 in
         * DEFAULT_STRUCT_INFO, since encode writes the header from that entry.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * One entry, size 16 and version 0. decode validates an incoming header against this
         * array, and the version it reads becomes the new struct's version.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        /**
         * encode() passes this single entry, while decode() passes the whole array.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public AssociatedInterfaceNotSupported client;

        /**
         * The version read from the wire is kept on the struct, while the no-argument constructor
         * fixes it at 0.
         */
        public ContentDecryptionModuleSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleSetClientParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. increaseStackDepth() is called before the try, so decreaseStackDepth() in the finally
         * block runs exactly once after increaseStackDepth() has returned, including when reading a field throws.
         */
        public static ContentDecryptionModuleSetClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleSetClientParams result =
                        new ContentDecryptionModuleSetClientParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Offset 8 and the false argument must match the encoder call in encode().
                result.client = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleSetClientParams fromMessage(Message message) {
            // fromMessage always builds a new non-null Decoder over the message, so the null
            // branch in decode is reached only by direct callers of decode.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            // getEncoderAtDataOffset takes DEFAULT_STRUCT_INFO_0 for the header and returns the
            // encoder that the field writes below use. The offset 8 below is relative to this
            // struct's own data.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.client, 8, false);
        }
    }

    /**
     * Request payload for getStatusForPolicy, 16 bytes: the header, then hdcpVersion as a 4-byte
     * int at offset 8, which leaves bytes 12 to 15 unwritten.
     */
    public static final class ContentDecryptionModuleGetStatusForPolicyParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * After decode this holds HdcpVersion.toKnownValue's result rather than the raw wire
         * value, while on the sending side it holds whatever the caller passed.
         */
        public int hdcpVersion;

        public ContentDecryptionModuleGetStatusForPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleGetStatusForPolicyParams() {
            this(0);
        }

        public static ContentDecryptionModuleGetStatusForPolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleGetStatusForPolicyParams result =
                        new ContentDecryptionModuleGetStatusForPolicyParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // readInt(8) must stay paired with encode(this.hdcpVersion, 8) below; moving
                // either offset alone makes the two ends read different bytes.
                result.hdcpVersion = decoder0.readInt(8);
                // The raw wire value goes through HdcpVersion.validate first, then toKnownValue's
                // result overwrites the field. encode() writes the field as it stands, with no such
                // step.
                org.chromium.media.mojom.HdcpVersion.validate(result.hdcpVersion);
                result.hdcpVersion = HdcpVersion.toKnownValue(result.hdcpVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleGetStatusForPolicyParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.hdcpVersion, 8);
        }
    }

    /**
     * Reply payload for getStatusForPolicy, 24 bytes: the status pointer at offset 8 and keyStatus
     * as an int at offset 16. That is 8 bytes of header, 8 for the pointer and 8 holding the int.
     */
    public static final class ContentDecryptionModuleGetStatusForPolicyResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * status is read as a pointer with nullability false and decoded by
         * CdmPromiseResult.decode. encode writes it with the same false.
         */
        public CdmPromiseResult status;

        public int keyStatus;

        public ContentDecryptionModuleGetStatusForPolicyResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleGetStatusForPolicyResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleGetStatusForPolicyResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleGetStatusForPolicyResponseParams result =
                        new ContentDecryptionModuleGetStatusForPolicyResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Fields are read in offset order, status at 8 and then keyStatus at 16, matching
                // the order of the writes in encode.
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                result.keyStatus = decoder0.readInt(16);
                // keyStatus goes through CdmKeyStatus.checkValid on the raw value and is then
                // replaced by CdmKeyStatus.getValue's result; encode writes the field unchanged.
                org.chromium.media.mojom.CdmKeyStatus.checkValid(result.keyStatus);
                result.keyStatus = CdmKeyStatus.getValue(result.keyStatus);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleGetStatusForPolicyResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
            encoder0.encode(this.keyStatus, 16);
        }
    }

    /**
     * Calling-side receiver for the getStatusForPolicy reply. accept checks the header against
     * ordinal 2 and flag value 2, the values the matching ProxyToResponder writes. It then decodes
     * the payload and passes both fields to mCallback. On a failed check or a decode failure it
     * returns false without calling mCallback, so that reply never reaches the caller.
     */
    public static class ContentDecryptionModuleGetStatusForPolicyResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        /**
         * Set once in the constructor and final, so every reply this receiver accepts goes to the
         * same callback.
         */
        public final ContentDecryptionModule.GetStatusForPolicy_Response mCallback;

        public ContentDecryptionModuleGetStatusForPolicyResponseParamsForwardToCallback(
                ContentDecryptionModule.GetStatusForPolicy_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply carrying another ordinal, or flags other than the reply value 2, is
                // refused here before any payload is decoded.
                if (!messageWithHeader.getHeader()
                                .validateHeader(GET_STATUS_FOR_POLICY_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleGetStatusForPolicyResponseParams response =
                        ContentDecryptionModuleGetStatusForPolicyResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // keyStatus is an int field, boxed to Integer for the callback, so the callback
                // always receives a non-null keyStatus.
                mCallback.call(response.status, response.keyStatus);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike Stub, this catch prints nothing, so a malformed reply is dropped with
                // only the false return to show for it.
                return false;
            }
        }
    }

    /**
     * Service-side callback handed to getStatusForPolicy by the Stub. mRequestId is the request's
     * header0.getRequestId() value and is copied into the reply header.
     */
    public static class ContentDecryptionModuleGetStatusForPolicyResponseParamsProxyToResponder
            implements ContentDecryptionModule.GetStatusForPolicy_Response {
        /**
         * mCore serializes the reply, and mMessageReceiver is the responder
         * Stub.acceptWithResponder received; all three fields are fixed at construction.
         */
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleGetStatusForPolicyResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status, Integer keyStatus) {
            ContentDecryptionModuleGetStatusForPolicyResponseParams _response =
                    new ContentDecryptionModuleGetStatusForPolicyResponseParams();
            _response.status = status;
            // keyStatus is an Integer unboxed into an int field, so a null keyStatus throws
            // NullPointerException here, before anything is serialized or sent.
            _response.keyStatus = keyStatus;
            // Ordinal 2 with flag value 2 is exactly what the calling side's ForwardToCallback
            // checks, and mRequestId links this reply to the request it answers.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_STATUS_FOR_POLICY_ORDINAL,
                                    2,
                                    mRequestId));
            // The return value of accept is ignored, so a reply that is not accepted is dropped
            // without notice.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for setServerCertificate, 16 bytes, holding only a reference to the
     * certificate bytes at offset 8.
     */
    public static final class ContentDecryptionModuleSetServerCertificateParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * On the sending side this is the caller's array reference, and on the receiving side it
         * is the array that decoder0.readBytes returns.
         */
        public byte[] serverCertificate;

        public ContentDecryptionModuleSetServerCertificateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleSetServerCertificateParams() {
            this(0);
        }

        public static ContentDecryptionModuleSetServerCertificateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleSetServerCertificateParams result =
                        new ContentDecryptionModuleSetServerCertificateParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The trailing 0 and -1 must match the encoder's w(this.serverCertificate, 8, 0,
                // -1) call in encode().
                result.serverCertificate = decoder0.readBytes(8, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleSetServerCertificateParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            // The two trailing arguments must stay in step with the readBytes(8, 0, -1) call in
            // decode, or the two ends would disagree on how the array is read.
            encoder0.encode(this.serverCertificate, 8, 0, -1);
        }
    }

    /**
     * Reply payload shared in shape with the update, close and remove replies: 16 bytes holding a
     * single status pointer at offset 8.
     */
    public static final class ContentDecryptionModuleSetServerCertificateResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * Decoded from the pointer at offset 8 by CdmPromiseResult.decode; encode writes it back
         * at the same offset with nullability false.
         */
        public CdmPromiseResult status;

        public ContentDecryptionModuleSetServerCertificateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleSetServerCertificateResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleSetServerCertificateResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleSetServerCertificateResponseParams result =
                        new ContentDecryptionModuleSetServerCertificateResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The false argument matches encoder0.encode(this.status, 8, false) in encode().
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleSetServerCertificateResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
        }
    }

    /**
     * Works like the getStatusForPolicy receiver, but checks ordinal 1 and hands the callback only
     * the status.
     */
    public static class ContentDecryptionModuleSetServerCertificateResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule.SetServerCertificate_Response mCallback;

        public ContentDecryptionModuleSetServerCertificateResponseParamsForwardToCallback(
                ContentDecryptionModule.SetServerCertificate_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(SET_SERVER_CERTIFICATE_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleSetServerCertificateResponseParams response =
                        ContentDecryptionModuleSetServerCertificateResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // mCallback runs only after the header check and a full decode have both
                // succeeded, so it never receives a partly decoded reply.
                mCallback.call(response.status);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback that the Stub hands to setServerCertificate. The request id it carries
     * was fixed when the Stub built it.
     */
    public static class ContentDecryptionModuleSetServerCertificateResponseParamsProxyToResponder
            implements ContentDecryptionModule.SetServerCertificate_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Nothing in call prevents a second invocation, so calling it twice sends two replies
         * carrying this same request id.
         */
        public final long mRequestId;

        public ContentDecryptionModuleSetServerCertificateResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status) {
            ContentDecryptionModuleSetServerCertificateResponseParams _response =
                    new ContentDecryptionModuleSetServerCertificateResponseParams();
            _response.status = status;
            // Ordinal 1 and flag value 2 pair with the check in
            // SetServerCertificateResponseParamsForwardToCallback.accept.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SET_SERVER_CERTIFICATE_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for createSessionAndGenerateRequest, 24 bytes: sessionType at 8 and
     * initDataType at 12 as 4-byte ints, then initData at 16. That is 8 bytes of header, 4 plus 4
     * for the ints and 8 for the array reference.
     */
    public static final class ContentDecryptionModuleCreateSessionAndGenerateRequestParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * After decode this holds CdmSessionType.ofValue's result rather than the raw wire int.
         */
        public int sessionType;

        /**
         * After decode this holds EmeInitDataType.normalize's result; encode writes whatever value
         * is present.
         */
        public int initDataType;

        public byte[] initData;

        public ContentDecryptionModuleCreateSessionAndGenerateRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleCreateSessionAndGenerateRequestParams() {
            this(0);
        }

        public static ContentDecryptionModuleCreateSessionAndGenerateRequestParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleCreateSessionAndGenerateRequestParams result =
                        new ContentDecryptionModuleCreateSessionAndGenerateRequestParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.sessionType = decoder0.readInt(8);
                // sessionType is checked and replaced before initDataType is read, so the reads
                // and checks run strictly in offset order: 8, then 12, then 16.
                org.chromium.media.mojom.CdmSessionType.checkValid(result.sessionType);
                result.sessionType = CdmSessionType.ofValue(result.sessionType);
                result.initDataType = decoder0.readInt(12);
                // initDataType goes through the same two-step pattern as sessionType: a validity
                // check on the raw value, then replacement by the helper's result.
                org.chromium.media.mojom.EmeInitDataType.validate(result.initDataType);
                result.initDataType = EmeInitDataType.normalize(result.initDataType);
                // The trailing 0 and -1 match encoder0.encode(this.initData, 16, 0, -1) in encode().
                result.initData = decoder0.readBytes(16, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleCreateSessionAndGenerateRequestParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.sessionType, 8);
            encoder0.encode(this.initDataType, 12);
            encoder0.encode(this.initData, 16, 0, -1);
        }
    }

    /**
     * Reply payload for createSessionAndGenerateRequest, 24 bytes: the status pointer at 8 and the
     * session id string at 16.
     */
    public static final class ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams
            extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public CdmPromiseResult status;

        /**
         * Read with nullability false through readString(16, false) and written with the same
         * false in encode.
         */
        public String sessionId;

        public ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams decode(
                Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams result =
                        new ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // status is read before sessionId, matching the order of the writes in encode.
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                // The false argument matches encoder0.encode(this.sessionId, 16, false) in encode().
                result.sessionId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

    /**
     * Calling-side receiver for the create-session reply. It checks ordinal 3 and flag value 2,
     * then gives the callback the status and the session id.
     */
    public static class ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule
                .CreateSessionAndGenerateRequest_Response
                mCallback;

        public ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsForwardToCallback(
                ContentDecryptionModule
                        .CreateSessionAndGenerateRequest_Response
                        callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(CREATE_SESSION_AND_GENERATE_REQUEST_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams response =
                        ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams
                                .fromMessage(
                                        messageWithHeader.getPayload());
                // Both values come from one decoded struct, so the status and the session id
                // always belong to the same reply.
                mCallback.call(response.status, response.sessionId);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for createSessionAndGenerateRequest. The impl calls it with the result
     * and it sends the reply under ordinal 3 and the stored request id.
     */
    public static class ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsProxyToResponder
            implements ContentDecryptionModule.CreateSessionAndGenerateRequest_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * A new ResponseParams is built on each invocation. The two arguments fill the status and
         * sessionId fields, which encode writes at offsets 8 and 16.
         */
        @Override
        public void call(CdmPromiseResult status, String sessionId) {
            ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams _response =
                    new ContentDecryptionModuleCreateSessionAndGenerateRequestResponseParams();
            _response.status = status;
            _response.sessionId = sessionId;
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CREATE_SESSION_AND_GENERATE_REQUEST_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for loadSession, 24 bytes: sessionType as an int at 8, bytes 12 to 15
     * unwritten, and sessionId at 16.
     */
    public static final class ContentDecryptionModuleLoadSessionParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        /**
         * After decode this holds CdmSessionType.ofValue's result, the same treatment sessionType
         * gets in the create-session request.
         */
        public int sessionType;

        public String sessionId;

        public ContentDecryptionModuleLoadSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleLoadSessionParams() {
            this(0);
        }

        public static ContentDecryptionModuleLoadSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleLoadSessionParams result =
                        new ContentDecryptionModuleLoadSessionParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The int at offset 8 is checked and replaced before the string at offset 16 is
                // read.
                result.sessionType = decoder0.readInt(8);
                org.chromium.media.mojom.CdmSessionType.checkValid(result.sessionType);
                result.sessionType = CdmSessionType.ofValue(result.sessionType);
                // Read with nullability false, matching encoder0.encode(this.sessionId, 16, false)
                // in encode.
                result.sessionId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleLoadSessionParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.sessionType, 8);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

    /**
     * Reply payload for loadSession, with the same layout as the create-session reply: status at 8
     * and sessionId at 16 in 24 bytes.
     */
    public static final class ContentDecryptionModuleLoadSessionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public CdmPromiseResult status;

        public String sessionId;

        public ContentDecryptionModuleLoadSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleLoadSessionResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleLoadSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleLoadSessionResponseParams result =
                        new ContentDecryptionModuleLoadSessionResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                // Read with nullability false, matching the write at the same offset in encode.
                result.sessionId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleLoadSessionResponseParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

    /**
     * Calling-side receiver for the load-session reply. It checks ordinal 4 and flag value 2, then
     * passes the status and session id to the callback.
     */
    public static class ContentDecryptionModuleLoadSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule.LoadSession_Response mCallback;

        public ContentDecryptionModuleLoadSessionResponseParamsForwardToCallback(
                ContentDecryptionModule.LoadSession_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(LOAD_SESSION_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleLoadSessionResponseParams response =
                        ContentDecryptionModuleLoadSessionResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // The callback is invoked only after both fields have been decoded, so it never
                // runs for a reply whose header check failed.
                mCallback.call(response.status, response.sessionId);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for loadSession. It stores the core, the responder and the request id
     * taken from the incoming header.
     */
    public static class ContentDecryptionModuleLoadSessionResponseParamsProxyToResponder
            implements ContentDecryptionModule.LoadSession_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleLoadSessionResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status, String sessionId) {
            ContentDecryptionModuleLoadSessionResponseParams _response =
                    new ContentDecryptionModuleLoadSessionResponseParams();
            _response.status = status;
            _response.sessionId = sessionId;
            // Ordinal 4 with flag value 2 pairs with the check in
            // LoadSessionResponseParamsForwardToCallback.accept.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    LOAD_SESSION_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for updateSession, 24 bytes: sessionId at 8 and the response bytes at 16,
     * each taking an 8-byte slot after the header.
     */
    public static final class ContentDecryptionModuleUpdateSessionParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(24, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public String sessionId;

        /**
         * On the sending side this is the caller's array reference; the receiving side gets the
         * array that readBytes(16, 0, -1) returns.
         */
        public byte[] response;

        public ContentDecryptionModuleUpdateSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleUpdateSessionParams() {
            this(0);
        }

        public static ContentDecryptionModuleUpdateSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleUpdateSessionParams result =
                        new ContentDecryptionModuleUpdateSessionParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Read with nullability false at offset 8, matching
                // encoder0.encode(this.sessionId, 8, false).
                result.sessionId = decoder0.readString(8, false);
                // The trailing 0 and -1 match encoder0.encode(this.response, 16, 0, -1) in encode().
                result.response = decoder0.readBytes(16, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleUpdateSessionParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.sessionId, 8, false);
            encoder0.encode(this.response, 16, 0, -1);
        }
    }

    /**
     * Reply payload for updateSession, 16 bytes holding only a status pointer at offset 8.
     */
    public static final class ContentDecryptionModuleUpdateSessionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public CdmPromiseResult status;

        public ContentDecryptionModuleUpdateSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleUpdateSessionResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleUpdateSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleUpdateSessionResponseParams result =
                        new ContentDecryptionModuleUpdateSessionResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleUpdateSessionResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
        }
    }

    /**
     * Calling-side receiver for the update-session reply. It checks ordinal 5 and flag value 2 and
     * passes only the status to the callback.
     */
    public static class ContentDecryptionModuleUpdateSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule.UpdateSession_Response mCallback;

        public ContentDecryptionModuleUpdateSessionResponseParamsForwardToCallback(
                ContentDecryptionModule.UpdateSession_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(UPDATE_SESSION_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleUpdateSessionResponseParams response =
                        ContentDecryptionModuleUpdateSessionResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // The callback runs only after the header check and decoding have both succeeded.
                mCallback.call(response.status);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for updateSession. It sends a status-only reply under ordinal 5 and
     * the stored request id.
     */
    public static class ContentDecryptionModuleUpdateSessionResponseParamsProxyToResponder
            implements ContentDecryptionModule.UpdateSession_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleUpdateSessionResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status) {
            ContentDecryptionModuleUpdateSessionResponseParams _response =
                    new ContentDecryptionModuleUpdateSessionResponseParams();
            _response.status = status;
            // Ordinal 5 with flag value 2 pairs with the check in
            // UpdateSessionResponseParamsForwardToCallback.accept.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    UPDATE_SESSION_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for closeSession, 16 bytes holding only the session id string at offset 8.
     */
    public static final class ContentDecryptionModuleCloseSessionParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public String sessionId;

        public ContentDecryptionModuleCloseSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleCloseSessionParams() {
            this(0);
        }

        public static ContentDecryptionModuleCloseSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleCloseSessionParams result =
                        new ContentDecryptionModuleCloseSessionParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The false argument matches encoder0.encode(this.sessionId, 8, false) in encode().
                result.sessionId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleCloseSessionParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Reply payload for closeSession, 16 bytes holding a status pointer at offset 8, the same
     * layout as the update and remove replies.
     */
    public static final class ContentDecryptionModuleCloseSessionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public CdmPromiseResult status;

        public ContentDecryptionModuleCloseSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleCloseSessionResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleCloseSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleCloseSessionResponseParams result =
                        new ContentDecryptionModuleCloseSessionResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Read with nullability false, matching encoder0.encode(this.status, 8, false) in
                // encode.
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleCloseSessionResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
        }
    }

    /**
     * Calling-side receiver for the close-session reply. It checks ordinal 6 and flag value 2 and
     * passes only the status to the callback.
     */
    public static class ContentDecryptionModuleCloseSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule.CloseSession_Response mCallback;

        public ContentDecryptionModuleCloseSessionResponseParamsForwardToCallback(
                ContentDecryptionModule.CloseSession_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(CLOSE_SESSION_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleCloseSessionResponseParams response =
                        ContentDecryptionModuleCloseSessionResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // The callback runs only after the header check and decoding have both succeeded.
                mCallback.call(response.status);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for closeSession. It sends a status-only reply under ordinal 6 and the
     * stored request id.
     */
    public static class ContentDecryptionModuleCloseSessionResponseParamsProxyToResponder
            implements ContentDecryptionModule.CloseSession_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleCloseSessionResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status) {
            ContentDecryptionModuleCloseSessionResponseParams _response =
                    new ContentDecryptionModuleCloseSessionResponseParams();
            _response.status = status;
            // Ordinal 6 with flag value 2 pairs with the check in
            // CloseSessionResponseParamsForwardToCallback.accept.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CLOSE_SESSION_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for removeSession, the same 16-byte, one-string layout as the close-session
     * request.
     */
    public static final class ContentDecryptionModuleRemoveSessionParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public String sessionId;

        public ContentDecryptionModuleRemoveSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleRemoveSessionParams() {
            this(0);
        }

        public static ContentDecryptionModuleRemoveSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleRemoveSessionParams result =
                        new ContentDecryptionModuleRemoveSessionParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Read with nullability false at offset 8, matching the write in encode.
                result.sessionId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleRemoveSessionParams fromMessage(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.sessionId, 8, false);
        }
    }

    /**
     * Reply payload for removeSession, 16 bytes holding a status pointer at offset 8.
     */
    public static final class ContentDecryptionModuleRemoveSessionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[] {
                new DataHeader(16, 0)
        };

        public static final DataHeader DEFAULT_STRUCT_INFO_0 = DEFAULT_STRUCT_INFO[0];

        public CdmPromiseResult status;

        public ContentDecryptionModuleRemoveSessionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleRemoveSessionResponseParams() {
            this(0);
        }

        public static ContentDecryptionModuleRemoveSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ContentDecryptionModuleRemoveSessionResponseParams result =
                        new ContentDecryptionModuleRemoveSessionResponseParams(
                                decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Read with nullability false, matching encoder0.encode(this.status, 8, false) in
                // encode.
                result.status = CdmPromiseResult.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentDecryptionModuleRemoveSessionResponseParams fromMessage(
                Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder1) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_0);
            encoder0.encode(this.status, 8, false);
        }
    }

    /**
     * Calling-side receiver for the remove-session reply. It checks ordinal 7 and flag value 2 and
     * passes only the status to the callback.
     */
    public static class ContentDecryptionModuleRemoveSessionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ContentDecryptionModule.RemoveSession_Response mCallback;

        public ContentDecryptionModuleRemoveSessionResponseParamsForwardToCallback(
                ContentDecryptionModule.RemoveSession_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(REMOVE_SESSION_ORDINAL,
                                        2)) {
                    return false;
                }
                ContentDecryptionModuleRemoveSessionResponseParams response =
                        ContentDecryptionModuleRemoveSessionResponseParams.fromMessage(
                                messageWithHeader.getPayload());
                // The callback runs only after the header check and decoding have both succeeded.
                mCallback.call(response.status);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for removeSession. It sends a status-only reply under ordinal 7 and
     * the stored request id.
     */
    public static class ContentDecryptionModuleRemoveSessionResponseParamsProxyToResponder
            implements ContentDecryptionModule.RemoveSession_Response {
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ContentDecryptionModuleRemoveSessionResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(CdmPromiseResult status) {
            ContentDecryptionModuleRemoveSessionResponseParams _response =
                    new ContentDecryptionModuleRemoveSessionResponseParams();
            _response.status = status;
            // Ordinal 7 with flag value 2 pairs with the check in
            // RemoveSessionResponseParamsForwardToCallback.accept, and mRequestId carries the id
            // of the request being answered.
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(this.mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    REMOVE_SESSION_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }
}
