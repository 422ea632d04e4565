/*
 * Declares a listener with one parameterless callback, onSnapshotReceived, and exposes MANAGER for
 * building its proxy or stub.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ReceivedSnapshotListener extends Interface {
    public static final Interface.Manager<ReceivedSnapshotListener, ReceivedSnapshotListener.Proxy> MANAGER = ReceivedSnapshotListener_Internal.MANAGER;

    void onSnapshotReceived();

    interface Proxy extends ReceivedSnapshotListener, Interface.Proxy {}
}
