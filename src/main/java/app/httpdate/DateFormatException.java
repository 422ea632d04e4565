package app.httpdate;

/**
 * Unchecked, so methods that throw it need not declare it.
 */
public class DateFormatException extends RuntimeException {

    /**
     * Fixed value keeps serialized instances readable across compatible changes to the class.
     */
    private static final long serialVersionUID = -1464830400709348473L;

    /**
     * Instantiates a new exception without message or cause.
     */
    public DateFormatException() {
        super();
    }

    /**
     * Instantiates a new exception with a specified message.
     *
     * @param message
     *            the message to instantiate the exception with
     */
    public DateFormatException(final String message) {
        super(message);
    }

    /**
     * Instantiates a new exception with a specified message and cause.
     *
     * @param message
     *            the message to instantiate the exception with
     * @param cause
     *            the exception cause
     */
    public DateFormatException(final String message, final Throwable cause) {
        super(message,cause);
    }

    /**
     * Instantiates a new exception with a specified cause.
     *
     * @param cause
     *            the exception cause
     */
    public DateFormatException(final Throwable cause) {
        super(cause);
    }
}
