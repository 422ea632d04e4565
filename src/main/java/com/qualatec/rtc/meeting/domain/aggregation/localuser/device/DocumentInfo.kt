/*
 * Document reference with a URL, a name and an authorization flag; it is empty and unauthorized by
 * default.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

data class DocumentInfo(val fileUrl: String = "",
                        val fileName: String = "",
                        val isAuthorized: Boolean = false)
