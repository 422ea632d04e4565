/*
 * Controls in-ear monitoring through VivoAudioKit, which init fetches together with the system
 * AudioManager and a SilentAudioPlayer. enable succeeds only when the monitor is not already
 * enabled and the kit reports support. disable stops the silent player and sets the kit state to
 * 0, and destroy also releases the kit.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;

public class VivoEarMonitor implements EarMonitor {
    public AudioManager audioManager;
    public boolean enabled = false;
    public SilentAudioPlayer silentPlayer;
    public VivoAudioKit vivoKit;

    @Override // app.audio2.EarMonitor
    public void init(Context context) {
        // init runs only while no kit is held, so after destroy clears it a later init fetches
        // fresh objects.
        if (this.vivoKit == null) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            this.vivoKit = VivoAudioKit.getInstance(context);
            this.silentPlayer = new SilentAudioPlayer();
        }
    }

    @Override // app.audio2.EarMonitor
    public int enable() {
        VivoAudioKit kit;
        if (this.enabled || (kit = this.vivoKit) == null) {
            return -1;
        }
        if (!kit.isSupported()) {
            return -1;
        }
        // After normal mode is set, the kit calls run in the order setFeature, start, setState.
        // enabled is set last, so nothing is marked on if one of these calls throws.
        this.audioManager.setMode(AudioManager.MODE_NORMAL);
        this.vivoKit.setFeature(7);
        this.vivoKit.start();
        this.vivoKit.setState(1);
        this.silentPlayer.start5();
        this.enabled = true;
        return 0;
    }

    @Override // app.audio2.EarMonitor
    public void disable() {
        if (this.enabled) {
            this.enabled = false;
            this.silentPlayer.stop();
            VivoAudioKit kit = this.vivoKit;
            if (kit != null) {
                kit.setState(0);
            }
        }
    }

    @Override // app.audio2.EarMonitor
    public void reset() {
        disable();
    }

    @Override // app.audio2.EarMonitor
    public void destroy() {
        disable();
        // Only the kit is released here; silentPlayer and audioManager stay assigned.
        VivoAudioKit kit = this.vivoKit;
        if (kit != null) {
            kit.release();
            this.vivoKit = null;
        }
    }

    @Override // app.audio2.EarMonitor
    public boolean isSupported() {
        VivoAudioKit kit = this.vivoKit;
        return kit != null && kit.isSupported();
    }

    @Override
    public String toString() {
        return "VivoEarMonitor";
    }
}
