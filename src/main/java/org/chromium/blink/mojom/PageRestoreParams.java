/*
 * Holds the values sent with a page restore: a TimeTicks pointer at offset 8 and two ints at 16
 * and 20, in a 24-byte struct. decode and encode use the same offsets in the same order, and
 * timeTicks is read and written with the false flag. A null decoder gives a null result.
 */
package org.chromium.blink.mojom;

public final class PageRestoreParams extends org.chromium.mojo.bindings.Struct {

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.TimeTicks timeTicks;
    public int sequenceNumber;
    public int generation;

    public PageRestoreParams(int version) {
        super(24, version);
    }

    public PageRestoreParams() {
        this(0);
    }


    public static PageRestoreParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        PageRestoreParams result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result =
                    new PageRestoreParams(mainDataHeader.elementsOrVersion);
            { 

                // The pointer takes 8 bytes, so the first int starts at 16 rather than 12.
                result.timeTicks = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder0.readPointer(8, false));

            }
            { 

                result.sequenceNumber = decoder0.readInt(16);

            }
            { 

                // generation fills bytes 20 to 23, the last four of the 24.
                result.generation = decoder0.readInt(20);

            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.timeTicks, 8, false);
        encoder0.encode(this.sequenceNumber, 16);
        encoder0.encode(this.generation, 20);
    }

}
