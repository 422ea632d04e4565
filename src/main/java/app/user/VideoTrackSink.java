package app.user;

/** Marks a local (published) audio stream. */
public interface VideoTrackSink {
}
