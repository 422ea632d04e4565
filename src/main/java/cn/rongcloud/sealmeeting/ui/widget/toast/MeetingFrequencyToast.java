/*
 * Limits bursts of system toasts through one shared instance. Within 2000 ms of a window's start,
 * at most two toasts are shown and further calls are dropped. The first call after the window ends
 * starts a new one.
 */
package cn.rongcloud.sealmeeting.ui.widget.toast;

import android.widget.Toast;

import app.App;

/**
 * 控制 Toast 展示频率
 */
public class MeetingFrequencyToast {
    public static class Holder {
        private static MeetingFrequencyToast instance = new MeetingFrequencyToast();

        public static MeetingFrequencyToast getInstance() {
            return instance;
        }

        private Holder() {
        }
    }

    public static MeetingFrequencyToast getInstance() {
        return Holder.getInstance();
    }

    /**
     * -1 means no toast has been shown yet; otherwise it holds the start time of the current
     * window.
     */
    private long lastEnqueueTs = -1; // 上次入队时间戳
    private long lastEnqueueCount = 0; // 上次入队次数
    private static final long ENQUEUE_INTERVAL = 2000; // 入队时间间隔，此间隔内
    private static final long ENQUEUE_CONCURRENCY_COUNT = 2; // 入队的次数大于此值就不再入队

    private MeetingFrequencyToast() {
    }

    public void showToast(CharSequence text) {
        if (lastEnqueueTs == -1) {
            Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
            lastEnqueueTs = System.currentTimeMillis();
            lastEnqueueCount = 1;
        } else if (System.currentTimeMillis() - lastEnqueueTs < ENQUEUE_INTERVAL) {
            if (lastEnqueueCount < ENQUEUE_CONCURRENCY_COUNT) {
                Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
                lastEnqueueCount += 1;
            }
        } else {
            Toast.makeText(App.app, text, Toast.LENGTH_SHORT).show();
            lastEnqueueTs = System.currentTimeMillis();
            lastEnqueueCount = 1;
        }
    }
}
