/*
 * Declares the PopupWidgetHost calls: requestClosePopup with no reply, and setPopupBounds and
 * showPopup, each of which takes a response callback.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface PopupWidgetHost extends Interface {
    void requestClosePopup();

    void setPopupBounds(Rect bounds, SetPopupBounds_Response callback);

    /**
     * Both response types extend Callbacks.Callback0, so the replies carry no values.
     */
    void showPopup(Rect firstRect, Rect secondRect, ShowPopup_Response callback);

    public interface SetPopupBounds_Response extends Callbacks.Callback0 {
    }

    public interface ShowPopup_Response extends Callbacks.Callback0 {
    }

    public interface Proxy extends PopupWidgetHost, Interface.Proxy {
    }
}
