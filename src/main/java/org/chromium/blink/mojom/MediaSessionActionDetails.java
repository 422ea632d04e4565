/*
 * A union whose only handled tag, 0, carries a MediaSessionSeekToDetails. encode writes a 16-byte
 * inline header followed by a pointer, and decode reads them back in the same layout.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class MediaSessionActionDetails extends Union {
    public static final class Tag  {
    }

    public MediaSessionSeekToDetails seekToDetails;

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Union header: 16-byte size, then the tag.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);

        // For any tag other than 0 only the header is written, and the pointer slot is left
        // untouched.
        switch (this.mTag) {
        case 0:
            encoder.encode(this.seekToDetails, offset + 8, false);
            return;
        }
    }

    public static final MediaSessionActionDetails decode(Decoder decoder, int offset) {
        DataHeader si1 = decoder.readDataHeaderForUnion(offset);
        // A zero size in the union header marks a null union, so decode returns null without
        // reading a tag.
        if (si1.size == 0) {
            return null;
        }
        MediaSessionActionDetails result = new MediaSessionActionDetails();

        // The tag comes from elementsOrVersion. An unrecognized tag returns an object whose
        // seekToDetails stays null and whose mTag is not assigned here.
        switch (si1.elementsOrVersion) {
        case 0:
            result.seekToDetails =
                    MediaSessionSeekToDetails.decode(decoder.readPointer(8 + offset, false));
            result.mTag = 0;
            break;
        }

        return result;
    }
}
