/*
 * Holds one position reading or error and converts it to and from its 88-byte wire form. The field
 * initializers apply only to instances built in code, because decode overwrites every field from
 * the message. Decoding also rejects an errorCode outside 0 to 3 and reads timestamp and
 * errorMessage through non-nullable pointers.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class Geoposition extends Struct {
    /**
     * 88 bytes = 8 header + valid at byte 8, errorCode at 12, seven doubles at 16 through 64, then
     * timestamp and errorMessage pointers at 72 and 80.
     */
    public static final DataHeader[] HEADERS = {new DataHeader(88, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    /**
     * Defaults such as this -10000.0 hold for a new local instance; a decoded one carries whatever
     * the sender wrote.
     */
    public double altitude = -10000.0d;
    public boolean valid;
    public double heading = -1.0d;
    public double horizontalAccuracy = 200.0d;
    public double latitude = -1.0d;
    public double longitude = -1.0d;
    public double speed = -1.0d;
    public Time timestamp;
    public double verticalAccuracy = 200.0d;
    /**
     * Must be 0 to 3 for decoding to succeed; encode writes any value without checking.
     */
    public int errorCode = 0;
    public String errorMessage;

    public Geoposition() {
        this(0);
    }

    public Geoposition(int version) {
        super(88, version);
    }

    public static Geoposition decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            Geoposition result = new Geoposition(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            result.valid = decoder.readBoolean(8, 0);
            result.errorCode = decoder.readInt(12);
            // A value outside 0..3, for example 4, throws DeserializationException and aborts the
            // whole decode.
            ErrorCode.checkValid(result.errorCode);
            // normalize returns its input unchanged, so a value that passed the check is kept as
            // it is.
            result.errorCode = ErrorCode.normalize(result.errorCode);
            result.horizontalAccuracy = decoder.readDouble(16);
            result.verticalAccuracy = decoder.readDouble(24);
            result.altitude = decoder.readDouble(32);
            result.latitude = decoder.readDouble(40);
            result.longitude = decoder.readDouble(48);
            result.heading = decoder.readDouble(56);
            result.speed = decoder.readDouble(64);
            // Timestamp is a non-nullable nested struct decoded through its own sub-decoder.
            result.timestamp = Time.decode(decoder.readPointer(72, false));
            result.errorMessage = decoder.readString(80, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        // valid takes bit 0 of byte 8 and errorCode bytes 12 to 15, leaving bytes 9 to 11 unused.
        encoder0.encode(this.valid, 8, 0);
        encoder0.encode(this.errorCode, 12);
        encoder0.encode(this.horizontalAccuracy, 16);
        encoder0.encode(this.verticalAccuracy, 24);
        encoder0.encode(this.altitude, 32);
        encoder0.encode(this.latitude, 40);
        encoder0.encode(this.longitude, 48);
        encoder0.encode(this.heading, 56);
        encoder0.encode(this.speed, 64);
        encoder0.encode(this.timestamp, 72, false);
        encoder0.encode(this.errorMessage, 80, false);
    }

    public static final class ErrorCode {
        public static boolean isValid(int value) {
            // Accepts exactly 0, 1, 2 and 3.
            return value >= 0 && value <= 3;
        }

        public static int normalize(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {
        }
    }
}
