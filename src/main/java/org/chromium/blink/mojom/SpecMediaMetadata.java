/*
 * Wire struct carrying a title, artist, album and artwork list. decode reads the data header and
 * follows four required pointers: three to String16 values and one to an array of MediaImage.
 * encode writes them back at the same literal offsets.
 */
package org.chromium.blink.mojom;

public final class SpecMediaMetadata extends org.chromium.mojo.bindings.Struct {

    /**
     * 40 bytes: an 8-byte data header plus pointer slots at offsets 8, 16, 24 and 32. Those
     * offsets are written as literals in both decode and encode, so both methods must change
     * together.
     */
    private static final int STRUCT_SIZE = 40;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.String16 title;
    public org.chromium.mojo_base.mojom.String16 artist;
    public org.chromium.mojo_base.mojom.String16 album;
    public org.chromium.media_session.mojom.MediaImage[] artwork;

    public SpecMediaMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public SpecMediaMetadata() {
        this(0);
    }

    public static SpecMediaMetadata decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SpecMediaMetadata result = new SpecMediaMetadata(mainDataHeader.elementsOrVersion);
            result.title = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(8, false));
            result.artist = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(16, false));
            result.album = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(24, false));
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(32, false);
                // -1 leaves the artwork length open. The count in the array header sizes the Java
                // array, so zero entries gives an empty array.
                org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.artwork = new org.chromium.media_session.mojom.MediaImage[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    // Entry i sits at i * 8 + 8, after the 8-byte array header; for example, entry
                    // 1 is at offset 16. No entry may be null.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.artwork[i1] = org.chromium.media_session.mojom.MediaImage.decode(decoder2);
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
        encoder0.encode(title, 8, false);
        encoder0.encode(artist, 16, false);
        encoder0.encode(album, 24, false);
        // artwork gets a pointer array of its own length, with each image encoded at the slot
        // decode reads it from. A null list goes to encodeNullPointer with nullable set to false.
        if (artwork != null) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(artwork.length, 32, -1);
            for (int i0 = 0; i0 < artwork.length; ++i0) {
                encoder1.encode(artwork[i0], i0 * 8 + 8, false);
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }
    }
}
