// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
    public abstract String name();

    public abstract int status();

    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();
}
