/*
 * Runs as a WorkManager worker that starts base-URL sniffing on the application context rather
 * than the worker's own, then reports success once that call returns, so no retry is requested.
 */
package com.qualatec.im;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.qualatec.baselib.common.log.Logger;

import app.zallato.SniffManager;

import app.util5.AppContext;

public class SniffWork extends Worker {
    public SniffWork(@NonNull Context context,
                     @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.get().d("SniffWork", "SniffWork doWork");
        SniffManager.getInstance().startSniffBaseUrl(AppContext.getInstance().getApplication());
        return Result.success();
    }
}
