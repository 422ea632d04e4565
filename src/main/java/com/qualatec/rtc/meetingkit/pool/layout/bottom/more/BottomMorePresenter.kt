/*
 * Drives the meeting screen's more button. A click opens a bottom dialog fragment on either the
 * host or the participant control page, chosen from the latest host flag collected from the pool
 * model. The presenter also collects several pool-model flows on the activity's lifecycle scope:
 * lock and waiting-room failures become retry toasts, and recording events become dialogs from a
 * recording dialog controller or become toasts. initViews must run first because it binds the
 * views, the click listener, the pause/resume registration and every collector. onPause dismisses
 * any open dialog, and onDestroy also unregisters the presenter and releases the controller.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.util5.ClickThrottle
import util.ResourceUtils
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.BottomMoreDialog
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.MoreDialogItem
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.BasePresenter2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.LockMeetingFailed
import meeting.event.MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.EndRecordSuccess
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordAudienceTipEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordErrorExitEvent
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingControlRecordEvent.RecordSpaceNotEnoughEvent
import recording.RecordingDialogController

class BottomMorePresenter(
    override val host: QuataLiaActivity
) : BasePresenter2(host), DialogActivityTracker.PauseResumeListener {

    private var moreButton: View? = null
    private var unreadBadge: ImageView? = null
    private var moreDialog: BottomMoreDialog? = null
    /**
     * Whether the local user is the meeting host. It starts false, so until the first state
     * emission a click opens the participant page.
     */
    private var hostControl = false

    /**
     * Created with the presenter and released only in onDestroy, so every recording dialog in this
     * class shares one controller.
     */
    private val controller = RecordingDialogController(host)

    override fun initViews() {
        moreButton = host.findViewById(R.id.meeting_more)
        unreadBadge = host.findViewById(R.id.meeting_more_message_un_read)

        // The click goes through the control rule's auto-hide wrapper, and throttling happens
        // later in onMoreClicked.
        moreButton?.setOnClickListener(
            host.controlRule.wrapWithAutoHideTimer { view -> onMoreClicked(view) }
        )

        // Paired with removeListener in onDestroy, which is where this registration ends.
        DialogActivityTracker.addListener(this)

        observeUiState()
        observeMeetingErrors()
    }

    override fun onDestroy() {
        DialogActivityTracker.removeListener(this)
        moreDialog?.dismiss()
        moreDialog = null
        controller.release()
    }

    override fun onResume() = Unit

    /**
     * Closing and clearing the dialog on pause means nothing is left open. onResume does nothing,
     * so the dialog is not reopened.
     */
    override fun onPause() {
        moreDialog?.dismiss()
        moreDialog = null
    }

    // observers

    private fun observeUiState() {
        // The comparison looks only at isMeetingHost, so changes to other fields do not dismiss
        // the dialog. The first emission always passes through.
        host.poolModel.uiBasicInfoState
            .distinctUntilChanged { old, new -> old.isMeetingHost == new.isMeetingHost }
            .onEach { state ->
                moreDialog?.takeIf { it.isAdded }?.dismiss()
                // When the role changes, an added dialog was built for the old role, so it is
                // dismissed above and the new flag is kept for the next open.
                hostControl = state.isMeetingHost
            }
            .launchIn(host.lifecycleScope)
    }

    private fun observeMeetingErrors() {
        observeLockFailures()
        observeSetWaitingFailures()
        observeRecordEvents()
    }

    private fun observeLockFailures() {
        // This error flow and the waiting-room one read the same source, and each keeps only its
        // own failure type.
        lockFailedFlowFrom(host.poolModel.allMeetingError)
            .onEach { ToastUtil.showRetryToast() }
            .launchIn(host.lifecycleScope)
    }

    private fun observeSetWaitingFailures() {
        setWaitingFlowFrom(host.poolModel.allMeetingError)
            .onEach { ToastUtil.showRetryToast() }
            .launchIn(host.lifecycleScope)
    }

    private fun observeRecordEvents() {
        host.poolModel.uiRecordEvent.uiRequestEvent
            .onEach { event ->
                handleSpaceNotEnough(event)
                handleRecordErrorExit(event)
                showStopRecordingToast(event)
            }
            .launchIn(host.lifecycleScope)

        host.poolModel.uiRecordEvent.uiTipEvent
            .onEach { event -> handleRecordStart(event) }
            .launchIn(host.lifecycleScope)

        // Any emission shows the stopped toast, whatever its value.
        host.poolModel.uiRecordEvent.uiRecordControl
            .onEach {
                ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_recoding_stoped_content))
            }
            .launchIn(host.lifecycleScope)

        // Every recording-state emission asks the pool model to re-run its record tip check.
        host.poolModel.uiRecordState
            .onEach { host.poolModel.onRecordTipCheck() }
            .launchIn(host.lifecycleScope)
    }

    // --- record events handling ---

    private fun handleSpaceNotEnough(event: MeetingControlRecordEvent) {
        if (event is RecordSpaceNotEnoughEvent) {
            controller.showSpaceDialog()
        }
    }

    private fun handleRecordErrorExit(event: MeetingControlRecordEvent) {
        if (event is RecordErrorExitEvent) {
            controller.showStopDialog()
        }
    }

    private fun showStopRecordingToast(event: MeetingControlRecordEvent) {
        if (event is EndRecordSuccess) {
            ToastUtil.showToast(ResourceUtils.getStringRes(R.string.stop_recording_toast))
        }
    }

    private fun handleRecordStart(event: MeetingControlRecordEvent) {
        if (event is RecordAudienceTipEvent) {
            controller.showStartDialog()
        }
    }

    // --- clicks ---

    @SensorsDataInstrumented
    private fun onMoreClicked(view: View) {
        // A click within 300 ms of the previous one opens nothing but is still reported to
        // analytics, so both branches track the view.
        if (ClickThrottle.isFastClickWithin(300L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        showMoreDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showMoreDialog() {
        // Dismissing any existing dialog first keeps moreDialog pointing at a single open
        // instance.
        moreDialog?.dismiss()

        // The callback clears the reference so a closed dialog is not dismissed again, and shows
        // the control panel again.
        val dialog = BottomMoreDialog(host) {
            moreDialog = null
            onMoreDialogDismiss()
        }
        moreDialog = dialog
        val fm: FragmentManager = host.supportFragmentManager
        fm.beginTransaction().apply {
            add(dialog, "BottomMoreDialog")
            // The synchronous commit attaches the fragment before showFragment runs below.
            // Allowing state loss keeps the commit from throwing after state has been saved.
            commitNowAllowingStateLoss()
        }
        // For example, when the last state had isMeetingHost true, the dialog opens on
        // HOST_CONTROL; otherwise it opens on PARTICIPANT_CONTROL.
        dialog.showFragment(if (hostControl) MoreDialogItem.HOST_CONTROL else MoreDialogItem.PARTICIPANT_CONTROL)
    }

    private fun onMoreDialogDismiss() {
        host.controlRule.showPanelWithAutoHide()
    }

    // --- flows ---

    private fun lockFailedFlowFrom(source: Flow<MeetingError>): Flow<LockMeetingFailed> =
        source
            .filter { it is LockMeetingFailed }
            .filterIsInstance<LockMeetingFailed>()

    /**
     * Only SetWaitingEnableFailed errors get through, narrowed to that type, and all other meeting
     * errors are dropped.
     */
    private fun setWaitingFlowFrom(source: Flow<MeetingError>): Flow<SetWaitingEnableFailed> =
        source
            .filter { it is SetWaitingEnableFailed }
            .filterIsInstance<SetWaitingEnableFailed>()
}
