/*
 * Marker interface that extends protobuf's MessageOrBuilder without adding members.
 */
package service.paging;

import com.google.protobuf.MessageOrBuilder;

public interface ResourceOrBuilder extends MessageOrBuilder {
}
