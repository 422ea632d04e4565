/*
 * Declares the Mojo interface that receives onNetworkQualityChanged. Its MANAGER comes from
 * NetworkQualityEstimatorManagerClient_Internal, which builds the Proxy and Stub that carry each
 * call as a message.
 */
package org.chromium.network.mojom;

public interface NetworkQualityEstimatorManagerClient extends org.chromium.mojo.bindings.Interface {

    Manager<NetworkQualityEstimatorManagerClient,
            NetworkQualityEstimatorManagerClient.Proxy> MANAGER =
            NetworkQualityEstimatorManagerClient_Internal.MANAGER;

    interface Proxy extends NetworkQualityEstimatorManagerClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void onNetworkQualityChanged(
            int type, org.chromium.mojo_base.mojom.TimeDelta httpRtt,
            org.chromium.mojo_base.mojom.TimeDelta transportRtt, int downstreamThroughputKbps);
}
