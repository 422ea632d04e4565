/*
 * Plain IOException subtype whose message comes entirely from the caller.
 */
package app.download.error;

import java.io.IOException;

public class TaskIoException extends IOException {

    public TaskIoException(String message) {
        super(message);
    }
}
