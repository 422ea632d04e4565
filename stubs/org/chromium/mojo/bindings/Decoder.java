// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Reads Mojo's wire format (see Encoder) and refuses, with
// DeserializationException, what does not follow it: objects out of bounds, unaligned or out of
// order (each object must start after the end of the last one), sizes too small, unknown versions
// of the wrong size, wrong fixed lengths, nulls where a value is required, handle indices out of
// range or used twice, nesting deeper than 100.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.SharedBufferHandle;
import org.chromium.mojo.system.UntypedHandle;

public class Decoder {
    private static final int MAX_RECURSION_DEPTH = 100;

    /** What all decoders of one message share: the memory and handles already claimed. */
    static final class Validator {
        private final long mDataSize;
        private final int mHandleCount;
        private int mMinNextClaimedHandle;
        private long mMinNextMemory;
        private long mStackDepth;

        Validator(long dataSize, int handleCount) {
            mDataSize = dataSize;
            mHandleCount = handleCount;
        }

        void claimHandle(int handle) {
            if (handle < mMinNextClaimedHandle) {
                throw new DeserializationException("Trying to access handle out of order.");
            }
            if (handle >= mHandleCount) {
                throw new DeserializationException("Trying to access non present handle.");
            }
            mMinNextClaimedHandle = handle + 1;
        }

        void claimMemory(long start, long end) {
            if (start % BindingsHelper.ALIGNMENT != 0) {
                throw new DeserializationException("Incorrect starting alignment: " + start + ".");
            }
            if (start < mMinNextMemory) {
                throw new DeserializationException("Trying to access memory out of order.");
            }
            if (end < start) {
                throw new DeserializationException("Incorrect memory range.");
            }
            if (end > mDataSize) {
                throw new DeserializationException("Trying to access out of range memory.");
            }
            mMinNextMemory = BindingsHelper.align(end);
        }

        void increaseStackDepth() {
            ++mStackDepth;
            if (mStackDepth >= MAX_RECURSION_DEPTH) {
                throw new DeserializationException("Recursion depth limit exceeded.");
            }
        }

        void decreaseStackDepth() {
            --mStackDepth;
        }
    }

    private final Message mMessage;
    private final Validator mValidator;
    private final int mBaseOffset;

    public Decoder(Message message) {
        this(message, new Validator(message.getData().limit(),
                message.getHandles() == null ? 0 : message.getHandles().size()), 0);
    }

    private Decoder(Message message, Validator validator, int baseOffset) {
        mMessage = message;
        mMessage.getData().order(ByteOrder.LITTLE_ENDIAN);
        mValidator = validator;
        mBaseOffset = baseOffset;
    }

    public void increaseStackDepth() {
        mValidator.increaseStackDepth();
    }

    public void decreaseStackDepth() {
        mValidator.decreaseStackDepth();
    }

    private ByteBuffer buf() {
        return mMessage.getData();
    }

    private void validateBufferSize(int offset, int size) {
        if (mBaseOffset + offset < 0 || buf().limit() < mBaseOffset + offset + size) {
            throw new DeserializationException("Buffer is smaller than expected.");
        }
    }

    /** Reads the header of the object at this decoder's base and claims the object's memory. */
    public DataHeader readDataHeader() {
        validateBufferSize(DataHeader.SIZE_OFFSET, DataHeader.HEADER_SIZE);
        DataHeader result = readDataHeaderAtOffset(0, false);
        mValidator.claimMemory(mBaseOffset, mBaseOffset + (long) result.size);
        return result;
    }

    private DataHeader readDataHeaderAtOffset(int offset, boolean isUnion) {
        int size = readInt(offset + DataHeader.SIZE_OFFSET);
        int elementsOrVersion = readInt(offset + DataHeader.ELEMENTS_OR_VERSION_OFFSET);
        if (size < 0) {
            throw new DeserializationException("Negative size. Unsigned integers are not valid for java.");
        }
        if (elementsOrVersion < 0 && (!isUnion || elementsOrVersion < -1)) {
            throw new DeserializationException("Negative elements or version. Unsigned integers are not valid for java.");
        }
        return new DataHeader(size, elementsOrVersion);
    }

