/*
 * Declares a Mojo interface with one request, getPerfInfo, whose reply delivers two Boolean values
 * to a callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface VideoDecodePerfHistory extends Interface {

    interface GetPerfInfo_Response extends Callbacks.Callback2<Boolean, Boolean> {}

    void getPerfInfo(PredictionFeatures features, GetPerfInfo_Response callback);

    interface Proxy extends VideoDecodePerfHistory, Interface.Proxy {}
}
