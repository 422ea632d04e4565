/*
 * Nests an int error-code callback and an empty marker interface.
 */
package rtc.engine.api;

public interface AudioCallbacks {
    interface IntCallback {
        void onResult(int errorCode);
    }

    interface CallbackMarker {
    }
}
