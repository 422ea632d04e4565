/*
 * Interface extending MessageOrBuilder with no members of its own.
 */
package app.backoff;

import com.google.protobuf.MessageOrBuilder;

public interface ProxyProtocolOrBuilder extends
        MessageOrBuilder {
}
