/*
 * Declares two calls: one adds a track by id with audio and remote flags, and one removes a track
 * by id.
 */
package org.chromium.blink.mojom;

public interface MediaStreamTrackMetricsHost extends
        org.chromium.mojo.bindings.Interface {

    interface Proxy
            extends MediaStreamTrackMetricsHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void addTrack(long track_id, boolean audio, boolean remote);
    
    void removeTrack(long track_id);

}
