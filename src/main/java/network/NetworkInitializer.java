package network;

import android.app.Application;

import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;

/**
 * Starts the network watch that the chat screens listen to (NetworkConnectStatusManager's
 * change listeners hear nothing until the default-network callback is registered). Registering
 * twice is harmless: the manager keeps one callback.
 */
public final class NetworkInitializer {

    private NetworkInitializer() {
    }

    public static void init(Application app) {
        NetworkConnectStatusManager.getInstance().registerNetworkListener(app);
    }
}
