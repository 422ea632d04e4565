/*
 * Callback for a connection state change, telling whether it is now connected.
 */
package app.notification.convert;

public interface StateListener {
    void onStateChanged(boolean isConnected);
}
