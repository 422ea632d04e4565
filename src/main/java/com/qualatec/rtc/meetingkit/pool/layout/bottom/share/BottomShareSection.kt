/*
 * Drives the meeting's bottom screen-share button. It redraws the button from the pool model's
 * share-state flow and routes clicks to start or stop local or remote sharing through
 * LocalScreenShareManager. It also reports start and stop results as analytics events. refresh
 * must run first: it initializes the manager, assigns the lateinit button, starts the flow
 * collectors in the activity's lifecycleScope and registers the screen-state listener and the
 * end-share dialog, which onDestroy unregisters. One pending share-request handle is kept at a
 * time, and the code cancels it before storing the handle of each new request.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share

import com.qualatec.rtc.meetingkit.utils.buildPoolRecordParams
import analytics.trackEvent
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog.EndScreenSharePresenter
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import io.BasePresenter2
import app.serial.json.JsonFormat
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import meeting.screen.ScreenStateNotifier
import app.screenshare.ShareButtonHelper
import app.rtc.camera.StreamBase
import app.util5.ClickThrottle
import util.ResourceUtils

/**
 * Lives inside the host activity and receives its activity-result, new-intent, refresh and destroy
 * calls, plus screen on/off notifications from ScreenStateNotifier.
 */
internal class BottomShareSection(
    override val host: QuataLiaActivity
) : BasePresenter2(host), ScreenStateNotifier.ScreenStateListener, ShareLayerCallbacks {

    companion object
    /**
     * Refers to LocalScreenShareManager without constructing it, so the share state it holds is
     * one shared instance rather than one per section.
     */
    private val shareRule = LocalScreenShareManager
    private val shareDialog = EndScreenSharePresenter(host)
    /**
     * Handle of the latest start or stop request. It stays null until the first request, and each
     * new request cancels the old handle before replacing it, so a superseded request cannot keep
     * running alongside the new one.
     */
    private var shareRelease: RequestHandle? = null
    /**
     * Assigned in refresh before the state collector and click listener are set up; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var screenShareButton: TextView

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    private fun observeShareEvents() {
        // Success events only produce analytics; any other event type is ignored.
        host.poolModel.uiShareEvent.uiShareEvent
            .onEach {
                when (it) {
                    is MeetingEvent.DeviceEvent.ScreenShareEvent.StartSuccessEvent -> {
                        val recordParams = host.buildPoolRecordParams()
                        trackEvent(
                            "meetsScreenShareCallingInterfaceResult", *recordParams, "is_success" to true
                        )
                    }

                    is MeetingEvent.DeviceEvent.ScreenShareEvent.StopSuccessEvent -> {
                        val recordParams = host.buildPoolRecordParams()
                        trackEvent(
                            "meetsOffCallingScreenSharedInterfaceResult", *recordParams, "is_success" to true
                        )
                    }
                    else -> {}
                }
            }.launchIn(host.lifecycleScope)

        // With showError set, a failure unbinds the screen-share service and shows a toast.
        // Without it, the failure is only recorded as an analytics result carrying a fail_reason.
        host.poolModel.uiShareEvent.uiShareError.onEach {
            when (it) {
                is MeetingError.DeviceError.ScreenShareError.StartError -> {
                    if (it.showError) {
                        shareRule.unbindScreenShareService()
                        ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_video_screen_share_fail))
                    } else {
                        val recordParams = host.buildPoolRecordParams()
                        // Serialize the error code as JSON when a serializer exists, else fall back to toString()
                        val failReason = if (MeetingErrorCode::class.serializerOrNull() != null) {
                            // Encoding can still throw at runtime, so any exception falls back to
                            // the code's toString() and the analytics event is still sent.
                            try {
                                JsonFormat.encodeToString(
                                    JsonFormat.serializersModule.serializer(typeOf<MeetingErrorCode>()), it.code
                                )
                            } catch (e: Exception) {
                                it.code.toString()
                            }
                        } else {
                            it.code.toString()
                        }
                        trackEvent(
                            "meetsScreenShareCallingInterfaceResult", *recordParams, "is_success" to false,
                            "fail_reason" to failReason
                        )
                    }
                }

                is MeetingError.DeviceError.ScreenShareError.StopError -> {
                    // Mirrors the start-error branch but reports under the stop-share result event
                    // name.
                    if (it.showError) {
                        shareRule.unbindScreenShareService()
                        ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_recoding_stoped_content))
                    } else {
                        val recordParams = host.buildPoolRecordParams()
                        // Serialize the error code as JSON when a serializer exists, else fall back to toString()
                        val failReason = if (MeetingErrorCode::class.serializerOrNull() != null) {
                            try {
                                JsonFormat.encodeToString(
                                    JsonFormat.serializersModule.serializer(typeOf<MeetingErrorCode>()), it.code
                                )
                            } catch (e: Exception) {
                                it.code.toString()
                            }
                        } else {
                            it.code.toString()
                        }
                        trackEvent(
                            "meetsOffCallingScreenSharedInterfaceResult", *recordParams, "is_success" to false,
                            "fail_reason" to failReason
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(host.lifecycleScope)

        // A share-control event from the meeting ends the local share and shows the end-share
        // dialog, passing whether the event came from the host. Publishing of the local share
        // stream is stopped right after endScreenShare is called.
        host.poolModel.uiShareEvent.uiShareControl.onEach {
            shareRule.endScreenShare { shareDialog.show(it.fromHost) }
            host.poolModel.stopLocalSharePublishStream()
        }.launchIn(host.lifecycleScope)
    }

    private fun observeScreenShareState() {
        // Local screen sharing takes precedence over any remote share. Document sharing, local or
        // remote, leaves the button as it was. The button shows inactive only when neither side
        // shares a screen or a document.
        host.poolModel.uiScreenShareState.onEach {
            if (it.localShareInfo.sharingType == SharingType.LOCAL_SCREEN) {
                ShareButtonHelper.setShareActive(it.localShareInfo, screenShareButton)
            } else if (it.localShareInfo.sharingType == SharingType.LOCAL_DOCUMENT) {
                // Local document sharing leaves the button unchanged
            } else {
                if (it.remoteShareInfo.removeSharingType == SharingType.REMOTE_SCREEN) {
                    ShareButtonHelper.updateShareButton(
                        it.isHost,
                        it.remoteShareInfo.screenVideoInfo,
                        screenShareButton
                    )
                } else if (it.remoteShareInfo.removeSharingType == SharingType.REMOTE_DOCUMENT) {
                    // Remote document sharing leaves the button unchanged
                } else {
                    ShareButtonHelper.setShareInactive(screenShareButton)
                }
            }
            // Dims the button to 60% opacity while a request is loading, matching the click guard
            // that ignores taps during that time.
            if (it.isRequestLoading) {
                screenShareButton.alpha = 0.6f
            } else {
                screenShareButton.alpha = 1f
            }
        }.launchIn(host.lifecycleScope)
    }


    private fun bindShareButton() {
        screenShareButton.setOnClickListener {
            // Drops taps that ClickThrottle reports as coming within 300 ms of the previous one.
            if (ClickThrottle.isFastClickWithin(300)) return@setOnClickListener
            if (host.poolModel.uiScreenShareState.value.isRequestLoading) return@setOnClickListener
            // The branches are checked in order: an active remote share, then an active local
            // share, then missing projection permission. If projection is already granted and
            // nothing is shared, no branch matches and the click does nothing.
            when {
                shareRule.isRemoteShareActive() -> {
                    // Only the host may stop another participant's share; anyone else gets a toast
                    // saying a share is already running.
                    if (host.poolModel.uiScreenShareState.value.isHost) {
                        shareRelease?.cancel()
                        shareRelease = shareRule.stopRemoteShare2()
                    } else {
                        ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_device_already_have_share_screen_new))
                    }
                }
                shareRule.isLocalShareActive() -> {
                    val recordParams = host.buildPoolRecordParams()
                    trackEvent("meetsEndScreenSharing", *recordParams)
                    val recordParam2 = host.buildPoolRecordParams()
                    trackEvent("meetsOffCallingScreenSharedInterface", *recordParam2)
                    shareRelease?.cancel()
                    shareRelease = shareRule.stopLocalShare(true)
                }
                !shareRule.isProjectionGranted() -> {
                    val recordParams = host.buildPoolRecordParams()
                    trackEvent("meetsScreenShareButtonClick", *recordParams)
                    val recordParams2 = host.buildPoolRecordParams()
                    trackEvent("meetsGetScreenSharedStream", *recordParams2)
                    // On success the local share starts and a successful stream result is tracked.
                    // On error any local share is stopped, using hasLocalShare as the first
                    // argument, and the error message is logged and sent as fail_reason.
                    shareRule.requestScreenCapture(host, {
                        shareRelease?.cancel()
                        shareRelease = shareRule.startLocalShare()
                        val recordParams3 = host.buildPoolRecordParams()
                        trackEvent("meetsGetScreenSharedStreamResult", *recordParams3, "is_success" to true)
                    }, errorListener = { code, msg ->
                        shareRelease?.cancel()
                        shareRelease = shareRule.stopLocalShare(host.poolModel.hasLocalShare(), true)
                        LogHelper.logMainInfo("BottomShareSection", "ScreenShareError" to "code:$code, msg:$msg")
                        val recordParams3 = host.buildPoolRecordParams()
                        trackEvent(
                            "meetsGetScreenSharedStreamResult", *recordParams3, "is_success" to false,
                            "fail_reason" to msg
                        )
                    })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the activity result so the manager can finish the capture request started by
        // requestScreenCapture.
        shareRule.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        // An intent whose INTENT_CLOSE_SHARE extra is true stops the local share the same way the
        // button does. A missing extra defaults to false, so the intent is ignored.
        if (intent != null && intent.getBooleanExtra("INTENT_CLOSE_SHARE", false)) {
            shareRelease?.cancel()
            shareRelease = shareRule.stopLocalShare(true)
        }
    }

    override fun refresh() {
        shareRule.init(host, host.poolModel.uiScreenShareState)
        screenShareButton = host.findViewById(R.id.screen_share_control_button)
        observeScreenShareState()
        bindShareButton()
        observeShareEvents()
        ScreenStateNotifier.addListener(this)
        shareDialog.register()
    }

    override fun onScreenStateChanged(isScreenOn: Boolean) {
        // Returns unless the local stream is a StreamBase and a local share is active. Only then
        // does a screen-off event call muteShareStream(true), and a screen-on event unmute it.
        when (shareRule.getLocalStream()) {
            is StreamBase -> if (!shareRule.isLocalShareActive()) return
            else -> return
        }
        host.poolModel.muteShareStream(!isScreenOn)
    }

    override fun onDestroy() {
        // Only the listener and the dialog are released here; the flow collectors stop on their
        // own when lifecycleScope is cancelled.
        ScreenStateNotifier.removeListener(this)
        shareDialog.unregister()
    }
}
