/*
 * Rate-limits system toasts: a window opens with the first toast and lasts 2000 ms, and within it
 * at most two toasts are shown while the rest are dropped.
 */
package cn.rongcloud.sealmeeting.ui.widget.MeetingCustomToast;

import android.widget.Toast;

import app.util5.AppContext;

public class MeetingFrequencyToast {
    private static long ENQUEUE_INTERVAL = 2000L; //ms
    private static long ENQUEUE_CONCURRENCY_COUNT = 2L;

    private long lastEnqueueTs = -1L;
    private long lastEnqueueCount = 0L;

    public void showToast(CharSequence text) {
        // The window is fixed from its first toast, not sliding: calls at 0, 500 and 1500 ms show,
        // show and drop, and a call at 2100 ms opens a new window.
        if(lastEnqueueTs != -1L && System.currentTimeMillis()-lastEnqueueTs <ENQUEUE_INTERVAL) {
            if(lastEnqueueCount < ENQUEUE_CONCURRENCY_COUNT ) { // 2s只显示两次
                Toast.makeText(AppContext.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
                lastEnqueueCount++;
            }
        } else {
            Toast.makeText(AppContext.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
            lastEnqueueTs = System.currentTimeMillis();
            lastEnqueueCount = 1L;
        }
    }

    private MeetingFrequencyToast() {
    }

    /**
     * The holder class creates the single instance when it is first accessed.
     */
    public static MeetingFrequencyToast getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        private static MeetingFrequencyToast instance = new MeetingFrequencyToast();

        private Holder() {
        }
    }
}
