/*
 * Adds a boolean readiness query to the shaded Netty channel type.
 */
package app.channel;

public interface TransportChannel extends io.grpc.netty.shaded.io.netty.channel.f_2 {

    boolean isReady();

}
