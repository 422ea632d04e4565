package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NetworkChangeManagerClient extends Interface {



    /**
     * NetworkChangeManager_Internal encodes and decodes the requestNotifications client through
     * this manager.
     */
    Manager<NetworkChangeManagerClient, NetworkChangeManagerClient.Proxy> MANAGER = NetworkChangeManagerClient_Internal.MANAGER;


    interface Proxy extends NetworkChangeManagerClient, Interface.Proxy {
    }

    // Receives the initial connection type.
    void onInitialConnectionType(int connectionType);

    // Receives a changed connection type.
    void onNetworkChanged(int connectionType);

}
