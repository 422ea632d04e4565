/*
 * Serializable request naming a meeting, its mSeqId and an original file name.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class ChangeShareDocumentFileNameReq(val mSeqId: String, val meetingId: String, val origFileName: String)
