/*
 * Declares three calls. requestKeyboardLock sends key codes and answers with an Integer through
 * its callback, cancelKeyboardLock takes no arguments and no callback, and getKeyboardLayoutMap
 * answers with a GetKeyboardLayoutMapResult. Proxy is the caller-side form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface KeyboardLockService extends Interface {

    public interface Proxy extends KeyboardLockService, Interface.Proxy {
    }

    interface GetKeyboardLayoutMap_Response extends Callbacks.Callback1<GetKeyboardLayoutMapResult> {}

    void requestKeyboardLock(
            String[] keyCodes, RequestKeyboardLock_Response callback);


    interface RequestKeyboardLock_Response extends Callbacks.Callback1<Integer> {}

    void cancelKeyboardLock();


    void getKeyboardLayoutMap(

            GetKeyboardLayoutMap_Response callback);

}
