/*
 * Marker interface with no members beyond the shaded Netty channel type.
 */
package app.channel;

public interface ChannelContext extends io.grpc.netty.shaded.io.netty.channel.f_2 {
}
