/*
 * Holds one of five buffer kinds as a union: an unsafe or read-only shared memory region, a raw
 * file descriptor description, a set of mailbox handles, or a GPU memory buffer handle. decode
 * reads the union header at the given offset, picks the field from the tag and decodes that
 * field's struct through the pointer at offset + 8. encode writes the same three parts, and only
 * the field matching mTag is read or written.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.GpuMemoryBufferHandle;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;
import org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion;

public final class VideoBufferHandle extends Union {

    /**
     * These are the wire tags stored at offset + 4 and matched in both switches, so a new kind
     * needs a constant plus a case in decode and in encode.
     */
    public static final class Tag {

        public static final int SharedMemory = 0;
        public static final int ReadOnlySharedMemory = 1;
        public static final int RawFileDescriptor = 2;
        public static final int MailboxHandles = 3;
        public static final int GpuMemoryBufferHandle = 4;
    }

    public UnsafeSharedMemoryRegion sharedMemory;
    public ReadOnlySharedMemoryRegion readOnlySharedMemory;
    public SharedMemoryViaRawFileDescriptor rawFileDescriptor;
    public MailboxBufferHandleSet mailboxHandles;
    public GpuMemoryBufferHandle gpuMemoryHandle;

    public static final VideoBufferHandle decode(Decoder decoder, int offset) {
        VideoBufferHandle result;
        DataHeader si = decoder.readDataHeaderForUnion(offset);
        // A zero size marks a null union, so decode returns null before any field or tag is set.
        if (si.size == 0) {
            return null;
        }
        result = new VideoBufferHandle();
        // A tag outside 0 to 4 matches no case, so the returned union has no field set.
        switch (si.elementsOrVersion) {
        case Tag.SharedMemory:
            result.sharedMemory = UnsafeSharedMemoryRegion.decode(decoder.readPointer(offset + 8, false));
            result.mTag = Tag.SharedMemory;
            break;
        case Tag.ReadOnlySharedMemory:
            result.readOnlySharedMemory = ReadOnlySharedMemoryRegion.decode(decoder.readPointer(offset + 8, false));
            result.mTag = Tag.ReadOnlySharedMemory;
            break;
        case Tag.RawFileDescriptor:
            result.rawFileDescriptor = SharedMemoryViaRawFileDescriptor.decode(decoder.readPointer(offset + 8, false));
            result.mTag = Tag.RawFileDescriptor;
            break;
        case Tag.MailboxHandles:
            result.mailboxHandles = MailboxBufferHandleSet.decode(decoder.readPointer(offset + 8, false));
            result.mTag = Tag.MailboxHandles;
            break;
        case Tag.GpuMemoryBufferHandle:
            result.gpuMemoryHandle = GpuMemoryBufferHandle.decode(decoder.readPointer(offset + 8, false));
            result.mTag = Tag.GpuMemoryBufferHandle;
            break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset){
        // Each union is 16 bytes: the size word at offset, the tag at offset + 4 and the 8-byte
        // pointer at offset + 8. At offset 32, these land at 32, 36 and 40.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
        case Tag.SharedMemory:
            encoder.encode(this.sharedMemory, offset + 8, false);
            break;
        case Tag.ReadOnlySharedMemory:
            encoder.encode(this.readOnlySharedMemory, offset + 8, false);
            break;
        case Tag.RawFileDescriptor:
            encoder.encode(this.rawFileDescriptor, offset + 8, false);
            break;
        case Tag.MailboxHandles:
            encoder.encode(this.mailboxHandles, offset + 8, false);
            break;
        case Tag.GpuMemoryBufferHandle:
            encoder.encode(this.gpuMemoryHandle, offset + 8, false);
            break;
        }
    }
}
