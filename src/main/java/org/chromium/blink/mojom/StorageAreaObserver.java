package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface StorageAreaObserver extends Interface {
    /**
     * Uses the manager from StorageAreaObserver_Internal, which builds the proxies and stubs for
     * this interface.
     */
    public static final Manager<StorageAreaObserver, Proxy> MANAGER = StorageAreaObserver_Internal.MANAGER;

    public interface Proxy extends StorageAreaObserver, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onAllCleared(boolean wasNonEmpty, String source);

    void onItemAdded(byte[] key, byte[] value, String source);

    void onItemChanged(byte[] key, byte[] newValue, byte[] oldValue, String source);

    void onItemRemoved(byte[] key, String source);

    void onReadOnlyChanged(boolean readOnly);
}
