/*
 * Tagged logging contract: debug and warning messages, plus errors that carry a Throwable.
 */
package app.logging3;

public interface Logger2 {

    void debug(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void warning(String tag, String message);
}
