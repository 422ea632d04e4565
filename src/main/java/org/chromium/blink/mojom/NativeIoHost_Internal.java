/*
 * Carries the calls of a five-method file interface over a message pipe and brings each reply
 * back. Proxy packs a call into a params struct under a header holding the method's ordinal, 0 to
 * 4, and leaves a ForwardToCallback that checks the reply header, decodes the response struct and
 * feeds its fields to the caller's callback. Stub checks the request header, decodes the params
 * chosen by ordinal and calls the implementation with a ProxyToResponder, which encodes the answer
 * under the same ordinal and the request id it was handed. Each ordinal, offset and nullability
 * flag must match on both sides.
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
 * Groups the wire structs, the reply adapters, Proxy and Stub; it holds no instance state, and
 * every nested class and MANAGER is static.
 */
class NativeIoHost_Internal {
    /**
     * Shared descriptor for this interface, handed to the bindings layer and to both
     * control-message helpers in Stub; buildProxy and buildStub are the only places in this code
     * where Proxy and Stub are created.
     */
    public static final Interface.Manager<NativeIoHost, NativeIoHost.Proxy> MANAGER = new Interface.Manager<NativeIoHost, NativeIoHost.Proxy>() {
        // Returns a fixed name string; changing it changes the name MANAGER reports for this
        // interface.
        @Override
        public String getName() {
            return "blink.mojom.NativeIOHost";
        }

        // Reports interface version 0; every struct below likewise lists only a version-0 header
        // in VERSION_HEADERS.
        @Override
        public int getVersion() {
            return 0;
        }

        // size is passed straight to the array allocation, so a negative size throws
        // NegativeArraySizeException.
        @Override
        public NativeIoHost[] buildArray(int size) {
            return new NativeIoHost[size];
        }

        // Only wraps the receiver; no message is sent until a method is called on the returned
        // Proxy.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        // Binds impl so that incoming messages reach it through Stub.acceptWithResponder and
        // Stub.accept.
        @Override
        public Stub buildStub(Core core, NativeIoHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Wire form of the requestCapacityChange arguments: a 16-byte struct whose first 8 bytes are
     * the data header, followed by one long at offset 8.
     */
    public static final class NativeIoHostRequestCapacityChangeParams extends Struct {
        /**
         * The table readAndValidateDataHeader checks incoming headers against; DEFAULT_HEADER is
         * its single entry and is also what encode writes.
         */
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long requestedCapacity;

        /**
         * Records version as the struct's version; decode passes the version read from the wire,
         * while the no-argument constructor passes 0.
         */
        public NativeIoHostRequestCapacityChangeParams(int version) {
            super(16, version);
        }

        public NativeIoHostRequestCapacityChangeParams() {
            this(0);
        }

        /**
         * A null decoder gives null instead of throwing. increaseStackDepth() and decreaseStackDepth() bracket the read, and decreaseStackDepth()
         * sits in finally so it still runs when a DeserializationException escapes.
         */
        public static NativeIoHostRequestCapacityChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostRequestCapacityChangeParams result = new NativeIoHostRequestCapacityChangeParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                // Offset 8 must match the offset the encoder writes in encode().
                result.requestedCapacity = decoder0.readLong(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the bytes in a fresh Decoder, so the struct must start at the beginning of what is
         * passed; callers pass the payload, not the message with its header.
         */
        public static NativeIoHostRequestCapacityChangeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset lays out DEFAULT_HEADER and returns the encoder that the
            // single field is written through.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.requestedCapacity, 8);
        }
    }

    /**
     * Reply struct for requestCapacityChange; same 16-byte layout as the request, with
     * grantedCapacity in the slot at offset 8.
     */
    public static final class NativeIoHostRequestCapacityChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long grantedCapacity;

        public NativeIoHostRequestCapacityChangeResponseParams(int version) {
            super(16, version);
        }

        public NativeIoHostRequestCapacityChangeResponseParams() {
            this(0);
        }

        public static NativeIoHostRequestCapacityChangeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostRequestCapacityChangeResponseParams result = new NativeIoHostRequestCapacityChangeResponseParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                result.grantedCapacity = decoder0.readLong(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostRequestCapacityChangeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.grantedCapacity, 8);
        }
    }

