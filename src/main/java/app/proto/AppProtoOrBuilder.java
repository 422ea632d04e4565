/*
 * Read-side protobuf interface that adds no members to MessageOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AppProtoOrBuilder extends
    MessageOrBuilder {
}
