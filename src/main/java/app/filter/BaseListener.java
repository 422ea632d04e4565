/*
 * Abstract base for listeners; it adds nothing to Listener.
 */
package app.filter;

public abstract class BaseListener implements Listener{

}
