// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The header of an interface message: a struct of version 0
// (24 bytes: interface id, ordinal, flags) or version 1 (32 bytes: and the request id, for
// messages that expect or are a response).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageHeader {
    public static final int NO_FLAG = 0;
    public static final int MESSAGE_EXPECTS_RESPONSE_FLAG = 1 << 0;
    public static final int MESSAGE_IS_RESPONSE_FLAG = 1 << 1;
    public static final int MESSAGE_IS_SYNC_FLAG = 1 << 2;

    private static final int SIMPLE_MESSAGE_SIZE = 24;
    private static final int MESSAGE_WITH_REQUEST_ID_SIZE = 32;
    private static final DataHeader SIMPLE_MESSAGE_STRUCT_INFO = new DataHeader(SIMPLE_MESSAGE_SIZE, 0);
    private static final DataHeader MESSAGE_WITH_REQUEST_ID_STRUCT_INFO =
            new DataHeader(MESSAGE_WITH_REQUEST_ID_SIZE, 1);
    private static final int INTERFACE_ID_OFFSET = 8;
    private static final int TYPE_OFFSET = 12;
    private static final int FLAGS_OFFSET = 16;
    private static final int REQUEST_ID_OFFSET = 24;

    private final DataHeader mDataHeader;
    private final int mType;
    private final int mFlags;
    private long mRequestId;

    /** A header for a message that expects no response. */
    public MessageHeader(int type) {
        mDataHeader = SIMPLE_MESSAGE_STRUCT_INFO;
        mType = type;
        mFlags = 0;
        mRequestId = 0;
    }

    /** A header for a request that expects a response, or for a response. */
    public MessageHeader(int type, int flags, long requestId) {
        boolean withId = (flags & (MESSAGE_EXPECTS_RESPONSE_FLAG | MESSAGE_IS_RESPONSE_FLAG)) != 0;
        mDataHeader = withId ? MESSAGE_WITH_REQUEST_ID_STRUCT_INFO : SIMPLE_MESSAGE_STRUCT_INFO;
        mType = type;
        mFlags = flags;
        mRequestId = requestId;
    }

    /** Reads the header at the start of a message. */
    MessageHeader(Message message) {
        Decoder decoder = new Decoder(message);
        DataHeader dataHeader = decoder.readDataHeader();
        if (dataHeader.size < SIMPLE_MESSAGE_SIZE) {
            throw new DeserializationException("Incorrect message header size: " + dataHeader.size);
        }
        mDataHeader = dataHeader;
        mType = decoder.readInt(TYPE_OFFSET);
        mFlags = decoder.readInt(FLAGS_OFFSET);
        boolean withId = mustHaveRequestId(mFlags);
        if (withId) {
            if (dataHeader.elementsOrVersion < 1 || dataHeader.size < MESSAGE_WITH_REQUEST_ID_SIZE) {
                throw new DeserializationException("Message with a response lacks a request id");
            }
            mRequestId = decoder.readLong(REQUEST_ID_OFFSET);
        } else if (dataHeader.elementsOrVersion == 0 && dataHeader.size != SIMPLE_MESSAGE_SIZE) {
            throw new DeserializationException("Incorrect message header size: " + dataHeader.size);
        } else {
            mRequestId = dataHeader.size >= MESSAGE_WITH_REQUEST_ID_SIZE
                    ? decoder.readLong(REQUEST_ID_OFFSET) : 0;
        }
    }

    private static boolean mustHaveRequestId(int flags) {
        return (flags & (MESSAGE_EXPECTS_RESPONSE_FLAG | MESSAGE_IS_RESPONSE_FLAG)) != 0;
    }

    public int getSize() {
        return mDataHeader.size;
    }

    public int getType() {
        return mType;
    }

    public int getFlags() {
        return mFlags;
    }

    public boolean hasFlag(int flag) {
        return (mFlags & flag) == flag;
    }

    public boolean hasRequestId() {
        return mustHaveRequestId(mFlags);
    }

    public long getRequestId() {
        return mRequestId;
    }

    /** Whether the flags are exactly these. */
    public boolean validateHeader(int expectedFlags) {
        return mFlags == expectedFlags;
    }

    /** Whether the ordinal and the flags are exactly these. */
    public boolean validateHeader(int expectedType, int expectedFlags) {
        return mType == expectedType && validateHeader(expectedFlags);
    }

    public void encode(Encoder encoder) {
        Encoder e = encoder.getEncoderAtDataOffset(mDataHeader);
        e.encode(0, INTERFACE_ID_OFFSET);
        e.encode(mType, TYPE_OFFSET);
        e.encode(mFlags, FLAGS_OFFSET);
        if (mDataHeader.size >= MESSAGE_WITH_REQUEST_ID_SIZE) e.encode(mRequestId, REQUEST_ID_OFFSET);
    }

    void setRequestId(ByteBuffer buffer, long requestId) {
        if (mDataHeader.size < MESSAGE_WITH_REQUEST_ID_SIZE) {
            throw new IllegalStateException("This header has no request id");
        }
        buffer.order(ByteOrder.LITTLE_ENDIAN).putLong(REQUEST_ID_OFFSET, requestId);
        mRequestId = requestId;
    }

    @Override
    public String toString() {
        return "MessageHeader(type=" + mType + ", flags=" + mFlags + ", requestId=" + mRequestId + ")";
    }
}
