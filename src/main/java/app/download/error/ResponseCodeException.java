/*
 * IOException for an unhandled response code; the offset only goes into the message, while the
 * code stays readable through getResponseCode.
 */
package app.download.error;

import java.io.IOException;

public class ResponseCodeException extends IOException {
    private final int responseCode;

    public ResponseCodeException(int responseCode, long offset) {
        super("Response code can't handled on internal " + responseCode + " with current offset " + offset);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
