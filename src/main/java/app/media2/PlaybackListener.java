package app.media2;

public interface PlaybackListener {

    void onPrepared();

    void onStarted();

    void onStopped();

    void onPause();

    void onBufferProgress(long progress);

    void onCompletion();

    void onSeekComplete(long position);

    void onLoopingChanged(boolean looping);

    /**
     * Only onError returns a value; error details arrive as message, code and type.
     */
    boolean onError(String error, int code, int errorType);

    /**
     * The playback position in ms, reported about once a second while playing (ProximityPlayer).
     */
    default void onProgress(long position) {
    }
}
