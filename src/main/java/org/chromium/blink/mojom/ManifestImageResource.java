/*
 * Describes one manifest image and converts it to and from a 40-byte Mojo struct. After the 8-byte
 * header come pointers to the source url, an optional type string, an array of sizes and an int
 * array of purposes. decode reads these slots in order and checks every purpose through Purpose,
 * and encode writes them back at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class ManifestImageResource extends Struct {
  private static final int STRUCT_SIZE = 40;
  public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public static final class Purpose {
    /**
     * Exactly 0, 1 and 2 are known; anything else makes validate throw DeserializationException.
     */
    public static boolean isKnownValue(int value) {
      switch (value) {
        case 0:
        case 1:
        case 2: return true;
        default: return false;
      }
    }

    public static void validate(int value) {
      if (!isKnownValue(value)) {
        throw new DeserializationException("Invalid enum value.");
      }
    }

    public @interface EnumType {}
  }

  public Url src;
  public String16 type;
  public Size[] sizes;
  public int[] purposes;

  public ManifestImageResource(int version) {
    super(STRUCT_SIZE, version);
  }

  public ManifestImageResource() {
    this(0);
  }

  public static ManifestImageResource decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    try {
      ManifestImageResource result = new ManifestImageResource(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
      Decoder decoder1 = decoder0.readPointer(8, false);
      result.src = Url.decode(decoder1);
      // The true flag makes type nullable: a null pointer decodes to a null field, and encode
      // writes it with the same flag.
      decoder1 = decoder0.readPointer(16, true);
      result.type = String16.decode(decoder1);

      decoder1 = decoder0.readPointer(24, false);
      {
        // Any number of sizes is accepted; size i is read through the pointer at 8 + 8 * i inside
        // the array.
        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
        result.sizes = new Size[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
          Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
          result.sizes[i1] = Size.decode(decoder2);
        }
      }
      // Reads an inline int array from offset 32. The 0 flags make the array pointer itself
      // required, and -1 allows any length.
      result.purposes = decoder0.readInts(32, 0, -1);
      // Each element is checked separately, so a single out-of-range purpose such as 3 fails the
      // whole decode; an empty array passes.
      for (int i1 = 0; i1 < result.purposes.length; ++i1) {
        Purpose.validate(
            result.purposes[i1]);
      }
      return result;
    } finally {
      decoder0.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder0) {
    Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder1.encode(this.src, 8, false);
    encoder1.encode(this.type, 16, true);
    
    // A null sizes array reaches encodeNullPointer as non-nullable, which the encoder rejects.
    if (sizes != null) {
      Encoder encoder2 = encoder1.encodePointerArray(sizes.length, 24, -1);
      for (int i0 = 0; i0 < sizes.length; ++i0) {
        encoder2.encode(this.sizes[i0], 8 + 8 * i0, false);
      }
    }
    else {
      encoder1.encodeNullPointer(24, false);
    }

    // Purposes are written as read, with no range check on encode.
    encoder1.encode(this.purposes, 32, 0, -1);
  }
}
