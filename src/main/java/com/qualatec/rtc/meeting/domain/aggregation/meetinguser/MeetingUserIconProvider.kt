/*
 * Supplies a user's icon string. getIcon returns the current icon and, when it is empty, starts
 * background generation through the share API on Dispatchers.IO. A non-empty result is delivered
 * through updateIcon. getUserInfo is invoked on each access, so the latest info is used. The
 * companion helpers fill an empty icon synchronously or in a suspending call and return a copy of
 * the user info.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import shareapi.MeetingShareApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MeetingUserIconProvider(
    private val getUserInfo: () -> MeetingUserInfo,
    private val coroutineScope: CoroutineScope,
    private val updateIcon: (String) -> Unit,
    private val imService: MeetingShareApi
) {
    private val logTag = "LocalIcon"

    /**
     * 返回当前用户头像
     * 如果头像为空，异步生成默认头像，并返回空头像
     */
    fun getIcon(): String {
        val localIcon = getUserInfo.invoke().userIcon
        LogHelper.writeInfo(logTag, "getUserIcon:${getUserInfo.invoke().userName} userIcon:$localIcon")

        // 头像为空时异步生成默认头像
        if (localIcon.isEmpty()) {
            // The caller still gets the empty string; each call made while the icon is empty
            // launches another generation.
            generateDefaultIcon()
        }
        return localIcon
    }

    /**
     * 异步生成默认头像
     * 生成结果非空时回调更新头像
     */
    fun generateDefaultIcon() {
        coroutineScope.launch (Dispatchers.IO) {
            LogHelper.writeInfo(logTag, "generateDefaultIcon:${getUserInfo.invoke().userName}")
            // userId and userName come from separate getUserInfo calls, so they can belong to
            // different snapshots if the info changes between them.
            val localIcon = imService.createUserToken(getUserInfo.invoke().userId,getUserInfo.invoke().userName)
            LogHelper.writeInfo(logTag, "generateDefaultIcon:${getUserInfo.invoke().userName} localIcon:$localIcon")
            // An empty result is dropped, leaving the icon empty until the next attempt.
            if (localIcon.isNotEmpty()) {
                updateIcon(localIcon)
            }
        }
    }

    companion object {
        /**
         * 确保用户有图标
         * 1. 如果用户已有图标，直接返回
         * 2. 否则生成默认图标并返回更新后的用户信息
         */
        fun ensureIcon(userInfo: MeetingUserInfo,imService: MeetingShareApi): MeetingUserInfo {
            if (userInfo.userIcon.isNotEmpty()) return userInfo
            return userInfo.copy(
                userIcon = imService.createUserToken(userInfo.userId,userInfo.userName)
            )
        }

        suspend fun ensureIconSuspend(userInfo: MeetingUserInfo,imService: MeetingShareApi): MeetingUserInfo {
            if (userInfo.userIcon.isNotEmpty()) return userInfo
            // A null result becomes "", so the returned copy can still have an empty icon.
            val userToken = imService.fetchUserName(userInfo.userId) ?: ""
            return userInfo.copy(
                userIcon = userToken
            )
        }
    }
}
