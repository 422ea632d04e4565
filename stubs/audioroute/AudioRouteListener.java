// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package audioroute;

/** Told when the audio route changes (a headset plugged in or out, Bluetooth connected ...). */
public interface AudioRouteListener {
    void onEarphoneTypeChanged(AudioRoute route);
}
