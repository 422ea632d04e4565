package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.url.mojom.Url;

/**
 * 64 bytes: the double at 8, then six 8-byte slots from 16 to 56 for the nested structs.
 */
public final class SctAuditingConfiguration extends Struct {
  private static final int MIN_VERSION = 0;
  public static final DataHeader[] STRUCT_INFOS;
  public static final DataHeader DEFAULT_STRUCT_INFO;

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
    decoder.c();
    try {
      SctAuditingConfiguration result = new SctAuditingConfiguration(decoder.d(STRUCT_INFOS).b);
      // samplingRate is read as is, with no range check here.
      result.samplingRate = decoder.s(8);
      // The TimeDelta, Url and annotation fields are each decoded by their own deserialize.
      result.startDelay = TimeDelta.decode(decoder.D(16, false));
      result.reportDelay = TimeDelta.decode(decoder.D(24, false));
      result.reportUrl = Url.decode(decoder.D(32, false));
      result.auditUrl = Url.decode(decoder.D(40, false));
      result.reportAnnotation =
          MutableNetworkTrafficAnnotationTag.e(decoder.D(48, false));
      result.auditAnnotation =
          MutableNetworkTrafficAnnotationTag.e(decoder.D(56, false));
      return result;
    } finally {
      decoder.a();
    }
  }

  @Override
  public final void a(Encoder encoder) {
    Encoder encoder0 = encoder.N(STRUCT_INFOS[0]);
    // Offsets must match deserialize one for one.
    encoder0.h(samplingRate, 8);
    encoder0.r(startDelay, 16, false);
    encoder0.r(reportDelay, 24, false);
    encoder0.r(reportUrl, 32, false);
    encoder0.r(auditUrl, 40, false);
    encoder0.r(reportAnnotation, 48, false);
    encoder0.r(auditAnnotation, 56, false);
  }

  static {
    DataHeader[] si = {new DataHeader(64, MIN_VERSION)};
    STRUCT_INFOS = si;
    DEFAULT_STRUCT_INFO = si[0];
  }
}
