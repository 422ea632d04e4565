/*
 * Unchecked exception carrying a message and, optionally, an underlying cause.
 */
package io.rong.imlib;

public class ImLibException extends RuntimeException {
    public ImLibException(String message) {
        super(message);
    }

    public ImLibException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
