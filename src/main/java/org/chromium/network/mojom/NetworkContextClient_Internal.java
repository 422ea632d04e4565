/*
 * Carries calls for the network.mojom.NetworkContextClient interface across a message pipe: a
 * Proxy turns calls into encoded messages, a Stub decodes them and calls a local implementation,
 * and one Struct per request and reply defines each payload's byte layout. A call with a reply
 * goes from a Proxy method through the params struct's encode and acceptWithResponder with a
 * ForwardToCallback. On the far side it passes through Stub.acceptWithResponder, the params
 * decode, the implementation, a ProxyToResponder and the reply struct's encode. It ends back in
 * the ForwardToCallback, which decodes the reply and runs the caller's callback. The ordinal
 * constants tie each request, its reply and its dispatch case together, and the header's request
 * id pairs a reply with its request.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.ReadOnlyFile;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/* package */ class NetworkContextClient_Internal {
    /**
     * Groups the interface name, version 0 and the factories for Proxy and Stub; the Stub also
     * passes it to InterfaceControlMessagesHelper so control messages are handled against this
     * interface rather than the implementation.
     */
    public static final Interface.Manager<NetworkContextClient, NetworkContextClient.Proxy> MANAGER = new Interface.Manager<NetworkContextClient, NetworkContextClient.Proxy>() {

        @Override
        public String getName() {
            // The interface is identified by this fixed string, which matches the mojom module and
            // interface name.
            return "network.mojom.NetworkContextClient";
        }

        @Override
        public int getVersion() {
            // Version 0 is the only version here, and every payload struct below likewise lists a
            // single version-0 layout in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public NetworkContextClient[] buildArray(int size) {
            // Creates an array of the given length whose elements all start as null.
            return new NetworkContextClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Wraps an outgoing receiver so that each method called on the returned Proxy becomes
            // a message sent through it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, NetworkContextClient impl) {
            // Wraps a local implementation so that messages arriving on the pipe are decoded and
            // dispatched to its methods.
            return new Stub(core, impl);
        }

    };

    /**
     * Ordinals are the wire identifiers written into the type field of each message header. The
     * seven constants take the values 0 to 6 with no duplicates, and each one is shared by a
     * request, its reply and its dispatch case, so both ends must use the same number.
     */
    private static final int ON_DOMAIN_RELIABILITY_UPLOAD_ORDINAL = 2;

    /**
     * The Proxy sends this ordinal with flag 1, and the ProxyToResponder answers with the same
     * ordinal and flag 2.
     */
    private static final int ON_GENERATE_HTTP_NEGOTIATE_AUTH_TOKEN_ORDINAL = 3;

    /**
     * Ordinal 6 is the only method sent without a reply. The Stub accepts it only in accept, never in
     * acceptWithResponder.
     */
    private static final int ON_NEW_SCT_AUDITING_REPORT_SENT_ORDINAL = 6;

    /**
     * Used by the file upload request, its reply, its ForwardToCallback check and case 0 in
     * Stub.acceptWithResponder.
     */
    private static final int ON_FILE_UPLOAD_REQUESTED_ORDINAL = 0;

    /**
     * Used by onCanSendSctAuditingReport for the request, the reply and the dispatch case in
     * acceptWithResponder.
     */
    private static final int ON_SCT_AUDITING_REPORT_ORDINAL = 5;

    /**
     * Used by onFulfillTrustTokenIssuance, whose params and reply structs carry the
     * TrustTokenIssuanceDivertedToSystem names.
     */
    private static final int ON_FULFILL_TRUST_TOKEN_ORDINAL = 4;

    /**
     * Used by onCanSendReportingReports, whose reply carries back an Origin array of the same type
     * as the request.
     */
    private static final int ON_REPORTING_REPORTS_ORDINAL = 1;

    /**
     * Caller side of the pipe. Each method fills a params struct, serializes it with a header
     * carrying its ordinal, and hands it to the receiver from getProxyHandler(); results come back
     * later through the callback argument, not as return values.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NetworkContextClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCanSendDomainReliabilityUpload(Url origin, NetworkContextClient.OnCanSendDomainReliabilityUpload_Response callback) {
            // Header flag 1 marks the message as expecting a reply, and the ForwardToCallback
            // passed alongside receives that reply when it arrives.
            NetworkContextClientOnCanSendDomainReliabilityUploadParams _message = new NetworkContextClientOnCanSendDomainReliabilityUploadParams();
            // The origin argument is stored in the url field, which encode writes as a
            // non-nullable pointer at offset 8.
            _message.url = origin;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_DOMAIN_RELIABILITY_UPLOAD_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onGenerateHttpNegotiateAuthToken(String serverName, boolean canDelegate, String authScheme, String authChallenge, NetworkContextClient.OnGenerateHttpNegotiateAuthToken_Response callback) {
            // The arguments are copied into the params struct one field at a time; nothing is
            // encoded or sent until acceptWithResponder is called.
            NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams _message = new NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams();
            _message.serverName = serverName;
            _message.canDelegate = canDelegate;
            _message.username = authScheme;
            _message.password = authChallenge;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_GENERATE_HTTP_NEGOTIATE_AUTH_TOKEN_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onNewSctAuditingReportSent() {
            // The struct has no fields, so the encoded payload is just its 8-byte data header.
            NetworkContextClientOnNewSctAuditingReportSentParams _message = new NetworkContextClientOnNewSctAuditingReportSentParams();
            // There is no callback and the header takes only the ordinal, so nothing waits for an
            // answer. The Stub handles this ordinal in accept rather than acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_NEW_SCT_AUDITING_REPORT_SENT_ORDINAL)));
        }

        @Override
        public void onFileUploadRequested(int processId, boolean async, FilePath[] filePaths, NetworkContextClient.OnFileUploadRequested_Response callback) {
            // filePaths is stored as given; encode writes it as a pointer array with an 8-byte
            // array header and one 8-byte pointer per FilePath.
            NetworkContextClientOnFileUploadRequestedParams _message = new NetworkContextClientOnFileUploadRequestedParams();
            _message.processId = processId;
            _message.async = async;
            _message.filePaths = filePaths;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FILE_UPLOAD_REQUESTED_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnFileUploadRequestedResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onCanSendSctAuditingReport(NetworkContextClient.OnCanSendSctAuditingReport_Response callback) {
            // The request carries no fields, yet it still goes through the same header, responder
            // and callback path as the other calls that take a reply.
            NetworkContextClientOnCanSendSctAuditingReportParams _message = new NetworkContextClientOnCanSendSctAuditingReportParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SCT_AUDITING_REPORT_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnCanSendSctAuditingReportResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onFulfillTrustTokenIssuance(FulfillTrustTokenIssuanceRequest fulfillRequest, NetworkContextClient.OnTrustTokenIssuanceDivertedToSystem_Response callback) {
            // fulfillRequest becomes the request field, which encode writes as a non-nullable
            // struct pointer at offset 8.
            NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams _message = new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams();
            _message.request = fulfillRequest;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FULFILL_TRUST_TOKEN_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsForwardToCallback(callback));
        }

        @Override
        public void onCanSendReportingReports(Origin[] origins, NetworkContextClient.OnCanSendReportingReports_Response callback) {
            // origins becomes a pointer array. For three origins the array takes an 8-byte header
            // plus three 8-byte pointers, 32 bytes, beside the 16-byte params struct.
            NetworkContextClientOnCanSendReportingReportsParams _message = new NetworkContextClientOnCanSendReportingReportsParams();
            _message.origins = origins;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_REPORTING_REPORTS_ORDINAL, 1, 0L)),
                    new NetworkContextClientOnCanSendReportingReportsResponseParamsForwardToCallback(callback));
        }

    }

    /**
     * Receiving side. It decodes incoming messages and calls the matching method on getImpl(). For calls
     * that take a reply, it passes in a ProxyToResponder bound to the request id from the header.
     */
    public static final class Stub extends Interface.Stub<NetworkContextClient> {

        public Stub(Core core, NetworkContextClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // Viewing the message as header plus payload lets the ordinal and request id be
                // read before any payload is decoded.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when bit 4 is set, so a request passes with or
                // without bit 4 but fails here if it lacks flag 1.
                if (!header.validateHeader((header.hasFlag(4)) ? 5 : 1)) {
                    return false;
                }
                // Dispatches on the header's ordinal, and each case decodes its own params type
                // from the payload.
                switch(header.getType()) {
                    // Ordinal -1 is a control message, answered by InterfaceControlMessagesHelper
                    // using MANAGER, not by the implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case ON_FILE_UPLOAD_REQUESTED_ORDINAL:
                    {
                        // A malformed payload makes decodeMessage throw DeserializationException,
                        // which the catch below turns into false, so the implementation is not
                        // called with a partly read struct.
                        NetworkContextClientOnFileUploadRequestedParams data =
                                NetworkContextClientOnFileUploadRequestedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onFileUploadRequested(data.processId, data.async, data.filePaths,
                        new NetworkContextClientOnFileUploadRequestedResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        // True only means the request was dispatched; the reply is sent whenever
                        // the implementation calls the responder.
                        return true;
                    }
                    case ON_REPORTING_REPORTS_ORDINAL:
                    {
                        NetworkContextClientOnCanSendReportingReportsParams data =
                                NetworkContextClientOnCanSendReportingReportsParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded Origin array is passed straight through, and its responder
                        // answers with ordinal 1.
                        getImpl().onCanSendReportingReports(data.origins,
                        new NetworkContextClientOnCanSendReportingReportsResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        return true;
                    }
                    case ON_DOMAIN_RELIABILITY_UPLOAD_ORDINAL:
                    {
                        NetworkContextClientOnCanSendDomainReliabilityUploadParams data =
                                NetworkContextClientOnCanSendDomainReliabilityUploadParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded url is handed to the implementation, and the responder
                        // answers with ordinal 2.
                        getImpl().onCanSendDomainReliabilityUpload(data.url,
                        new NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        return true;
                    }
                    case ON_GENERATE_HTTP_NEGOTIATE_AUTH_TOKEN_ORDINAL:
                    {
                        NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams data =
                                NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onGenerateHttpNegotiateAuthToken(data.serverName, data.canDelegate, data.username, data.password,
                        new NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        return true;
                    }
                    case ON_FULFILL_TRUST_TOKEN_ORDINAL:
                    {
                        NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams data =
                                NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded request struct is passed through, and the reply is sent with
                        // ordinal 4.
                        getImpl().onFulfillTrustTokenIssuance(data.request,
                        new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        return true;
                    }
                    case ON_SCT_AUDITING_REPORT_ORDINAL:
                    {
                        // The params are decoded only so that the payload's header is validated;
                        // the struct has no fields, so the result is dropped.
                        NetworkContextClientOnCanSendSctAuditingReportParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onCanSendSctAuditingReport(new NetworkContextClientOnCanSendSctAuditingReportResponseParamsProxyToResponder(getCore(), receiver, /*requestId=*/header.getRequestId()));
                        return true;
                    }
                    default:
                        // Any other ordinal, for example 7, returns false without touching the
                        // implementation.
                        return false;
                }
            } catch (DeserializationException e) {
                // The decode error goes to standard error and the message is rejected; it is not
                // retried.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when bit 4 is set, so a message carrying flag 1
                // or flag 2 fails validation and is rejected.
                if (!header.validateHeader((!header.hasFlag(4)) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Ordinal -2 is a control message that the helper either runs or answers
                        // by closing the pipe, using MANAGER for the interface details.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_NEW_SCT_AUDITING_REPORT_SENT_ORDINAL:
                    {
                        // Decoding checks the header of the empty payload even though no field is
                        // read.
                        NetworkContextClientOnNewSctAuditingReportSentParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onNewSctAuditingReportSent();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a decode failure is printed and the message rejected.
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Request payload for onFileUploadRequested. It holds an 8-byte data header, processId at
     * offset 8, async as bit 0 of byte 12, and the FilePath array pointer at 16, for 8 + 4 + 4 + 8
     * = 24 bytes; the 4 after the int hold the boolean byte and padding.
     */
    public static final class NetworkContextClientOnFileUploadRequestedParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        /**
         * Lists the only known layout, 24 bytes at version 0, which readAndValidateDataHeader
         * compares against an incoming header.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        /**
         * encode always writes this version-0 header.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int processId;

        public boolean async;

        /**
         * Non-nullable on the wire: encode and decode both pass false for the pointer at offset 16
         * and for every element pointer.
         */
        public FilePath[] filePaths;

        /**
         * When decoding, the version comes from the incoming data header; when building a message
         * to send, it is 0.
         */
        public NetworkContextClientOnFileUploadRequestedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnFileUploadRequestedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads each field at its fixed offset and
         * decodes every FilePath through a sub-decoder placed at the pointer's target.
         */
        public static NetworkContextClientOnFileUploadRequestedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block, which runs even when a field decode
            // throws.
            decoder0.increaseStackDepth();
            try {
                // The data header is read and checked against VERSION_ARRAY first, so the field
                // reads below run only after the size and version have been accepted.
                NetworkContextClientOnFileUploadRequestedParams result = new NetworkContextClientOnFileUploadRequestedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.processId =  decoder0.readInt(8);

                result.async = decoder0.readBoolean(12, 0);

                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    // -1 accepts any element count, and the count read here sizes the Java array,
                    // so an empty list yields a zero-length array and the loop does not run.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.filePaths = new FilePath[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i sits at i * 8 + 8 within the array, past its 8-byte header, so
                        // element 0 is at 8 and element 2 at 24.
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.filePaths[i1] = FilePath.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload message in a new Decoder that starts at the beginning of the struct.
         */
        public static NetworkContextClientOnFileUploadRequestedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes DEFAULT_STRUCT_INFO, 24 bytes at version 0, and returns an encoder positioned
            // at the struct, so the offsets below count from the struct's start.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.processId, 8);

            // The trailing 0 selects bit 0 of the byte at offset 12.
            encoder0.encode(this.async, 12, 0);

            // A null array is written as a null pointer with non-nullable marked; a non-null array
            // becomes a pointer array with one slot per element.
            if (filePaths == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Reserves the 8-byte array header plus 8 bytes per element at offset 16 and
                // returns an encoder for the array, into which each FilePath is encoded at its
                // slot.
                Encoder encoder1 = encoder0.encodePointerArray(filePaths.length, 16, -1);
                for (int i0 = 0; i0 < filePaths.length; ++i0) {
                    encoder1.encode(filePaths[i0], i0 * 8 + 8, false);
                }
            }
        }

    }

    /**
     * Reply payload for onFileUploadRequested, holding netError at offset 8 and a ReadOnlyFile
     * pointer array at 16: the same 24-byte layout as the request, without the boolean.
     */
    public static final class NetworkContextClientOnFileUploadRequestedResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Filled from the Integer that the implementation passes to the responder, and boxed again
         * for the caller's callback.
         */
        public int netError;

        public ReadOnlyFile[] files;

        public NetworkContextClientOnFileUploadRequestedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnFileUploadRequestedResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnFileUploadRequestedResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnFileUploadRequestedResponseParams result = new NetworkContextClientOnFileUploadRequestedResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.netError =  decoder0.readInt(8);

                {
                    // Mirrors the request decode: a non-nullable array pointer at 16, then one
                    // ReadOnlyFile decoded from each 8-byte slot.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.files = new ReadOnlyFile[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.files[i1] = ReadOnlyFile.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnFileUploadRequestedResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The int goes at offset 8, and bytes 12 to 15 stay as padding before the pointer at
            // 16.
            encoder0.encode(this.netError, 8);

            if (files == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Each ReadOnlyFile is encoded at i0 * 8 + 8 within the array, so the second file
                // lands at 16.
                Encoder encoder1 = encoder0.encodePointerArray(files.length, 16, -1);
                for (int i0 = 0; i0 < files.length; ++i0) {
                    encoder1.encode(files[i0], i0 * 8 + 8, false);
                }
            }
        }

    }

    /**
     * Given to the implementation as its callback. call builds the reply struct and sends it
     * through the receiver that delivered the request, tagged with that request's id so the
     * caller's ForwardToCallback receives it.
     */
    public static class NetworkContextClientOnFileUploadRequestedResponseParamsProxyToResponder implements NetworkContextClient.OnFileUploadRequested_Response {

        public final Core core;

        public final MessageReceiver receiver;

        /**
         * All three fields are final and set only in the constructor, so one instance always
         * answers the same request.
         */
        public final long requestId;

        public NetworkContextClientOnFileUploadRequestedResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer netError, ReadOnlyFile[] files) {
            NetworkContextClientOnFileUploadRequestedResponseParams _response = new NetworkContextClientOnFileUploadRequestedResponseParams();
            _response.netError = netError;
            _response.files = files;
            // Flag 2 marks the message as a reply, and requestId pairs it with the request that is
            // still waiting.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_FILE_UPLOAD_REQUESTED_ORDINAL,
                              2, requestId));
            // The reply goes through accept rather than acceptWithResponder because nothing
            // answers a reply.
            receiver.accept(_message);
        }

    }

    /**
     * Caller-side receiver for the reply to onFileUploadRequested. It checks the ordinal and reply
     * flag, decodes the payload and hands the fields to the callback that was given to the Proxy
     * method.
     */
    public static class NetworkContextClientOnFileUploadRequestedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnFileUploadRequested_Response mCallback;

        public NetworkContextClientOnFileUploadRequestedResponseParamsForwardToCallback(NetworkContextClient.OnFileUploadRequested_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires ordinal 0 with flags exactly 2, so a reply carrying another ordinal is
                // rejected rather than decoded as the wrong struct.
                if (!header.validateHeader(ON_FILE_UPLOAD_REQUESTED_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnFileUploadRequestedResponseParams response = NetworkContextClientOnFileUploadRequestedResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The int netError is boxed to Integer for the callback, together with the decoded
                // file array.
                this.mCallback.call(response.netError, response.files);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, a decode failure here returns false without printing anything,
                // and the callback is not run.
                return false;
            }
        }

    }

    /**
     * Request payload for onCanSendReportingReports: an 8-byte header and one non-nullable pointer
     * at offset 8 to an Origin array, 16 bytes in all.
     */
    public static final class NetworkContextClientOnCanSendReportingReportsParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Origin[] origins;

        public NetworkContextClientOnCanSendReportingReportsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendReportingReportsParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendReportingReportsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnCanSendReportingReportsParams result = new NetworkContextClientOnCanSendReportingReportsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // Any array length is accepted, and each element is read from the slot at i1 *
                    // 8 + 8 and decoded as an Origin.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.origins = new Origin[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.origins[i1] = Origin.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendReportingReportsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null origins array is written as a null pointer with non-nullable marked;
            // otherwise each Origin is encoded at its slot after the array header.
            if (origins == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(origins.length, 8, -1);
                for (int i0 = 0; i0 < origins.length; ++i0) {
                    encoder1.encode(origins[i0], i0 * 8 + 8, false);
                }
            }
        }

    }

    /**
     * Reply payload with the same 16-byte layout as the request: one pointer at offset 8 to the
     * Origin array returned by the implementation.
     */
    public static final class NetworkContextClientOnCanSendReportingReportsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Origin[] origins;

        public NetworkContextClientOnCanSendReportingReportsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendReportingReportsResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendReportingReportsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnCanSendReportingReportsResponseParams result = new NetworkContextClientOnCanSendReportingReportsResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // As in the request, -1 places no limit on the element count, and the Java
                    // array is sized from the count read.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.origins = new Origin[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                        result.origins[i1] = Origin.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendReportingReportsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            if (origins == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(origins.length, 8, -1);
                for (int i0 = 0; i0 < origins.length; ++i0) {
                    encoder1.encode(origins[i0], i0 * 8 + 8, false);
                }
            }
        }

    }

    /**
     * Sends the implementation's Origin array back under ordinal 1 with the request id captured
     * when the Stub dispatched the request.
     */
    public static class NetworkContextClientOnCanSendReportingReportsResponseParamsProxyToResponder implements NetworkContextClient.OnCanSendReportingReports_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public NetworkContextClientOnCanSendReportingReportsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Origin[] origins) {
            NetworkContextClientOnCanSendReportingReportsResponseParams _response = new NetworkContextClientOnCanSendReportingReportsResponseParams();
            _response.origins = origins;
            // Header flag 2 marks a reply, and requestId is the one taken from the request header.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_REPORTING_REPORTS_ORDINAL,
                              2, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Receives the reply to onCanSendReportingReports and passes the decoded array to the caller's
     * callback.
     */
    public static class NetworkContextClientOnCanSendReportingReportsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnCanSendReportingReports_Response mCallback;

        public NetworkContextClientOnCanSendReportingReportsResponseParamsForwardToCallback(NetworkContextClient.OnCanSendReportingReports_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal 1 with flags exactly 2 is accepted; any other header is refused
                // before decoding.
                if (!header.validateHeader(ON_REPORTING_REPORTS_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnCanSendReportingReportsResponseParams response = NetworkContextClientOnCanSendReportingReportsResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback gets the decoded array directly, and a zero-length reply gives an
                // empty array, not null.
                this.mCallback.call(response.origins);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false, and the callback is not run.
                return false;
            }
        }

    }

    /**
     * Request payload holding one Url pointer at offset 8: an 8-byte header plus an 8-byte pointer
     * makes 16 bytes.
     */
    public static final class NetworkContextClientOnCanSendDomainReliabilityUploadParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public NetworkContextClientOnCanSendDomainReliabilityUploadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendDomainReliabilityUploadParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendDomainReliabilityUploadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnCanSendDomainReliabilityUploadParams result = new NetworkContextClientOnCanSendDomainReliabilityUploadParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // Url.decode reads the nested struct from a sub-decoder placed at the
                    // pointer's target.
                    result.url = Url.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendDomainReliabilityUploadParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // false marks the url pointer as non-nullable in the encoded layout.
            encoder0.encode(this.url, 8, false);
        }

    }

    /**
     * Reply payload carrying one boolean in bit 0 of byte 8. The struct is padded from 9 up to 16
     * bytes to keep 8-byte alignment.
     */
    public static final class NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean canSend;

        public NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams result = new NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Bit 0 of the byte at offset 8 is read as canSend.
                result.canSend = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.canSend, 8, 0);
        }

    }

    /**
     * Given to the implementation as the onCanSendDomainReliabilityUpload callback; it answers
     * with ordinal 2, flag 2 and the captured request id.
     */
    public static class NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsProxyToResponder implements NetworkContextClient.OnCanSendDomainReliabilityUpload_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean canSend) {
            NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams _response = new NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams();
            // canSend is unboxed into a primitive field, so passing null throws
            // NullPointerException and no reply is sent.
            _response.canSend = canSend;
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_DOMAIN_RELIABILITY_UPLOAD_ORDINAL,
                              2, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Receives the reply to onCanSendDomainReliabilityUpload and passes the decoded boolean to the
     * caller's callback.
     */
    public static class NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnCanSendDomainReliabilityUpload_Response mCallback;

        public NetworkContextClientOnCanSendDomainReliabilityUploadResponseParamsForwardToCallback(NetworkContextClient.OnCanSendDomainReliabilityUpload_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal 2 with flags exactly 2 is accepted as this reply.
                if (!header.validateHeader(ON_DOMAIN_RELIABILITY_UPLOAD_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams response = NetworkContextClientOnCanSendDomainReliabilityUploadResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The primitive canSend is boxed to Boolean for the callback.
                this.mCallback.call(response.canSend);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Request payload with three non-nullable string pointers at offsets 8, 24 and 32 and
     * canDelegate in bit 0 of byte 16. The boolean takes a whole 8-byte slot because the next
     * field is an aligned pointer, which makes 40 bytes.
     */
    public static final class NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams extends Struct {

        private static final int STRUCT_SIZE = 40;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String serverName;

        public boolean canDelegate;

        public String username;

        public String password;

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams() {
            this(0);
        }

        public static NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams result = new NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // readString follows the pointer at offset 8 and reads the string it points to,
                // with false marking it as non-nullable.
                result.serverName =  decoder0.readString(8, false);

                // canDelegate is bit 0 of the byte at offset 16, and bytes 17 to 23 are padding.
                result.canDelegate = decoder0.readBoolean(16, 0);

                result.username =  decoder0.readString(24, false);

                result.password =  decoder0.readString(32, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnGenerateHttpNegotiateAuthTokenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Each field is written at the same offset decode reads it from; changing one side
            // alone would shift every field that follows.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.serverName, 8, false);

            encoder0.encode(this.canDelegate, 16, 0);

            encoder0.encode(this.username, 24, false);

            encoder0.encode(this.password, 32, false);
        }

    }

    /**
     * Reply payload with netError at offset 8 and a non-nullable authToken string pointer at 16.
     * The int plus 4 padding bytes keep the pointer aligned, for 24 bytes in total.
     */
    public static final class NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int netError;

        public String authToken;

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams result = new NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.netError =  decoder0.readInt(8);

                // authToken is read as a non-nullable string pointer at offset 16.
                result.authToken =  decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.netError, 8);

            // authToken is written with non-nullable marked, matching the false used in decode.
            encoder0.encode(this.authToken, 16, false);
        }

    }

    /**
     * Given to the implementation as the onGenerateHttpNegotiateAuthToken callback; it answers
     * with ordinal 3 and the captured request id.
     */
    public static class NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsProxyToResponder implements NetworkContextClient.OnGenerateHttpNegotiateAuthToken_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer netError, String authToken) {
            NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams _response = new NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams();
            // netError is unboxed into an int, so a null Integer throws NullPointerException
            // before the reply is built.
            _response.netError = netError;
            _response.authToken = authToken;
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_GENERATE_HTTP_NEGOTIATE_AUTH_TOKEN_ORDINAL,
                              2, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Receives the reply to onGenerateHttpNegotiateAuthToken and passes netError and authToken to
     * the caller's callback.
     */
    public static class NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnGenerateHttpNegotiateAuthToken_Response mCallback;

        public NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParamsForwardToCallback(NetworkContextClient.OnGenerateHttpNegotiateAuthToken_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal 3 with flags exactly 2 is accepted; anything else returns false
                // without decoding.
                if (!header.validateHeader(ON_GENERATE_HTTP_NEGOTIATE_AUTH_TOKEN_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams response = NetworkContextClientOnGenerateHttpNegotiateAuthTokenResponseParams.decodeMessage(messageWithHeader.getPayload());
                // netError is boxed back to Integer, and authToken is passed as decoded.
                this.mCallback.call(response.netError, response.authToken);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Empty payload for the one message sent without a reply: an 8-byte data header and no fields.
     */
    public static final class NetworkContextClientOnNewSctAuditingReportSentParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public NetworkContextClientOnNewSctAuditingReportSentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnNewSctAuditingReportSentParams() {
            this(0);
        }

        public static NetworkContextClientOnNewSctAuditingReportSentParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Only the header is read and checked, so a header whose size or version does not
                // match VERSION_ARRAY fails here.
                NetworkContextClientOnNewSctAuditingReportSentParams result = new NetworkContextClientOnNewSctAuditingReportSentParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnNewSctAuditingReportSentParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the struct header is written; the returned encoder is not kept because there
            // are no fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty request payload for onCanSendSctAuditingReport: the 8-byte header alone, though the
     * call still expects a reply.
     */
    public static final class NetworkContextClientOnCanSendSctAuditingReportParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public NetworkContextClientOnCanSendSctAuditingReportParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendSctAuditingReportParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendSctAuditingReportParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Reading the header is the whole decode; it still rejects a payload whose header
                // does not match the version-0 layout.
                NetworkContextClientOnCanSendSctAuditingReportParams result = new NetworkContextClientOnCanSendSctAuditingReportParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendSctAuditingReportParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 8-byte header and nothing else.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Reply payload with one boolean in bit 0 of byte 8, padded to 16 bytes like the domain
     * reliability reply.
     */
    public static final class NetworkContextClientOnCanSendSctAuditingReportResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean canSend;

        public NetworkContextClientOnCanSendSctAuditingReportResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnCanSendSctAuditingReportResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnCanSendSctAuditingReportResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnCanSendSctAuditingReportResponseParams result = new NetworkContextClientOnCanSendSctAuditingReportResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // canSend comes from bit 0 of the byte at offset 8.
                result.canSend = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnCanSendSctAuditingReportResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.canSend, 8, 0);
        }

    }

    /**
     * Given to the implementation as the onCanSendSctAuditingReport callback; it answers with
     * ordinal 5 and the captured request id.
     */
    public static class NetworkContextClientOnCanSendSctAuditingReportResponseParamsProxyToResponder implements NetworkContextClient.OnCanSendSctAuditingReport_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public NetworkContextClientOnCanSendSctAuditingReportResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean canSend) {
            NetworkContextClientOnCanSendSctAuditingReportResponseParams _response = new NetworkContextClientOnCanSendSctAuditingReportResponseParams();
            // canSend is unboxed into a primitive, so a null Boolean throws NullPointerException
            // and no reply goes out.
            _response.canSend = canSend;
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_SCT_AUDITING_REPORT_ORDINAL,
                              2, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Receives the reply to onCanSendSctAuditingReport and passes the decoded boolean to the
     * caller's callback.
     */
    public static class NetworkContextClientOnCanSendSctAuditingReportResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnCanSendSctAuditingReport_Response mCallback;

        public NetworkContextClientOnCanSendSctAuditingReportResponseParamsForwardToCallback(NetworkContextClient.OnCanSendSctAuditingReport_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal 5 with flags exactly 2 is accepted as this reply.
                if (!header.validateHeader(ON_SCT_AUDITING_REPORT_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnCanSendSctAuditingReportResponseParams response = NetworkContextClientOnCanSendSctAuditingReportResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.canSend);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Request payload with one non-nullable pointer at offset 8 to a
     * FulfillTrustTokenIssuanceRequest struct, 16 bytes in all.
     */
    public static final class NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FulfillTrustTokenIssuanceRequest request;

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams() {
            this(0);
        }

        public static NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams result = new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // The nested request struct is decoded from a sub-decoder placed at the
                    // pointer's target.
                    result.request = FulfillTrustTokenIssuanceRequest.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnTrustTokenIssuanceDivertedToSystemParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // false marks the request pointer as non-nullable, matching decode.
            encoder0.encode(this.request, 8, false);
        }

    }

    /**
     * Reply payload with one non-nullable pointer at offset 8 to a FulfillTrustTokenIssuanceAnswer
     * struct.
     */
    public static final class NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FulfillTrustTokenIssuanceAnswer answer;

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams() {
            this(0);
        }

        public static NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams result = new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // The answer struct is decoded from the pointer's target through its own
                    // decode method.
                    result.answer = FulfillTrustTokenIssuanceAnswer.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.answer, 8, false);
        }

    }

    /**
     * Given to the implementation as the onFulfillTrustTokenIssuance callback; it answers with
     * ordinal 4 and the captured request id.
     */
    public static class NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsProxyToResponder implements NetworkContextClient.OnTrustTokenIssuanceDivertedToSystem_Response {

        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FulfillTrustTokenIssuanceAnswer answer) {
            NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams _response = new NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams();
            // answer is an object, not a boxed primitive, so it is stored as given and encode
            // writes it as a non-nullable pointer.
            _response.answer = answer;
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(ON_FULFILL_TRUST_TOKEN_ORDINAL,
                              2, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Receives the reply to onFulfillTrustTokenIssuance and passes the decoded answer to the
     * caller's callback.
     */
    public static class NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final NetworkContextClient.OnTrustTokenIssuanceDivertedToSystem_Response mCallback;

        public NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParamsForwardToCallback(NetworkContextClient.OnTrustTokenIssuanceDivertedToSystem_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal 4 with flags exactly 2 is accepted; any other header returns false.
                if (!header.validateHeader(ON_FULFILL_TRUST_TOKEN_ORDINAL, 2)) {
                    return false;
                }
                NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams response = NetworkContextClientOnTrustTokenIssuanceDivertedToSystemResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback receives the decoded answer struct.
                this.mCallback.call(response.answer);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * The class holds only static members and nested types, so an instance carries no state.
     */
    public NetworkContextClient_Internal() {}

}
