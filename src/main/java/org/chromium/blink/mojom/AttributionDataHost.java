/*
 * Declares two calls with no return value, one for source data and one for trigger data, plus the
 * Proxy form callers use.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AttributionDataHost extends Interface {


    void onSourceDataAvailable(AttributionSourceData data);

    void onTriggerDataAvailable(AttributionTriggerData data);


    interface Proxy extends AttributionDataHost, Interface.Proxy {}
}
