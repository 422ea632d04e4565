/*
 * Lists why a connection attempt was started, and gives each constant a fixed integer code from 0
 * to 6 in declaration order.
 */
package io.rong.imlib;

public enum ConnectReason {
    APP_CONNECT(0),
    NETWORK_CHANGE_CONNECT(1),
    FOREGROUND_CONNECT(2),
    REDIRECT_CONNECT(3),
    PING_TIMEOUT_CONNECT(4),
    NAVI_TIMEOUT_CONNECT(5),
    IPC_DISCONNECT(6);

    public final int value;

    ConnectReason(int value) {
        this.value = value;
    }

    /**
     * Builds a new array on each call, so a caller can change it without affecting other callers.
     * Its order matches the codes.
     */
    public static ConnectReason[] allValues() {
        return new ConnectReason[]{
                APP_CONNECT,
                NETWORK_CHANGE_CONNECT,
                FOREGROUND_CONNECT,
                REDIRECT_CONNECT,
                PING_TIMEOUT_CONNECT,
                NAVI_TIMEOUT_CONNECT,
                IPC_DISCONNECT
        };
    }
}
