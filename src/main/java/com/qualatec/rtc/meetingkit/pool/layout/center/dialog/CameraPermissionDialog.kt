/*
 * Shows one modal camera-permission dialog at a time, driven by the tip flow from the host's pool
 * model. Tips are collected only while the host is at least resumed, and each tip goes through
 * handleTips. handleTips dismisses the current dialog, refreshes the countdown text in place, or
 * replaces the dialog with a new one. Every dialog is built by showConfirmDialog, which stores it
 * in the shared dialog field and tags it, so later tips can recognise it. initViews must run
 * before any tip is handled, and onDestroy dismisses and drops whatever dialog is left.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.dialog

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.trackEvent
import app.meeting.alert.MeetingAlertDialog
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 管理“强制开/关摄像头”相关的弹窗与逻辑。
 */
class CameraPermissionDialog(override val host: QuataLiaActivity) : BasePresenter2(host) {

    /**
     * The most recently built dialog. Each showConfirmDialog call replaces it, and only onDestroy
     * sets it back to null, so after the first dialog it stays non-null.
     */
    private var dialog: MeetingAlertDialog? = null

    companion object;

    override fun initViews() {
        observeUiTips()
    }

    private fun observeUiTips() {
        // flowWithLifecycle stops collection when the host drops below RESUMED and restarts it
        // when the host resumes.
        host.poolModel.uiCameraPermissionTipFlow.onEach { tips ->
            handleTips(tips)
        }.flowWithLifecycle(
            host.lifecycle, Lifecycle.State.RESUMED
        ).launchIn(host.lifecycleScope)
    }

    @VisibleForTesting
    fun handleTips(tips: CameraPermissionTip) {
        when (tips) {
            CameraPermissionTip.None -> {
                dialog?.dismiss()
            }

            is CameraPermissionTip.ForceOpen -> {
                // Integer division below turns this into seconds for the leave label, for example
                // 15000 gives "(15s)" and 1500 gives "(1s)".
                val countDown = tips.cameraCountDown.countDown

                if (dialog == null) {
                    // When the camera is not yet opened, isClose is true and the forced dialog
                    // with the leave countdown is shown; otherwise a soft prompt with only a
                    // confirm button is shown.
                    showCameraOnTip(!tips.isOpened, countDown)
                } else {
                    // An open "force_open" dialog only gets its countdown text refreshed
                    if (dialog!!.isShowing && dialog!!.tag == "force_open") {
                        val destroyTime = countDown / 1000
                        dialog?.setCancelText(
                            host.getString(R.string.meeting_camera_leave) + " (${destroyTime}s)"
                        )
                    } else {
                        // The current dialog is a different kind, or it is hidden, so it is
                        // replaced by a freshly built one.
                        dialog?.dismiss()
                        showCameraOnTip(!tips.isOpened, countDown)
                    }
                }
            }

            is CameraPermissionTip.ForceClose -> {
                // A force-close tip always replaces whatever dialog is current, even one of the
                // same kind.
                dialog?.dismiss()
                showCameraOffDialog(tips.isOpened)
            }

            else -> {
                dialog?.dismiss()
            }
        }
    }


    //////////////////////////////////////////////////// 埋点

    private fun reportQuitClick() {
        // Records the leave-button press with the current meeting id.
        trackEvent(
            "safeButtonQuit",
            "meet_id" to host.poolModel.uiBasicInfoState.value.meetingInfo.meetingId,
            "quit_type" to "主动点击"
        )
    }

    //////////////////////////////////////////////////// 弹窗

    private fun showConfirmDialog(
        msg: String,
        tag: String,
        cancelTxt: String? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // The dialog cannot be cancelled, so it only closes through a button or an explicit
        // dismiss.
        MeetingAlertDialog.Builder(host).setMessage(msg).setCancellable(false)
            .setConfirmButton(
                host.getString(R.string.baselib_confirm)
            ) {
                onConfirm?.invoke()
            }.apply {
                // A null or empty cancel text means the dialog has only a confirm button, as the
                // soft dialogs do.
                if (cancelTxt.isNullOrEmpty().not()) {
                    setCancelButton(cancelTxt!!) {
                        onCancel?.invoke()
                    }
                }
            }.build().also {
                // The dialog is stored before show(), so the next tip sees it through the dialog
                // field.
                dialog = it
            }.also {
                // handleTips compares this tag with "force_open" to decide whether to refresh the
                // countdown in place.
                it.tag = tag
            }.show()
    }

    /**
     * isOpen selects the forced message and the "force_close" tag; otherwise the soft message and
     * the "soft_close" tag are used.
     */
    fun showCameraOffDialog(isOpen: Boolean) {

        val msg = if (isOpen) {
            host.getString(R.string.meeting_camera_force_off_hint)
        } else {
            host.getString(R.string.meeting_camera_off_hint)
        }
        showConfirmDialog(msg, if (isOpen) "force_close" else "soft_close", onConfirm = {
            host.poolModel.confirmCameraPermission()
        })
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
    }

    fun showCameraOnTip(
        isClose: Boolean, countDown: Long?
    ) {
        if (isClose) {
            // countDown must be non-null when isClose is true, or this throws.
            val destroyTime = countDown!! / 1000
            showConfirmDialog(
                host.getString(R.string.meeting_camera_force_on_hint),
                "force_open",
                host.getString(R.string.meeting_camera_leave) + " (${destroyTime}s)",
                onConfirm = {
                    host.poolModel.confirmCameraPermission()
                },
                onCancel = {
                    host.poolModel.leaveMeeting("Camera access denied")
                    reportQuitClick()
                }
            )
        } else {
            showConfirmDialog(
                host.getString(R.string.meeting_camera_on_hint),
                "soft_open",
                onConfirm = {
                    host.poolModel.confirmCameraPermission()
                }
            )
        }
    }
}
