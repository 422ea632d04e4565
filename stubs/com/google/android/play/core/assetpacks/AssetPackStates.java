// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
package com.google.android.play.core.assetpacks;

import java.util.Map;

public abstract class AssetPackStates {
    public abstract long totalBytes();

    public abstract Map<String, AssetPackState> packStates();
}
