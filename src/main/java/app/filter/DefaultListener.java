/*
 * Listener whose event callback ignores every event.
 */
package app.filter;

public class DefaultListener extends BaseListener {

    @Override
    public <T> void onEvent(T event) {
    }
}
