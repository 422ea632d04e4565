/*
 * Carries File calls across Mojo messages in both directions. On the calling side, Proxy packs
 * each call's arguments into a request struct and sends it under a header that holds the method's
 * ordinal. It also registers a ForwardToCallback receiver, which later decodes the reply and
 * passes its fields to the caller's callback. On the serving side, Stub checks the header, decodes
 * the matching params struct and calls the File implementation. It hands the implementation a
 * ProxyToResponder, which serializes the reply under the incoming request id. Both directions
 * share the ordinal constants and the byte offsets in each struct's encode and decode, so a change
 * to one side must be made on the other too.
 */
package org.chromium.filesystem.mojom;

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
import org.chromium.mojo_base.mojom.FileError;

/**
 * Groups the interface's manager, message ordinals, stub, proxy and every request and response
 * struct; all of them are static members, so the class itself holds no state.
 */
class File_Internal {
    /**
     * Single shared manager for this interface: it reports the interface name and version, and it
     * builds typed arrays, proxies around an outgoing receiver, and stubs around an
     * implementation. Both the Stub and the Proxy depend on it, and the control-message helpers
     * are handed this same instance.
     */
    public static final Interface.Manager<File, File.Proxy> MANAGER =
            new Interface.Manager<File, File.Proxy>() {
                @Override
                public String getName() {
                    // Interface name string returned to the bindings layer; it must stay identical
                    // on both ends of a pipe for the interface to be recognised.
                    return "filesystem.mojom.File";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the single version-0 entry that every params and response
                    // struct below lists in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public File[] buildArray(int size) {
                    // Builds an empty File array of the requested length; every slot starts as
                    // null.
                    return new File[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Outgoing calls made on the returned Proxy are serialized and handed to
                    // messageReceiver, which also takes the responders for the replies.
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, File impl) {
                    // The returned Stub decodes incoming requests and forwards them to impl.
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals 0 to 12 are the message type numbers written into each request and response header;
     * the Stub's switch, the Proxy's outgoing headers and each ForwardToCallback's header check
     * all use these constants, so renumbering one breaks every peer that still uses the old
     * number.
     */
    private static final int CLOSE_ORDINAL = 0;

    /**
     * Read requests and replies carry ordinal 1 in their headers.
     */
    private static final int READ_ORDINAL = 1;

    /**
     * Ordinal 2 marks write traffic in both directions.
     */
    private static final int WRITE_ORDINAL = 2;

    /**
     * Ordinal 3 marks tell requests and their replies.
     */
    private static final int TELL_ORDINAL = 3;

    /**
     * Seek uses ordinal 4.
     */
    private static final int SEEK_ORDINAL = 4;

    /**
     * Stat uses ordinal 5; its reply carries a nested FileInformation struct.
     */
    private static final int STAT_ORDINAL = 5;

    /**
     * Truncate uses ordinal 6.
     */
    private static final int TRUNCATE_ORDINAL = 6;

    /**
     * Touch uses ordinal 7.
     */
    private static final int TOUCH_ORDINAL = 7;

    /**
     * Dup uses ordinal 8; its request carries an interface request for a second File endpoint.
     */
    private static final int DUP_ORDINAL = 8;

    /**
     * Flush uses ordinal 9.
     */
    private static final int FLUSH_ORDINAL = 9;

    /**
     * Lock uses ordinal 10, and unlock takes the next number.
     */
    private static final int LOCK_ORDINAL = 10;

    /**
     * Unlock uses ordinal 11.
     */
    private static final int UNLOCK_ORDINAL = 11;

    /**
     * AsHandle uses ordinal 12, the highest ordinal; a header type above it falls to the Stub's
     * default branch.
     */
    private static final int AS_HANDLE_ORDINAL = 12;

    /**
     * Receiving end for File requests: it turns each decoded request into a call on the wrapped
     * implementation and never replies itself, leaving that to the ProxyToResponder it passes
     * along.
     */
    public static final class Stub extends Interface.Stub<File> {
        /**
         * Core and impl go to the base stub, which exposes them through getCore and getImpl in the
         * dispatch code below.
         */
        public Stub(Core core, File impl) {
            super(core, impl);
        }

        /**
         * Handles requests that expect a reply. It returns true once the implementation has been
         * called, and false for a bad header, an unknown ordinal or a payload that fails to
         * decode. A false return leaves the receiver uncalled, so no reply is ever sent for that
         * request.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // The rest of the method reads the header and the payload through this service
                // view of the raw message.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must expect a response; a sync request (flag 4) keeps its sync flag too.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Dispatch is by header type alone: each case decodes only its own params struct,
                // so a payload sent under the wrong ordinal fails in that struct's data-header
                // check rather than reaching another method.
                switch (header.getType()) {
                    // Type -1 is the interface control message for run requests; the helper
                    // answers it on the same receiver, using MANAGER for the interface's details.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                File_Internal.MANAGER,
                                messageWithHeader,
                                receiver);
                    // Close carries no arguments, but its payload is still decoded so that a
                    // malformed body throws DeserializationException and ends up in the catch
                    // below instead of reaching the implementation.
                    case File_Internal.CLOSE_ORDINAL: {
                        FileCloseParams.decodeMessage(messageWithHeader.getPayload());
                        // Each responder captures the request id from this header, so the reply
                        // the implementation sends later is tagged for the call that asked for it.
                        getImpl().close(new FileCloseResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // The decoded struct stores count, whence and offset in that order on the
                    // wire, but the implementation receives them as count, offset, whence.
                    case File_Internal.READ_ORDINAL: {
                        // Decoding checks whence through Whence.validate before the implementation
                        // sees it, so an unaccepted whence value never reaches read.
                        FileReadParams data =
                                FileReadParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().read(data.count, data.offset, data.whence,
                                        new FileReadResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Write hands over the decoded byte array with its offset and whence; the
                    // array comes straight from the decoder.
                    case File_Internal.WRITE_ORDINAL: {
                        FileWriteParams data =
                                FileWriteParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().write(data.data, data.offset, data.whence,
                                        new FileWriteResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Tell has an empty body, and the decode serves only to check the payload.
                    case File_Internal.TELL_ORDINAL: {
                        FileTellParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().tell(new FileTellResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Seek passes the decoded offset and a whence that Whence.validate has already
                    // accepted.
                    case File_Internal.SEEK_ORDINAL: {
                        FileSeekParams data =
                                FileSeekParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().seek(data.offset, data.whence,
                                        new FileSeekResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Stat has no arguments; the implementation supplies the FileInformation
                    // through the responder.
                    case File_Internal.STAT_ORDINAL: {
                        FileStatParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().stat(new FileStatResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Only the new size is passed; it is read as a raw long with no range check
                    // here, so a negative value reaches the implementation unchanged.
                    case File_Internal.TRUNCATE_ORDINAL: {
                        FileTruncateParams data =
                                FileTruncateParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().truncate(data.size,
                                        new FileTruncateResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Both timestamps arrive as TimespecOrNow structs decoded from pointers at
                    // offsets 8 and 16 of the params body.
                    case File_Internal.TOUCH_ORDINAL: {
                        FileTouchParams data =
                                FileTouchParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().touch(data.accessTime, data.modifyTime,
                                       new FileTouchResponseParamsProxyToResponder(
                                               getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // The interface request decoded from the message goes to the implementation,
                    // which binds the second endpoint.
                    case File_Internal.DUP_ORDINAL: {
                        FileDupParams data =
                                FileDupParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().dup(data.request,
                                        new FileDupResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Flush, lock, unlock and asHandle all follow the same pattern: an empty
                    // params struct is decoded for validation only, then the implementation is
                    // called with a responder alone.
                    case File_Internal.FLUSH_ORDINAL: {
                        FileFlushParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().flush(
                                new FileFlushResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Lock takes no arguments; the result comes back only as an error code through
                    // the responder.
                    case File_Internal.LOCK_ORDINAL: {
                        FileLockParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().lock(
                                new FileLockResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Unlock mirrors lock, with its own ordinal and responder type.
                    case File_Internal.UNLOCK_ORDINAL: {
                        FileUnlockParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().unlock(
                                new FileUnlockResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // AsHandle's reply carries an error code plus an optional handle-bearing file
                    // struct.
                    case File_Internal.AS_HANDLE_ORDINAL: {
                        FileAsHandleParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().asHandle(
                                new FileAsHandleResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Any type outside -1 and the thirteen ordinals is rejected without calling
                    // the implementation.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that arrive without a responder. File has no fire-and-forget methods,
         * so every File ordinal falls to the default branch and is rejected here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 or 0, without the bit that acceptWithResponder adds, so
                // a request that asks for a reply is refused on this path.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Without a responder only the run-or-close-pipe control message is handled.
                switch (header.getType()) {
                    // Type -2 is handed to the control helper together with MANAGER; any other
                    // type, including every File ordinal, returns false.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(File_Internal.MANAGER,
                                messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a decoding error is logged to standard error and
                // reported as false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side of the interface: each method fills a params struct, serializes it under its
     * ordinal with the expects-response flag, and hands it to the proxy handler's receiver
     * together with a receiver that forwards the eventual reply to the given callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements File.Proxy {
        /**
         * Core is used for serialization, and messageReceiver carries both the requests and the
         * reply routing.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Seek request: offset and whence are copied into FileSeekParams, which lays them out at
         * offsets 8 and 16.
         */
        @Override
        public void seek(long offset, int whence, File.Seek_Response callback) {
            // A fresh params struct is built for each call, so concurrent calls share no message
            // state.
            FileSeekParams _message = new FileSeekParams();
            _message.offset = offset;
            _message.whence = whence;
            // The request id in the header is written as 0; the call returns at once, and the
            // reply reaches callback only through the forwarding receiver.
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        SEEK_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileSeekResponseParamsForwardToCallback(callback));
        }

        /**
         * Truncate sends only the new size, as a long at offset 8 of a 16-byte body.
         */
        @Override
        public void truncate(long size, File.Truncate_Response callback) {
            FileTruncateParams _message = new FileTruncateParams();
            _message.size = size;
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        TRUNCATE_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileTruncateResponseParamsForwardToCallback(callback));
        }

        /**
         * Unlock sends an empty 8-byte body; only the ordinal distinguishes it from the other
         * argument-less calls.
         */
        @Override
        public void unlock(File.Unlock_Response callback) {
            FileUnlockParams _message = new FileUnlockParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        UNLOCK_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileUnlockResponseParamsForwardToCallback(callback));
        }

        /**
         * Close likewise sends an empty body, and the reply carries only an error code.
         */
        @Override
        public void close(File.Close_Response callback) {
            FileCloseParams _message = new FileCloseParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        CLOSE_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileCloseResponseParamsForwardToCallback(callback));
        }

