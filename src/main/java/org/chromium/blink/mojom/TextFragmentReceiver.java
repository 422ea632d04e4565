/*
 * Declares calls whose results arrive through callback interfaces instead of return values: string
 * arrays, a Rect, or a string paired with two Integer values. clearSelectors and cancel take no
 * callback. Proxy combines this interface with Interface.Proxy, so one object serves as both.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface TextFragmentReceiver extends Interface {
    interface Proxy extends TextFragmentReceiver, Interface.Proxy {
    }
    void extractTextFragmentsMatches(ExtractTextFragmentsMatches_Response callback);
    interface ExtractTextFragmentsMatches_Response extends Callbacks.Callback1<String[]> { }
    void requestSelector(RequestSelector_Response callback);
    interface RequestSelector_Response extends Callbacks.Callback3<String, Integer, Integer> { }
    void getExistingSelectors(GetExistingSelectors_Response callback);
    interface GetExistingSelectors_Response extends Callbacks.Callback1<String[]> { }
    void clearSelectors();
    void extractFirstFragmentRect(ExtractFirstFragmentRect_Response callback);
    interface ExtractFirstFragmentRect_Response extends Callbacks.Callback1<Rect> { }
    void cancel();
}
