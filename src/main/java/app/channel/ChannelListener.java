/*
 * Marker interface that adds nothing to the shaded Netty type it extends.
 */
package app.channel;

public interface ChannelListener extends io.grpc.netty.shaded.io.netty.channel.e_2 {
}
