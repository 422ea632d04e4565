/*
 * Holds one HID report item as a fixed 88-byte mojo struct and converts it to and from the wire.
 * decode validates the 8-byte header and then reads each field at a fixed byte offset, and encode
 * writes the same fields at the same offsets, so the two methods must change together. Ten
 * booleans are packed as bits into bytes 8 and 9. The usages array and the two single usages are
 * pointers to nested HidUsageAndPage structs, and the remaining ints fill offset 12 and offsets 40
 * through 80.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HidReportItem extends Struct {

    /**
     * 88 bytes: an 8-byte header, then data through the int at offset 80, which ends at byte 84,
     * rounded up to the next multiple of 8.
     */
    private static final int STRUCT_SIZE = 88;
    /**
     * The one entry, 88 bytes at version 0, is what decode validates incoming headers against, and
     * as DEFAULT_STRUCT_INFO it is the header encode writes.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(88, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean flagBit0;
    public boolean flagBit1;
    public boolean flagBit2;
    public boolean flagBit3;
    public boolean flagBit4;
    public boolean flagBit5;
    public boolean flagBit6;
    public boolean flagBit7;
    public boolean flagBit8;
    public boolean flagBit9;
    public int intAt12;
    public HidUsageAndPage[] usages;
    public HidUsageAndPage usageMinimum;
    public HidUsageAndPage usageMaximum;
    public int intAt40;
    public int intAt44;
    public int intAt48;
    public int intAt52;
    public int intAt56;
    public int intAt60;
    public int intAt64;
    public int intAt68;
    public int intAt72;
    public int intAt76;
    public int intAt80;

    @SuppressWarnings("unchecked")
    public HidReportItem(int version) {
        super(STRUCT_SIZE, version);
    }

    public HidReportItem() {
        this(0);
    }

    /**
     * Returns null when handed a null decoder; otherwise builds the struct with the version taken
     * from the validated header and fills every field in offset order.
     */
    public static HidReportItem decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth goes up before any nested decoding and comes down in the finally block, so it
        // stays balanced for enclosing decodes even when a read throws.
        decoder0.increaseStackDepth();
        try {
            HidReportItem result = new HidReportItem(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // Bits 0 to 7 of byte 8 carry flagBit0 through flagBit7; once byte 8 is full,
                // flagBit8 and flagBit9 move on to bits 0 and 1 of byte 9.
                int bs = 8;
                result.flagBit0 = decoder0.readBoolean(bs, 0);
            }

            {
                int bs = 8;
                result.flagBit1 = decoder0.readBoolean(bs, 1);
            }

            {
                int bs = 8;
                result.flagBit2 = decoder0.readBoolean(bs, 2);
            }

            {
                int bs = 8;
                result.flagBit3 = decoder0.readBoolean(bs, 3);
            }

            {
                int bs = 8;
                result.flagBit4 = decoder0.readBoolean(bs, 4);
            }

            {
                int bs = 8;
                result.flagBit5 = decoder0.readBoolean(bs, 5);
            }

            {
                int bs = 8;
                result.flagBit6 = decoder0.readBoolean(bs, 6);
            }

            {
                int bs = 8;
                result.flagBit7 = decoder0.readBoolean(bs, 7);
            }

            {
                int bs = 9;
                result.flagBit8 = decoder0.readBoolean(bs, 0);
            }

            {
                int bs = 9;
                result.flagBit9 = decoder0.readBoolean(bs, 1);
            }

            result.intAt12 = decoder0.readInt(12);

            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                // -1 sets no required length, so any element count is accepted, and the header's
                // elementsOrVersion sizes the Java array.
                DataHeader si2 = decoder1.readDataHeaderForPointerArray(-1);
                result.usages = new HidUsageAndPage[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    // Each element pointer follows the 8-byte array header, so element 0 is at
                    // offset 8 and element 2 is at 8 + 8 * 2 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i2, false);
                    result.usages[i2] = HidUsageAndPage.decode(decoder2);
                }
            }

            result.usageMinimum = HidUsageAndPage.decode(decoder0.readPointer(24, false));
            result.usageMaximum = HidUsageAndPage.decode(decoder0.readPointer(32, false));
            result.intAt40 = decoder0.readInt(40);
            result.intAt44 = decoder0.readInt(44);
            result.intAt48 = decoder0.readInt(48);
            result.intAt52 = decoder0.readInt(52);
            result.intAt56 = decoder0.readInt(56);
            result.intAt60 = decoder0.readInt(60);
            result.intAt64 = decoder0.readInt(64);
            result.intAt68 = decoder0.readInt(68);
            result.intAt72 = decoder0.readInt(72);
            result.intAt76 = decoder0.readInt(76);
            result.intAt80 = decoder0.readInt(80);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        {
            // Each boolean is written as one bit at (byte, bit), mirroring decode: bits 0 to 7 of
            // byte 8, then bits 0 and 1 of byte 9.
            int bs = 8;
            encoder1.encode(this.flagBit0, bs, 0);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit1, bs, 1);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit2, bs, 2);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit3, bs, 3);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit4, bs, 4);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit5, bs, 5);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit6, bs, 6);
        }

        {
            int bs = 8;
            encoder1.encode(this.flagBit7, bs, 7);
        }

        {
            int bs = 9;
            encoder1.encode(this.flagBit8, bs, 0);
        }

        {
            int bs = 9;
            encoder1.encode(this.flagBit9, bs, 1);
        }

        encoder1.encode(this.intAt12, 12);

        // A null array is written as a null pointer at offset 16; otherwise a pointer array of
        // usages.length entries is allocated and each element goes at 8 + 8 * index within it.
        if (usages != null) {
            Encoder encoder2 = encoder1.encodePointerArray(usages.length, 16, -1);
            for (int i0 = 0; i0 < this.usages.length; ++i0) {
                encoder2.encode(this.usages[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(16, false);
        }

        encoder1.encode(this.usageMinimum, 24, false);
        encoder1.encode(this.usageMaximum, 32, false);
        encoder1.encode(this.intAt40, 40);
        encoder1.encode(this.intAt44, 44);
        encoder1.encode(this.intAt48, 48);
        encoder1.encode(this.intAt52, 52);
        encoder1.encode(this.intAt56, 56);
        encoder1.encode(this.intAt60, 60);
        encoder1.encode(this.intAt64, 64);
        encoder1.encode(this.intAt68, 68);
        encoder1.encode(this.intAt72, 72);
        encoder1.encode(this.intAt76, 76);
        encoder1.encode(this.intAt80, 80);
    }
}
