package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Its Proxy sends each call as a one-way message, and NetworkChangeManager_Internal.Stub decodes
 * it on the receiving side.
 */
public interface NetworkChangeManager extends Interface {

    interface Proxy extends NetworkChangeManager, Interface.Proxy {
    }

    // Reports a network change: three flags, the connection type, a fourth flag
    // and the connection subtype.
    void onNetworkChanged(boolean flagOne, 
            boolean flagTwo, boolean flagThree, int connectionType, boolean flagFour, int connectionSubtype);

    // Hands over the client that is to receive the network change notifications.
    void requestNotifications(NetworkChangeManagerClient client);

}
