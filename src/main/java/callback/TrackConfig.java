package callback;

/**
 * The config a media track takes with setConfig (see rtc.engine.api.MediaTrack): the frame sink of
 * a camera stream, the video listener of a received stream, the encode format of a sent one.
 */
public interface TrackConfig {
}
