/*
 * Carries the file-system manager interface across a message pipe. Each call becomes a params
 * struct, encoded into a message under a numeric type id; each reply becomes a response-params
 * struct encoded the same way. Proxy is the calling side: it serializes params and, for calls with
 * replies, hands the message over with a ForwardToCallback that later decodes the reply and
 * invokes the caller's callback. Stub is the serving side: it checks each header, decodes params
 * by type id and calls the implementation with a ProxyToResponder that encodes the reply under the
 * incoming request id. Type ids, flags, byte offsets and struct sizes must agree between encode
 * and decode on both ends.
 */
package org.chromium.blink.mojom;

import org.chromium.filesystem.mojom.DirectoryEntry;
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
import org.chromium.mojo_base.mojom.FileInfo;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Holds no state of its own. Every nested class is static, so the structs, responders, forwarders,
 * Proxy and Stub can all be built without an instance of this class.
 */
class FileSystemManager_Internal {
    /**
     * Descriptor shared by both ends. It reports the interface name and version, builds arrays,
     * proxies and stubs, and is passed by Stub to InterfaceControlMessagesHelper so control
     * messages are answered for this interface.
     */
    public static final Interface.Manager<FileSystemManager, FileSystemManager.Proxy> MANAGER = new Interface.Manager<FileSystemManager, FileSystemManager.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FileSystemManager";
        }

        @Override
        public int getVersion() {
            // Reports interface version 0. Separately, every struct below lists exactly one
            // DataHeader, each with version 0, so each struct has only one layout that decode
            // accepts.
            return 0;
        }

        @Override
        public FileSystemManager[] buildArray(int size) {
            // Returns an array of the requested length whose slots start as null; callers fill it
            // themselves.
            return new FileSystemManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The returned Proxy sends each interface call through messageReceiver; calls with a
            // callback also register a ForwardToCallback with that receiver for the reply.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FileSystemManager impl) {
            // The returned Stub decodes incoming messages and forwards them to impl, through
            // either accept or acceptWithResponder depending on whether a reply is expected.
            return new Stub(core, impl);
        }
    };

    /**
     * Request body for type 7 (exists). The 24 bytes are the 8-byte struct header, the url pointer
     * at offset 8, and isDirectory as bit 0 of the byte at offset 16, padded to the next 8-byte
     * boundary.
     */
    public static final class FileSystemManagerExistsParams extends Struct {
        /**
         * Only one header is accepted: size 24, version 0. readAndValidateDataHeader compares the
         * incoming header against this list before any field is read.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        /**
         * The header that encode writes; it is the same object as the sole HEADERS entry.
         */
        public static final DataHeader HEADER = HEADERS[0];
        public boolean isDirectory;
        public Url url;

        /**
         * The int is the version read from the incoming header (elementsOrVersion). It goes to
         * Struct together with the fixed size 24.
         */
        public FileSystemManagerExistsParams(int i) {
            super(24, i);
        }

        /**
         * Returns null for a null decoder, so a caller can pass the result of a readPointer call
         * straight in. Stack depth is raised before nested structs are read and lowered in
         * finally, so it stays balanced even when a DeserializationException escapes.
         */
        public static FileSystemManagerExistsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header is validated and its version captured before any field is read, so a
                // mis-sized struct fails before the body is touched.
                FileSystemManagerExistsParams result = new FileSystemManagerExistsParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable pointer (false). Url.decode reads the nested struct from the
                // sub-decoder that readPointer returns for offset 8.
                result.url = Url.decode(decoder.readPointer(8, false));
                // Reads bit 0 of the byte at offset 16, the position encode writes isDirectory to.
                result.isDirectory = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Builds a new Decoder over the message given and decodes from there; Stub calls this with
         * the payload of the service message, not the whole framed message.
         */
        public static FileSystemManagerExistsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes HEADER and returns an encoder for the body. The
            // offsets below must mirror decode: url at 8, isDirectory at byte 16 bit 0.
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.isDirectory, 16, 0);
        }

        /**
         * Version-0 instance used by Proxy to build an outgoing request. Fields start at Java
         * defaults: url null and isDirectory false until the caller sets them.
         */
        public FileSystemManagerExistsParams() {
            this(0);
        }
    }

    /**
     * Request body for type 6 (create). The url pointer sits at offset 8, and three flags share
     * the byte at offset 16 as bits 0, 1 and 2 (exclusive, isDirectory, recursive). That adds up
     * to 17 bytes, padded to 24.
     */
    public static final class FileSystemManagerCreateParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean exclusive;
        public boolean isDirectory;
        public boolean recursive;
        public Url url;

        public FileSystemManagerCreateParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerCreateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version comes from the validated header; any size other than 24 or version
                // other than 0 is refused here.
                FileSystemManagerCreateParams result = new FileSystemManagerCreateParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // Worked example: exclusive true, isDirectory false and recursive true leave byte
                // 16 as binary 101, that is 5. Bit 0 comes back as true, bit 1 as false and bit 2
                // as true.
                result.exclusive = decoder.readBoolean(16, 0);
                result.isDirectory = decoder.readBoolean(16, 1);
                // Bit 2 of the same byte. All three booleans come from one byte, so their bit
                // indices, not their order of reading, keep them apart.
                result.recursive = decoder.readBoolean(16, 2);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerCreateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            // Bit indices here must match decode exactly; swapping two indices would swap the
            // meaning of those flags on the other end without any decoding error.
            encoder2.encode(this.exclusive, 16, 0);
            encoder2.encode(this.isDirectory, 16, 1);
            encoder2.encode(this.recursive, 16, 2);
        }

        /**
         * Defaults to version 0 with all three flags false and url null until Proxy.create fills
         * them.
         */
        public FileSystemManagerCreateParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 6. Its 16 bytes are the struct header plus the 4-byte error int at
     * offset 8, then 4 bytes of padding.
     */
    public static final class FileSystemManagerCreateResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Holds a FileError value. After decode it has been validated and passed through
         * toKnownValue.
         */
        public int error;

        public FileSystemManagerCreateResponseParams(int i) {
            // Fixed size 16 paired with the version from the header; decode passes
            // elementsOrVersion in here.
            super(16, i);
        }

        /**
         * Same null-decoder and stack-depth handling as the other decoders. The only field read is
         * the int at offset 8.
         */
        public static FileSystemManagerCreateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerCreateResponseParams result = new FileSystemManagerCreateResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // The raw int is checked by FileError.validate before toKnownValue maps it, so
                // only values that pass validation are normalized. The mapped value then replaces
                // the raw one in result.error.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerCreateResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // One field, so the body encoder is used inline: the header is written, then error at
            // offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        /**
         * Outgoing replies start from this version-0 instance with error 0 until ProxyToResponder
         * sets it.
         */
        public FileSystemManagerCreateResponseParams() {
            this(0);
        }
    }

    /**
     * Server-side callback that Stub hands to the implementation's create. Calling it once encodes
     * the error into a reply and pushes it to receiver, tagged with the request id taken from the
     * incoming header so the caller can pair reply and request.
     */
    public static class FileSystemManagerCreateResponseParamsProxyToResponder implements FileSystemManager.Create_Response {
        /**
         * Core used by serializeWithHeader when the reply is built.
         */
        public final Core core;
        /**
         * The responder Stub was given along with the request; replies are written to it.
         */
        public final MessageReceiver receiver;
        /**
         * Copied from the request header by Stub; reusing it in the reply is what links the two
         * messages.
         */
        public final long requestId;

        public FileSystemManagerCreateResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * error is unboxed with intValue, so passing null throws NullPointerException before
         * anything is sent. The reply header is type 6 with flags 6, the pair the matching
         * ForwardToCallback validates.
         */
        @Override
        public void call(Integer error) {
            FileSystemManagerCreateResponseParams _response = new FileSystemManagerCreateResponseParams();
            _response.error = error.intValue();
            // The boolean result of accept is not checked, so a reply the receiver refuses goes
            // unreported here.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(6, 6, this.requestId)));
        }
    }

    /**
     * Client-side receiver for the create reply. Proxy.create registers it with
     * acceptWithResponder; when the reply arrives it checks the header, decodes the body and calls
     * the user's callback.
     */
    public static class FileSystemManagerCreateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller-supplied callback; it receives only the decoded error.
         */
        public final FileSystemManager.Create_Response callback;

        public FileSystemManagerCreateResponseParamsForwardToCallback(FileSystemManager.Create_Response callback) {
            this.callback = callback;
        }

        /**
         * Returns false, without calling the callback, when the header is not type 6 with flags 6
         * or when decoding throws DeserializationException. It returns true only after the
         * callback has returned.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type and flags must both match; a reply for a different method id is rejected
                // before its payload is read.
                if (!messageWithHeader.getHeader().validateHeader(6, 6)) {
                    return false;
                }
                // The decoded int is autoboxed to Integer for the callback; it has already been
                // validated and mapped by decode.
                this.callback.call(FileSystemManagerCreateResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 3 (copy). It holds two non-nullable url pointers, srcUrl at 8 and
     * destUrl at 16, in 24 bytes.
     */
    public static final class FileSystemManagerCopyParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url destUrl;
        public Url srcUrl;

        public FileSystemManagerCopyParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerCopyParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check first; a 16-byte struct with only one pointer would be refused here
                // rather than read short.
                FileSystemManagerCopyParams result = new FileSystemManagerCopyParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.srcUrl = Url.decode(decoder.readPointer(8, false));
                // Offsets 8 and 16, not declaration order, fix which url is the source. Swapping
                // them in both encode and decode would still decode cleanly but reverse the copy.
                result.destUrl = Url.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Called by Stub with the payload of a type-3 request.
         */
        public static FileSystemManagerCopyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // srcUrl must be written at 8 and destUrl at 16 to match decode; both are
            // non-nullable.
            encoder2.encode(this.srcUrl, 8, false);
            encoder2.encode(this.destUrl, 16, false);
        }

        public FileSystemManagerCopyParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 3. It uses the same 16-byte layout as the other error-only replies:
     * header plus error at offset 8.
     */
    public static final class FileSystemManagerCopyResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerCopyResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerCopyResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only version 0 with size 16 is accepted.
                FileSystemManagerCopyResponseParams result = new FileSystemManagerCopyResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // Same validate-then-map step as the other error fields, so an invalid error value
                // never reaches the callback.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerCopyResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and error at offset 8, mirroring decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerCopyResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for copy. It sends one type-3 reply under the request id saved
     * from the request.
     */
    public static class FileSystemManagerCopyResponseParamsProxyToResponder implements FileSystemManager.Copy_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerCopyResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Unboxing error means a null argument throws before the reply is built. Type 3 with flags
         * 6 must match what the copy forwarder validates.
         */
        @Override
        public void call(Integer error) {
            FileSystemManagerCopyResponseParams _response = new FileSystemManagerCopyResponseParams();
            _response.error = error.intValue();
            // The request id from the constructor goes into the header; the payload carries only
            // the error.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(3, 6, this.requestId)));
        }
    }

    /**
     * Receives the copy reply for Proxy.copy and turns it into a callback call.
     */
    public static class FileSystemManagerCopyResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Copy_Response callback;

        public FileSystemManagerCopyResponseParamsForwardToCallback(FileSystemManager.Copy_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(3, 6)) {
                    return false;
                }
                // Payload decode and callback happen in one expression; an exception thrown by the
                // callback itself is not caught here, since only DeserializationException is
                // handled.
                this.callback.call(FileSystemManagerCopyResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 14 (createSnapshotFile). It is 16 bytes: the header and one
     * non-nullable url pointer at offset 8.
     */
    public static final class FileSystemManagerCreateSnapshotFileParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;

        public FileSystemManagerCreateSnapshotFileParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerCreateSnapshotFileParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version captured here is stored via the constructor; fields beyond url do
                // not exist in version 0.
                FileSystemManagerCreateSnapshotFileParams result = new FileSystemManagerCreateSnapshotFileParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerCreateSnapshotFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Single pointer field at offset 8, written non-nullable to match decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.url, 8, false);
        }

        public FileSystemManagerCreateSnapshotFileParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 14, 40 bytes: info pointer at 8, path pointer at 16, error int at 24,
     * and the listener interface starting at 28. It is the only reply in this file that carries an
     * interface.
     */
    public static final class FileSystemManagerCreateSnapshotFileResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(40, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileInfo info;
        /**
         * Read as a nullable interface, so it may be null after decode.
         */
        public ReceivedSnapshotListener listener;
        public FilePath path;
        public int error;

        public FileSystemManagerCreateSnapshotFileResponseParams(int i) {
            // Fixed size 40 with the version from the header.
            super(40, i);
        }

        /**
         * Reads fields in offset order 8, 16, 24, 28, which differs from their declaration order
         * in the class.
         */
        public static FileSystemManagerCreateSnapshotFileResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerCreateSnapshotFileResponseParams result = new FileSystemManagerCreateSnapshotFileResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable FileInfo at 8; FileInfo.decode reads it from the sub-decoder.
                result.info = FileInfo.decode(decoder.readPointer(8, false));
                result.path = FilePath.decode(decoder.readPointer(16, false));
                // error follows the two pointers at offset 24 and is validated and mapped before
                // the listener is read, so a bad error value aborts decoding before the interface
                // is taken.
                result.error = decoder.readInt(24);
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                // Nullable (true) and decoded with ReceivedSnapshotListener.MANAGER; this is the
                // one optional field among the replies here.
                result.listener = decoder.readServiceInterface(28, true, ReceivedSnapshotListener.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerCreateSnapshotFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // Offsets 8, 16, 24 and 28 repeat decode's layout; info and path are written
            // non-nullable.
            encoder2.encode(this.info, 8, false);
            encoder2.encode(this.path, 16, false);
            encoder2.encode(this.error, 24);
            // Written with the same offset, nullability and manager that decode uses, so a null
            // listener is allowed here.
            encoder2.encode(this.listener, 28, true, ReceivedSnapshotListener.MANAGER);
        }

        public FileSystemManagerCreateSnapshotFileResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for createSnapshotFile. It packs four results into one type-14
     * reply.
     */
    public static class FileSystemManagerCreateSnapshotFileResponseParamsProxyToResponder implements FileSystemManager.CreateSnapshotFile_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerCreateSnapshotFileResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileInfo info, FilePath path, Integer error, ReceivedSnapshotListener listener) {
            FileSystemManagerCreateSnapshotFileResponseParams _response = new FileSystemManagerCreateSnapshotFileResponseParams();
            _response.info = info;
            _response.path = path;
            _response.error = error.intValue();
            _response.listener = listener;
            // Type 14 with flags 6, matching what the snapshot forwarder checks.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(14, 6, this.requestId)));
        }
    }

    /**
     * Delivers the createSnapshotFile reply to the caller's callback.
     */
    public static class FileSystemManagerCreateSnapshotFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.CreateSnapshotFile_Response callback;

        public FileSystemManagerCreateSnapshotFileResponseParamsForwardToCallback(FileSystemManager.CreateSnapshotFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(14, 6)) {
                    return false;
                }
                FileSystemManagerCreateSnapshotFileResponseParams response = FileSystemManagerCreateSnapshotFileResponseParams.decodeMessage(messageWithHeader.getPayload());
                // error is reboxed for the callback; info, path and listener are passed as
                // decoded, and the listener may be null.
                this.callback.call(response.info, response.path, Integer.valueOf(response.error), response.listener);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply body for type 7 (exists), 16 bytes with error at offset 8. The answer is carried only
     * through this error value.
     */
    public static final class FileSystemManagerExistsResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerExistsResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerExistsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Same size-and-version check as the other 16-byte replies.
                FileSystemManagerExistsResponseParams result = new FileSystemManagerExistsResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // FileError.validate runs before toKnownValue, so the value stored is already
                // normalized.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerExistsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header then error at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerExistsResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for exists, sending a type-7 reply under the saved request id.
     */
    public static class FileSystemManagerExistsResponseParamsProxyToResponder implements FileSystemManager.Exists_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerExistsResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * Null error throws at intValue. The header uses type 7 and flags 6, which the exists
         * forwarder validates.
         */
        @Override
        public void call(Integer error) {
            FileSystemManagerExistsResponseParams _response = new FileSystemManagerExistsResponseParams();
            _response.error = error.intValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(7, 6, this.requestId)));
        }
    }

    /**
     * Receives the exists reply for Proxy.exists.
     */
    public static class FileSystemManagerExistsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Exists_Response callback;

        public FileSystemManagerExistsResponseParamsForwardToCallback(FileSystemManager.Exists_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(7, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerExistsResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 15 (getPlatformPath): 16 bytes, with the url pointer at offset 8.
     */
    public static final class FileSystemManagerGetPlatformPathParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;

        public FileSystemManagerGetPlatformPathParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerGetPlatformPathParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check, then the only field.
                FileSystemManagerGetPlatformPathParams result = new FileSystemManagerGetPlatformPathParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerGetPlatformPathParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Non-nullable url written at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.url, 8, false);
        }

        public FileSystemManagerGetPlatformPathParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 15, 16 bytes, holding only the path pointer at 8. Like the registerBlob
     * reply, it has no error field, so the path alone is returned.
     */
    public static final class FileSystemManagerGetPlatformPathResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FilePath path;

        public FileSystemManagerGetPlatformPathResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerGetPlatformPathResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerGetPlatformPathResponseParams result = new FileSystemManagerGetPlatformPathResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable (false), so decode expects a path to be present.
                result.path = FilePath.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerGetPlatformPathResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the path pointer at 8 as non-nullable, matching decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.path, 8, false);
        }

        public FileSystemManagerGetPlatformPathResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for getPlatformPath. It sends the path back in one type-15
     * reply.
     */
    public static class FileSystemManagerGetPlatformPathResponseParamsProxyToResponder implements FileSystemManager.GetPlatformPath_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerGetPlatformPathResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FilePath path) {
            FileSystemManagerGetPlatformPathResponseParams _response = new FileSystemManagerGetPlatformPathResponseParams();
            _response.path = path;
            // Type 15 with flags 6, the pair the getPlatformPath forwarder checks.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(15, 6, this.requestId)));
        }
    }

    /**
     * Receives the getPlatformPath reply and forwards the decoded path.
     */
    public static class FileSystemManagerGetPlatformPathResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.GetPlatformPath_Response callback;

        public FileSystemManagerGetPlatformPathResponseParamsForwardToCallback(FileSystemManager.GetPlatformPath_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(15, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerGetPlatformPathResponseParams.decodeMessage(messageWithHeader.getPayload()).path);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 2 (move). It has the same 24-byte layout as copy: srcUrl at 8, destUrl
     * at 16, both non-nullable.
     */
    public static final class FileSystemManagerMoveParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url destUrl;
        public Url srcUrl;

        public FileSystemManagerMoveParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerMoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the 24-byte, version-0 header passes.
                FileSystemManagerMoveParams result = new FileSystemManagerMoveParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.srcUrl = Url.decode(decoder.readPointer(8, false));
                // Offset 16 is the destination; keeping it in step with encode is what stops
                // source and destination from swapping.
                result.destUrl = Url.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerMoveParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // srcUrl at 8, destUrl at 16, as decode expects.
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.srcUrl, 8, false);
            encoder2.encode(this.destUrl, 16, false);
        }

        public FileSystemManagerMoveParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 2, 16 bytes, with error at offset 8.
     */
    public static final class FileSystemManagerMoveResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerMoveResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerMoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerMoveResponseParams result = new FileSystemManagerMoveResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // Validate first, then normalize; an unknown value never reaches the move callback
                // unchecked.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerMoveResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header plus error at offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerMoveResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for move, sending a single type-2 reply under the saved request
     * id.
     */
    public static class FileSystemManagerMoveResponseParamsProxyToResponder implements FileSystemManager.Move_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerMoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * A null error throws at unboxing. Type 2 with flags 6 must match the move forwarder's
         * check.
         */
        @Override
        public void call(Integer error) {
            FileSystemManagerMoveResponseParams _response = new FileSystemManagerMoveResponseParams();
            _response.error = error.intValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(2, 6, this.requestId)));
        }
    }

    /**
     * Delivers the move reply to the caller's Move_Response.
     */
    public static class FileSystemManagerMoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Move_Response callback;

        public FileSystemManagerMoveResponseParamsForwardToCallback(FileSystemManager.Move_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(2, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerMoveResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 0 (openFileSystem). Its 24 bytes hold the origin pointer at 8 and the
     * type int at 16, padded.
     */
    public static final class FileSystemManagerOpenParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Origin origin;
        /**
         * A FileSystemType value, checked when the request is decoded.
         */
        public int type;

        public FileSystemManagerOpenParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header validation runs before the origin or type is read.
                FileSystemManagerOpenParams result = new FileSystemManagerOpenParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Origin is a non-nullable struct pointer decoded by Origin.decode.
                result.origin = Origin.decode(decoder.readPointer(8, false));
                result.type = decoder.readInt(16);
                // type is checked with FileSystemType.validate and then replaced by
                // FileSystemType.value, the same two-step pattern the replies use for FileError.
                FileSystemType.validate(result.type);
                result.type = FileSystemType.value(result.type);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerOpenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // origin at 8 and type at 16, mirroring decode. Encode does not validate type; the
            // check happens only on the decoding side.
            encoder2.encode(this.origin, 8, false);
            encoder2.encode(this.type, 16);
        }

        public FileSystemManagerOpenParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 0, 32 bytes: name string pointer at 8, rootUrl pointer at 16 and error
     * int at 24.
     */
    public static final class FileSystemManagerOpenResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;
        public String name;
        public Url rootUrl;

        public FileSystemManagerOpenResponseParams(int i) {
            super(32, i);
        }

        public static FileSystemManagerOpenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The 32-byte, version-0 header is the only accepted one.
                FileSystemManagerOpenResponseParams result = new FileSystemManagerOpenResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable string, so a reply is expected to carry a name pointer even when
                // error reports a failure.
                result.name = decoder.readString(8, false);
                // rootUrl is also non-nullable at offset 16.
                result.rootUrl = Url.decode(decoder.readPointer(16, false));
                result.error = decoder.readInt(24);
                // The error at 24 is validated and mapped last, after both pointers have been
                // decoded.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // name at 8, rootUrl at 16, error at 24, matching decode; both pointers are written
            // non-nullable.
            encoder2.encode(this.name, 8, false);
            encoder2.encode(this.rootUrl, 16, false);
            encoder2.encode(this.error, 24);
        }

        public FileSystemManagerOpenResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for openFileSystem. It packs name, rootUrl and error into one
     * type-0 reply.
     */
    public static class FileSystemManagerOpenResponseParamsProxyToResponder implements FileSystemManager.Open_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerOpenResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String name, Url rootUrl, Integer error) {
            FileSystemManagerOpenResponseParams _response = new FileSystemManagerOpenResponseParams();
            _response.name = name;
            _response.rootUrl = rootUrl;
            _response.error = error.intValue();
            // Type 0 with flags 6, checked by the open forwarder.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(0, 6, this.requestId)));
        }
    }

    /**
     * Receives the openFileSystem reply and calls the Open_Response with the three decoded values.
     */
    public static class FileSystemManagerOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Open_Response callback;

        public FileSystemManagerOpenResponseParamsForwardToCallback(FileSystemManager.Open_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                FileSystemManagerOpenResponseParams response = FileSystemManagerOpenResponseParams.decodeMessage(messageWithHeader.getPayload());
                // error is reboxed with Integer.valueOf; name and rootUrl go through as decoded.
                this.callback.call(response.name, response.rootUrl, Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 8 (readDirectory): url pointer at 8 and listener interface at 16, 24
     * bytes. Proxy sends this with no responder, so there is no reply struct; the listener travels
     * in the params instead.
     */
    public static final class FileSystemManagerReadDirectoryParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public FileSystemOperationListener listener;
        public Url url;

        public FileSystemManagerReadDirectoryParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerReadDirectoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check before either field is read.
                FileSystemManagerReadDirectoryParams result = new FileSystemManagerReadDirectoryParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // Non-nullable listener decoded with FileSystemOperationListener.MANAGER, so a
                // request without one does not decode.
                result.listener = decoder.readServiceInterface(16, false, FileSystemOperationListener.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerReadDirectoryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            // Written with the same offset, nullability and manager that decode uses.
            encoder2.encode(this.listener, 16, false, FileSystemOperationListener.MANAGER);
        }

        public FileSystemManagerReadDirectoryParams() {
            this(0);
        }
    }

    /**
     * Request body for type 9 (readDirectorySync): 16 bytes, holding only the url pointer at
     * offset 8. Unlike type 8, it gets a reply.
     */
    public static final class FileSystemManagerReadDirectorySyncParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;

        public FileSystemManagerReadDirectorySyncParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerReadDirectorySyncParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Version and size come from the validated header.
                FileSystemManagerReadDirectorySyncParams result = new FileSystemManagerReadDirectorySyncParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerReadDirectorySyncParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Single non-nullable url at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.url, 8, false);
        }

        public FileSystemManagerReadDirectorySyncParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 9, 24 bytes: a pointer at 8 to an array of DirectoryEntry pointers, and
     * error at 16.
     */
    public static final class FileSystemManagerReadDirectorySyncResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * After decode, its length equals the element count in the array header.
         */
        public DirectoryEntry[] entries;
        public int error;

        public FileSystemManagerReadDirectorySyncResponseParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerReadDirectorySyncResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Outer header first; the array has its own header that is read next.
                FileSystemManagerReadDirectorySyncResponseParams result = new FileSystemManagerReadDirectorySyncResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable pointer to the array. decoder1 reads relative to the array, not to
                // the outer struct.
                Decoder decoder1 = decoder.readPointer(8, false);
                // The array header supplies the element count in elementsOrVersion; -1 is passed
                // as the expected length, the same value encode passes.
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the header, so an empty directory yields a
                // zero-length array rather than null.
                result.entries = new DirectoryEntry[header.elementsOrVersion];
                for (int i = 0; i < header.elementsOrVersion; i++) {
                    // Each element is an 8-byte pointer slot after the 8-byte array header. With 3
                    // entries, the pointers sit at offsets 8, 16 and 24 inside the array.
                    Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                    // Elements are read as non-nullable pointers, so each slot must point at a
                    // DirectoryEntry.
                    result.entries[i] = DirectoryEntry.decode(decoder2);
                }
                // Read from the outer decoder, not decoder1, so offset 16 is within the response
                // struct and not within the array.
                result.error = decoder.readInt(16);
                // Same validate-then-map step as the other error fields.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerReadDirectorySyncResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // encoder1 writes the outer struct; encoder2, created below, writes inside the pointer
            // array.
            Encoder encoder1 = encoder.getEncoderAtDataOffset(HEADER);
            // A non-null array is written as a pointer array sized to its length; a null array
            // takes the else branch and is written as a null pointer marked non-nullable.
            if (this.entries != null) {
                // Length, offset 8 in the outer struct, and -1 as the expected length, matching
                // the value decode passes.
                Encoder encoder2 = encoder1.encodePointerArray(this.entries.length, 8, -1);
                for (int i=0; i<this.entries.length; ++i) {
                    // (i*8)+8 mirrors the decode loop: i=0 goes to 8 and i=2 goes to 24 inside the
                    // array.
                    encoder2.encode(this.entries[i], (i * 8) + 8, false);
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
            // error goes through encoder1 at offset 16 of the outer struct, after the array has
            // been laid out.
            encoder1.encode(this.error, 16);
        }

        public FileSystemManagerReadDirectorySyncResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for readDirectorySync. It sends the entries and error in one
     * type-9 reply.
     */
    public static class FileSystemManagerReadDirectorySyncResponseParamsProxyToResponder implements FileSystemManager.ReadDirectorySync_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerReadDirectorySyncResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(DirectoryEntry[] entries, Integer error) {
            FileSystemManagerReadDirectorySyncResponseParams _response = new FileSystemManagerReadDirectorySyncResponseParams();
            _response.entries = entries;
            _response.error = error.intValue();
            // Type 9 with flags 6, the pair the readDirectorySync forwarder checks.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(9, 6, this.requestId)));
        }
    }

    /**
     * Receives the readDirectorySync reply and calls the callback with the entries and error.
     */
    public static class FileSystemManagerReadDirectorySyncResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.ReadDirectorySync_Response callback;

        public FileSystemManagerReadDirectorySyncResponseParamsForwardToCallback(FileSystemManager.ReadDirectorySync_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(9, 6)) {
                    return false;
                }
                FileSystemManagerReadDirectorySyncResponseParams response = FileSystemManagerReadDirectorySyncResponseParams.decodeMessage(messageWithHeader.getPayload());
                // entries comes from decode and is therefore never null on this path, since decode
                // always allocates the array; error is reboxed.
                this.callback.call(response.entries, Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 5 (readMetadata): 16 bytes, holding the url pointer at 8.
     */
    public static final class FileSystemManagerReadMetadataParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;

        public FileSystemManagerReadMetadataParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerReadMetadataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only size 16 at version 0 is accepted.
                FileSystemManagerReadMetadataParams result = new FileSystemManagerReadMetadataParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerReadMetadataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the url at 8 as non-nullable.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.url, 8, false);
        }

        public FileSystemManagerReadMetadataParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 5, 24 bytes: FileInfo pointer at 8 and error at 16.
     */
    public static final class FileSystemManagerReadMetadataResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;
        public FileInfo info;

        public FileSystemManagerReadMetadataResponseParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerReadMetadataResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check before the FileInfo pointer is followed.
                FileSystemManagerReadMetadataResponseParams result = new FileSystemManagerReadMetadataResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable (false), so the reply is expected to carry an info struct alongside
                // the error.
                result.info = FileInfo.decode(decoder.readPointer(8, false));
                result.error = decoder.readInt(16);
                // The error is validated and mapped after info has been decoded.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerReadMetadataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // info at 8 and error at 16, as decode reads them.
            encoder2.encode(this.info, 8, false);
            encoder2.encode(this.error, 16);
        }

        public FileSystemManagerReadMetadataResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for readMetadata, sending info and error in a type-5 reply.
     */
    public static class FileSystemManagerReadMetadataResponseParamsProxyToResponder implements FileSystemManager.ReadMetadata_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerReadMetadataResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileInfo info, Integer error) {
            FileSystemManagerReadMetadataResponseParams _response = new FileSystemManagerReadMetadataResponseParams();
            _response.info = info;
            _response.error = error.intValue();
            // Type 5 with flags 6, matching the readMetadata forwarder.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(5, 6, this.requestId)));
        }
    }

    /**
     * Receives the readMetadata reply for Proxy.readMetadata.
     */
    public static class FileSystemManagerReadMetadataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.ReadMetadata_Response callback;

        public FileSystemManagerReadMetadataResponseParamsForwardToCallback(FileSystemManager.ReadMetadata_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(5, 6)) {
                    return false;
                }
                FileSystemManagerReadMetadataResponseParams response = FileSystemManagerReadMetadataResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.callback.call(response.info, Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 16 (registerBlob), 40 bytes: uuid string at 8, url pointer at 16, size
     * as an 8-byte long at 24, and lastModified pointer at 32.
     */
    public static final class FileSystemManagerRegisterBlobParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(40, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Time lastModified;
        /**
         * A full 64-bit value occupying bytes 24 to 31.
         */
        public long size;
        public String uuid;
        public Url url;

        public FileSystemManagerRegisterBlobParams(int i) {
            super(40, i);
        }

        public static FileSystemManagerRegisterBlobParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the 40-byte, version-0 header passes.
                FileSystemManagerRegisterBlobParams result = new FileSystemManagerRegisterBlobParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Non-nullable string at 8.
                result.uuid = decoder.readString(8, false);
                result.url = Url.decode(decoder.readPointer(16, false));
                // The long is read inline at offset 24; it is not a pointer.
                result.size = decoder.readLong(24);
                // Read with nullable true, making lastModified the only optional field among the
                // request params in this file.
                result.lastModified = Time.decode(decoder.readPointer(32, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerRegisterBlobParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // uuid at 8, url at 16, size at 24 and lastModified at 32, matching decode; only
            // lastModified is written as nullable.
            encoder2.encode(this.uuid, 8, false);
            encoder2.encode(this.url, 16, false);
            encoder2.encode(this.size, 24);
            encoder2.encode(this.lastModified, 32, true);
        }

        public FileSystemManagerRegisterBlobParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 16, 16 bytes, holding a non-nullable SerializedBlob pointer at 8 and no
     * error field.
     */
    public static final class FileSystemManagerRegisterBlobResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public SerializedBlob blob;

        public FileSystemManagerRegisterBlobResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerRegisterBlobResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check, then the single pointer.
                FileSystemManagerRegisterBlobResponseParams result = new FileSystemManagerRegisterBlobResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // SerializedBlob.decode reads the nested struct; the pointer is non-nullable.
                result.blob = SerializedBlob.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerRegisterBlobResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the blob at 8 as non-nullable.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.blob, 8, false);
        }

        public FileSystemManagerRegisterBlobResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for registerBlob, returning the blob in one type-16 reply.
     */
    public static class FileSystemManagerRegisterBlobResponseParamsProxyToResponder implements FileSystemManager.RegisterBlob_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerRegisterBlobResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(SerializedBlob blob) {
            FileSystemManagerRegisterBlobResponseParams _response = new FileSystemManagerRegisterBlobResponseParams();
            _response.blob = blob;
            // Type 16 with flags 6, which the registerBlob forwarder validates.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(16, 6, this.requestId)));
        }
    }

    /**
     * Receives the registerBlob reply and forwards the decoded blob.
     */
    public static class FileSystemManagerRegisterBlobResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.RegisterBlob_Response callback;

        public FileSystemManagerRegisterBlobResponseParamsForwardToCallback(FileSystemManager.RegisterBlob_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(16, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerRegisterBlobResponseParams.decodeMessage(messageWithHeader.getPayload()).blob);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 4 (remove): url pointer at 8 and recursive as bit 0 of the byte at 16,
     * padded to 24.
     */
    public static final class FileSystemManagerRemoveParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public boolean recursive;
        public Url url;

        public FileSystemManagerRemoveParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerRemoveParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header validation before the url pointer is followed.
                FileSystemManagerRemoveParams result = new FileSystemManagerRemoveParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // Bit 0 of byte 16, the same bit encode writes.
                result.recursive = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerRemoveParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // url at 8 and recursive at byte 16 bit 0, matching decode.
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.recursive, 16, 0);
        }

        public FileSystemManagerRemoveParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 4, 16 bytes, with error at offset 8.
     */
    public static final class FileSystemManagerRemoveResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerRemoveResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerRemoveResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerRemoveResponseParams result = new FileSystemManagerRemoveResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // Validated, then normalized, then stored.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerRemoveResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header plus error at offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerRemoveResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for remove, sending a single type-4 reply.
     */
    public static class FileSystemManagerRemoveResponseParamsProxyToResponder implements FileSystemManager.Remove_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerRemoveResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer error) {
            FileSystemManagerRemoveResponseParams _response = new FileSystemManagerRemoveResponseParams();
            _response.error = error.intValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(4, 6, this.requestId)));
        }
    }

    /**
     * Receives the remove reply for Proxy.remove.
     */
    public static class FileSystemManagerRemoveResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Remove_Response callback;

        public FileSystemManagerRemoveResponseParamsForwardToCallback(FileSystemManager.Remove_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(4, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerRemoveResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 1 (resolveUrl): 16 bytes, holding the url pointer at 8.
     */
    public static final class FileSystemManagerResolveUrlParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;

        public FileSystemManagerResolveUrlParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerResolveUrlParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only size 16, version 0 is accepted.
                FileSystemManagerResolveUrlParams result = new FileSystemManagerResolveUrlParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerResolveUrlParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Single non-nullable url at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.url, 8, false);
        }

        public FileSystemManagerResolveUrlParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 1, 32 bytes: info pointer at 8, path pointer at 16, isDirectory as bit 0
     * of byte 24, and error as an int at 28. The boolean and the int share the 8-byte word
     * starting at 24.
     */
    public static final class FileSystemManagerResolveUrlResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;
        public FileSystemInfo info;
        public boolean isDirectory;
        public FilePath path;

        public FileSystemManagerResolveUrlResponseParams(int i) {
            super(32, i);
        }

        public static FileSystemManagerResolveUrlResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The 32-byte header is checked before any of the four fields is read.
                FileSystemManagerResolveUrlResponseParams result = new FileSystemManagerResolveUrlResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // FileSystemInfo, non-nullable, at 8.
                result.info = FileSystemInfo.decode(decoder.readPointer(8, false));
                result.path = FilePath.decode(decoder.readPointer(16, false));
                // Bit 0 of byte 24; the error int starts four bytes later, at 28, inside the same
                // 8-byte word.
                result.isDirectory = decoder.readBoolean(24, 0);
                // The error is read from offset 28 and validated and mapped like the others.
                result.error = decoder.readInt(28);
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerResolveUrlResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // Offsets 8, 16, 24 bit 0 and 28 mirror decode; info and path are written
            // non-nullable.
            encoder2.encode(this.info, 8, false);
            encoder2.encode(this.path, 16, false);
            encoder2.encode(this.isDirectory, 24, 0);
            encoder2.encode(this.error, 28);
        }

        public FileSystemManagerResolveUrlResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for resolveUrl, packing four results into a type-1 reply.
     */
    public static class FileSystemManagerResolveUrlResponseParamsProxyToResponder implements FileSystemManager.ResolveUrl_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerResolveUrlResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(FileSystemInfo filesystem, FilePath dirPath, Boolean isDirectory, Integer error) {
            FileSystemManagerResolveUrlResponseParams _response = new FileSystemManagerResolveUrlResponseParams();
            _response.info = filesystem;
            _response.path = dirPath;
            _response.isDirectory = isDirectory.booleanValue();
            _response.error = error.intValue();
            // Type 1 with flags 6, the pair the resolveUrl forwarder validates.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(1, 6, this.requestId)));
        }
    }

    /**
     * Receives the resolveUrl reply and calls back with info, path, isDirectory and error.
     */
    public static class FileSystemManagerResolveUrlResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.ResolveUrl_Response callback;

        public FileSystemManagerResolveUrlResponseParamsForwardToCallback(FileSystemManager.ResolveUrl_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(1, 6)) {
                    return false;
                }
                FileSystemManagerResolveUrlResponseParams response = FileSystemManagerResolveUrlResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The two primitives are reboxed with Boolean.valueOf and Integer.valueOf; the two
                // structs are passed as decoded.
                this.callback.call(response.info, response.path, Boolean.valueOf(response.isDirectory), Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 12 (truncate), 32 bytes: url pointer at 8, size as a long at 16, and
     * an InterfaceRequest at 24.
     */
    public static final class FileSystemManagerTruncateParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * The pending end of a FileSystemCancellableOperation pipe, passed to the implementation
         * unchanged.
         */
        public InterfaceRequest<FileSystemCancellableOperation> request;
        public long size;
        public Url url;

        public FileSystemManagerTruncateParams(int i) {
            super(32, i);
        }

        public static FileSystemManagerTruncateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only size 32, version 0 passes.
                FileSystemManagerTruncateParams result = new FileSystemManagerTruncateParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // Inline 64-bit length at offset 16.
                result.size = decoder.readLong(16);
                // Non-nullable interface request at 24, so a truncate request without one does not
                // decode.
                result.request = decoder.readInterfaceRequest(24, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerTruncateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // url at 8, size at 16 and the request at 24, matching decode.
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.size, 16);
            encoder2.encode(this.request, 24, false);
        }

        public FileSystemManagerTruncateParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 12, 16 bytes, with error at offset 8.
     */
    public static final class FileSystemManagerTruncateResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerTruncateResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerTruncateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header check precedes the error read.
                FileSystemManagerTruncateResponseParams result = new FileSystemManagerTruncateResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // Validate, then map with toKnownValue.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerTruncateResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header plus error at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerTruncateResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for truncate. Unlike the other replies here, which carry flags
     * 6, this reply is stamped with flags 2, and the truncate forwarder validates (12, 2); the two
     * values must change together.
     */
    public static class FileSystemManagerTruncateResponseParamsProxyToResponder implements FileSystemManager.Truncate_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerTruncateResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer error) {
            FileSystemManagerTruncateResponseParams _response = new FileSystemManagerTruncateResponseParams();
            _response.error = error.intValue();
            // Type 12 with flags 2 and the saved request id.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(12, 2, this.requestId)));
        }
    }

    /**
     * Receives the truncate reply for Proxy.truncate.
     */
    public static class FileSystemManagerTruncateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.Truncate_Response callback;

        public FileSystemManagerTruncateResponseParamsForwardToCallback(FileSystemManager.Truncate_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(12, 2)) {
                    return false;
                }
                this.callback.call(FileSystemManagerTruncateResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 13 (truncateSync), 24 bytes: url pointer at 8 and size as a long at
     * 16. Unlike type 12, it carries no cancellable request.
     */
    public static final class FileSystemManagerTruncateSyncParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public long size;
        public Url url;

        public FileSystemManagerTruncateSyncParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerTruncateSyncParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the 24-byte, version-0 header passes.
                FileSystemManagerTruncateSyncParams result = new FileSystemManagerTruncateSyncParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // The 64-bit length is read inline at 16.
                result.size = decoder.readLong(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerTruncateSyncParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // url at 8 and size at 16, as decode expects.
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.size, 16);
        }

        public FileSystemManagerTruncateSyncParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 13, 16 bytes, with error at offset 8.
     */
    public static final class FileSystemManagerTruncateSyncResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int error;

        public FileSystemManagerTruncateSyncResponseParams(int i) {
            super(16, i);
        }

        public static FileSystemManagerTruncateSyncResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FileSystemManagerTruncateSyncResponseParams result = new FileSystemManagerTruncateSyncResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.error = decoder.readInt(8);
                // Same validate-then-normalize handling as the other error fields.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerTruncateSyncResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header then error at 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }

        public FileSystemManagerTruncateSyncResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for truncateSync, sending one type-13 reply under the saved
     * request id.
     */
    public static class FileSystemManagerTruncateSyncResponseParamsProxyToResponder implements FileSystemManager.TruncateSync_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerTruncateSyncResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer error) {
            FileSystemManagerTruncateSyncResponseParams _response = new FileSystemManagerTruncateSyncResponseParams();
            _response.error = error.intValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(13, 6, this.requestId)));
        }
    }

    /**
     * Receives the truncateSync reply for Proxy.truncateSync.
     */
    public static class FileSystemManagerTruncateSyncResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.TruncateSync_Response callback;

        public FileSystemManagerTruncateSyncResponseParamsForwardToCallback(FileSystemManager.TruncateSync_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(13, 6)) {
                    return false;
                }
                this.callback.call(FileSystemManagerTruncateSyncResponseParams.decodeMessage(messageWithHeader.getPayload()).error);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for type 10 (write), 48 bytes: url pointer at 8, blobUuid string at 16, offset
     * long at 24, the cancellable request at 32 and the listener at 36. Proxy sends it with no
     * responder, so results can come back only through the listener or the cancellable pipe.
     */
    public static final class FileSystemManagerWriteParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(48, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Url url;
        public String blobUuid;
        public long offset;
        public InterfaceRequest<FileSystemCancellableOperation> cancellable;
        public FileSystemOperationListener listener;

        public FileSystemManagerWriteParams(int i) {
            super(48, i);
        }

        public static FileSystemManagerWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only size 48, version 0 is accepted.
                FileSystemManagerWriteParams result = new FileSystemManagerWriteParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                result.blobUuid = decoder.readString(16, false);
                // 64-bit position, read inline at 24.
                result.offset = decoder.readLong(24);
                // The interface request sits at 32 and the listener directly after it at 36; both
                // are non-nullable.
                result.cancellable = decoder.readInterfaceRequest(32, false);
                // Decoded with FileSystemOperationListener.MANAGER, the same manager encode
                // passes.
                result.listener = decoder.readServiceInterface(36, false, FileSystemOperationListener.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerWriteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // Offsets 8, 16, 24, 32 and 36 repeat decode's layout; all five fields are written
            // non-nullable.
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.blobUuid, 16, false);
            encoder2.encode(this.offset, 24);
            encoder2.encode(this.cancellable, 32, false);
            encoder2.encode(this.listener, 36, false, FileSystemOperationListener.MANAGER);
        }

        public FileSystemManagerWriteParams() {
            this(0);
        }
    }

    /**
     * Request body for type 11 (writeSync), 32 bytes: url pointer at 8, blobUuid at 16 and offset
     * at 24. It has no listener or cancellable request, because the result comes back in a reply.
     */
    public static final class FileSystemManagerWriteSyncParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public String blobUuid;
        public long offset;
        public Url url;

        public FileSystemManagerWriteSyncParams(int i) {
            super(32, i);
        }

        public static FileSystemManagerWriteSyncParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header check first.
                FileSystemManagerWriteSyncParams result = new FileSystemManagerWriteSyncParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // url, blobUuid and offset are read at 8, 16 and 24, which differs from the
                // declaration order.
                result.url = Url.decode(decoder.readPointer(8, false));
                result.blobUuid = decoder.readString(16, false);
                result.offset = decoder.readLong(24);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerWriteSyncParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Same three offsets as decode; url and blobUuid are non-nullable.
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.blobUuid, 16, false);
            encoder2.encode(this.offset, 24);
        }

        public FileSystemManagerWriteSyncParams() {
            this(0);
        }
    }

    /**
     * Reply body for type 11, 24 bytes: bytesWritten as a long at 8 and error at 16.
     */
    public static final class FileSystemManagerWriteSyncResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public long bytesWritten;
        public int error;

        public FileSystemManagerWriteSyncResponseParams(int i) {
            super(24, i);
        }

        public static FileSystemManagerWriteSyncResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only size 24, version 0 passes.
                FileSystemManagerWriteSyncResponseParams result = new FileSystemManagerWriteSyncResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The 64-bit count at 8 is read before the error.
                result.bytesWritten = decoder.readLong(8);
                result.error = decoder.readInt(16);
                // The error at 16 is validated and mapped; bytesWritten is not checked against it.
                FileError.validate(result.error);
                result.error = FileError.toKnownValue(result.error);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FileSystemManagerWriteSyncResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            // bytesWritten at 8 and error at 16, matching decode.
            encoder2.encode(this.bytesWritten, 8);
            encoder2.encode(this.error, 16);
        }

        public FileSystemManagerWriteSyncResponseParams() {
            this(0);
        }
    }

    /**
     * Implementation-side callback for writeSync, sending the byte count and error in one type-11
     * reply.
     */
    public static class FileSystemManagerWriteSyncResponseParamsProxyToResponder implements FileSystemManager.WriteSync_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FileSystemManagerWriteSyncResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Long bytesWritten, Integer error) {
            FileSystemManagerWriteSyncResponseParams _response = new FileSystemManagerWriteSyncResponseParams();
            _response.bytesWritten = bytesWritten.longValue();
            _response.error = error.intValue();
            // Type 11 with flags 6, the pair the writeSync forwarder validates.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(11, 6, this.requestId)));
        }
    }

    /**
     * Receives the writeSync reply for Proxy.writeSync.
     */
    public static class FileSystemManagerWriteSyncResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemManager.WriteSync_Response callback;

        public FileSystemManagerWriteSyncResponseParamsForwardToCallback(FileSystemManager.WriteSync_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(11, 6)) {
                    return false;
                }
                FileSystemManagerWriteSyncResponseParams response = FileSystemManagerWriteSyncResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Both primitives are reboxed for the callback.
                this.callback.call(Long.valueOf(response.bytesWritten), Integer.valueOf(response.error));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Calling side of the interface. Each method fills a params struct and serializes it under a
     * header carrying its type id. Calls with a callback go through acceptWithResponder with flags
     * 1 and request id 0, plus a ForwardToCallback for the reply. readDirectory and write go
     * through plain accept and register nothing for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Core and receiver are kept by AbstractProxy and fetched through getProxyHandler in
            // each call.
            super(core, messageReceiver);
        }

        @Override
        public void openFileSystem(Origin origin, int type, FileSystemManager.Open_Response callback) {
            FileSystemManagerOpenParams _message = new FileSystemManagerOpenParams();
            _message.origin = origin;
            _message.type = type;
            // The header is type 0, flags 1, request id 0; on the other end Stub copies whichever
            // id it reads from the header into the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new FileSystemManagerOpenResponseParamsForwardToCallback(callback));
        }

        @Override
        public void resolveUrl(Url filesystemUrl, FileSystemManager.ResolveUrl_Response callback) {
            FileSystemManagerResolveUrlParams _message = new FileSystemManagerResolveUrlParams();
            _message.url = filesystemUrl;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new FileSystemManagerResolveUrlResponseParamsForwardToCallback(callback));
        }

        @Override
        public void move(Url srcPath, Url destPath, FileSystemManager.Move_Response callback) {
            FileSystemManagerMoveParams _message = new FileSystemManagerMoveParams();
            _message.srcUrl = srcPath;
            _message.destUrl = destPath;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new FileSystemManagerMoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void copy(Url srcPath, Url destPath, FileSystemManager.Copy_Response callback) {
            FileSystemManagerCopyParams _message = new FileSystemManagerCopyParams();
            _message.srcUrl = srcPath;
            _message.destUrl = destPath;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new FileSystemManagerCopyResponseParamsForwardToCallback(callback));
        }

        @Override
        public void remove(Url url, boolean recursive, FileSystemManager.Remove_Response callback) {
            FileSystemManagerRemoveParams _message = new FileSystemManagerRemoveParams();
            _message.url = url;
            _message.recursive = recursive;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new FileSystemManagerRemoveResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readMetadata(Url url, FileSystemManager.ReadMetadata_Response callback) {
            FileSystemManagerReadMetadataParams _message = new FileSystemManagerReadMetadataParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0)), new FileSystemManagerReadMetadataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void create(Url url, boolean exclusive, boolean isDirectory, boolean recursive, FileSystemManager.Create_Response callback) {
            FileSystemManagerCreateParams _message = new FileSystemManagerCreateParams();
            _message.url = url;
            _message.exclusive = exclusive;
            _message.isDirectory = isDirectory;
            _message.recursive = recursive;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0)), new FileSystemManagerCreateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void exists(Url url, boolean isDirectory, FileSystemManager.Exists_Response callback) {
            FileSystemManagerExistsParams _message = new FileSystemManagerExistsParams();
            _message.url = url;
            _message.isDirectory = isDirectory;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0)), new FileSystemManagerExistsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readDirectory(Url url, FileSystemOperationListener listener) {
            FileSystemManagerReadDirectoryParams _message = new FileSystemManagerReadDirectoryParams();
            _message.url = url;
            _message.listener = listener;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        @Override
        public void readDirectorySync(Url url, FileSystemManager.ReadDirectorySync_Response callback) {
            FileSystemManagerReadDirectorySyncParams _message = new FileSystemManagerReadDirectorySyncParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9, 1, 0)), new FileSystemManagerReadDirectorySyncResponseParamsForwardToCallback(callback));
        }

        @Override
        public void write(Url url, String blobUuid, long position, InterfaceRequest<FileSystemCancellableOperation> cancellable, FileSystemOperationListener listener) {
            FileSystemManagerWriteParams _message = new FileSystemManagerWriteParams();
            _message.url = url;
            _message.blobUuid = blobUuid;
            _message.offset = position;
            _message.cancellable = cancellable;
            _message.listener = listener;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10)));
        }

        @Override
        public void writeSync(Url url, String blobUuid, long position, FileSystemManager.WriteSync_Response callback) {
            FileSystemManagerWriteSyncParams _message = new FileSystemManagerWriteSyncParams();
            _message.url = url;
            _message.blobUuid = blobUuid;
            _message.offset = position;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11, 1, 0)), new FileSystemManagerWriteSyncResponseParamsForwardToCallback(callback));
        }

        @Override
        public void truncate(Url url, long length, InterfaceRequest<FileSystemCancellableOperation> request, FileSystemManager.Truncate_Response callback) {
            FileSystemManagerTruncateParams _message = new FileSystemManagerTruncateParams();
            _message.url = url;
            _message.size = length;
            _message.request = request;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12, 1, 0)), new FileSystemManagerTruncateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void truncateSync(Url url, long length, FileSystemManager.TruncateSync_Response callback) {
            FileSystemManagerTruncateSyncParams _message = new FileSystemManagerTruncateSyncParams();
            _message.url = url;
            _message.size = length;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13, 1, 0)), new FileSystemManagerTruncateSyncResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createSnapshotFile(Url url, FileSystemManager.CreateSnapshotFile_Response callback) {
            FileSystemManagerCreateSnapshotFileParams _message = new FileSystemManagerCreateSnapshotFileParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(14, 1, 0)), new FileSystemManagerCreateSnapshotFileResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getPlatformPath(Url url, FileSystemManager.GetPlatformPath_Response callback) {
            FileSystemManagerGetPlatformPathParams _message = new FileSystemManagerGetPlatformPathParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(15, 1, 0)), new FileSystemManagerGetPlatformPathResponseParamsForwardToCallback(callback));
        }

        @Override
        public void registerBlob(String blobUuid, Url fileUrl, long fileSize, Time fileModificationTime, FileSystemManager.RegisterBlob_Response callback) {
            FileSystemManagerRegisterBlobParams _message = new FileSystemManagerRegisterBlobParams();
            _message.uuid = blobUuid;
            _message.url = fileUrl;
            _message.size = fileSize;
            _message.lastModified = fileModificationTime;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(16, 1, 0)), new FileSystemManagerRegisterBlobResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving side: it routes each incoming message by header type to the implementation from
     * getImpl, after checking the header flags.
     */
    public static final class Stub extends Interface.Stub<FileSystemManager> {
        public Stub(Core core, FileSystemManager impl) {
            // Core and impl are kept by Interface.Stub and fetched through getCore and getImpl.
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are built from the message's own bit 4 (4 if set, otherwise
                // 0), so that bit alone never causes rejection; validateHeader decides on the
                // rest.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    case 8: {
                        FileSystemManagerReadDirectoryParams data = FileSystemManagerReadDirectoryParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation gets the decoded url and listener directly; nothing
                        // is sent back on this path.
                        getImpl().readDirectory(data.url, data.listener);
                        return true;
                    }
                    case 10: {
                        FileSystemManagerWriteParams data = FileSystemManagerWriteParams.decodeMessage(messageWithHeader.getPayload());
                        // All five decoded fields go to write, with offset passed as the position.
                        getImpl().write(data.url, data.blobUuid, data.offset, data.cancellable, data.listener);
                        return true;
                    }
                    case -2:
                        // Control type -2 goes to InterfaceControlMessagesHelper with MANAGER, and
                        // its result is returned as is.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileSystemManager_Internal.MANAGER, messageWithHeader);
                    default:
                        // Unknown type ids are refused by returning false.
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding error is printed to standard error and reported as false rather than
                // rethrown, so the implementation is never called with partial params.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // Control type -1 goes to InterfaceControlMessagesHelper.handleRun, which
                        // is also given core and responder so it can answer.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), FileSystemManager_Internal.MANAGER, messageWithHeader, responder);
                    case 0: {
                        FileSystemManagerOpenParams data = FileSystemManagerOpenParams.decodeMessage(messageWithHeader.getPayload());
                        // True is returned once openFileSystem has been called; it does not wait
                        // for the reply, which comes whenever the implementation calls the
                        // responder.
                        getImpl().openFileSystem(data.origin, data.type, new FileSystemManagerOpenResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 1: {
                        FileSystemManagerResolveUrlParams data = FileSystemManagerResolveUrlParams.decodeMessage(messageWithHeader.getPayload());
                        // The request id read from this header is the one the resolveUrl reply
                        // will carry.
                        getImpl().resolveUrl(data.url, new FileSystemManagerResolveUrlResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 2: {
                        FileSystemManagerMoveParams data = FileSystemManagerMoveParams.decodeMessage(messageWithHeader.getPayload());
                        // srcUrl and destUrl are passed in the order decoded from offsets 8 and
                        // 16.
                        getImpl().move(data.srcUrl, data.destUrl, new FileSystemManagerMoveResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 3: {
                        FileSystemManagerCopyParams data = FileSystemManagerCopyParams.decodeMessage(messageWithHeader.getPayload());
                        // Same as move but dispatched to copy.
                        getImpl().copy(data.srcUrl, data.destUrl, new FileSystemManagerCopyResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 4: {
                        FileSystemManagerRemoveParams data = FileSystemManagerRemoveParams.decodeMessage(messageWithHeader.getPayload());
                        // recursive comes from bit 0 of byte 16 of the payload.
                        getImpl().remove(data.url, data.recursive, new FileSystemManagerRemoveResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 5: {
                        FileSystemManagerReadMetadataParams data = FileSystemManagerReadMetadataParams.decodeMessage(messageWithHeader.getPayload());
                        // readMetadata receives only the url and its responder.
                        getImpl().readMetadata(data.url, new FileSystemManagerReadMetadataResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 6: {
                        FileSystemManagerCreateParams data = FileSystemManagerCreateParams.decodeMessage(messageWithHeader.getPayload());
                        // The three flags are passed in bit order 0, 1, 2.
                        getImpl().create(data.url, data.exclusive, data.isDirectory, data.recursive, new FileSystemManagerCreateResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 7: {
                        FileSystemManagerExistsParams data = FileSystemManagerExistsParams.decodeMessage(messageWithHeader.getPayload());
                        // exists gets url and isDirectory plus a responder that sends type 7.
                        getImpl().exists(data.url, data.isDirectory, new FileSystemManagerExistsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 9: {
                        FileSystemManagerReadDirectorySyncParams data = FileSystemManagerReadDirectorySyncParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder here encodes the entries array together with the error.
                        getImpl().readDirectorySync(data.url, new FileSystemManagerReadDirectorySyncResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 11: {
                        FileSystemManagerWriteSyncParams data = FileSystemManagerWriteSyncParams.decodeMessage(messageWithHeader.getPayload());
                        // writeSync gets url, blobUuid and offset; its responder sends
                        // bytesWritten and error.
                        getImpl().writeSync(data.url, data.blobUuid, data.offset, new FileSystemManagerWriteSyncResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 12: {
                        FileSystemManagerTruncateParams data = FileSystemManagerTruncateParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded interface request is handed to truncate; its responder
                        // replies with flags 2.
                        getImpl().truncate(data.url, data.size, data.request, new FileSystemManagerTruncateResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 13: {
                        FileSystemManagerTruncateSyncParams data = FileSystemManagerTruncateSyncParams.decodeMessage(messageWithHeader.getPayload());
                        // Same as truncate but without the interface request, replying with flags
                        // 6.
                        getImpl().truncateSync(data.url, data.size, new FileSystemManagerTruncateSyncResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 14: {
                        FileSystemManagerCreateSnapshotFileParams data = FileSystemManagerCreateSnapshotFileParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder can send back a listener, or null in its place.
                        getImpl().createSnapshotFile(data.url, new FileSystemManagerCreateSnapshotFileResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 15: {
                        FileSystemManagerGetPlatformPathParams data = FileSystemManagerGetPlatformPathParams.decodeMessage(messageWithHeader.getPayload());
                        // Its responder sends the path and no error.
                        getImpl().getPlatformPath(data.url, new FileSystemManagerGetPlatformPathResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 16: {
                        FileSystemManagerRegisterBlobParams data = FileSystemManagerRegisterBlobParams.decodeMessage(messageWithHeader.getPayload());
                        // lastModified may be null here because it is decoded as nullable.
                        getImpl().registerBlob(data.uuid, data.url, data.size, data.lastModified, new FileSystemManagerRegisterBlobResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ids, and the no-reply types 8 and 10, return false.
                        return false;
                }
            } catch (DeserializationException e) {
                // As in accept, decoding errors are printed and turned into false; neither the
                // implementation nor the responder is called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Has nothing to initialize; every member is static.
     */
    public FileSystemManager_Internal() {
    }
}
