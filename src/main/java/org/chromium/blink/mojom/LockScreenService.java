/*
 * Declares a key/value service whose calls answer asynchronously: getKeys returns a string array,
 * and setData returns an Integer status through its callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface LockScreenService extends Interface {

    void getKeys(GetKeys_Response callback);

    void setData(String key, String value, SetData_Response callback);

    public interface Proxy extends LockScreenService, Interface.Proxy {
    }

    public interface GetKeys_Response extends Callbacks.Callback1<String[]> {
    }

    public interface SetData_Response extends Callbacks.Callback1<Integer> {
    }
}
