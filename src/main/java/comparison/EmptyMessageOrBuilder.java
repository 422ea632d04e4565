/*
 * Shared read view for EmptyMessage and its builder, adding no members.
 */
package comparison;

import com.google.protobuf.MessageOrBuilder;

public interface EmptyMessageOrBuilder extends MessageOrBuilder {
}
