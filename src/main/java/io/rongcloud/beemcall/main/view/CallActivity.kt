package io.rongcloud.beemcall.main.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import call.model.CallState
import cn.rongcloud.rtc.api.report.NetworkQualityState
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.AlertDialogBuilder
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.calllog.mainlist.view.CallState as SelectorState
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.presenter.CallPresenter
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import io.rongcloud.beemcall.main.view.callnotify.CallActivityNotifyView
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager
import io.rongcloud.beemcall.main.view.group.GroupCallView
import io.rongcloud.beemcall.main.view.group.GroupCallView2
import io.rongcloud.beemcall.main.view.group.VideoCallAdapter
import io.rongcloud.beemcall.main.view.single.SingleCallView
import io.rongcloud.beemcall.main.view.single.SingleCallView2
import io.rongcloud.beemcall.main.view.widget.GroupCallBottomSheet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import rtc.engine.api.MediaTrack

/**
 * The screen of the current call. It is opened from the call module (incoming call, floating
 * window, invite banner, return bar) through [start] / [startCall], always as a new task since
 * the callers hold only an application context. It is the call pages' [CallView]: the call runs
 * through [CallPresenter], which shows it on [SingleCallView] (one-to-one) or [GroupCallView].
 */
@Route(path = "/callkit2/CallActivity")
class CallActivity : AppCompatActivity(), CallView {

    private lateinit var binding: LayoutActivityCallBinding
    private lateinit var presenter: CallPresenter
    private lateinit var singleCallView: SingleCallView
    private lateinit var groupCallView: GroupCallView
    private var videoAdapter: VideoCallAdapter? = null
    private var permissionResult: CompletableDeferred<Boolean>? = null

    /** The page the call is shown on: one-to-one or group, and its state (1 calling, 2 ringing, 3 joining, 4 connected). */
    private var shownPage: Pair<Boolean, Int>? = null

