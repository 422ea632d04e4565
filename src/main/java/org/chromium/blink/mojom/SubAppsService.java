/*
 * Declares the sub-apps service calls: add and remove take an app id and report an Integer through
 * a callback, and list reports a SubAppsServiceListResult; Proxy combines the service with
 * Interface.Proxy for callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface SubAppsService extends Interface {


    public interface Add_Response extends Callbacks.Callback1<Integer> { }


    void add(String appId, Add_Response callback);



    public interface Remove_Response extends Callbacks.Callback1<Integer> { }


    void remove(String appId, Remove_Response callback);



    public interface List_Response extends Callbacks.Callback1<SubAppsServiceListResult> { }


    void list(List_Response callback);


    public interface Proxy extends SubAppsService, Interface.Proxy {}
}
