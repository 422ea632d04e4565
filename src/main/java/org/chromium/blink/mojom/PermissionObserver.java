/*
 * Declares a receiver with one method, onPermission taking an int status, and reuses
 * PermissionObserver_Internal.MANAGER for binding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PermissionObserver extends Interface  {


    public interface Proxy extends PermissionObserver, Interface.Proxy {}

    Manager<PermissionObserver, PermissionObserver.Proxy> MANAGER = PermissionObserver_Internal.MANAGER;


    
    void onPermission(int status);

}
