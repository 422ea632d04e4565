/*
 * Marker interface that extends protobuf's MessageOrBuilder and adds no methods of its own.
 */
package proto;

import com.google.protobuf.MessageOrBuilder;

public interface PbMessageOrBuilder extends MessageOrBuilder {

}
