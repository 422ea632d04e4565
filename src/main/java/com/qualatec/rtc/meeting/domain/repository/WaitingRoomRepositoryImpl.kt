/*
 * Turns each waiting-room operation into a protobuf-encoded request and hands it, with a signal
 * name, to the send function taken from the RepositoryContext. The context's functions for the id
 * values, the sync version and sending are kept as fields and called again for every request. Each
 * operation has its own small adapter that turns the raw ByteArray? reply into the caller's type.
 * Most adapters drop the payload and report Unit, while the remove-user and user-list adapters
 * decode it and report decode failures as errors. Send errors reach the caller with their original
 * code and message.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingResourceStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.WaitingRoomUserListResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.BatWatingUserActMeetingReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.GetWaitingRoomUserListReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.MeetingBaseReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.SetWaitingEnableReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.UserWaitRoomActReq
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * 等待室管理仓库实现类
 *
 * 实现WaitingRoomRepository接口，通过信令进行等待室管理操作。
 *
 */
class WaitingRoomRepositoryImpl(
    repositoryContext: RepositoryContext
) : WaitingRoomRepository {

    /**
     * Builds the same BatWatingUserActMeetingReq body as removeAllWaitingUsers. The two differ
     * only in signal name and adapter.
     */
    override fun admitAllUsers(lastJoinTime: Long, callback: ResultCallback2<Unit>) {
        // 请求信令透传，修改等待室人员
        val ep = BatWatingUserActMeetingReq(
            appId(),
            meetingId(),
            lastJoinTime
        )


        sendSignal(
            "admitAllInMeeting",
            ProtoBuf.encodeToByteArray(BatWatingUserActMeetingReq.serializer(), ep),
            AdmitAllCallback(callback)
        )

    }

    /**
     * Uses the same UserWaitRoomActReq body as admitUser, so the signal name alone tells the two
     * apart. The name is also passed to the adapter for its logs.
     */
    override fun removeWaitingUser(userId: String, resultCallback: ResultCallback2<Unit>) {
        val ep = UserWaitRoomActReq(
            appId(),
            meetingId(),
            userId
        )

        sendSignal(
            "removeWaitRoomUser",
            ProtoBuf.encodeToByteArray(UserWaitRoomActReq.serializer(), ep),
            RemoveUserCallback(resultCallback, "removeWaitRoomUser")
        )
    }

    override fun notifyHost(callback: ResultCallback2<Unit>) {

        // Carries only the appId() and meetingId() values, with no user id.
        val ep = MeetingBaseReq(
            appId(),
            meetingId()
        )

        sendSignal(
            "waitUserNotifyHost",
            ProtoBuf.encodeToByteArray(MeetingBaseReq.serializer(), ep),
            NotifyHostCallback(callback)
        )
    }

    override fun removeAllWaitingUsers(lastJoinTime: Long, callback: ResultCallback2<Unit>) {
        // 请求信令透传，修改等待室人员
        val ep = BatWatingUserActMeetingReq(
            appId(),
            meetingId(),
            lastJoinTime
        )

        sendSignal(
            "removeWaitRoomAll",
            ProtoBuf.encodeToByteArray(BatWatingUserActMeetingReq.serializer(), ep),
            RemoveAllCallback(callback)

        )
    }

    override fun admitUser(userId: String, callback: ResultCallback2<Unit>) {
        val ep = UserWaitRoomActReq(
            appId(),
            meetingId(),
            userId
        )

        sendSignal(
            "admitUserInMeeting",
            ProtoBuf.encodeToByteArray(UserWaitRoomActReq.serializer(), ep),
            AdmitUserCallback(callback)

        )
    }

    override fun getWaitingUserList(
        syncTime: Long,
        callback: ResultCallback2<WaitingRoomUserListResp>
    ) {
        // Unlike the other requests, this body has no appId() value, only the meeting id and the
        // caller's syncTime.
        val ep = GetWaitingRoomUserListReq(
            meetingId(),
            syncTime
        )
        // Kept in a local so the signal name that is sent and the name the adapter logs stay the
        // same.
        val method = "getWaitingRoomUserList"

        callback.run {
            sendSignal(
                method,
                ProtoBuf.encodeToByteArray(GetWaitingRoomUserListReq.serializer(), ep),
                WaitingUserListCallback(callback, method)
            )

        }
    }


    override fun setWaitingEnabled(isEnable: Boolean, resultCallback: ResultCallback2<Unit>) {
        // Maps the Boolean to the ON/OFF resource-state constants. The sync version comes from the
        // context when the request is built, not from the caller.
        val req = SetWaitingEnableReq(
            appId(),
            meetingId(),
            if (isEnable) MeetingResourceStateDown.RESOURCE_STATE_ON
            else MeetingResourceStateDown.RESOURCE_STATE_OFF,
            syncTime(),
        )


        sendSignal(
            "setWaitingState",
            ProtoBuf.encodeToByteArray(SetWaitingEnableReq.serializer(), req),
            SetWaitingStateCallback(resultCallback)
        )
    }

    /**
     * 允许全部用户回调
     */
    private class AdmitAllCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        /**
         * The reply payload is ignored, so any success, including a null payload, reports Unit.
         */
        override fun onSuccess(result: ByteArray?) = callback.onSuccess(Unit)

        override fun onError(code: Int, message: String?)  = callback.onError(code, message)
    }

    /**
     * 移除用户回调
     */
    private class RemoveUserCallback(
        private val callback: ResultCallback2<Unit>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {
        /**
         * A null payload skips decoding and passes a null result to deliverResultWithLog. A
         * non-null payload is decoded as Unit with ProtoBuf. A decode exception is logged with its
         * message and its cause's stack trace, then delivered as a failure.
         */
        override fun onSuccess(data: ByteArray?) {
            // 解析失败时记录日志并返回失败结果
            val result: Result<Unit>? = data?.let {
                try {
                    Result.success(ProtoBuf.decodeFromByteArray(Unit.serializer(), it))
                } catch (e: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to e.message,
                        "stack" to e.cause?.stackTraceToString()
                    )
                    Result.failure(e)
                }
            }
            result.deliverResultWithLog(method, callback)
        }

        /**
         * The caller is told first, then the failure is logged under MeetingRepository.TAG with the
         * signal name.
         */
        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }

    /**
     * 通知主持人回调
     */
    private class NotifyHostCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?)  = callback.onSuccess(Unit)

        override fun onError(code: Int, message: String?)  = callback.onError(code, message)
    }

    /**
     * 移除全部用户回调
     */
    private class RemoveAllCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?)  = callback.onSuccess(Unit)

        override fun onError(code: Int, message: String?)  = callback.onError(code, message)
    }

    /**
     * 允许用户回调
     */
    private class AdmitUserCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?)  = callback.onSuccess(Unit)

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 等待用户列表回调
     */
    private class WaitingUserListCallback(
        private val callback: ResultCallback2<WaitingRoomUserListResp>,
        private val method: String
    ) : ResultCallback2<ByteArray?> {
        /**
         * Works like RemoveUserCallback.onSuccess but decodes a WaitingRoomUserListResp. A null
         * reply reaches deliverResultWithLog as null, and a reply that fails to decode is logged
         * and delivered as a failure.
         */
        override fun onSuccess(result: ByteArray?) {
            // 解析失败时记录日志并返回失败结果
            val parsedResult: Result<WaitingRoomUserListResp>? = result?.let {
                try {
                    Result.success(ProtoBuf.decodeFromByteArray(WaitingRoomUserListResp.serializer(), it))
                } catch (e: Exception) {
                    LogHelper.logMainError(
                        "fromProtoByteArray",
                        "error" to e.message,
                        "stack" to e.cause?.stackTraceToString()
                    )
                    Result.failure(e)
                }
            }
            parsedResult.deliverResultWithLog(method, callback)
        }

        /**
         * The caller is told before the failure is logged, so an exception thrown while logging
         * comes after the callback has already run.
         */
        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(
                MeetingRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )

        }
    }

    /**
     * 设置等待室状态回调
     */
    private class SetWaitingStateCallback(
        private val callback: ResultCallback2<Unit>
    ) : ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?)  = callback.onSuccess(Unit)

        override fun onError(code: Int, message: String?)  = callback.onError(code, message)
    }

    /**
     * These fields hold the context's functions, not their results. Each call such as appId() or
     * meetingId() is evaluated again as its request is built.
     */
    private val appId = repositoryContext.createUpSeqId
    private val syncTime = repositoryContext.createSyncVersion
    private val sendSignal = repositoryContext.sendSignal
    private val meetingId = repositoryContext.getMeetingId

}
