/*
 * Carries three SamePartyCookieContextType values, outer, inner and ancestors, in a 24-byte wire
 * struct. deserialize reads them at offsets 8, 12 and 16 and validates each one, so a value other
 * than 0 or 1 in any field aborts the decode with DeserializationException. encode writes the same
 * offsets without checks.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SamePartyContext extends Struct {
  private static final int MIN_VERSION = 0;
  public static final DataHeader[] STRUCT_INFOS;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public int outerContext;
  public int innerContext;
  public int ancestorsContext;

  public SamePartyContext() {
    this(0);
  }

  /**
   * All three fields start at 0, a value SamePartyCookieContextType accepts, so a default object
   * encodes to something deserialize accepts.
   */
  public SamePartyContext(int version) {
    super(24, version);
    this.outerContext = 0;
    this.innerContext = 0;
    this.ancestorsContext = 0;
  }

  public static SamePartyContext deserialize(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    decoder.increaseStackDepth();
    try {
      // The version comes from a header checked against the single 24-byte, version-0 entry.
      SamePartyContext result = new SamePartyContext(decoder.readAndValidateDataHeader(STRUCT_INFOS).elementsOrVersion);
      result.outerContext = decoder.readInt(8);
      SamePartyCookieContextType.validate(result.outerContext);
      result.outerContext = SamePartyCookieContextType.toValue(result.outerContext);
      result.innerContext = decoder.readInt(12);
      SamePartyCookieContextType.validate(result.innerContext);
      result.innerContext = SamePartyCookieContextType.toValue(result.innerContext);
      result.ancestorsContext = decoder.readInt(16);
      SamePartyCookieContextType.validate(result.ancestorsContext);
      result.ancestorsContext = SamePartyCookieContextType.toValue(result.ancestorsContext);
      return result;
    } finally {
      // Lowered in finally so a failed validation still leaves the decoder's depth balanced.
      decoder.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFOS[0]);
    encoder0.encode(outerContext, 8);
    encoder0.encode(innerContext, 12);
    encoder0.encode(ancestorsContext, 16);
  }

  static {
    DataHeader[] si = {new DataHeader(24, MIN_VERSION)};
    STRUCT_INFOS = si;
    DEFAULT_STRUCT_INFO = si[0];
  }
}
