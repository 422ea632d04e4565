package callback;

import audioroute.AudioRoute;

/**
 * Told by rtc.engine.api.AudioRouteManager when the audio output moves to another device (a wired
 * headset plugged in or out, Bluetooth connected or gone).
 */
public interface AudioRouteListener {
    void onRouteChanged(AudioRoute type);
}
