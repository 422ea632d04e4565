/*
 * Holds a union that is either a capture state or an error code, selected by mTag, and maps it to
 * and from an inline mojo union. deserialize reads the union header at the given offset, returns
 * null when its size is zero, and otherwise reads the int at offset + 8 into the field the tag
 * names. encode writes size, tag and value back at offset, offset + 4 and offset + 8.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class VideoCaptureResult extends Union {

    public static final class Tag {
        static final int State = 0;
        static final int Error = 1;
    }

    public int state;
    public int error;

    public static final VideoCaptureResult deserialize(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        VideoCaptureResult result = new VideoCaptureResult();
        switch (header.elementsOrVersion) {
            case Tag.State:
                // State values are range-checked by VideoCaptureState.validate, so 5 throws
                // DeserializationException while 4 is kept.
                VideoCaptureState.validate(result.state = decoder.readInt(offset + 8));
                result.state = VideoCaptureState.fromValue(result.state);
                result.mTag = Tag.State;
                break;
            case Tag.Error:
                VideoCaptureError.check(result.error = decoder.readInt(offset + 8));
                result.error = VideoCaptureError.toValue(result.error);
                result.mTag = Tag.Error;
                break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Writes 16 as the size word, so a union encoded here never reads back as null. For state
        // 3 the words are 16, 0 and 3 at offset, offset + 4 and offset + 8.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.State:
                encoder.encode(state, offset + 8);
                break;
            case Tag.Error:
                encoder.encode(error, offset + 8);
                break;
        }
    }
}
