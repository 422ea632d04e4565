/*
 * Declares a Mojo interface with one call, requestNotifications, which passes a
 * NetworkQualityEstimatorManagerClient to the implementation.
 */
package org.chromium.network.mojom;

public interface NetworkQualityEstimatorManager extends org.chromium.mojo.bindings.Interface {

    interface Proxy
            extends NetworkQualityEstimatorManager,
                    org.chromium.mojo.bindings.Interface.Proxy {}

    void requestNotifications(NetworkQualityEstimatorManagerClient client);
}
