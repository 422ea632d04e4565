/*
 * Sends meeting-history and meeting-info queries as ProtoBuf-encoded signals and turns the byte
 * replies back into typed responses. Each repository method builds its request and picks a method
 * name, which it passes both to sendSignal and to a reply callback. The signal is addressed to the
 * current user id, read from the StateFlow. Five nested callback classes share one shape.
 * onSuccess decodes the bytes and, on a decode failure, logs it and wraps it as Result.failure,
 * then hands the Result, or null when no bytes arrived, to deliverResultWithLog. onError forwards
 * the code and message to the caller first and logs afterwards.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingUserLogResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SyncMeetingHistoryResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.CommonEmpty
import com.qualatec.rtc.meeting.domain.repository.bean.up.GetMeetingHistoryInfoReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.GetMeetingUserLogReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.GetUserMeetingInfoReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.SyncMeetingHistoryReq
import app.im.model.UserInfo
import kotlinx.coroutines.flow.StateFlow
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Runs history and meeting-info queries over sendSignal. Each call encodes its request with
 * ProtoBuf, addresses it to the current user's id, and wraps the caller's callback in one that
 * decodes the reply bytes into that call's response type.
 */
internal class MeetingHistoryRepositoryImpl(
    private val currUser: StateFlow<UserInfo>,
    private val sendSignal: (method: String, data: ByteArray, response: ResultCallback2<ByteArray?>, dest: String) -> Unit
) : MeetingDataSource {
    private val tag = "HistoryRepository"

    override fun getMeetingUserLog(
        meetingLifeId: String,
        language: String,
        resultCallback: ResultCallback2<GetMeetingUserLogResp>
    ) {
        // The same method string names the remote call in sendSignal and is handed to the reply
        // callback, so logs written for the reply carry the name of the call it answers.
        val method = "getMeetingUserLog"
        val req = GetMeetingUserLogReq(
            meetingLifeId = meetingLifeId,
            gmtOffset = ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds / 60 / 60,
            lan = language
        )
        ProtoBuf.serializersModule
        // The user id is read from the StateFlow at the moment of sending, so the request goes to
        // whichever user is current then; the reply is decoded by MeetingUserLogCallback.
        sendSignal(method, ProtoBuf.encodeToByteArray(GetMeetingUserLogReq.serializer(), req), MeetingUserLogCallback(resultCallback, method), currUser.value.userId)
    }

    override fun syncMeetingHistory(
        syncTime: Long,
        callback: ResultCallback2<SyncMeetingHistoryResp>
    ) {
        val method = "syncMeetingHistory"
        // Only syncTime varies between calls; the second field is sent as 30 on every call.
        val req = SyncMeetingHistoryReq(syncTime, 30)
        ProtoBuf.serializersModule
        sendSignal(method, ProtoBuf.encodeToByteArray(SyncMeetingHistoryReq.serializer(), req), SyncHistoryCallback(callback, method), currUser.value.userId)
    }

    override fun getUserMeetingList(callback: ResultCallback2<GetUserMeetingListResp>) {
        val method = "getUserMeetingList"
        // This query takes no parameters, so a CommonEmpty body is encoded to keep the same
        // request shape as the other calls.
        val req = CommonEmpty("empty")
        ProtoBuf.serializersModule
        sendSignal(method, ProtoBuf.encodeToByteArray(CommonEmpty.serializer(), req), UserMeetingListCallback(callback, method), currUser.value.userId)
    }

    override fun getMeetingHistoryInfo(
        seqId: String,
        callback: ResultCallback2<GetMeetingHistoryInfoResp>
    ) {
        val method = "getMeetingHistoryInfo"
        ProtoBuf.serializersModule
        // The request is built inline, and its only field is seqId.
        sendSignal(method, ProtoBuf.encodeToByteArray(GetMeetingHistoryInfoReq.serializer(), GetMeetingHistoryInfoReq(seqId)), HistoryInfoCallback(callback, method), currUser.value.userId)
    }

    override fun getUserMeetingInfo(
        meetingCode: String,
        callback: ResultCallback2<GetUserMeetingInfoResp>
    ) {
        val method = "getUserMeetingInfo"
        val req = GetUserMeetingInfoReq(meetingCode)
        ProtoBuf.serializersModule
        sendSignal(method, ProtoBuf.encodeToByteArray(GetUserMeetingInfoReq.serializer(), req), UserMeetingInfoCallback(callback, method), currUser.value.userId)
    }


    /**
     * Adapts the raw byte reply of getUserMeetingInfo to the caller's typed callback. It holds
     * only the wrapped callback and the method name, and each request creates its own instance.
     */
    internal class UserMeetingInfoCallback(
        private val callback: ResultCallback2<GetUserMeetingInfoResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            // A null reply skips decoding entirely and leaves resultResp null, which
            // deliverResultWithLog then receives as is; only a non-null array is parsed.
            val resultResp = result?.let { data ->
                try {
                    ProtoBuf.serializersModule
                    Result.success(ProtoBuf.decodeFromByteArray(GetUserMeetingInfoResp.serializer(), data))
                } catch (error: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to error.message,
                        "stack" to error.cause?.stackTraceToString()
                    )
                    Result.failure<GetUserMeetingInfoResp>(error)
                }
            }
            // Success, failure and null all go through this one delivery path, labelled with the
            // method name.
            resultResp.deliverResultWithLog(method, callback)
        }

        /**
         * Transport errors bypass decoding: the code and message reach the caller unchanged and
         * are logged only afterwards, so if the caller's onError throws, the log is skipped. The
         * log uses MeetingControlRepository's tag, not this class's own.
         */
        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }

    /**
     * Same decode-and-deliver flow as UserMeetingInfoCallback, applied to getMeetingHistoryInfo
     * replies and GetMeetingHistoryInfoResp.
     */
    internal class HistoryInfoCallback(
        private val callback: ResultCallback2<GetMeetingHistoryInfoResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            val resultResp = result?.let { data ->
                try {
                    ProtoBuf.serializersModule
                    Result.success(ProtoBuf.decodeFromByteArray(GetMeetingHistoryInfoResp.serializer(), data))
                } catch (error: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to error.message,
                        "stack" to error.cause?.stackTraceToString()
                    )
                    Result.failure<GetMeetingHistoryInfoResp>(error)
                }
            }
            resultResp.deliverResultWithLog(method, callback)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }


    /**
     * Same flow as UserMeetingInfoCallback, decoding getUserMeetingList replies into
     * GetUserMeetingListResp.
     */
    internal class UserMeetingListCallback(
        private val callback: ResultCallback2<GetUserMeetingListResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            val resultResp = result?.let { data ->
                try {
                    ProtoBuf.serializersModule
                    Result.success(ProtoBuf.decodeFromByteArray(GetUserMeetingListResp.serializer(), data))
                } catch (error: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to error.message,
                        "stack" to error.cause?.stackTraceToString()
                    )
                    Result.failure<GetUserMeetingListResp>(error)
                }
            }
            resultResp.deliverResultWithLog(method, callback)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }

    /**
     * Same flow as UserMeetingInfoCallback, decoding syncMeetingHistory replies into
     * SyncMeetingHistoryResp.
     */
    internal class SyncHistoryCallback(
        private val callback: ResultCallback2<SyncMeetingHistoryResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            val resultResp = result?.let { data ->
                try {
                    ProtoBuf.serializersModule
                    Result.success(ProtoBuf.decodeFromByteArray(SyncMeetingHistoryResp.serializer(), data))
                } catch (error: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to error.message,
                        "stack" to error.cause?.stackTraceToString()
                    )
                    Result.failure<SyncMeetingHistoryResp>(error)
                }
            }
            resultResp.deliverResultWithLog(method, callback)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }

    /**
     * Same flow as UserMeetingInfoCallback, decoding getMeetingUserLog replies into
     * GetMeetingUserLogResp.
     */
    internal class MeetingUserLogCallback(
        private val callback: ResultCallback2<GetMeetingUserLogResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            val resultResp = result?.let { data ->
                try {
                    ProtoBuf.serializersModule
                    Result.success(ProtoBuf.decodeFromByteArray(GetMeetingUserLogResp.serializer(), data))
                } catch (error: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to error.message,
                        "stack" to error.cause?.stackTraceToString()
                    )
                    Result.failure<GetMeetingUserLogResp>(error)
                }
            }

            resultResp.deliverResultWithLog(method, callback)

        }

        /**
         * As in the other callbacks, the caller is notified before the error is logged.
         */
        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }
}
