/*
 * Defines a WorkManager worker whose doWork reports success at once without doing any work.
 */
package cn.rongcloud.sealmeeting.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * 不做事，直接返回成功
 */
public class RongWorker extends Worker {

    private static final String RONG_WORKER = "RongWorker";

    public RongWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Returning success marks the work as finished, so WorkManager does not retry it.
        return Result.success();
    }
}
