/*
 * Drives in-ear monitoring through the HwAudioKit karaoke feature. init binds HwAudioKit
 * asynchronously, and the karaoke kit appears only when onInitialized reports 0, so enable and
 * isSupported fail until then. A successful enable sets the audio mode to normal, sets the
 * engine's HUAWEIEAR flag and starts a SilentAudioPlayer. disable clears the flag, stops the
 * player and turns the feature off, and destroy also frees both kits and drops the player.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;

import cn.rongcloud.rtc.engine.RtcEngineImpl;

import com.huawei.multimedia.audiokit.interfaces.HwAudioKaraokeFeatureKit;
import com.huawei.multimedia.audiokit.interfaces.HwAudioKit;
import com.huawei.multimedia.audiokit.interfaces.IAudioKitCallback;

import rtc.engine.api.AudioRouteManager;

public class HuaweiEarMonitor implements EarMonitor {
    public HwAudioKaraokeFeatureKit karaokeKit;
    public HwAudioKit audioKit;
    public SilentAudioPlayer silentPlayer;
    public Context context;
    /**
     * Makes a second enable return -1 and makes disable a no-op when nothing was turned on.
     */
    public boolean enabled = false;

    @Override // app.audio2.EarMonitor
    public int enable() {
        HwAudioKaraokeFeatureKit kit = this.karaokeKit;
        if (kit == null || this.enabled) {
            return -1;
        }
        if (!kit.isKaraokeFeatureSupport()) {
            return -1;
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        if (this.karaokeKit.enableKaraokeFeature(true) != 0) {
            // On failure the audio route manager is released, and -1 is returned whether or not
            // that release throws.
            try {
                AudioRouteManager.getInstance().release();
                return -1;
            } catch (Exception ignored) {
                return -1;
            }
        } else {
            RtcEngineImpl.getInstance().setAudioFlag(RtcEngineImpl.AudioFlag.HUAWEIEAR, 1);
            this.enabled = true;
            // The flag and player are set up only after the kit accepted the request.
            this.silentPlayer.start5();
            return 0;
        }
    }

    @Override // app.audio2.EarMonitor
    public void disable() {
        if (this.enabled) {
            this.enabled = false;
            RtcEngineImpl.getInstance().clearAudioFlag(RtcEngineImpl.AudioFlag.HUAWEIEAR);
            this.silentPlayer.stop();
            HwAudioKaraokeFeatureKit kit = this.karaokeKit;
            if (kit != null) {
                kit.enableKaraokeFeature(false);
                this.silentPlayer.stop();
            }
        }
    }

    @Override // app.audio2.EarMonitor
    public void reset() {
        disable();
    }

    @Override // app.audio2.EarMonitor
    public synchronized void destroy() {
        disable();
        HwAudioKaraokeFeatureKit kit = this.karaokeKit;
        if (kit != null) {
            kit.destroy();
            this.karaokeKit = null;
        }
        HwAudioKit hwAudioKit = this.audioKit;
        if (hwAudioKit != null) {
            hwAudioKit.destroy();
            this.audioKit = null;
        }
        // Because destroy also nulls audioKit, a later init passes its guard and creates a fresh
        // player and kit.
        this.silentPlayer = null;
    }

    @Override // app.audio2.EarMonitor
    public synchronized void init(Context appContext) {
        // While a kit exists, repeated init calls are ignored, so the first call's context and
        // player are kept.
        if (this.audioKit == null) {
            this.context = appContext;
            this.silentPlayer = new SilentAudioPlayer();
            HwAudioKit hwAudioKit = new HwAudioKit(appContext, new IAudioKitCallback() {

                public void onConnected() {
                }

                public void onBinderDied() {
                }

                public void onInitialized(int i) {
                    // Only result 0 fetches the karaoke kit. Any other code leaves it null, so the
                    // monitor stays unsupported.
                    if (i == 0) {
                        HuaweiEarMonitor.this.karaokeKit = (HwAudioKaraokeFeatureKit) HuaweiEarMonitor.this.audioKit.getKitInstance(HwAudioKaraokeFeatureKit.class);
                    }
                }
            });
            this.audioKit = hwAudioKit;
            hwAudioKit.initialize();
        }
    }

    @Override // app.audio2.EarMonitor
    public boolean isSupported() {
        HwAudioKaraokeFeatureKit kit = this.karaokeKit;
        return kit != null && kit.isKaraokeFeatureSupport();
    }

    @Override
    public String toString() {
        return "HuaweiEarMonitor";
    }
}
