/*
 * Carries a timestamp and a value, both doubles stored inline in a 24-byte struct rather than
 * behind pointers. decode reads them from offsets 8 and 16, and encode writes them to the same
 * offsets. ComputePressureObserverOnUpdateParams decodes and encodes it as its nested state.
 */
package org.chromium.blink.mojom;

/**
 * A struct used to represent the input data that should be passed into an
 * observer.
 */
public final class ComputePressureState extends org.chromium.mojo.bindings.Struct {

    /**
     * 24 is 8 header bytes plus two 8-byte doubles at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public double timestamp;

    public double value;

    public ComputePressureState(int version) {
        super(STRUCT_SIZE, version);
    }

    public ComputePressureState() {
        this(0);
    }

    /**
     * Returns null for a null decoder. When ComputePressureObserverOnUpdateParams calls it, the
     * decoder comes from a pointer read with flag false.
     */
    public static ComputePressureState decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            ComputePressureState result = new ComputePressureState(_version);
            // The offsets must match encode: swapping 8 and 16 on one side only would exchange
            // timestamp and value.
            result.timestamp = decoder0.readDouble(8);
            result.value = decoder0.readDouble(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.timestamp, 8);
        encoder0.encode(this.value, 16);
    }
}
