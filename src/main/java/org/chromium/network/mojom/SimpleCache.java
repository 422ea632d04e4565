/*
 * Declares the cache calls and their reply shapes. openEntry and createEntry answer with a
 * SimpleCacheEntry plus an Integer, doomEntry and doomAllEntries with an Integer, and detach with
 * no value. getEntryEnumerator takes an InterfaceRequest instead of a callback, so it has no
 * reply. MANAGER is taken from SimpleCache_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface SimpleCache extends Interface {
    public static final Interface.Manager<SimpleCache, SimpleCache.Proxy> MANAGER = SimpleCache_Internal.MANAGER;

    void createEntry(String key, CreateEntry_Response callback);

    void detach(Detach_Response callback);

    void doomAllEntries(DoomAllEntries_Response callback);

    void doomEntry(String key, DoomEntry_Response callback);

    /**
     * The only call without a callback; the caller supplies the request end that an enumerator is
     * bound to.
     */
    void getEntryEnumerator(InterfaceRequest<SimpleCacheEntryEnumerator> request);

    void openEntry(String key, OpenEntry_Response callback);

    public interface Detach_Response extends Callbacks.Callback0 {
    }

    public interface DoomAllEntries_Response extends Callbacks.Callback1<Integer> {
    }

    public interface DoomEntry_Response extends Callbacks.Callback1<Integer> {
    }

    public interface OpenEntry_Response extends Callbacks.Callback2<SimpleCacheEntry, Integer> {
    }

    public interface CreateEntry_Response extends Callbacks.Callback2<SimpleCacheEntry, Integer> {
    }

    public interface Proxy extends SimpleCache, Interface.Proxy {
    }
}
