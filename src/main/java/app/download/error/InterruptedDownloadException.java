/*
 * IOException with a fixed "Interrupted" message and no extra state.
 */
package app.download.error;

import java.io.IOException;

public class InterruptedDownloadException extends IOException {

    /**
     * SIGNAL is shared, and its printStackTrace throws IllegalAccessError, so code that prints its
     * trace fails instead.
     */
    public static final InterruptedDownloadException SIGNAL = new InterruptedDownloadException() {
        @Override
        public void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    public InterruptedDownloadException() {
        super("Interrupted");
    }
}
