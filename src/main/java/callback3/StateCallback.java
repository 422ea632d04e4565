package callback3;

import app.util3.NetworkType2;

/**
 * Receives the network type on each network state change, and an argument-less onFinish.
 */
public interface StateCallback {
    void onStateChanged(NetworkType2 networkType);
    void onFinish();
}
