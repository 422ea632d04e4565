/*
 * Holds an issue record made of one request reference, two frame references and an int reason, and
 * maps it to and from the fixed binary struct layout of the mojo bindings. decode and encode use
 * the same offsets and the same nullability, so a change to one must be made in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.BlockedByResponseReason;

public final class BlockedByResponseIssueDetails extends Struct {

  /**
   * 40 bytes: an 8-byte header, pointer slots at 8, 16 and 24, and the 4-byte int at 32, padded up
   * to 40; version 0 is the only entry.
   */
  public static final DataHeader[] g = new DataHeader[] {new DataHeader(40, 0)};
  public static final DataHeader h = g[0];

  public AffectedRequest c;

  public AffectedFrame d;

  public AffectedFrame e;

  public int f;

  public BlockedByResponseIssueDetails(int version) {
    super(40, version);
  }

  public BlockedByResponseIssueDetails() {
    this(0);
  }

  /**
   * Returns null for a null decoder. The finally block pairs decoder0.decreaseStackDepth() with the earlier
   * decoder0.increaseStackDepth(), even when decoding throws.
   */
  public static BlockedByResponseIssueDetails decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    try {
      DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(g);
      BlockedByResponseIssueDetails result = new BlockedByResponseIssueDetails(mainDataHeader.elementsOrVersion);
      // 8 : request
      result.c = AffectedRequest.e(decoder0.readPointer(8, false));
      // Offsets 16 and 24 are read as nullable, unlike the request pointer at 8, so the message
      // may omit either frame.
      result.d = AffectedFrame.e(decoder0.readPointer(16, true));
      result.e = AffectedFrame.e(decoder0.readPointer(24, true));
      // 32 : reason
      result.f = decoder0.readInt(32);
      BlockedByResponseReason.validate(result.f);
      result.f = BlockedByResponseReason.normalize(result.f);
      return result;
    } finally {
      decoder0.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
    encoder0.encode(c, 8, false);
    encoder0.encode(d, 16, true);
    encoder0.encode(e, 24, true);
    encoder0.encode(f, 32);
  }
}
