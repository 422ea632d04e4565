/*
 * Converts a rule made of a resolver type, a port range, host and IP patterns and a list of
 * schemes to and from a 40-byte wire struct. deserialize rejects resolverType values outside 0 to
 * 4 through ResolverType and reads the schemes from a separate pointer array. encode writes the
 * same fields at the same offsets without checking them.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Rule extends Struct {
  private static final int MIN_VERSION = 0;
  public static final DataHeader[] STRUCT_INFOS;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  public Rule() {
    this(0);
  }

  public Rule(int version) {
    super(40, version);
  }

  public static Rule deserialize(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    decoder.increaseStackDepth();
    try {
      Rule result = new Rule(decoder.readAndValidateDataHeader(STRUCT_INFOS).elementsOrVersion);
      result.resolverType = decoder.readInt(8);
      ResolverType.validate(result.resolverType);
      result.resolverType = ResolverType.toValue(result.resolverType);
      // portRange is read as a plain int with no validation.
      result.portRange = decoder.readInt(12);
      result.hostPattern = decoder.readString(16, false);
      result.ipPattern = decoder.readString(24, false);

      // The pointer at offset 32 leads to a separate array block that holds the scheme strings.
      Decoder decoder1 = decoder.readPointer(32, false);
      {
        // The array header gives the element count, which sizes the schemes array before any
        // element is read.
        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
        result.schemes = new String[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
          // Each element is an 8-byte pointer slot after the 8-byte array header, so element 2 is
          // read at 8 * 2 + 8 = 24.
          result.schemes[i1] = decoder1.readString(8 * i1 + 8, false);
        }
      }
      return result;
    } finally {
      decoder.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFOS[0]);
    encoder0.encode(resolverType, 8);
    encoder0.encode(portRange, 12);
    encoder0.encode(hostPattern, 16, false);
    encoder0.encode(ipPattern, 24, false);

    if (schemes == null) {
      encoder0.encodeNullPointer(32, false);
    } else {
      // Element i is written at 8 * i + 8, mirroring the offsets the reader uses.
      Encoder encoder1 = encoder0.encodePointerArray(schemes.length, 32, -1);
      for (int i0 = 0; i0 < schemes.length; i0++) {
        encoder1.encode(schemes[i0], 8 * i0 + 8, false);
      }
    }
  }

  public int resolverType;
  public int portRange;
  public String hostPattern;
  public String ipPattern;
  public String[] schemes;

  static {
    DataHeader[] si = {new DataHeader(40, MIN_VERSION)};
    STRUCT_INFOS = si;
    DEFAULT_STRUCT_INFO = si[0];
  }
}
