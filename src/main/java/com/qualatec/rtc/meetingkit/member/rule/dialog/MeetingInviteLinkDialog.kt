/*
 * Shows a bottom sheet for inviting people to a meeting: it displays the meeting's anonymous
 * password and offers copying an invitation, inviting from contacts, or cancelling. The binding is
 * created in onCreateView and its listeners are wired in onViewCreated. Each action closes the
 * sheet, after handing its work to the shared view model or MeetingMemberRule.
 */
package com.qualatec.rtc.meetingkit.member.rule.dialog

import com.qualatec.rtc.meetingkit.utils.buildMemberModelParams
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.trackEvent
import app.util5.ClickThrottle
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingInviteLinkDialogBinding
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.rule.MeetingMemberRule
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MeetingInviteLinkDialog(private val viewModel: MeetingMemberModel) :
    BottomSheetDialogFragment() {

    private lateinit var mViewBinding: MeetingInviteLinkDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate so that it is applied when the fragment
        // builds its dialog.
        setStyle(STYLE_NORMAL, com.qualatec.widget.R.style.TransparentBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)

    }

    private fun bindViews(context: Context) {
        // The password is read once from the current state value, so later state changes do not
        // update the text while the sheet is open.
        val pwd = viewModel.memberListState.value.basicInfo.anonymousPwd
        mViewBinding.password.text = pwd

        mViewBinding.invitationLayout.setOnClickListener {
            // Taps arriving within 300 ms of a previous tap are ignored, so a double tap cannot
            // copy or track twice.
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            viewModel.copyInvitationToClipboard(context)
            // The event parameters are the view model's member parameters plus from_page, spread
            // in as vararg pairs.
            trackEvent(
                "meetingCopyInviteLinkClick",
                *viewModel.buildMemberModelParams(),
                "from_page" to "meeting_member_list"
            )
            dismiss()
        }

        mViewBinding.contactsLayout.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            MeetingMemberRule.inviteMember(context, viewModel)
            dismiss()
        }

        mViewBinding.cancelLayout.setOnClickListener {
            if (ClickThrottle.isFastClickWithin(300L)) return@setOnClickListener
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and then bound, so its root is returned as a
        // detached view for the fragment to attach.
        mViewBinding = MeetingInviteLinkDialogBinding.bind(
            View.inflate(
                context,
                R.layout.meeting_invite_link_dialog, null
            )
        )
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // If the fragment is already detached there is no context, and the window styling is
        // skipped.
        val context = context ?: return
        dialog?.window?.let {
            it.navigationBarColor = ContextCompat.getColor(context, R.color.bg_start_meeting)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs here because mViewBinding is only assigned in onCreateView, and touching
        // it earlier would throw the lateinit error.
        val context = context ?: return
        bindViews(context)
    }

}
