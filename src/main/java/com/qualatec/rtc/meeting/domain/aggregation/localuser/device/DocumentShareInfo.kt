/*
 * Sharing flag with the shared document's URL and name; it is off by default.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

data class DocumentShareInfo(
    val isSharing: Boolean = false,
    val fileUrl: String = "",
    val fileName: String = "" )
