/*
 * Carries the barcode formats a detector is asked to look for as one int array, whose pointer
 * follows the 8-byte data header at offset 8, giving STRUCT_SIZE 16. decode rebuilds it from a
 * Decoder and rejects any out-of-range format; encode writes the same layout.
 */
package org.chromium.shape_detection.mojom;

public final class BarcodeDetectorOptions extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public int[] formats;


    public BarcodeDetectorOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public BarcodeDetectorOptions() {
        this(0);
    }

    public static BarcodeDetectorOptions decode(org.chromium.mojo.bindings.Decoder decoder0) {
        // A null decoder yields null instead of throwing.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BarcodeDetectorOptions result = new BarcodeDetectorOptions(mainDataHeader.elementsOrVersion);


             {

                result.formats = decoder0.readInts(8, 0, -1);
                // Validation runs after the whole array is read, so one bad element such as 14
                // throws DeserializationException and discards the struct.
                for (int i1 = 0; i1 < result.formats.length; ++i1) { BarcodeFormat.validate(result.formats[i1]);}
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.formats, 8, 0, -1);
    }

}
