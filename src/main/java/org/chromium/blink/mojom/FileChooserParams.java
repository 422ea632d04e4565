/*
 * Holds the options for a file chooser request as a 56-byte struct and converts it to and from the
 * binding wire format. decode and encode share fixed offsets: an int mode at 8, two boolean bits
 * in byte 12, String16 and FilePath pointers at 16 and 24, two pointer arrays at 32 and 40, and a
 * Url pointer at 48. On decode, Mode limits the int field to 0..3. encode writes whatever c holds.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class FileChooserParams extends Struct {

    /**
     * One header version: 56 bytes, version 0. decode checks incoming headers against k, and
     * encode writes l.
     */
    public static final DataHeader[] k = new DataHeader[]{new DataHeader(56, 0)};
    public static final DataHeader l = k[0];
    public String16 d;
    public FilePath e;
    public FilePath[] f;
    public String16[] g;
    public Url j;
    public int c;
    public boolean h;
    public boolean i;

    public FileChooserParams() {
        this(0);
    }

    /**
     * These defaults apply only to objects built locally: mode 0, h true, i false. decode
     * overwrites all three. Size 56 and the given version go to Struct.
     */
    public FileChooserParams(int version) {
        super(56, version);
        this.c = 0;
        this.h = true;
        this.i = false;
    }

    public static FileChooserParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // increaseStackDepth() and decreaseStackDepth() bracket the decode; the finally keeps them paired even when a
        // DeserializationException escapes.
        decoder0.increaseStackDepth();
        try {
            FileChooserParams result = new FileChooserParams(decoder0.readAndValidateDataHeader(k).elementsOrVersion);

            result.c = decoder0.readInt(8);

            // Validation must come before storing. Mode.toKnownValue passes any int through unchanged, so
            // only Mode.validate rejects values outside 0..3; for example, 4 throws.
            Mode.validate(result.c);
            result.c = Mode.toKnownValue(result.c);
            // h and i share byte 12, as bit 0 and bit 1.
            result.h = decoder0.readBoolean(12, 0);
            result.i = decoder0.readBoolean(12, 1);
            // Every pointer in this struct is read with nullable set to false, matching the false
            // flag encode passes for the same fields.
            result.d = String16.decode(decoder0.readPointer(16, false));
            result.e = FilePath.decode(decoder0.readPointer(24, false));
            {
                Decoder decoder1 = decoder0.readPointer(32, false);
                // The array header's elementsOrVersion is the element count, and -1 asks for no
                // fixed length. Element i's pointer sits at 8 + 8*i, after the 8-byte array
                // header, so element 2 is at 24.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.f = new FilePath[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.f[i1] = FilePath.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(40, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.g = new String16[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.g[i1] = String16.decode(decoder2);
                }
            }
            result.j = Url.decode(decoder0.readPointer(48, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // getEncoderAtDataOffset writes header l and returns an encoder for this struct's body.
        // Every offset below mirrors one read in decode.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(l);
        encoder1.encode(this.c, 8);
        encoder1.encode(this.h, 12, 0);
        encoder1.encode(this.i, 12, 1);
        encoder1.encode(this.d, 16, false);
        encoder1.encode(this.e, 24, false);

        // A null array becomes a null pointer. Otherwise a pointer array of f.length slots is
        // placed at 32, and element i is written at 8 + 8*i, as decode reads it.
        if (this.f == null) {
            encoder1.encodeNullPointer(32, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.f.length, 32, -1);
            for (int i0 = 0; i0 < this.f.length; ++i0) {
                encoder2.encode(this.f[i0], 8 + 8 * i0, false);
            }
        }

        if (this.g == null) {
            encoder1.encodeNullPointer(40, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.g.length, 40, -1);
            for (int i0 = 0; i0 < this.g.length; ++i0) {
                encoder2.encode(this.g[i0], 8 + 8 * i0, false);
            }
        }

        encoder1.encode(this.j, 48, false);
    }

    /**
     * Mode values are the ints 0 through 3. isKnownValue checks exactly that range, so -1 and 4
     * both fail.
     */
    public static final class Mode {

        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 3;
        }

        public static @interface EnumType {
        }

        public static int toKnownValue(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) throw new DeserializationException("Invalid enum value.");
        }
    }
}
