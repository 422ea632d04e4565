/*
 * Result callback that also reports when a connection closes.
 */
package app.callback2;

public abstract class ConnectionListener implements RtcEventListener {
    public abstract void onClosed();
}
