// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry). Its foreground service extracts downloaded asset packs; without Google Play there are no
// packs to extract, so the service binds to nothing and stops when started.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
