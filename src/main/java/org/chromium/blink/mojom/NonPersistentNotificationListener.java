package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

/**
 * Listener with three calls. onClick and onClose each take a callback that runs when the empty reply
 * arrives, and onShow returns nothing.
 */
public interface NonPersistentNotificationListener extends Interface {
    public static final Interface.Manager<NonPersistentNotificationListener, Proxy> V0 = NonPersistentNotificationListener_Internal.a;

    public interface OnClick_Response extends Callbacks.Callback0 {
    }

    public interface OnClose_Response extends Callbacks.Callback0 {
    }

    public interface Proxy extends NonPersistentNotificationListener, Interface.Proxy {
    }

    void onClick(OnClick_Response callback);

    void onClose(OnClose_Response callback);

    void onShow();
}
