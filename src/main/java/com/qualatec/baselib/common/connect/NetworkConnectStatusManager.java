package com.qualatec.baselib.common.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the default network once registered with the application context and tells the added
 * listeners when it becomes available (true) or is lost (false).
 */
public class NetworkConnectStatusManager {

    private static volatile NetworkConnectStatusManager instance;

    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();

    private boolean registered;

    public static NetworkConnectStatusManager getInstance() {
        if (instance == null) {
            synchronized (NetworkConnectStatusManager.class) {
                if (instance == null) {
                    instance = new NetworkConnectStatusManager();
                }
            }
        }
        return instance;
    }

    public synchronized void registerNetworkListener(Context context) {
        if (registered) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyChange(true);
            }

            @Override
            public void onLost(Network network) {
                notifyChange(false);
            }
        });
        registered = true;
    }

    public void addNetworkChangeListener(NetworkChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNetworkChangeListener(NetworkChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyChange(boolean isConnect) {
        for (NetworkChangeListener listener : listeners) {
            listener.onNetworkChange(isConnect);
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChange(boolean isConnect);
    }
}
