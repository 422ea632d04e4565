/*
 * Declares five observer calls, none with a reply callback, for a deleted key, a changed key, a
 * failed change, deletion of all entries and an old-value setting. MANAGER reuses the one defined
 * in StorageAreaObserver_Internal for building proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface StorageAreaObserver extends Interface {
    public static final Manager<StorageAreaObserver, Proxy> MANAGER = StorageAreaObserver_Internal.MANAGER;

    public interface Proxy extends StorageAreaObserver, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void allDeleted(boolean wasNonEmpty, String source);

    void keyDeleted(byte[] key, byte[] value, String source);

    void keyChanged(byte[] key, byte[] newValue, byte[] oldValue, String source);

    void keyChangeFailed(byte[] key, String source);

    void shouldSendOldValueOnMutations(boolean readOnly);
}
