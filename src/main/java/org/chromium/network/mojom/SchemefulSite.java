/*
 * Wraps a single Origin in a 16-byte wire struct whose only slot, at offset 8, is a non-nullable
 * pointer to the encoded Origin. deserialize hands the pointed-to block to Origin.decode, and
 * encode writes origin back at the same offset.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class SchemefulSite extends Struct {
  private static final int MIN_VERSION = 0;
  public static final DataHeader[] STRUCT_INFOS;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public Origin origin;

  public SchemefulSite() {
    this(0);
  }

  public SchemefulSite(int version) {
    super(16, version);
  }

  public static SchemefulSite deserialize(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    // The depth rises before the nested Origin decode and is lowered in finally even if that
    // decode throws.
    decoder.increaseStackDepth();
    try {
      SchemefulSite result = new SchemefulSite(decoder.readAndValidateDataHeader(STRUCT_INFOS).elementsOrVersion);
      result.origin = Origin.decode(decoder.readPointer(8, false));
      return result;
    } finally {
      decoder.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFOS[0]);
    encoder0.encode(origin, 8, false);
  }

  static {
    DataHeader[] si = {new DataHeader(16, MIN_VERSION)};
    STRUCT_INFOS = si;
    DEFAULT_STRUCT_INFO = si[0];
  }
}
