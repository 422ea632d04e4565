/*
 * Posts the supplied runnable on the looper's thread each time a message with what 100 arrives, at
 * most 100 times until resetCount clears the counter.
 */
package cn.rongcloud.sealmeetinglib.client.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class StopScreenShareRetryHandler extends Handler {
    public int retryCount = 0;
    private Runnable retryRunnable;

    public StopScreenShareRetryHandler(@NonNull Looper looper, Runnable runnable) {
        super(looper);
        retryRunnable = runnable;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        if (msg.what == 100) {
            // The counter grows even when the runnable is null, and once it reaches 100 further
            // messages are ignored until resetCount runs.
            if (retryCount < 100) {
                ++retryCount;
                if (retryRunnable != null) {
                    post(retryRunnable);
                }
            }
        }
    }

    /**
     * 重置重试次数
     */
    public void resetCount() {
        retryCount = 0;
    }

}
