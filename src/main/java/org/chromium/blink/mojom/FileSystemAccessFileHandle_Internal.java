/*
 * Encodes, decodes and dispatches the calls of the Mojo interface named
 * blink.mojom.FileSystemAccessFileHandle, which has ten message ordinals. Each ordinal has a
 * params struct, and the nine calls that reply also have a response struct and a pair of adapters.
 * On the calling side, Proxy fills a params struct, serializes it under a header carrying its
 * ordinal, and hands it to the message receiver. With it goes a ForwardToCallback receiver that
 * later checks and decodes the reply and invokes the caller's callback. On the implementing side,
 * Stub checks each incoming header, decodes the params chosen by the header type and calls the
 * implementation. It passes a ProxyToResponder that encodes the result under the same ordinal and
 * request id. The ordinal constants and struct layouts must match on both ends of the pipe, so
 * changing either breaks wire compatibility.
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
import org.chromium.mojo_base.mojom.FileInfo;

/**
 * Holds the wire-level pieces for FileSystemAccessFileHandle as static members; the class itself
 * carries no state, and every nested type reads only the shared ordinal constants and its own
 * fields.
 */
class FileSystemAccessFileHandle_Internal {
    /**
     * Factory and descriptor for the interface, used by the bindings to create a Proxy around a
     * pipe or a Stub around an implementation, and passed to InterfaceControlMessagesHelper so
     * control messages can be answered for this interface.
     */
    public static final Interface.Manager<FileSystemAccessFileHandle, FileSystemAccessFileHandle.Proxy> MANAGER =
            new Interface.Manager<FileSystemAccessFileHandle, FileSystemAccessFileHandle.Proxy>() {
        @Override
        public String getName() {
            // Fully qualified interface name reported to the bindings; it has to equal the name
            // the other end of the pipe uses for the same interface.
            return "blink.mojom.FileSystemAccessFileHandle";
        }

        @Override
        public int getVersion() {
            // Interface version 0; every struct below likewise accepts only version 0 in its
            // VERSION_ARRAY, so no field is version-gated.
            return 0;
        }

        @Override
        public FileSystemAccessFileHandle[] buildArray(int size) {
            return new FileSystemAccessFileHandle[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FileSystemAccessFileHandle impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Message type numbers written into each MessageHeader and matched in Stub's switch and in
     * each ForwardToCallback header check; request and response of one call share the same
     * ordinal.
     */
    private static final int GET_PERMISSION_STATUS_ORDINAL = 0;

    private static final int REQUEST_PERMISSION_ORDINAL = 1;

    private static final int AS_BLOB_ORDINAL = 2;

    private static final int CREATE_FILE_WRITER_ORDINAL = 3;

    private static final int RENAME_ORDINAL = 4;

    private static final int MOVE_ORDINAL = 5;

    private static final int REMOVE_ORDINAL = 6;

    private static final int OPEN_ACCESS_HANDLE_ORDINAL = 7;

    private static final int IS_SAME_ENTRY_ORDINAL = 8;

    /**
     * The only ordinal with no reply; it is sent through plain accept, not acceptWithResponder,
     * and the Stub handles it in accept, not in acceptWithResponder.
     */
    private static final int GET_TRANSFER_TOKEN_ORDINAL = 9;

    /**
     * Request body for getPermissionStatus, carrying one flag that selects which permission is
     * being queried.
     */
    public static final class FileSystemAccessFileHandleGetPermissionStatusParams extends Struct {

        /**
         * Eight bytes of struct header plus one byte for the boolean, rounded up to the eight-byte
         * alignment of the format, gives 16.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * Only version 0 is listed, so readAndValidateDataHeader rejects headers that match no
         * entry in this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean writable;

        public FileSystemAccessFileHandleGetPermissionStatusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleGetPermissionStatusParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise reads the header, builds the struct with the
         * version from the header and reads each field at its fixed offset. A malformed header
         * surfaces as a DeserializationException from the decoder.
         */
        public static FileSystemAccessFileHandleGetPermissionStatusParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Raises the decoder's nesting depth so deeply nested or recursive input is bounded;
            // the finally block below lowers it again even when decoding throws, keeping the depth
            // balanced.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // elementsOrVersion of a struct header carries the version, so the decoded struct
                // records which version the sender wrote.
                FileSystemAccessFileHandleGetPermissionStatusParams result = new FileSystemAccessFileHandleGetPermissionStatusParams(mainDataHeader.elementsOrVersion);
                // Byte offset 8 is the first byte after the header, and bit 0 of that byte holds
                // this boolean.
                result.writable = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Convenience entry used by Stub and ForwardToCallback: wraps a payload Message in a fresh
         * Decoder and decodes from its start.
         */
        public static FileSystemAccessFileHandleGetPermissionStatusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes this struct's header and returns an encoder positioned at the struct's data,
            // against which the field offsets below are measured.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must use the same offset 8 and bit 0 as decode, or the two ends disagree on the
            // flag.
            encoder0.encode(this.writable, 8, 0);
        }
    }

    /**
     * Reply body for getPermissionStatus, carrying a single PermissionStatus value as an int.
     */
    public static final class FileSystemAccessFileHandleGetPermissionStatusResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public FileSystemAccessFileHandleGetPermissionStatusResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleGetPermissionStatusResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleGetPermissionStatusResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleGetPermissionStatusResponseParams result = new FileSystemAccessFileHandleGetPermissionStatusResponseParams(mainDataHeader.elementsOrVersion);
                int status0;
                // The enum travels as a 32-bit int at offset 8, directly after the header; 8 + 4
                // bytes is padded to 16.
                status0 = decoder.readInt(8);
                // The raw value is checked by PermissionStatus.validate before use, then stored.
                PermissionStatus.validate(status0);
                result.status = status0;
                // Overwrites the stored value with PermissionStatus.toKnownValue of itself, so the
                // field ends up holding the mapped value rather than the raw wire value.
                result.status = PermissionStatus.toKnownValue(result.status);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleGetPermissionStatusResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written as a raw int at offset 8; unlike decode, encode applies no validation.
            encoder0.encode(this.status, 8);
        }
    }

