/*
 * Gson model of the gesture-list response; getList exposes gestureList so gesture and face
 * responses can be read alike.
 */
package io.rongcloud.beemcall.ar.data

import com.google.gson.annotations.SerializedName

data class ArGestureResourceList(
    @SerializedName("gestureList")
    val gestureList: List<ArResource>
) : ArResourceList {
    override fun getList(): List<ArResource> {
        return gestureList
    }
}
