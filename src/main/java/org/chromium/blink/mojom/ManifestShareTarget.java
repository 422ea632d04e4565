/*
 * A Mojo struct that holds a Url, two enum-coded ints and a nested ManifestShareTargetParams in a
 * 32-byte version-0 layout. decode reads the Url at 8, the ints at 16 and 20 and the params
 * pointer at 24. It checks each int against its nested enum class before storing the final value,
 * and encode writes the same slots in the same order. Enctype and Method each accept only 0 and 1.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ManifestShareTarget extends Struct {
    public static final DataHeader h;
    public static final DataHeader[] g;
    public int e;
    public int d;
    public ManifestShareTargetParams f;
    public Url c;

    public static final class Enctype {

        public @interface EnumType {
        }

        /**
         * Only 0 and 1 are known; 2 or -1, for example, returns false.
         */
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 1;
        }

        /**
         * Throws DeserializationException for any value that isKnownValue rejects, which makes the
         * enclosing decode fail.
         */
        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        /**
         * Returns its input unchanged; decode calls it only after validate has accepted the value.
         */
        public static int toKnownValue(int value) {
            return value;
        }
    }

    public static final class Method {

        public @interface EnumType {
        }

        /**
         * Uses the same 0..1 range as Enctype, but the two checks are independent, so widening one
         * range leaves the other as it is.
         */
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 1;
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static int toKnownValue(int value) {
            return value;
        }
    }

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 32 bytes: the 8-byte header, the Url pointer at 8, two 4-byte ints packed into 16..23
        // and the params pointer at 24.
        kVersions[0] = new DataHeader(32, 0);
        g = kVersions;
        h = kVersions[0];
    }

    public ManifestShareTarget() {
        this(0);
    }

    public ManifestShareTarget(int version) {
        super(32, version);
    }

    public static ManifestShareTarget decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestShareTarget result = new ManifestShareTarget(decoder0.readAndValidateDataHeader(g).elementsOrVersion);
            result.c = Url.decode(decoder0.readPointer(8, false));
            // d holds the raw value before validation; if validate throws, the partly built result
            // is dropped with the exception.
            int methodValue = decoder0.readInt(16);
            result.d = methodValue;
            Method.validate(methodValue);
            result.d = Method.toKnownValue(result.d);
            int enctypeValue = decoder0.readInt(20);
            result.e = enctypeValue;
            Enctype.validate(enctypeValue);
            result.e = Enctype.toKnownValue(result.e);
            result.f = ManifestShareTargetParams.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8, false);
        // The ints are written without validation, so an out-of-range d or e is encoded as it is
        // and is only rejected by decode on the receiving side.
        encoder0.encode(this.d, 16);
        encoder0.encode(this.e, 20);
        encoder0.encode(this.f, 24, false);
    }
}
