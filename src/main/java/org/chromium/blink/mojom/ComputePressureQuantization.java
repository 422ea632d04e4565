/*
 * Holds two arrays of doubles, values and thresholds, and converts them to and from the Mojo wire
 * form. decode and encode agree on a 24-byte struct: the header followed by one pointer each at
 * offsets 8 and 16.
 */
package org.chromium.blink.mojom;

public final  class ComputePressureQuantization extends org.chromium.mojo.bindings.Struct  {
    /**
     * 24 is 8 header bytes plus two 8-byte pointers, one for each array.
     */
    private static final int STRUCT_SIZE = 24;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public double[] values;
    public double[] thresholds;

    public ComputePressureQuantization(int version) {
        super(STRUCT_SIZE, version);
    }

    public ComputePressureQuantization() {
        this(0);
    }

    public static ComputePressureQuantization decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // Only the version-0 layout in VERSION_ARRAY is known, and the version read here is
            // stored in the new object.
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            ComputePressureQuantization result = new ComputePressureQuantization(_version);
            // Both arrays are read with the same offsets and (0, -1) arguments that encode() writes
            // them with. Changing one side alone breaks the round trip.
            result.values = decoder0.readDoubles(8, 0, -1);
            result.thresholds = decoder0.readDoubles(16, 0, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // The pointers are written in field order, values at offset 8 and thresholds at offset 16,
        // which is the order decode reads them in.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.values, 8, 0, -1);
        encoder0.encode(this.thresholds, 16, 0, -1);
    }
}
