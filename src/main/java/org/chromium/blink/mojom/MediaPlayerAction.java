/*
 * Serializes a media player action as a 16-byte struct: an action type int at offset 8 and an
 * enabled flag in bit 0 of the byte at offset 12. encode and decode use the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class MediaPlayerAction extends Struct {
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int actionType;
    public boolean enabled;

    public MediaPlayerAction(int version) {
        super(STRUCT_SIZE, version);
        // These defaults apply only to instances built directly, because decode overwrites both
        // fields. The value 4 is the highest one MediaPlayerActionType accepts.
        this.actionType = 4;
        this.enabled = false;
    }

    public MediaPlayerAction() {
        this(0);
    }

    public static MediaPlayerAction decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        MediaPlayerAction result;
        try {
            result = new MediaPlayerAction(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.actionType = decoder0.readInt(8);
            // Any value outside 0 to 4 makes validate throw DeserializationException. Decoding
            // stops there, and finally still restores the depth.
            MediaPlayerActionType.validate(result.actionType);
            result.actionType = MediaPlayerActionType.toInt(result.actionType);
            result.enabled = decoder0.readBoolean(12, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(actionType, 8);
        encoder0.encode(enabled, 12, 0);
    }

}
