// Stands in for the Meishe (Meicam) effect SDK (com.meicam.effect.sdk: a vendor jar over native NvEffect
// libraries, not served by any registry, that runs only with a licence issued for the maker's app).
package com.meicam.effect.sdk;

import android.content.Context;

/**
 * The effect SDK's context. Its licence check refuses, as the vendor's check does for a build that the
 * licence was not issued to: the context is made but never authorised, so no effect renders.
 */
public class NvsEffectSdkContext {
    private static NvsEffectSdkContext instance;

    private NvsEffectSdkContext() {
    }

    /** Starts the SDK with the licence file at licensePath. */
    public static synchronized NvsEffectSdkContext init(Context context, String licensePath, int flags) {
        if (instance == null) {
            instance = new NvsEffectSdkContext();
        }
        return instance;
    }

    public static synchronized NvsEffectSdkContext getInstance() {
        return instance;
    }

    /** The licence was not issued to this build: refused. */
    public boolean isSdkAuthorised() {
        return false;
    }
}
