/*
 * Read view interface over MessageOrBuilder, declaring no members itself.
 */
package comparison;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigOrBuilder extends MessageOrBuilder {
}