    /** Reads a struct header and checks its size against the versions this side knows. */
    public DataHeader readAndValidateDataHeader(DataHeader[] versionArray) {
        DataHeader header = readDataHeader();
        int maxVersionIndex = versionArray.length - 1;
        if (header.elementsOrVersion <= versionArray[maxVersionIndex].elementsOrVersion) {
            DataHeader versionHeader = null;
            for (int index = maxVersionIndex; index >= 0; index--) {
                if (versionArray[index].elementsOrVersion <= header.elementsOrVersion) {
                    versionHeader = versionArray[index];
                    break;
                }
            }
            if (versionHeader == null || header.size != versionHeader.size) {
                throw new DeserializationException("Header doesn't correspond to any known version.");
            }
        } else if (header.size < versionArray[maxVersionIndex].size) {
            throw new DeserializationException("Message newer than the last known version cannot be shorter than required by the last known version.");
        }
        return header;
    }

    /** The same as readAndValidateDataHeader, under the name some generated files call. */
    public DataHeader readDataHeaderForStruct(DataHeader[] versionArray) {
        return readAndValidateDataHeader(versionArray);
    }

    /** Reads a struct header that must be exactly this size and version. */
    DataHeader readDataHeaderExactly(DataHeader expected) {
        DataHeader header = readDataHeader();
        if (header.size != expected.size || header.elementsOrVersion != expected.elementsOrVersion) {
            throw new DeserializationException("Incorrect struct header: " + header.size + "/" + header.elementsOrVersion);
        }
        return header;
    }

    public DataHeader readDataHeaderForPointerArray(int expectedLength) {
        return readDataHeaderForArray(BindingsHelper.POINTER_SIZE, expectedLength);
    }

    public DataHeader readDataHeaderForUnionArray(int expectedLength) {
        return readDataHeaderForArray(BindingsHelper.UNION_SIZE, expectedLength);
    }

    /** The inline header of a union at offset: its size (0 for null) and its tag. */
    public DataHeader readDataHeaderForUnion(int offset) {
        validateBufferSize(offset, BindingsHelper.UNION_SIZE);
        DataHeader result = readDataHeaderAtOffset(offset, true);
        if (result.size == 0) {
            if (result.elementsOrVersion != 0) {
                throw new DeserializationException("Unexpected version tag for a null union. Expecting 0, found: " + result.elementsOrVersion);
            }
        } else if (result.size != BindingsHelper.UNION_SIZE) {
            throw new DeserializationException("Unexpected size of an union. The size must be 0 for a null union, or 16 for a non-null union.");
        }
        return result;
    }

    /** The header of a map struct: 24 bytes, version 0. */
    public DataHeader readDataHeaderForMap() {
        DataHeader header = readDataHeader();
        if (header.size != 24) {
            throw new DeserializationException("Incorrect header for map. The size is incorrect.");
        }
        if (header.elementsOrVersion != 0) {
            throw new DeserializationException("Incorrect header for map. The version is incorrect.");
        }
        return header;
    }

    public boolean readBoolean(int offset, int bit) {
        validateBufferSize(offset, 1);
        return (readByte(offset) & (1 << bit)) != 0;
    }

    public byte readByte(int offset) {
        validateBufferSize(offset, 1);
        return buf().get(mBaseOffset + offset);
    }

    public short readShort(int offset) {
        validateBufferSize(offset, 2);
        return buf().getShort(mBaseOffset + offset);
    }

    public int readInt(int offset) {
        validateBufferSize(offset, 4);
        return buf().getInt(mBaseOffset + offset);
    }

    public float readFloat(int offset) {
        validateBufferSize(offset, 4);
        return buf().getFloat(mBaseOffset + offset);
    }

    public long readLong(int offset) {
        validateBufferSize(offset, 8);
        return buf().getLong(mBaseOffset + offset);
    }

    public double readDouble(int offset) {
        validateBufferSize(offset, 8);
        return buf().getDouble(mBaseOffset + offset);
    }

    /** A decoder at the object the pointer at offset points to, or null for a null pointer. */
    public Decoder readPointer(int offset, boolean nullable) {
        int basePosition = mBaseOffset + offset;
        long pointerOffset = readLong(offset);
        if (pointerOffset == 0) {
            if (!nullable) {
                throw new DeserializationException("Trying to decode null pointer for a non-nullable type.");
            }
            return null;
        }
        long target = basePosition + pointerOffset;
        if (pointerOffset < 0 || target > Integer.MAX_VALUE) {
            throw new DeserializationException("Pointer out of range.");
        }
        return new Decoder(mMessage, mValidator, (int) target);
    }

