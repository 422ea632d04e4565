/*
 * Declares getPerfInfo, which takes a WebrtcPredictionFeatures and an int and answers through a
 * callback carrying one Boolean; Proxy combines it with Interface.Proxy.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface WebrtcVideoPerfHistory extends Interface {

    void getPerfInfo(WebrtcPredictionFeatures features, int value, GetPerfInfo_Response callback);

    public interface GetPerfInfo_Response extends Callbacks.Callback1<Boolean> {
    }
    
    public interface Proxy extends WebrtcVideoPerfHistory, Interface.Proxy {
    }
}
