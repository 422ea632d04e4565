/*
 * Carries a caret offset, a caret size and an editable flag as one fixed-layout struct. decode
 * reads the fields from a Decoder and encode writes them through an Encoder at the same byte
 * offsets, so the two must stay in step when a field moves.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.SizeF;
import org.chromium.gfx.mojom.Vector2dF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FocusedEditableParams extends Struct {

  /**
   * 32 bytes: the data header, pointers to caretOffset at 8 and caretSize at 16, and the boolean
   * at 24.
   */
  private static final int STRUCT_SIZE = 32;
  public static final DataHeader[] DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

  public Vector2dF caretOffset;

  public SizeF caretSize;

  public boolean editable;

  public FocusedEditableParams(int version) {
    super(STRUCT_SIZE, version);
    // Only a struct built directly keeps true; decode overwrites it with the value read at offset
    // 24.
    this.editable = true;
  }

  public FocusedEditableParams() {
    this(0);
  }

  /**
   * Returns null for a null decoder. The finally block pairs decoder.decreaseStackDepth() with decoder.increaseStackDepth() even
   * when reading throws.
   */
  public static FocusedEditableParams decode(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    decoder.increaseStackDepth();
    FocusedEditableParams result;
    try {
      // The header's elementsOrVersion becomes the version passed to the new struct.
      int mainDataHeaderSize = decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
      result = new FocusedEditableParams(mainDataHeaderSize);
      // The false argument makes both pointers non-nullable, so a null caret offset or size fails
      // to decode.
      result.caretOffset = Vector2dF.decode(decoder.readPointer(8, false));
      result.caretSize = SizeF.decode(decoder.readPointer(16, false));
      result.editable = decoder.readBoolean(24, 0);
    } finally {
      decoder.decreaseStackDepth();
    }
    return result;
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(caretOffset, 8, false);
    encoder0.encode(caretSize, 16, false);
    encoder0.encode(editable, 24, 0);
  }

}
