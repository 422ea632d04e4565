package app.rtc;

/**
 * Told of a signal value from the media server: the UDP obfuscation key, which the connection
 * factory passes on to the engine's field trials.
 */
public interface SignalListener {

    void onSignal(String value);
}
