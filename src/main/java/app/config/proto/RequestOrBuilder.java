/*
 * Marker interface that adds nothing beyond the methods inherited from MessageOrBuilder.
 */
package app.config.proto;

import com.google.protobuf.MessageOrBuilder;

public interface RequestOrBuilder extends MessageOrBuilder {
}
