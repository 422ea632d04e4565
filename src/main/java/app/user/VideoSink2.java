package app.user;

/** Marks a remote (subscribed) audio stream. */
public interface VideoSink2 {
}
