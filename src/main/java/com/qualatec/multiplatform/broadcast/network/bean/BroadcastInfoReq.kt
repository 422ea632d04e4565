/*
 * Wraps one broadcast list id and exposes it as form content.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import app.upload3.FormDataContent
import io.ktor.http.ParametersBuilder
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastInfoReq(
    private val broadcastListId: String,
) {
    /**
     * Rebuilt on each access, with one broadcastListId field.
     */
    val formData get() = FormDataContent(
        ParametersBuilder().apply {
            append("broadcastListId", broadcastListId)
        }.build()
    )
}
