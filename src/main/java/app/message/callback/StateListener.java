/*
 * Listener told of multi-select and quoting state changes and visibility toggles.
 */
package app.message.callback;

public interface StateListener {
    void onStateChanged(boolean isMultiSelect, boolean isQuoting);
    void onToggle(boolean visible);
}
