/*
 * Carries a single enum-valued int, routeTo, as a 16-byte Mojo struct: an 8-byte header and the
 * int at offset 8, padded to 8 bytes. decode reads the int and rejects it through RouteTo unless
 * it lies in 0..3, and encode writes it back unchecked.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ManifestLaunchHandler extends Struct {
  private static final int STRUCT_SIZE = 16;
  public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public static final class RouteTo {
    /**
     * The four values 0 through 3 are known; anything else, including a negative value, is not.
     */
    public static boolean isKnownValue(int value) {
      switch (value) {
        case 0:
        case 1:
        case 2:
        case 3: return true;
        default: return false;
      }
    }

    public static void validate(int value) {
      if (!isKnownValue(value)) {
        throw new DeserializationException("Invalid enum value.");
      }
    }

    /**
     * Returns the value unchanged; decode calls it only after validate has passed.
     */
    @SuppressWarnings("unused")
    public static int toKnownValue(int value) {
      return value;
    }

    public @interface EnumType {}
  }

  public int routeTo;

  public ManifestLaunchHandler(int version) {
    super(STRUCT_SIZE, version);
  }

  public ManifestLaunchHandler() {
    this(0);
  }

  public static ManifestLaunchHandler decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    try {
      ManifestLaunchHandler result = new ManifestLaunchHandler(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
      result.routeTo = decoder0.readInt(8);
      // The check runs before the result is returned, so a value like 4 throws and no half-filled
      // struct reaches the caller.
      RouteTo.validate(result.routeTo);
      result.routeTo = RouteTo.toKnownValue(result.routeTo);
      return result;
    } finally {
      decoder0.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder0) {
    Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder1.encode(this.routeTo, 8);
  }
}
