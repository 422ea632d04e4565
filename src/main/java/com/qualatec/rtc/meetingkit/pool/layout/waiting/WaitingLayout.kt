/*
 * Shows the meeting waiting room: it binds the waiting views, sends mic, camera and notify-host
 * clicks to the pool model, and redraws the buttons, texts and avatar from uiWaitingStateFlow.
 * Each observer is a separate flow collected in the activity's lifecycleScope, so all of them stop
 * when that scope ends. initViews must run before setWaitingShown, because initViews hides the
 * root that setWaitingShown later reveals. The meeting event listener is added in initViews and
 * removed in onDestroy, and both calls must stay paired.
 */
package com.qualatec.rtc.meetingkit.pool.layout.waiting

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.app.MeetingEventDispatcher
import com.qualatec.rtc.meetingkit.databinding.ActivityMeetingWaitingLayoutBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import com.qualatec.rtc.meetingkit.utils.formatTime
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import meeting.event.MeetingEvent
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import io.BasePresenter2
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.state2.NotifyState
import app.state2.PendingInfo
import app.util5.ClickThrottle
import meeting.waitingroom.dialog.WaitingRoomDialogHelper

/**
 * 等待房间主布局。
 *
 * 职责：
 * 1. 通过 [WaitingLayout2] 管理等待态视频区域
 * 2. 从 QuataLiaModel 观察会议信息、等待信息、设备状态与通知主持人状态
 * 3. 渲染等待按钮、通知主持人按钮、等待提示文案与用户信息
 * 4. 管理等待房间显隐、方向与会议事件监听注册
 */
internal class WaitingLayout(host: QuataLiaActivity) : BasePresenter2(host) {

  /**
   * Narrowed to QuataLiaActivity so that poolModel, controlRule and eventRule can be reached
   * without casts.
   */
  override val activity: QuataLiaActivity = host

  /**
   * Binds to a waiting_root view that the activity has already inflated, so the first access must
   * come after the activity's content view is set.
   */
  private val binding: ActivityMeetingWaitingLayoutBinding by lazy {
    ActivityMeetingWaitingLayoutBinding.bind(activity.findViewById(R.id.waiting_root))
  }

  private val waitingView: WaitingLayout2 by lazy {
    WaitingLayout2(activity, binding.waitingRoot)
  }

  private val listener: MeetingEventListener by lazy {
    MeetingEventListener()
  }

  override fun initViews() {
    // Registering here and removing in onDestroy keeps the dispatcher from holding this listener
    // after destruction.
    MeetingEventDispatcher.addListener(listener)
    waitingView.initViews()
    // The root stays hidden until setWaitingShown(true).
    binding.root.visibility = View.GONE

    // The click is passed through controlRule.wrapWithAutoHideTimer, and the 300 ms throttle is
    // checked inside the wrapped block.
    binding.micWaitingButton.setOnClickListener(activity.controlRule.wrapWithAutoHideTimer {
      // 300ms 内的重复点击不处理
      if (!ClickThrottle.isFastClickWithin(300L)) {
        activity.poolModel.switchMic()
      }
    })

    binding.cameraWaitingButton.setOnClickListener(activity.controlRule.wrapWithAutoHideTimer {
      if (!ClickThrottle.isFastClickWithin(300L)) {
        activity.poolModel.switchCameraOpenState()
      }
    })

    binding.notifyHost.setOnClickListener {
      activity.poolModel.notifyHost()
      ToastUtil.showToast(activity.getString(R.string.notify_host_success))
    }

    observeUserInfo()
    observeDeviceState()
    observeHostState()
  }

  private fun observeDeviceState() {
    val uiWaitingStateFlow = activity.poolModel.uiWaitingStateFlow
    // stateIn seeds the flow with null, and filterIsInstance drops that seed. Because a StateFlow
    // skips values equal to its current one, the camera button is rebound only when cameraInfo
    // changes.
    uiWaitingStateFlow.map { it.cameraInfo }
      .stateIn(activity.lifecycleScope, SharingStarted.Eagerly, null)
      .filterIsInstance<CameraInfo>()
      .onEach { value ->
        ControlViewBinder
          .bindCameraButton(activity.poolModel, value, binding.cameraWaitingButton)
      }.launchIn(activity.lifecycleScope)

    // This flow has no dedup step, so the mic button is rebound on every emission of the whole
    // waiting state.
    uiWaitingStateFlow
      .onEach { value ->
        ControlViewBinder
          .bindMicButton(
            activity,
            value.micInfo.isOpened,
            value.micInfo.hasMicPermission,
            binding.micWaitingButton
          )
      }.launchIn(activity.lifecycleScope)
  }

