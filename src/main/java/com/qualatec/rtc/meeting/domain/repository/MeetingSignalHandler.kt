/*
 * Receives RTC signal callbacks, decodes their protobuf payloads with kotlinx ProtoBuf and
 * forwards the typed objects to the optional MeetingEventListener. A generic signal flows through
 * onSignal into dispatchSignal, which picks the decoder by signal type; the meeting-data type is
 * unwrapped as MeetingDownData and routed again by method key through dispatchMeetingData.
 * Decoding failures are logged and dropped, so they never reach the listener. The listener and
 * onReconnected are assigned from outside and called null-safely, so events arriving while they
 * are unset are discarded.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.common.extension.logMainInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingDownData
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingResourceStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingUserStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubEventData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubMeetingAttrsData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubUserAttrsData
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.protobuf.ProtoBuf
import app.rtc.events.RtcSignalListener

/** 会议信令处理器，分发信令回调到事件监听器 */
internal class MeetingSignalHandler(
    private val TAG: String,
    private val onResetMeetingId: () -> Unit
) : RtcSignalListener {

    /** 事件监听器 */
    var listener: MeetingEventListener? = null

    /**
     * Invoked when a meeting-data message carries the notify key; that message's payload is not
     * decoded.
     */
    var onReconnected: (() -> Unit)? = null

    override fun onMeetingClosed(meetingId: String) {
        logMainInfo(TAG, "onEndMeeting,meetingId" to meetingId)
        // The reset callback runs before the listener is notified, so by the time the listener
        // hears of the close the reset has already happened.
        onResetMeetingId()
        listener?.onMeetingClosed(meetingId)
    }

    override fun onSignal(signalType: Int, pbBuffer: ByteArray) {
        logMainInfo(TAG, "onNotify,signalType" to signalType, "pbBuffer" to pbBuffer)
        dispatchSignal(signalType, pbBuffer)
    }

    override fun onResponse(code: Int, pbBuffer: ByteArray?) {
        // Any non-zero code ends handling here: the buffer is not decoded and the listener is not
        // told.
        if (code != 0) {
            logMainError(TAG, "onGetMeetingLife, error code" to code, "pbBuffer" to pbBuffer)
            return
        }

        logMainInfo(TAG, "onGetMeetingLife,code" to code, "pbBuffer" to pbBuffer)
        // With code 0 and a null buffer the safe call skips the whole chain, so nothing is
        // decoded, delivered or logged.
        pbBuffer?.fromProtoByteArray<MeetingLifeInfoOut>()
            ?.onSuccess {
                listener?.onLifeInfoChanged(it)
            }
            ?.onFailure {
                logMainError(TAG, "onGetMeetingLife,error" to it)
            }
    }

    override fun onKicked(roomId: String, kickReasonCode: Int) {
        logMainInfo(TAG, "onKicked,roomId" to roomId, "kickReasonCode" to kickReasonCode)
        // A kick is reported to the listener as a room close, passing the reason code through
        // unchanged.
        listener?.onRoomClosed(roomId, kickReasonCode)
    }

    /** 将 protobuf 数据解码为 [T]，空数据或解码异常时返回失败结果 */
    private inline fun <reified T> ByteArray?.fromProtoByteArray(): Result<T> {
        // Null input and a decoding exception both become a failed Result, but only the exception
        // path logs here.
        return try {
            if (this == null) {
                Result.failure(Exception("null ByteArray"))
            } else {
                Result.success(ProtoBuf.decodeFromByteArray<T>(this))
            }
        } catch (e: Exception) {
            // Logs the stack trace of the exception's cause rather than its own, so this entry is
            // null when there is no cause.
            logMainError(
                "fromProtoByteArray",
                "error" to e.message,
                "stack" to e.cause?.stackTraceToString()
            )
            Result.failure(e)
        }
    }

    /**
     * Success runs the callback; failure is only logged under the given message tag, and the
     * caller gets no signal of it.
     */
    fun <T> Result<T>.handleResult(
        message: String,
        callback: (T) -> Unit
    ) {
        this
            .onSuccess {
                callback(it)
            }
            .onFailure {
                logMainError(TAG, "type" to message, "checkResult,onFailure" to it.message)
            }
    }

    fun dispatchMeetingData(methodKey: String, payload: ByteArray) {
        logMainInfo(TAG, "onMeetingDataReceived,methodKey" to methodKey)

        // Keys matching none of the branches are ignored silently, with only the entry log above
        // recording them.
        when (methodKey) {
            // 会议属性
            MeetingEventKeys.meetingAttrsKey -> {
                payload
                    .fromProtoByteArray<PubMeetingAttrsData>()
                    .handleResult("pubMeetingAttrs") {
                        listener?.onMeetingAttrsChanged(it)
                    }
            }
            // 用户更新
            MeetingEventKeys.userAttrsKey -> {
                payload
                    .fromProtoByteArray<PubUserAttrsData>()
                    .handleResult("pubUserAttrs") {
                        listener?.onUserAttrsChanged(it)
                    }
            }
            // 会议事件广播
            MeetingEventKeys.meetingEventKey -> {
                payload
                    .fromProtoByteArray<PubEventData>()
                    .handleResult("pubMeetingEvent") {
                        listener?.onMeetingEvent(it)
                    }
            }
            MeetingEventKeys.meetingNotifyKey -> {
                onReconnected?.invoke()
            }
        }
    }

    @Suppress("LongMethod")
    fun dispatchSignal(signalType: Int, pbBuffer: ByteArray?) {
        // Each branch calls a MeetingSignalType function and the first matching value wins;
        // unmatched types go to logUnknownType, which is not passed the type or the buffer.
        when (signalType) {
            // 服务信令
            (MeetingSignalType.meetingDataType()) -> {
                pbBuffer
                    .fromProtoByteArray<MeetingDownData>()
                    .handleResult("meetingData") {
                        // The inner payload is handed on still encoded and decoded a second time
                        // according to the method key.
                        dispatchMeetingData(it.mehodKey, it.payload)
                    }
            }

            // 会议状态信令
            (MeetingSignalType.meetingStateType()) -> {
                pbBuffer
                    .fromProtoByteArray<MeetingStateDown>()
                    .handleResult("meetingState") {
                        listener?.onMeetingStateChanged(it)
                    }
            }

            // 会中用户信令
            (MeetingSignalType.meetingUserStateType()) -> {
                pbBuffer
                    .fromProtoByteArray<MeetingUserStateDown>()
                    .handleResult("meetingUserState") {
                        listener?.onUserStateChanged(it)
                    }
            }

            // 会议资源信令
            (MeetingSignalType.meetingResourceStateType()) -> {
                pbBuffer
                    .fromProtoByteArray<MeetingResourceStateDown>()
                    .handleResult("meetingResourceState") {
                        listener?.onResourceStateChanged(it)
                    }
            }

            else -> {
                MeetingSignalType.logUnknownType()
            }
        }
    }
}
