/*
 * Marker interface that adds no members to the shaded Netty channel type.
 */
package app.channel;

import io.grpc.netty.shaded.io.netty.channel.e1_2;

public interface ChannelAdapter extends e1_2 {
}
