/*
 * Describes an image reference as a Mojo struct with a URL, a UTF-16 type string and a list of
 * sizes, and converts it to and from the wire layout. decode and encode use the same fixed
 * offsets: three 8-byte pointer slots at 8, 16 and 24 after the 8-byte header, which gives the
 * 32-byte STRUCT_SIZE.
 */
package org.chromium.media_session.mojom;

public final class MediaImage extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(
                    STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public org.chromium.url.mojom.Url src;
    public org.chromium.mojo_base.mojom.String16 type;
    public org.chromium.gfx.mojom.Size[] sizes;

    public MediaImage(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaImage() {
        this(0);
    }

    public static MediaImage decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaImage result = new MediaImage(elementsOrVersion);
            
            // All three pointers are read with nullable false, so an image lacking src, type or
            // sizes fails to decode.
            result.src = org.chromium.url.mojom.Url.decode(decoder0.readPointer(8, false));

            result.type = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(16, false));

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0
                        .readPointer(24, false);
                // The array header gives the element count, and -1 means no particular count is
                // required.
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.sizes = new org.chromium.gfx.mojom.Size[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    {
                        
                        // Element pointers follow the array's own 8-byte header, so element i1
                        // sits at 8*i1+8; for i1 = 2 that is offset 24 within the array.
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        
                         result.sizes[i1] = org.chromium.gfx.mojom.Size.decode(decoder2);
                        
                    }
                }
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(src, 8, false);
        

        encoder0.encode(type, 16, false);
        

        if (sizes == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            // Writes an array header for sizes.length pointers at slot 24 and returns an encoder
            // on that array, whose slots at 8*i0+8 match the reads in decode.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(sizes.length, 24, -1);
            
            for (int i0 = 0; i0 < sizes.length; ++i0) {
                
                
                encoder1.encode(sizes[i0], 8 * i0 + 8, false);
                

            }
            
        }
        
    }
}
