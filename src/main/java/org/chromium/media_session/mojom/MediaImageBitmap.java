/*
 * Holds a bitmap (width, height, raw pixel bytes and a colour-type code) as a Mojo struct with two
 * known layouts. Version 0 is 24 bytes and ends after the pixels pointer; version 5 adds colorType
 * at offset 24, for 32 bytes. decode accepts either layout by checking the header version, while
 * encode and the no-argument constructor always use version 5.
 */
package org.chromium.media_session.mojom;

public final class MediaImageBitmap extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    /**
     * Each entry pairs a byte size with the version that introduced it: 24 bytes at version 0 and
     * 32 at version 5. The incoming header is validated against this table.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(
                    24, 0), new org.chromium.mojo.bindings.DataHeader(
                    STRUCT_SIZE, 5)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[1];

    public int width;
    public int height;
    public byte[] pixels;
    public int colorType;

    public MediaImageBitmap(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaImageBitmap() {
        this(5);
    }

    public static MediaImageBitmap decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaImageBitmap result = new MediaImageBitmap(elementsOrVersion);
            
            
            // width and height are 4-byte ints that share the first 8-byte slot, at 8 and 12.
            result.width = decoder0.readInt(8);
            

            result.height = decoder0.readInt(12);
            

            result.pixels = decoder0.readBytes(16, 0, -1);
            

            // Only senders at version 5 or later wrote colorType; for a version-0 message it stays
            // 0, Java's default for int.
            if (elementsOrVersion >= 5) {
                

                result.colorType = decoder0.readInt(24);
                MediaImageBitmapColorType.checkValue(result.colorType);
                result.colorType = MediaImageBitmapColorType.normalize(result.colorType);
                
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(width, 8);
        

        encoder0.encode(height, 12);
        

        encoder0.encode(pixels, 16, 0, -1);
        

        // colorType is always written, since DEFAULT_STRUCT_INFO reserves the 32-byte version-5
        // layout.
        encoder0.encode(colorType, 24);
        
    }
}
