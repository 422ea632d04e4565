/*
 * Serializable background image entry holding an id, a url and an md5 string.
 */
package app.im.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.common.domain.im.data.BackgroundItem")
data class BackgroundItem(
    val id: String,
    val url: String,
    val md5: String
)
