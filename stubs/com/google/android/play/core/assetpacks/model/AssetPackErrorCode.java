// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
package com.google.android.play.core.assetpacks.model;

public final class AssetPackErrorCode {
    public static final int NO_ERROR = 0;
    public static final int APP_UNAVAILABLE = -1;
    public static final int PACK_UNAVAILABLE = -2;
    public static final int INVALID_REQUEST = -3;
    public static final int DOWNLOAD_NOT_FOUND = -4;
    public static final int API_NOT_AVAILABLE = -5;
    public static final int NETWORK_ERROR = -6;
    public static final int ACCESS_DENIED = -7;
    public static final int INTERNAL_ERROR = -100;

    private AssetPackErrorCode() {
    }
}
