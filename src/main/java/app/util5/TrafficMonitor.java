/*
 * Measures this app's upload and download rate in bytes per second from TrafficStats counters for
 * its uid. Reading either speed restarts a ten-minute idle timer (message 1) and starts a
 * once-per-second sampling loop (message 2) if none is running or queued. Each sample runs through
 * TaskExecutor and schedules the next one. When the timer fires, both speeds become -1 and the
 * loop stops at its next tick.
 */
package app.util5;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class TrafficMonitor {

    public static class Holder {
        public static final TrafficMonitor INSTANCE = new TrafficMonitor();

        public static TrafficMonitor get() {
            return INSTANCE;
        }
    }

    public static TrafficMonitor getInstance() {
        return Holder.get();
    }

    public long uploadSpeed = 0;

    public long downloadSpeed = 0;

    public Handler handler;
    public boolean active = true;
    public volatile boolean measuring = false;
    public volatile long lastTxBytes = -1;
    public volatile long lastRxBytes = -1;
    public volatile long lastSampleTime = 0;

    public TrafficMonitor() {
        final int myUid = Process.myUid();
        handler = new Handler(Looper.getMainLooper(), msg -> {
            handleMessage(myUid, msg);
            return false;
        });
    }

    public long getDownloadSpeed() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 600000);
        active = true;
        // measuring and hasMessages(2) keep a second loop from starting while a sample is in
        // progress or pending.
        if (!measuring && !handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
        return downloadSpeed;
    }

    public long getUploadSpeed() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 600000);
        active = true;
        if (!measuring && !handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
        return uploadSpeed;
    }

    public final void sampleInBackground(int myUid) {
        TaskExecutor.getInstance().post(() -> {
            sampleTraffic(myUid);
        });
    }

    public final void sampleTraffic(int myUid) {
        measuring = true;
        long curTxBytes = TrafficStats.getUidTxBytes(myUid);
        long cutRxBytes = TrafficStats.getUidRxBytes(myUid);
        long now = System.currentTimeMillis();
        // The very first sample only records a baseline, so the speeds stay 0 until the next one a
        // second later.
        if (lastSampleTime == 0) {
            lastSampleTime = now;
            lastTxBytes = curTxBytes;
            lastRxBytes = cutRxBytes;
            measuring = false;
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1000);
            return;
        }
        // Elapsed time is floored to whole seconds, at least 1: 5000 bytes over 2500 ms gives 5000
        // / 2 = 2500. A counter drop is clamped to 0.
        long delta = Math.max((now - lastSampleTime) / 1000, 1);
        lastSampleTime = now;

        uploadSpeed = Math.max(0, uploadSpeed = ((curTxBytes - lastTxBytes) / delta));
        lastTxBytes = curTxBytes;
        downloadSpeed = Math.max(0, downloadSpeed = ((cutRxBytes - lastRxBytes) / delta));
        lastRxBytes = cutRxBytes;
        measuring = false;
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1000);
    }


    public final boolean handleMessage(int myUid, Message message) {

        switch (message.what) {
            case 1:
                uploadSpeed = -1;
                downloadSpeed = -1;
                active = false;
                measuring = false;
                break;
            case 2: {
                // After a timeout the pending tick ends the loop instead of sampling.
                if (!active) {
                    handler.removeMessages(2);
                    return false;
                }
                sampleInBackground(myUid);
            }
            break;
        }
        return false;

    }


}