        /**
         * Write places the data pointer at offset 8, the offset at 16 and whence at 24, for a
         * 32-byte body.
         */
        @Override
        public void write(byte[] data, long offset, int whence, File.Write_Response callback) {
            FileWriteParams _message = new FileWriteParams();
            // The array reference is stored as given and serialized when serializeWithHeader runs
            // on the next step.
            _message.data = data;
            _message.offset = offset;
            _message.whence = whence;
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        WRITE_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileWriteResponseParamsForwardToCallback(callback));
        }

        /**
         * Tell asks for the current position; the reply decodes errorCode and a long position.
         */
        @Override
        public void tell(File.Tell_Response callback) {
            FileTellParams _message = new FileTellParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        TELL_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileTellResponseParamsForwardToCallback(callback));
        }

        /**
         * Stat's reply brings back a FileInformation struct decoded through a pointer.
         */
        @Override
        public void stat(File.Stat_Response callback) {
            FileStatParams _message = new FileStatParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        STAT_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileStatResponseParamsForwardToCallback(callback));
        }

        /**
         * Lock has no arguments; the callback receives only the error code.
         */
        @Override
        public void lock(File.Lock_Response callback) {
            FileLockParams _message = new FileLockParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        LOCK_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileLockResponseParamsForwardToCallback(callback));
        }

        /**
         * Read packs count at offset 8, whence at 12 and offset at 16, so the three fit in a
         * 24-byte body even though the method takes them in a different order.
         */
        @Override
        public void read(int count, long offset, int whence, File.Read_Response callback) {
            FileReadParams _message = new FileReadParams();
            _message.count = count;
            _message.offset = offset;
            _message.whence = whence;
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        READ_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileReadResponseParamsForwardToCallback(callback));
        }

        /**
         * Flush sends an empty body, and its callback receives only the error code.
         */
        @Override
        public void flush(File.Flush_Response callback) {
            FileFlushParams _message = new FileFlushParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        FLUSH_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileFlushResponseParamsForwardToCallback(callback));
        }

        /**
         * AsHandle asks for the file as a handle-bearing struct, which arrives in the reply next
         * to the error code.
         */
        @Override
        public void asHandle(File.AsHandle_Response callback) {
            FileAsHandleParams _message = new FileAsHandleParams();
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        AS_HANDLE_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileAsHandleResponseParamsForwardToCallback(callback));
        }

        /**
         * Dup carries the supplied interface request inside the params struct; serialization takes
         * the request's endpoint into the message.
         */
        @Override
        public void dup(InterfaceRequest<File> request, File.Dup_Response callback) {
            FileDupParams _message = new FileDupParams();
            _message.request = request;
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        DUP_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileDupResponseParamsForwardToCallback(callback));
        }

        /**
         * Touch sends two TimespecOrNow structs, each encoded through a pointer slot at offsets 8
         * and 16 of the request body.
         */
        @Override
        public void touch(
                TimespecOrNow accessTime, TimespecOrNow modifyTime, File.Touch_Response callback) {
            FileTouchParams _message = new FileTouchParams();
            _message.accessTime = accessTime;
            _message.modifyTime = modifyTime;
            getProxyHandler().getMessageReceiver()
                    .acceptWithResponder(_message.serializeWithHeader(
                                        getProxyHandler().getCore(), new MessageHeader(
                                                                        TOUCH_ORDINAL,
                                                                        MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                                                        0)),
                            new FileTouchResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Request body for close: it has no fields, so its size of 8 bytes is taken up entirely by the
     * data header, and that is why field offsets in the other structs start at 8.
     */
    public static final class FileCloseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        /**
         * Only one known layout exists, size 8 at version 0; readAndValidateDataHeader checks
         * incoming headers against this table.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        /**
         * Encode writes this first and only table entry as the header of every outgoing instance.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The version passed in is the one read from the incoming header during decode, or 0 for a
         * locally built struct.
         */
        public FileCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileCloseParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise it validates the header and builds an empty
         * instance carrying the decoded version.
         */
        public static FileCloseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in the finally block, so it stays
            // balanced even when header validation throws.
            decoder.increaseStackDepth();
            try {
                // A header whose size and version do not fit VERSION_ARRAY throws here, and the
                // exception propagates to the Stub's catch.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileCloseParams result = new FileCloseParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole payload in a new Decoder positioned at its start, then applies decode.
         */
        public static FileCloseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Waits for the close reply. It checks that the reply carries the close ordinal and flags 6,
     * decodes the error code and passes it to the stored callback.
     */
    public static class FileCloseResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The callback is kept from construction and invoked at most once per accepted message,
         * and never when validation or decoding fails.
         */
        public final File.Close_Response mCallback;

        public FileCloseResponseParamsForwardToCallback(File.Close_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flags 6 are exactly what the ProxyToResponder classes write into reply headers;
                // a reply with other flags or another ordinal is rejected and the callback is not
                // called.
                if (!messageWithHeader.getHeader().validateHeader(CLOSE_ORDINAL, 6)) {
                    return false;
                }
                FileCloseResponseParams response =
                        FileCloseResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The int errorCode is boxed to an Integer for the callback after
                // FileError.toKnownValue has normalized it during decode.
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's close method; calling it sends the error code back on the
     * receiver under the saved request id.
     */
    public static class FileCloseResponseParamsProxyToResponder implements File.Close_Response {
        /**
         * Core, receiver and request id all come from the Stub's dispatch of the original request
         * and stay fixed for the responder's lifetime.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileCloseResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileCloseResponseParams _response = new FileCloseResponseParams();
            _response.errorCode = errorCode;
            // The header reuses mRequestId from the request, which is how the reply is matched to
            // the pending call on the other side.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CLOSE_ORDINAL,
                            6, mRequestId));
            // The reply is sent through accept, not acceptWithResponder, because a reply expects
            // no further answer.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Close reply body: errorCode is an int at offset 8, and the size of 16 rounds the 12 bytes
     * used up to a multiple of 8, leaving bytes 12 to 15 as padding.
     */
    public static final class FileCloseResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileCloseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileCloseResponseParams() {
            this(0);
        }

        public static FileCloseResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileCloseResponseParams result = new FileCloseResponseParams(mainDataHeader.elementsOrVersion);
                // The raw int is read from offset 8 and first passed to FileError.validate; if
                // validate rejects it, decoding stops and no struct is returned.
                FileError.validate((result.errorCode = decoder.readInt(8)));
                // The validated code is then normalized by FileError.toKnownValue, so callbacks
                // see the normalized value and never the raw wire int.
                result.errorCode = FileError.toKnownValue(result.errorCode);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileCloseResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encode writes errorCode at the same offset 8 that decode reads; the two offsets must
            // stay equal.
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Read reply receiver: it checks ordinal 1 with flags 6 and then gives the callback the error
     * code together with the byte array read.
     */
    public static class FileReadResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Read_Response mCallback;

        public FileReadResponseParamsForwardToCallback(File.Read_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(READ_ORDINAL, 6)) {
                    return false;
                }
                FileReadResponseParams response =
                        FileReadResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Both fields come from the decoded struct; data is whatever readBytes produced at
                // offset 16.
                mCallback.call(response.errorCode, response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation's read; it serializes errorCode and data into a read reply
     * tagged with the original request id.
     */
    public static class FileReadResponseParamsProxyToResponder implements File.Read_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileReadResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, byte[] data) {
            FileReadResponseParams _response = new FileReadResponseParams();
            _response.errorCode = errorCode;
            _response.data = data;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(READ_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Read reply body of 24 bytes: errorCode at offset 8, bytes 12 to 15 left as padding, and the
     * pointer to the byte array at offset 16.
     */
    public static final class FileReadResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public byte[] data;

        public FileReadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileReadResponseParams() {
            this(0);
        }

        public static FileReadResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileReadResponseParams result = new FileReadResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // Bytes are read through the pointer at offset 16 with the arguments 1 and -1, and
                // encode must pass the same two values for the formats to agree.
                result.data = decoder.readBytes(16, 1, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileReadResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            // The data array is written at the same offset and with the same 1 and -1 arguments
            // that decode uses.
            encoder0.encode(data, 16, 1, -1);
        }
    }

    /**
     * Read request body: count is an int at 8, whence an int at 12 and offset a long at 16, which
     * is 24 bytes in all with no padding.
     */
    public static final class FileReadParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int count;

        public int whence;

        public long offset;

        public FileReadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileReadParams() {
            this(0);
        }

        public static FileReadParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileReadParams result = new FileReadParams(mainDataHeader.elementsOrVersion);
                // count is taken as a raw int with no range check, so zero or negative values
                // reach the implementation unchanged.
                result.count = decoder.readInt(8);

                // whence is validated before it is stored; a value Whence.validate rejects ends
                // decoding.
                Whence.validate((result.whence = decoder.readInt(12)));
                // The accepted whence value is then passed through Whence.toValue before the
                // implementation sees it.
                result.whence = Whence.toValue(result.whence);

                // offset is a raw signed long read from bytes 16 to 23.
                result.offset = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileReadParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encode order and offsets mirror decode exactly: 8, then 12, then 16.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(count, 8);
            encoder0.encode(whence, 12);
            encoder0.encode(offset, 16);
        }
    }

    /**
     * Write reply receiver: on ordinal 2 with flags 6 it hands the callback the error code and the
     * count of bytes written.
     */
    public static class FileWriteResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Write_Response mCallback;

        public FileWriteResponseParamsForwardToCallback(File.Write_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(WRITE_ORDINAL, 6)) {
                    return false;
                }
                FileWriteResponseParams response =
                        FileWriteResponseParams.decodeMessage(messageWithHeader.getPayload());
                // bytesWritten is passed exactly as decoded, without any check against the length
                // of the data that was sent.
                mCallback.call(response.errorCode, response.bytesWritten);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's write; it sends the error code and the written count back
     * under the request's id.
     */
    public static class FileWriteResponseParamsProxyToResponder implements File.Write_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileWriteResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, Integer bytesWritten) {
            FileWriteResponseParams _response = new FileWriteResponseParams();
            _response.errorCode = errorCode;
            _response.bytesWritten = bytesWritten;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(WRITE_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Write reply body: errorCode at 8 and bytesWritten at 12 fill exactly 16 bytes.
     */
    public static final class FileWriteResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public int bytesWritten;

        public FileWriteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileWriteResponseParams() {
            this(0);
        }

        public static FileWriteResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileWriteResponseParams result = new FileWriteResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // bytesWritten is read as a plain int; unlike errorCode it has no validation step.
                result.bytesWritten = decoder.readInt(12);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileWriteResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            encoder0.encode(bytesWritten, 12);
        }
    }

    /**
     * Write request body of 32 bytes: data pointer at 8, offset long at 16 and whence int at 24,
     * with bytes 28 to 31 as padding.
     */
    public static final class FileWriteParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public byte[] data;

        public long offset;

        public int whence;

        public FileWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileWriteParams() {
            this(0);
        }

        public static FileWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileWriteParams result = new FileWriteParams(mainDataHeader.elementsOrVersion);

                // The data array is read through the pointer at offset 8 with arguments 0 and -1;
                // these differ from the read reply's 1 and -1, and encode repeats exactly these
                // values.
                result.data = decoder.readBytes(8, 0, -1);

                result.offset = decoder.readLong(16);

                // whence sits last, at offset 24, and is validated before being normalized by
                // Whence.toValue.
                Whence.validate((result.whence = decoder.readInt(24)));
                result.whence = Whence.toValue(result.whence);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileWriteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encode writes the fields at the same offsets decode reads, 8, 16 and 24, with the
            // same array arguments.
            encoder0.encode(data, 8, 0, -1);
            encoder0.encode(offset, 16);
            encoder0.encode(whence, 24);
        }
    }

    /**
     * Tell reply receiver: after checking ordinal 3 and flags 6 it passes the error code and the
     * position to the callback.
     */
    public static class FileTellResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Tell_Response mCallback;

        public FileTellResponseParamsForwardToCallback(File.Tell_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(TELL_ORDINAL, 6)) {
                    return false;
                }
                FileTellResponseParams response =
                        FileTellResponseParams.decodeMessage(messageWithHeader.getPayload());
                // position is boxed from the decoded long as it is passed to the callback.
                mCallback.call(response.errorCode, response.position);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's tell; it sends back the error code and the position under the
     * saved request id.
     */
    public static class FileTellResponseParamsProxyToResponder implements File.Tell_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileTellResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, Long position) {
            FileTellResponseParams _response = new FileTellResponseParams();
            _response.errorCode = errorCode;
            _response.position = position;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(TELL_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Tell reply body: errorCode at 8, then padding to 16 so that the long position is 8-byte
     * aligned, which gives 24 bytes.
     */
    public static final class FileTellResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public long position;

        public FileTellResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTellResponseParams() {
            this(0);
        }

        public static FileTellResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTellResponseParams result = new FileTellResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // position is read as a raw long with no range check.
                result.position = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTellResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            encoder0.encode(position, 16);
        }
    }

    /**
     * Tell request body with no fields; it consists of its 8-byte header only.
     */
    public static final class FileTellParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileTellParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTellParams() {
            this(0);
        }

        public static FileTellParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTellParams result = new FileTellParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTellParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Seek reply receiver: it accepts only ordinal 4 with flags 6 and passes the error code and
     * the resulting position to the callback.
     */
    public static class FileSeekResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Seek_Response mCallback;

        public FileSeekResponseParamsForwardToCallback(File.Seek_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(SEEK_ORDINAL, 6)) {
                    return false;
                }
                FileSeekResponseParams response =
                        FileSeekResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode, response.position);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's seek; it serializes the outcome into a reply that carries the
     * request's id.
     */
    public static class FileSeekResponseParamsProxyToResponder implements File.Seek_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileSeekResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, Long position) {
            FileSeekResponseParams _response = new FileSeekResponseParams();
            _response.errorCode = errorCode;
            _response.position = position;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(SEEK_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Seek reply body, laid out like the tell reply: errorCode at 8, padding, and position as a
     * long at 16.
     */
    public static final class FileSeekResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public long position;

        public FileSeekResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSeekResponseParams() {
            this(0);
        }

        public static FileSeekResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSeekResponseParams result = new FileSeekResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // The position is read from bytes 16 to 23, the same slot that encode writes.
                result.position = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSeekResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            encoder0.encode(position, 16);
        }
    }

    /**
     * Seek request body: offset is a long at 8 and whence an int at 16, so 20 bytes are used and
     * the size rounds up to 24.
     */
    public static final class FileSeekParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long offset;

        public int whence;

        public FileSeekParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSeekParams() {
            this(0);
        }

        public static FileSeekParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSeekParams result = new FileSeekParams(mainDataHeader.elementsOrVersion);
                result.offset = decoder.readLong(8);

                // whence comes after offset here, the reverse of the read request's order, so the
                // two layouts cannot share offsets.
                Whence.validate((result.whence = decoder.readInt(16)));
                result.whence = Whence.toValue(result.whence);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSeekParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encode mirrors decode, with offset at 8 and whence at 16.
            encoder0.encode(offset, 8);
            encoder0.encode(whence, 16);
        }
    }

    /**
     * Stat reply receiver: on ordinal 5 with flags 6 it hands the callback the error code and the
     * FileInformation decoded from the reply.
     */
    public static class FileStatResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Stat_Response mCallback;

        public FileStatResponseParamsForwardToCallback(File.Stat_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(STAT_ORDINAL, 6)) {
                    return false;
                }
                FileStatResponseParams response =
                        FileStatResponseParams.decodeMessage(messageWithHeader.getPayload());
                // fileInfo is passed as decoded, so the callback gets null when decoding produced
                // null for it.
                mCallback.call(response.errorCode, response.fileInfo);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's stat; it sends the error code and file information back under
     * the original request id.
     */
    public static class FileStatResponseParamsProxyToResponder implements File.Stat_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileStatResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, FileInformation fileInfo) {
            FileStatResponseParams _response = new FileStatResponseParams();
            _response.errorCode = errorCode;
            _response.fileInfo = fileInfo;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(STAT_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Stat reply body: errorCode at 8, then a pointer at 16 to a separately encoded
     * FileInformation struct, which gives 24 bytes.
     */
    public static final class FileStatResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileInformation fileInfo;

        public FileStatResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileStatResponseParams() {
            this(0);
        }

        public static FileStatResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileStatResponseParams result = new FileStatResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // The pointer at offset 16 is read with true as its second argument, and the
                // nested decode runs on the decoder that readPointer returns, which raises the
                // stack depth one more level.
                result.fileInfo = FileInformation.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileStatResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            // The nested struct is encoded through the pointer slot at 16, passing the same true
            // flag that decode uses.
            encoder0.encode(fileInfo, 16, true);
        }
    }

    /**
     * Stat request body: header only, 8 bytes.
     */
    public static final class FileStatParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileStatParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileStatParams() {
            this(0);
        }

        public static FileStatParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileStatParams result = new FileStatParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileStatParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Truncate reply receiver: it checks ordinal 6 and flags 6 and then reports only the error
     * code.
     */
    public static class FileTruncateResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Truncate_Response mCallback;

        public FileTruncateResponseParamsForwardToCallback(File.Truncate_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(TRUNCATE_ORDINAL, 6)) {
                    return false;
                }
                FileTruncateResponseParams response =
                        FileTruncateResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's truncate; it returns the error code under the request's id.
     */
    public static class FileTruncateResponseParamsProxyToResponder
            implements File.Truncate_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileTruncateResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileTruncateResponseParams _response = new FileTruncateResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(TRUNCATE_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Truncate reply body: a single errorCode at 8 in a 16-byte struct.
     */
    public static final class FileTruncateResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileTruncateResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTruncateResponseParams() {
            this(0);
        }

        public static FileTruncateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTruncateResponseParams result = new FileTruncateResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTruncateResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Truncate request body: size is a long at offset 8, filling bytes 8 to 15 of a 16-byte
     * struct.
     */
    public static final class FileTruncateParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public long size;

        public FileTruncateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTruncateParams() {
            this(0);
        }

        public static FileTruncateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTruncateParams result = new FileTruncateParams(mainDataHeader.elementsOrVersion);
                // size is read as a raw signed long; no bound is applied here.
                result.size = decoder.readLong(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTruncateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(size, 8);
        }
    }

    /**
     * Touch reply receiver: on ordinal 7 with flags 6 it reports the error code to the callback.
     */
    public static class FileTouchResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Touch_Response mCallback;

        public FileTouchResponseParamsForwardToCallback(File.Touch_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(TOUCH_ORDINAL, 6)) {
                    return false;
                }
                FileTouchResponseParams response =
                        FileTouchResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's touch; it replies with the error code under the saved request
     * id.
     */
    public static class FileTouchResponseParamsProxyToResponder implements File.Touch_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileTouchResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileTouchResponseParams _response = new FileTouchResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(TOUCH_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Touch reply body: errorCode at 8 in 16 bytes.
     */
    public static final class FileTouchResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileTouchResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTouchResponseParams() {
            this(0);
        }

        public static FileTouchResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTouchResponseParams result = new FileTouchResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTouchResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Touch request body: two pointer slots, at 8 and 16, each leading to a separately encoded
     * TimespecOrNow, which gives 24 bytes.
     */
    public static final class FileTouchParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TimespecOrNow accessTime;

        public TimespecOrNow modifyTime;

        public FileTouchParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileTouchParams() {
            this(0);
        }

        public static FileTouchParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileTouchParams result = new FileTouchParams(mainDataHeader.elementsOrVersion);
                // Both pointers are read with true as their flag and decoded in order, first the
                // access time at 8 and then the modify time at 16.
                result.accessTime = TimespecOrNow.decode(decoder.readPointer(8, true));
                result.modifyTime = TimespecOrNow.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileTouchParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encode writes the two nested structs through the same slots and with the same true
            // flag that decode uses.
            encoder0.encode(accessTime, 8, true);
            encoder0.encode(modifyTime, 16, true);
        }
    }

    /**
     * Dup reply receiver: it accepts ordinal 8 with flags 6 and reports the error code.
     */
    public static class FileDupResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Dup_Response mCallback;

        public FileDupResponseParamsForwardToCallback(File.Dup_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(DUP_ORDINAL, 6)) {
                    return false;
                }
                FileDupResponseParams response =
                        FileDupResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's dup; it sends back only the error code under the request's
     * id.
     */
    public static class FileDupResponseParamsProxyToResponder implements File.Dup_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileDupResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileDupResponseParams _response = new FileDupResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(DUP_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Dup reply body: a single errorCode at 8 in 16 bytes.
     */
    public static final class FileDupResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileDupResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileDupResponseParams() {
            this(0);
        }

        public static FileDupResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileDupResponseParams result = new FileDupResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileDupResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Dup request body: the interface request sits at offset 8 and the struct is rounded up to 16
     * bytes.
     */
    public static final class FileDupParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<File> request;

        public FileDupParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileDupParams() {
            this(0);
        }

        public static FileDupParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileDupParams result = new FileDupParams(mainDataHeader.elementsOrVersion);
                // The interface request is read with false as its flag, and encode passes the same
                // false, so the two sides agree on how the slot is treated.
                result.request = decoder.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileDupParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(request, 8, false);
        }
    }

    /**
     * Flush reply receiver: it checks ordinal 9 with flags 6 and reports the error code.
     */
    public static class FileFlushResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Flush_Response mCallback;

        public FileFlushResponseParamsForwardToCallback(File.Flush_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(FLUSH_ORDINAL, 6)) {
                    return false;
                }
                FileFlushResponseParams response =
                        FileFlushResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's flush; it replies with the error code under the saved request
     * id.
     */
    public static class FileFlushResponseParamsProxyToResponder implements File.Flush_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileFlushResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileFlushResponseParams _response = new FileFlushResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(FLUSH_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Flush reply body: errorCode at 8 in 16 bytes.
     */
    public static final class FileFlushResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileFlushResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileFlushResponseParams() {
            this(0);
        }

        public static FileFlushResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileFlushResponseParams result = new FileFlushResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileFlushResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Flush request body: header only, 8 bytes.
     */
    public static final class FileFlushParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileFlushParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileFlushParams() {
            this(0);
        }

        public static FileFlushParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileFlushParams result = new FileFlushParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileFlushParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Lock reply receiver: on ordinal 10 with flags 6 it passes the error code to the callback.
     */
    public static class FileLockResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Lock_Response mCallback;

        public FileLockResponseParamsForwardToCallback(File.Lock_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(LOCK_ORDINAL, 6)) {
                    return false;
                }
                FileLockResponseParams response =
                        FileLockResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's lock; it returns the error code for the original request id.
     */
    public static class FileLockResponseParamsProxyToResponder implements File.Lock_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileLockResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileLockResponseParams _response = new FileLockResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(LOCK_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Lock reply body: errorCode at 8 in 16 bytes.
     */
    public static final class FileLockResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileLockResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileLockResponseParams() {
            this(0);
        }

        public static FileLockResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileLockResponseParams result = new FileLockResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileLockResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Lock request body: header only, 8 bytes.
     */
    public static final class FileLockParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileLockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileLockParams() {
            this(0);
        }

        public static FileLockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileLockParams result = new FileLockParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileLockParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Unlock reply receiver: it checks ordinal 11 with flags 6 and reports the error code.
     */
    public static class FileUnlockResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.Unlock_Response mCallback;

        public FileUnlockResponseParamsForwardToCallback(File.Unlock_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(UNLOCK_ORDINAL, 6)) {
                    return false;
                }
                FileUnlockResponseParams response =
                        FileUnlockResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.errorCode);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's unlock; it sends the error code back under the saved request
     * id.
     */
    public static class FileUnlockResponseParamsProxyToResponder implements File.Unlock_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileUnlockResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode) {
            FileUnlockResponseParams _response = new FileUnlockResponseParams();
            _response.errorCode = errorCode;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(UNLOCK_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Unlock reply body: errorCode at 8 in 16 bytes.
     */
    public static final class FileUnlockResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public FileUnlockResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileUnlockResponseParams() {
            this(0);
        }

        public static FileUnlockResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileUnlockResponseParams result = new FileUnlockResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileUnlockResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
        }
    }

    /**
     * Unlock request body: header only, 8 bytes.
     */
    public static final class FileUnlockParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileUnlockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileUnlockParams() {
            this(0);
        }

        public static FileUnlockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileUnlockParams result = new FileUnlockParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileUnlockParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * AsHandle reply receiver: on ordinal 12 with flags 6 it passes the error code and the decoded
     * file struct to the callback.
     */
    public static class FileAsHandleResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final File.AsHandle_Response mCallback;

        public FileAsHandleResponseParamsForwardToCallback(File.AsHandle_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader()
                                .validateHeader(AS_HANDLE_ORDINAL, 6)) {
                    return false;
                }
                FileAsHandleResponseParams response =
                        FileAsHandleResponseParams.decodeMessage(messageWithHeader.getPayload());
                // file is handed over as decoded from the pointer at offset 16.
                mCallback.call(response.errorCode, response.file);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation's asHandle; it serializes the error code and the file struct
     * into a reply tagged with the request's id.
     */
    public static class FileAsHandleResponseParamsProxyToResponder
            implements File.AsHandle_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileAsHandleResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer errorCode, org.chromium.mojo_base.mojom.File file) {
            FileAsHandleResponseParams _response = new FileAsHandleResponseParams();
            _response.errorCode = errorCode;
            _response.file = file;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(AS_HANDLE_ORDINAL,
                            6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * AsHandle reply body: errorCode at 8, padding, and a pointer at 16 to a separately encoded
     * file struct, which gives 24 bytes.
     */
    public static final class FileAsHandleResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int errorCode;

        public org.chromium.mojo_base.mojom.File file;

        public FileAsHandleResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileAsHandleResponseParams() {
            this(0);
        }

        public static FileAsHandleResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileAsHandleResponseParams result =
                        new FileAsHandleResponseParams(mainDataHeader.elementsOrVersion);
                FileError.validate((result.errorCode = decoder.readInt(8)));
                result.errorCode = FileError.toKnownValue(result.errorCode);

                // The nested struct is read from the pointer at offset 16 with true as its flag;
                // encode writes it with the same offset and flag.
                result.file = org.chromium.mojo_base.mojom.File.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileAsHandleResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(errorCode, 8);
            encoder0.encode(file, 16, true);
        }
    }

    /**
     * AsHandle request body: header only, 8 bytes.
     */
    public static final class FileAsHandleParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileAsHandleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileAsHandleParams() {
            this(0);
        }

        public static FileAsHandleParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileAsHandleParams result = new FileAsHandleParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileAsHandleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Public no-argument constructor; since every member is static, an instance holds no state.
     */
    public File_Internal() {}
}
