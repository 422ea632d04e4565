/*
 * Turns batches of joined and departed users into join or leave life messages queued for display.
 * Joins are ignored until the local user has a join time other than Long.MAX_VALUE. Only users the
 * registry doesn't know yet, who aren't the local user and who joined strictly later than the
 * local user are kept. For leaves, ids are resolved through the registry and the local user is
 * excluded. Each kept user goes to a ToastEventQueue, which paces messages onto the upward hub.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.rule

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserRegistry
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import meeting.event.MeetingError
import meeting.event.MeetingEvent
import app.serial.json.JsonFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull
import app.meeting.lifemsg.MeetingUserLifeMsg

class MeetingUserJoinLeaveRule<V : Any>(
    private val scope: CoroutineScope,
    private val upEventFlow: FlowHub<MeetingEvent, MeetingError>,
    private val toastControl: ToastEventQueue = ToastEventQueue(scope, upEventFlow)
) {
    companion object 

    @OptIn(InternalSerializationApi::class)
    fun handleUserJoin(
        userManger: MeetingUserRegistry<V>,
        joinUsers: List<MeetingUserInfo>,
        localUser: MeetingUserController<V>?
    ) {
        // 本地用户信息优先以 JSON 记录，无法序列化时退回 toString()
        val localUserInfo = localUser?.getUserInfoFlow()?.value
        val localUserLog = if (localUserInfo != null) {
            // serializerOrNull checks at runtime whether a serializer exists. If there is none, or
            // if encoding throws, toString is logged instead, so logging can't abort the join
            // handling.
            if (MeetingUserInfo::class.serializerOrNull() != null) {
                try {
                    JsonFormat.encodeToString(MeetingUserInfo.serializer(), localUserInfo)
                } catch (e: Exception) {
                    localUserInfo.toString()
                }
            } else {
                localUserInfo.toString()
            }
        } else {
            null
        }
        LogHelper.logInfo(
            "MeetingUserJoinLeaveRule",
            "handleUserJoin" to localUserLog
        )
        if (localUser == null) {
            return
        }
        if (localUser.getUserInfoFlow().value.joinTime == Long.MAX_VALUE) {
            // 未加入会议，不处理用户加入事件
            return
        }
        // Example: with a local joinTime of 1000, an unregistered remote user with joinTime 999 or
        // 1000 is dropped, while one with joinTime 1001 is announced.
        val realUserJoins = joinUsers.mapNotNull {
            val user = userManger.getMeetingUser(it.userId)
            if (user == null &&
                it.userId != localUser.getUserId() &&
                it.joinTime > localUser.getUserInfoFlow().value.joinTime
            ) {
                it
            } else {
                null
            }
        }
        // 触发进入事件，等待消息显示
        realUserJoins.forEach {
            toastControl.send(
                MeetingUserLifeMsg(
                    isJoin = true, meetingUserInfo = it
                )
            )
        }
        // The main log line is written only when at least one join survives filtering.
        if (realUserJoins.isNotEmpty()) {
            LogHelper.logMainInfo(
                "MeetingUserManager",
                "joinUsers" to realUserJoins.joinToString { it.userId }
            )
        }
    }

    fun handleUserLeave(
        userManger: MeetingUserRegistry<V>,
        leaveUsers: List<String>,
        localUser: MeetingUserController<V>?
    ) {
        if (localUser == null) {
            return
        }
        // Info is read from the registry, so an id it no longer holds yields no leave toast.
        val leaveUserInfos = leaveUsers.mapNotNull {
            userManger.getMeetingUser(it)?.getUserInfoFlow()?.value
        }.filter {
            it.userId != localUser.getUserId()
        }
        leaveUserInfos.forEach {
            toastControl.send(
                MeetingUserLifeMsg(
                    isJoin = false, meetingUserInfo = it
                )
            )
        }
        if (leaveUserInfos.isNotEmpty()) {
            LogHelper.logMainInfo(
                "MeetingUserManager",
                "leaveUsers" to leaveUserInfos.joinToString { it.userId }
            )
        }
    }

    /**
     * Cancels the queue's current collector and starts a new one. Any message still in its
     * two-second wait, or buffered for the old collector, is not delivered.
     */
    fun clearToasts() {
        toastControl.startCollecting()
    }
}
