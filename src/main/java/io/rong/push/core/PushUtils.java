package io.rong.push.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Checks what a push channel needs on the device.
 */
public final class PushUtils {
    private PushUtils() {
    }

    /** 0 (ConnectionResult.SUCCESS) when Google Play services can serve FCM, else its result code. */
    public static long checkPlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
