/*
 * Encodes and decodes a 24-byte struct of two booleans and two ints, which
 * WebrtcVideoPerfHistory.getPerfInfo takes as its features argument. encode and decode must agree
 * on every offset.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WebrtcPredictionFeatures extends Struct {
    public boolean c;
    public int d;
    public int e;
    public boolean f;
    public static final DataHeader[] g;
    public static final DataHeader h;
    
    static {
        g = new DataHeader[]{new DataHeader(24, 0)};
        h = g[0];
    }
    
    public WebrtcPredictionFeatures() {
        this(0);
    }
    
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtOffset = encoder.getEncoderAtDataOffset(WebrtcPredictionFeatures.h);
        // c and f share byte 8 as bits 0 and 1, d sits at byte 12 and e at byte 16, which leaves
        // bytes 20 to 23 unused.
        encoderAtOffset.encode(this.c, 8, 0);
        encoderAtOffset.encode(this.f, 8, 1);
        encoderAtOffset.encode(this.d, 12);
        encoderAtOffset.encode(this.e, 16);
    }
    
    public static WebrtcPredictionFeatures decode(Decoder decoder) {
        if(decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        WebrtcPredictionFeatures result;
        try {
            result = new WebrtcPredictionFeatures(decoder.readAndValidateDataHeader(WebrtcPredictionFeatures.g).elementsOrVersion);
            result.c = decoder.readBoolean(8, 0);
            result.f = decoder.readBoolean(8, 1);
            // d must pass VideoCodecProfile.validate, and is then replaced by
            // VideoCodecProfile.fromValue's result.
            VideoCodecProfile.validate(result.d = decoder.readInt(12));
            result.d = VideoCodecProfile.fromValue(result.d);
            result.e = decoder.readInt(16);
        }
        finally {
            decoder.decreaseStackDepth();
        }
        
        return result;
    }
    
    public WebrtcPredictionFeatures(int version) {
        super(24, version);
        // c starts true, e 0 and f false. d is not set here and keeps Java's default of 0.
        this.c = true;
        this.e = 0;
        this.f = false;
    }
}
