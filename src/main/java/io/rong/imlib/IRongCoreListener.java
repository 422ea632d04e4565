package io.rong.imlib;

/**
 * Listeners of RongCoreClient.
 */
public interface IRongCoreListener {

    interface ConnectionStatusListener {
        /** The states of the connection, as RongCoreClient reports them (the same as RongIMClient's). */
        enum ConnectionStatus {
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

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }
}
