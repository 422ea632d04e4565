/*
 * Common type implemented by TypedExtensionConfig and its builder; declares no methods beyond
 * MessageOrBuilder.
 */
package extension.config;

import com.google.protobuf.MessageOrBuilder;

public interface TypedExtensionConfigOrBuilder extends MessageOrBuilder {
}
