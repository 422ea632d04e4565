/*
 * Wires the meeting end button to a quit flow. A throttled click opens either a host or a non-host
 * quit dialog through QuitDialogController, and the user's choice calls poolModel to leave or end
 * the meeting. Two flow subscriptions on the activity's lifecycleScope react to meeting events:
 * when leaving starts they disconnect and finish, and when leaving fails they show a member picker
 * or a toast. Visibility changes restart or cancel these subscriptions and close any open dialogs,
 * while pause callbacks from DialogActivityTracker close the quit dialogs. initViews must run
 * first so the button listener and the subscriptions exist.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.quit

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.top.quit.dialog.MemberSelectionDialog
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker
import com.qualatec.rtc.meetingkit.pool.rule.dialog.HostDialogManager
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util5.ClickThrottle
import util.ToastUtils
import io.BasePresenter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import meeting.quit.QuitDialogController
import cylerex.CyleRexManager

class MeetingQuitLayout(
    override val host: QuataLiaActivity,
    private val rootView: View,
) : BasePresenter2(host), DialogActivityTracker.PauseResumeListener {

    private val dialogManager = QuitDialogController()
    private var endButton: ImageView? = null
    private var dialog: MemberSelectionDialog? = null
    private var eventJob: Job? = null
    private var errorJob: Job? = null

    override fun initViews() {
        endButton = rootView.findViewById(R.id.meeting_end_button)
        endButton?.setOnClickListener(
            host.controlRule.wrapWithAutoHideTimer {
                onEndButtonClick(it)
            }
        )
        observeMeetingFlows()
        DialogActivityTracker.addListener(this)
    }

    private fun observeMeetingFlows() {
        // Cancelling old jobs first keeps one subscription of each kind when this runs again on
        // re-show; otherwise disconnectAndFinish or the picker could fire twice per event.
        eventJob?.cancel()
        errorJob?.cancel()
        eventJob =
            host.poolModel.allMeetingEvent.filter { it is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent.LeaveMeetingStart }.onEach {
                // Leaving has started, whoever triggered it, so the session is torn down here.
                CyleRexManager.disconnectAndFinish()
            }.launchIn(host.lifecycleScope)
        errorJob =
            host.poolModel.allMeetingError.filter { it is MeetingError.MeetingSessionError.MeetingControlError.LeaveMeetingFailed }.onEach {
                handleErrorCode(it.code)
            }.launchIn(host.lifecycleScope)
    }

    fun onVisibilityChanged(isShow: Boolean) {
        if (isShow) {
            observeMeetingFlows()
        } else {
            dialogManager.dismiss()
            dialogManager.dismissQuitDialog()
            dialog?.dismiss()
            dialog = null
            errorJob?.cancel()
            eventJob?.cancel()
        }
    }

    override fun onPause() {
        dialogManager.dismiss()
        dialogManager.dismissQuitDialog()
    }

    override fun onResume() {
    }

    /**
     * Only two codes are handled; any other LeaveMeetingFailed code is ignored.
     */
    private fun handleErrorCode(code: MeetingErrorCode) {
        when (code) {
            is MeetingErrorCode.HostCanNotLeaveMeetingDirectly -> {
                // The host cannot leave without handing over, so a picker backed by the live
                // member list opens.
                dialog = createDialog(code.userForHostChangeFlow)
            }

            is MeetingErrorCode.ExternalError -> {
                ToastUtils.showToast(host, R.string.meeting_opt_failed)
            }
            else -> {}
        }
    }

    private fun createDialog(flow: StateFlow<List<MeetingUserInfo>>): MemberSelectionDialog {
        // Only one picker exists at a time; a repeated failure replaces the old one.
        dialog?.dismiss()
        dialog = null
        val newDialog = MemberSelectionDialog(host, flow, { uId ->
            // Leave once a member is picked, or when there is no member left to pick
            if (uId != null || flow.value.isEmpty()) {
                // uId is null only when the list is empty, so leaving then names no successor.
                host.poolModel.leaveMeetingWithId(uId)
                dialog?.dismiss()
                dialog = null
            }
        })
        HostDialogManager.showDialog(newDialog)
        return newDialog
    }

    fun quitMeeting() {
        // Host status is read at click time to choose which dialog to show.
        val isHost = host.poolModel.uiBasicInfoState.value.isMeetingHost
        if (isHost) {
            // The host leave path does not finish here; finishing comes from the LeaveMeetingStart
            // event, or the picker opens on HostCanNotLeaveMeetingDirectly.
            dialogManager.showTopHostQuitDialog(host, leaveBlock = {
                host.poolModel.leaveMeeting("UserClickButton")
            }, endBlock = {
                if (host.poolModel.uiBasicInfoState.value.isMeetingHost) {
                    host.poolModel.endMeeting("UserClickButton")
                    CyleRexManager.disconnectAndFinish()
                }
            })
        } else {
            dialogManager.showTopNormalQuitDialog(host) {
                host.poolModel.leaveMeeting("UserClickButton")
                CyleRexManager.disconnectAndFinish()
            }
        }
    }

    @SensorsDataInstrumented
    private fun onEndButtonClick(view: View) {
        // Drops a click that comes within 300 ms of the previous one.
        if(ClickThrottle.isFastClickWithin(300)){
            return
        }
        quitMeeting()
    }
}
