/*
 * Holds a NetLog source's id, type and start time and converts them to and from a 24-byte struct.
 * The two ints sit at offsets 8 and 12 after the data header, and startTime's pointer sits at 16.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class NetLogSource extends Struct {

    /**
     * The size is the 8-byte data header plus two 4-byte ints plus one 8-byte pointer: 8 + 4 + 4 +
     * 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int sourceId;
    public int sourceType;
    public TimeTicks startTime;

    public NetLogSource(int version) {
        super(STRUCT_SIZE, version);
    }

    public NetLogSource() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decoder.decreaseStackDepth() runs in finally even when a read throws.
     */
    public static NetLogSource decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
        NetLogSource result = new NetLogSource(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

        result.sourceId = decoder.readInt(8);

        result.sourceType = decoder.readInt(12);

        result.startTime = TimeTicks.decode(decoder.readPointer(16, false));
        return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.sourceId, 8);
        encoder0.encode(this.sourceType, 12);
        encoder0.encode(this.startTime, 16, false);
    }
}
