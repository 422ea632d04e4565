// Stands in for Instacart's truetime-android Rx entry point (served only by JitPack, not by the registry
// this build uses). The builder keeps its settings; initializeRx fails without contacting the server, so
// TrueTime stays uninitialized.
package com.instacart.library.truetime;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx extends TrueTime {

    private int connectionTimeoutMs;
    private int retryCount;
    private boolean loggingEnabled;
    private Context cacheContext;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutInMillis) {
        connectionTimeoutMs = timeoutInMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public TrueTimeRx withSharedPreferencesCache(Context context) {
        cacheContext = context;
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean isLoggingEnabled) {
        loggingEnabled = isLoggingEnabled;
        return this;
    }

    /** Emits an error: this stand-in does no NTP exchange. */
    public Single<Date> initializeRx(String ntpPoolAddress) {
        return Single.error(new IOException("NTP is not available in this stand-in: " + ntpPoolAddress));
    }
}
