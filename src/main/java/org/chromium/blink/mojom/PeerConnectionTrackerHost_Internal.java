/*
 * Defines the wire format and dispatch for a message interface whose messages carry no reply. The
 * Manager names the interface and builds a Proxy or a Stub. One params struct per message writes
 * its fields at fixed byte offsets and reads them back from the same offsets. The Proxy packs a
 * call's arguments into the matching struct and sends it under a numbered header, and the Stub
 * reads that number, decodes the same struct and calls the implementation. Changing the number or
 * the field layout on one side alone breaks the pairing for that message.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ListValue;

/**
 * Holds the Manager, the params structs, the Stub and the Proxy. The structs are encoded by the
 * Proxy and decoded by the Stub, so each struct's offsets, flags and sizes serve both directions
 * at once.
 */
class PeerConnectionTrackerHost_Internal {
    /**
     * Shared entry point that binding code uses to create either end of the pipe. The Stub's
     * control-message paths also pass it to InterfaceControlMessagesHelper, so its name and
     * version answer those queries.
     */
    public static final Interface.Manager<PeerConnectionTrackerHost, PeerConnectionTrackerHost.Proxy> MANAGER = new Interface.Manager<PeerConnectionTrackerHost, PeerConnectionTrackerHost.Proxy>() {
        @Override
        public String getName() {
            // Fully qualified interface name reported for this interface; both ends are expected
            // to agree on it.
            return "blink.mojom.PeerConnectionTrackerHost";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single DataHeader version that every params struct here
            // accepts.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // Sending side: the returned Proxy writes each call into messageReceiverWithResponder.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, PeerConnectionTrackerHost peerConnectionTrackerHost) {
            // Receiving side: the returned Stub decodes incoming messages and calls methods on
            // peerConnectionTrackerHost.
            return new Stub(core, peerConnectionTrackerHost);
        }

        @Override
        public PeerConnectionTrackerHost[] buildArray(int i) {
            // Returns an array of length i with every slot null.
            return new PeerConnectionTrackerHost[i];
        }
    };

    /**
     * Params for ordinal 9. The layout totals 24 bytes: the struct data starts at offset 8, the
     * int takes bytes 8 to 11, bytes 12 to 15 are padding, and the 8-byte stats pointer sits at
     * 16, so 16 + 8 = 24.
     */
    public static final class PeerConnectionTrackerHostAddLegacyStatsParams extends Struct {
        /**
         * Lists the only accepted header, size 24 and version 0. readAndValidateDataHeader checks
         * incoming data against this array, and encode writes the same header.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int peerConnectionId;
        public ListValue stats;

        /**
         * Takes the version to record, which decode reads from the incoming header. The size stays
         * fixed at 24 whatever version is passed.
         */
        public PeerConnectionTrackerHostAddLegacyStatsParams(int i) {
            super(24, i);
        }

        /**
         * Used by the Proxy when sending; it always records version 0.
         */
        public PeerConnectionTrackerHostAddLegacyStatsParams() {
            this(0);
        }

        /**
         * Wraps the whole message in a new Decoder and decodes from its start. The Stub passes the
         * payload of the service message, not the full message with its header.
         */
        public static PeerConnectionTrackerHostAddLegacyStatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder instead of throwing, which lets a caller pass an absent
         * nested pointer straight through.
         */
        public static PeerConnectionTrackerHostAddLegacyStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // increaseStackDepth() runs before the try, so the decreaseStackDepth() in finally follows it on every path, including
            // when a field read throws.
            decoder.increaseStackDepth();
            try {
                // The data header is read and checked first. If the size or version does not match
                // STRUCT_VERSIONS, the read throws before any field is touched.
                PeerConnectionTrackerHostAddLegacyStatsParams peerConnectionTrackerHostAddLegacyStatsParams = new PeerConnectionTrackerHostAddLegacyStatsParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // Read offsets mirror those in encode(Encoder): the int at 8, stats at 16. Reading a
                // field at the wrong offset misreads it and every field that depends on it.
                peerConnectionTrackerHostAddLegacyStatsParams.peerConnectionId = decoder.readInt(8);
                // The false argument is the nullability flag, so a message missing stats is
                // refused rather than decoded with a null list.
                Decoder statsDecoder = decoder.readPointer(16, false);
                // The nested list is decoded from the sub-decoder at the pointed-to location. Its
                // depth is counted on top of this struct's increaseStackDepth call.
                peerConnectionTrackerHostAddLegacyStatsParams.stats = ListValue.decode(statsDecoder);
                return peerConnectionTrackerHostAddLegacyStatsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the 24-byte header and returns an encoder whose
            // offsets count from the start of the struct, matching the offsets decode reads.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.peerConnectionId, 8);
            // The false here matches the false in decode's readPointer. A null stats on the
            // sending side is therefore not accepted as an empty list.
            structEncoder.encode(this.stats, 16, false);
        }
    }

