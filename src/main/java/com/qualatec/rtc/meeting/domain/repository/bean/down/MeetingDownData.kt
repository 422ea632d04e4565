/*
 * Serializable down-message carrying sequence id, method key, raw payload bytes and maxTime.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import kotlinx.serialization.Serializable

/**
 * Generated equals compares the payload ByteArray by reference, not contents.
 */
@Serializable
data class MeetingDownData(
    val mSeqId:String,
    val mehodKey:String,
    val payload: ByteArray,
    val maxTime:Long
)
