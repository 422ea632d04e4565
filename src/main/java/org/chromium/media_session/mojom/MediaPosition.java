/*
 * Describes playback progress (rate, duration, current position, time of last update and a paused
 * flag) as a Mojo struct with two known layouts. Version 0 is 40 bytes; version 13 adds the paused
 * bit at offset 40, padded to 48. decode reads paused only when the sender's version is 13 or
 * more, while encode and the no-argument constructor always use the version-13 layout.
 */
package org.chromium.media_session.mojom;

public final class MediaPosition extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 48;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(
                    40, 0), new org.chromium.mojo.bindings.DataHeader(
                    48, 13)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[1];

    public double playbackRate;
    public org.chromium.mojo_base.mojom.TimeDelta duration;
    public org.chromium.mojo_base.mojom.TimeDelta position;
    public org.chromium.mojo_base.mojom.TimeTicks lastUpdated;
    public boolean paused;

    public MediaPosition(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaPosition() {
        this(13);
    }

    public static MediaPosition decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaPosition result = new MediaPosition(elementsOrVersion);
            
            
            // The double fills the first slot; the three time values follow as pointers at 16, 24
            // and 32.
            result.playbackRate = decoder0.readDouble(8);
            

            result.duration = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder0.readPointer(16, false));

            result.position = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder0.readPointer(24, false));

            result.lastUpdated = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder0.readPointer(32, false));

            // A version-0 sender stops at 40 bytes, so paused keeps its default of false.
            if (elementsOrVersion >= 13) {
                

                // Reads bit 0 of the byte at offset 40, the first byte past the version-0 layout.
                result.paused = decoder0.readBoolean(40, 0);
                
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(playbackRate, 8);
        

        encoder0.encode(duration, 16, false);
        

        encoder0.encode(position, 24, false);
        

        encoder0.encode(lastUpdated, 32, false);
        

        // Always written, because encode uses the 48-byte version-13 header.
        encoder0.encode(paused, 40, 0);
        
    }
}
