/*
 * Serializable list of BackgroundItem entries that decodes to an empty list when the field is
 * absent.
 */
package app.im.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.rtc.common.domain.im.data.MeetingBackGroundProperties")
data class MeetingBackGroundProperties(
    val bgImages: List<BackgroundItem> = emptyList()
)
