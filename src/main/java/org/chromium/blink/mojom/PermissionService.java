/*
 * Defines the calls a caller can make on a permission service, each taking a PermissionDescriptor
 * or an array of them. Four of the calls deliver their result later through a callback with one
 * argument. addObserver takes no callback and hands over a PermissionObserver with a starting
 * status instead.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface PermissionService extends Interface {


    interface HasPermission_Response extends Callbacks.Callback1<java.lang.Integer> {
    }

    void hasPermission(PermissionDescriptor permission, HasPermission_Response callback);

    interface RequestPermission_Response extends Callbacks.Callback1<java.lang.Integer> {
    }

    void requestPermission(PermissionDescriptor permission, boolean userGesture, RequestPermission_Response callback);

    /**
     * Carries an int array, where the callbacks for single-descriptor calls carry one Integer.
     */
    interface RequestPermissions_Response extends Callbacks.Callback1<int[]> {
    }

    void requestPermissions(PermissionDescriptor[] permissions, boolean userGesture, RequestPermissions_Response callback);

    interface RevokePermission_Response extends Callbacks.Callback1<java.lang.Integer> {
    }

    void revokePermission(PermissionDescriptor permission, RevokePermission_Response callback);

    /**
     * Has no response callback. Later status values reach the caller through the supplied
     * observer.
     */
    void addObserver(PermissionDescriptor permission, int observerStatus, PermissionObserver observer);



    public interface Proxy extends PermissionService, Interface.Proxy {
    }
}
