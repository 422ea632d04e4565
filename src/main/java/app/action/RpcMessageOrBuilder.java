/*
 * Interface extending MessageOrBuilder that declares no members of its own.
 */
package app.action;

import com.google.protobuf.MessageOrBuilder;

public interface RpcMessageOrBuilder extends
    MessageOrBuilder {

}
