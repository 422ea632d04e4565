package speech;

/**
 * A common interface for speech-to-text recognizers.
 */
public interface SpeechRecognizer {
    /**
     * Results and errors arrive through listener; setup failures are thrown instead.
     */
    void recognize(String audioFilePath, RecognitionCallback listener)
            throws Exception;
}
