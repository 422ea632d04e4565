/*
 * decode reads the union header at the given offset and returns null for a zero size. Otherwise it
 * decodes the pointer at offset + 8 into the field named by the tag and records that tag in mTag.
 * encode writes a size of 16, then mTag, then the pointer for the field the tag picks.
 */
package org.chromium.media.mojom;
import org.chromium.media.stable.mojom.GpuMemoryBufferVideoFrameData;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

/**
 * Holds the frame's underlying data, or an end-of-stream marker.
 */
public final class VideoFrameData extends Union {

    public static final class Tag {

        /**
         * encode writes these tag numbers at offset + 4 and decode switches on them, so they must
         * keep their values.
         */
        public static final int EOS = 0;

        public static final int sharedBuffer = 1;

        public static final int gpuMemoryBuffer = 2;

        public static final int mailbox = 3;

    }

    public EosVideoFrameData eos;

    public SharedBufferVideoFrameData sharedBuffer;

    public GpuMemoryBufferVideoFrameData gpuMemoryBuffer;

    public MailboxVideoFrameData mailbox;

    public VideoFrameData() {
        super();
    }

    public static final VideoFrameData decode(Decoder decoder0, int offset) {
        DataHeader si0 = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks an absent union, which decodes as null.
        if (si0.size == 0) {
            return null;
        }
        VideoFrameData result = new VideoFrameData();

        switch (si0.elementsOrVersion) {
            case Tag.EOS:
                result.eos = EosVideoFrameData.decode(decoder0.readPointer(8 + offset, false));
                result.mTag = Tag.EOS;
                break;
            case Tag.sharedBuffer:
                result.sharedBuffer = SharedBufferVideoFrameData.decode(decoder0.readPointer(8 + offset, false));
                result.mTag = Tag.sharedBuffer;
                break;
            case Tag.gpuMemoryBuffer:
            Decoder decoder1 = decoder0.readPointer(8 + offset, false);
            result.gpuMemoryBuffer = GpuMemoryBufferVideoFrameData.decode(decoder1);
                result.mTag = Tag.gpuMemoryBuffer;
                break;
            case Tag.mailbox:
            Decoder decoder2 = decoder0.readPointer(8 + offset, false);
            result.mailbox = MailboxVideoFrameData.decode(decoder2);
                result.mTag = Tag.mailbox;
                break;
            // An unknown tag yields a union with none of the four fields set.
            default:
                break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0, int offset) {
        // The 16 bytes are a 4-byte size, a 4-byte tag and an 8-byte pointer; at VideoFrame's
        // offset 48 they land at 48, 52 and 56.
        encoder0.encode(16, offset);
        encoder0.encode(mTag, offset + 4);
        switch (this.mTag) {
            case Tag.EOS:
                encoder0.encode(this.eos, 8 + offset, false);
                return;
            case Tag.sharedBuffer:
                encoder0.encode(this.sharedBuffer, 8 + offset, false);
                return;
            case Tag.gpuMemoryBuffer:
                encoder0.encode(this.gpuMemoryBuffer, 8 + offset, false);
                return;
            case Tag.mailbox:
                encoder0.encode(this.mailbox, 8 + offset, false);
                return;
            // An unrecognized mTag leaves only the size and tag written.
            default:
                return;
        }
    }
}
