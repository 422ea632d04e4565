/*
 * Logger2 implementation whose every method has an empty body, so all tag, message and throwable
 * arguments are discarded.
 */
package app.logging3;

public class NoopLogger implements Logger2 {
    @Override
    public void error(String tag, String message, Throwable throwable) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void warning(String tag, String message) {
    }
}
