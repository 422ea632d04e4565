// Stands in for the Huawei Audio Kit (com.huawei.multimedia:audiokit, served only from Huawei's repository; it
// talks to an audio service that only Huawei phones have). Here that service is absent.
package com.huawei.multimedia.audiokit.interfaces;

/** The karaoke (in-ear monitoring) feature of the kit. Without the service it is not supported. */
public class HwAudioKaraokeFeatureKit {
    /** The result of enableKaraokeFeature when the feature is not supported. */
    public static final int FEATURE_NOT_SUPPORTED = -1;

    public boolean isKaraokeFeatureSupport() {
        return false;
    }

    public int enableKaraokeFeature(boolean enable) {
        return FEATURE_NOT_SUPPORTED;
    }

    public void destroy() {
    }
}