    /** A union inside a union, behind a pointer. */
    public Decoder readUnionPointer(int offset, boolean nullable) {
        Decoder d = readPointer(offset, nullable);
        if (d != null) {
            d.validateBufferSize(0, BindingsHelper.UNION_SIZE);
            mValidator.claimMemory(d.mBaseOffset, d.mBaseOffset + BindingsHelper.UNION_SIZE);
        }
        return d;
    }

    public String readString(int offset, boolean nullable) {
        final int arrayNullability = nullable ? BindingsHelper.ARRAY_NULLABLE : 0;
        byte[] bytes = readBytes(offset, arrayNullability, BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
        if (bytes == null) return null;
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private Decoder readArrayPointer(int offset, int arrayNullability) {
        return readPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
    }

    public boolean[] readBooleans(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForBooleanArray(expectedLength);
        byte[] bytes = new byte[(si.elementsOrVersion + 7) / BindingsHelper.ALIGNMENT];
        for (int i = 0; i < bytes.length; ++i) bytes[i] = d.readByte(DataHeader.HEADER_SIZE + i);
        boolean[] result = new boolean[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = (bytes[i / 8] & (1 << (i % 8))) != 0;
        return result;
    }

    public byte[] readBytes(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(1, expectedLength);
        byte[] result = new byte[si.elementsOrVersion];
        ByteBuffer b = d.buf().duplicate();
        b.position(d.mBaseOffset + DataHeader.HEADER_SIZE);
        b.get(result);
        return result;
    }

    public short[] readShorts(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(2, expectedLength);
        short[] result = new short[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = d.readShort(DataHeader.HEADER_SIZE + 2 * i);
        return result;
    }

    public int[] readInts(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        int[] result = new int[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = d.readInt(DataHeader.HEADER_SIZE + 4 * i);
        return result;
    }

    public float[] readFloats(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        float[] result = new float[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = d.readFloat(DataHeader.HEADER_SIZE + 4 * i);
        return result;
    }

    public long[] readLongs(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(8, expectedLength);
        long[] result = new long[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = d.readLong(DataHeader.HEADER_SIZE + 8 * i);
        return result;
    }

    public double[] readDoubles(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(8, expectedLength);
        double[] result = new double[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) result[i] = d.readDouble(DataHeader.HEADER_SIZE + 8 * i);
        return result;
    }

    /** The handle at offset (an index into the message's handles), or an invalid handle for -1. */
    public Handle readHandle(int offset, boolean nullable) {
        int index = readInt(offset);
        if (index == -1) {
            if (!nullable) {
                throw new DeserializationException("Trying to decode an invalid handle for a non-nullable type.");
            }
            return InvalidHandle.INSTANCE;
        }
        mValidator.claimHandle(index);
        return mMessage.getHandles().get(index);
    }

    public UntypedHandle readUntypedHandle(int offset, boolean nullable) {
        Handle h = readHandle(offset, nullable);
        return h instanceof UntypedHandle ? (UntypedHandle) h : h.toUntypedHandle();
    }

    public MessagePipeHandle readMessagePipeHandle(int offset, boolean nullable) {
        Handle h = readHandle(offset, nullable);
        return h instanceof MessagePipeHandle ? (MessagePipeHandle) h : h.toUntypedHandle().toMessagePipeHandle();
    }

    public DataPipe.ConsumerHandle readConsumerHandle(int offset, boolean nullable) {
        Handle h = readHandle(offset, nullable);
        return h instanceof DataPipe.ConsumerHandle ? (DataPipe.ConsumerHandle) h
                : h.toUntypedHandle().toDataPipeConsumerHandle();
    }

    public DataPipe.ProducerHandle readProducerHandle(int offset, boolean nullable) {
        Handle h = readHandle(offset, nullable);
        return h instanceof DataPipe.ProducerHandle ? (DataPipe.ProducerHandle) h
                : h.toUntypedHandle().toDataPipeProducerHandle();
    }

    public SharedBufferHandle readSharedBufferHandle(int offset, boolean nullable) {
        Handle h = readHandle(offset, nullable);
        return h instanceof SharedBufferHandle ? (SharedBufferHandle) h
                : h.toUntypedHandle().toSharedBufferHandle();
    }

    /** An interface (handle and version): a proxy on that pipe, or null. */
    public <T extends Interface, P extends Interface.Proxy> P readServiceInterface(int offset, boolean nullable,
            Interface.Manager<T, P> manager) {
        MessagePipeHandle handle = readMessagePipeHandle(offset, nullable);
        if (!handle.isValid()) return null;
        return manager.attachProxy(handle, readInt(offset + BindingsHelper.SERIALIZED_HANDLE_SIZE));
    }

    public <I extends Interface> InterfaceRequest<I> readInterfaceRequest(int offset, boolean nullable) {
        MessagePipeHandle handle = readMessagePipeHandle(offset, nullable);
        if (handle == null || !handle.isValid()) return null;
        return new InterfaceRequest<>(handle);
    }

    /** Associated interfaces are not carried: only a null one is read. */
    public AssociatedInterfaceNotSupported readAssociatedServiceInterfaceNotSupported(int offset, boolean nullable) {
        int handle = readInt(offset);
        if (handle != -1) throw new DeserializationException("Associated interfaces are not supported.");
        if (!nullable) throw new DeserializationException("Trying to decode an invalid associated interface for a non-nullable type.");
        return null;
    }

    public AssociatedInterfaceNotSupported readAssociatedInterfaceNotSupported(int offset, boolean nullable) {
        return readAssociatedServiceInterfaceNotSupported(offset, nullable);
    }

    public AssociatedInterfaceRequestNotSupported readAssociatedInterfaceRequestNotSupported(int offset, boolean nullable) {
        int handle = readInt(offset);
        if (handle != -1) throw new DeserializationException("Associated interface requests are not supported.");
        if (!nullable) throw new DeserializationException("Trying to decode an invalid associated request for a non-nullable type.");
        return null;
    }

    public Handle[] readHandles(int offset, int arrayNullability, int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        Handle[] result = new Handle[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readHandle(DataHeader.HEADER_SIZE + 4 * i, BindingsHelper.isElementNullable(arrayNullability));
        }
        return result;
    }

    public <T extends Interface, P extends Interface.Proxy> T[] readServiceInterfaces(int offset,
            int arrayNullability, int expectedLength, Interface.Manager<T, P> manager) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(8, expectedLength);
        T[] result = manager.buildArray(si.elementsOrVersion);
        for (int i = 0; i < result.length; ++i) {
            @SuppressWarnings("unchecked")
            T value = (T) d.readServiceInterface(DataHeader.HEADER_SIZE + 8 * i,
                    BindingsHelper.isElementNullable(arrayNullability), manager);
            result[i] = value;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <I extends Interface> InterfaceRequest<I>[] readInterfaceRequests(int offset, int arrayNullability,
            int expectedLength) {
        Decoder d = readArrayPointer(offset, arrayNullability);
        if (d == null) return null;
        DataHeader si = d.readDataHeaderForArray(4, expectedLength);
        InterfaceRequest<I>[] result = new InterfaceRequest[si.elementsOrVersion];
        for (int i = 0; i < result.length; ++i) {
            result[i] = d.readInterfaceRequest(DataHeader.HEADER_SIZE + 4 * i,
                    BindingsHelper.isElementNullable(arrayNullability));
        }
        return result;
    }

    private DataHeader readDataHeaderForBooleanArray(int expectedLength) {
        DataHeader dataHeader = readDataHeader();
        if (dataHeader.size < DataHeader.HEADER_SIZE + (dataHeader.elementsOrVersion + 7) / 8) {
            throw new DeserializationException("Array header is incorrect.");
        }
        checkLength(dataHeader, expectedLength);
        return dataHeader;
    }

    private DataHeader readDataHeaderForArray(long elementSize, int expectedLength) {
        DataHeader dataHeader = readDataHeader();
        if (dataHeader.size < DataHeader.HEADER_SIZE + elementSize * dataHeader.elementsOrVersion) {
            throw new DeserializationException("Array header is incorrect.");
        }
        checkLength(dataHeader, expectedLength);
        return dataHeader;
    }

    private static void checkLength(DataHeader dataHeader, int expectedLength) {
        if (expectedLength != BindingsHelper.UNSPECIFIED_ARRAY_LENGTH
                && dataHeader.elementsOrVersion != expectedLength) {
            throw new DeserializationException("Incorrect array length. Expected: " + expectedLength
                    + ", but got: " + dataHeader.elementsOrVersion + ".");
        }
    }
}
