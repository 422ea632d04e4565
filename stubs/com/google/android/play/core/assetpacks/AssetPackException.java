// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
package com.google.android.play.core.assetpacks;

public class AssetPackException extends Exception {
    private final int errorCode;

    public AssetPackException(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
