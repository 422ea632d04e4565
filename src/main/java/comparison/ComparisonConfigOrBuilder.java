/*
 * Shared read view for ComparisonConfig and its builder, adding no members.
 */
package comparison;

import com.google.protobuf.MessageOrBuilder;

public interface ComparisonConfigOrBuilder extends MessageOrBuilder {
}