  private fun observeUserInfo() {
    val uiWaitingStateFlow = activity.poolModel.uiWaitingStateFlow
    // At runtime filterIsInstance checks only the Pair type, not its type arguments; here it only
    // removes the null seed from stateIn.
    uiWaitingStateFlow.map { it.meetingTitle to it.meetingUserInfo }
      .stateIn(activity.lifecycleScope, SharingStarted.Eagerly, null)
      .filterIsInstance<Pair<String, MeetingUserInfo>>()
      .onEach { (title, userInfo) ->
        binding.meetingTitle.text = title
        binding.userName.text = userInfo.userName
        // The same placeholder image is used while the icon loads, when the URL is null and when
        // the load fails.
        Glide.with(binding.userIcon)
          .load(userInfo.userIcon)
          .apply(
            RequestOptions.bitmapTransform(CircleCrop())
              .placeholder(R.mipmap.img_placeholder)
              .fallback(R.mipmap.img_placeholder)
              .error(R.mipmap.img_placeholder)
          )
          .into(binding.userIcon)
      }.launchIn(activity.lifecycleScope)
  }

  private fun observeHostState() {
    val waitingStateFlow = activity.poolModel.uiWaitingStateFlow
    // The comparator is plain equality, so renderNotifyState runs only when notifyState actually
    // changes.
    waitingStateFlow.map { it.notifyState }
      .distinctUntilChanged { old, new -> old == new }
      .onEach {
        renderNotifyState(it)
      }.launchIn(activity.lifecycleScope)

    waitingStateFlow.map { it.pendingInfo }
      .distinctUntilChanged { old, new -> old == new }
      .onEach {
        renderPendingInfo(it)
      }.launchIn(activity.lifecycleScope)
  }


  override fun onDestroy() {
    MeetingEventDispatcher.removeListener(listener)
    waitingView.onDestroy()
  }

  private fun renderNotifyState(notifyState: NotifyState) {
    // When canNotify is false and countDown is 30, the button is disabled and its text is
    // notify_host_disable formatted with "30".
    binding.notifyHost.isEnabled = notifyState.canNotify
    if (notifyState.canNotify) {
      binding.notifyHost.text = activity.getString(R.string.notify_host)
    } else {
      binding.notifyHost.text =
        activity.getString(R.string.notify_host_disable, notifyState.countDown.toString())
    }
  }

  private fun renderPendingInfo(pendingInfo: PendingInfo) {
    // Case order matters: not pending shows the generic summary, pending with showLeaveCountDown
    // shows the time left via formatTime, and any other pending state asks the host to join.
    if (!pendingInfo.isPending) {
      binding.hasHostSummary.text = activity.getString(R.string.waiting_summary)
    } else if (pendingInfo.showLeaveCountDown) {
      binding.hasHostSummary.text = activity.getString(
        R.string.meeting_wait_room_for_host_to_start,
        formatTime(pendingInfo.countDown)
      )
    } else {
      binding.hasHostSummary.text = activity.getString(R.string.meeting_wait_room_for_host_to_join)
    }
  }

  /**
   * Showing the room locks the activity to portrait and switches eventRule into enter mode; hiding
   * it releases the orientation and leaves enter mode.
   */
  fun setWaitingShown(isShow: Boolean) {
    binding.root.isVisible = isShow
    waitingView.setTopQuitVisible(isShow)
    if (isShow) {
      activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    activity.eventRule.setEnterMode(isShow)
  }

  /**
   * Holds no state and touches no views, so it reaches an activity only through
   * DialogActivityTracker.
   */
  private class MeetingEventListener : MeetingEventDispatcher.MeetingEventListener {

    override fun onMeetingStarted(meetingId: String) = Unit

    override fun onMeetingEnded(meetingId: String, event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent) {
      // The expired dialog appears only when a leave starts outside the UI while the user is still
      // pending.
      if (event is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart &&
        !event.fromUi && event.isFromPending
      ) {
        // If getSafeActivity returns null, no dialog is shown.
        DialogActivityTracker
          .getSafeActivity()
          ?.let {
            WaitingRoomDialogHelper
              .showExpiredDialog(it)
          }
      }
    }
  }

  companion object
}
