/*
 * Holds four font name strings, postscript name, full name, family name and style, and writes them
 * as out-of-line strings through an Encoder.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FontData extends Struct {

  /**
   * 40 bytes: the header followed by four 8-byte string pointers at 8, 16, 24 and 32.
   */
  private static final int STRUCT_SIZE = 40;
  public static final DataHeader[] DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

  public String postscriptName;

  public String fullName;

  public String familyName;

  public String style;

  public FontData(int version) {
    super(STRUCT_SIZE, version);
  }

  public FontData() {
    this(0);
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    // false marks each string as non-nullable, so every name must be set before encoding.
    encoder0.encode(postscriptName, 8, false);
    encoder0.encode(fullName, 16, false);
    encoder0.encode(familyName, 24, false);
    encoder0.encode(style, 32, false);
  }

}
