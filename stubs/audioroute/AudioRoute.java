// Stands in for the RongCloud RTC SDK's bundled WebRTC audio layer (not served by any registry; its native
// audio device cannot run here): the members the project calls, no audio.
package audioroute;

/** Where audio is played: the device's speaker or earpiece, a wired headset, or Bluetooth. */
public enum AudioRoute {
    SPEAKER_PHONE,
    EARPIECE,
    HEADSET,
    HEADSET_BLUETOOTH,
    HEADSET_BLUETOOTH_SCO
}
