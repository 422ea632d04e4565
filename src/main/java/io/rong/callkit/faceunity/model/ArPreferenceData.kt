/*
 * Gson-mapped record of the AR resources held in the local cache, used to check whether a resource
 * still needs downloading.
 */
package io.rong.callkit.faceunity.model

import com.google.gson.annotations.SerializedName

import io.rong.callkit.faceunity.datas.ArResource
import io.rong.callkit.faceunity.datas.LocalArResource

data class ArPreferenceData(
    @SerializedName("cacheList")
    val cacheList: List<LocalArResource>
){
    /**
     * A match needs both the same bundleId and the same bundleVer, so a newer version of a cached
     * bundle returns false; an empty cacheList also returns false.
     */
    fun hasCached(faceMesh: ArResource): Boolean {
        cacheList.forEach {
            if (it.arResource.bundleId == faceMesh.bundleId && it.arResource.bundleVer == faceMesh.bundleVer) {
                return true
            }
        }
        return false
    }
}
