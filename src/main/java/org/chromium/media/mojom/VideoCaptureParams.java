/*
 * Maps capture parameters to and from a single-version 32-byte mojo struct. The layout is a
 * non-nullable pointer to a VideoCaptureFormat at offset 8, three enum ints at 16, 20 and 24, and
 * a boolean in bit 0 of byte 28. deserialize reads each enum as a raw int, passes it to its type's
 * check, then replaces it with the converted value. encode writes the stored ints back at the same
 * offsets without any checks.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoCaptureParams extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public VideoCaptureFormat format;
    public int bufferType;
    public int resolutionChangePolicy;
    public int powerLineFrequency;
    public boolean enablePowerSaving;

    public VideoCaptureParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoCaptureParams() {
        this(0);
    }

    public static VideoCaptureParams deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VideoCaptureParams result = new VideoCaptureParams(mainDataHeader.elementsOrVersion);
            // The nested format is parsed by VideoCaptureFormat.deserialize from the pointed-to
            // data. That call validates its own header and raises the stack depth one more level.
            result.format = VideoCaptureFormat.deserialize(decoder.readPointer(8, false));
            // The assignment inside the call stores the raw int before the check runs, and the
            // next line overwrites it with the converted value. Any exception from these calls
            // leaves through the finally block, and no result is returned.
            VideoCaptureBufferType.check(result.bufferType = decoder.readInt(16));
            result.bufferType = VideoCaptureBufferType.toValue(result.bufferType);
            ResolutionChangePolicy.validate(
                    result.resolutionChangePolicy = decoder.readInt(20));
            result.resolutionChangePolicy =
                    ResolutionChangePolicy.toKnownValue(result.resolutionChangePolicy);
            PowerLineFrequency.validate(result.powerLineFrequency = decoder.readInt(24));
            result.powerLineFrequency =
                    PowerLineFrequency.fromValue(result.powerLineFrequency);
            // Only bit 0 of byte 28 is read; the other bits of that byte are ignored.
            result.enablePowerSaving = decoder.readBoolean(28, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderCompleter.encode(this.format, 8, false);
        encoderCompleter.encode(this.bufferType, 16);
        encoderCompleter.encode(this.resolutionChangePolicy, 20);
        encoderCompleter.encode(this.powerLineFrequency, 24);
        encoderCompleter.encode(this.enablePowerSaving, 28, 0);
    }
}
