/*
 * Shows a bottom dialog with two actions, mute all and unmute all, which the caller supplies as
 * optional callbacks. onCreate inflates the content and wires the clicks, then sizes the window
 * and registers the dialog with HostDialogManager.
 */
package com.qualatec.rtc.meetingkit.member.rule.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomMuteDialogBinding
import com.qualatec.rtc.meetingkit.pool.rule.dialog.HostDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Either callback may be null, in which case its row only closes the dialog.
 */
class MuteControlBottomDialog(
    private val context: Context,
    val onMuteAll: (() -> Unit)?,
    val onUnMuteAll: (() -> Unit)?
) : BottomSheetDialog(context, R.style.MeetingBottomSheetDialogTheme) {

    private lateinit var binding: Meeting2BottomMuteDialogBinding

    private fun createContentView() {
        binding = DataBindingUtil.inflate<Meeting2BottomMuteDialogBinding>(
            LayoutInflater.from(context), R.layout.meeting2_bottom_mute_dialog, null, false,
        )
        setContentView(binding.root)
        // initClick reads binding, so it must run after the binding is assigned above.
        initClick()
    }

    private fun createWindowParams() {
        val window = window
        val lp = window?.attributes
        // The attributes are changed on the window's own params object and then set back, so the
        // animation style takes effect.
        lp?.windowAnimations = R.style.BottomDialogAnimationTranslate
        window?.setAttributes(lp)
        // The dialog sits at the bottom of the screen, fills the full width and is only as tall as
        // its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()
        createWindowParams()

        HostDialogManager.registerDialog(this)
    }

    private fun initClick() {
        binding.apply {
            llMuteAll.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback acts with the
                // sheet already closing.
                dismiss()
                onMuteAll?.invoke()
            }
            llUnmuteAll.setOnClickListener {
                dismiss()
                onUnMuteAll?.invoke()
            }
        }
    }
}
