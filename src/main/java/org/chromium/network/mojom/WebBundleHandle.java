/*
 * Declares one-way calls that report a web bundle's errors and load result, plus cloning onto
 * another receiver; the manager field points to WebBundleHandle_Internal.manager, which builds the
 * proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
* Mojo interface receiving load results and errors of a web bundle.
*/
public interface WebBundleHandle extends Interface {

    Interface.Manager<WebBundleHandle, WebBundleHandle.Proxy> manager = WebBundleHandle_Internal.manager;


    void onWebBundleError(int type, String message);
    
    void clone(InterfaceRequest<WebBundleHandle> receiver);
    
    void onWebBundleLoadFinished(boolean success);

    interface Proxy extends WebBundleHandle, Interface.Proxy {}

}
