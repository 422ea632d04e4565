/*
 * Wraps a private list id into Ktor Parameters for a FormDataContent.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import app.upload3.FormDataContent
import io.ktor.http.Parameters
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastUserListReq(
    private val broadcastListId: String,
) {
    /**
     * Built fresh on every read, as a getter with no backing field.
     */
    val formData: FormDataContent
        get() = FormDataContent(
            Parameters.build {
                append("broadcastListId", broadcastListId)
            }
        )
}