    /**
     * Client-side receiver for ordinal 0 replies; Proxy.requestCapacityChange creates a new one
     * for each call, so each instance serves exactly one callback.
     */
    public static class NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.RequestCapacityChange_Response callback;

        public NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback(NativeIoHost.RequestCapacityChange_Response callback) {
            this.callback = callback;
        }

        /**
         * Returns true only after the callback has run. A header that fails validateHeader(0, 6), or a
         * DeserializationException, returns false and the callback is never called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(0, 6)) {
                    NativeIoHostRequestCapacityChangeResponseParams response = NativeIoHostRequestCapacityChangeResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.grantedCapacity);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for ordinal 0; Stub creates one per request with that request's id,
     * and each call to it sends one reply message through messageReceiver.
     */
    public static class NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder implements NativeIoHost.RequestCapacityChange_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * grantedCapacity arrives boxed and is stored in a long field; for example 4096 is encoded
         * at offset 8 of a 16-byte struct.
         */
        @Override
        public void call(Long grantedCapacity) {
            NativeIoHostRequestCapacityChangeResponseParams _response = new NativeIoHostRequestCapacityChangeResponseParams();
            _response.grantedCapacity = grantedCapacity;
            // The pair (0, 6) must match the validateHeader(0, 6) check in the ForwardToCallback above, or the
            // reply is refused.
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(0, 6, this.requestId));
            this.messageReceiver.accept(_message);
        }
    }

    /**
     * Wire form of openFile: 24 bytes, the header and then two 8-byte slots, the file name string
     * at 8 and the file host request at 16, both with nullability flag false.
     */
    public static final class NativeIoHostOpenFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String fileName;
        /**
         * Carried in the slot at offset 16; Stub passes the decoded value straight to openFile.
         */
        public InterfaceRequest<NativeIoFileHost> fileHostRequest;

        public NativeIoHostOpenFileParams(int version) {
            super(24, version);
        }

        public NativeIoHostOpenFileParams() {
            this(0);
        }

        public static NativeIoHostOpenFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostOpenFileParams result = new NativeIoHostOpenFileParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                // false is the nullability flag for this string slot, and encode() passes the same
                // false for it.
                result.fileName = decoder0.readString(8, false);
                // Offsets 8 and 16 must stay equal to those written in encode().
                result.fileHostRequest = decoder0.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostOpenFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // encoder0 is reused for both fields so that offsets 8 and 16 are measured from the
            // same struct start.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
            encoder0.encode(this.fileName, 8, false);
            encoder0.encode(this.fileHostRequest, 16, false);
        }
    }

    /**
     * Reply struct for openFile. Fields are declared in a different order from their wire slots:
     * file at 8, fileLength at 16 and error at 24, which makes 8 + 3 × 8 = 32 bytes.
     */
    public static final class NativeIoHostOpenFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long fileLength;
        public NativeIoError error;
        public org.chromium.mojo_base.mojom.File file;

        public NativeIoHostOpenFileResponseParams(int version) {
            super(32, version);
        }

        public NativeIoHostOpenFileResponseParams() {
            this(0);
        }

        public static NativeIoHostOpenFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostOpenFileResponseParams result = new NativeIoHostOpenFileResponseParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                // file uses true on both the decode and encode side, and error uses false on both.
                // The flag for a slot must agree in decode and encode().
                result.file = org.chromium.mojo_base.mojom.File.decode(decoder0.readPointer(8, true));
                result.fileLength = decoder0.readLong(16);
                result.error = NativeIoError.decode(decoder0.readPointer(24, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostOpenFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
            encoder0.encode(this.file, 8, true);
            encoder0.encode(this.fileLength, 16);
            encoder0.encode(this.error, 24, false);
        }
    }

    /**
     * Client-side receiver for ordinal 1 replies; the callback gets file, fileLength and error in
     * that order, which is also their slot order.
     */
    public static class NativeIoHostOpenFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.OpenFile_Response callback;

        public NativeIoHostOpenFileResponseParamsForwardToCallback(NativeIoHost.OpenFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only type 1 with flags 6, so a reply for another ordinal is refused
                // before any decoding.
                if (messageWithHeader.getHeader().validateHeader(1, 6)) {
                    NativeIoHostOpenFileResponseParams response = NativeIoHostOpenFileResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.file, response.fileLength, response.error);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for ordinal 1; call() copies its three arguments into a fresh response
     * struct and sends it under (1, 6, requestId).
     */
    public static class NativeIoHostOpenFileResponseParamsProxyToResponder implements NativeIoHost.OpenFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(org.chromium.mojo_base.mojom.File file, Long capacityBytes, NativeIoError error) {
            NativeIoHostOpenFileResponseParams _response = new NativeIoHostOpenFileResponseParams();
            _response.file = file;
            // capacityBytes is stored as fileLength, which the client reads back as
            // response.fileLength, the second callback argument.
            _response.fileLength = capacityBytes;
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(1, 6, this.requestId));
            this.messageReceiver.accept(_message);
        }
    }

    /**
     * Wire form of deleteFile: 16 bytes holding one string pointer at offset 8.
     */
    public static final class NativeIoHostDeleteFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String fileName;

        public NativeIoHostDeleteFileParams(int version) {
            super(16, version);
        }

        public NativeIoHostDeleteFileParams() {
            this(0);
        }

        public static NativeIoHostDeleteFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostDeleteFileParams result = new NativeIoHostDeleteFileParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                result.fileName = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostDeleteFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.fileName, 8, false);
        }
    }

    /**
     * Reply struct for deleteFile, 24 bytes: the error pointer at 8 and the long capacity at 16,
     * the reverse of the field declaration order.
     */
    public static final class NativeIoHostDeleteFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public long capacity;
        public NativeIoError error;

        public NativeIoHostDeleteFileResponseParams(int version) {
            super(24, version);
        }

        public NativeIoHostDeleteFileResponseParams() {
            this(0);
        }

        public static NativeIoHostDeleteFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostDeleteFileResponseParams result = new NativeIoHostDeleteFileResponseParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                // error is read before capacity because its slot comes first; the reads follow the
                // offsets, not the declarations.
                result.error = NativeIoError.decode(decoder0.readPointer(8, false));
                result.capacity = decoder0.readLong(16);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostDeleteFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
            encoder0.encode(this.error, 8, false);
            encoder0.encode(this.capacity, 16);
        }
    }

    /**
     * Client-side receiver for ordinal 2 replies; the callback gets error first and capacity
     * second.
     */
    public static class NativeIoHostDeleteFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.DeleteFile_Response callback;

        public NativeIoHostDeleteFileResponseParamsForwardToCallback(NativeIoHost.DeleteFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(2, 6)) {
                    NativeIoHostDeleteFileResponseParams response = NativeIoHostDeleteFileResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.error, response.capacity);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for ordinal 2; each call sends one reply under (2, 6, requestId).
     */
    public static class NativeIoHostDeleteFileResponseParamsProxyToResponder implements NativeIoHost.DeleteFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostDeleteFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(NativeIoError error, Long result) {
            NativeIoHostDeleteFileResponseParams _response = new NativeIoHostDeleteFileResponseParams();
            _response.error = error;
            // result is stored as capacity, the long at offset 16 that the client passes back as
            // the second callback argument.
            _response.capacity = result;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(2, 6, this.requestId));
            this.messageReceiver.accept(_message);
        }
    }

    /**
     * Reply struct for getAllFileNames, 24 bytes: success as bit 0 of the byte at offset 8, and a
     * pointer at 16 to an array of string pointers, each element 8 bytes wide.
     */
    public static final class NativeIoHostGetAllFileNamesResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String[] fileNames;
        public boolean success;

        public NativeIoHostGetAllFileNamesResponseParams(int version) {
            super(24, version);
        }

        public NativeIoHostGetAllFileNamesResponseParams() {
            this(0);
        }

        public static NativeIoHostGetAllFileNamesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostGetAllFileNamesResponseParams result = new NativeIoHostGetAllFileNamesResponseParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the same byte and bit that encode() writes.
                result.success = decoder0.readBoolean(8, 0);
                // decoder1 reads inside the array that the pointer at 16 leads to, so the offsets
                // in the loop below are relative to the array, not to the struct.
                Decoder decoder1 = decoder0.readPointer(16, false);
                // The array's own data header carries the element count in elementsOrVersion; the
                // same -1 is given to encodePointerArray in encode().
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                // The result is sized from the wire count, so a three-name array yields String[3]
                // and an empty one yields String[0].
                result.fileNames = new String[si.elementsOrVersion];
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    // Element i is read at i * 8 + 8, so element 0 is at 8 and element 2 at 24.
                    // This must match the loop in encode().
                    result.fileNames[i0] = decoder1.readString((i0 * 8) + 8, false);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostGetAllFileNamesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
            // success takes bit 0 of byte 8; the rest of that 8-byte slot stays unused before the
            // pointer at 16.
            encoder0.encode(this.success, 8, 0);
            // A non-null array is written and the method returns early, so encodeNullPointer(16, false) runs only
            // when fileNames is null. An empty array still takes the array branch, with zero
            // elements.
            if (this.fileNames != null) {
                // encodePointerArray places an array of this length behind slot 16 and returns an
                // encoder on the array body, through which each name is written.
                Encoder encoder1 = encoder0.encodePointerArray(this.fileNames.length, 16, -1);
                for (int i0 = 0; i0 < this.fileNames.length; i0++) {
                    encoder1.encode(this.fileNames[i0], (i0 * 8) + 8, false);
                }
                return;
            }
            encoder0.encodeNullPointer(16, false);
        }
    }

    /**
     * Client-side receiver for ordinal 3 replies; the callback gets success first, then the name
     * array.
     */
    public static class NativeIoHostGetAllFileNamesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.GetAllFileNames_Response callback;

        public NativeIoHostGetAllFileNamesResponseParamsForwardToCallback(NativeIoHost.GetAllFileNames_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(3, 6)) {
                    NativeIoHostGetAllFileNamesResponseParams response = NativeIoHostGetAllFileNamesResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.success, response.fileNames);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for ordinal 3; fileNames is stored by reference and is encoded when
     * serializeWithHeader runs.
     */
    public static class NativeIoHostGetAllFileNamesResponseParamsProxyToResponder implements NativeIoHost.GetAllFileNames_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostGetAllFileNamesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success, String[] fileNames) {
            NativeIoHostGetAllFileNamesResponseParams _response = new NativeIoHostGetAllFileNamesResponseParams();
            _response.success = success;
            _response.fileNames = fileNames;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(3, 6, this.requestId));
            this.messageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for getAllFileNames, which takes no arguments: 8 bytes, the data header only.
     */
    public static final class NativeIoHostGetAllFileNamesParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];

        public NativeIoHostGetAllFileNamesParams(int version) {
            super(8, version);
        }

        public NativeIoHostGetAllFileNamesParams() {
            this(0);
        }

        public static NativeIoHostGetAllFileNamesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Nothing follows the header, so the decoded struct records only its version.
                return new NativeIoHostGetAllFileNamesParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostGetAllFileNamesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is dropped because there are no fields; the call still lays out
            // the 8-byte header.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        }
    }

    /**
     * Wire form of renameFile: 24 bytes, with the source path at 8 and the destination path at 16,
     * both strings with nullability flag false.
     */
    public static final class NativeIoHostRenameFileParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public String sourcePath;
        public String destinationPath;

        public NativeIoHostRenameFileParams(int version) {
            super(24, version);
        }

        public NativeIoHostRenameFileParams() {
            this(0);
        }

        public static NativeIoHostRenameFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostRenameFileParams result = new NativeIoHostRenameFileParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                result.sourcePath = decoder0.readString(8, false);
                // Swapping these two offsets in only one of decode and encode would exchange
                // source and destination without raising any decoding error.
                result.destinationPath = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostRenameFileParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
            encoder0.encode(this.sourcePath, 8, false);
            encoder0.encode(this.destinationPath, 16, false);
        }
    }

    /**
     * Reply struct for renameFile, 16 bytes: one error pointer at offset 8.
     */
    public static final class NativeIoHostRenameFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_HEADER = VERSION_HEADERS[0];
        public NativeIoError error;

        public NativeIoHostRenameFileResponseParams(int version) {
            super(16, version);
        }

        public NativeIoHostRenameFileResponseParams() {
            this(0);
        }

        public static NativeIoHostRenameFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NativeIoHostRenameFileResponseParams result = new NativeIoHostRenameFileResponseParams(
                        decoder0.readAndValidateDataHeader(VERSION_HEADERS).elementsOrVersion);
                result.error = NativeIoError.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static NativeIoHostRenameFileResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.error, 8, false);
        }
    }

    /**
     * Client-side receiver for ordinal 4 replies; the callback gets only the decoded error.
     */
    public static class NativeIoHostRenameFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NativeIoHost.RenameFile_Response callback;

        public NativeIoHostRenameFileResponseParamsForwardToCallback(NativeIoHost.RenameFile_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(4, 6)) {
                    NativeIoHostRenameFileResponseParams response = NativeIoHostRenameFileResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.error);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Serving-side callback for ordinal 4; it sends the error back under (4, 6, requestId).
     */
    public static class NativeIoHostRenameFileResponseParamsProxyToResponder implements NativeIoHost.RenameFile_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public NativeIoHostRenameFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(NativeIoError error) {
            NativeIoHostRenameFileResponseParams _response = new NativeIoHostRenameFileResponseParams();
            _response.error = error;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(4, 6, this.requestId));
            this.messageReceiver.accept(_message);
        }
    }

    /**
     * Holds nothing; every member is static and is used without an instance.
     */
    public NativeIoHost_Internal() {
    }

    /**
     * Each call encodes its params under the header (ordinal, 1, 0) and passes a ForwardToCallback
     * wrapping the caller's callback to acceptWithResponder. The order of these methods does not matter; only the
     * ordinal selects the Stub case.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NativeIoHost.Proxy {
        /**
         * Each method below uses the core to serialize and sends through the receiver, reaching
         * both through getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Ordinal 1; fileHostRequest travels inside the params at offset 16, and the reply is
         * decoded by the ordinal-1 ForwardToCallback.
         */
        @Override // org.chromium.blink.mojom.NativeIoHost
        public void openFile(String fileName, InterfaceRequest<NativeIoFileHost> fileHostRequest, NativeIoHost.OpenFile_Response callback) {
            NativeIoHostOpenFileParams _message = new NativeIoHostOpenFileParams();
            _message.fileName = fileName;
            _message.fileHostRequest = fileHostRequest;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new NativeIoHostOpenFileResponseParamsForwardToCallback(callback));
        }

        /**
         * Ordinal 0; for example requestedCapacity 1024 lands at offset 8 of a 16-byte struct.
         */
        @Override // org.chromium.blink.mojom.NativeIoHost
        public void requestCapacityChange(long requestedCapacity, NativeIoHost.RequestCapacityChange_Response callback) {
            NativeIoHostRequestCapacityChangeParams _message = new NativeIoHostRequestCapacityChangeParams();
            _message.requestedCapacity = requestedCapacity;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new NativeIoHostRequestCapacityChangeResponseParamsForwardToCallback(callback));
        }

        /**
         * Ordinal 3; the params struct is empty, so the message body is only the 8-byte data
         * header.
         */
        @Override // org.chromium.blink.mojom.NativeIoHost
        public void getAllFileNames(NativeIoHost.GetAllFileNames_Response callback) {
            NativeIoHostGetAllFileNamesParams _message = new NativeIoHostGetAllFileNamesParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new NativeIoHostGetAllFileNamesResponseParamsForwardToCallback(callback));
        }

        /**
         * Ordinal 4; the argument order, sourcePath then destinationPath, maps to offsets 8 then
         * 16.
         */
        @Override // org.chromium.blink.mojom.NativeIoHost
        public void renameFile(String sourcePath, String destinationPath, NativeIoHost.RenameFile_Response callback) {
            NativeIoHostRenameFileParams _message = new NativeIoHostRenameFileParams();
            _message.sourcePath = sourcePath;
            _message.destinationPath = destinationPath;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new NativeIoHostRenameFileResponseParamsForwardToCallback(callback));
        }

        /**
         * Ordinal 2; only the name is sent, and error plus capacity come back through the
         * callback.
         */
        @Override // org.chromium.blink.mojom.NativeIoHost
        public void deleteFile(String fileName, NativeIoHost.DeleteFile_Response callback) {
            NativeIoHostDeleteFileParams _message = new NativeIoHostDeleteFileParams();
            _message.fileName = fileName;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new NativeIoHostDeleteFileResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side dispatcher that decodes each request by ordinal and hands it to the bound
     * implementation, together with a ProxyToResponder holding the receiver and the request id.
     */
    public static final class Stub extends Interface.Stub<NativeIoHost> {
        public Stub(Core core, NativeIoHost impl) {
            super(core, impl);
        }

        /**
         * Dispatches on header.getType(). Ordinal -1 goes to the control-message helper with MANAGER. An
         * unknown ordinal or a failed header check returns false. A DeserializationException is
         * printed to stderr, returns false, and means the implementation is never called.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // When hasFlag(4) is true the expected flags are 5 (1 + 4), otherwise 1; so a
                // request header with flags 1 passes and one with flags 0 fails here.
                if (header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    switch (header.getType()) {
                        case -1:
                            return InterfaceControlMessagesHelper.handleRun(getCore(), NativeIoHost_Internal.MANAGER, messageWithHeader, receiver);
                        // Ordinal 0 is requestCapacityChange; decoding happens before the
                        // implementation is touched, so a bad payload throws and no responder is
                        // built.
                        case 0:
                            NativeIoHostRequestCapacityChangeParams data = NativeIoHostRequestCapacityChangeParams.decodeMessage(messageWithHeader.getPayload());
                            // header.getRequestId() becomes the responder's requestId and is copied into the
                            // reply header.
                            getImpl().requestCapacityChange(data.requestedCapacity, new NativeIoHostRequestCapacityChangeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        // Ordinal 1 hands the decoded name and fileHostRequest to openFile.
                        case 1:
                            NativeIoHostOpenFileParams data2 = NativeIoHostOpenFileParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().openFile(data2.fileName, data2.fileHostRequest, new NativeIoHostOpenFileResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        // Ordinal 2 passes the decoded name to deleteFile; its responder later
                        // replies under ordinal 2 with the same request id.
                        case 2:
                            NativeIoHostDeleteFileParams data3 = NativeIoHostDeleteFileParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().deleteFile(data3.fileName, new NativeIoHostDeleteFileResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        case 3:
                            // The decoded struct is discarded because it has no fields, but
                            // decoding still checks its header, so a malformed payload throws
                            // before getAllFileNames runs.
                            NativeIoHostGetAllFileNamesParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().getAllFileNames(new NativeIoHostGetAllFileNamesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        // Ordinal 4 passes the two paths in their wire order, source first, then
                        // destination.
                        case 4:
                            NativeIoHostRenameFileParams data4 = NativeIoHostRenameFileParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().renameFile(data4.sourcePath, data4.destinationPath, new NativeIoHostRenameFileResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that come without a responder; when hasFlag(4) is true the expected
         * flags are 4, otherwise 0.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Only ordinal -2 is handled here, passed with MANAGER to
                    // handleRunOrClosePipe; ordinals 0 to 4 always go through acceptWithResponder,
                    // so they return false on this path.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(NativeIoHost_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, the exception text goes to stderr and the message is
                // refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
