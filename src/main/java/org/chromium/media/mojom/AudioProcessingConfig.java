/*
 * Encodes and decodes AudioProcessingConfig, a 24-byte struct with an interface request c at
 * offset 8 and an AudioProcessingSettings pointer d at offset 16. decode checks the header against
 * e, reads c with readInterfaceRequest and passes the pointer at 16 to AudioProcessingSettings.e.
 * encode writes both fields at the same offsets, each marked as not nullable.
 */
package org.chromium.media.mojom;

public final class AudioProcessingConfig extends org.chromium.mojo.bindings.Struct {

    public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader f = e[0];
    public org.chromium.mojo.bindings.InterfaceRequest<AudioProcessorControls> c;
    public AudioProcessingSettings d;


    public AudioProcessingConfig(int version) {
        super(24, version);
    }

    public AudioProcessingConfig() {
        this(0);
    }

    public static AudioProcessingConfig decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder returns null rather than throwing.
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader si0 = decoder0.readAndValidateDataHeader(e);
            AudioProcessingConfig result = new AudioProcessingConfig(si0.elementsOrVersion);

            result.c = decoder0.readInterfaceRequest(8, false);
            result.d = AudioProcessingSettings.e(decoder0.readPointer(16, false));
            return result;
        } finally {
            // In finally so it pairs with decoder0.increaseStackDepth() on every exit.
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder 
            encoderBase) {
        org.chromium.mojo.bindings.Encoder encoder0 = 
            encoderBase.getEncoderAtDataOffset(f);

        // c and d are written with nullable false, matching the false passed to both reads in
        // decode.
        encoder0.encode(
                this.c, 
                8, 
                false);
        encoder0.encode(
                this.d, 
                16, 
                false);
    }

}
