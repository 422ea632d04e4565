/*
 * Holds the capabilities of one audio input device and converts them to and from a 56-byte,
 * version-0 Mojo struct. decode reads each field at a fixed offset and decodes the nested
 * parameters and bufferDuration through their own decode methods. encode writes the same fields at
 * the same offsets.
 */
package org.chromium.blink.mojom;

public final class AudioInputDeviceCapabilities extends org.chromium.mojo.bindings.Struct {

    /**
     * 56 bytes: pointers for deviceId, deviceName and parameters at offsets 8, 16 and 24, the flag
     * at 32, the two ints at 36 and 40, and bufferDuration's pointer at 48, which ends at 48 + 8 =
     * 56. Bytes 44 to 47 are not written.
     */
    private static final int STRUCT_SIZE = 56;
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
            new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(56, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

    public String deviceId;

    public String deviceName;

    public org.chromium.media.mojom.AudioParameters parameters;

    public boolean isDefault;

    public int minLatency;

    public int maxLatency;

    public org.chromium.mojo_base.mojom.TimeDelta bufferDuration;

    public AudioInputDeviceCapabilities(int version) {
        super(STRUCT_SIZE, version);
    }

    public AudioInputDeviceCapabilities() {
        this(0);
    }

    public static AudioInputDeviceCapabilities decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            AudioInputDeviceCapabilities result = new AudioInputDeviceCapabilities(mainDataHeader.elementsOrVersion);

            // Every reference field passes false here and in encode(). The offset and that flag must
            // match between decode and encode.
            result.deviceId = decoder0.readString(8, false);


            result.deviceName = decoder0.readString(16, false);


            result.parameters = org.chromium.media.mojom.AudioParameters.decode(decoder0.readPointer(24, false));

            // isDefault is bit 0 of the byte at offset 32; encode uses the same offset and bit.
            result.isDefault = decoder0.readBoolean(32, 0);

            result.minLatency = decoder0.readInt(36);

            result.maxLatency = decoder0.readInt(40);

            result.bufferDuration = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder0.readPointer(48, false));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Offsets here must stay equal to the ones decode reads; moving any field breaks decoding
        // of what encode produced.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.deviceId, 8, false);

        encoder0.encode(this.deviceName, 16, false);

        encoder0.encode(this.parameters, 24, false);

        encoder0.encode(this.isDefault, 32, 0);

        encoder0.encode(this.minLatency, 36);

        encoder0.encode(this.maxLatency, 40);

        encoder0.encode(this.bufferDuration, 48, false);

    }


}
