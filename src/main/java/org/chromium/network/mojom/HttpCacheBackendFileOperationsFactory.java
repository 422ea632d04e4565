/*
 * One-way factory interface: createFileOperations binds the given request to an
 * HttpCacheBackendFileOperations implementation, and its MANAGER is the one defined in the
 * _Internal class.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface HttpCacheBackendFileOperationsFactory extends Interface {

    public static final Interface.Manager<HttpCacheBackendFileOperationsFactory, HttpCacheBackendFileOperationsFactory.Proxy> MANAGER = HttpCacheBackendFileOperationsFactory_Internal.MANAGER;

    void createFileOperations(InterfaceRequest<HttpCacheBackendFileOperations> fileOperations);


    public interface Proxy extends HttpCacheBackendFileOperationsFactory, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
