/*
 * Wraps one url in a 16-byte Mojo struct made of an 8-byte header and a single pointer at offset
 * 8. decode returns null for a null decoder and otherwise reads the url through Url.decode, and
 * encode writes it back at the same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ManifestLockScreen extends Struct {
  private static final int STRUCT_SIZE = 16;
  public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public Url url;

  public ManifestLockScreen(int version) {
    super(STRUCT_SIZE, version);
  }

  public ManifestLockScreen() {
    this(0);
  }

  public static ManifestLockScreen decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    try {
      ManifestLockScreen result = new ManifestLockScreen(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
      // The url pointer is non-nullable in both directions, so a missing url fails decode and a
      // null url field fails encode.
      Decoder decoder1 = decoder0.readPointer(8, false);
      result.url = Url.decode(decoder1);
      return result;
    } finally {
      decoder0.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder0) {
    Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder1.encode(this.url, 8, false);
  }
}
