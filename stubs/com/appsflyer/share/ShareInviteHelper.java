// Stands in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk): see AppsFlyerLib.
package com.appsflyer.share;

import android.content.Context;

public final class ShareInviteHelper {
    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator();
    }
}
