/*
 * Holds settings for SCT auditing in a 64-byte wire struct. A double sampling rate sits inline at
 * offset 8, followed by six non-nullable pointers every 8 bytes from 16 to 56: two TimeDelta
 * delays, two Url values and two traffic annotation tags. deserialize and encode walk the fields
 * in the same offset order, and each pointer field is decoded by its own type's decode method.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.url.mojom.Url;

public final class SctAuditingConfiguration extends Struct {
  private static final int MIN_VERSION = 0;
  public static final DataHeader[] STRUCT_INFOS;
  public static final DataHeader DEFAULT_STRUCT_INFO;

  /**
   * No range check is made on samplingRate in either direction; any double is stored and written
   * unchanged.
   */
  public double samplingRate;
  public TimeDelta startDelay;
  public TimeDelta reportDelay;
  public Url reportUrl;
  public Url auditUrl;
  public MutableNetworkTrafficAnnotationTag reportAnnotation;
  public MutableNetworkTrafficAnnotationTag auditAnnotation;

  public SctAuditingConfiguration() {
    this(0);
  }

  public SctAuditingConfiguration(int version) {
    super(64, version);
  }

  public static SctAuditingConfiguration deserialize(Decoder decoder) {
    if (decoder == null) {
      return null;
    }
    decoder.increaseStackDepth();
    try {
      SctAuditingConfiguration result = new SctAuditingConfiguration(decoder.readAndValidateDataHeader(STRUCT_INFOS).elementsOrVersion);
      result.samplingRate = decoder.readDouble(8);
      // A pointer slot is 8 bytes, so the six pointers sit at 16, 24, 32, 40, 48 and 56 and end at
      // 64, the struct size.
      result.startDelay = TimeDelta.decode(decoder.readPointer(16, false));
      result.reportDelay = TimeDelta.decode(decoder.readPointer(24, false));
      result.reportUrl = Url.decode(decoder.readPointer(32, false));
      result.auditUrl = Url.decode(decoder.readPointer(40, false));
      result.reportAnnotation =
          MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(48, false));
      result.auditAnnotation =
          MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(56, false));
      return result;
    } finally {
      decoder.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder) {
    // encode must keep the same offsets as deserialize; swapping two would silently exchange
    // fields, for example reportUrl and auditUrl.
    Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFOS[0]);
    encoder0.encode(samplingRate, 8);
    encoder0.encode(startDelay, 16, false);
    encoder0.encode(reportDelay, 24, false);
    encoder0.encode(reportUrl, 32, false);
    encoder0.encode(auditUrl, 40, false);
    encoder0.encode(reportAnnotation, 48, false);
    encoder0.encode(auditAnnotation, 56, false);
  }

  static {
    DataHeader[] si = {new DataHeader(64, MIN_VERSION)};
    STRUCT_INFOS = si;
    DEFAULT_STRUCT_INFO = si[0];
  }
}
