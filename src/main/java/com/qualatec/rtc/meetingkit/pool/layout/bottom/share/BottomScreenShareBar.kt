/*
 * Drives the meeting screen's bottom share button. It shows the pool model's screen-share state on
 * the button and sends taps either to the local share file picker or to a host-only stop of a
 * remote share. It also turns share events and errors from the model into toasts and analytics
 * events. refresh() must run first: it initializes the share manager, looks up the button and
 * starts the flow collectors in the activity's lifecycleScope. onDestroy removes the screen-state
 * listener and unregisters the end-share dialog, while activity results and new intents are passed
 * on to the local share manager.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share

import com.qualatec.rtc.meetingkit.utils.buildPoolRecordParams
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import analytics.trackEvent

import app.rtc.camera.StreamBase
import app.serial.json.JsonFormat
import app.util5.ClickThrottle
import util.ResourceUtils.getStringRes

import com.qualatec.protocol.consts.ShiMoFromSourceConst
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog.EndScreenSharePresenter
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog.MeetingShareFileListDialog
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.pool.rule.ControlViewBinder
import com.qualatec.rtc.meetingkit.utils.ToastUtil

import io.BasePresenter2

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

import kotlin.reflect.typeOf

import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import meeting.screen.ScreenStateNotifier

class BottomScreenShareBar(override val host: QuataLiaActivity) : BasePresenter2(host), ScreenStateNotifier.ScreenStateListener,
    ShareLayerCallbacks {
    /**
     * shareRule refers to the LocalScreenShareManager object itself, so its state is shared with
     * any other code that uses it and is not owned by this bar.
     */
    private val shareRule = LocalScreenShareManager

    private val screenShareDialog = EndScreenSharePresenter(activity)

    /**
     * Holds the handle of the latest start or stop request; each new request cancels the previous
     * one first, so only one request stays tracked.
     */
    var activeShareSession: RequestHandle? = null
    /**
     * Read from the state flow's current value on each access, so the sharing type is never cached
     * here.
     */
    val sharingType: SharingType
        get() = activity.poolModel.uiScreenShareState.value.sharingType

    // 共享底部按钮
    private fun bindScreenShareButton() {
        // Taps closer than 300 ms to the previous one are dropped, so a double tap cannot open two
        // pickers or send two stop requests.
        screenShareButton.setOnClickListener { v ->
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            onScreenShareClick(v)

        }
    }

    /**
     * Example: with REMOTE_SCREEN and a user who is not host, a toast says another device is
     * sharing and nothing is sent; if the user is host, the pending request is cancelled and the
     * handle from stopAllShare replaces it. Local sharing and the idle case both open the file
     * list dialog.
     */
    fun onScreenShareClick(v: View?) {
        when (sharingType) {
            SharingType.LOCAL_SCREEN,
            SharingType.LOCAL_DOCUMENT -> {
                openShareFileList()
            }

            SharingType.REMOTE_SCREEN,
            SharingType.REMOTE_DOCUMENT -> {
                if (!activity.poolModel.uiScreenShareState.value.isHost) {
                    ToastUtil.showToast(getStringRes(R.string.meeting_device_already_have_share_screen_new))
                    return
                }
                activeShareSession?.cancel()
                activeShareSession = activity.poolModel.stopAllShare()
            }

            else -> {
                openShareFileList()
            }
        }
    }


    private lateinit var screenShareButton: TextView
    /**
     * Order matters: the manager is initialized and the button is found before the collectors
     * start, because the state collector writes into screenShareButton, which is lateinit and
     * would throw if read earlier. Each call launches another set of collectors.
     */
    override fun refresh() {
        shareRule.init(activity, activity.poolModel.uiScreenShareState)
        screenShareButton = activity.findViewById(R.id.screen_share_control_button)
        observeScreenShareState()
        bindScreenShareButton()
        bindShareEvents()
        ScreenStateNotifier.addListener(this)
        screenShareDialog.register()
    }

    private fun bindShareEvents() {
        // Success events from this flow are used only for analytics.
        activity.poolModel.uiShareEvent.uiShareEvent.onEach {
            handleRemoteShareEvent(it)
        }.launchIn(activity.lifecycleScope)
        // Errors from this flow go to handleShareEvent, which picks between a toast for the user
        // and a failure analytics event.
        activity.poolModel.uiShareEvent.uiShareError.onEach {
            handleShareEvent(it)
        }.launchIn(activity.lifecycleScope)

        // On a share-control event, the capture service is unbound, the end-share dialog is shown
        // with whether the host triggered it, and publishing of the local share stream stops.
        activity.poolModel.uiShareEvent.uiShareControl.onEach {
            shareRule.unbindScreenShareService {

            }
            screenShareDialog.show(it.fromHost)
            activity.poolModel.stopLocalSharePublishStream()
        }.launchIn(activity.lifecycleScope)

    }

    /**
     * Acts only when the local stream is a StreamBase and a local share is active; the share
     * stream is then muted while the screen is off and unmuted when it turns back on.
     */
    override fun onScreenStateChanged(isScreenOn: Boolean) {
        if (shareRule.getLocalStream() is StreamBase) {
            if (!shareRule.isLocalShareActive()) return
            activity.poolModel.muteShareStream(!isScreenOn)
        }
    }

    private fun observeScreenShareState() {
        // Each emitted state rebinds the button: a local share shows the local share info, a
        // remote share shows host status and the remote screen video info, and any other type
        // resets the button to its default look.
        activity.poolModel.uiScreenShareState
            .onEach { state ->
                when (state.sharingType) {
                    SharingType.LOCAL_SCREEN,
                    SharingType.LOCAL_DOCUMENT -> {
                        ControlViewBinder.bindLocalShareIdle(
                            state.localShareInfo,
                            screenShareButton
                        )
                    }

                    SharingType.REMOTE_SCREEN,
                    SharingType.REMOTE_DOCUMENT -> {
                        ControlViewBinder.bindRemoteShareButton(
                            state.isHost,
                            state.remoteShareInfo.screenVideoInfo,
                            screenShareButton
                        )
                    }

                    else -> {
                        ControlViewBinder.bindShareDefault(screenShareButton)
                    }
                }

            }.launchIn(activity.lifecycleScope)
    }

    /**
     * Any other code, including zero or negative values, falls back to the generic share-failure
     * message.
     */
    fun showShareError(errCode: Int) {
        // 42214：已有设备在共享屏幕
        if (errCode == 42214) {
            ToastUtil.showToast(getStringRes(R.string.meeting_device_already_have_share_screen_new))
        } else {
            ToastUtil.showToast(getStringRes(R.string.meeting_video_screen_share_fail))
        }
    }

    /**
     * Only start and stop successes are tracked, as is_success true under the same event names
     * that handleShareEvent uses for failures, so success and failure of each call land in one
     * metric.
     */
    private fun handleRemoteShareEvent(event: MeetingEvent.DeviceEvent.ScreenShareEvent) {
        when (event) {
            is MeetingEvent.DeviceEvent.ScreenShareEvent.StartSuccessEvent -> {
                trackEvent(
                    "meetsScreenShareCallingInterfaceResult",
                    *activity.buildPoolRecordParams(),
                    "is_success" to true
                )
            }

            is MeetingEvent.DeviceEvent.ScreenShareEvent.StopSuccessEvent -> {
                trackEvent(
                    "meetsOffCallingScreenSharedInterfaceResult",
                    *activity.buildPoolRecordParams(),
                    "is_success" to true
                )

            }

            else -> {
            }
        }

        if (event is MeetingEvent.DeviceEvent.ScreenShareEvent.StartDocSuccess) {

        }

        if (event is MeetingEvent.DeviceEvent.ScreenShareEvent.StopDocSuccess) {

        }

        if (event is MeetingEvent.DeviceEvent.ScreenShareEvent.ScreenShareNoDataEvent) {


        }
    }

    /**
     * The opt-in is needed for calling serializerOrNull on a KClass.
     */
    @OptIn(InternalSerializationApi::class)
    private fun handleShareEvent(
        event: MeetingError.DeviceError.ScreenShareError,
    ) {
        // With showError set, the capture service is unbound and a toast is chosen by error code;
        // otherwise the failure goes only to analytics. Each handled error type returns early, so
        // the later checks are skipped.
        if (event is MeetingError.DeviceError.ScreenShareError.StartError) {

            if (event.showError) {
                shareRule.unbindScreenShareService()
                showShareError(event.startErrorCode.code)

            } else {
                // 可序列化时以 JSON 记录失败原因，否则用 toString
                val failReason = if (MeetingErrorCode::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(
                            JsonFormat.serializersModule.serializer(typeOf<MeetingErrorCode>()),
                            event.code
                        )
                    } catch (e: Exception) {
                        event.code.toString()
                    }
                } else {
                    event.code.toString()
                }
                // The failure is recorded under the same event name as the start success, with
                // is_success false and the encoded code as the reason.
                trackEvent(
                    "meetsScreenShareCallingInterfaceResult",
                    *activity.buildPoolRecordParams(),
                    "is_success" to false,
                    "fail_reason" to failReason
                )
            }
            return
        }

        if (event is MeetingError.DeviceError.ScreenShareError.StopError) {
            // Same split as the start case, but the toast is a fixed stopped message rather than
            // one chosen by error code.
            if (event.showError) {
                shareRule.unbindScreenShareService()
                ToastUtil.showToast(getStringRes(R.string.meeting_recoding_stoped_content))


            } else {
                // 可序列化时以 JSON 记录失败原因，否则用 toString
                val failReason = if (MeetingErrorCode::class.serializerOrNull() != null) {
                    try {
                        JsonFormat.encodeToString(
                            JsonFormat.serializersModule.serializer(typeOf<MeetingErrorCode>()),
                            event.code
                        )
                    } catch (e: Exception) {
                        event.code.toString()
                    }
                } else {
                    event.code.toString()
                }
                trackEvent(
                    "meetsOffCallingScreenSharedInterfaceResult",
                    *activity.buildPoolRecordParams(),
                    "is_success" to false,
                    "fail_reason" to failReason
                )
            }
            return
        }

        // Document share errors only show a toast when showError is set; unlike screen share
        // errors, they do not unbind the capture service and record no analytics.
        if (event is MeetingError.DeviceError.ScreenShareError.StartDocError) {
            if (event.showError) {
                showShareError(event.startErrorCode.code)
            }
            return
        }

        if (event is MeetingError.DeviceError.ScreenShareError.StopDocError) {
            if (event.showError) {
                ToastUtil.showToast(getStringRes(R.string.meeting_recoding_stoped_content))
            }
            return
        }

        val isChangeFileFail =
            event is MeetingError.DeviceError.ScreenShareError.ChangeDocFileNameError

    }

    fun openShareFileList() {
        val docUrl = activity.poolModel.uiScreenShareState
            .value.localShareInfo.documentInfo.fileUrl

        // TextUtils.isEmpty treats null and an empty URL alike, so both open the plain picker
        // path; otherwise a share-file-list path is built from the current document URL.
        val path = if (TextUtils.isEmpty(docUrl)) {
            "/picker"
        } else {
            ShiMoFromSourceConst.getNewShareFileListUrlPath(docUrl)
        }


        // The first callback starts a local share: it cancels the pending request, starts the
        // share and records a successful stream grab. The second handles failure: it cancels the
        // pending request, stops the local share with whether one is active, logs the code and
        // message, and records the failure with the message as the reason.
        MeetingShareFileListDialog.show(activity, this@BottomScreenShareBar, path, 4, shareRule,
            {
                //startLocalShare
                activeShareSession?.cancel()
                activeShareSession = shareRule.startLocalShare()
                trackEvent(
                    "meetsGetScreenSharedStreamResult", *activity.buildPoolRecordParams(), "is_success" to true
                )
            },
            { errorCode, errorMsg ->
                activeShareSession?.cancel()
                activeShareSession = shareRule.stopLocalShare(
                    activity.poolModel.hasLocalShare(),
                    true
                )
                LogHelper.logMainError(
                    "MeetingShareFileListDialog",
                    "ScreenShareError" to "code:$errorCode, msg:$errorMsg"
                )
                trackEvent(
                    "meetsGetScreenSharedStreamResult",
                    *activity.buildPoolRecordParams(),
                    "is_success" to false,
                    "fail_reason" to errorMsg
                )
            }
        )
    }

    override fun onNewIntent(intent: Intent?) {
        // Only an intent carrying INTENT_CLOSE_SHARE as true stops the local share; a null intent
        // or a missing extra falls back to false and is ignored.
        if (intent?.getBooleanExtra("INTENT_CLOSE_SHARE", false) == true) {
            activeShareSession?.cancel()
            activeShareSession = shareRule.stopLocalShare(true)
        }
    }

    override fun onDestroy() {
        // Undoes the listener and dialog registration made in refresh; the flow collectors end
        // with the activity's lifecycleScope.
        ScreenStateNotifier.removeListener(this)
        screenShareDialog.unregister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passed on unchanged so the share manager handles the result itself.
        shareRule.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the host passed to the constructor, so activity and host are the same object.
     */
    override val activity: QuataLiaActivity
        get() = this.host

    companion object
}
