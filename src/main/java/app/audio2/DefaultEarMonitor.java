/*
 * Fallback ear monitor that switches in-ear monitoring on and off only through the audio device
 * manager's setEcho2 flag. Its init, destroy and reset do nothing, and it always reports itself
 * supported, so EarMonitorManager can substitute it whenever a vendor monitor is unavailable.
 */
package app.audio2;

import android.content.Context;

import app.audio.AudioDeviceManager;

public class DefaultEarMonitor implements EarMonitor {
    public AudioDeviceManager host;

    public DefaultEarMonitor(AudioDeviceManager audioManager5) {
        this.host = audioManager5;
    }

    @Override // app.audio2.EarMonitor
    public void init(Context context) {
    }

    @Override // app.audio2.EarMonitor
    public int enable() {
        this.host.setEcho2(true);
        // This is always 0, which EarMonitorManager treats as success.
        return 0;
    }

    @Override // app.audio2.EarMonitor
    public void disable() {
        this.host.setEcho2(false);
    }

    @Override // app.audio2.EarMonitor
    public void destroy() {
    }

    @Override // app.audio2.EarMonitor
    public void reset() {
    }

    @Override // app.audio2.EarMonitor
    public boolean isSupported() {
        return true;
    }

    @Override
    public String toString() {
        return "DefaultEarMonitor";
    }
}
