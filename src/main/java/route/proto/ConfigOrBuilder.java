/*
 * Adds no members; implementers share only protobuf's MessageOrBuilder read interface.
 */
package route.proto;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigOrBuilder extends MessageOrBuilder {}
