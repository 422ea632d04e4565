package speech;

/**
 * A factory to create instances of {@link SpeechRecognizer}.
 */
public class SpeechRecognizerFactory {
    /**
     * Provider 1 gives the Google recognizer; any other value returns null.
     */
    public static SpeechRecognizer create(int provider) {
        switch (provider) {
            case 1:
                return new GoogleSpeechRecognizer();
            default:
                return null;
        }
    }
}
