/*
 * Declares a Mojo interface with two one-way calls, startNewRecord and updateRecord, neither of
 * which returns a reply.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface VideoDecodeStatsRecorder extends Interface {

    void startNewRecord(PredictionFeatures features);

    void updateRecord(PredictionTargets targets);

    interface Proxy extends VideoDecodeStatsRecorder, Interface.Proxy {}
}
