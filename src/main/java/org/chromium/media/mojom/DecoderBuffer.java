/*
 * Wire struct for one media buffer: timestamps, payload bytes, optional decryption settings and
 * frame flags. decode and encode use the same fixed offsets inside a 64-byte body, so a field
 * moved in one must move in the other. Read order in decode follows the offsets, not the field
 * declarations.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class DecoderBuffer extends Struct {

    /**
     * 64 is the 8-byte header plus seven 8-byte slots at offsets 8 through 56. The two booleans
     * and flags share the slot at 24.
     */
    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public TimeDelta timestamp;

    public TimeDelta duration;

    public byte[] data;

    public DecryptConfig decryptConfig;

    public TimeDelta discardPadding;

    public TimeDelta decodeTimestamp;

    public boolean keyFrame;

    public boolean hasSideData;

    public int flags;

    public DecoderBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public DecoderBuffer() {
        this(0);
    }

    public static DecoderBuffer decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
            DecoderBuffer result = new DecoderBuffer(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
            result.timestamp = TimeDelta.decode(decoder.readPointer(8, false));

            result.duration = TimeDelta.decode(decoder.readPointer(16, false));

            // keyFrame is bit 0 and hasSideData is bit 1 of byte 24. flags fills bytes 28 to 31 of
            // the same slot.
            result.keyFrame = decoder.readBoolean(24, 0);

            result.hasSideData = decoder.readBoolean(24, 1);

            result.flags = decoder.readInt(28);

            result.data = decoder.readBytes(32, 0, -1);

            // The only nullable pointer in this struct, so an absent decryptConfig decodes as
            // null. Every TimeDelta and the data array must be present.
            result.decryptConfig = DecryptConfig.decode(decoder.readPointer(40, true));

            result.decodeTimestamp = TimeDelta.decode(decoder.readPointer(48, false));

            result.discardPadding = TimeDelta.decode(decoder.readPointer(56, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(timestamp, 8, false);

        encoder0.encode(duration, 16, false);

        encoder0.encode(keyFrame, 24, 0);

        encoder0.encode(hasSideData, 24, 1);

        encoder0.encode(flags, 28);

        encoder0.encode(data, 32, 0, -1);

        encoder0.encode(decryptConfig, 40, true);

        encoder0.encode(decodeTimestamp, 48, false);

        encoder0.encode(discardPadding, 56, false);
    }
}