    /**
     * Request body for requestPermission, carrying whether the call came with a user gesture.
     */
    public static final class FileSystemAccessFileHandleRequestPermissionParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean userGesture;

        public FileSystemAccessFileHandleRequestPermissionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRequestPermissionParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRequestPermissionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRequestPermissionParams result = new FileSystemAccessFileHandleRequestPermissionParams(mainDataHeader.elementsOrVersion);
                // Same layout as getPermissionStatus: one boolean in bit 0 of byte 8.
                result.userGesture = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRequestPermissionParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.userGesture, 8, 0);
        }
    }

    /**
     * Reply body for requestPermission: an error struct and the resulting PermissionStatus.
     */
    public static final class FileSystemAccessFileHandleRequestPermissionResponseParams extends Struct {

        /**
         * Header 8 bytes, pointer to the error at 8 (8 bytes), int status at 16 (4 bytes), padded
         * to 24.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public int status;

        public FileSystemAccessFileHandleRequestPermissionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRequestPermissionResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRequestPermissionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRequestPermissionResponseParams result = new FileSystemAccessFileHandleRequestPermissionResponseParams(mainDataHeader.elementsOrVersion);
                // The error is a separate struct reached through a pointer; the false argument
                // makes it non-nullable, so a null pointer here fails decoding instead of yielding
                // a null error.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                int status0;
                // Status sits after the pointer at offset 16 and goes through the same validate
                // and toKnownValue steps as in the getPermissionStatus reply.
                status0 = decoder.readInt(16);
                PermissionStatus.validate(status0);
                result.status = status0;
                result.status = PermissionStatus.toKnownValue(result.status);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRequestPermissionResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Pointer slots are encoded with nullability false, matching decode; encoding a null
            // error is expected to be rejected by the encoder rather than written as null.
            encoder0.encode(this.error, 8, false);
            encoder0.encode(this.status, 16);
        }
    }

    /**
     * Request body for asBlob; the call takes no arguments, so the struct is only a header.
     */
    public static final class FileSystemAccessFileHandleAsBlobParams extends Struct {

        /**
         * A size of 8 is the struct header alone, with no field bytes after it.
         */
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessFileHandleAsBlobParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleAsBlobParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleAsBlobParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleAsBlobParams result = new FileSystemAccessFileHandleAsBlobParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleAsBlobParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written; the returned encoder is unused because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body for asBlob: an error, the file's FileInfo and an optional SerializedBlob.
     */
    public static final class FileSystemAccessFileHandleAsBlobResponseParams extends Struct {

        /**
         * Header 8 plus three 8-byte pointers at offsets 8, 16 and 24 gives 32.
         */
        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileInfo fileInfo;

        public SerializedBlob blob;

        public FileSystemAccessFileHandleAsBlobResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleAsBlobResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleAsBlobResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleAsBlobResponseParams result = new FileSystemAccessFileHandleAsBlobResponseParams(mainDataHeader.elementsOrVersion);
                // Error and fileInfo are both non-nullable pointers, so a reply missing either
                // fails to decode.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                decoder1 = decoder.readPointer(16, false);
                result.fileInfo = FileInfo.decode(decoder1);
                // The blob pointer is read with nullability true, so a null pointer here is
                // accepted and leaves blob null.
                decoder1 = decoder.readPointer(24, true);
                result.blob = SerializedBlob.decode(decoder1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleAsBlobResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
            encoder0.encode(this.fileInfo, 16, false);
            // Offsets and nullability flags mirror decode exactly: error and fileInfo required,
            // blob optional.
            encoder0.encode(this.blob, 24, true);
        }
    }

    /**
     * Request body for createFileWriter with two independent flags.
     */
    public static final class FileSystemAccessFileHandleCreateFileWriterParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean keepExistingData;

        public boolean autoClose;

        public FileSystemAccessFileHandleCreateFileWriterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleCreateFileWriterParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleCreateFileWriterParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleCreateFileWriterParams result = new FileSystemAccessFileHandleCreateFileWriterParams(mainDataHeader.elementsOrVersion);
                // Both booleans share byte 8: keepExistingData in bit 0 and autoClose in bit 1, so
                // the struct still fits in 16 bytes.
                result.keepExistingData = decoder.readBoolean(8, 0);
                // Swapping the bit index here or in encode would exchange the meaning of the two
                // flags on the wire.
                result.autoClose = decoder.readBoolean(8, 1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleCreateFileWriterParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.keepExistingData, 8, 0);
            encoder0.encode(this.autoClose, 8, 1);
        }
    }

    /**
     * Reply body for createFileWriter: an error and an optional FileSystemAccessFileWriter
     * interface.
     */
    public static final class FileSystemAccessFileHandleCreateFileWriterResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileSystemAccessFileWriter writer;

        public FileSystemAccessFileHandleCreateFileWriterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleCreateFileWriterResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleCreateFileWriterResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleCreateFileWriterResponseParams result = new FileSystemAccessFileHandleCreateFileWriterResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                // The writer arrives as an interface endpoint at offset 16, bound through
                // FileSystemAccessFileWriter.MANAGER; nullable true lets the reply carry no
                // writer, leaving the field null.
                result.writer = decoder.readServiceInterface(16, true, FileSystemAccessFileWriter.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleCreateFileWriterResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
            // Encoding the writer passes its MANAGER so the encoder can turn the Java object into
            // an endpoint on the wire.
            encoder0.encode(this.writer, 16, true, FileSystemAccessFileWriter.MANAGER);
        }
    }

    /**
     * Request body for rename, carrying the new name as a string.
     */
    public static final class FileSystemAccessFileHandleRenameParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String newName;

        public FileSystemAccessFileHandleRenameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRenameParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRenameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRenameParams result = new FileSystemAccessFileHandleRenameParams(mainDataHeader.elementsOrVersion);
                // The string is stored out of line behind a pointer at offset 8 and is
                // non-nullable, so a null name fails decoding; an empty string is still a valid
                // value.
                result.newName = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRenameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null newName is not accepted here, since the slot is encoded as non-nullable.
            encoder0.encode(this.newName, 8, false);
        }
    }

    /**
     * Reply body for rename; it only reports an error struct.
     */
    public static final class FileSystemAccessFileHandleRenameResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileSystemAccessFileHandleRenameResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRenameResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRenameResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRenameResponseParams result = new FileSystemAccessFileHandleRenameResponseParams(mainDataHeader.elementsOrVersion);
                // The error is required here as in every reply of this file, so even a successful
                // reply carries an error struct.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRenameResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
        }
    }

    /**
     * Request body for move: a transfer token for the destination and the new name.
     */
    public static final class FileSystemAccessFileHandleMoveParams extends Struct {

        /**
         * Header 8, interface endpoint at 8 and string pointer at 16 gives 24.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessTransferToken token;

        public String newName;

        public FileSystemAccessFileHandleMoveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleMoveParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleMoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleMoveParams result = new FileSystemAccessFileHandleMoveParams(mainDataHeader.elementsOrVersion);
                // The token is an interface endpoint bound through
                // FileSystemAccessTransferToken.MANAGER and is non-nullable, so move cannot be
                // sent or received without one.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                // The name pointer comes after the token at offset 16 and is non-nullable like
                // rename's.
                result.newName = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleMoveParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
            encoder0.encode(this.newName, 16, false);
        }
    }

    /**
     * Reply body for move; same single-error layout as rename's reply.
     */
    public static final class FileSystemAccessFileHandleMoveResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileSystemAccessFileHandleMoveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleMoveResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleMoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleMoveResponseParams result = new FileSystemAccessFileHandleMoveResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleMoveResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
        }
    }

    /**
     * Request body for remove; header only, like asBlob.
     */
    public static final class FileSystemAccessFileHandleRemoveParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessFileHandleRemoveParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRemoveParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRemoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRemoveParams result = new FileSystemAccessFileHandleRemoveParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRemoveParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body for remove; same single-error layout as rename's reply.
     */
    public static final class FileSystemAccessFileHandleRemoveResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileSystemAccessFileHandleRemoveResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleRemoveResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleRemoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleRemoveResponseParams result = new FileSystemAccessFileHandleRemoveResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleRemoveResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
        }
    }

    /**
     * Request body for openAccessHandle; header only, like asBlob.
     */
    public static final class FileSystemAccessFileHandleOpenAccessHandleParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessFileHandleOpenAccessHandleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleOpenAccessHandleParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleOpenAccessHandleParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleOpenAccessHandleParams result = new FileSystemAccessFileHandleOpenAccessHandleParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleOpenAccessHandleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply body for openAccessHandle: an error, an optional access handle file value and an
     * optional host interface.
     */
    public static final class FileSystemAccessFileHandleOpenAccessHandleResponseParams extends Struct {

        /**
         * Header 8, error pointer at 8, a 16-byte inline value at 16 through 31, and an 8-byte
         * interface endpoint at 32 gives 40.
         */
        private static final int STRUCT_SIZE = 40;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public FileSystemAccessAccessHandleFile accessHandleFile;

        public FileSystemAccessAccessHandleHost accessHandleHost;

        public FileSystemAccessFileHandleOpenAccessHandleResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleOpenAccessHandleResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleOpenAccessHandleResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleOpenAccessHandleResponseParams result = new FileSystemAccessFileHandleOpenAccessHandleResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                // Unlike the pointer fields, accessHandleFile is decoded in place from the outer
                // decoder at offset 16, which is why it takes the decoder and offset instead of a
                // readPointer result.
                result.accessHandleFile = FileSystemAccessAccessHandleFile.decode(decoder, 16);
                // The host is a nullable interface endpoint at offset 32, bound through the
                // manager object given here, so the reply may leave it null.
                result.accessHandleHost = decoder.readServiceInterface(32, true, FileSystemAccessAccessHandleHost.G0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleOpenAccessHandleResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
            // Encoded inline at 16 with nullability true, mirroring the in-place decode above.
            encoder0.encode(this.accessHandleFile, 16, true);
            encoder0.encode(this.accessHandleHost, 32, true, FileSystemAccessAccessHandleHost.G0);
        }
    }

    /**
     * Request body for isSameEntry, carrying the transfer token of the entry to compare against.
     */
    public static final class FileSystemAccessFileHandleIsSameEntryParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessTransferToken token;

        public FileSystemAccessFileHandleIsSameEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleIsSameEntryParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleIsSameEntryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleIsSameEntryParams result = new FileSystemAccessFileHandleIsSameEntryParams(mainDataHeader.elementsOrVersion);
                // Non-nullable like move's token, so the comparison target must always be present.
                result.token = decoder.readServiceInterface(8, false, FileSystemAccessTransferToken.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleIsSameEntryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false, FileSystemAccessTransferToken.MANAGER);
        }
    }

    /**
     * Reply body for isSameEntry: an error and the comparison result.
     */
    public static final class FileSystemAccessFileHandleIsSameEntryResponseParams extends Struct {

        /**
         * Header 8, error pointer at 8 and a boolean byte at 16, padded to 24.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError error;

        public boolean sameEntry;

        public FileSystemAccessFileHandleIsSameEntryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleIsSameEntryResponseParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleIsSameEntryResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleIsSameEntryResponseParams result = new FileSystemAccessFileHandleIsSameEntryResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.error = FileSystemAccessError.decode(decoder1);
                // The result is bit 0 of byte 16; it sits after the pointer because pointers
                // occupy whole 8-byte slots.
                result.sameEntry = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleIsSameEntryResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.error, 8, false);
            encoder0.encode(this.sameEntry, 16, 0);
        }
    }

    /**
     * Given to the implementation as the callback for getPermissionStatus; calling it sends the
     * reply back over the pipe that delivered the request.
     */
    public static class FileSystemAccessFileHandleGetPermissionStatusResponseParamsProxyToResponder implements FileSystemAccessFileHandle.GetPermissionStatus_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        /**
         * The request id copied from the incoming header, so the caller's side can match this
         * reply to its pending request.
         */
        public final long mRequestId;

        public FileSystemAccessFileHandleGetPermissionStatusResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            FileSystemAccessFileHandleGetPermissionStatusResponseParams _response = new FileSystemAccessFileHandleGetPermissionStatusResponseParams();
            // The Integer is unboxed into the int field, so passing null throws
            // NullPointerException before anything is sent.
            _response.status = status;
            // Flag 2 marks the message as a response, and the ordinal and request id are those of
            // the request being answered.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(GET_PERMISSION_STATUS_ORDINAL,
                            2, mRequestId));
            // The boolean result of accept is not checked, so a failed send goes unreported to the
            // implementation.
            mReceiver.accept(_message);
        }
    }

    /**
     * Installed by Proxy as the responder for one getPermissionStatus call; it turns the raw reply
     * message back into a callback invocation.
     */
    public static class FileSystemAccessFileHandleGetPermissionStatusResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.GetPermissionStatus_Response mCallback;

        public FileSystemAccessFileHandleGetPermissionStatusResponseParamsForwardToCallback(FileSystemAccessFileHandle.GetPermissionStatus_Response callback) {
            mCallback = callback;
        }

        /**
         * Returns true only after the callback has run; on a bad header or undecodable payload it
         * returns false and the callback is not invoked.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects a reply that does not carry this call's ordinal with the response flag
                // 2, so a reply for another method cannot reach this callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_PERMISSION_STATUS_ORDINAL, 2)) {
                    return false;
                }
                // Decodes only the payload, the bytes after the message header, which is where the
                // response struct begins.
                FileSystemAccessFileHandleGetPermissionStatusResponseParams response = FileSystemAccessFileHandleGetPermissionStatusResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of requestPermission; it packs error and status into
     * the response struct and sends it with flag 2 and the original request id.
     */
    public static class FileSystemAccessFileHandleRequestPermissionResponseParamsProxyToResponder implements FileSystemAccessFileHandle.RequestPermission_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleRequestPermissionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * The status is unboxed here too, so a null Integer throws NullPointerException before
         * sending.
         */
        @Override
        public void call(FileSystemAccessError error, Integer status) {
            FileSystemAccessFileHandleRequestPermissionResponseParams _response = new FileSystemAccessFileHandleRequestPermissionResponseParams();
            _response.error = error;
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(REQUEST_PERMISSION_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the requestPermission reply; same header check and decode path as the
     * getPermissionStatus forwarder, then passes both error and status to the callback.
     */
    public static class FileSystemAccessFileHandleRequestPermissionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.RequestPermission_Response mCallback;

        public FileSystemAccessFileHandleRequestPermissionResponseParamsForwardToCallback(FileSystemAccessFileHandle.RequestPermission_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_PERMISSION_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleRequestPermissionResponseParams response = FileSystemAccessFileHandleRequestPermissionResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error, response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of asBlob; the error and fileInfo it receives must be
     * non-null for encoding to succeed, while blob may be null.
     */
    public static class FileSystemAccessFileHandleAsBlobResponseParamsProxyToResponder implements FileSystemAccessFileHandle.AsBlob_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleAsBlobResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, FileInfo fileInfo, SerializedBlob blob) {
            FileSystemAccessFileHandleAsBlobResponseParams _response = new FileSystemAccessFileHandleAsBlobResponseParams();
            _response.error = error;
            _response.fileInfo = fileInfo;
            _response.blob = blob;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(AS_BLOB_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the asBlob reply and forwards all three decoded fields, where blob may be null as
     * the decoder permits.
     */
    public static class FileSystemAccessFileHandleAsBlobResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.AsBlob_Response mCallback;

        public FileSystemAccessFileHandleAsBlobResponseParamsForwardToCallback(FileSystemAccessFileHandle.AsBlob_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(AS_BLOB_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleAsBlobResponseParams response = FileSystemAccessFileHandleAsBlobResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error, response.fileInfo, response.blob);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of createFileWriter; the writer may be null, matching
     * the nullable slot in the response struct.
     */
    public static class FileSystemAccessFileHandleCreateFileWriterResponseParamsProxyToResponder implements FileSystemAccessFileHandle.CreateFileWriter_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleCreateFileWriterResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, FileSystemAccessFileWriter writer) {
            FileSystemAccessFileHandleCreateFileWriterResponseParams _response = new FileSystemAccessFileHandleCreateFileWriterResponseParams();
            _response.error = error;
            _response.writer = writer;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CREATE_FILE_WRITER_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the createFileWriter reply and hands the caller the decoded writer interface, bound
     * through FileSystemAccessFileWriter.MANAGER, or null.
     */
    public static class FileSystemAccessFileHandleCreateFileWriterResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.CreateFileWriter_Response mCallback;

        public FileSystemAccessFileHandleCreateFileWriterResponseParamsForwardToCallback(FileSystemAccessFileHandle.CreateFileWriter_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(CREATE_FILE_WRITER_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleCreateFileWriterResponseParams response = FileSystemAccessFileHandleCreateFileWriterResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error, response.writer);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of rename; it sends only the error struct under
     * RENAME_ORDINAL.
     */
    public static class FileSystemAccessFileHandleRenameResponseParamsProxyToResponder implements FileSystemAccessFileHandle.Rename_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleRenameResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessFileHandleRenameResponseParams _response = new FileSystemAccessFileHandleRenameResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(RENAME_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the rename reply; the header check ties it to RENAME_ORDINAL so a move or remove
     * reply, which has the same layout, is rejected.
     */
    public static class FileSystemAccessFileHandleRenameResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.Rename_Response mCallback;

        public FileSystemAccessFileHandleRenameResponseParamsForwardToCallback(FileSystemAccessFileHandle.Rename_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(RENAME_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleRenameResponseParams response = FileSystemAccessFileHandleRenameResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of move; same single-error reply as rename but under
     * MOVE_ORDINAL.
     */
    public static class FileSystemAccessFileHandleMoveResponseParamsProxyToResponder implements FileSystemAccessFileHandle.Move_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleMoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessFileHandleMoveResponseParams _response = new FileSystemAccessFileHandleMoveResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(MOVE_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the move reply; identical in shape to the rename forwarder, differing only in the
     * ordinal it checks.
     */
    public static class FileSystemAccessFileHandleMoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.Move_Response mCallback;

        public FileSystemAccessFileHandleMoveResponseParamsForwardToCallback(FileSystemAccessFileHandle.Move_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(MOVE_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleMoveResponseParams response = FileSystemAccessFileHandleMoveResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of remove; same single-error reply under
     * REMOVE_ORDINAL.
     */
    public static class FileSystemAccessFileHandleRemoveResponseParamsProxyToResponder implements FileSystemAccessFileHandle.Remove_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleRemoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error) {
            FileSystemAccessFileHandleRemoveResponseParams _response = new FileSystemAccessFileHandleRemoveResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(REMOVE_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the remove reply and forwards its error once the header is confirmed to be a
     * response for REMOVE_ORDINAL.
     */
    public static class FileSystemAccessFileHandleRemoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.Remove_Response mCallback;

        public FileSystemAccessFileHandleRemoveResponseParamsForwardToCallback(FileSystemAccessFileHandle.Remove_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleRemoveResponseParams response = FileSystemAccessFileHandleRemoveResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of openAccessHandle; accessHandleFile and
     * accessHandleHost may each be null, as their slots are nullable.
     */
    public static class FileSystemAccessFileHandleOpenAccessHandleResponseParamsProxyToResponder implements FileSystemAccessFileHandle.OpenAccessHandle_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleOpenAccessHandleResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, FileSystemAccessAccessHandleFile accessHandleFile, FileSystemAccessAccessHandleHost accessHandleHost) {
            FileSystemAccessFileHandleOpenAccessHandleResponseParams _response = new FileSystemAccessFileHandleOpenAccessHandleResponseParams();
            _response.error = error;
            _response.accessHandleFile = accessHandleFile;
            _response.accessHandleHost = accessHandleHost;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(OPEN_ACCESS_HANDLE_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the openAccessHandle reply and passes the error, the inline access handle file
     * value and the host interface to the callback.
     */
    public static class FileSystemAccessFileHandleOpenAccessHandleResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.OpenAccessHandle_Response mCallback;

        public FileSystemAccessFileHandleOpenAccessHandleResponseParamsForwardToCallback(FileSystemAccessFileHandle.OpenAccessHandle_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(OPEN_ACCESS_HANDLE_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleOpenAccessHandleResponseParams response = FileSystemAccessFileHandleOpenAccessHandleResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error, response.accessHandleFile, response.accessHandleHost);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Callback given to the implementation of isSameEntry; it sends the error and the comparison
     * result.
     */
    public static class FileSystemAccessFileHandleIsSameEntryResponseParamsProxyToResponder implements FileSystemAccessFileHandle.IsSameEntry_Response {

        public final Core mCore;

        public final MessageReceiver mReceiver;

        public final long mRequestId;

        public FileSystemAccessFileHandleIsSameEntryResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        @Override
        public void call(FileSystemAccessError error, Boolean sameEntry) {
            FileSystemAccessFileHandleIsSameEntryResponseParams _response = new FileSystemAccessFileHandleIsSameEntryResponseParams();
            _response.error = error;
            // Unboxing the Boolean means a null sameEntry throws NullPointerException before the
            // reply is built.
            _response.sameEntry = sameEntry;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(IS_SAME_ENTRY_ORDINAL,
                            2, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Receives the isSameEntry reply and unboxes nothing itself; the decoded boolean is autoboxed
     * into the callback's Boolean parameter.
     */
    public static class FileSystemAccessFileHandleIsSameEntryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FileSystemAccessFileHandle.IsSameEntry_Response mCallback;

        public FileSystemAccessFileHandleIsSameEntryResponseParamsForwardToCallback(FileSystemAccessFileHandle.IsSameEntry_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(IS_SAME_ENTRY_ORDINAL, 2)) {
                    return false;
                }
                FileSystemAccessFileHandleIsSameEntryResponseParams response = FileSystemAccessFileHandleIsSameEntryResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.error, response.sameEntry);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Body of the one-way getTransferToken message; it carries an interface request whose other
     * end the implementation binds, so no reply struct exists for it.
     */
    public static final class FileSystemAccessFileHandleTransferParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<FileSystemAccessTransferToken> token;

        public FileSystemAccessFileHandleTransferParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessFileHandleTransferParams() {
            this(0);
        }

        public static FileSystemAccessFileHandleTransferParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemAccessFileHandleTransferParams result = new FileSystemAccessFileHandleTransferParams(mainDataHeader.elementsOrVersion);
                // Reads a non-nullable interface request at offset 8; header 8 plus the 8-byte
                // slot gives the struct size of 16.
                result.token = decoder.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemAccessFileHandleTransferParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.token, 8, false);
        }
    }

    /**
     * Caller-side implementation of the interface: each method builds the matching params struct
     * and writes it to the pipe, and methods with callbacks also register a forwarder for the
     * reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessFileHandle.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPermissionStatus(boolean writable, FileSystemAccessFileHandle.GetPermissionStatus_Response callback) {
            FileSystemAccessFileHandleGetPermissionStatusParams _message = new FileSystemAccessFileHandleGetPermissionStatusParams();
            _message.writable = writable;
            // Flag 1 marks the message as expecting a response, and 0L is given as the request id;
            // the forwarder passed alongside is what later receives the reply for this call.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_PERMISSION_STATUS_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleGetPermissionStatusResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestPermission(boolean userGesture, FileSystemAccessFileHandle.RequestPermission_Response callback) {
            FileSystemAccessFileHandleRequestPermissionParams _message = new FileSystemAccessFileHandleRequestPermissionParams();
            _message.userGesture = userGesture;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_PERMISSION_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleRequestPermissionResponseParamsForwardToCallback(callback));
        }

        /**
         * asBlob sends an empty params struct, so the message is effectively just a header with
         * the ordinal.
         */
        @Override
        public void asBlob(FileSystemAccessFileHandle.AsBlob_Response callback) {
            FileSystemAccessFileHandleAsBlobParams _message = new FileSystemAccessFileHandleAsBlobParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(AS_BLOB_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleAsBlobResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createFileWriter(boolean keepExistingData, boolean autoClose, FileSystemAccessFileHandle.CreateFileWriter_Response callback) {
            FileSystemAccessFileHandleCreateFileWriterParams _message = new FileSystemAccessFileHandleCreateFileWriterParams();
            _message.keepExistingData = keepExistingData;
            _message.autoClose = autoClose;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_FILE_WRITER_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleCreateFileWriterResponseParamsForwardToCallback(callback));
        }

        @Override
        public void rename(String newName, FileSystemAccessFileHandle.Rename_Response callback) {
            FileSystemAccessFileHandleRenameParams _message = new FileSystemAccessFileHandleRenameParams();
            _message.newName = newName;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RENAME_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleRenameResponseParamsForwardToCallback(callback));
        }

        /**
         * The token is written as a non-nullable endpoint, so passing a null token is not accepted
         * by the encoder.
         */
        @Override
        public void move(FileSystemAccessTransferToken token, String newName, FileSystemAccessFileHandle.Move_Response callback) {
            FileSystemAccessFileHandleMoveParams _message = new FileSystemAccessFileHandleMoveParams();
            _message.token = token;
            _message.newName = newName;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(MOVE_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleMoveResponseParamsForwardToCallback(callback));
        }

        /**
         * The one method without a callback: the caller supplies the request end of a
         * FileSystemAccessTransferToken pipe, and the implementation binds it.
         */
        @Override
        public void getTransferToken(InterfaceRequest<FileSystemAccessTransferToken> token) {
            FileSystemAccessFileHandleTransferParams _message = new FileSystemAccessFileHandleTransferParams();
            _message.token = token;
            // Header with only the ordinal, so no response flag is set and no request id is used;
            // plain accept sends it and nothing waits for a reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_TRANSFER_TOKEN_ORDINAL)));
        }

        @Override
        public void remove(FileSystemAccessFileHandle.Remove_Response callback) {
            FileSystemAccessFileHandleRemoveParams _message = new FileSystemAccessFileHandleRemoveParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REMOVE_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleRemoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openAccessHandle(FileSystemAccessFileHandle.OpenAccessHandle_Response callback) {
            FileSystemAccessFileHandleOpenAccessHandleParams _message = new FileSystemAccessFileHandleOpenAccessHandleParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_ACCESS_HANDLE_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleOpenAccessHandleResponseParamsForwardToCallback(callback));
        }

        /**
         * Compares this handle with the entry behind the given token; the answer comes back
         * through the registered forwarder.
         */
        @Override
        public void isSameEntry(FileSystemAccessTransferToken token, FileSystemAccessFileHandle.IsSameEntry_Response callback) {
            FileSystemAccessFileHandleIsSameEntryParams _message = new FileSystemAccessFileHandleIsSameEntryParams();
            _message.token = token;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(IS_SAME_ENTRY_ORDINAL, 1, 0L)), new FileSystemAccessFileHandleIsSameEntryResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side dispatcher that decodes incoming messages and calls the wrapped
     * FileSystemAccessFileHandle, reached through getImpl.
     */
    public static final class Stub extends Interface.Stub<FileSystemAccessFileHandle> {

        public Stub(Core core, FileSystemAccessFileHandle impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply; returns true once a call has been dispatched, and
         * false for bad headers, unknown types or undecodable payloads.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 1, or 5 when bit 4 is present, so a message with bit 4 set is
                // checked against 5 and one without it against 1; a request missing the
                // response-expected bit 1 is rejected here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The header type is the ordinal written by Proxy, so each case must use the same
                // constant as the sender.
                switch (header.getType()) {
                    // Type -1 is an interface control message; it is answered by
                    // InterfaceControlMessagesHelper.handleRun using MANAGER, not by the
                    // implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), FileSystemAccessFileHandle_Internal.MANAGER, messageWithHeader, receiver);
                    case GET_PERMISSION_STATUS_ORDINAL: {
                        FileSystemAccessFileHandleGetPermissionStatusParams data = FileSystemAccessFileHandleGetPermissionStatusParams.decodeMessage(messageWithHeader.getPayload());
                        // The request id from the incoming header is stored in the responder, so
                        // the reply can be matched on the caller's side.
                        getImpl().getPermissionStatus(data.writable, new FileSystemAccessFileHandleGetPermissionStatusResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REQUEST_PERMISSION_ORDINAL: {
                        FileSystemAccessFileHandleRequestPermissionParams data = FileSystemAccessFileHandleRequestPermissionParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().requestPermission(data.userGesture, new FileSystemAccessFileHandleRequestPermissionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case AS_BLOB_ORDINAL: {
                        // The decoded empty struct is discarded, but decoding still runs so a
                        // malformed header makes the message fail instead of being dispatched.
                        FileSystemAccessFileHandleAsBlobParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().asBlob(new FileSystemAccessFileHandleAsBlobResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CREATE_FILE_WRITER_ORDINAL: {
                        FileSystemAccessFileHandleCreateFileWriterParams data = FileSystemAccessFileHandleCreateFileWriterParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().createFileWriter(data.keepExistingData, data.autoClose, new FileSystemAccessFileHandleCreateFileWriterResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case RENAME_ORDINAL: {
                        FileSystemAccessFileHandleRenameParams data = FileSystemAccessFileHandleRenameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().rename(data.newName, new FileSystemAccessFileHandleRenameResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case MOVE_ORDINAL: {
                        FileSystemAccessFileHandleMoveParams data = FileSystemAccessFileHandleMoveParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().move(data.token, data.newName, new FileSystemAccessFileHandleMoveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_ORDINAL: {
                        FileSystemAccessFileHandleRemoveParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().remove(new FileSystemAccessFileHandleRemoveResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case OPEN_ACCESS_HANDLE_ORDINAL: {
                        FileSystemAccessFileHandleOpenAccessHandleParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().openAccessHandle(new FileSystemAccessFileHandleOpenAccessHandleResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case IS_SAME_ENTRY_ORDINAL: {
                        FileSystemAccessFileHandleIsSameEntryParams data = FileSystemAccessFileHandleIsSameEntryParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().isSameEntry(data.token, new FileSystemAccessFileHandleIsSameEntryResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Unknown ordinals, and GET_TRANSFER_TOKEN_ORDINAL, which has no reply, are
                    // refused here with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error and the message is refused; the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that need no reply, which here are getTransferToken and the close-pipe
         * control message.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 0, or 4 when bit 4 is present, so a message carrying the
                // response-expected bit is rejected here and must go through acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Hands the decoded interface request to the implementation, which becomes
                    // responsible for binding that pipe end.
                    case GET_TRANSFER_TOKEN_ORDINAL: {
                        FileSystemAccessFileHandleTransferParams data = FileSystemAccessFileHandleTransferParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getTransferToken(data.token);
                        return true;
                    }
                    // Type -2 is the control message handled by
                    // InterfaceControlMessagesHelper.handleRunOrClosePipe; its result is returned
                    // directly.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileSystemAccessFileHandle_Internal.MANAGER, messageWithHeader);
                    // Any other type, including the ordinals that expect replies, is refused with
                    // false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * No instance state exists, so the constructor does nothing; all members are used statically.
     */
    public FileSystemAccessFileHandle_Internal() {
    }
}
