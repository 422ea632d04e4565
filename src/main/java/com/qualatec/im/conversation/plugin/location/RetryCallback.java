/*
 * Runnable that NearbySearchCallback posts after a failed request. It reruns the same nearby
 * search for the stored activity and coordinates, and each new failure schedules another retry.
 */
package com.qualatec.im.conversation.plugin.location;

import com.qualatec.baselib.common.log.Logger;

/**
 * 重试任务
 */
public class RetryCallback implements Runnable {
    public final NearbySearchCallback callback;

    public RetryCallback(NearbySearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.get().d(GMapLocationActivity.TAG, "postDelayed");
        GMapLocationActivity.searchNearby(callback.activity, callback.latitude, callback.longitude);
    }
}
