package app.user;

import rtc.engine.api.MediaTrack;
import video.FrameSink;

/**
 * The local user's camera video stream: captured frames go to the renderer set with
 * setTrackListener and, frame by frame, to the {@link FrameSink} set as its config.
 */
public interface VideoCapturerController extends MediaTrack<FrameSink> {
    /** The local user, who sends this stream. */
    String getUserId();
}
