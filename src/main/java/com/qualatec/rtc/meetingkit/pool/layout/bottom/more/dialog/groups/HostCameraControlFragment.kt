/*
 * Shows the host a three-way choice of camera permission and sends each choice to
 * host.poolModel.setCameraPermission as a VideoPermission value. The "nothing" radio applies
 * Denied at once, while the force-to-open and force-to-close radios first open a confirm dialog
 * and apply only when confirmed. The checked radio is driven back from poolModel: every
 * uiMeetingPropState emission and every SetCameraPermissionError re-renders it from the stored
 * videoPermission. checkedRadioId is the shared record of the applied choice, used both to ignore
 * repeat taps and to restore the radio when a dialog is cancelled.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2BottomCameraAccessViewBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import app.meeting.alert.MeetingAlertDialog
import meeting.event.MeetingError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * host supplies poolModel, whose flows and setter drive every radio here; onBack runs when the
 * back row is tapped.
 */
class HostCameraControlFragment(
    private val host: QuataLiaActivity,
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
) : HostBottomFragment() {

    /**
     * Non-null only from onCreateView until onDestroy; every binding!! and getBinding call assumes
     * it is inside that window.
     */
    private var binding: Meeting2BottomCameraAccessViewBinding? = null
    /** 确认"强制关闭/打开"前弹出的提示框，点确定后才真正执行。 */
    private var dialog: MeetingAlertDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Meeting2BottomCameraAccessViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Besides clearing the binding, this dismisses any open confirm dialog and cancels both
     * observer jobs, whose callbacks call getBinding.
     */
    override fun onDestroy() {
        binding = null
        dialog?.dismiss()
        dialog = null
        permissionStateJob?.cancel()
        meetingErrorJob?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Holds the radio id last applied by renderPermission or by a confirmed dialog, and stays -1
     * until one of those runs.
     */
    private var checkedRadioId: Int = -1

    private var permissionStateJob: Job? = null
    private var meetingErrorJob: Job? = null

    // 只转发设置摄像头权限失败的错误
    private class MeetingErrorFlow(
        private val upstream: Flow<MeetingError>
    ): Flow<MeetingError> {
        /**
         * Wraps the downstream collector so the filtering happens as upstream values arrive.
         */
        override suspend fun collect(collector: FlowCollector<MeetingError>) {
            upstream.collect(MeetingErrorFilter(collector))
        }
        private class MeetingErrorFilter(
            private val downstream: FlowCollector<MeetingError>,

        ): FlowCollector<MeetingError> {
            override suspend fun emit(value: MeetingError) {
                // Only this error type is passed on; any other MeetingError is consumed and
                // dropped without reaching onEach.
                if (value is MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError) {
                    downstream.emit(value)
                }
            }
        }
    }


    private fun initView() {
        binding!!.llBack.setOnClickListener {
            onBack.invoke()
        }

        observePermissionState()
        observeMeetingErrors()
        bindRadioListeners()
    }

    /**
     * Force-to-close maps to VideoPermission.Allowed, matching the Allowed branch of
     * renderPermission.
     */
    private fun setForceClosePermission() {
        host.poolModel.setCameraPermission(VideoPermission.Allowed)
    }

    /**
     * Force-to-open maps to VideoPermission.Restricted, matching the Restricted branch of
     * renderPermission.
     */
    private fun setForceOpenPermission() {
        host.poolModel.setCameraPermission(VideoPermission.Restricted)
    }

    private fun showConfirmDialog(
        title: String,
        leftBlock: () -> Unit,
        rightBlock: () -> Unit,
    ) {
        // An open dialog is dismissed before its reference is replaced, so no earlier dialog stays
        // on screen untracked.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Because the dialog is not cancellable, it closes only through a button, so either
        // leftBlock or rightBlock runs.
        dialog = MeetingAlertDialog.Builder(requireContext())
            .setTitle(title)
            .setCancellable(false)
            .setCancelButton(getString(R.string.baselib_cancel)) { leftBlock.invoke() }
            .setConfirmButton(getString(R.string.meeting_confirm)) { rightBlock.invoke() }
            .build().also { it.show() }
    }

    private fun getBinding(): Meeting2BottomCameraAccessViewBinding {
        return binding!!
    }

    /**
     * Any id other than the three radios, the initial -1 included, throws
     * IllegalArgumentException.
     */
    private fun getRadioButton(id: Int): RadioButton {
        return when (id) {
            R.id.radio_button_nothing -> getBinding().radioButtonNothing
            R.id.radio_button_force_to_open -> getBinding().radioButtonForceToOpen
            R.id.radio_button_force_to_close -> getBinding().radioButtonForceToClose
            else -> throw IllegalArgumentException("Not support radio button id: $id")
        }
    }

    /**
     * For the two forced options, checkedRadioId and the permission change both wait for
     * confirmation. For example, with "nothing" applied, tapping force-to-close checks that radio
     * at once, and Cancel re-checks radio_button_nothing while checkedRadioId keeps its old value.
     */
    private fun onRadioSelected(viewId: Int) {
        if (viewId == R.id.radio_button_nothing) {
            checkedRadioId = R.id.radio_button_nothing
            host.poolModel.setCameraPermission(VideoPermission.Denied)
        } else if (viewId == R.id.radio_button_force_to_close) {
            showConfirmDialog(
                getString(R.string.meeting_camera_opt_confirm_tips),
                {
                    getRadioButton(checkedRadioId).isChecked = true
                },
                {
                    checkedRadioId = R.id.radio_button_force_to_close
                    setForceClosePermission()
                }
            )
        } else if (viewId == R.id.radio_button_force_to_open) {
            showConfirmDialog(
                getString(R.string.meeting_camera_opt_confirm_tips),
                {
                    getRadioButton(checkedRadioId).isChecked = true
                },
                {
                    checkedRadioId = R.id.radio_button_force_to_open
                    setForceOpenPermission()
                }
            )
        }
    }

    /**
     * A failed set leaves uiMeetingPropState unchanged, so it may not emit. Re-rendering from its
     * current value snaps the radios back to the stored permission.
     */
    private fun observeMeetingErrors() {
        meetingErrorJob?.cancel()
        val poolModel = host.poolModel
        meetingErrorJob = MeetingErrorFlow(poolModel.allMeetingError)
            .onEach {
                // 设置摄像头权限失败时，按当前真实的 videoPermission 重新渲染
                renderPermission(poolModel.uiMeetingPropState.value.videoPermission)
            }
            .launchIn(lifecycleScope)

    }

    /**
     * 观察 uiMeetingPropState，按 videoPermission 选中对应的 radio。
     */
    private fun observePermissionState() {
        // Cancelling the previous job first means repeated calls never leave two collectors
        // rendering at once.
        permissionStateJob?.cancel()
        val poolModel = host.poolModel
        permissionStateJob = poolModel.uiMeetingPropState
            .onEach { state ->
                Logger.get().d("HostCameraControlFragment", "observePermissionState: ${state.videoPermission}")
                renderPermission(state.videoPermission)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Each guard ignores a tap on the already applied choice, so the same permission is not
     * re-sent and no dialog opens for it.
     */
    private fun bindRadioListeners() {
        getBinding().radioButtonNothing.setOnClickListener {
            if (checkedRadioId == R.id.radio_button_nothing) return@setOnClickListener
            onRadioSelected(R.id.radio_button_nothing)
        }
        getBinding().radioButtonForceToOpen.setOnClickListener {
            if (checkedRadioId == R.id.radio_button_force_to_open) return@setOnClickListener
            onRadioSelected(R.id.radio_button_force_to_open)
        }
        getBinding().radioButtonForceToClose.setOnClickListener {
            if (checkedRadioId == R.id.radio_button_force_to_close) return@setOnClickListener
            onRadioSelected(R.id.radio_button_force_to_close)
        }
    }

    /**
     * Inverse of the click mapping: Denied checks nothing, Allowed checks force-to-close,
     * Restricted checks force-to-open. checkedRadioId is updated alongside, so the tap guards and
     * the cancel restore follow server state.
     */
    private fun renderPermission(videoPermission: VideoPermission) {
        when (videoPermission) {
            is VideoPermission.Denied -> {
                getBinding().radioButtonNothing.isChecked = true
                checkedRadioId = R.id.radio_button_nothing
            }
            is VideoPermission.Allowed -> {
                getBinding().radioButtonForceToClose.isChecked = true
                checkedRadioId = R.id.radio_button_force_to_close
            }
            is VideoPermission.Restricted -> {
                getBinding().radioButtonForceToOpen.isChecked = true
                checkedRadioId = R.id.radio_button_force_to_open
            }
        }
    }

}
