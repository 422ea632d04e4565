/*
 * Chooses an ear monitor from the device manufacturer, initializes it, and forwards enable,
 * disable, reset and release requests to it, logging each step through RtcLogger. initEarMonitor
 * must run first. Until then, or after releaseEarMonitor clears the field, the other entry points
 * only log that the monitor is null. If enabling finds the current monitor unsupported, it
 * destroys that monitor and keeps a DefaultEarMonitor in its place from then on.
 */
package app.audio2;

import android.content.Context;
import android.os.Build;

import app.audio.AudioDeviceManager;
import app.util3.RtcLogger;

public class EarMonitorManager {
    public Context context;
    public EarMonitor earMonitor;
    public AudioDeviceManager host;

    public final boolean isHuaweiAudioKitAvailable() {
        try {
            // Probing for the class by name means a build without the HwAudioKit library yields
            // false instead of failing when the class loads.
            Class.forName("com.huawei.multimedia.audiokit.interfaces.HwAudioKit");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void setEarMonitorEnabled(boolean enable) {
        RtcLogger.RtcLogTag rtcLogTag = RtcLogger.RtcLogTag.ENABLE_EAR_MONITOR;
        RtcLogger.logRtcTrace(rtcLogTag, "enable", enable);
        EarMonitor monitor = this.earMonitor;
        if (monitor == null) {
            RtcLogger.logErrorClassified(rtcLogTag, "msg", "earMonitor is null.");
        } else if (!enable) {
            monitor.disable();
        } else {
            // Support is checked at enable time because HuaweiEarMonitor is unsupported until its
            // asynchronous kit callback has delivered the karaoke kit.
            if (!monitor.isSupported()) {
                monitor.destroy();
                RtcLogger.logRtcSend(rtcLogTag, "msg", monitor + " change to default.");
                DefaultEarMonitor defaultEarMonitor = new DefaultEarMonitor(this.host);
                this.earMonitor = defaultEarMonitor;
                monitor = defaultEarMonitor;
            }
            // A nonzero result, such as the -1 a vendor monitor returns when it is already
            // enabled, is only logged.
            if (monitor.enable() != 0) {
                RtcLogger.logErrorClassified(rtcLogTag, "msg", "EarMonitor.enable() returned false.");
            }
        }
    }

    public final EarMonitor findEarMonitor(AudioDeviceManager audioDeviceManager) {
        EarMonitor monitor;
        String manufacturer = Build.MANUFACTURER.trim();
        // The message is built but never logged
        new StringBuilder().append("findEarMonitor: manufacturer=").append(manufacturer);
        // The match is a case-sensitive substring test. "vivo" selects VivoEarMonitor; "HUAWEI"
        // selects HuaweiEarMonitor only if the kit class is present, and every other case falls
        // through to DefaultEarMonitor.
        if (manufacturer.contains("vivo")) {
            monitor = new VivoEarMonitor();
        } else if (!manufacturer.contains("HUAWEI") || !isHuaweiAudioKitAvailable()) {
            monitor = null;
        } else {
            monitor = new HuaweiEarMonitor();
        }
        if (monitor == null) {
            monitor = new DefaultEarMonitor(audioDeviceManager);
            this.earMonitor = monitor;
        }
        new StringBuilder().append("findEarMonitor: ").append(monitor.getClass().getCanonicalName());
        return monitor;
    }

    public void initEarMonitor(Context appContext, AudioDeviceManager audioDeviceManager) {
        this.host = audioDeviceManager;
        EarMonitor monitor = findEarMonitor(audioDeviceManager);
        monitor.init(appContext);
        this.earMonitor = monitor;
        this.context = appContext;
    }

    public void reclaimEarMonitor() {
        RtcLogger.RtcLogTag rtcLogTag = RtcLogger.RtcLogTag.RECLAIM_EAR_MONITOR;
        RtcLogger.logLocalTraceCode(rtcLogTag);
        EarMonitor monitor = this.earMonitor;
        if (monitor == null) {
            RtcLogger.logListenerEvent(rtcLogTag, "msg", "earMonitor is null.");
        } else {
            monitor.reset();
            RtcLogger.listenerResultCode(rtcLogTag);
        }
    }

    public void releaseEarMonitor() {
        EarMonitor monitor = this.earMonitor;
        // The field is cleared before destroy, so later calls see null and only log, even if
        // destroy throws.
        this.earMonitor = null;
        if (monitor != null) {
            monitor.destroy();
        }
    }
}
