// Stands in for Google Play Asset Delivery (com.google.android.play:asset-delivery; not served by the
// registry): only the API shape OnDemandAssetManager uses.
// The asset-delivery-ktx suspend wrappers over the task API.
@file:JvmName("AssetPackManagerKtxKt")
package com.google.android.play.core.ktx

import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackStates
import kotlinx.coroutines.tasks.await

suspend fun AssetPackManager.requestFetch(packs: List<String>): AssetPackStates = fetch(packs).await()

suspend fun AssetPackManager.requestRemovePack(packName: String) {
    removePack(packName).await()
}
