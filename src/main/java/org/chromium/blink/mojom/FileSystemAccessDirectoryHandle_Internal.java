/*
 * Carries the blink.mojom.FileSystemAccessDirectoryHandle interface over a Mojo message pipe: each
 * of its eleven methods has a params struct that encodes the arguments, and each of the nine
 * methods that reply has a response struct plus two adapters that carry the result back. On the
 * calling side, Proxy fills a params struct, serializes it under the method's ordinal and hands it
 * to the message receiver; for replying methods it attaches a ForwardToCallback that decodes the
 * reply and invokes the caller's callback. On the serving side, Stub reads the ordinal from the
 * header, decodes the matching params and calls the implementation; for replying methods it passes
 * a ProxyToResponder that encodes the result under the same ordinal and the incoming request id.
 * For each method, the ordinal must agree in four places: the proxy's header, the stub's dispatch,
 * the responder's header and the forwarder's header check. Each struct's encode and decode must
 * also use the same byte offsets.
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
 * Holds only nested types and the MANAGER constant; the public constructor at the end has an empty
 * body, and no instance state is kept anywhere in the class.
 */
class FileSystemAccessDirectoryHandle_Internal {
    /**
     * MANAGER ties the interface name and version to the factories that build proxies, stubs and
     * arrays, and Stub passes this same object to InterfaceControlMessagesHelper when it answers
     * control messages.
     */
    public static final Interface.Manager<FileSystemAccessDirectoryHandle, FileSystemAccessDirectoryHandle.Proxy> MANAGER = new Interface.Manager<FileSystemAccessDirectoryHandle, FileSystemAccessDirectoryHandle.Proxy>() {
        @Override
        public String getName() {
            // This name string identifies the interface to the bindings layer; the peer on the
            // other end of the pipe is expected to use the same name.
            return "blink.mojom.FileSystemAccessDirectoryHandle";
        }

        @Override
        public int getVersion() {
            // Version 0 matches every DataHeader in this class, each declared as version 0 with a
            // single accepted layout.
            return 0;
        }

        @Override
        public FileSystemAccessDirectoryHandle[] buildArray(int size) {
            // Lets the bindings create a typed array of handles of the requested size; the slots
            // start out null.
            return new FileSystemAccessDirectoryHandle[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // The returned Proxy sends every call through messageReceiverWithResponder, so this
            // receiver is the only path from the client to the pipe.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, FileSystemAccessDirectoryHandle impl) {
            // The Stub keeps impl and forwards each decoded incoming message to it through accept
            // or acceptWithResponder.
            return new Stub(core, impl);
        }
    };

    /**
     * Request body for ordinal 0 (getPermissionStatus): a 16-byte struct, with the fields starting
     * at offset 8 and writable stored as bit 0 of the byte at that offset.
     */
    public static final class FileSystemAccessDirectoryHandleGetPermissionStatusParams extends Struct {
        /**
         * A single entry means readAndValidateDataHeader accepts only this one layout: size 16 at
         * version 0.
         */
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Stays false unless the sender sets it, and that false is what gets encoded.
         */
        public boolean writable = false;

        /**
         * Decode uses this constructor with the version read from the wire; the size passed to
         * Struct, 16, must match the HEADERS entry.
         */
        public FileSystemAccessDirectoryHandleGetPermissionStatusParams(int version) {
            super(16, version);
        }

        /**
         * Senders use this constructor, so outgoing structs always carry version 0.
         */
        public FileSystemAccessDirectoryHandleGetPermissionStatusParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetPermissionStatusParams decode(Message message) {
            // Wraps the whole message in a fresh Decoder and reads the struct from its start.
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetPermissionStatusParams decode(Decoder decoder0) {
            // A null decoder yields a null struct instead of an exception, so a caller reading
            // fields from the result would fail there instead.
            if (decoder0 == null) {
                return null;
            }
            // The call before try is paired with decreaseStackDepth() in finally, which runs even when a field read
            // throws DeserializationException. Every decode in this file follows the same pattern.
            decoder0.increaseStackDepth();
            try {
                // The struct is built with the version taken from decoder0.readAndValidateDataHeader(HEADERS).b, not the
                // default 0 used by the no-argument constructor.
                FileSystemAccessDirectoryHandleGetPermissionStatusParams result = new FileSystemAccessDirectoryHandleGetPermissionStatusParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offset 8, bit 0 must stay in step with encode below; if either side moves,
                // writable would be read from the wrong bit.
                result.writable = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Field offsets written through encoder1 are measured from the start of the struct's
            // data, the same origin that decode reads from, so 8 here is the offset that decode
            // reads.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes writable into bit 0 of the byte at offset 8, the only field in this 16-byte
            // layout.
            encoder1.encode(this.writable, 8, 0);
        }
    }

    /**
     * Built by Stub for each incoming getPermissionStatus request; the implementation calls call()
     * to send its answer back to the requester.
     */
    public static class FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.GetPermissionStatus_Response {
        public final Core core;
        public final MessageReceiver receiver;
        /**
         * The request id taken from the incoming header is echoed in the reply header, so the
         * reply can be paired with its request.
         */
        public final long requestId;

        public FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer permissionStatus) {
            FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams _response = new FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams();
            // permissionStatus must not be null: unboxing a null Integer throws
            // NullPointerException before any message is built or sent.
            _response.permissionStatus = permissionStatus.intValue();
            // Ordinal 0 and the value 2 here are the same pair that the matching ForwardToCallback
            // checks with validateHeader(0, 2); if either side changes, every reply is rejected.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            // The boolean result of accept is dropped, so the implementation never learns whether
            // the reply was taken.
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 0: a 16-byte struct holding a single int, permissionStatus, at offset
     * 8.
     */
    public static final class FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int permissionStatus = 0;

        public FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams result = new FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the raw 32-bit value at offset 8, the offset that encode writes to.
                result.permissionStatus = decoder0.readInt(8);
                // The raw int goes through PermissionStatus.check before it is stored as the final
                // value, so any rejection by check surfaces here during decoding, before a
                // callback sees the value.
                PermissionStatus.check(result.permissionStatus);
                result.permissionStatus = PermissionStatus.toValue(result.permissionStatus);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes the int at offset 8, matching readInt(8) in decode.
            encoder1.encode(this.permissionStatus, 8);
        }
    }

    /**
     * Client-side adapter that Proxy.getPermissionStatus hands to acceptWithResponder; it turns
     * the raw reply message back into a call on the caller's callback.
     */
    public static class FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback; it is invoked only when the header check and decoding both
         * succeed.
         */
        public final FileSystemAccessDirectoryHandle.GetPermissionStatus_Response callback;

        public FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.GetPermissionStatus_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry ordinal 0 and the value 2, as written by the responder's
                // header; any other combination returns false and the callback is not invoked.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams response = FileSystemAccessDirectoryHandleGetPermissionStatusResponseParams.decode(messageWithHeader.getPayload());
                // The int field is boxed to Integer for the callback.
                this.callback.call(response.permissionStatus);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload returns false and leaves the callback uncalled; exceptions
                // other than DeserializationException are not caught here.
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 1 (requestPermission); the layout is identical to the
     * getPermissionStatus params, with writable as bit 0 at offset 8 in 16 bytes.
     */
    public static final class FileSystemAccessDirectoryHandleRequestPermissionParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean writable = false;

        public FileSystemAccessDirectoryHandleRequestPermissionParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRequestPermissionParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRequestPermissionParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRequestPermissionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRequestPermissionParams result = new FileSystemAccessDirectoryHandleRequestPermissionParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Must match encode's offset 8, bit 0, exactly as in the getPermissionStatus
                // params.
                result.writable = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Writes writable into the same bit that decode reads.
            encoder1.encode(this.writable, 8, 0);
        }
    }

