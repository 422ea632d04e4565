/*
 * Maps three call sources (a call record, start parameters and a live call session) into a
 * CallBaseInfo and then into a TrackingInfo of type CALL through createCallFlow. createCallFlow
 * registers the callId and recordId keys together with a lambda that resolves each key against
 * that baseInfo. fromStartParams always marks the call as outgoing and passes no callId.
 * getGroupMembers depends on isGroupCall, so it returns null unless the call has a non-empty
 * groupId that the call manager reports as a group.
 */
package io.rongcloud.beemcall.main.model.beans

import call.model.CallSession
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import tracking2.MeetingType
import tracking2.TrackingInfo

/** 单人通话纪录 扭转成通话流程信息 */
fun CallInfo.fromCallRecord(): TrackingInfo<CallBaseInfo> =
    createCallFlow(
        CallBaseInfo(
            isOut,
            isSingle,
            isAudio,
            clientSessionId,
            callId,
        )
    )


/** 发起通话参数 扭转成通话流程信息 */
fun StartCallParams.fromStartParams(): TrackingInfo<CallBaseInfo> =
    createCallFlow(
        CallBaseInfo(
            true,
            callType == ConversationType.PRIVATE,
            mediaType == RCRTCMediaType.AUDIO,
            clientSessionId,
        )
    )


/** 多人通话流程信息 */
fun CallSession.fromCallSession(): TrackingInfo<CallBaseInfo> =
    createCallFlow(
        CallBaseInfo(
            roomId == CurrentUserLoader.getUserSync().userId,
            localUser == ConversationType.PRIVATE,
            engineInfo == RCRTCMediaType.AUDIO,
            callId = callId,
        )
    )


/**
 * These strings are both the key list handed to TrackingInfo and the values returned by
 * getCallIdKey and getRecordIdKey, so callers match keys using these exact strings.
 */
private const val callIdKey = "callId"
private const val recordIdKey = "recordId"

/** 获取通话类唯一 id 的 key */
fun getCallIdKey() = callIdKey

/** 获取记录 id 的 key */
fun getRecordIdKey() = recordIdKey

/** 当前群通 持有的所有人 */
fun CallInfo.getGroupMembers(): List<UserInfo2>? =
    if (isGroupCall()) CallApi.holder.callManager.getGroupCalls(groupId) else null


/** 是否是群组通话 */
fun CallInfo.isGroupCall(): Boolean {
    // An empty groupId returns false before the call manager is queried; a non-empty id counts
    // only if isInGroup also returns true.
    return groupId.isNotEmpty() && CallApi.holder.callManager.isInGroup(groupId)
}

/** 创建一个通话追踪实例 */
fun createCallFlow(baseInfo: CallBaseInfo): TrackingInfo<CallBaseInfo> =
    TrackingInfo(MeetingType.CALL, baseInfo, listOf(callIdKey, recordIdKey)) { key ->
        when (key) {
            callIdKey -> baseInfo.callId
            // recordIdKey and any unrecognized key both resolve to recordId.
            recordIdKey -> baseInfo.recordId
            else -> baseInfo.recordId
        }
    }