    /** Closes the screen when the call ends on either side. */
    private val callEvents = object : AbstractCallListener() {
        override fun onCallStatusChanged(
            currentCallDisconnected: Boolean, allCallDisconnected: Boolean, callCount: Int,
            typeChange: Boolean, callId: String?, reason: CallState?
        ) {
            if (allCallDisconnected) runOnUiThread { finish() } else if (currentCallDisconnected) runOnUiThread { finishCall() }
        }

        /**
         * A one-to-one call's running time (the engine's ticks; the group page's is its presenter's): the
         * audio page shows it under the other user's name, the video page under the name in its titles.
         */
        override fun onCallDurationUpdated(timeString: String) {
            val call = presenter.getCallModel()
            if (!call.isSingle) return
            runOnUiThread {
                if (call.isAudio) singleCallView.showDuration(timeString) else singleCallView.showTitleInfo(call.title, timeString)
            }
        }

        /** Users invited into the call show in it; a one-to-one call may now be a group call. */
        override fun onCallUsersChanged(callId: String, userIdList: List<String>, isSelf: Boolean) {
            if (callId == presenter.getCallModel().callId) runOnUiThread { showPage() }
        }

        /** The call's users' names are fetched (`CallInfo.addMembers`, and the call's title): a ringing page shows them. */
        override fun onCallCreated(callInfo: CallInfo) {
            if (callInfo.callId == presenter.getCallModel().callId) runOnUiThread {
                if (shownPage == (true to 2)) singleCallView.bindCallInfo(callInfo)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = CallPresenter(this)
        singleCallView = SingleCallView(this, binding, lifecycleScope)
        groupCallView = GroupCallView(this, binding, lifecycleScope)
        binding.commonButtonView.gvBottomSheet.setBottomSheetClickListener(object : GroupCallBottomSheet.BottomSheetListener {
            override fun onMicToggled(micOn: Boolean) = presenter.switchMic()
            override fun onSpeakerToggled(speakerOn: Boolean) = presenter.switchSpeaker()
            override fun onHangUp() = presenter.hangupCall()
            override fun onCameraToggled(cameraOn: Boolean) = presenter.onCameraButtonClick()
            override fun onAddMemberClick() = inviteMembers()
            override fun onMemberRingClick(userInfo: CallUserInfo) = presenter.callAgain(userInfo)
            override fun onStateChanged(state: Int) {}
        })
        // The connected call's Flip turns the camera over, as the ringing pages' Flip does.
        binding.commonButtonView.ibTurnCamera.setOnClickListener { presenter.switchCamera() }
        CallApi.callModel.getRtcController().addEventsCallback(callEvents)
        // The call's state (its first member's) picks the page to show.
        presenter.getCallModel().memberList
            .flatMapLatest { members -> members.firstOrNull()?.baseInfoFlow ?: emptyFlow() }
            .map { it.callState }
            .distinctUntilChanged()
            .onEach { showPage() }
            .launchIn(lifecycleScope)
        // The bottom sheet lists the call's members: users invited into the call, their names and states as they change.
        presenter.getCallModel().memberList
            .flatMapLatest { members -> combine(members.map { it.baseInfoFlow }) { infos -> infos.map { it.userName to it.callState } } }
            .distinctUntilChanged()
            .onEach { binding.commonButtonView.gvBottomSheet.updateMemberList(presenter.getCallModel()) }
            .launchIn(lifecycleScope)
    }

    /** Shows the call on its page when the page or the call's state changed (the presenter starts a call its user places). */
    private fun showPage() {
        val call = presenter.getCallModel()
        val page = call.isSingle to if (call.getCallStatus() >= 402) 4 else if (call.getCallStatus() >= 301) 3 else if (call.isOut) 1 else 2
        // A call's state goes forward only: when it has ended (its state reset) its page stays.
        if (page == shownPage || (page.first == shownPage?.first && page.second < shownPage!!.second)) return
        shownPage = page
        presenter.initCallState()
        showCallInfo(call)
        // The bottom bar's camera, microphone and speaker buttons show the call's devices.
        presenter.refreshUi()
    }

    /**
     * The call's picker (inviting: the group's members, those in the call ticked) hands back the
     * users to invite, whom the presenter invites.
     */
    private fun inviteMembers() {
        val call = presenter.getCallModel()
        val state = SelectorState.Builder("add_participants", "calling_page").invite(true).groupId(call.groupId)
            .groupUserList(if (call.groupId.isEmpty()) emptyList() else CallApi.callManager.getGroupCalls(call.groupId))
            .inCallUsers(call.memberList.value.map { UserInfo2(it.userId, it.baseInfo.userName, it.baseInfo.profileUrl) })
        CallApi.callManager.showCallSelector(this, state.build()) { users ->
            if (users.isNotEmpty()) presenter.updateMemberList(users.map { CallUserInfo(it.userId, it.userName, it.profileUrl) }, false)
        }
    }

    override fun setTitle(title: String) = setTitleAndSubtitle(title, null)

    override fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        binding.audioCallView.tvAudioTitle.text = title
        binding.videoCallView.tvVideoTitle.text = title
        if (subtitle != null) {
            binding.audioCallView.tvAudioSubtitle.text = subtitle
            binding.videoCallView.tvVideoSubtitle.text = subtitle
        }
    }

    override fun setSpeakerOn(isOpen: Boolean) = binding.commonButtonView.gvBottomSheet.setSpeakerButtonOn(isOpen)

    override fun setLocalAudioEnabled(isOpen: Boolean) = binding.commonButtonView.gvBottomSheet.setMicButtonOn(isOpen)

    override fun setRecordingEnabled(isOpen: Boolean) {}

    override fun setVideoEnabled(isEnable: Boolean) = binding.commonButtonView.gvBottomSheet.setCameraButtonEnable(isEnable)

    override fun setCameraEnabled(isEnable: Boolean) {
        binding.commonButtonView.ibTurnCamera.visibility = if (isEnable && !presenter.isAudioCall()) View.VISIBLE else View.GONE
    }

    /** The page of a call that ended while another goes on (a waiting call beside a group call) ends; the screen stays while a call is on. */
    override fun finishCall() = finishActivity()

    /**
     * Closes the screen once no call is on (the missed-call page's cancel); a connected group call's
     * running-time ticks call it too (`GroupCallPresenter.onCallDurationUpdated`), and leave the screen open.
     */
    override fun finishActivity() {
        if (!presenter.isInRoom()) finish()
    }

    override fun dispatchAction(action: String, finish: Boolean) = showActionError(action, finish)

    override fun stopChangeOrientation(action: Runnable?) {
        action?.run()
    }

    override fun setTopBarVisible(visibility: Boolean) {
        binding.commonButtonView.rlTopButtons.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun setBottomBarVisible(isShow: Boolean) {
        binding.commonButtonView.gvBottomSheet.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setLocalVideoShown(have: Boolean) = setVideoViewShow(have)

    override fun getVideoAdapter(): VideoCallAdapter? = videoAdapter

    override fun setVideoAdapter(adapter: VideoCallAdapter) {
        videoAdapter = adapter
    }

    override fun showCallTime(time: String) {
        binding.commonButtonView.tvTime.setText(time)
    }

    override fun showCallStatus(callInfo: CallInfo) = showCallInfo(callInfo)

    override fun showAlterWindow(requestPermission: Boolean) {
        moveTaskToBack(true)
    }

    override fun switchMediaMode(isAudio: Boolean, runnable: Runnable) = runnable.run()

    override fun newCallRingingViewBindStream(isSingle: Boolean, stream: MediaTrack<*>?, init: Boolean) {
        if (stream == null) return
        if (isSingle) singleCallView.bindStream(stream, init) else groupCallView.ringingViewBindStream(stream, init)
    }

    override fun getOrientation(): Int = resources.configuration.orientation

    /** The bottom sheet lists the call's members below its add-member row. */
    override fun showCallInfo(callInfo: CallInfo) {
        binding.commonButtonView.gvBottomSheet.setBottomSheetView(callInfo)
    }

    override fun updateCallInfo(newCallInfo: CallInfo, currentCallInfo: CallInfo, realInCall: Boolean, showProfile: Boolean) =
        showNewCallInfo(newCallInfo)

    override fun switchCallInfo(newCallInfo: CallInfo, currentCallInfo: CallInfo, realInCall: Boolean, showProfile: Boolean) =
        showNewCallInfo(newCallInfo)

    override fun showNewCallInfo(newCallInfo: CallInfo) {
        binding.singleCallRingingView.tvRingingTitle.text = newCallInfo.title
    }

    override fun updateCallStatus(callInfo: CallInfo) = showCallInfo(callInfo)

    override fun refreshCallInfo(callInfo: CallInfo) = showCallInfo(callInfo)

    override fun showCallEndedTip() {
        binding.callEnd.root.visibility = View.VISIBLE
    }

    /** The call is on (the ended tip goes). */
    override fun onCallEnded() {
        binding.callEnd.root.visibility = View.GONE
    }

    override fun setCallState(state: Int) = presenter.setCallState(state)

    override fun getSingleCallView(): SingleCallView2 = singleCallView

    override fun getGroupVideoView(): GroupCallView2 = groupCallView

    override fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun dismissDialogs() {}

    override fun showCallControls(isShow: Boolean) {
        binding.commonButtonView.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /** The bottom sheet folds down to its buttons. */
    override fun hideCallControls() = binding.commonButtonView.gvBottomSheet.setBottomSheetState(4)

    private val hideTopBar = Runnable { setTopBarVisible(false) }

    /** The top buttons show (again: a tap on the call); a video call's go after a while. */
    override fun startCommonButtonGoneCountDown(isStart: Boolean) {
        binding.root.removeCallbacks(hideTopBar)
        setTopBarVisible(true)
        if (isStart && !presenter.isAudioCall()) binding.root.postDelayed(hideTopBar, 5000)
    }

    override fun showCallerInfo(isShow: Boolean) {
        binding.groupCallRingingView.root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showJoinNumber(joinNumber: String, memberNumber: String) {
        binding.commonButtonView.llJoinNumber.visibility = View.VISIBLE
        binding.commonButtonView.tvJoinNumber.setText("$joinNumber/$memberNumber")
    }

    override fun updateNetworkQuality(state: NetworkQualityState?) {}

    override fun showNetworkError(userName: String, userId: String) {
        binding.tvNetworkError.visibility = View.VISIBLE
        binding.tvNetworkError.text = getString(R.string.rc_voip_other_network_unstable, userName)
    }

    override fun showReconnecting() {
        binding.tvNetworkError.visibility = View.GONE
    }

    /** The microphone (and for a video call the camera) is asked for when not granted yet. */
    override suspend fun awaitPermission(isAudio: Boolean): Boolean {
        val needed = if (isAudio) arrayOf(Manifest.permission.RECORD_AUDIO)
            else arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val missing = needed.filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        val result = CompletableDeferred<Boolean>()
        permissionResult = result
        ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSION_REQUEST)
        return result.await()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST) {
            permissionResult?.complete(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    override fun showMemberList() = binding.commonButtonView.gvBottomSheet.setBottomSheetState(3)

    override fun getBinding(): LayoutActivityCallBinding = binding

    override fun getCallPresenter(): CallPresenterUi = presenter

    override fun showPermissionFailedAlert(isAudio: Boolean, onClose: () -> Unit) {
        AlertDialogBuilder(this)
            .setMessage(getString(if (isAudio) R.string.baselib_permission_access_fail_content_record
                else R.string.baselib_permission_access_fail_content_camera))
            .setSingleButton()
            .setConfirmListener { onClose() }
            .show()
    }

    override fun showSwitchToVideoDialog(onConfirm: () -> Unit) {
        AlertDialogBuilder(this)
            .setMessage(getString(R.string.rc_voip_switch_to_video))
            .setConfirmListener { onConfirm() }
            .show()
    }

    override fun updateCallMode(mode: Int) = refreshCameraButton()

    override fun refreshCameraButton() = setCameraEnabled(presenter.getBusinessModel().getCallManager().isCameraOpen)

    override fun showActionError(action: String, finish: Boolean) {
        showToast(getString(if (action == "NETWORK_ERROR") R.string.baselib_network_unavailable else R.string.rc_voip_load_failed_try_again))
        if (finish) finish()
    }

    /** The call's time shows once the call has started. */
    override fun setCallStarted(started: Boolean) {
        binding.commonButtonView.tvTime.visibility = if (started) View.VISIBLE else View.GONE
    }

    override fun switchPreview() {}

    override fun setVideoViewShow(have: Boolean) {
        binding.videoCallView.root.visibility = if (have) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Users invited into the call show in this screen's own banner while it is in front.
        CallInviteNotifyManager.onCallActivityResumed(CallActivityNotifyView(binding.callInviteNotify, getOrientation(), this))
    }

    override fun onDestroy() {
        CallApi.callModel.getRtcController().removeEventsCallback(callEvents)
        presenter.release()
        singleCallView.release()
        groupCallView.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The invite banner of this screen goes away with it; other screens show the floating one.
        CallInviteNotifyManager.onCallActivityPaused()
    }

    companion object {
        /** Set when the screen was opened by tapping the invite banner's icon. */
        const val EXTRA_FROM_NOTIFY_ICON = "fromNotifyIcon"
        const val EXTRA_FROM_PAGE = "fromPage"
        const val EXTRA_JOIN_AGAIN = "joinAgain"
        private const val PERMISSION_REQUEST = 301

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fromNotifyIcon: Boolean = false) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
            )
        }

        /**
         * Reopens the screen of the call in progress.
         */
        @JvmStatic
        @JvmOverloads
        fun startCall(
            context: Context,
            fromPage: String = "",
            fromNotifyIcon: Boolean = false,
            joinAgain: Boolean = false
        ) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_PAGE, fromPage)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
                    .putExtra(EXTRA_JOIN_AGAIN, joinAgain)
            )
        }
    }
}
