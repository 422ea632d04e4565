/*
 * Scale modes a ZoomState2 can be in, with NONE as its default.
 */
package zoom;

public enum ScaleMode {
    NONE,
    PT,
    IN,
    MM
}
