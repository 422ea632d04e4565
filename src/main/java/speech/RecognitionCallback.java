package speech;

/**
 * Callback for speech-to-text recognition results.
 */
public interface RecognitionCallback {
    /**
     * Receives the recognized transcript.
     */
    void onResult(String text);
    /**
     * Receives a message meant for display to the user.
     */
    void onError(String message);
}
