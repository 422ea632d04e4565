/*
 * Contract for a handler that gets a thread and its throwable and returns a boolean result.
 */
package app.crash3;

public interface ExceptionHandler {

  boolean handle(Thread thread, Throwable throwable);
}
