/*
 * Another IOException subtype that adds nothing beyond the caller's message.
 */
package app.download.error;

import java.io.IOException;

public class TaskUrlException extends IOException {

    public TaskUrlException(String message) {
        super(message);
    }
}
