/*
 * Declares read-only access to an enabled flag and a float scale.
 */
package app.display;

public interface DisplayState {
    boolean isEnabled();
    float getScale();
}
