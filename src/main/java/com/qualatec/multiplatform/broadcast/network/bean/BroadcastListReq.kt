/*
 * Serializable request model that also converts itself to form-encoded parameters, sending only
 * its version.
 */
package com.qualatec.multiplatform.broadcast.network.bean

import app.upload3.FormDataContent
import io.ktor.http.Parameters
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastListReq(
    private val version: Int = 0,
) {
    fun getFormData(): FormDataContent {
        return FormDataContent(
            Parameters.build {
                // Version is sent as its decimal string, and it defaults to 0 when not supplied.
                append("version", version.toString())
            }
        )
    }
}
