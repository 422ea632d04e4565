/*
 * Interface shared by ProxyProtocolConfig and its builder, adding nothing to MessageOrBuilder.
 */
package app.backoff;

import com.google.protobuf.MessageOrBuilder;

public interface ProxyProtocolConfigOrBuilder extends
        MessageOrBuilder {

}
