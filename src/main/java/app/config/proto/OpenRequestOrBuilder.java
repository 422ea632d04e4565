/*
 * Marker interface for OpenRequest and its builder; adds no methods itself.
 */
package app.config.proto;

import com.google.protobuf.MessageOrBuilder;

public interface OpenRequestOrBuilder extends MessageOrBuilder {
}
