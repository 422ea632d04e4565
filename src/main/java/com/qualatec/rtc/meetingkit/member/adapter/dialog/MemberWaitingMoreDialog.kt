/*
 * Shows a bottom dialog with a "remove all" row for waiting members and a cancel row. Views are
 * inflated at construction, so bind can be called right after the constructor. onCreate then pins
 * the window to the bottom at full width. bind sets the click handlers and starts a collector on
 * the view model's error flow, filtered to resource control errors, which shows a retry toast for
 * request, accept or reject failures. The collector's Job lives in a companion shared by every
 * instance, so only the latest bind's collector stays running.
 */
package com.qualatec.rtc.meetingkit.member.adapter.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import meeting.event.MeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError
import meeting.group.MeetingGroupItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.util5.ClickThrottle
import util.ResourceUtils

/**
 * 等待成员更多操作弹窗。
 */
class MemberWaitingMoreDialog(activity: Activity) : Dialog(activity, R.style.BottomDialog) {

    // ==================== 字段 ====================

    /** 名称文本。 */
    private lateinit var nameTxt: TextView

    /** 名称下方分割线。 */
    private lateinit var dividerTxt: View

    /** 全部移除文本。 */
    private lateinit var removeTxt: TextView

    /** 取消文本。 */
    private lateinit var cancelTxt: TextView

    private companion object {
        /** 错误监听任务，所有弹窗共用，新弹窗绑定时取消上一个。 */
        var errorsJob: Job? = null
    }

    // ==================== 方法 ====================

    /**
     * 绑定弹框数据与事件。
     */
    fun bind(viewModel: MeetingMemberModel, item: MeetingGroupItem<RCRTCVideoView>) {

        // The listeners capture this viewModel, and calling bind again replaces them; taps before
        // any bind do nothing.
        setClickListeners(viewModel)
        // Each bind call cancels the previous bind's collector and launches a new one in
        // viewModelScope. It stays active after dismissal, until the next bind.
        observeControlErrors(viewModel)
    }

    /**
     * 绑定点击事件。
     */
    private fun setClickListeners(viewModel: MeetingMemberModel) {
        removeTxt.setOnClickListener { onRemoveClick(viewModel, this) }
        cancelTxt.setOnClickListener { onCancelClick(this) }
    }

    /**
     * 监听资源控制错误。
     */
    private fun observeControlErrors(viewModel: MeetingMemberModel) {
        // Cancelling before reassigning keeps at most one collector alive across all instances of
        // this dialog.
        errorsJob?.cancel()
        // ControlEventFlow passes on only ResourceControlError values, so the cast in map always
        // succeeds. launchIn returns the Job that the next bind will cancel.
        errorsJob = ControlEventFlow(viewModel.permissions.allMeetingError)
            .map { it as ResourceControlError }
            .onEach { event -> handleControlError(this, event) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * 处理点击移除事件。
     */
    private fun onRemoveClick(viewModel: MeetingMemberModel, dialog: MemberWaitingMoreDialog) {
        // A tap that ClickThrottle reports as fast within a window of 300 is dropped without any
        // action.
        if (ClickThrottle.isFastClickWithin(300)) {
            return
        }
        // The role is read from the current state value when the click happens, not when bind is
        // called.
        val role = viewModel.memberListState.value.localUserRole
        val canControl =
            role == UserRole.Host ||
                role == UserRole.CoHost
        // Users who are neither Host nor CoHost get no feedback, and the dialog stays open.
        if (!canControl) {
            return
        }
        // The dialog is dismissed only after muteAllMembers has been requested.
        viewModel.muteAllMembers()
        dialog.dismissIfShowing()
    }

    /**
     * 处理点击取消事件。
     */
    private fun onCancelClick(dialog: MemberWaitingMoreDialog) {
        if (ClickThrottle.isFastClickWithin(300)) {
            return
        }
        dialog.dismissIfShowing()
    }

    /**
     * 初始化弹窗行为。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog runs onCreate on its first show, so the window gravity and size are applied when
        // it first appears.
        applyWindowLayout()
    }

    /**
     * 处理控制错误提示。
     */
    private fun handleControlError(dialog: MemberWaitingMoreDialog, error: MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError) {
        dialog.handleError(error)
    }

    /**
     * 处理控制错误提示。
     */
    private fun handleError(error: MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError) {
        // Only these three subtypes show a toast; any other resource control error is ignored.
        when (error) {
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError,
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError,
            is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError -> {
                ToastUtil.showRetryToast()
            }

            else -> {}
        }
    }

    /**
     * 初始化窗口位置。
     */
    private fun applyWindowLayout() {
        // Without a window the calls are skipped, and the dialog keeps its default placement.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 初始化视图。
     */
    private fun initViews() {
        // The view is inflated with no parent, so its root layout params are not applied; the
        // window size comes from applyWindowLayout instead.
        val view = View.inflate(context, R.layout.meeting_dialog_member_waiting_more, null)
        setContentView(view)
        nameTxt = view.findViewById(R.id.more_name)
        dividerTxt = view.findViewById(R.id.more_name_divider)
        removeTxt = view.findViewById(R.id.more_alert_remove_from_meeting)
        cancelTxt = view.findViewById(R.id.more_alert_cancel)
        removeTxt.text = ResourceUtils.getStringRes(R.string.meeting_waiting_remove_all)
        // The name row and its divider are hidden, so the sheet shows only the remove and cancel
        // rows.
        nameTxt.visibility = View.GONE
        dividerTxt.visibility = View.GONE
    }

    /**
     * 关闭弹窗。
     */
    private fun dismissIfShowing() {
        // Both click paths call this, so a repeat tap after dismissal does nothing.
        if (!isShowing) {
            return
        }
        dismiss()
    }



    init {
        // This runs during construction and assigns every lateinit view before bind or onCreate
        // can use it.
        initViews()
    }

    /**
     * 控制错误事件流。
     *
     * @property source 控制错误流。
     */
    private class ControlEventFlow(
        private val source: Flow<MeetingError>,
    ) : Flow<MeetingError> {

        /**
         * 收集资源控制错误。
         */
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            // Each collection of this flow starts a new collection of source, with the downstream
            // collector wrapped in the filter.
            source.collect(ControlEventFilter(collector))
        }

        /**
         * 过滤资源控制错误。
         *
         * @property downstream 下游收集器。
         */
        private class ControlEventFilter(
            private val downstream: FlowCollector<MeetingError>,
        ) : FlowCollector<MeetingError> {

            /**
             * 过滤资源控制错误。
             */
            override suspend fun emit(value: MeetingError) {
                // Errors of any other type are dropped, and emit suspends until the downstream has
                // handled a matching error.
                if (value is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError) {
                    downstream.emit(value)
                }
            }
        }
    }

}
