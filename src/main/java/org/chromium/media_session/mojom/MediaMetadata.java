/*
 * Carries four UTF-16 text fields of media metadata as a Mojo struct and converts them to and from
 * the wire form. Each field takes an 8-byte pointer slot, at 8, 16, 24 and 32 after the header,
 * which gives 40 bytes. decode and encode must keep the same order and offsets.
 */
package org.chromium.media_session.mojom;

public final class MediaMetadata extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 40;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(
                    STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.String16 title;
    public org.chromium.mojo_base.mojom.String16 artist;
    public org.chromium.mojo_base.mojom.String16 album;
    public org.chromium.mojo_base.mojom.String16 source;

    public MediaMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaMetadata() {
        this(0);
    }

    public static MediaMetadata decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaMetadata result = new MediaMetadata(elementsOrVersion);
            
            // Nullable is false for every field, so a message missing any of the four strings
            // fails to decode rather than leaving a null.
            result.title = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(8, false));

            result.artist = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(16, false));

            result.album = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(24, false));

            result.source = org.chromium.mojo_base.mojom.String16.decode(decoder0.readPointer(32, false));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Written with nullable false, so each of the four fields needs a value before encode is
        // called.
        encoder0.encode(title, 8, false);
        

        encoder0.encode(artist, 16, false);
        

        encoder0.encode(album, 24, false);
        

        encoder0.encode(source, 32, false);
        
    }
}
