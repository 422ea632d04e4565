/*
 * Names the two camera directions a caller can choose: front or back.
 */
package app.util5;

public enum CameraFacing {
    FRONT,
    BACK;

    private CameraFacing() {
    }
}
