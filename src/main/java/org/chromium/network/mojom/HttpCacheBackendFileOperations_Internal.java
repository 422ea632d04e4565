/*
 * Carries the HttpCacheBackendFileOperations interface over a Mojo message pipe: a Proxy turns
 * each Java call into an encoded message, and a Stub on the far end decodes it and calls a local
 * implementation. The nine methods are told apart by the ordinals 0 to 8 written into each message
 * header. Eight of them expect a reply, which goes back through a ProxyToResponder object the Stub
 * creates per request and is turned into a callback by the matching ForwardToCallback object the
 * Proxy registered when sending. Each request and reply has a Struct subclass whose encode and
 * decode must agree on field offsets and sizes. enumerateFiles is one-way: it passes an
 * InterfaceRequest for a FileEnumerator and gets no reply message.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo_base.mojom.File;
import org.chromium.mojo_base.mojom.FileError;
import org.chromium.mojo_base.mojom.FileInfo;
import org.chromium.mojo_base.mojom.FilePath;

class HttpCacheBackendFileOperations_Internal {
    /**
     * Shared descriptor for this interface. The bindings layer asks it for the interface name and
     * version, for typed arrays, and for new Proxy or Stub objects. Both Stub dispatch methods
     * also pass it to InterfaceControlMessagesHelper when a control message arrives.
     */
    public static final Interface.Manager<HttpCacheBackendFileOperations, HttpCacheBackendFileOperations.Proxy> MANAGER =
            new Interface.Manager<
                    HttpCacheBackendFileOperations,
                    HttpCacheBackendFileOperations.Proxy>() {
                @Override
                public String getName() {
                    // Name reported through getName, formed from the network.mojom module and the
                    // interface name.
                    return "network.mojom.HttpCacheBackendFileOperations";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the single DataHeader version that every params struct
                    // below lists in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public HttpCacheBackendFileOperations[] buildArray(int size) {
                    // Builds a typed array of the requested size, which generic bindings code
                    // cannot create itself because of Java type erasure.
                    return new HttpCacheBackendFileOperations[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Client side: wraps the receiver that carries outgoing messages, so calls on
                    // the returned Proxy become encoded messages on that receiver.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, HttpCacheBackendFileOperations impl) {
                    // Service side: wraps a local implementation, so messages handed to the
                    // returned Stub are decoded and routed to impl.
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals are the message type numbers in each MessageHeader. The Proxy writes them, the Stub
     * switches on them, and every responder and forwarder checks reply headers against them, so a
     * value changed here must also change on the remote side or messages reach the wrong method or
     * are refused.
     */
    private static final int CREATE_DIRECTORY_ORDINAL = 0;
    private static final int PATH_EXISTS_ORDINAL = 1;
    private static final int DIRECTORY_EXISTS_ORDINAL = 2;
    private static final int OPEN_FILE_ORDINAL = 3;
    private static final int DELETE_FILE_ORDINAL = 4;
    private static final int RENAME_FILE_ORDINAL = 5;
    private static final int GET_FILE_INFO_ORDINAL = 6;
    /**
     * Ordinal 7 belongs to the one-way method: it is sent without MESSAGE_EXPECTS_RESPONSE_FLAG
     * and is dispatched by Stub.accept, not by acceptWithResponder.
     */
    private static final int ENUMERATE_FILES_ORDINAL = 7;
    private static final int CLEANUP_DIRECTORY_ORDINAL = 8;

    public HttpCacheBackendFileOperations_Internal() {}

    /**
     * Client-side implementation. Each method packs its arguments into the matching params struct,
     * serializes it with a header carrying the method ordinal, and hands it to the proxy handler's
     * message receiver. Methods with a callback send a ForwardToCallback object along with the
     * message so that the reply is decoded and passed to the callback.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements HttpCacheBackendFileOperations.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createDirectory(
                FilePath path, HttpCacheBackendFileOperations.CreateDirectory_Response callback) {
            // The params struct holds the argument only until serializeWithHeader encodes it. path
            // goes into a pointer slot that the receiving decode reads with nullable set to false.
            HttpCacheBackendFileOperationsCreateDirectoryParams _message =
                    new HttpCacheBackendFileOperationsCreateDirectoryParams();
            _message.path = path;
            // The header carries the ordinal, MESSAGE_EXPECTS_RESPONSE_FLAG and request id 0. The
            // forwarder sent alongside checks the reply against CREATE_DIRECTORY_ORDINAL and
            // passes its success flag to callback.
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            CREATE_DIRECTORY_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsCreateDirectoryResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void pathExists(
                FilePath path, HttpCacheBackendFileOperations.PathExists_Response callback) {
            // Same send pattern as createDirectory with PATH_EXISTS_ORDINAL; the reply struct
            // carries a single exists flag, which the forwarder hands to callback.
            HttpCacheBackendFileOperationsPathExistsParams _message =
                    new HttpCacheBackendFileOperationsPathExistsParams();
            _message.path = path;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            PATH_EXISTS_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsPathExistsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void directoryExists(
                FilePath path, HttpCacheBackendFileOperations.DirectoryExists_Response callback) {
            // Mirrors pathExists with its own ordinal and params type. The two requests differ on
            // the wire only in the header type, so swapping the ordinals would route the query to
            // the other implementation method.
            HttpCacheBackendFileOperationsDirectoryExistsParams _message =
                    new HttpCacheBackendFileOperationsDirectoryExistsParams();
            _message.path = path;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            DIRECTORY_EXISTS_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsDirectoryExistsResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void openFile(
                FilePath path, int flags, HttpCacheBackendFileOperations.OpenFile_Response callback) {
            // flags is sent as the raw int given here. The receiving decode runs it through
            // HttpCacheBackendOpenFileFlags.validate and toInt before the implementation sees it.
            // The reply pairs a nullable File with an int error code.
            HttpCacheBackendFileOperationsOpenFileParams _message =
                    new HttpCacheBackendFileOperationsOpenFileParams();
            _message.path = path;
            _message.flags = flags;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            OPEN_FILE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsOpenFileResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void deleteFile(
                FilePath path, int mode, HttpCacheBackendFileOperations.DeleteFile_Response callback) {
            // mode is written as a plain int at offset 16 of the params struct and is run through
            // HttpCacheBackendDeleteFileMode.validate and toValue on decode. The reply is a
            // success flag.
            HttpCacheBackendFileOperationsDeleteFileParams _message =
                    new HttpCacheBackendFileOperationsDeleteFileParams();
            _message.path = path;
            _message.mode = mode;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            DELETE_FILE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsDeleteFileResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void renameFile(
                FilePath sourcePath,
                FilePath targetPath,
                HttpCacheBackendFileOperations.RenameFile_Response callback) {
            // Both paths are required and use two pointer slots, source at offset 8 and target at
            // offset 16. The reply is one int result that the reply decoder passes through
            // FileError.validate.
            HttpCacheBackendFileOperationsRenameFileParams _message =
                    new HttpCacheBackendFileOperationsRenameFileParams();
            _message.sourcePath = sourcePath;
            _message.targetPath = targetPath;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            RENAME_FILE_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsRenameFileResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void getFileInfo(
                FilePath path, HttpCacheBackendFileOperations.GetFileInfo_Response callback) {
            // The reply struct holds FileInfo in a nullable pointer slot, so the callback can be
            // handed null info.
            HttpCacheBackendFileOperationsGetFileInfoParams _message =
                    new HttpCacheBackendFileOperationsGetFileInfoParams();
            _message.path = path;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            GET_FILE_INFO_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsGetFileInfoResponseParamsForwardToCallback(
                                    callback));
        }

        @Override
        public void enumerateFiles(
                FilePath path, InterfaceRequest<FileEnumerator> enumeratorRequest) {
            // No callback here: the caller passes the request end of a FileEnumerator pipe, and
            // any results travel over that pipe, not as a reply on this one.
            HttpCacheBackendFileOperationsEnumerateFilesParams _message =
                    new HttpCacheBackendFileOperationsEnumerateFilesParams();
            _message.path = path;
            _message.enumeratorRequest = enumeratorRequest;
            // Sent with accept and a header that holds only the ordinal, so no response flag is
            // set and no forwarder is registered. The Stub therefore handles it in accept; its
            // acceptWithResponder has no case for this ordinal.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            ENUMERATE_FILES_ORDINAL)));
        }

        @Override
        public void cleanupDirectory(
                FilePath path, HttpCacheBackendFileOperations.CleanupDirectory_Response callback) {
            // The request is built like the others. The reply for this ordinal is built and
            // checked without MESSAGE_IS_SYNC_FLAG, while the other seven replies carry it.
            HttpCacheBackendFileOperationsCleanupDirectoryParams _message =
                    new HttpCacheBackendFileOperationsCleanupDirectoryParams();
            _message.path = path;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    this.getProxyHandler().getCore(),
                                    new MessageHeader(
                                            CLEANUP_DIRECTORY_ORDINAL,
                                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                            0)),
                            new HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Service-side dispatcher that decodes incoming messages and calls the wrapped implementation.
     * Messages that expect a reply arrive through acceptWithResponder and one-way messages through
     * accept; a false return from either reports the message as not handled.
     */
    public static final class Stub extends Interface.Stub<HttpCacheBackendFileOperations> {
        public Stub(Core core, HttpCacheBackendFileOperations impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // Views the raw message as one with a Mojo message header, so the header and the
                // payload can be read separately.
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                MessageHeader _header = _messageWithHeader.getHeader();
                // A request on this path must carry MESSAGE_EXPECTS_RESPONSE_FLAG. If the sender
                // also set the sync flag, that flag is added to the expected set, so sync and
                // async callers both pass. A header that fails the check is refused before any
                // payload is decoded.
                if (!_header.validateHeader(_header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                boolean _result = false;
                // Dispatch on the header's ordinal; a type with no case leaves _result false.
                switch (_header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                    {
                        // The helper handles the control message using MANAGER and replies through
                        // receiver; the implementation is not called.
                        _result = InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                HttpCacheBackendFileOperations_Internal.MANAGER,
                                _messageWithHeader,
                                receiver);
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.CREATE_DIRECTORY_ORDINAL:
                    {
                        // Decoding builds the params struct from the payload. A malformed payload
                        // throws DeserializationException, which the catch below turns into false
                        // before the implementation is reached.
                        HttpCacheBackendFileOperationsCreateDirectoryParams data =
                                HttpCacheBackendFileOperationsCreateDirectoryParams.decodeMessage(_messageWithHeader.getPayload());

                        // The responder captures the core, the reply receiver and the incoming
                        // request id. Whenever the implementation calls it, even later, the reply
                        // carries that id so the caller's side can match it to its pending
                        // callback.
                        getImpl().createDirectory(data.path,
                                new HttpCacheBackendFileOperationsCreateDirectoryResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        // true means the request was dispatched, not that the implementation has
                        // answered; the reply is sent only when the responder's call runs.
                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.PATH_EXISTS_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsPathExistsParams data =
                                HttpCacheBackendFileOperationsPathExistsParams.decodeMessage(_messageWithHeader.getPayload());

                        // The implementation answers through a PathExists responder tied to the
                        // same request id.
                        getImpl().pathExists(data.path,
                                new HttpCacheBackendFileOperationsPathExistsResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.DIRECTORY_EXISTS_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsDirectoryExistsParams data =
                                HttpCacheBackendFileOperationsDirectoryExistsParams.decodeMessage(_messageWithHeader.getPayload());

                        // Ordinal 2 is distinct from PATH_EXISTS_ORDINAL, so the two queries reach
                        // different implementation methods even though their params have the same
                        // layout.
                        getImpl().directoryExists(data.path,
                                new HttpCacheBackendFileOperationsDirectoryExistsResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.OPEN_FILE_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsOpenFileParams data =
                                HttpCacheBackendFileOperationsOpenFileParams.decodeMessage(_messageWithHeader.getPayload());

                        // data.flags has already passed HttpCacheBackendOpenFileFlags.validate and
                        // been converted by toInt inside decode, so the implementation receives
                        // the converted value, not the raw wire int.
                        getImpl().openFile(data.path, data.flags,
                                new HttpCacheBackendFileOperationsOpenFileResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.DELETE_FILE_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsDeleteFileParams data =
                                HttpCacheBackendFileOperationsDeleteFileParams.decodeMessage(_messageWithHeader.getPayload());

                        // data.mode likewise comes out of decode after
                        // HttpCacheBackendDeleteFileMode.validate and toValue.
                        getImpl().deleteFile(data.path, data.mode,
                                new HttpCacheBackendFileOperationsDeleteFileResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.RENAME_FILE_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsRenameFileParams data =
                                HttpCacheBackendFileOperationsRenameFileParams.decodeMessage(_messageWithHeader.getPayload());

                        // Both paths are decoded before the call, source first, matching their
                        // offsets 8 and 16 in the params struct.
                        getImpl().renameFile(data.sourcePath, data.targetPath,
                                new HttpCacheBackendFileOperationsRenameFileResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.GET_FILE_INFO_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsGetFileInfoParams data =
                                HttpCacheBackendFileOperationsGetFileInfoParams.decodeMessage(_messageWithHeader.getPayload());

                        // The responder for this method encodes its FileInfo in a nullable slot,
                        // so the implementation may answer with null.
                        getImpl().getFileInfo(data.path,
                                new HttpCacheBackendFileOperationsGetFileInfoResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    case HttpCacheBackendFileOperations_Internal.CLEANUP_DIRECTORY_ORDINAL:
                    {
                        HttpCacheBackendFileOperationsCleanupDirectoryParams data =
                                HttpCacheBackendFileOperationsCleanupDirectoryParams.decodeMessage(_messageWithHeader.getPayload());

                        // This responder serializes its reply with MESSAGE_IS_RESPONSE_FLAG alone,
                        // which matches what the CleanupDirectory forwarder checks on the caller's
                        // side.
                        getImpl().cleanupDirectory(data.path,
                                new HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsProxyToResponder(
                                        getCore(), receiver, _header.getRequestId()));

                        _result = true;
                        break;
                    }
                    // ENUMERATE_FILES_ORDINAL also lands here: the one-way method sent with the
                    // response flag is not dispatched, and false reports it as unhandled.
                    default:
                        break;
                }
                return _result;
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as unhandled; no
                // reply is sent from this path.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                MessageHeader _header = _messageWithHeader.getHeader();
                // The expected flags are NO_FLAG, or the sync flag alone when the sender set it. A
                // request carrying MESSAGE_EXPECTS_RESPONSE_FLAG fails here and has to arrive
                // through acceptWithResponder instead.
                if (!_header.validateHeader(_header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                        ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                        : MessageHeader.NO_FLAG)) {
                    return false;
                }
                boolean _result = false;
                switch (_header.getType()) {
                    case HttpCacheBackendFileOperations_Internal.ENUMERATE_FILES_ORDINAL:
                    {
                        // The decoded params hold both the directory path and the FileEnumerator
                        // request handle taken from the message.
                        HttpCacheBackendFileOperationsEnumerateFilesParams data =
                                HttpCacheBackendFileOperationsEnumerateFilesParams.decodeMessage(_messageWithHeader.getPayload());

                        // The request handle is passed to the implementation; nothing is written
                        // back on this pipe.
                        getImpl().enumerateFiles(data.path, data.enumeratorRequest);
                        _result = true;
                        break;
                    }
                    // Interface control message without a response.
                    case -2:
                    {
                        // Receives MANAGER and the whole message; its boolean result is returned
                        // unchanged as this call's result.
                        _result = InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                HttpCacheBackendFileOperations_Internal.MANAGER,
                                _messageWithHeader);
                        break;
                    }
                    default:
                        break;
                }
                return _result;
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a malformed payload ends in a line on standard error
                // and false, and the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Service-side reply sender for createDirectory. The Stub creates one per request with that
     * request's id; each call serializes one response message and sends it through the receiver
     * the request arrived with.
     */
    public static class HttpCacheBackendFileOperationsCreateDirectoryResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.CreateDirectory_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        /**
         * Copied from the request header, so the caller's side can pair this reply with the
         * callback waiting for it.
         */
        public final long requestId;

        public HttpCacheBackendFileOperationsCreateDirectoryResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            HttpCacheBackendFileOperationsCreateDirectoryResponseParams _response = new HttpCacheBackendFileOperationsCreateDirectoryResponseParams();
            _response.success = success;
            // Reply header: the request's ordinal, the response and sync flags, and the saved
            // request id. The forwarder on the caller's side checks this ordinal and these flags.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(CREATE_DIRECTORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            // Hands the finished reply to the receiver the Stub passed in with the request.
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side reply handler. The Proxy sends one with each createDirectory request; when the
     * reply arrives it checks the header, decodes the payload and calls the caller's callback.
     */
    public static class HttpCacheBackendFileOperationsCreateDirectoryResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.CreateDirectory_Response mCallback;

        public HttpCacheBackendFileOperationsCreateDirectoryResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.CreateDirectory_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // A reply that fails the check against CREATE_DIRECTORY_ORDINAL with the response
                // and sync flags is refused with false, and the callback is not run.
                if (!_messageWithHeader.getHeader().validateHeader(CREATE_DIRECTORY_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsCreateDirectoryResponseParams data = HttpCacheBackendFileOperationsCreateDirectoryResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // The primitive success field is boxed for the callback, so the callback does not
                // receive null from this path.
                mCallback.call(data.success);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is dropped with false and the callback is not called; unlike
                // the Stub, nothing is printed.
                return false;
            }
        }
    }

    /**
     * Reply sender for pathExists, created by the Stub around the request id; call encodes the
     * exists flag into a 16-byte response struct.
     */
    public static class HttpCacheBackendFileOperationsPathExistsResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.PathExists_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsPathExistsResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean exists) {
            HttpCacheBackendFileOperationsPathExistsResponseParams _response = new HttpCacheBackendFileOperationsPathExistsResponseParams();
            _response.exists = exists;
            // Same ordinal as the request, response and sync flags, and the saved id, matching
            // what the PathExists forwarder checks.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(PATH_EXISTS_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler the Proxy sends with each pathExists request; it turns the reply into a
     * callback call.
     */
    public static class HttpCacheBackendFileOperationsPathExistsResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.PathExists_Response mCallback;

        public HttpCacheBackendFileOperationsPathExistsResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.PathExists_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // A reply with another type or other flags is refused and the callback is not run.
                if (!_messageWithHeader.getHeader().validateHeader(PATH_EXISTS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsPathExistsResponseParams data = HttpCacheBackendFileOperationsPathExistsResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // The decoded primitive exists value is boxed for the callback.
                mCallback.call(data.exists);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for directoryExists; the request id it holds is the one the Stub read from the
     * incoming header.
     */
    public static class HttpCacheBackendFileOperationsDirectoryExistsResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.DirectoryExists_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsDirectoryExistsResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * exists must be non-null: unboxing null into the primitive field would throw
         * NullPointerException.
         */
        @Override
        public void call(Boolean exists) {
            HttpCacheBackendFileOperationsDirectoryExistsResponseParams _response = new HttpCacheBackendFileOperationsDirectoryExistsResponseParams();
            _response.exists = exists;
            // Uses DIRECTORY_EXISTS_ORDINAL, so this reply cannot pass the PathExists forwarder's
            // check even though both structs have the same layout.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(DIRECTORY_EXISTS_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for directoryExists replies, created by the Proxy with the caller's
     * callback.
     */
    public static class HttpCacheBackendFileOperationsDirectoryExistsResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.DirectoryExists_Response mCallback;

        public HttpCacheBackendFileOperationsDirectoryExistsResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.DirectoryExists_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // Checks for DIRECTORY_EXISTS_ORDINAL with the response and sync flags before any
                // decoding.
                if (!_messageWithHeader.getHeader().validateHeader(DIRECTORY_EXISTS_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsDirectoryExistsResponseParams data = HttpCacheBackendFileOperationsDirectoryExistsResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // Passes the boxed exists flag to the caller's callback and reports the message as
                // handled.
                mCallback.call(data.exists);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for openFile; call packs a File, which may be null because its pointer slot is
     * nullable, together with an error code.
     */
    public static class HttpCacheBackendFileOperationsOpenFileResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.OpenFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsOpenFileResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(File file, Integer error) {
            HttpCacheBackendFileOperationsOpenFileResponseParams _response = new HttpCacheBackendFileOperationsOpenFileResponseParams();
            _response.file = file;
            _response.error = error;
            // Reply header with OPEN_FILE_ORDINAL, the response and sync flags, and the saved
            // request id.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(OPEN_FILE_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for openFile replies; it delivers both the File and the error to the
     * callback.
     */
    public static class HttpCacheBackendFileOperationsOpenFileResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.OpenFile_Response mCallback;

        public HttpCacheBackendFileOperationsOpenFileResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.OpenFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // A header that fails the check against OPEN_FILE_ORDINAL with the response and
                // sync flags is refused with false.
                if (!_messageWithHeader.getHeader().validateHeader(OPEN_FILE_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                // Decoding runs error through FileError.validate and toKnownValue, so the callback
                // receives the converted code, not the raw wire int.
                HttpCacheBackendFileOperationsOpenFileResponseParams data = HttpCacheBackendFileOperationsOpenFileResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // file may be null here, since its slot is read as nullable; error is boxed from
                // the primitive field.
                mCallback.call(data.file, data.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for deleteFile; call sends one success flag tagged with the saved request id.
     */
    public static class HttpCacheBackendFileOperationsDeleteFileResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.DeleteFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsDeleteFileResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * success must be non-null, since it is unboxed into the primitive struct field.
         */
        @Override
        public void call(Boolean success) {
            HttpCacheBackendFileOperationsDeleteFileResponseParams _response = new HttpCacheBackendFileOperationsDeleteFileResponseParams();
            _response.success = success;
            // Reply header with DELETE_FILE_ORDINAL, the response and sync flags, and the request
            // id.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(DELETE_FILE_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler that turns a deleteFile reply into a call on the caller's callback.
     */
    public static class HttpCacheBackendFileOperationsDeleteFileResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.DeleteFile_Response mCallback;

        public HttpCacheBackendFileOperationsDeleteFileResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.DeleteFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // Refuses a reply that fails the check against DELETE_FILE_ORDINAL with the
                // response and sync flags.
                if (!_messageWithHeader.getHeader().validateHeader(DELETE_FILE_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsDeleteFileResponseParams data = HttpCacheBackendFileOperationsDeleteFileResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // Passes the boxed success flag on and reports the reply as handled.
                mCallback.call(data.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for renameFile; call sends a single int result at offset 8 of the reply struct.
     */
    public static class HttpCacheBackendFileOperationsRenameFileResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.RenameFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsRenameFileResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * result must be non-null, since it is unboxed into the primitive int field.
         */
        @Override
        public void call(Integer result) {
            HttpCacheBackendFileOperationsRenameFileResponseParams _response = new HttpCacheBackendFileOperationsRenameFileResponseParams();
            _response.result = result;
            // Reply header with RENAME_FILE_ORDINAL, the response and sync flags, and the saved
            // request id.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(RENAME_FILE_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for renameFile replies, created by the Proxy with the caller's callback.
     */
    public static class HttpCacheBackendFileOperationsRenameFileResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.RenameFile_Response mCallback;

        public HttpCacheBackendFileOperationsRenameFileResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.RenameFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // A header that fails the check against RENAME_FILE_ORDINAL with the response and
                // sync flags ends handling with false.
                if (!_messageWithHeader.getHeader().validateHeader(RENAME_FILE_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                // The result has passed FileError.validate and toKnownValue during decode before
                // it reaches the callback.
                HttpCacheBackendFileOperationsRenameFileResponseParams data = HttpCacheBackendFileOperationsRenameFileResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // The converted int result is boxed for the callback.
                mCallback.call(data.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for getFileInfo; call encodes one FileInfo with the request id the Stub
     * captured.
     */
    public static class HttpCacheBackendFileOperationsGetFileInfoResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.GetFileInfo_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsGetFileInfoResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * info may be null: it is written as a nullable pointer at offset 8 of the reply struct.
         */
        @Override
        public void call(FileInfo info) {
            HttpCacheBackendFileOperationsGetFileInfoResponseParams _response = new HttpCacheBackendFileOperationsGetFileInfoResponseParams();
            _response.info = info;
            // Reply header with GET_FILE_INFO_ORDINAL, the response and sync flags, and the saved
            // id.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(GET_FILE_INFO_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler that decodes a getFileInfo reply and passes its FileInfo to the
     * callback.
     */
    public static class HttpCacheBackendFileOperationsGetFileInfoResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.GetFileInfo_Response mCallback;

        public HttpCacheBackendFileOperationsGetFileInfoResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.GetFileInfo_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // A reply that fails the check against GET_FILE_INFO_ORDINAL with the response and
                // sync flags is refused and the callback is not run.
                if (!_messageWithHeader.getHeader().validateHeader(GET_FILE_INFO_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsGetFileInfoResponseParams data = HttpCacheBackendFileOperationsGetFileInfoResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // The info slot is nullable on both encode and decode, so the callback must allow
                // a null FileInfo.
                mCallback.call(data.info);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for cleanupDirectory; call encodes the success flag with the saved request id.
     */
    public static class HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsProxyToResponder
            implements HttpCacheBackendFileOperations.CleanupDirectory_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * success must be non-null, since it is unboxed into the primitive struct field.
         */
        @Override
        public void call(Boolean success) {
            HttpCacheBackendFileOperationsCleanupDirectoryResponseParams _response = new HttpCacheBackendFileOperationsCleanupDirectoryResponseParams();
            _response.success = success;
            // The header carries MESSAGE_IS_RESPONSE_FLAG without the sync flag the other
            // responders add. The CleanupDirectory forwarder checks for the same flags, so the two
            // must change together.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(CLEANUP_DIRECTORY_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for cleanupDirectory replies, sent by the Proxy with each request.
     */
    public static class HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final HttpCacheBackendFileOperations.CleanupDirectory_Response mCallback;

        public HttpCacheBackendFileOperationsCleanupDirectoryResponseParamsForwardToCallback(
                HttpCacheBackendFileOperations.CleanupDirectory_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _messageWithHeader = message.asServiceMessage();
                // Checks for CLEANUP_DIRECTORY_ORDINAL with the response flag alone, the same
                // flags its responder writes.
                if (!_messageWithHeader.getHeader().validateHeader(CLEANUP_DIRECTORY_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                HttpCacheBackendFileOperationsCleanupDirectoryResponseParams data = HttpCacheBackendFileOperationsCleanupDirectoryResponseParams.decodeMessage(
                        _messageWithHeader.getPayload());

                // Passes the boxed success flag to the callback and reports the reply as handled.
                mCallback.call(data.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request payload for createDirectory: a struct header followed by a pointer to the encoded
     * FilePath.
     */
    public static final class HttpCacheBackendFileOperationsCreateDirectoryParams extends Struct {

        /**
         * 16 bytes: the 8-byte struct header plus one 8-byte pointer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Lists the accepted (size, version) pairs; only version 0 at 16 bytes is known.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        /**
         * The version-0 entry, which encode writes as this struct's header.
         */
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;

        /**
         * version is stored in the Struct base; decode passes the value it read from the wire
         * header.
         */
        public HttpCacheBackendFileOperationsCreateDirectoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsCreateDirectoryParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise it reads and checks the header, then reads
         * each field at a fixed offset.
         */
        public static HttpCacheBackendFileOperationsCreateDirectoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for the duration of this struct and lowered in finally even when a
            // read throws, so the count stays balanced for any enclosing decode.
            decoder.increaseStackDepth();
            try {
                // Checks the incoming header against VERSION_ARRAY before any field is read.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsCreateDirectoryParams result =
                        new HttpCacheBackendFileOperationsCreateDirectoryParams(mainDataHeader.elementsOrVersion);
                {
                    // Offset 8 is the first byte after the header; false marks the pointer as
                    // non-nullable, and FilePath is decoded from the sub-decoder it returns.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsCreateDirectoryParams decodeMessage(
                Message message) {
            // Entry point the Stub uses: wraps the message payload in a new Decoder.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version-0 header and returns an encoder at the struct's data; the field
            // offsets here must match those in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
        }
    }

    /**
     * Reply payload for createDirectory: one boolean.
     */
    public static final class HttpCacheBackendFileOperationsCreateDirectoryResponseParams extends Struct {

        /**
         * 8 bytes of header plus 1 byte for the boolean gives 9, rounded up to the 8-byte multiple
         * 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public HttpCacheBackendFileOperationsCreateDirectoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsCreateDirectoryResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsCreateDirectoryResponseParams decode(
                Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the wire header is kept on the result.
                HttpCacheBackendFileOperationsCreateDirectoryResponseParams result =
                        new HttpCacheBackendFileOperationsCreateDirectoryResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Bit 0 of the byte at offset 8 holds success; encode writes the same byte and
                    // bit.
                    result.success = decoder.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsCreateDirectoryResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Request payload for pathExists, with the same 16-byte layout as the createDirectory request.
     */
    public static final class HttpCacheBackendFileOperationsPathExistsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;

        public HttpCacheBackendFileOperationsPathExistsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsPathExistsParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsPathExistsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsPathExistsParams result =
                        new HttpCacheBackendFileOperationsPathExistsParams(mainDataHeader.elementsOrVersion);
                {
                    // Non-nullable FilePath pointer at offset 8, read through a sub-decoder.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsPathExistsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            // Writes path at offset 8 as non-nullable, matching the read in decode.
            encoder0.encode(path, 8, false);
        }
    }

    /**
     * Reply payload for pathExists: one boolean in a 16-byte struct.
     */
    public static final class HttpCacheBackendFileOperationsPathExistsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public boolean exists;

        public HttpCacheBackendFileOperationsPathExistsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsPathExistsResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsPathExistsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsPathExistsResponseParams result =
                        new HttpCacheBackendFileOperationsPathExistsResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // exists lives in bit 0 of byte 8, the position encode also uses.
                    result.exists = decoder.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsPathExistsResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(exists, 8, 0);
        }
    }

    /**
     * Request payload for directoryExists; same layout as the pathExists request, told apart only
     * by its message ordinal.
     */
    public static final class HttpCacheBackendFileOperationsDirectoryExistsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;

        public HttpCacheBackendFileOperationsDirectoryExistsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsDirectoryExistsParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsDirectoryExistsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsDirectoryExistsParams result =
                        new HttpCacheBackendFileOperationsDirectoryExistsParams(mainDataHeader.elementsOrVersion);
                {
                    // The path is read from the non-nullable pointer slot at offset 8.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsDirectoryExistsParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
        }
    }

    /**
     * Reply payload for directoryExists: one boolean at byte 8, bit 0.
     */
    public static final class HttpCacheBackendFileOperationsDirectoryExistsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public boolean exists;

        public HttpCacheBackendFileOperationsDirectoryExistsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsDirectoryExistsResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsDirectoryExistsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsDirectoryExistsResponseParams result =
                        new HttpCacheBackendFileOperationsDirectoryExistsResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Reads the exists bit from the same position encode writes it to.
                    result.exists = decoder.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsDirectoryExistsResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(exists, 8, 0);
        }
    }

    /**
     * Request payload for openFile: a path pointer and an int of flags.
     */
    public static final class HttpCacheBackendFileOperationsOpenFileParams extends Struct {

        /**
         * 8 bytes of header, an 8-byte pointer at 8 and a 4-byte int at 16 give 20, rounded up to
         * 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;
        public int flags;

        public HttpCacheBackendFileOperationsOpenFileParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsOpenFileParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsOpenFileParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsOpenFileParams result =
                        new HttpCacheBackendFileOperationsOpenFileParams(mainDataHeader.elementsOrVersion);
                {
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                {
                    // The raw flags int is read from offset 16, right after the pointer slot.
                    result.flags = decoder.readInt(16);
                    // The raw value is checked by HttpCacheBackendOpenFileFlags.validate before it
                    // is stored.
                    HttpCacheBackendOpenFileFlags.validate(result.flags);
                    // The stored field is replaced by the result of toInt, so later readers see
                    // the converted value, not the wire value.
                    result.flags = HttpCacheBackendOpenFileFlags.toInt(result.flags);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsOpenFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
            // flags is written at offset 16 as a plain int; the validate and convert steps run
            // only on decode.
            encoder0.encode(flags, 16);
        }
    }

    /**
     * Reply payload for openFile: an optional File and an error code.
     */
    public static final class HttpCacheBackendFileOperationsOpenFileResponseParams extends Struct {

        /**
         * Pointer at 8 and int at 16 give 20 bytes, rounded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public File file;
        public int error;

        public HttpCacheBackendFileOperationsOpenFileResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsOpenFileResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsOpenFileResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsOpenFileResponseParams result =
                        new HttpCacheBackendFileOperationsOpenFileResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // true makes the File pointer nullable, so a reply without a file decodes
                    // without failing.
                    result.file = File.decode(decoder.readPointer(8, true));
                }
                {
                    result.error = decoder.readInt(16);
                    // The error code read from offset 16 is checked by FileError.validate before
                    // it is kept.
                    FileError.validate(result.error);
                    // The field is then replaced by FileError.toKnownValue of itself.
                    result.error = FileError.toKnownValue(result.error);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsOpenFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            // file is written as nullable at offset 8, error as an int at offset 16.
            encoder0.encode(file, 8, true);
            encoder0.encode(error, 16);
        }
    }

    /**
     * Request payload for deleteFile: a path pointer and an int mode.
     */
    public static final class HttpCacheBackendFileOperationsDeleteFileParams extends Struct {

        /**
         * Same 24-byte layout as the openFile request: pointer at 8, int at 16, 4 bytes of
         * padding.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;
        public int mode;

        public HttpCacheBackendFileOperationsDeleteFileParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsDeleteFileParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsDeleteFileParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsDeleteFileParams result =
                        new HttpCacheBackendFileOperationsDeleteFileParams(mainDataHeader.elementsOrVersion);
                {
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                {
                    // The raw mode int is read from offset 16.
                    result.mode = decoder.readInt(16);
                    // HttpCacheBackendDeleteFileMode.validate checks the raw value before it is
                    // kept.
                    HttpCacheBackendDeleteFileMode.validate(result.mode);
                    // The field is replaced by toValue of the raw value before the struct is
                    // returned.
                    result.mode = HttpCacheBackendDeleteFileMode.toValue(result.mode);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsDeleteFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
            // mode is written unchanged at offset 16; only decode applies validate and toValue.
            encoder0.encode(mode, 16);
        }
    }

    /**
     * Reply payload for deleteFile: one boolean at byte 8, bit 0, in 16 bytes.
     */
    public static final class HttpCacheBackendFileOperationsDeleteFileResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public HttpCacheBackendFileOperationsDeleteFileResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsDeleteFileResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsDeleteFileResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsDeleteFileResponseParams result =
                        new HttpCacheBackendFileOperationsDeleteFileResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Bit 0 of byte 8, matching the encode call.
                    result.success = decoder.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsDeleteFileResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Request payload for renameFile: two path pointers.
     */
    public static final class HttpCacheBackendFileOperationsRenameFileParams extends Struct {

        /**
         * 8 bytes of header plus two 8-byte pointers at offsets 8 and 16 give 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath sourcePath;
        public FilePath targetPath;

        public HttpCacheBackendFileOperationsRenameFileParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsRenameFileParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsRenameFileParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsRenameFileParams result =
                        new HttpCacheBackendFileOperationsRenameFileParams(mainDataHeader.elementsOrVersion);
                {
                    // Source path comes first, at offset 8, and is non-nullable.
                    result.sourcePath = FilePath.decode(decoder.readPointer(8, false));
                }
                {
                    // Target path sits at offset 16 and is also non-nullable.
                    result.targetPath = FilePath.decode(decoder.readPointer(16, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsRenameFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(sourcePath, 8, false);
            // The write offsets match decode, source at 8 and target at 16; swapping them would
            // exchange the two paths on the far side.
            encoder0.encode(targetPath, 16, false);
        }
    }

    /**
     * Reply payload for renameFile: one int result.
     */
    public static final class HttpCacheBackendFileOperationsRenameFileResponseParams extends Struct {

        /**
         * 8 bytes of header plus a 4-byte int gives 12, rounded up to 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public int result;

        public HttpCacheBackendFileOperationsRenameFileResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsRenameFileResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsRenameFileResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsRenameFileResponseParams result =
                        new HttpCacheBackendFileOperationsRenameFileResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // The result is read from offset 8, then checked by FileError.validate and
                    // replaced by toKnownValue.
                    result.result = decoder.readInt(8);
                    FileError.validate(result.result);
                    result.result = FileError.toKnownValue(result.result);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsRenameFileResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            // result is written as a plain int at offset 8 without conversion.
            encoder0.encode(result, 8);
        }
    }

    /**
     * Request payload for getFileInfo: one non-nullable path pointer in 16 bytes.
     */
    public static final class HttpCacheBackendFileOperationsGetFileInfoParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;

        public HttpCacheBackendFileOperationsGetFileInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsGetFileInfoParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsGetFileInfoParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsGetFileInfoParams result =
                        new HttpCacheBackendFileOperationsGetFileInfoParams(mainDataHeader.elementsOrVersion);
                {
                    // Reads the FilePath through the non-nullable pointer at offset 8.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsGetFileInfoParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
        }
    }

    /**
     * Reply payload for getFileInfo: one nullable FileInfo pointer.
     */
    public static final class HttpCacheBackendFileOperationsGetFileInfoResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FileInfo info;

        public HttpCacheBackendFileOperationsGetFileInfoResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsGetFileInfoResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsGetFileInfoResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsGetFileInfoResponseParams result =
                        new HttpCacheBackendFileOperationsGetFileInfoResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // true allows a null pointer, so a reply without info decodes without failing.
                    result.info = FileInfo.decode(decoder.readPointer(8, true));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsGetFileInfoResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            // info is written as nullable at offset 8, matching the decode.
            encoder0.encode(info, 8, true);
        }
    }

    /**
     * Request payload for enumerateFiles: a path pointer and the request end of a FileEnumerator
     * pipe.
     */
    public static final class HttpCacheBackendFileOperationsEnumerateFilesParams extends Struct {

        /**
         * 8 bytes of header, an 8-byte pointer at 8 and a 4-byte handle slot at 16 give 20,
         * rounded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;
        public InterfaceRequest<FileEnumerator> enumeratorRequest;

        public HttpCacheBackendFileOperationsEnumerateFilesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsEnumerateFilesParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsEnumerateFilesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsEnumerateFilesParams result =
                        new HttpCacheBackendFileOperationsEnumerateFilesParams(mainDataHeader.elementsOrVersion);
                {
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                {
                    // The handle slot at offset 16 is read as a non-nullable interface request, so
                    // the caller has to supply an enumerator request.
                    result.enumeratorRequest = decoder.readInterfaceRequest(16, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsEnumerateFilesParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
            // The request handle is written at offset 16 as non-nullable, after the path pointer
            // at 8.
            encoder0.encode(enumeratorRequest, 16, false);
        }
    }

    /**
     * Request payload for cleanupDirectory: one non-nullable path pointer in 16 bytes.
     */
    public static final class HttpCacheBackendFileOperationsCleanupDirectoryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public FilePath path;

        public HttpCacheBackendFileOperationsCleanupDirectoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsCleanupDirectoryParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsCleanupDirectoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsCleanupDirectoryParams result =
                        new HttpCacheBackendFileOperationsCleanupDirectoryParams(mainDataHeader.elementsOrVersion);
                {
                    // The path is read from offset 8 with nullable set to false.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsCleanupDirectoryParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            encoder0.encode(path, 8, false);
        }
    }

    /**
     * Reply payload for cleanupDirectory: one boolean at byte 8, bit 0.
     */
    public static final class HttpCacheBackendFileOperationsCleanupDirectoryResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public HttpCacheBackendFileOperationsCleanupDirectoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HttpCacheBackendFileOperationsCleanupDirectoryResponseParams() {
            this(0);
        }

        public static HttpCacheBackendFileOperationsCleanupDirectoryResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                HttpCacheBackendFileOperationsCleanupDirectoryResponseParams result =
                        new HttpCacheBackendFileOperationsCleanupDirectoryResponseParams(mainDataHeader.elementsOrVersion);
                {
                    // Reads success from the byte and bit encode writes.
                    result.success = decoder.readBoolean(8, 0);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static HttpCacheBackendFileOperationsCleanupDirectoryResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT_INFO);
            // Writes success into bit 0 of byte 8 of the reply struct.
            encoder0.encode(success, 8, 0);
        }
    }
}
