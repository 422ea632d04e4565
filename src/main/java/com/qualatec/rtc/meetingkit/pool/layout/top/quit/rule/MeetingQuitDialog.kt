/*
 * Shows a bottom sheet for quitting a meeting with leave, end and cancel options, and shows the
 * end option only when isHost is true. The theme is set in onCreate. The sheet is expanded when
 * its view is created and again after each configuration change. Each option closes the sheet
 * first and then runs its optional callback.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.quit.rule

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomQuitDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 退出会议底部弹窗
 */
class MeetingQuitDialog(
    private val isHost: Boolean,
    private val onLeave: (() -> Unit)? = null,
    private val onEnd: (() -> Unit)? = null
) : BottomSheetDialogFragment() {
    /**
     * Holds the view binding only from onCreateView until onDestroyView and is null at any other
     * time.
     */
    private var _binding: Meeting2BottomQuitDialogBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    val binding: Meeting2BottomQuitDialogBinding
        get() = _binding!!

    fun applyTheme() {
        // setStyle only takes effect if it is called before the dialog is built, which is why
        // applyTheme runs from onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.MeetingBottomSheetDialogTheme
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside tap also dismisses the fragment, so it is removed
        // along with its dialog.
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Expands the sheet again after rotation or any other configuration change so all options
        // stay fully shown.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Meeting2BottomQuitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 默认展开显示
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        // The visibility is set before any click can happen; GONE removes the end option from the
        // layout instead of leaving an empty gap.
        updateEndMeetingVisibility()
        bindClickListeners()
    }

    /**
     * 更新[结束会议]选项可见性
     *
     * 根据身份更新对应的UI
     */
    fun updateEndMeetingVisibility() {
        if (isHost) {
            binding.llEndMeeting.visibility = View.VISIBLE
        } else {
            binding.llEndMeeting.visibility = View.GONE
        }
    }

    /**
     * 点击事件绑定
     */
    fun bindClickListeners() {
        binding.llEndMeeting.setOnClickListener {
            // 结束会议
            dismiss()
            onEnd?.invoke()
        }

        binding.llLeaveMeeting.setOnClickListener {
            // 离开会议
            dismiss()
            onLeave?.invoke()
        }

        binding.llCancel.setOnClickListener {
            // 取消
            dismiss()
        }
    }

    /**
     * 设置弹出底部弹出选择框状态
     */
    private fun setBottomSheetState(state: Int) {
        // Does nothing when the dialog has not been created yet or is not a BottomSheetDialog.
        dialog?.let {
            if (it is BottomSheetDialog) {
                val behavior = it.behavior
                behavior.state = state
            }
        }
    }
}
