/*
 * Loads one call record in the background and turns it into display data for CallLogDetailView.
 * The record query and user lookup run on Dispatchers.Default. Building the status text and icon,
 * and both view calls, switch to Dispatchers.Main.
 */
package io.rongcloud.beemcall.calllog.detail

import app.util5.DateUtils2
import calllog.isCurrentUserCall
import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.view.getCallIconRes
import io.rongcloud.beemcall.calllog.mainlist.view.getCallStatusText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.CallLogListActions

class CallLogDetailPresenter(private val view: CallLogDetailView) : CallLogListActions,
    CoroutineScope by MainScope() {

    /**
     * 格式化时间戳
     */
    private fun formatTime(time: Long): String {
        // If formatRelativeDate returns null, the date becomes an empty string instead of failing.
        val dateText = DateUtils2.formatRelativeDate(time, CallApi.context.applicationContext)
        return dateText ?: ""
    }

    /**
     * 加载通话记录
     */
    fun loadCallLog(callId: String) {
        launch(Dispatchers.Default) {
            // 查询通话记录数据
            val callLogs = CallApi.getCallLogModel().loadCallLogsByIds(callId)
            // A null or empty result ends the coroutine silently, so the view is never called.
            if (callLogs.isNullOrEmpty()) {
                return@launch
            }
            // Only the first record is used, even if the query returns several.
            val callLog = callLogs[0]
            // 记录日期，时间，通话时长等
            val date = formatTime(callLog.callLog.startTime)
            val time = DateUtils2.formatTimeOfDay(callLog.callLog.startTime, CallApi.context)
            val duration = callLog.callLog.duration
            val callStatus = callLog.callLog.callStatus
            // 获取用户名称等信息
            val userIds = callLog.callUsers.map { it.userId }
            val userInfos = CallApi.callManager.fetchUsers(userIds)

            withContext(Dispatchers.Main) {
                val callType = getCallStatusText(
                    callStatus = callLog.callLog.userSessionStatus,
                    duration = duration.toLong()
                )
                val isCaller = callLog.callLog.isCurrentUserCall()
                val mediaType = RCRTCMediaType.getMediaType(callLog.callLog.mediaType)
                view.showCallInfo(
                    date = date,
                    time = time,
                    callTypeText = callType,
                    callTypeImage = getCallIconRes(isCaller, mediaType)
                )
                view.showUserInfos(
                    userInfos
                        .filter {
                            // The current user is removed so only the other participants are
                            // listed. Each one is paired with the call's raw media type value,
                            // which the activity uses for icons and call-backs.
                            it.userId != CurrentUserLoader.getUserSync().userId
                        }
                        .map { it to callLog.callLog.mediaType }
                )
            }
        }
    }

}
