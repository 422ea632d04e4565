/*
 * Bottom-sheet dialog that loads a recording's sharing configuration, shows it as three switches,
 * and saves each switch change through a MeetingSharingViewModel taken from the host activity.
 * onViewCreated registers the observers and then starts the first load, whose callbacks swap the
 * loading, content and error panels. A failed save flips the touched switch back, and
 * suppressSwitchCallback keeps that revert from being saved. The copy action requests share info,
 * which is copied when shareRecordResult emits data, and both Done and dismissal call finish.
 */
package com.qualatec.ultrameeting.meetingrecord.dialog

import app.account2.getActivityOrNull
import app.analytics4.MeetingShareTracker
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtDialogShareRecordingBinding
import com.qualatec.ultrameeting.meetingrecord.viewmodel.MeetingSharingViewModel
import com.qualatec.widget.SwitchButton
import com.qualatec.widget.utils.banShakeViewClick
import app.share.ShareRecordHelper

class MeetingSharingDialog(
    private val meetingId: String,
    private val oid: String,
    private val isNewVersion: Boolean,
    private val finish: () -> Unit
) :
    UltraBaseSheetDialog<BmClmtDialogShareRecordingBinding>() {
    /**
     * Stays null when no activity is available, which turns every later viewModel?. call in this
     * dialog into a no-op.
     */
    private var viewModel: MeetingSharingViewModel? = null

    // Set while a switch is reverted after a failed save, so the revert is not saved again
    private var suppressSwitchCallback = false

    override fun getLayoutRes() = R.layout.bm_clmt_dialog_share_recording

    override fun initView(binding: BmClmtDialogShareRecordingBinding) {
        binding.content.tvCopyShare.banShakeViewClick {
            loadShareConfig()
            MeetingShareTracker.trackCopyLinkClick(meetingId, oid)
        }

        binding.errorLayout.btnRefresh.banShakeViewClick {
            loadShareStatus()
        }

        binding.tvDone.setOnClickListener {
            finish()
        }
    }

    private fun bindViewModel() {
        val activity = getActivityOrNull() ?: return
        // Scoped to the activity, so the provider returns the same instance to anything else
        // asking it for this class through that activity.
        viewModel = ViewModelProvider(activity).get(MeetingSharingViewModel::class.java)

        viewModel?.configResult?.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.content.apply {
                // A flag counts as on only when it equals 1, and any other value leaves the switch
                // off; the states are applied before the listeners below are attached, so on the
                // first result they do not trigger a save.
                itemShareThisRecord.swBtn.isChecked = it.enableShare == 1
                itemViewerCanDownload.swBtn.isChecked = it.enableDown == 1
                itemPasswordProtection.swBtn.isChecked = it.enableProtection == 1
                // Each listener saves unless the change is a revert after a failed save, and
                // clears the flag either way so the next user toggle is saved.
                itemShareThisRecord.swBtn.setOnCheckedChangeListener { button, isChecked ->
                    if (!suppressSwitchCallback) saveShareSetting(itemShareThisRecord.swBtn, "publicy")
                    suppressSwitchCallback = false
                }
                itemViewerCanDownload.swBtn.setOnCheckedChangeListener { button, isChecked ->
                    if (!suppressSwitchCallback) saveShareSetting(itemViewerCanDownload.swBtn, "download")
                    suppressSwitchCallback = false
                }
                itemPasswordProtection.swBtn.setOnCheckedChangeListener { button, isChecked ->
                    if (!suppressSwitchCallback) saveShareSetting(itemPasswordProtection.swBtn, "passcode")
                    suppressSwitchCallback = false
                }
            }
        }

        viewModel?.shareRecordResult?.observe(viewLifecycleOwner) {
            // A reply with null data copies nothing.
            it?.data?.let { ShareRecordHelper.copyRecordInfo(it) }
        }
    }

    /**
     * Sends the state of all three switches, not only the touched one; e.g. turning download on
     * while sharing is on and protection is off sends 1, 1, 0. On failure the flag is set before
     * the switch is flipped back, so the switch's listener skips saving the reverted state.
     */
    private fun saveShareSetting(button: SwitchButton, type: String) {
        viewModel?.updateShareSettings(
            meetingId = meetingId,
            isNewVersion = isNewVersion,
            enableShare = if (binding.content.itemShareThisRecord.swBtn.isChecked) 1 else 0,
            enableDown = if (binding.content.itemViewerCanDownload.swBtn.isChecked) 1 else 0,
            enableProtection = if (binding.content.itemPasswordProtection.swBtn.isChecked) 1 else 0,
            onFailed = {
                showShareSettingErrorToast()
                suppressSwitchCallback = true
                button.isChecked = !button.isChecked
            }
        )
        // Reports the touched switch's state as read when this line runs, tagged with the type
        // string passed in.
        MeetingShareTracker.trackSettingClick(meetingId, oid, button.isChecked, type)
    }

    private fun loadShareStatus() {
        // Each callback shows exactly one panel: the first shows loading, the second the content,
        // the third the error panel whose refresh button calls this method again.
        viewModel?.loadRecordConfig(meetingId, isNewVersion, {
            binding.content.rootLayout.isVisible = false
            binding.errorLayout.rootLayout.isVisible = false
            binding.loadingLayout.rootLayout.isVisible = true
        }, {
            binding.content.rootLayout.isVisible = true
            binding.errorLayout.rootLayout.isVisible = false
            binding.loadingLayout.rootLayout.isVisible = false
        }, {
            binding.content.rootLayout.isVisible = false
            binding.errorLayout.rootLayout.isVisible = true
            binding.loadingLayout.rootLayout.isVisible = false
        })
    }

    private fun loadShareConfig() {
        // Both callbacks only show a toast; the copied data arrives through the shareRecordResult
        // observer.
        viewModel?.requestShareRecord(
            meetingId = meetingId,
            isNewVersion = isNewVersion,
            onSucceeded = ::showToastWhenGetShareInfoSuccess,
            onFailed = ::showToastWhenGetShareInfoError
        )
    }

    override fun isUseCustomizedAnim() = true

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal calls finish just as the Done button does.
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are registered before the first load is started; if no activity was found,
        // viewModel stays null and the load does nothing.
        bindViewModel()
        loadShareStatus()
        super.onViewCreated(view, savedInstanceState)
    }
}
