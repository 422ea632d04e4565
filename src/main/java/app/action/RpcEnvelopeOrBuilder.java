/*
 * Interface extending MessageOrBuilder with no members, implemented by RpcEnvelope and
 * EnvelopeBuilder.
 */
package app.action;

import com.google.protobuf.MessageOrBuilder;

public interface RpcEnvelopeOrBuilder extends
    MessageOrBuilder {

}
