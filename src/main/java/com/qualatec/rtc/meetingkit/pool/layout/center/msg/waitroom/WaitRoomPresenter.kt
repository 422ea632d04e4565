/*
 * Collects the host pool model's meeting events, keeps only successful wait-room toggles, and
 * shows an enabled or disabled message in the wait-room text view. The view hides 2 seconds after
 * the latest toggle. initViews must run first, because it binds the view and starts the
 * collection, which is tied to the host's lifecycleScope. A main-looper handler holds the pending
 * hide task, and a new toggle clears that task so the timer restarts.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg.waitroom

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import meeting.event.MeetingEvent
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * 等候室状态变化展示 Presenter
 *
 * 当等候室开关设置成功时显示提示文本，2秒后自动隐藏。
 */
class WaitRoomPresenter(override val host: QuataLiaActivity) : BasePresenter2(host) {

    companion object {
        /**
         * Milliseconds, as postDelayed expects.
         */
        private const val DISPLAY_DURATION = 2000L // 显示时长：2秒
    }
    /**
     * Assigned in initViews; touching it before then throws.
     */
    private lateinit var waitRoomTxt: TextView

    // 用于取消上一次的延迟隐藏任务
    private val handler = Handler(Looper.getMainLooper())

    override fun initViews() {
        // The view must be bound before observation starts, since every collected event writes to
        // it.
        waitRoomTxt = host.findViewById(R.id.meeting_wait_room_text)

        // 监听 Meeting 事件并处理
        observeMeetingEvents()
    }

    // region 事件监听
    /**
     * 监听等候室相关的 Meeting 事件
     */
    private fun observeMeetingEvents() {
        // lifecycleScope collects on the main thread, so renderWaitRoomInfo can update the view
        // directly. The cast in map cannot fail because filter passes only that event type.
        host.poolModel.allMeetingEvent
            .filter { event -> isSetWaitingEnableEvent(event) }
            .map { it as MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SetWaitingEnableSuccess }
            .onEach {
                renderWaitRoomInfo(it.basicInfo)
            }
            .launchIn(host.lifecycleScope)
    }
    // endregion

    // region UI 展示
    /**
     * 展示等候室状态文本（2秒后自动隐藏）
     * 如果文本正在显示，先取消上一次的定时任务，重置计时器
     */
    private fun renderWaitRoomInfo(info: MeetingSessionBasicInfo) {
        // 如果文本正在显示，先取消已存在的隐藏任务
        if (waitRoomTxt.visibility == View.VISIBLE) {
            // A null token clears every callback on this handler, and the hide task is the only
            // thing it posts. Without this, an older hide could fire early and cut short the new
            // message.
            handler.removeCallbacksAndMessages(null)
        }

        // For example, enableWaiting true shows the enabled string and false shows the disabled
        // one.
        val stringRes = if (info.enableWaiting) {
            R.string.meeting_waiting_room_enabled
        } else {
            R.string.meeting_waiting_room_disabled
        }

        waitRoomTxt.text = host.getString(stringRes)
        waitRoomTxt.visibility = View.VISIBLE

        // 2秒后自动隐藏，重置之前的计时器
        handler.postDelayed({ waitRoomTxt.visibility = View.GONE }, DISPLAY_DURATION)
    }
    // endregion

    // region 事件类型判断
    /**
     * 是否为设置等候室开关成功事件
     */
    private fun isSetWaitingEnableEvent(event: MeetingEvent): Boolean {
        // Used by the filter in observeMeetingEvents.
        return event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SetWaitingEnableSuccess
    }
    // endregion

    // region 生命周期
    override fun onDestroy() {
        // 事件监听使用 host.lifecycleScope，
        // Activity 销毁时会自动取消
    }
    // endregion
}
