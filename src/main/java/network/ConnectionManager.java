package network;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM connection state as the contact SDK sees it. The host app feeds it through
 * {@code ChatConfig.registerConnectionListener}; contact code listens for changes (a sync waits
 * for CONNECTED, for example).
 */
public class ConnectionManager {

    /**
     * Numbered like the IM SDK's connection status, so a status number maps straight across.
     */
    public enum ConnectionState {
        NETWORK_UNAVAILABLE(-1),
        CONNECTED(0),
        CONNECTING(1),
        UNCONNECTED(2),
        KICKED_OFFLINE_BY_OTHER_CLIENT(3),
        TOKEN_INCORRECT(4),
        CONN_USER_BLOCKED(6),
        SIGN_OUT(12),
        SUSPEND(13),
        TIMEOUT(14),
        USER_ABANDON(15);

        private final int value;

        ConnectionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for a number that has no state.
         */
        public static ConnectionState valueOf(int value) {
            for (ConnectionState state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return null;
        }
    }

    public interface StateListener {
        void onStateChanged(ConnectionState state);
    }

    private final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    private volatile ConnectionState connectionState = ConnectionState.UNCONNECTED;

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /**
     * Listeners hear every state that is set, also a repeated one. A null state is ignored.
     */
    public void setConnectionState(ConnectionState state) {
        if (state == null) {
            return;
        }
        connectionState = state;
        for (StateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public void addListener(StateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }
}
