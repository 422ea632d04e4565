/*
 * Wraps an ArResource with local download, selection and badge state, which Gson stores under the
 * listed keys.
 */
package io.rong.callkit.faceunity.datas

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply arResource and isDownloaded because they have no defaults. filePath starts
 * empty, not null.
 */
data class LocalArResource(
        @SerializedName("arResource")
        val arResource: ArResource,

        @SerializedName("isDownloaded")
        var isDownloaded: Boolean,

        @SerializedName("showBluePoint")
        var showBluePoint: Boolean = false,

        @SerializedName("isSelected")
        var isSelected: Boolean = false,

        @SerializedName("filePath")
        var filePath: String? = "",

        @SerializedName("isDownLoadFail")
        var isDownloadFail: Boolean = false
)
