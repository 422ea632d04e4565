// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
// Without Google Play no pack is installed or can be fetched: locations are null and every request
// fails with API_NOT_AVAILABLE, as the library reports when the Play Store is missing.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import java.util.List;

public final class AssetPackManagerFactory {
    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        return new AssetPackManager() {
            @Override
            public void registerListener(AssetPackStateUpdateListener listener) {
            }

            @Override
            public void unregisterListener(AssetPackStateUpdateListener listener) {
            }

            @Override
            public AssetPackLocation getPackLocation(String packName) {
                return null;
            }

            @Override
            public Task<AssetPackStates> fetch(List<String> packNames) {
                return Tasks.forException(new AssetPackException(AssetPackErrorCode.API_NOT_AVAILABLE));
            }

            @Override
            public Task<Void> removePack(String packName) {
                return Tasks.forException(new AssetPackException(AssetPackErrorCode.API_NOT_AVAILABLE));
            }
        };
    }
}
