/*
 * Interface over MessageOrBuilder that declares no members of its own.
 */
package comparison;

import com.google.protobuf.MessageOrBuilder;

public interface EmptyOrBuilder extends MessageOrBuilder {
}
