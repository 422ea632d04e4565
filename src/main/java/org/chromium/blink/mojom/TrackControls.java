/*
 * Encodes a requested flag, a MediaStreamType value and a string id in a 24-byte struct. The flag
 * is bit 0 of byte 8, the type int sits at byte 12 and the id pointer at byte 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TrackControls extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean requested;

    public int type;

    public String id;

    public TrackControls(int version) {
        super(STRUCT_SIZE, version);
    }

    public TrackControls() {
        this(0);
    }

    public static TrackControls decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TrackControls result = new TrackControls(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.requested = decoder.readBoolean(8, 0);

            // type is checked by MediaStreamType.validate and then replaced by what
            // MediaStreamType.decode returns.
            MediaStreamType.validate(result.type = decoder.readInt(12));
            result.type = MediaStreamType.decode(result.type);

            // id is non-nullable on both sides: a null pointer fails decoding, and encode also
            // marks it non-nullable.
            result.id = decoder.readString(16, false);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(requested, 8, 0);

        structEncoder.encode(type, 12);

        structEncoder.encode(id, 16, false);
    }
}
