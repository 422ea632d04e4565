/*
 * Holds one layer's width, height, bitrate and maximum frame rate, plus the temporalLayers and
 * active bytes, as a 32-byte struct. decode and encode place the four ints at offsets 8, 12, 16
 * and 20 and the two bytes at 24 and 25, in the same order in both methods.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Settings for a single layer.
 */
public final class SpatialLayer extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int width;
    public int height;
    public int bitrate;
    public int maxFramerate;
    /**
     * Both fields take one byte each, so in Java their values range from -128 to 127.
     */
    public byte temporalLayers;
    public byte active;

    public SpatialLayer(int version) {
        super(STRUCT_SIZE, version);
    }

    public SpatialLayer() {
        this(0);
    }

    public static SpatialLayer decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SpatialLayer result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SpatialLayer(mainDataHeader.elementsOrVersion);
            
            result.width = decoder.readInt(8);
            
            result.height = decoder.readInt(12);
            
            result.bitrate = decoder.readInt(16);
            
            result.maxFramerate = decoder.readInt(20);
            
            result.temporalLayers = decoder.readByte(24);
            
            result.active = decoder.readByte(25);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(width, 8);
        encoder0.encode(height, 12);
        encoder0.encode(bitrate, 16);
        encoder0.encode(maxFramerate, 20);
        // The two bytes end at offset 26, and the six bytes from 26 up to STRUCT_SIZE 32 are
        // padding that no field uses.
        encoder0.encode(temporalLayers, 24);
        encoder0.encode(active, 25);
    }
    
}
