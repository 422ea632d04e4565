/*
 * Union holding one of four codec metadata structs, chosen by mTag: 0 is h264, 1 vp8, 2 vp9 and 3
 * av1. decode and encode share a 16 byte inline layout: a size word at offset, the tag at offset +
 * 4 and a pointer to the chosen struct at offset + 8.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class CodecMetadata extends Union {
    public static final class Tag {}

    public H264Metadata h264;
    public Vp8Metadata vp8;
    public Vp9Metadata vp9;
    public Av1Metadata av1;

    public static final CodecMetadata decode(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks an absent union, which decodes as null.
        if (header.size == 0) {
            return null;
        }
        CodecMetadata result = new CodecMetadata();
        // The tag arrives in elementsOrVersion. For example, tag 2 reads a Vp9Metadata from the
        // pointer at offset + 8 and sets mTag to 2.
        switch (header.elementsOrVersion) {
            case 0:
                result.h264 = H264Metadata.decode(decoder.readPointer(offset + 8, false));
                result.mTag = 0;
                break;
            case 1:
                result.vp8 = Vp8Metadata.decode(decoder.readPointer(offset + 8, false));
                result.mTag = 1;
                break;
            case 2:
                result.vp9 = Vp9Metadata.decode(decoder.readPointer(offset + 8, false));
                result.mTag = 2;
                break;
            case 3:
                result.av1 = Av1Metadata.decode(decoder.readPointer(offset + 8, false));
                result.mTag = 3;
                break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // 16 is the inline size that decode reads back as header.size, and mTag at offset + 4
        // becomes elementsOrVersion there.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:
                encoder.encode(h264, offset + 8, false);
                break;
            case 1:
                encoder.encode(vp8, offset + 8, false);
                break;
            case 2:
                encoder.encode(vp9, offset + 8, false);
                break;
            case 3:
                encoder.encode(av1, offset + 8, false);
                break;
        }
    }
}
