/*
 * Java bindings for the blink.mojom.FileSystemAccessManager message interface. Proxy turns each
 * interface call into a params struct and serializes it under the method's ordinal (0 to 4). Stub
 * validates incoming headers, decodes the params and dispatches them to an implementation.
 * Ordinals 0, 1 and 4 carry a reply: the stub hands the implementation a ProxyToResponder that
 * serializes the reply with the caller's request id, and the caller's ForwardToCallback checks
 * that reply's header, decodes it and invokes the original callback. Every struct encodes and
 * decodes its fields at fixed byte offsets that both directions must keep identical.
 */
package org.chromium.blink.mojom;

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

/**
 * Holder for the interface manager, the proxy and stub, and one params struct per request and per
 * reply, all nested and static.
 */
class FileSystemAccessManager_Internal {
    /**
     * Factory that ties the interface name and version to the Proxy and Stub classes; the stub
     * also passes it to InterfaceControlMessagesHelper when handling control messages.
     */
    public static final Interface.Manager<FileSystemAccessManager, FileSystemAccessManager.Proxy> MANAGER = new Interface.Manager<FileSystemAccessManager, FileSystemAccessManager.Proxy>() {

        @Override
        public String getName() {
            // This string is the interface name the manager reports, and it is the only place in
            // the file that spells it out.
            return "blink.mojom.FileSystemAccessManager";
        }

        @Override
        public int getVersion() {
            // The reported interface version is 0; every params struct below likewise lists a
            // single DataHeader with version 0.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FileSystemAccessManager impl) {
            return new Stub(core, impl);
        }

        @Override
        public FileSystemAccessManager[] buildArray(int size) {
            // Allocates a typed array of the interface with every slot null, for code that needs
            // arrays of this interface type.
            return new FileSystemAccessManager[size];
        }
    };

