/*
 * Marker interface over protobuf MessageOrBuilder that adds no members.
 */
package app.protocol;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoMessageOrBuilderE extends MessageOrBuilder {
}
