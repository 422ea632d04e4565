/*
 * IOException subtype holding just the caller's message, catchable separately by type.
 */
package app.download.error;

import java.io.IOException;

public class TaskStateException extends IOException {
    public TaskStateException(String message) {
        super(message);
    }
}
