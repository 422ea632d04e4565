/*
 * Keeps a weak link to the current meeting activity and routes raise-hand and lower-hand actions
 * to that activity's poolModel. It also shows short-lived raise-hand messages in an adapter,
 * answers screen-share and current-user queries from the model's UI state, and relays page events
 * to one registered callback. setActivity must run first: while no activity is held, every action
 * does nothing and every query falls back to a default.
 */
package com.qualatec.rtc.meetingkit.pool.rule.raisehand

import androidx.lifecycle.viewModelScope

import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.raisehand.RaiseHandAdapter

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import meeting.event.MeetingEvent

import message.RaiseHandMessage

object RaiseHandRule {
    /**
     * The weak reference lets the activity be garbage-collected even though this singleton lives
     * on, so every use goes through the nullable activity getter.
     */
    private var activityRef: WeakReference<QuataLiaActivity> = WeakReference(null)

    val activity: QuataLiaActivity? get() = activityRef.get()

    // 举手回调
    private var userPageCallback: ((MeetingUserInfo, Int, Boolean, Boolean) -> Unit)? = null

    /**
     * If there is no activity or no poolModel, nothing runs, and dismiss is not invoked either.
     */
    fun handDownSelf(dismiss: (() -> Unit)? = null) {
        activity?.poolModel?.let {
            it.handDown()
            dismiss?.invoke()
            Logger.get().d("RaiseHandRule", "用户点击放下手")
        }
    }

    // 主持人操作，放下远端用户的手
    fun handDownRemote(userId: String, dismiss: (() -> Unit)? = null) {
        activity?.poolModel?.let { model ->
            if (!model.uiBasicInfoState.value.isMeetingHost) {
                Logger.get().d("RaiseHandRule", "您不是主持人, 不允许放下参会人的手")
                // This return leaves handDownRemote itself, not just the let block, so a non-host
                // never triggers the model call or dismiss.
                return
            }

            model.handDownRemoteUser(userId)
            dismiss?.invoke()
            Logger.get().d("RaiseHandRule", "主持人点击放下参会人的手")
        }
    }

    fun raiseHand(dismiss: (() -> Unit)? = null) {
        activity?.poolModel?.let {
            it.handUp()
            dismiss?.invoke()
            Logger.get().d("RaiseHandRule", "用户点击举手")
        }
    }

    fun sendRaiseHandMessage(event: MeetingEvent.MeetingUserEvent.HandUpEvent, adapter: RaiseHandAdapter) {
        activity?.poolModel?.let { model ->
            val message = RaiseHandMessage(event.userName)
            adapter.addMessage(message)
            // The message is removed 3000 ms after it is added, and the wait runs in the model's
            // viewModelScope, so clearing the view model cancels the pending removal.
            model.viewModelScope.launch {
                delay(3000L)
                adapter.removeMessage(message)
            }
        }
    }

    fun isArabicLocale() = Locale.getDefault().language == "ar"

    fun isScreenSharing(): Boolean {
        activity?.poolModel?.let {
            val shareState = it.uiScreenShareState.value
            // Sharing counts if either the local or the remote side has a type other than NONE.
            return shareState.localShareInfo.sharingType != SharingType.NONE || shareState.remoteShareInfo.removeSharingType != SharingType.NONE
        }
        return false
    }

    fun isCurrentUser(userId: String?): Boolean {
        // With no activity the left side is null, so isCurrentUser(null) returns true and any
        // non-null id returns false.
        return activity?.poolModel?.uiBasicInfoState?.value?.meetingSelfUserId == userId
    }

    fun setActivity(act: QuataLiaActivity) {
        activityRef = WeakReference(act)
    }

    fun clearActivity() {
        // After clearing, the activity getter returns null until setActivity is called again.
        activityRef.clear()
    }

    fun clearCallback() {
        userPageCallback = null
    }

    fun setCallback(callback: ((MeetingUserInfo, Int, Boolean, Boolean) -> Unit)) {
        // Only one callback is held, so a new one replaces the previous one.
        userPageCallback = callback
    }

    fun notifyPageCallback(
        user: MeetingUserInfo,
        page: Int,
        isHost: Boolean,
        shouldAnim: Boolean,
    ) {
        // This does nothing when no callback is set or after clearCallback.
        userPageCallback?.invoke(user, page, isHost, shouldAnim)
    }
}
