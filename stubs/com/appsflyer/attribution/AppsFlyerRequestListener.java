// Stands in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): see AppsFlyerLib.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
