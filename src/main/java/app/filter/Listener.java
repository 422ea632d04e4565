/*
 * Callback that receives events of any type through a generic method.
 */
package app.filter;

public interface Listener {

    <T> void onEvent(T event);
}
