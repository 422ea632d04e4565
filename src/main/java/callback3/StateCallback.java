package callback3;

import netstate.NetworkType;

/**
 * Receives the network type on each network state change, and an argument-less onFinish.
 */
public interface StateCallback {
    void onStateChanged(NetworkType networkType);
    void onFinish();
}
