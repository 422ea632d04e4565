// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.BigBuffer: bytes inline or in shared memory).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class BigBuffer extends Union {
    public static final class Tag {
        public static final int Bytes = 0;
        public static final int SharedMemory = 1;
        public static final int InvalidBuffer = 2;
    }

    private byte[] mBytes;
    private BigBufferSharedMemoryRegion mSharedMemory;
    private boolean mInvalidBuffer;

    public void setBytes(byte[] bytes) {
        mTag = 0;
        mBytes = bytes;
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public void setSharedMemory(BigBufferSharedMemoryRegion sharedMemory) {
        mTag = 1;
        mSharedMemory = sharedMemory;
    }

    public BigBufferSharedMemoryRegion getSharedMemory() {
        return mSharedMemory;
    }

    public void setInvalidBuffer(boolean invalidBuffer) {
        mTag = 2;
        mInvalidBuffer = invalidBuffer;
    }

    public boolean getInvalidBuffer() {
        return mInvalidBuffer;
    }

    public int which() {
        return mTag;
    }

    @Override
    protected final void encode(Encoder encoder0, int offset) {
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (mTag) {
            case 0:
                encoder0.encode(mBytes, offset + 8, 0, -1);
                break;
            case 1:
                encoder0.encode(mSharedMemory, offset + 8, false);
                break;
            case 2:
                encoder0.encode(mInvalidBuffer, offset + 8, 0);
                break;
            default:
                break;
        }
    }

    public static BigBuffer decode(Decoder decoder0, int offset) {
        DataHeader dataHeader = decoder0.readDataHeaderForUnion(offset);
        if (dataHeader.size == 0) {
            return null;
        }
        BigBuffer result = new BigBuffer();
        switch (dataHeader.elementsOrVersion) {
            case 0:
                result.mBytes = decoder0.readBytes(offset + 8, 0, -1);
                break;
            case 1:
                result.mSharedMemory = BigBufferSharedMemoryRegion.decode(decoder0.readPointer(offset + 8, false));
                break;
            case 2:
                result.mInvalidBuffer = decoder0.readBoolean(offset + 8, 0);
                break;
            default:
                throw new DeserializationException("Unknown union tag: " + dataHeader.elementsOrVersion);
        }
        result.mTag = dataHeader.elementsOrVersion;
        return result;
    }
}
