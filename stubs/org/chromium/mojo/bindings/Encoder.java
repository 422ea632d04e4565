// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Writes Mojo's wire format: little-endian values at offsets
// from the start of the current object, structs, arrays, strings and maps out of line after a
// relative 64-bit pointer (0 for null), objects 8-byte aligned, unions inline in 16 bytes, handles
// as 32-bit indices into the message's handle list (-1 for none), interfaces as handle + version.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.Pair;

public class Encoder {
    /** What all encoders of one message share: the bytes, the handles, the end of the data. */
    private static final class EncoderState {
        final Core core;
        ByteBuffer byteBuffer;
        final List<Handle> handles = new ArrayList<>();
        int dataEnd;

        EncoderState(Core core, int sizeHint) {
            this.core = core;
            byteBuffer = ByteBuffer.allocate(sizeHint > 0 ? sizeHint : 1024);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            dataEnd = 0;
        }

        void claimMemory(int size) {
            dataEnd += size;
            growIfNeeded();
        }

        private void growIfNeeded() {
            if (byteBuffer.capacity() >= dataEnd) return;
            int newSize = byteBuffer.capacity() * 2;
            while (newSize < dataEnd) newSize *= 2;
            ByteBuffer bigger = ByteBuffer.allocate(newSize).order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.position(0);
            byteBuffer.limit(byteBuffer.capacity());
            bigger.put(byteBuffer);
            byteBuffer = bigger;
        }
    }

    private final EncoderState mState;
    private final int mBaseOffset;

    public Encoder(Core core, int sizeHint) {
        this(new EncoderState(core, sizeHint));
    }

    private Encoder(EncoderState state) {
        mState = state;
        mBaseOffset = state.dataEnd;
    }

    /** The bytes written so far (up to the end of the data) and the handles, as a message. */
    public Message getMessage() {
        ByteBuffer data = mState.byteBuffer.duplicate();
        data.position(0);
        data.limit(mState.dataEnd);
        return new Message(data.slice(), new ArrayList<>(mState.handles));
    }

    void claimMemory(int size) {
        mState.claimMemory(BindingsHelper.align(size));
    }

    /** Claims an object of dataHeader.size bytes at the end of the data, writes the header. */
    public Encoder getEncoderAtDataOffset(DataHeader dataHeader) {
        Encoder result = new Encoder(mState);
        result.encode(dataHeader);
        return result;
    }

    /** Writes a header at the current base and claims its object. */
    public void encode(DataHeader s) {
        mState.claimMemory(BindingsHelper.align(s.size));
        encode(s.size, DataHeader.SIZE_OFFSET);
        encode(s.elementsOrVersion, DataHeader.ELEMENTS_OR_VERSION_OFFSET);
    }

    private ByteBuffer buf() {
        return mState.byteBuffer;
    }

    public void encode(boolean v, int offset, int bit) {
        if (v) {
            int at = mBaseOffset + offset;
            buf().put(at, (byte) (buf().get(at) | (1 << bit)));
        }
    }

    public void encode(byte v, int offset) {
        buf().put(mBaseOffset + offset, v);
    }

    public void encode(short v, int offset) {
        buf().putShort(mBaseOffset + offset, v);
    }

    public void encode(int v, int offset) {
        buf().putInt(mBaseOffset + offset, v);
    }

    public void encode(float v, int offset) {
        buf().putFloat(mBaseOffset + offset, v);
    }

    public void encode(long v, int offset) {
        buf().putLong(mBaseOffset + offset, v);
    }

    public void encode(double v, int offset) {
        buf().putDouble(mBaseOffset + offset, v);
    }

    public void encode(Struct v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        encodePointerToNextUnclaimedData(offset);
        v.encode(this);
    }

    public void encode(Union v, int offset, boolean nullable) {
        if (v == null) {
            if (!nullable) throw new SerializationException("Trying to encode a null union that is not nullable.");
            encode(0L, offset);
            encode(0L, offset + 8);
            return;
        }
        v.encode(this, offset);
    }

