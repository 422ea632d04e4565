/*
 * Declares the one-way updateRecord call, which sends prediction features together with measured
 * video stats, and the Proxy type that sends it.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface WebrtcVideoPerfRecorder
        extends Interface {




    void updateRecord(
            WebrtcPredictionFeatures features,
            WebrtcVideoStats stats);










    interface Proxy extends WebrtcVideoPerfRecorder, Interface.Proxy {
    }

}