    /**
     * Params for ordinal 8, with the same 24-byte layout as the legacy stats struct: the int at 8
     * and the stats pointer at 16. Only the ordinal and the implementation method the Stub calls
     * differ between the two.
     */
    public static final class PeerConnectionTrackerHostAddStandardStatsParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int peerConnectionId;
        public ListValue stats;

        public PeerConnectionTrackerHostAddStandardStatsParams(int i) {
            super(24, i);
        }

        public PeerConnectionTrackerHostAddStandardStatsParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostAddStandardStatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Decodes in the same order and at the same offsets as the legacy stats struct. Any change
         * to one layout should be checked against encode(Encoder) here, not against the other
         * struct.
         */
        public static PeerConnectionTrackerHostAddStandardStatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostAddStandardStatsParams peerConnectionTrackerHostAddStandardStatsParams = new PeerConnectionTrackerHostAddStandardStatsParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                peerConnectionTrackerHostAddStandardStatsParams.peerConnectionId = decoder.readInt(8);
                // The stats pointer is required, so a null pointer at offset 16 ends decoding with
                // an exception. The Stub then returns false for the message.
                Decoder statsDecoder = decoder.readPointer(16, false);
                peerConnectionTrackerHostAddStandardStatsParams.stats = ListValue.decode(statsDecoder);
                return peerConnectionTrackerHostAddStandardStatsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.peerConnectionId, 8);
            structEncoder.encode(this.stats, 16, false);
        }
    }

    /**
     * Params for ordinal 7. The int is at 8 and the byte-array pointer at 16, so the total is 24
     * bytes. The fields are declared in a different order from their wire order, and only the
     * offsets decide the layout.
     */
    public static final class PeerConnectionTrackerHostWebRtcEventLogWriteParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        /**
         * Raw bytes copied from the message on decode. encode writes this array through the
         * pointer at offset 16.
         */
        public byte[] data;
        public int peerConnectionId;

        public PeerConnectionTrackerHostWebRtcEventLogWriteParams(int i) {
            super(24, i);
        }

        public PeerConnectionTrackerHostWebRtcEventLogWriteParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostWebRtcEventLogWriteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostWebRtcEventLogWriteParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostWebRtcEventLogWriteParams peerConnectionTrackerHostWebRtcEventLogWriteParams = new PeerConnectionTrackerHostWebRtcEventLogWriteParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                peerConnectionTrackerHostWebRtcEventLogWriteParams.peerConnectionId = decoder.readInt(8);
                // The arguments 0 and -1 must match the encode(..., 16, 0, -1) call in encode(Encoder).
                peerConnectionTrackerHostWebRtcEventLogWriteParams.data = decoder.readBytes(16, 0, -1);
                return peerConnectionTrackerHostWebRtcEventLogWriteParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            // The int is written before the array, although the field order in the class is
            // reversed. Only the offset arguments affect the bytes produced.
            structEncoder.encode(this.peerConnectionId, 8);
            structEncoder.encode(this.data, 16, 0, -1);
        }
    }

    /**
     * Params for ordinal 6. The int is at 8, errorName at 16 and errorMessage at 24, and the
     * 8-byte string pointer at 24 ends at 32, the declared size.
     */
    public static final class PeerConnectionTrackerHostGetUserMediaFailureParams extends Struct {
        /**
         * Size 32 leaves room for two 8-byte string pointers after the 16 bytes taken by the
         * header and the padded int.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public String errorMessage;
        public String errorName;
        public int requestId;

        public PeerConnectionTrackerHostGetUserMediaFailureParams(int i) {
            super(32, i);
        }

        public PeerConnectionTrackerHostGetUserMediaFailureParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostGetUserMediaFailureParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostGetUserMediaFailureParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostGetUserMediaFailureParams peerConnectionTrackerHostGetUserMediaFailureParams = new PeerConnectionTrackerHostGetUserMediaFailureParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                peerConnectionTrackerHostGetUserMediaFailureParams.requestId = decoder.readInt(8);
                // Both strings are read with false, so each must be present; an empty string still
                // decodes, because only a null pointer is refused.
                peerConnectionTrackerHostGetUserMediaFailureParams.errorName = decoder.readString(16, false);
                peerConnectionTrackerHostGetUserMediaFailureParams.errorMessage = decoder.readString(24, false);
                return peerConnectionTrackerHostGetUserMediaFailureParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.requestId, 8);
            // errorName is written at 16 and errorMessage at 24, matching decode. Swapping these
            // offsets on one side would exchange the two values on arrival.
            structEncoder.encode(this.errorName, 16, false);
            structEncoder.encode(this.errorMessage, 24, false);
        }
    }

    /**
     * Params for ordinal 5. It is the largest struct here at 40 bytes: the int at 8, then three
     * string pointers at 16, 24 and 32, with the last ending at 40.
     */
    public static final class PeerConnectionTrackerHostGetUserMediaSuccessParams extends Struct {
        /**
         * Worked size: 8 header + 8 (the int plus padding) + 3 × 8 pointers = 40, the value both
         * the constructor and the header use.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(40, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public String audioTrackId;
        public int requestId;
        public String streamId;
        public String videoTrackId;

        public PeerConnectionTrackerHostGetUserMediaSuccessParams(int i) {
            super(40, i);
        }

        public PeerConnectionTrackerHostGetUserMediaSuccessParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostGetUserMediaSuccessParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostGetUserMediaSuccessParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header version must match STRUCT_VERSIONS here; a 32-byte struct sent under
                // this ordinal fails the check.
                PeerConnectionTrackerHostGetUserMediaSuccessParams peerConnectionTrackerHostGetUserMediaSuccessParams = new PeerConnectionTrackerHostGetUserMediaSuccessParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                peerConnectionTrackerHostGetUserMediaSuccessParams.requestId = decoder.readInt(8);
                peerConnectionTrackerHostGetUserMediaSuccessParams.streamId = decoder.readString(16, false);
                peerConnectionTrackerHostGetUserMediaSuccessParams.audioTrackId = decoder.readString(24, false);
                peerConnectionTrackerHostGetUserMediaSuccessParams.videoTrackId = decoder.readString(32, false);
                return peerConnectionTrackerHostGetUserMediaSuccessParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.requestId, 8);
            structEncoder.encode(this.streamId, 16, false);
            structEncoder.encode(this.audioTrackId, 24, false);
            structEncoder.encode(this.videoTrackId, 32, false);
        }
    }

    /**
     * Params for ordinal 4. The int takes bytes 8 to 11, and the two flags share byte 12 as bits 0
     * and 1. Nothing is written to bytes 13 to 15, and the two string pointers sit at 16 and 24,
     * ending at 32.
     */
    public static final class PeerConnectionTrackerHostGetUserMediaParams extends Struct {
        /**
         * Packing both booleans into one byte is what lets this struct fit in 32 bytes despite
         * holding five fields.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public String audioConstraints;
        public boolean audioRequested;
        public int requestId;
        public String videoConstraints;
        public boolean videoRequested;

        public PeerConnectionTrackerHostGetUserMediaParams(int i) {
            super(32, i);
        }

        public PeerConnectionTrackerHostGetUserMediaParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostGetUserMediaParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostGetUserMediaParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostGetUserMediaParams peerConnectionTrackerHostGetUserMediaParams = new PeerConnectionTrackerHostGetUserMediaParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The int is read first, then the flag byte. Each read names its own offset, so
                // the order of these calls does not change the values decoded.
                peerConnectionTrackerHostGetUserMediaParams.requestId = decoder.readInt(8);
                // Bit indexes 0 and 1 of byte 12 must match the encode(...) calls in encode(Encoder);
                // swapping them on one side swaps the audio and video flags.
                peerConnectionTrackerHostGetUserMediaParams.audioRequested = decoder.readBoolean(12, 0);
                peerConnectionTrackerHostGetUserMediaParams.videoRequested = decoder.readBoolean(12, 1);
                // The constraint strings are required on the wire, so a null constraint makes
                // decode throw.
                peerConnectionTrackerHostGetUserMediaParams.audioConstraints = decoder.readString(16, false);
                peerConnectionTrackerHostGetUserMediaParams.videoConstraints = decoder.readString(24, false);
                return peerConnectionTrackerHostGetUserMediaParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.requestId, 8);
            // Booleans are written as single bits. Both calls target byte 12 with different bit
            // indexes, so neither overwrites the other.
            structEncoder.encode(this.audioRequested, 12, 0);
            structEncoder.encode(this.videoRequested, 12, 1);
            structEncoder.encode(this.audioConstraints, 16, false);
            structEncoder.encode(this.videoConstraints, 24, false);
        }
    }

    /**
     * Params for ordinal 3, laid out as the int at 8 and one string pointer at 16, for 24 bytes in
     * total.
     */
    public static final class PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams extends Struct {
        /**
         * This struct has the same 24-byte size as the two stats structs, but a string follows the
         * int here. Decoding one as the other would read the pointer at 16 as the wrong type.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int peerConnectionId;
        public String sessionId;

        public PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams(int i) {
            super(24, i);
        }

        public PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams = new PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.peerConnectionId = decoder.readInt(8);
                // sessionId is a required string. The Stub passes it with the int to updateState
                // in that order.
                peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.sessionId = decoder.readString(16, false);
                return peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.peerConnectionId, 8);
            structEncoder.encode(this.sessionId, 16, false);
        }
    }

    /**
     * 32 bytes: the int at 8, updateType at 16, updateValue at 24. The Stub passes them to updatePeerConnection in
     * that order.
     */
    public static final class PeerConnectionTrackerHostUpdatePeerConnectionParams extends Struct {
        /**
         * Worked size: 8 header + 8 for the int slot + 2 × 8 string pointers = 32.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int peerConnectionId;
        public String updateType;
        public String updateValue;

        public PeerConnectionTrackerHostUpdatePeerConnectionParams(int i) {
            super(32, i);
        }

        public PeerConnectionTrackerHostUpdatePeerConnectionParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostUpdatePeerConnectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Decodes the int, then updateType at 16 and updateValue at 24. A null at either string
         * offset makes this throw and the message is dropped by the Stub.
         */
        public static PeerConnectionTrackerHostUpdatePeerConnectionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostUpdatePeerConnectionParams peerConnectionTrackerHostUpdatePeerConnectionParams = new PeerConnectionTrackerHostUpdatePeerConnectionParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The int is read from offset 8, which is the same offset every int-bearing struct
                // here uses.
                peerConnectionTrackerHostUpdatePeerConnectionParams.peerConnectionId = decoder.readInt(8);
                peerConnectionTrackerHostUpdatePeerConnectionParams.updateType = decoder.readString(16, false);
                peerConnectionTrackerHostUpdatePeerConnectionParams.updateValue = decoder.readString(24, false);
                return peerConnectionTrackerHostUpdatePeerConnectionParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION_0);
            structEncoder.encode(this.peerConnectionId, 8);
            structEncoder.encode(this.updateType, 16, false);
            structEncoder.encode(this.updateValue, 24, false);
        }
    }

    /**
     * Params for ordinal 1. It is the smallest struct, holding only the int at offset 8, and bytes
     * 12 to 15 pad it to 16.
     */
    public static final class PeerConnectionTrackerHostRemovePeerConnectionParams extends Struct {
        /**
         * Size 16 is the 8-byte header plus one 8-byte slot holding the 4-byte int and its
         * padding.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public int peerConnectionId;

        public PeerConnectionTrackerHostRemovePeerConnectionParams(int i) {
            super(16, i);
        }

        public PeerConnectionTrackerHostRemovePeerConnectionParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostRemovePeerConnectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostRemovePeerConnectionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostRemovePeerConnectionParams peerConnectionTrackerHostRemovePeerConnectionParams = new PeerConnectionTrackerHostRemovePeerConnectionParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // There are no pointers, so decoding only reads the header and four bytes. The
                // only way this fails is a bad header.
                peerConnectionTrackerHostRemovePeerConnectionParams.peerConnectionId = decoder.readInt(8);
                return peerConnectionTrackerHostRemovePeerConnectionParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and the int in one chain, because there is no second field to
            // write.
            encoder.getEncoderAtDataOffset(STRUCT_VERSION_0).encode(this.peerConnectionId, 8);
        }
    }

    /**
     * Params for ordinal 0. One required pointer at offset 8 leads to a nested struct, so the
     * total size is 16.
     */
    public static final class PeerConnectionTrackerHostAddPeerConnectionParams extends Struct {
        /**
         * The size is 16 because the pointer starts right after the 8-byte header and ends at 16.
         */
        public static final DataHeader[] STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_VERSION_0 = STRUCT_VERSIONS[0];
        public PeerConnectionInfo peerConnectionInfo;

        public PeerConnectionTrackerHostAddPeerConnectionParams(int i) {
            super(16, i);
        }

        public PeerConnectionTrackerHostAddPeerConnectionParams() {
            this(0);
        }

        public static PeerConnectionTrackerHostAddPeerConnectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static PeerConnectionTrackerHostAddPeerConnectionParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                PeerConnectionTrackerHostAddPeerConnectionParams peerConnectionTrackerHostAddPeerConnectionParams = new PeerConnectionTrackerHostAddPeerConnectionParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The nested struct's pointer is at offset 8 here, not 16, because no int comes
                // before it. The pointer is not nullable.
                Decoder infoDecoder = decoder.readPointer(8, false);
                // The result of this call on the sub-decoder is stored as-is in
                // peerConnectionInfo.
                peerConnectionTrackerHostAddPeerConnectionParams.peerConnectionInfo = PeerConnectionInfo.e(infoDecoder);
                return peerConnectionTrackerHostAddPeerConnectionParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The nested struct is encoded through a non-nullable pointer at 8, matching the false
            // used by readPointer in decode.
            encoder.getEncoderAtDataOffset(STRUCT_VERSION_0).encode(this.peerConnectionInfo, 8, false);
        }
    }

    /**
     * Dispatches each decoded message by ordinal to the matching method on getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<PeerConnectionTrackerHost> {
        /**
         * Holds core and the implementation. getImpl() returns that implementation on each
         * dispatch.
         */
        public Stub(Core core, PeerConnectionTrackerHost peerConnectionTrackerHost) {
            super(core, peerConnectionTrackerHost);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Reinterprets the raw message so that the header can be read before any payload
                // is decoded.
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The value passed to k is 4 when hasFlag(4) holds and 0 otherwise. acceptWithResponder below passes the
                // same values plus 1, so 5 or 1.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The header's type is the ordinal the Proxy put in MessageHeader. Each case
                // number here equals the number passed by the matching Proxy method.
                switch (header.getType()) {
                    case -2:
                        // Ordinal -2 goes to the shared control helper, never to getImpl().
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PeerConnectionTrackerHost_Internal.MANAGER, serviceMessage);
                    case 0:
                        // Each case decodes before calling getImpl(), so a DeserializationException
                        // means the implementation is not called for that message.
                        PeerConnectionTrackerHostAddPeerConnectionParams addPeerConnectionParams = PeerConnectionTrackerHostAddPeerConnectionParams.deserialize(serviceMessage.getPayload());
                        // The implementation gets the decoded nested struct, which cannot be null,
                        // because a null pointer would have thrown during decode.
                        getImpl().addPeerConnection(addPeerConnectionParams.peerConnectionInfo);
                        return true;
                    case 1:
                        PeerConnectionTrackerHostRemovePeerConnectionParams removePeerConnectionParams = PeerConnectionTrackerHostRemovePeerConnectionParams.deserialize(serviceMessage.getPayload());
                        // Only the int reaches the implementation.
                        getImpl().removePeerConnection(removePeerConnectionParams.peerConnectionId);
                        return true;
                    case 2:
                        PeerConnectionTrackerHostUpdatePeerConnectionParams updatePeerConnectionParams = PeerConnectionTrackerHostUpdatePeerConnectionParams.deserialize(serviceMessage.getPayload());
                        // The arguments are passed in wire order, which is also the parameter
                        // order of the Proxy's updatePeerConnection, so a round trip keeps each
                        // value in place.
                        getImpl().updatePeerConnection(updatePeerConnectionParams.peerConnectionId, updatePeerConnectionParams.updateType, updatePeerConnectionParams.updateValue);
                        return true;
                    case 3:
                        PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams sessionIdSetParams = PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.deserialize(serviceMessage.getPayload());
                        // The ordinal 3 struct is decoded, and its two fields go to updateState in
                        // the same order the Proxy's updateState takes them.
                        getImpl().updateState(sessionIdSetParams.peerConnectionId, sessionIdSetParams.sessionId);
                        return true;
                    case 4:
                        PeerConnectionTrackerHostGetUserMediaParams getUserMediaParams = PeerConnectionTrackerHostGetUserMediaParams.deserialize(serviceMessage.getPayload());
                        // All five fields go to updateConfiguration in the same order the Proxy's
                        // updateConfiguration takes them. Both booleans come from byte 12.
                        getImpl().updateConfiguration(getUserMediaParams.requestId, getUserMediaParams.audioRequested, getUserMediaParams.videoRequested, getUserMediaParams.audioConstraints, getUserMediaParams.videoConstraints);
                        return true;
                    case 5:
                        PeerConnectionTrackerHostGetUserMediaSuccessParams getUserMediaSuccessParams = PeerConnectionTrackerHostGetUserMediaSuccessParams.deserialize(serviceMessage.getPayload());
                        // The four decoded values go to addTrackerEvent in the order the Proxy's
                        // addTrackerEvent sets them.
                        getImpl().addTrackerEvent(getUserMediaSuccessParams.requestId, getUserMediaSuccessParams.streamId, getUserMediaSuccessParams.audioTrackId, getUserMediaSuccessParams.videoTrackId);
                        return true;
                    case 6:
                        PeerConnectionTrackerHostGetUserMediaFailureParams getUserMediaFailureParams = PeerConnectionTrackerHostGetUserMediaFailureParams.deserialize(serviceMessage.getPayload());
                        // The request number and the two required strings go to
                        // getUserMediaFailure unchanged.
                        getImpl().getUserMediaFailure(getUserMediaFailureParams.requestId, getUserMediaFailureParams.errorName, getUserMediaFailureParams.errorMessage);
                        return true;
                    case 7:
                        PeerConnectionTrackerHostWebRtcEventLogWriteParams eventLogWriteParams = PeerConnectionTrackerHostWebRtcEventLogWriteParams.deserialize(serviceMessage.getPayload());
                        // The decoded byte array and the int go to addDataChannelData in the
                        // Proxy's parameter order.
                        getImpl().addDataChannelData(eventLogWriteParams.peerConnectionId, eventLogWriteParams.data);
                        return true;
                    case 8:
                        PeerConnectionTrackerHostAddStandardStatsParams standardStatsParams = PeerConnectionTrackerHostAddStandardStatsParams.deserialize(serviceMessage.getPayload());
                        // Ordinal 8 uses the standard-stats struct; ordinal 9 below uses the
                        // legacy struct with the same layout.
                        getImpl().addStandardStats(standardStatsParams.peerConnectionId, standardStatsParams.stats);
                        return true;
                    case 9:
                        PeerConnectionTrackerHostAddLegacyStatsParams legacyStatsParams = PeerConnectionTrackerHostAddLegacyStatsParams.deserialize(serviceMessage.getPayload());
                        // The two stats ordinals differ only in which implementation method they
                        // reach.
                        getImpl().addLegacyStats(legacyStatsParams.peerConnectionId, legacyStatsParams.stats);
                        return true;
                    // Ordinals outside -2 to 9, including -1, are refused on this path. Ordinal -1
                    // is handled only in acceptWithResponder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed message is reported on stderr and refused, and the implementation is
                // left uncalled for that message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Same header check as accept, but with the expected value raised by one: 5 when
                // flag 4 is set, otherwise 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // Control queries are answered through messageReceiver, with MANAGER
                        // supplying the interface's name and version.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), PeerConnectionTrackerHost_Internal.MANAGER, serviceMessage, messageReceiver);
                    // Every interface ordinal is refused here, because all ten are sent without a
                    // responder.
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
     * Ordinals sent: Ll 0, Pk 1, updatePeerConnection 2, mx 3, J7 4, A6 5, getUserMediaFailure 6, po 7, addStandardStats 8, addLegacyStats 9. Methods appear
     * here in name order, not ordinal order. Each one builds a fresh params struct, sets every
     * field and passes the encoded message to getProxyHandler().getMessageReceiver().accept. None takes or sets a responder.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements PeerConnectionTrackerHost.Proxy {
        /**
         * Stores core and the receiver that every send below goes through via getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * Sent as ordinal 5 with the 40-byte struct. The three strings must be non-null, because
         * encode refuses a null required string.
         */
        @Override
        public void addTrackerEvent(int requestId, String streamId, String audioTrackId, String videoTrackId) {
            // A new struct is built per call, so calls made one after another share no state.
            PeerConnectionTrackerHostGetUserMediaSuccessParams peerConnectionTrackerHostGetUserMediaSuccessParams = new PeerConnectionTrackerHostGetUserMediaSuccessParams();
            peerConnectionTrackerHostGetUserMediaSuccessParams.requestId = requestId;
            peerConnectionTrackerHostGetUserMediaSuccessParams.streamId = streamId;
            peerConnectionTrackerHostGetUserMediaSuccessParams.audioTrackId = audioTrackId;
            peerConnectionTrackerHostGetUserMediaSuccessParams.videoTrackId = videoTrackId;
            // Ordinal 5 pairs with case 5 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostGetUserMediaSuccessParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        /**
         * Sent as ordinal 6; pairs with case 6 in Stub.accept.
         */
        @Override
        public void getUserMediaFailure(int requestId, String errorName, String errorMessage) {
            PeerConnectionTrackerHostGetUserMediaFailureParams peerConnectionTrackerHostGetUserMediaFailureParams = new PeerConnectionTrackerHostGetUserMediaFailureParams();
            peerConnectionTrackerHostGetUserMediaFailureParams.requestId = requestId;
            peerConnectionTrackerHostGetUserMediaFailureParams.errorName = errorName;
            peerConnectionTrackerHostGetUserMediaFailureParams.errorMessage = errorMessage;
            // The message is built with serializeWithHeader and handed to the receiver at once.
            // The method returns without waiting for the other end.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostGetUserMediaFailureParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        /**
         * Sent as ordinal 4. The two booleans travel as bits 0 and 1 of byte 12 of the struct.
         */
        @Override
        public void updateConfiguration(int requestId, boolean audioRequested, boolean videoRequested, String audioConstraints, String videoConstraints) {
            PeerConnectionTrackerHostGetUserMediaParams peerConnectionTrackerHostGetUserMediaParams = new PeerConnectionTrackerHostGetUserMediaParams();
            peerConnectionTrackerHostGetUserMediaParams.requestId = requestId;
            peerConnectionTrackerHostGetUserMediaParams.audioRequested = audioRequested;
            peerConnectionTrackerHostGetUserMediaParams.videoRequested = videoRequested;
            peerConnectionTrackerHostGetUserMediaParams.audioConstraints = audioConstraints;
            peerConnectionTrackerHostGetUserMediaParams.videoConstraints = videoConstraints;
            // MessageHeader(4) matches case 4 in Stub.accept, which calls updateConfiguration with
            // the same argument order.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostGetUserMediaParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void addLegacyStats(int peerConnectionId, ListValue stats) {
            PeerConnectionTrackerHostAddLegacyStatsParams peerConnectionTrackerHostAddLegacyStatsParams = new PeerConnectionTrackerHostAddLegacyStatsParams();
            peerConnectionTrackerHostAddLegacyStatsParams.peerConnectionId = peerConnectionId;
            peerConnectionTrackerHostAddLegacyStatsParams.stats = stats;
            // stats is encoded as a required pointer at offset 16, so it must not be null.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostAddLegacyStatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
        }

        @Override
        public void addPeerConnection(PeerConnectionInfo peerConnectionInfo) {
            // Only one field is set; the 16-byte struct holds nothing else.
            PeerConnectionTrackerHostAddPeerConnectionParams peerConnectionTrackerHostAddPeerConnectionParams = new PeerConnectionTrackerHostAddPeerConnectionParams();
            peerConnectionTrackerHostAddPeerConnectionParams.peerConnectionInfo = peerConnectionInfo;
            // Ordinal 0 pairs with case 0 in Stub.accept. This is the only message whose params hold
            // no int.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostAddPeerConnectionParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void addStandardStats(int peerConnectionId, ListValue stats) {
            PeerConnectionTrackerHostAddStandardStatsParams peerConnectionTrackerHostAddStandardStatsParams = new PeerConnectionTrackerHostAddStandardStatsParams();
            peerConnectionTrackerHostAddStandardStatsParams.peerConnectionId = peerConnectionId;
            peerConnectionTrackerHostAddStandardStatsParams.stats = stats;
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostAddStandardStatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        @Override
        public void removePeerConnection(int peerConnectionId) {
            PeerConnectionTrackerHostRemovePeerConnectionParams peerConnectionTrackerHostRemovePeerConnectionParams = new PeerConnectionTrackerHostRemovePeerConnectionParams();
            peerConnectionTrackerHostRemovePeerConnectionParams.peerConnectionId = peerConnectionId;
            // Ordinal 1 pairs with case 1 in Stub.accept. The struct is 16 bytes, with only the
            // int after the header.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostRemovePeerConnectionParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void updatePeerConnection(int peerConnectionId, String updateType, String updateValue) {
            PeerConnectionTrackerHostUpdatePeerConnectionParams peerConnectionTrackerHostUpdatePeerConnectionParams = new PeerConnectionTrackerHostUpdatePeerConnectionParams();
            peerConnectionTrackerHostUpdatePeerConnectionParams.peerConnectionId = peerConnectionId;
            peerConnectionTrackerHostUpdatePeerConnectionParams.updateType = updateType;
            peerConnectionTrackerHostUpdatePeerConnectionParams.updateValue = updateValue;
            // The header number 2 is what routes this call to updatePeerConnection in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostUpdatePeerConnectionParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void updateState(int peerConnectionId, String sessionId) {
            PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams = new PeerConnectionTrackerHostOnPeerConnectionSessionIdSetParams();
            peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.peerConnectionId = peerConnectionId;
            peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.sessionId = sessionId;
            // MessageHeader(3) pairs with case 3 in Stub.accept, which calls updateState.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostOnPeerConnectionSessionIdSetParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void addDataChannelData(int peerConnectionId, byte[] data) {
            PeerConnectionTrackerHostWebRtcEventLogWriteParams peerConnectionTrackerHostWebRtcEventLogWriteParams = new PeerConnectionTrackerHostWebRtcEventLogWriteParams();
            peerConnectionTrackerHostWebRtcEventLogWriteParams.peerConnectionId = peerConnectionId;
            peerConnectionTrackerHostWebRtcEventLogWriteParams.data = data;
            // Ordinal 7 pairs with case 7 in Stub.accept, which hands the decoded bytes to po.
            getProxyHandler().getMessageReceiver().accept(peerConnectionTrackerHostWebRtcEventLogWriteParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }
    }

    /**
     * No instance state; every member used here is static or nested.
     */
    public PeerConnectionTrackerHost_Internal() {
    }
}
