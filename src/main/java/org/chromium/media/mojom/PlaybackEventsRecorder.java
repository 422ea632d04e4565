/*
 * Declares the nine one-way notifications a playback recorder receives: play, pause, seek, end,
 * error, buffering start and end, natural size changes and pipeline statistics. No method returns
 * a value, so senders never wait.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Interface;

public interface PlaybackEventsRecorder extends Interface {

    

    interface Proxy extends PlaybackEventsRecorder, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onPlaying();

    void onPaused();

    void onSeeking();

    void onEnded();

    void onError(PipelineStatus status);

    void onBuffering();

    void onBufferingComplete();

    void onNaturalSizeChanged(Size size);

    void onPipelineStatistics(PipelineStatistics statistics);

}
