/*
 * Encodes and decodes a fixed 32-byte Mojo struct that holds a URL, a title string and an array of
 * entities. decode reads and checks the header, builds an instance of the version that header
 * names, and reads each field at its fixed offset. It then walks the entity pointer array one
 * element at a time. encode writes the same three fields at the same offsets in the same order.
 * The offsets 8, 16 and 24 therefore have to stay identical in both methods, or a round trip
 * breaks.
 */
package org.chromium.blink.mojom;

public final class WebPage extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public WebPage() {
        this(0);
    }

    public WebPage(int version) {
        super(STRUCT_SIZE, version);
    }

    public static WebPage decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with decoder0.decreaseStackDepth() in the finally block, so it is undone even when a field fails
        // to decode.
        decoder0.increaseStackDepth();
        try {
            // Throws unless the header matches an entry in VERSION_ARRAY, whose only entry is size
            // 32, version 0.
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            WebPage result = new WebPage(mainDataHeader.elementsOrVersion);
            
            // All three slots are read as non-nullable, so none of them may carry a null pointer.
            result.url = org.chromium.url.mojom.Url.decode(decoder0.readPointer(8, false));
            result.title = decoder0.readString(16, false);
            
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);

            org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
            result.entities = new org.chromium.schema_org.mojom.Entity[arrayHeader.elementsOrVersion];
            for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                

                // Element i sits at 8*i+8, past the array's 8-byte header, so the third entity (i
                // = 2) is read from offset 24 of the array.
                org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                result.entities[i1] = org.chromium.schema_org.mojom.Entity.e(decoder2);
            }
            
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(url, 8, false);
        
        encoder0.encode(this.title, 16, false);
        
        // A null array is passed on as a null pointer marked non-nullable, the same nullability
        // that decode expects for slot 24.
        if (entities != null) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(entities.length, 24, -1);
            for (int i0 = 0; i0 < entities.length; ++i0) {
                
                encoder1.encode(entities[i0], 8 * i0 + 8, false);
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }
    }


    public org.chromium.url.mojom.Url url;

    public String title;

    public org.chromium.schema_org.mojom.Entity[] entities;

}
