package io.rongcloud.beemcall.main.view.window.view

/**
 * Where the call shown in the floating window stands, from the call state codes: 102/103
 * calling, 201/202 ringing, 301 connecting, 402 connected, anything else idle.
 */
enum class ConnectState {
    IDLE,
    CALLING,
    RINGING,
    CONNECTING,
    CONNECTED,
}
