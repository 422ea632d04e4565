/*
 * Gson model of the face-list response; getList exposes faceMeshList so face and gesture responses
 * can be read alike.
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

data class ArFaceResourceList(
    @SerializedName("faceMeshList")
    val faceMeshList: List<ArResource>
) : ArResourceList {
    override fun getList(): List<ArResource> {
        return faceMeshList
    }
}