    /**
     * Responder for ordinal 1; it sends back both an error struct and a permission status.
     */
    public static class FileSystemAccessDirectoryHandleRequestPermissionResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.RequestPermission_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleRequestPermissionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, Integer permissionStatus) {
            FileSystemAccessDirectoryHandleRequestPermissionResponseParams _response = new FileSystemAccessDirectoryHandleRequestPermissionResponseParams();
            // The error object is stored as given, and encode marks its slot non-nullable.
            _response.error = error;
            // Unboxing: a null permissionStatus throws NullPointerException here, and nothing is
            // sent.
            _response.permissionStatus = permissionStatus.intValue();
            // The header pairs ordinal 1 with the value 2, which the requestPermission forwarder
            // checks for.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 1, 24 bytes: an error pointer at offset 8 and the int status at
     * offset 16.
     */
    public static final class FileSystemAccessDirectoryHandleRequestPermissionResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;
        public int permissionStatus = 0;

        public FileSystemAccessDirectoryHandleRequestPermissionResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleRequestPermissionResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRequestPermissionResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRequestPermissionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRequestPermissionResponseParams result = new FileSystemAccessDirectoryHandleRequestPermissionResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // readPointer(8, false) gives a sub-decoder for the referenced struct, and the
                // false argument marks the pointer as non-nullable; FileSystemAccessError.decode
                // then reads the error from it.
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                // The status sits in the second 8-byte slot, at offset 16, after the pointer.
                result.permissionStatus = decoder0.readInt(16);
                // As in the getPermissionStatus reply, the raw int goes through check before it is
                // kept.
                PermissionStatus.check(result.permissionStatus);
                result.permissionStatus = PermissionStatus.toValue(result.permissionStatus);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encodes the error at offset 8 with the same non-nullable flag that decode passes.
            encoder1.encode(this.error, 8, false);
            // Writes the status at offset 16, where decode reads it.
            encoder1.encode(this.permissionStatus, 16);
        }
    }

    /**
     * Client-side adapter for requestPermission replies; it forwards both decoded fields to the
     * callback.
     */
    public static class FileSystemAccessDirectoryHandleRequestPermissionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.RequestPermission_Response callback;

        public FileSystemAccessDirectoryHandleRequestPermissionResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.RequestPermission_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a header with ordinal 1 and the value 2; anything else returns
                // false without calling back.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                FileSystemAccessDirectoryHandleRequestPermissionResponseParams response = FileSystemAccessDirectoryHandleRequestPermissionResponseParams.decode(messageWithHeader.getPayload());
                // The int status is boxed to Integer when it is passed to the callback.
                this.callback.call(response.error, response.permissionStatus);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 3 (getDirectory), 24 bytes. The name string pointer is at offset 8
     * and create is bit 0 at offset 16, so the wire order is the reverse of the field
     * declarations.
     */
    public static final class FileSystemAccessDirectoryHandleGetDirectoryParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean create = false;
        public String name = null;

        public FileSystemAccessDirectoryHandleGetDirectoryParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleGetDirectoryParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetDirectoryParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetDirectoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetDirectoryParams result = new FileSystemAccessDirectoryHandleGetDirectoryParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The name is read from offset 8 with false passed as the nullable flag.
                result.name = decoder0.readString(8, false);
                // create sits in the second slot, at offset 16 bit 0, after the string pointer.
                result.create = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // encode writes the name first, at offset 8, mirroring decode; offsets, not the
            // declaration order, set the layout.
            encoder1.encode(this.name, 8, false);
            encoder1.encode(this.create, 16, 0);
        }
    }

    /**
     * Responder for ordinal 3; it returns an error together with an optional directory handle.
     */
    public static class FileSystemAccessDirectoryHandleGetDirectoryResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.GetDirectory_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleGetDirectoryResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, FileSystemAccessDirectoryHandle directory) {
            FileSystemAccessDirectoryHandleGetDirectoryResponseParams _response = new FileSystemAccessDirectoryHandleGetDirectoryResponseParams();
            _response.error = error;
            _response.directory = directory;
            // The header pairs ordinal 3 with the value 2, matching validateHeader(3, 2) in the
            // getDirectory forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 3, 24 bytes: the error pointer at offset 8 and a directory interface
     * at offset 16.
     */
    public static final class FileSystemAccessDirectoryHandleGetDirectoryResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;
        public FileSystemAccessDirectoryHandle directory = null;

        public FileSystemAccessDirectoryHandleGetDirectoryResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleGetDirectoryResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetDirectoryResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetDirectoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetDirectoryResponseParams result = new FileSystemAccessDirectoryHandleGetDirectoryResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                // The directory is decoded as a FileSystemAccessDirectoryHandle through that
                // interface's MANAGER; true passes it as nullable, so the reply may carry no
                // directory.
                result.directory = decoder0.readServiceInterface(16, true, FileSystemAccessDirectoryHandle.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
            // Encodes the directory with the same nullable flag and manager that decode uses; the
            // two must stay paired.
            encoder1.encode(this.directory, 16, true, FileSystemAccessDirectoryHandle.MANAGER);
        }
    }

    /**
     * Client-side adapter for getDirectory replies.
     */
    public static class FileSystemAccessDirectoryHandleGetDirectoryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.GetDirectory_Response callback;

        public FileSystemAccessDirectoryHandleGetDirectoryResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.GetDirectory_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a header with ordinal 3 and the value 2 is processed.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                FileSystemAccessDirectoryHandleGetDirectoryResponseParams response = FileSystemAccessDirectoryHandleGetDirectoryResponseParams.decode(messageWithHeader.getPayload());
                // The decoded error and directory handle go to the callback unchanged.
                this.callback.call(response.error, response.directory);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 2 (getFile); it has the same 24-byte layout as getDirectory, with
     * the name at offset 8 and create at offset 16 bit 0.
     */
    public static final class FileSystemAccessDirectoryHandleGetFileParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean create = false;
        public String name = null;

        public FileSystemAccessDirectoryHandleGetFileParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleGetFileParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetFileParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetFileParams result = new FileSystemAccessDirectoryHandleGetFileParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The name is read first, from offset 8, although it is declared after create.
                result.name = decoder0.readString(8, false);
                // The create flag is read from offset 16 bit 0, where encode puts it.
                result.create = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.name, 8, false);
            // Writes create to offset 16, bit 0, in step with decode.
            encoder1.encode(this.create, 16, 0);
        }
    }

    /**
     * Responder for ordinal 2. getFile uses ordinal 2 and getDirectory uses 3, whatever order they
     * appear in this class.
     */
    public static class FileSystemAccessDirectoryHandleGetFileResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.GetFile_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleGetFileResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, FileSystemAccessFileHandle file) {
            FileSystemAccessDirectoryHandleGetFileResponseParams _response = new FileSystemAccessDirectoryHandleGetFileResponseParams();
            _response.error = error;
            _response.file = file;
            // The header pairs ordinal 2 with the value 2; the forwarder checks validateHeader(2,
            // 2).
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 2, 24 bytes: the error at offset 8 and a file handle interface at
     * offset 16.
     */
    public static final class FileSystemAccessDirectoryHandleGetFileResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;
        public FileSystemAccessFileHandle file = null;

        public FileSystemAccessDirectoryHandleGetFileResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleGetFileResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetFileResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetFileResponseParams result = new FileSystemAccessDirectoryHandleGetFileResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                // The file handle is read with FileSystemAccessFileHandle.MANAGER and passed as
                // nullable, so a reply may carry no file.
                result.file = decoder0.readServiceInterface(16, true, FileSystemAccessFileHandle.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
            // The encode side uses the same manager and nullable flag as decode.
            encoder1.encode(this.file, 16, true, FileSystemAccessFileHandle.MANAGER);
        }
    }

    /**
     * Client-side adapter for getFile replies.
     */
    public static class FileSystemAccessDirectoryHandleGetFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.GetFile_Response callback;

        public FileSystemAccessDirectoryHandleGetFileResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.GetFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 2 and the value 2, the pair the getFile responder writes.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                FileSystemAccessDirectoryHandleGetFileResponseParams response = FileSystemAccessDirectoryHandleGetFileResponseParams.decode(messageWithHeader.getPayload());
                this.callback.call(response.error, response.file);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 7 (remove): 16 bytes, with recursive as bit 0 at offset 8.
     */
    public static final class FileSystemAccessDirectoryHandleRemoveParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean recursive = false;

        public FileSystemAccessDirectoryHandleRemoveParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRemoveParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRemoveParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRemoveParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRemoveParams result = new FileSystemAccessDirectoryHandleRemoveParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads recursive from the same bit that encode writes.
                result.recursive = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.recursive, 8, 0);
        }
    }

    /**
     * Responder for ordinal 7; its reply carries only an error.
     */
    public static class FileSystemAccessDirectoryHandleRemoveResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.Remove_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleRemoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessDirectoryHandleRemoveResponseParams _response = new FileSystemAccessDirectoryHandleRemoveResponseParams();
            _response.error = error;
            // The header pairs ordinal 7 with the value 2, as checked by the remove forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(7, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body shared in shape by remove, move, rename and removeEntry: 16 bytes with a single
     * error pointer at offset 8.
     */
    public static final class FileSystemAccessDirectoryHandleRemoveResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;

        public FileSystemAccessDirectoryHandleRemoveResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRemoveResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRemoveResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRemoveResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRemoveResponseParams result = new FileSystemAccessDirectoryHandleRemoveResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The error is read from a non-nullable pointer at offset 8.
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
        }
    }

    /**
     * Client-side adapter for remove replies.
     */
    public static class FileSystemAccessDirectoryHandleRemoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.Remove_Response callback;

        public FileSystemAccessDirectoryHandleRemoveResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.Remove_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any header other than ordinal 7 with the value 2.
                if (!messageWithHeader.getHeader().validateHeader(7, 2)) {
                    return false;
                }
                // Decodes the reply and passes only its error field to the callback, in one
                // expression.
                this.callback.call(FileSystemAccessDirectoryHandleRemoveResponseParams.decode(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 6 (move), 24 bytes. The transfer token interface is at offset 8 and
     * newName at offset 16, the reverse of the declaration order.
     */
    public static final class FileSystemAccessDirectoryHandleMoveParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public String newName = null;
        public FileSystemAccessTransferToken token = null;

        public FileSystemAccessDirectoryHandleMoveParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleMoveParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleMoveParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleMoveParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleMoveParams result = new FileSystemAccessDirectoryHandleMoveParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The token is read as a non-nullable FileSystemAccessTransferToken through that
                // interface's MANAGER.
                result.token = decoder0.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                // newName is read from the second slot, at offset 16, with false as the nullable
                // flag.
                result.newName = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encodes the token first, at offset 8, to match decode.
            encoder1.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
            encoder1.encode(this.newName, 16, false);
        }
    }

    /**
     * Responder for ordinal 6; its reply carries only an error.
     */
    public static class FileSystemAccessDirectoryHandleMoveResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.Move_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleMoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessDirectoryHandleMoveResponseParams _response = new FileSystemAccessDirectoryHandleMoveResponseParams();
            _response.error = error;
            // The header pairs ordinal 6 with the value 2, matching the move forwarder's check.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(6, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 6: one error pointer at offset 8, 16 bytes in total.
     */
    public static final class FileSystemAccessDirectoryHandleMoveResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;

        public FileSystemAccessDirectoryHandleMoveResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleMoveResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleMoveResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleMoveResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleMoveResponseParams result = new FileSystemAccessDirectoryHandleMoveResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // A non-nullable error pointer is read at offset 8.
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
        }
    }

    /**
     * Client-side adapter for move replies.
     */
    public static class FileSystemAccessDirectoryHandleMoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.Move_Response callback;

        public FileSystemAccessDirectoryHandleMoveResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.Move_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 6 with the value 2.
                if (!messageWithHeader.getHeader().validateHeader(6, 2)) {
                    return false;
                }
                this.callback.call(FileSystemAccessDirectoryHandleMoveResponseParams.decode(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 5 (rename): 16 bytes holding only the newName string pointer at
     * offset 8.
     */
    public static final class FileSystemAccessDirectoryHandleRenameParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public String newName = null;

        public FileSystemAccessDirectoryHandleRenameParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRenameParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRenameParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRenameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRenameParams result = new FileSystemAccessDirectoryHandleRenameParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the string at offset 8 with false as the nullable flag.
                result.newName = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.newName, 8, false);
        }
    }

    /**
     * Responder for ordinal 5; its reply carries only an error.
     */
    public static class FileSystemAccessDirectoryHandleRenameResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.Rename_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleRenameResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessDirectoryHandleRenameResponseParams _response = new FileSystemAccessDirectoryHandleRenameResponseParams();
            _response.error = error;
            // The header pairs ordinal 5 with the value 2, which the rename forwarder checks for.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(5, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 5: a single error pointer at offset 8 in 16 bytes.
     */
    public static final class FileSystemAccessDirectoryHandleRenameResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;

        public FileSystemAccessDirectoryHandleRenameResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRenameResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRenameResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRenameResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRenameResponseParams result = new FileSystemAccessDirectoryHandleRenameResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // A non-nullable error pointer is read at offset 8.
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
        }
    }

    /**
     * Client-side adapter for rename replies.
     */
    public static class FileSystemAccessDirectoryHandleRenameResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.Rename_Response callback;

        public FileSystemAccessDirectoryHandleRenameResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.Rename_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 5 with the value 2.
                if (!messageWithHeader.getHeader().validateHeader(5, 2)) {
                    return false;
                }
                this.callback.call(FileSystemAccessDirectoryHandleRenameResponseParams.decode(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 4 (listEntries on the proxy and implementation): 16 bytes holding a
     * listener interface at offset 8. Ordinal 4 has no response struct, responder or forwarder.
     */
    public static final class FileSystemAccessDirectoryHandleGetEntriesParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessDirectoryEntriesListener listener = null;

        public FileSystemAccessDirectoryHandleGetEntriesParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleGetEntriesParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleGetEntriesParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleGetEntriesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleGetEntriesParams result = new FileSystemAccessDirectoryHandleGetEntriesParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The listener is read as non-nullable through
                // FileSystemAccessDirectoryEntriesListener.MANAGER.
                result.listener = decoder0.readServiceInterface(8, false, FileSystemAccessDirectoryEntriesListener.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encodes the listener at offset 8 with the same manager and flag that decode uses.
            encoder1.encode(this.listener, 8, false, FileSystemAccessDirectoryEntriesListener.MANAGER);
        }
    }

    /**
     * Request body for ordinal 9 (resolve): 16 bytes with a transfer token interface at offset 8.
     */
    public static final class FileSystemAccessDirectoryHandleResolveParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessTransferToken token = null;

        public FileSystemAccessDirectoryHandleResolveParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleResolveParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleResolveParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleResolveParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleResolveParams result = new FileSystemAccessDirectoryHandleResolveParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The token is decoded as a non-nullable FileSystemAccessTransferToken.
                result.token = decoder0.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
        }
    }

    /**
     * Responder for ordinal 9; it returns an error and an optional array of path strings.
     */
    public static class FileSystemAccessDirectoryHandleResolveResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.Resolve_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleResolveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, String[] paths) {
            FileSystemAccessDirectoryHandleResolveResponseParams _response = new FileSystemAccessDirectoryHandleResolveResponseParams();
            _response.error = error;
            // The array reference is stored as given, without a copy; a null array is encoded as a
            // null pointer.
            _response.paths = paths;
            // The header pairs ordinal 9 with the value 2, matching the resolve forwarder.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(9, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 9, 24 bytes: the error pointer at offset 8 and a pointer to the
     * string array at offset 16.
     */
    public static final class FileSystemAccessDirectoryHandleResolveResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;
        public String[] paths = null;

        public FileSystemAccessDirectoryHandleResolveResponseParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleResolveResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleResolveResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleResolveResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleResolveResponseParams result = new FileSystemAccessDirectoryHandleResolveResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                // Nullable array of strings, each element stored as an 8-byte pointer.
                Decoder decoder1 = decoder0.readPointer(16, true);
                if (decoder1 == null) {
                    result.paths = null;
                } else {
                    // The array's data header gives the element count in elementsOrVersion.
                    DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                    // A count of 0 yields an empty array, which stays distinct from the null that
                    // a missing pointer produces.
                    result.paths = new String[si.elementsOrVersion];
                    for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                        // Element pointers follow the array header in 8-byte steps: with three
                        // paths they are read at offsets 8, 16 and 24.
                        result.paths[i0] = decoder1.readString((i0 * 8) + 8, false);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
            // A null paths field is written as a null pointer at offset 16, and encoding stops
            // there, so null and empty arrays round-trip differently.
            String[] strArr = this.paths;
            if (strArr == null) {
                encoder1.encodeNullPointer(16, true);
                return;
            }
            // Writes an array header for strArr.length elements at offset 16 and returns an
            // encoder for the element slots.
            Encoder encoder2 = encoder1.encodePointerArray(strArr.length, 16, -1);
            int i0 = 0;
            // Walks every element, re-reading this.paths on each pass and stopping once i0 reaches
            // the length.
            while (true) {
                String[] strArr2 = this.paths;
                if (i0 < strArr2.length) {
                    // Each string goes to (i0 * 8) + 8, the same offsets that decode reads: for
                    // example, index 2 lands at offset 24.
                    encoder2.encode(strArr2[i0], (i0 * 8) + 8, false);
                    i0++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Client-side adapter for resolve replies.
     */
    public static class FileSystemAccessDirectoryHandleResolveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.Resolve_Response callback;

        public FileSystemAccessDirectoryHandleResolveResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.Resolve_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 9 with the value 2.
                if (!messageWithHeader.getHeader().validateHeader(9, 2)) {
                    return false;
                }
                FileSystemAccessDirectoryHandleResolveResponseParams response = FileSystemAccessDirectoryHandleResolveResponseParams.decode(messageWithHeader.getPayload());
                // The paths array, possibly null, is passed to the callback as decoded.
                this.callback.call(response.error, response.paths);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 8 (removeEntry), 24 bytes: the name string at offset 8 and
     * recursive as bit 0 at offset 16.
     */
    public static final class FileSystemAccessDirectoryHandleRemoveEntryParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public String name = null;
        public boolean recursive = false;

        public FileSystemAccessDirectoryHandleRemoveEntryParams(int version) {
            super(24, version);
        }

        public FileSystemAccessDirectoryHandleRemoveEntryParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRemoveEntryParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRemoveEntryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRemoveEntryParams result = new FileSystemAccessDirectoryHandleRemoveEntryParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The name comes first, at offset 8, with false as the nullable flag.
                result.name = decoder0.readString(8, false);
                // recursive is read from offset 16 bit 0, where encode writes it.
                result.recursive = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.name, 8, false);
            encoder1.encode(this.recursive, 16, 0);
        }
    }

    /**
     * Responder for ordinal 8; its reply carries only an error.
     */
    public static class FileSystemAccessDirectoryHandleRemoveEntryResponseParamsProxyToResponder implements FileSystemAccessDirectoryHandle.RemoveEntry_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemAccessDirectoryHandleRemoveEntryResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessDirectoryHandleRemoveEntryResponseParams _response = new FileSystemAccessDirectoryHandleRemoveEntryResponseParams();
            _response.error = error;
            // The header pairs ordinal 8 with the value 2, which the removeEntry forwarder checks
            // for.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(8, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 8: a single error pointer at offset 8 in 16 bytes.
     */
    public static final class FileSystemAccessDirectoryHandleRemoveEntryResponseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemAccessError error = null;

        public FileSystemAccessDirectoryHandleRemoveEntryResponseParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleRemoveEntryResponseParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleRemoveEntryResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleRemoveEntryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleRemoveEntryResponseParams result = new FileSystemAccessDirectoryHandleRemoveEntryResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // A non-nullable error pointer is read at offset 8.
                result.error = FileSystemAccessError.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.error, 8, false);
        }
    }

    /**
     * Client-side adapter for removeEntry replies.
     */
    public static class FileSystemAccessDirectoryHandleRemoveEntryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemAccessDirectoryHandle.RemoveEntry_Response callback;

        public FileSystemAccessDirectoryHandleRemoveEntryResponseParamsForwardToCallback(FileSystemAccessDirectoryHandle.RemoveEntry_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 8 with the value 2.
                if (!messageWithHeader.getHeader().validateHeader(8, 2)) {
                    return false;
                }
                this.callback.call(FileSystemAccessDirectoryHandleRemoveEntryResponseParams.decode(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for ordinal 10 (bindTransferToken): 16 bytes carrying an InterfaceRequest for a
     * FileSystemAccessTransferToken at offset 8. Ordinal 10 has no reply.
     */
    public static final class FileSystemAccessDirectoryHandleTransferParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<FileSystemAccessTransferToken> token = null;

        public FileSystemAccessDirectoryHandleTransferParams(int version) {
            super(16, version);
        }

        public FileSystemAccessDirectoryHandleTransferParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryHandleTransferParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static FileSystemAccessDirectoryHandleTransferParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryHandleTransferParams result = new FileSystemAccessDirectoryHandleTransferParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The request end is read as non-nullable from offset 8.
                result.token = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Encodes the interface request at offset 8 with the same non-nullable flag.
            encoder1.encode(this.token, 8, false);
        }
    }

    /**
     * Server side: it receives messages from the pipe, decodes them by ordinal and calls the
     * wrapped implementation returned by getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<FileSystemAccessDirectoryHandle> {
        public Stub(Core core, FileSystemAccessDirectoryHandle impl) {
            super(core, impl);
        }

        // Handles messages that expect no response: control messages, getEntries (4) and transfer (10).
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Without flag 4, the flags must equal 0 exactly; with it, they must equal 4
                // exactly. Any other bit, such as the 1 that Proxy sets on replying calls, makes
                // validation fail and the message is refused here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // The nested checks route -2 to the control helper, 4 to listEntries and 10 to
                // bindTransferToken; every other type returns false.
                if (type != -2) {
                    if (type != 4) {
                        if (type != 10) {
                            return false;
                        }
                        // Ordinal 10: the decoded interface request is handed to the
                        // implementation's bindTransferToken.
                        FileSystemAccessDirectoryHandleTransferParams data = FileSystemAccessDirectoryHandleTransferParams.decode(messageWithHeader.getPayload());
                        ((FileSystemAccessDirectoryHandle) getImpl()).bindTransferToken(data.token);
                        return true;
                    }
                    // Ordinal 4: the params struct for this ordinal is named GetEntries, and its
                    // listener goes to the implementation's listEntries.
                    FileSystemAccessDirectoryHandleGetEntriesParams data2 = FileSystemAccessDirectoryHandleGetEntriesParams.decode(messageWithHeader.getPayload());
                    getImpl().listEntries(data2.listener);
                    return true;
                }
                // Type -2 is passed to handleRunOrClosePipe with this interface's MANAGER.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileSystemAccessDirectoryHandle_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and the message is refused; the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        // Handles request messages whose reply is sent back through the responder.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The required flags are 1, or 5 when flag 4 is present, so a message without bit
                // 1 is refused here. This is the reverse of the rule in accept.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // Type -1 goes to handleRun, which can answer through the responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), FileSystemAccessDirectoryHandle_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                        FileSystemAccessDirectoryHandleGetPermissionStatusParams data = FileSystemAccessDirectoryHandleGetPermissionStatusParams.decode(messageWithHeader.getPayload());
                        // The value from header.getRequestId() becomes the responder's requestId and is
                        // written into the reply's MessageHeader next to ordinal 0 and the value
                        // 2.
                        getImpl().getPermissionStatus(data.writable, new FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 1:
                        // Ordinal 1: the writable flag and a responder built from the incoming
                        // request id go to requestPermission.
                        FileSystemAccessDirectoryHandleRequestPermissionParams data2 = FileSystemAccessDirectoryHandleRequestPermissionParams.decode(messageWithHeader.getPayload());
                        getImpl().requestPermission(data2.writable, new FileSystemAccessDirectoryHandleRequestPermissionResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 2:
                        // Ordinal 2 is getFile: the name and create flag are passed along with a
                        // responder that replies under ordinal 2.
                        FileSystemAccessDirectoryHandleGetFileParams data3 = FileSystemAccessDirectoryHandleGetFileParams.decode(messageWithHeader.getPayload());
                        getImpl().getFile(data3.name, data3.create, new FileSystemAccessDirectoryHandleGetFileResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 3:
                        // Ordinal 3 is getDirectory, and its responder replies under ordinal 3.
                        FileSystemAccessDirectoryHandleGetDirectoryParams data4 = FileSystemAccessDirectoryHandleGetDirectoryParams.decode(messageWithHeader.getPayload());
                        getImpl().getDirectory(data4.name, data4.create, new FileSystemAccessDirectoryHandleGetDirectoryResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 5:
                        // Ordinal 5: rename receives only the new name plus its responder.
                        FileSystemAccessDirectoryHandleRenameParams data5 = FileSystemAccessDirectoryHandleRenameParams.decode(messageWithHeader.getPayload());
                        getImpl().rename(data5.newName, new FileSystemAccessDirectoryHandleRenameResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 6:
                        // Ordinal 6: move receives the token and then newName, the same argument
                        // order that Proxy.move uses.
                        FileSystemAccessDirectoryHandleMoveParams data6 = FileSystemAccessDirectoryHandleMoveParams.decode(messageWithHeader.getPayload());
                        getImpl().move(data6.token, data6.newName, new FileSystemAccessDirectoryHandleMoveResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 7:
                        // Ordinal 7: remove receives the recursive flag.
                        FileSystemAccessDirectoryHandleRemoveParams data7 = FileSystemAccessDirectoryHandleRemoveParams.decode(messageWithHeader.getPayload());
                        getImpl().remove(data7.recursive, new FileSystemAccessDirectoryHandleRemoveResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 8:
                        // Ordinal 8: removeEntry receives the name and recursive flag.
                        FileSystemAccessDirectoryHandleRemoveEntryParams data8 = FileSystemAccessDirectoryHandleRemoveEntryParams.decode(messageWithHeader.getPayload());
                        getImpl().removeEntry(data8.name, data8.recursive, new FileSystemAccessDirectoryHandleRemoveEntryResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 9:
                        // Ordinal 9: resolve receives the token, and its responder later sends
                        // back the error and paths.
                        FileSystemAccessDirectoryHandleResolveParams data9 = FileSystemAccessDirectoryHandleResolveParams.decode(messageWithHeader.getPayload());
                        getImpl().resolve(data9.token, new FileSystemAccessDirectoryHandleResolveResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    // Ordinals 4 and 10 also land here and return false, since they have no reply;
                    // accept serves them.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in accept, a decode failure is printed and returns false, and the responder is
                // never called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each method fills its params struct and sends it. The nine methods with a
     * callback go through acceptWithResponder with a matching forwarder; listEntries and bindTransferToken go
     * through accept with no callback.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements FileSystemAccessDirectoryHandle.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPermissionStatus(boolean writable, FileSystemAccessDirectoryHandle.GetPermissionStatus_Response callback) {
            FileSystemAccessDirectoryHandleGetPermissionStatusParams _message = new FileSystemAccessDirectoryHandleGetPermissionStatusParams();
            _message.writable = writable;
            // Sent with header (0, 1, 0L), so the id field starts at 0; the forwarder later
            // accepts only a reply headed (0, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new FileSystemAccessDirectoryHandleGetPermissionStatusResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestPermission(boolean writable, FileSystemAccessDirectoryHandle.RequestPermission_Response callback) {
            FileSystemAccessDirectoryHandleRequestPermissionParams _message = new FileSystemAccessDirectoryHandleRequestPermissionParams();
            _message.writable = writable;
            // Ordinal 1 with the value 1 routes this call to the stub's acceptWithResponder, case
            // 1.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new FileSystemAccessDirectoryHandleRequestPermissionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDirectory(String name, boolean create, FileSystemAccessDirectoryHandle.GetDirectory_Response callback) {
            FileSystemAccessDirectoryHandleGetDirectoryParams _message = new FileSystemAccessDirectoryHandleGetDirectoryParams();
            _message.name = name;
            _message.create = create;
            // getDirectory is sent under ordinal 3, the case that the stub dispatches to
            // getDirectory.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new FileSystemAccessDirectoryHandleGetDirectoryResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getFile(String name, boolean create, FileSystemAccessDirectoryHandle.GetFile_Response callback) {
            FileSystemAccessDirectoryHandleGetFileParams _message = new FileSystemAccessDirectoryHandleGetFileParams();
            _message.name = name;
            _message.create = create;
            // getFile is sent under ordinal 2, so the proxy, stub, responder and forwarder all use
            // 2 for it.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new FileSystemAccessDirectoryHandleGetFileResponseParamsForwardToCallback(callback));
        }

        @Override
        public void remove(boolean recursive, FileSystemAccessDirectoryHandle.Remove_Response callback) {
            FileSystemAccessDirectoryHandleRemoveParams _message = new FileSystemAccessDirectoryHandleRemoveParams();
            _message.recursive = recursive;
            // remove is sent under ordinal 7 with the recursive flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)), new FileSystemAccessDirectoryHandleRemoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void rename(String newName, FileSystemAccessDirectoryHandle.Rename_Response callback) {
            FileSystemAccessDirectoryHandleRenameParams _message = new FileSystemAccessDirectoryHandleRenameParams();
            _message.newName = newName;
            // rename is sent under ordinal 5.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new FileSystemAccessDirectoryHandleRenameResponseParamsForwardToCallback(callback));
        }

        @Override
        public void move(FileSystemAccessTransferToken token, String newName, FileSystemAccessDirectoryHandle.Move_Response callback) {
            FileSystemAccessDirectoryHandleMoveParams _message = new FileSystemAccessDirectoryHandleMoveParams();
            _message.token = token;
            _message.newName = newName;
            // move is sent under ordinal 6, carrying both the token and newName.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0L)), new FileSystemAccessDirectoryHandleMoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void listEntries(FileSystemAccessDirectoryEntriesListener listener) {
            FileSystemAccessDirectoryHandleGetEntriesParams _message = new FileSystemAccessDirectoryHandleGetEntriesParams();
            _message.listener = listener;
            // listEntries has no callback: it uses a one-argument header with ordinal 4 and is
            // sent through accept, which the Stub serves on its no-reply path.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void resolve(FileSystemAccessTransferToken token, FileSystemAccessDirectoryHandle.Resolve_Response callback) {
            FileSystemAccessDirectoryHandleResolveParams _message = new FileSystemAccessDirectoryHandleResolveParams();
            _message.token = token;
            // resolve is sent under ordinal 9; the forwarder hands the caller an error and an
            // array of paths that may be null.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9, 1, 0L)), new FileSystemAccessDirectoryHandleResolveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeEntry(String name, boolean recursive, FileSystemAccessDirectoryHandle.RemoveEntry_Response callback) {
            FileSystemAccessDirectoryHandleRemoveEntryParams _message = new FileSystemAccessDirectoryHandleRemoveEntryParams();
            _message.name = name;
            _message.recursive = recursive;
            // removeEntry is sent under ordinal 8 with the name and recursive flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8, 1, 0L)), new FileSystemAccessDirectoryHandleRemoveEntryResponseParamsForwardToCallback(callback));
        }

        @Override
        public void bindTransferToken(InterfaceRequest<FileSystemAccessTransferToken> token) {
            FileSystemAccessDirectoryHandleTransferParams _message = new FileSystemAccessDirectoryHandleTransferParams();
            _message.token = token;
            // Like listEntries, bindTransferToken sends ordinal 10 through accept with no forwarder,
            // so the caller gets no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10)));
        }
    }

    /**
     * Empty constructor; all useful members of this class are static or nested.
     */
    public FileSystemAccessDirectoryHandle_Internal() {
    }
}
