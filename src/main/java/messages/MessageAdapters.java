package messages;

import com.google.protobuf.Message;

import transport.PrivacyConfigCache;
import transport.DensityUtil;

import marshalling.ProviderManager;

/**
 * Adapters from protobuf messages to marshallers.
 */
public final class MessageAdapters {

  /** Returns a marshaller for the type of the given protobuf message. */
  public static <T extends Message> DensityUtil.Marshaller<T> toWriter(T msg) {
    return ProviderManager.marshaller(msg);
  }

  /** Returns a binary marshaller for the type of the given protobuf message. */
  public static <T extends Message> PrivacyConfigCache.BinaryMarshaller<T> toReader(T prototype) {
    return ProviderManager.binaryMarshaller(prototype);
  }
}
