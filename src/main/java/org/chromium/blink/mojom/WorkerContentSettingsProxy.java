/*
 * Declares a Mojo interface of four queries that take no arguments; each answers through a
 * callback receiving a single Boolean.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface WorkerContentSettingsProxy extends Interface {

    public interface AllowCacheStorage_Response extends Callbacks.Callback1<Boolean> {}

    public interface RequestFileSystemAccessSync_Response extends Callbacks.Callback1<Boolean> {}

    public interface AllowWebLocks_Response extends Callbacks.Callback1<Boolean> {}

    public interface AllowIndexedDb_Response extends Callbacks.Callback1<Boolean> {}

    /**
     * Client-side type: usable as the interface itself while also carrying the Interface.Proxy
     * contract.
     */
    public interface Proxy extends WorkerContentSettingsProxy, Interface.Proxy {}

    /**
     * Shared with WorkerContentSettingsProxy_Internal, which supplies the factory that builds this
     * interface's proxies and stubs.
     */
    Interface.Manager<WorkerContentSettingsProxy, WorkerContentSettingsProxy.Proxy> MANAGER =
            WorkerContentSettingsProxy_Internal.MANAGER;

    void allowCacheStorage(AllowCacheStorage_Response callback);

    void allowIndexedDb(AllowIndexedDb_Response callback);

    void allowWebLocks(AllowWebLocks_Response callback);

    void requestFileSystemAccessSync(RequestFileSystemAccessSync_Response callback);
}