    /**
     * Client side: every method fills a params struct and serializes it with a MessageHeader whose
     * first argument is the method ordinal. Methods with a callback send flag 1 through
     * acceptWithResponder and attach a ForwardToCallback; the two token methods send a plain
     * accept with no flags.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager
        public void getSandboxedFileSystem(GetSandboxedFileSystem_Response callback) {
            // This request has no arguments, so its params struct is only the 8-byte data header.
            FileSystemAccessManagerGetSandboxedFileSystemParams _message = new FileSystemAccessManagerGetSandboxedFileSystemParams();
            // Ordinal 0, flag 1, request id 0 here; the stub reads the request id from the
            // arriving header and copies it into the reply, and the attached forwarder accepts
            // only a reply checked as (0, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new FileSystemAccessManagerGetSandboxedFileSystemResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager
        public void chooseEntries(FilePickerOptions options, CommonFilePickerOptions commonOptions, ChooseEntries_Response callback) {
            FileSystemAccessManagerChooseEntriesParams _message = new FileSystemAccessManagerChooseEntriesParams();
            _message.options = options;
            _message.commonOptions = commonOptions;
            // Ordinal 1 with flag 1; both option objects are stored unchanged and only examined
            // when the struct is encoded.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new FileSystemAccessManagerChooseEntriesResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager
        public void getFileHandleFromToken(FileSystemAccessTransferToken token, InterfaceRequest<FileSystemAccessFileHandle> handle) {
            FileSystemAccessManagerGetFileHandleFromTokenParams _message = new FileSystemAccessManagerGetFileHandleFromTokenParams();
            _message.token = token;
            _message.handle = handle;
            // This call has no response receiver and a one-argument header. Ordinals 2 and 3 are
            // handled in the stub's accept switch, not in its acceptWithResponder switch, so moving a method between
            // the two groups means changing both the proxy and the stub.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager
        public void getDirectoryHandleFromToken(FileSystemAccessTransferToken token, InterfaceRequest<FileSystemAccessDirectoryHandle> handle) {
            FileSystemAccessManagerGetDirectoryHandleFromTokenParams _message = new FileSystemAccessManagerGetDirectoryHandleFromTokenParams();
            _message.token = token;
            _message.handle = handle;
            // Same shape as the file-handle call, differing only in ordinal 3 and in the interface
            // type of the request.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager
        public void getEntryFromDataTransferToken(FileSystemAccessDataTransferToken token, GetEntryFromDataTransferToken_Response callback) {
            FileSystemAccessManagerGetEntryFromDataTransferTokenParams _message = new FileSystemAccessManagerGetEntryFromDataTransferTokenParams();
            _message.token = token;
            // Ordinal 4 with flag 1; the attached forwarder only accepts a reply whose header
            // validates as (4, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server side with two entry points: accept takes messages that expect no reply (ordinals 2, 3
     * and control ordinal -2), and acceptWithResponder takes those that do (ordinals 0, 1, 4 and
     * control ordinal -1). Any other ordinal, a failed header check or a decode error returns
     * false, and the implementation is not called.
     */
    public static final class Stub extends Interface.Stub<FileSystemAccessManager> {
        public Stub(Core core, FileSystemAccessManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, plus 4 when the header already has bit 4, so bit 4
                // alone never decides acceptance; the request-reply path applies the same bit to
                // an expected value of 1.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The header type is the method ordinal written by the proxy's MessageHeader.
                switch (header.getType()) {
                    case 2:
                        FileSystemAccessManagerGetFileHandleFromTokenParams data = FileSystemAccessManagerGetFileHandleFromTokenParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded token and interface request go straight to the
                        // implementation; nothing is sent back, and true means only that the
                        // message was dispatched.
                        getImpl().getFileHandleFromToken(data.token, data.handle);
                        return true;
                    case 3:
                        FileSystemAccessManagerGetDirectoryHandleFromTokenParams data2 = FileSystemAccessManagerGetDirectoryHandleFromTokenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getDirectoryHandleFromToken(data2.token, data2.handle);
                        return true;
                    // Negative ordinals are control messages; -2 arrives without a responder and
                    // is handed to the helper together with MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileSystemAccessManager_Internal.MANAGER, messageWithHeader);
                    default:
                        // Ordinals 0, 1 and 4 land here when sent without a responder, because
                        // this switch only lists the one-way methods.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and reported as not accepted,
                // so a bad message never reaches the implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Request-reply messages must carry flag 1, or 5 when bit 4 is present; a one-way
                // message sent to this entry point fails here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Control ordinal -1 needs the responder and the core so that the helper can
                    // send its own reply.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), FileSystemAccessManager_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                        // The decoded struct has no fields and is discarded, but decoding still
                        // validates the payload header; if it throws, the catch below returns
                        // false before the implementation runs.
                        FileSystemAccessManagerGetSandboxedFileSystemParams.decodeMessage(messageWithHeader.getPayload());
                        // header.getRequestId() is kept as the requestId so the reply can carry the same id
                        // in the third MessageHeader argument.
                        getImpl().getSandboxedFileSystem(new FileSystemAccessManagerGetSandboxedFileSystemResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 1:
                        FileSystemAccessManagerChooseEntriesParams data = FileSystemAccessManagerChooseEntriesParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation receives the decoded options and a ProxyToResponder;
                        // the reply is sent only when the implementation invokes that object.
                        getImpl().chooseEntries(data.options, data.commonOptions, new FileSystemAccessManagerChooseEntriesResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 4:
                        FileSystemAccessManagerGetEntryFromDataTransferTokenParams data2 = FileSystemAccessManagerGetEntryFromDataTransferTokenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getEntryFromDataTransferToken(data2.token, new FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    // Ordinals 2 and 3 arriving with a responder are rejected, mirroring the
                    // one-way-only switch in accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public FileSystemAccessManager_Internal() {
    }

    /**
     * Params for ordinal 0: a struct with no fields whose encoded form is just the 8-byte header.
     */
    public static final class FileSystemAccessManagerGetSandboxedFileSystemParams extends Struct {
        /**
         * readAndValidateDataHeader checks the incoming header against this array, and its single
         * entry allows only size 8 with version 0.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];

        public FileSystemAccessManagerGetSandboxedFileSystemParams() {
            // A struct built locally for sending always starts at version 0.
            this(0);
        }

        public FileSystemAccessManagerGetSandboxedFileSystemParams(int version) {
            super(8, version);
        }

        /**
         * Wraps the message payload in a Decoder and delegates to decode.
         */
        public static FileSystemAccessManagerGetSandboxedFileSystemParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetSandboxedFileSystemParams decode(Decoder decoder) {
            // A null decoder produces a null result instead of a struct.
            if (decoder == null) {
                return null;
            }
            // decoder.decreaseStackDepth() runs in the finally block, so it always follows decoder.increaseStackDepth(), even when a
            // field read throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version recorded in the struct is the one read from the incoming header, not
                // the default 0.
                return new FileSystemAccessManagerGetSandboxedFileSystemParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only the header is written, because the struct has no fields to place after it; the
            // returned sub-encoder is not needed.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply sender for ordinal 0, built by the stub with the core, the responder and the request
     * id taken from the request header; all three are final, so each instance answers exactly one
     * request.
     */
    public static class FileSystemAccessManagerGetSandboxedFileSystemResponseParamsProxyToResponder implements FileSystemAccessManager.GetSandboxedFileSystem_Response {
        public final Core core;
        public final long requestId;
        public final MessageReceiver responder;

        public FileSystemAccessManagerGetSandboxedFileSystemResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.core = core;
            this.responder = responder;
            this.requestId = requestId;
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager.GetSandboxedFileSystem_Response
        public void call(FileSystemAccessError result, FileSystemAccessDirectoryHandle directoryHandle) {
            FileSystemAccessManagerGetSandboxedFileSystemResponseParams _response = new FileSystemAccessManagerGetSandboxedFileSystemResponseParams();
            _response.error = result;
            _response.directoryHandle = directoryHandle;
            // The pair (0, 2) here must match the pair checked in the matching
            // ForwardToCallback.accept. Changing one without the other leaves the callback unable to
            // accept the reply.
            this.responder.accept(_response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId)));
        }
    }

    /**
     * Reply receiver for ordinal 0, attached by the proxy: it checks the reply header, decodes the
     * struct and passes its two fields to the caller's callback. On a header mismatch or decode
     * error it returns false and the callback is not invoked.
     */
    public static class FileSystemAccessManagerGetSandboxedFileSystemResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessManager.GetSandboxedFileSystem_Response mCallback;

        public FileSystemAccessManagerGetSandboxedFileSystemResponseParamsForwardToCallback(FileSystemAccessManager.GetSandboxedFileSystem_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                FileSystemAccessManagerGetSandboxedFileSystemResponseParams response = FileSystemAccessManagerGetSandboxedFileSystemResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.error, response.directoryHandle);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stub, this path does not print the exception; it only reports the
                // reply as not accepted.
                return false;
            }
        }
    }

    /**
     * Reply struct of 24 bytes: the 8-byte header, the error pointer at offset 8 and the directory
     * handle at offset 16.
     */
    public static final class FileSystemAccessManagerGetSandboxedFileSystemResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public FileSystemAccessDirectoryHandle directoryHandle;
        public FileSystemAccessError error;

        public FileSystemAccessManagerGetSandboxedFileSystemResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessManagerGetSandboxedFileSystemResponseParams() {
            this(0);
        }

        public static FileSystemAccessManagerGetSandboxedFileSystemResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetSandboxedFileSystemResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerGetSandboxedFileSystemResponseParams result = new FileSystemAccessManagerGetSandboxedFileSystemResponseParams(mainDataHeader.elementsOrVersion);
                // The offsets and flags read here must match the ones encode() writes: error at 8 with
                // false, and directoryHandle at 16 with true.
                result.error = FileSystemAccessError.decode(decoder.readPointer(8, false));
                // The directory handle is read with the nullable flag true, so a reply with an
                // error can leave it unset, while the error pointer at 8 is read as non-nullable.
                result.directoryHandle = decoder.readServiceInterface(16, true, FileSystemAccessDirectoryHandle.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.error, 8, false);
            // Written with the nullable flag true, matching the read in decode, so a null handle
            // is allowed in the reply.
            encoder0.encode(this.directoryHandle, 16, true, FileSystemAccessDirectoryHandle.MANAGER);
        }
    }

