// Stands in for the Huawei Audio Kit (com.huawei.multimedia:audiokit, served only from Huawei's repository; it
// talks to an audio service that only Huawei phones have). Here that service is absent.
package com.huawei.multimedia.audiokit.interfaces;

import android.content.Context;

/**
 * The entry of the kit: initialize() connects to the device audio service and reports the result;
 * getKitInstance gives a feature kit once connected.
 */
public class HwAudioKit {
    /** The result initialize() reports when the device has no Huawei audio service. */
    public static final int AUDIO_SERVICE_NOT_FOUND = -2;

    private final Context context;
    private final IAudioKitCallback callback;

    public HwAudioKit(Context context, IAudioKitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initialize() {
        if (callback != null) {
            callback.onInitialized(AUDIO_SERVICE_NOT_FOUND);
        }
    }

    /** No feature kit without the service. */
    public <T> T getKitInstance(Class<T> type) {
        return null;
    }

    public void destroy() {
    }
}
