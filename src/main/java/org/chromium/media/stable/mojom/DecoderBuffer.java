/*
 * Serializes four TimeDelta references, two booleans, an int, a byte array and a DecryptConfig
 * reference into a 64-byte struct. decode and encode walk the same nine slots in the same order.
 * The booleans are packed as bits 0 and 1 of byte 24, the int sits at 28, the byte array reference
 * at 32 and the DecryptConfig at 40.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class DecoderBuffer extends Struct {
    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] l = {new DataHeader(64, 0)};
    public static final DataHeader m = l[0];
    public TimeDelta c;
    public TimeDelta d;
    public boolean e;
    public int f;
    public boolean g;
    public byte[] h;
    public DecryptConfig i;
    public TimeDelta j;
    public TimeDelta k;

    public DecoderBuffer() {
        this(0);
    }

    public DecoderBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DecoderBuffer decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised around the nested TimeDelta and DecryptConfig decodes and
        // lowered in finally, even on a throw.
        decoder0.increaseStackDepth();
        try {
            DecoderBuffer result = new DecoderBuffer(decoder0.readAndValidateDataHeader(l).elementsOrVersion);
            result.c = TimeDelta.decode(decoder0.readPointer(8, false));
            result.d = TimeDelta.decode(decoder0.readPointer(16, false));
            // g is read before f because it lives in the shared byte at 24. Moving either boolean
            // means changing both the bit here and the bit in encode().
            result.e = decoder0.readBoolean(24, 0);
            result.g = decoder0.readBoolean(24, 1);
            // f starts at 28 because the packed booleans use only byte 24; bytes 25 to 27 are
            // neither read nor written.
            result.f = decoder0.readInt(28);
            result.h = decoder0.readBytes(32, 0, -1);
            // i is the only reference read with true. Every other reference here uses false, as
            // encode() does.
            result.i = DecryptConfig.decode(decoder0.readPointer(40, true));
            result.j = TimeDelta.decode(decoder0.readPointer(48, false));
            // k at 56 is the last 8-byte slot and ends exactly at STRUCT_SIZE 64.
            result.k = TimeDelta.decode(decoder0.readPointer(56, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(m);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24, 0);
        encoder0.encode(this.g, 24, 1);
        encoder0.encode(this.f, 28);
        encoder0.encode(this.h, 32, 0, -1);
        encoder0.encode(this.i, 40, true);
        encoder0.encode(this.j, 48, false);
        encoder0.encode(this.k, 56, false);
    }
}
