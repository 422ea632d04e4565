package brilevan;

import com.google.protobuf.MessageOrBuilder;

/**
 * Shared contract for generated proto messages and builders.
 */
public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
