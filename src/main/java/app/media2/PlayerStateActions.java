/*
 * Static helpers named for the prepared, completed, started, paused and seek events. Each takes
 * the PlaybackListener to notify, and the seek helper also takes the position.
 */
package app.media2;

public final class PlayerStateActions {

    public static void notifyPrepared(PlaybackListener listener) {
    }

    public static void notifyCompleted(PlaybackListener listener) {
    }

    public static void notifyStarted(PlaybackListener listener) {
    }

    public static void notifyPaused(PlaybackListener listener) {
    }

    public static void notifySeek(PlaybackListener listener, long position) {
    }
}
