/*
 * Pairs an optional FaceBeautyResource, stored under the JSON key arResource, with a selection
 * flag.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

data class LocalFaceBeautyResource(
        @SerializedName("arResource")
        val arResource: FaceBeautyResource?=null,

        @SerializedName("isSelected")
        var isSelected: Boolean = false
)
