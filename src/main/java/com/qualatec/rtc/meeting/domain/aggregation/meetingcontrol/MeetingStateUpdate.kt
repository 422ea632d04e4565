/*
 * Wraps a state change of the meeting's basic-info flow with logging: when the new value differs
 * from the old one, both are logged, as JSON where they can be encoded and as toString()
 * otherwise.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import app.serial.json.JsonFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull

@OptIn(InternalSerializationApi::class)
fun MutableStateFlow<MeetingSessionBasicInfo>.updateState(block: (MeetingSessionBasicInfo) -> MeetingSessionBasicInfo) {
    // Captured before update, so a block that returns an equal value, such as its own input, logs
    // nothing.
    val pre = value
    this.update(block)
    if (pre != value) {
        // 有序列化器时输出 JSON，否则或序列化失败时输出 toString()
        val preText = if (MeetingSessionBasicInfo::class.serializerOrNull() != null) {
            try {
                JsonFormat.encodeToString(MeetingSessionBasicInfo.serializer(), pre)
            } catch (e: Exception) {
                pre.toString()
            }
        } else {
            pre.toString()
        }
        // Read again from value, so a concurrent update may already show here instead of this
        // block's result.
        val after = value
        val afterText = if (MeetingSessionBasicInfo::class.serializerOrNull() != null) {
            try {
                JsonFormat.encodeToString(MeetingSessionBasicInfo.serializer(), after)
            } catch (e: Exception) {
                after.toString()
            }
        } else {
            after.toString()
        }
        LogHelper.logMainInfo(
            "MeetingControl",
            "update basicInfo,pre" to preText,
            "\n after" to afterText
        )
    }
}