    /**
     * Params for ordinal 1, 32 bytes: header, options written inline at offset 8, and the
     * commonOptions pointer at 24. Since commonOptions starts at 24, options fills bytes 8 through
     * 23, which is 16 bytes.
     */
    public static final class FileSystemAccessManagerChooseEntriesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public CommonFilePickerOptions commonOptions;
        public FilePickerOptions options;

        public FileSystemAccessManagerChooseEntriesParams(int version) {
            super(32, version);
        }

        public FileSystemAccessManagerChooseEntriesParams() {
            this(0);
        }

        public static FileSystemAccessManagerChooseEntriesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerChooseEntriesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerChooseEntriesParams result = new FileSystemAccessManagerChooseEntriesParams(mainDataHeader.elementsOrVersion);
                // options is decoded from the same decoder at offset 8, not through D like
                // commonOptions, and it is written with s instead of r in encode(). Both sides must
                // keep that form.
                result.options = FilePickerOptions.decode(decoder, 8);
                // commonOptions is reached through an 8-byte pointer at offset 24, the last slot
                // before the 32-byte size ends.
                result.commonOptions = CommonFilePickerOptions.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Writing options inline at 8 with false as the flag pairs with the inline decode at
            // the same offset; moving it changes where commonOptions must sit.
            encoder0.encode(this.options, 8, false);
            encoder0.encode(this.commonOptions, 24, false);
        }
    }

    /**
     * Reply sender for ordinal 1, holding the core, the responder and the request id captured by
     * the stub.
     */
    public static class FileSystemAccessManagerChooseEntriesResponseParamsProxyToResponder implements FileSystemAccessManager.ChooseEntries_Response {
        public final Core core;
        public final long requestId;
        public final MessageReceiver responder;

        public FileSystemAccessManagerChooseEntriesResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.core = core;
            this.responder = responder;
            this.requestId = requestId;
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager.ChooseEntries_Response
        public void call(FileSystemAccessError result, FileSystemAccessEntry[] entries) {
            // This is the same reply pattern as ordinal 0, but under ordinal 1. It must match the
            // validateHeader(1, 2) check in the ChooseEntries forwarder.
            FileSystemAccessManagerChooseEntriesResponseParams _response = new FileSystemAccessManagerChooseEntriesResponseParams();
            _response.error = result;
            _response.entries = entries;
            this.responder.accept(_response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId)));
        }
    }

    /**
     * Reply receiver for ordinal 1; it only accepts a header that validates as (1, 2), then
     * decodes and forwards the error and the entries array.
     */
    public static class FileSystemAccessManagerChooseEntriesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessManager.ChooseEntries_Response mCallback;

        public FileSystemAccessManagerChooseEntriesResponseParamsForwardToCallback(FileSystemAccessManager.ChooseEntries_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                FileSystemAccessManagerChooseEntriesResponseParams response = FileSystemAccessManagerChooseEntriesResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.error, response.entries);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct of 24 bytes: error pointer at offset 8 and a pointer to the entries array at
     * offset 16.
     */
    public static final class FileSystemAccessManagerChooseEntriesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public FileSystemAccessEntry[] entries;
        public FileSystemAccessError error;

        public FileSystemAccessManagerChooseEntriesResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessManagerChooseEntriesResponseParams() {
            this(0);
        }

        public static FileSystemAccessManagerChooseEntriesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerChooseEntriesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerChooseEntriesResponseParams result = new FileSystemAccessManagerChooseEntriesResponseParams(mainDataHeader.elementsOrVersion);
                result.error = FileSystemAccessError.decode(decoder.readPointer(8, false));
                // The array is reached through its own pointer at 16, read as non-nullable, and
                // its elements are read from the returned sub-decoder.
                Decoder decoder1 = decoder.readPointer(16, false);
                // The array header supplies the element count; -1 is the same length argument that
                // encode passes to encodePointerArray.
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the count in the array header, so a count of 0
                // yields an empty array and the loop does not run.
                result.entries = new FileSystemAccessEntry[si.elementsOrVersion];
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    // Element i sits after the array's 8-byte header in 8-byte pointer slots, at
                    // i*8+8: element 0 at 8, element 2 at 24. Each element is decoded from its own
                    // non-nullable pointer.
                    result.entries[i0] = FileSystemAccessEntry.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.error, 8, false);
            // Copied to a local so that the null check and the array length refer to the same
            // array reference.
            FileSystemAccessEntry[] fileSystemAccessEntryArr = this.entries;
            if (fileSystemAccessEntryArr != null) {
                // Opens a pointer array with the array's length at field offset 16 and returns an
                // encoder positioned on that array.
                Encoder encoder1 = encoder0.encodePointerArray(fileSystemAccessEntryArr.length, 16, -1);
                for (int i0 = 0; i0 < this.entries.length; i0++) {
                    // Same slot formula as decode: element i goes to i*8+8 inside the array.
                    encoder1.encode(this.entries[i0], (i0 * 8) + 8, false);
                }
                // Returning here keeps the null-pointer write below from overwriting the array
                // pointer just written at 16.
                return;
            }
            // Reached only when entries is null: a null pointer is written at offset 16 in place
            // of the array.
            encoder0.encodeNullPointer(16, false);
        }
    }

    /**
     * Params for ordinal 2, 24 bytes: the transfer token at offset 8 and the file-handle interface
     * request at 16, both with false as the nullable flag.
     */
    public static final class FileSystemAccessManagerGetFileHandleFromTokenParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public InterfaceRequest<FileSystemAccessFileHandle> handle;
        public FileSystemAccessTransferToken token;

        public FileSystemAccessManagerGetFileHandleFromTokenParams(int version) {
            super(24, version);
        }

        public FileSystemAccessManagerGetFileHandleFromTokenParams() {
            this(0);
        }

        public static FileSystemAccessManagerGetFileHandleFromTokenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetFileHandleFromTokenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerGetFileHandleFromTokenParams result = new FileSystemAccessManagerGetFileHandleFromTokenParams(mainDataHeader.elementsOrVersion);
                // The token is read as a service interface through its own MANAGER, at offset 8
                // and non-nullable, matching encode.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                // The handle is read at 16 with false as the flag, matching q(this.handle, 16,
                // false) in encode().
                result.handle = decoder.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
            encoder0.encode(this.handle, 16, false);
        }
    }

    /**
     * Params for ordinal 3, with the same 24-byte layout as ordinal 2 except that the request
     * carries a directory-handle interface.
     */
    public static final class FileSystemAccessManagerGetDirectoryHandleFromTokenParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public InterfaceRequest<FileSystemAccessDirectoryHandle> handle;
        public FileSystemAccessTransferToken token;

        public FileSystemAccessManagerGetDirectoryHandleFromTokenParams(int version) {
            super(24, version);
        }

        public FileSystemAccessManagerGetDirectoryHandleFromTokenParams() {
            this(0);
        }

        public static FileSystemAccessManagerGetDirectoryHandleFromTokenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetDirectoryHandleFromTokenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerGetDirectoryHandleFromTokenParams result = new FileSystemAccessManagerGetDirectoryHandleFromTokenParams(mainDataHeader.elementsOrVersion);
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                // Read at 16 with false as the flag, the same offset and flag that encode writes.
                result.handle = decoder.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
            // Offsets 8 and 16 here must match decode, since both one-way token calls rely on this
            // fixed layout.
            encoder0.encode(this.handle, 16, false);
        }
    }

    /**
     * Params for ordinal 4, 16 bytes: only the data-transfer token, at offset 8.
     */
    public static final class FileSystemAccessManagerGetEntryFromDataTransferTokenParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public FileSystemAccessDataTransferToken token;

        public FileSystemAccessManagerGetEntryFromDataTransferTokenParams(int version) {
            super(16, version);
        }

        public FileSystemAccessManagerGetEntryFromDataTransferTokenParams() {
            this(0);
        }

        public static FileSystemAccessManagerGetEntryFromDataTransferTokenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetEntryFromDataTransferTokenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerGetEntryFromDataTransferTokenParams result = new FileSystemAccessManagerGetEntryFromDataTransferTokenParams(mainDataHeader.elementsOrVersion);
                // The token is decoded as a service interface through the data-transfer token's
                // MANAGER, not the transfer token's, matching the encode below.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessDataTransferToken.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.token, 8, false, FileSystemAccessDataTransferToken.MANAGER);
        }
    }

    /**
     * Reply sender for ordinal 4; the stub fills it with the core, the responder and the request
     * id from the incoming header.
     */
    public static class FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsProxyToResponder implements FileSystemAccessManager.GetEntryFromDataTransferToken_Response {
        public final Core core;
        public final long requestId;
        public final MessageReceiver responder;

        public FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsProxyToResponder(Core core, MessageReceiver responder, long requestId) {
            this.core = core;
            this.responder = responder;
            this.requestId = requestId;
        }

        @Override // org.chromium.blink.mojom.FileSystemAccessManager.GetEntryFromDataTransferToken_Response
        public void call(FileSystemAccessEntry entry) {
            FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams _response = new FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams();
            _response.entry = entry;
            // The reply goes out under ordinal 4 and must match the validateHeader(4, 2) check in the
            // GetEntryFromDataTransferToken forwarder.
            this.responder.accept(_response.serializeWithHeader(this.core, new MessageHeader(4, 2, this.requestId)));
        }
    }

    /**
     * Reply receiver for ordinal 4 attached by the proxy; a header that fails validation or a
     * payload that fails to decode returns false without calling the callback.
     */
    public static class FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessManager.GetEntryFromDataTransferToken_Response mCallback;

        public FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParamsForwardToCallback(FileSystemAccessManager.GetEntryFromDataTransferToken_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams response = FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams.decodeMessage(messageWithHeader.getPayload());
                // This reply has no error field, so the callback receives only the decoded entry.
                this.mCallback.call(response.entry);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct of 16 bytes: the header and a non-nullable pointer to the entry at offset 8.
     */
    public static final class FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSION_ARRAY[0];
        public FileSystemAccessEntry entry;

        public FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams() {
            this(0);
        }

        public static FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams result = new FileSystemAccessManagerGetEntryFromDataTransferTokenResponseParams(mainDataHeader.elementsOrVersion);
                // The entry is decoded through its own pointer at 8, which is the only field slot
                // in the 16-byte struct.
                result.entry = FileSystemAccessEntry.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            // Written at offset 8 with false as the nullable flag, matching the non-nullable read
            // in decode.
            encoder0.encode(this.entry, 8, false);
        }
    }
}