    /** A union inside a union is written out of line, behind a pointer. */
    public void encodeUnionAsPointer(Union v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        encodePointerToNextUnclaimedData(offset);
        Encoder inner = new Encoder(mState);
        mState.claimMemory(BindingsHelper.UNION_SIZE);
        v.encode(inner, 0);
    }

    public void encode(String v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        int arrayNullability = nullable ? BindingsHelper.ARRAY_NULLABLE : BindingsHelper.NOTHING_NULLABLE;
        encode(v.getBytes(StandardCharsets.UTF_8), offset, arrayNullability,
                BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
    }

    public void encode(Handle v, int offset, boolean nullable) {
        if (v == null || !v.isValid()) {
            if (!nullable) throw new SerializationException("Trying to encode an invalid handle that is not nullable.");
            encode(-1, offset);
            return;
        }
        encode(mState.handles.size(), offset);
        mState.handles.add(v);
    }

    /**
     * An interface: a proxy gives up its own pipe; an implementation is bound to a new pipe whose
     * other end is sent. Written as the handle and then the version.
     */
    public <T extends Interface> void encode(T v, int offset, boolean nullable, Interface.Manager<T, ?> manager) {
        if (v == null) {
            encodeInvalidInterface(offset, nullable);
            return;
        }
        if (v instanceof Interface.Proxy) {
            Interface.Proxy.Handler handler = ((Interface.Proxy) v).getProxyHandler();
            encode(handler.passHandle(), offset, nullable);
            encode(handler.getVersion(), offset + 4);
            return;
        }
        Pair<MessagePipeHandle, MessagePipeHandle> handles = mState.core.createMessagePipe();
        manager.bind(v, handles.first);
        encode(handles.second, offset, nullable);
        encode(manager.getVersion(), offset + 4);
    }

    private void encodeInvalidInterface(int offset, boolean nullable) {
        if (!nullable) throw new SerializationException("Trying to encode a null interface that is not nullable.");
        encode(-1, offset);
        encode(0, offset + 4);
    }

    public <I extends Interface> void encode(InterfaceRequest<I> v, int offset, boolean nullable) {
        if (v == null) {
            if (!nullable) throw new SerializationException("Trying to encode a null interface request that is not nullable.");
            encode(-1, offset);
            return;
        }
        encode(v.passHandle(), offset, nullable);
    }

    /** Associated interfaces are not carried by this library: only their absence is written. */
    public void encode(AssociatedInterfaceNotSupported v, int offset, boolean nullable) {
        if (v != null) throw new UnsupportedOperationException("Associated interfaces are not supported.");
        encodeInvalidInterface(offset, nullable);
    }

    public void encode(AssociatedInterfaceRequestNotSupported v, int offset, boolean nullable) {
        if (v != null) throw new UnsupportedOperationException("Associated interface requests are not supported.");
        if (!nullable) throw new SerializationException("Trying to encode a null associated request that is not nullable.");
        encode(-1, offset);
    }

    /** Starts a map: a 24-byte struct with the keys array at 8 and the values array at 16. */
    public Encoder encoderForMap(int offset) {
        encodePointerToNextUnclaimedData(offset);
        return getEncoderAtDataOffset(new DataHeader(24, 0));
    }

    /** Starts an array of pointers (strings, structs, arrays, maps) of the given length. */
    public Encoder encodePointerArray(int length, int offset, int expectedLength) {
        return encoderForArray(BindingsHelper.POINTER_SIZE, length, offset, expectedLength);
    }

    /** Starts an array of unions (16 bytes each) of the given length. */
    public Encoder encodeUnionArray(int length, int offset, int expectedLength) {
        return encoderForArray(BindingsHelper.UNION_SIZE, length, offset, expectedLength);
    }

    public Encoder encoderForArrayOfPointers(int length, int offset, int expectedLength) {
        return encodePointerArray(length, offset, expectedLength);
    }

    private Encoder encoderForArray(int elementSizeInByte, int length, int offset, int expectedLength) {
        checkLength(length, expectedLength);
        return encoderForArrayByTotalSize(elementSizeInByte * length, length, offset);
    }

    private static void checkLength(int length, int expectedLength) {
        if (expectedLength != BindingsHelper.UNSPECIFIED_ARRAY_LENGTH && length != expectedLength) {
            throw new SerializationException("Trying to encode a fixed array of incorrect length.");
        }
    }

    private Encoder encoderForArrayByTotalSize(int byteSize, int length, int offset) {
        encodePointerToNextUnclaimedData(offset);
        return getEncoderAtDataOffset(new DataHeader(DataHeader.HEADER_SIZE + byteSize, length));
    }

    private boolean nullArray(Object v, int offset, int arrayNullability) {
        if (v != null) return false;
        encodeNullPointer(offset, BindingsHelper.isArrayNullable(arrayNullability));
        return true;
    }

    public void encode(boolean[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        byte[] bytes = new byte[(v.length + 7) / 8];
        for (int i = 0; i < v.length; ++i) {
            if (v[i]) bytes[i / 8] |= (byte) (1 << (i % 8));
        }
        Encoder e = encoderForArrayByTotalSize(bytes.length, v.length, offset);
        e.putBytes(bytes);
    }

    public void encode(byte[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        encoderForArrayByTotalSize(v.length, v.length, offset).putBytes(v);
    }

    private void putBytes(byte[] bytes) {
        ByteBuffer b = buf().duplicate();
        b.position(mBaseOffset + DataHeader.HEADER_SIZE);
        b.put(bytes);
    }

    public void encode(short[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(2 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) e.encode(v[i], DataHeader.HEADER_SIZE + 2 * i);
    }

    public void encode(int[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(4 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) e.encode(v[i], DataHeader.HEADER_SIZE + 4 * i);
    }

    public void encode(float[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(4 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) e.encode(v[i], DataHeader.HEADER_SIZE + 4 * i);
    }

    public void encode(long[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(8 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) e.encode(v[i], DataHeader.HEADER_SIZE + 8 * i);
    }

    public void encode(double[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(8 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) e.encode(v[i], DataHeader.HEADER_SIZE + 8 * i);
    }

    public void encode(Handle[] v, int offset, int arrayNullability, int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(4 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) {
            e.encode(v[i], DataHeader.HEADER_SIZE + 4 * i, BindingsHelper.isElementNullable(arrayNullability));
        }
    }

    public <T extends Interface> void encode(T[] v, int offset, int arrayNullability, int expectedLength,
            Interface.Manager<T, ?> manager) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(8 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) {
            e.encode(v[i], DataHeader.HEADER_SIZE + 8 * i, BindingsHelper.isElementNullable(arrayNullability), manager);
        }
    }

    public <I extends Interface> void encode(InterfaceRequest<I>[] v, int offset, int arrayNullability,
            int expectedLength) {
        if (nullArray(v, offset, arrayNullability)) return;
        checkLength(v.length, expectedLength);
        Encoder e = encoderForArrayByTotalSize(4 * v.length, v.length, offset);
        for (int i = 0; i < v.length; ++i) {
            e.encode(v[i], DataHeader.HEADER_SIZE + 4 * i, BindingsHelper.isElementNullable(arrayNullability));
        }
    }

    /** Writes 0 (null) for a pointer, refusing if the field is not nullable. */
    public void encodeNullPointer(int offset, boolean nullable) {
        if (!nullable) throw new SerializationException("Trying to encode a null pointer for a non-nullable type.");
        buf().putLong(mBaseOffset + offset, 0);
    }

    private void encodePointerToNextUnclaimedData(int offset) {
        encode((long) mState.dataEnd - (mBaseOffset + offset), offset);
    }
}
