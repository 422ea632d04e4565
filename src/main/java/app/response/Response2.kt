/*
 * Serializable response envelope: an integer code, an optional message stored under "msg", and
 * optional typed data.
 */
package app.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.support.response.Response")
class Response2<T> {
    val code: Int = 0
    @SerialName("msg")
    val message: String? = null
    val data: T? = null
}
