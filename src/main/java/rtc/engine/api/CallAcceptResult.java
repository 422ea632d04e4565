package rtc.engine.api;

/**
 * What came back when a call was accepted and its RTC room joined in one request: the answer's
 * data, which the call flow logs and passes on.
 */
public class CallAcceptResult {
    private final String data;

    public CallAcceptResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
