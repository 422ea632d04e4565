/*
 * Drives the screens of a one-to-one call: each SingleCallView2 override chooses which of the
 * ringing, audio and video panels under the shared activity binding is visible, fills in titles
 * and avatars, and wires that panel's buttons. The presenter taken from the parent CallView calls
 * these methods, and button clicks call back into CallPresenterUi or SinglePresenter. Most show
 * methods start with resetViews, so only the panel they turn on stays visible. The video panel is
 * a ViewPager2 fed by a VideoCallAdapter built in bindMemberList, and the page currently shown is
 * cached as a VideoCallLayout so streams and drag ranges can be pushed to it. clearView must run
 * whenever the parent replaces its binding, because every panel binding is held in a field.
 */
package io.rongcloud.beemcall.main.view.single

import android.Manifest
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.protocol.common.CommonProvider
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.databinding.LayoutAudioCallViewBinding
import io.rongcloud.beemcall.databinding.LayoutGroupCallRingingViewBinding
import io.rongcloud.beemcall.databinding.LayoutSingleCallRingingViewBinding
import io.rongcloud.beemcall.databinding.LayoutVideoCallViewBinding
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import io.rongcloud.beemcall.main.presenter.single.SinglePresenter
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.PermissionHelper
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.group.CallBaseParams
import io.rongcloud.beemcall.main.view.group.VideoCallAdapter
import io.rongcloud.beemcall.main.view.widget.VideoCallLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rtc.engine.api.MediaTrack
import kotlin.coroutines.CoroutineContext

class SingleCallView(
    mParentView: CallView,
    binding: LayoutActivityCallBinding,
    private val coroutineScope: CoroutineScope
) : SingleCallView2, Taggable, CoroutineScope {

    /**
     * Delegates to the injected scope, so the launch in dismiss runs in that scope and is
     * cancelled along with it.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override val TAG = "call_single_call_view"

    /**
     * The VideoCallLayout of the pager page last found by updateVideoPosition; null until a page
     * has been found. showStreams, setDragRange and release act on it and do nothing while it is
     * null.
     */
    private var videoCallLayout: VideoCallLayout? = null
    /**
     * Drag ranges from setDragRange, kept so that a layout found later still gets them; 0 for both
     * means no range has been stored.
     */
    private var topRange: Int = 0
    private var bottomRange: Int = 0

    /**
     * Held as var, like the panel bindings below, so clearView can point them all at the parent's
     * current binding.
     */
    private var binding: LayoutActivityCallBinding =
        binding

    private var singleCallRingingBinding: LayoutSingleCallRingingViewBinding =
        binding.singleCallRingingView

    private var groupCallRingingBinding: LayoutGroupCallRingingViewBinding =
        binding.groupCallRingingView

    private var videoCallBinding: LayoutVideoCallViewBinding =
        binding.videoCallView

    private var audioCallBinding: LayoutAudioCallViewBinding =
        binding.audioCallView

    private val context: Context = binding.root.context

    private val parentView: CallView = mParentView

    /**
     * The `!!` makes construction throw if the parent has no presenter yet, so this view must be
     * created after the presenter exists.
     */
    private val presenter: CallPresenterUi = parentView.getCallPresenter()!!

    private val singlePresenter: SinglePresenter = presenter.getSinglePresenter()
    /**
     * Whether the user on the big tile is the one whose id equals the presenter's current call id.
     * Set in onBigUserChanged, cleared in hideCallView, and passed to each new adapter in
     * bindMemberList so the choice survives a rebuild.
     */
    private var bigUserIsSelf = false

    /**
     * One instance is kept so bindMemberList can unregister it before registering again, and
     * release can remove it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page changes only refresh the cached layout while video is on; with video off the
            // indicator and cached layout are left as they were.
            if (presenter.isVideoEnabled()) {
                updateVideoPosition(position)
            }
        }
    }

    override fun showCallId(callId: String) {
        // Loads the current user's stream, then picks a target from the callback's first pair
        // only. If callId is still the model's call, a call status of 202 binds that track into
        // the ringing panel and any other status hands the whole list to the cached video layout.
        // A different callId means a newer call is ringing, so the track goes to the parent's
        // new-call ringing view.
        singlePresenter.loadStreamsByIdList(mutableListOf(CurrentUserLoader.getUserSync().userId)) {
            if (callId == presenter.getCallModel().callId) {
                if (presenter.getCallModel().getCallStatus() == 202) {
                    bindStream(it[0].second)
                } else {
                    showStreams(it)
                }
            } else {
                parentView.newCallRingingViewBindStream(true, it[0].second)
            }
        }
    }

    override fun showHeader(title: String, subtitle: String) {
        // The header update is passed to stopChangeOrientation as a block, so it runs with the
        // parent's orientation handling; the audio avatar animation stops first.
        parentView.stopChangeOrientation {
            audioCallBinding.wivAvatar.setPlaying(false)
            parentView.setTitleAndSubtitle(title, subtitle)
        }
    }

    override fun showStreams(streamList: List<Pair<String, MediaTrack<*>>>) {
        // Has no effect until updateVideoPosition has cached a layout.
        videoCallLayout?.bindStreams(streamList = streamList)
    }

    override fun showTitleInfo(title: String, subtitle: String) {
        parentView.stopChangeOrientation {
            parentView.setTitleAndSubtitle(title, subtitle)
        }
    }

    /**
     * Reads memberList index 1 with no size check, so the list must hold at least two members
     * here. Index 1 is the avatar source in this and every other method that sets one.
     */
    override fun showCallerInfo(callInfo: CallInfo) {
        singleCallRingingBinding.tvRingingTitle.text = callInfo.title
        audioCallBinding.tvAudioTitle.text = callInfo.title
        parentView.showCallInfo(callInfo)
        singleCallRingingBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
        audioCallBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
    }

    /**
     * Turns the ringing panel into a prompt asking to move to video: the audio panel and call
     * controls are hidden and both buttons get new labels and listeners. Because a view keeps only
     * its latest click listener, these handlers replace any set by bindCallInfo or showCallInfo.
     */
    override fun showEncryption(userName: String, isEncrypted: Boolean) {
        audioCallBinding.root.visibility = View.GONE

        parentView.showCallControls(false)
        singleCallRingingBinding.root.visibility = View.VISIBLE
        setRingingTitles(
            userName,
            context.getString(R.string.rc_voip_requesting_video_call)
        )

        singleCallRingingBinding.viewCallAgain.visibility = View.GONE
        // With camera permission the avatar is hidden and the ringing area is left for video;
        // without it the animated avatar is shown.
        if (PermissionHelper.requireInstance()
                .hasPermission(context, Manifest.permission.CAMERA)
        ) {
            singleCallRingingBinding.wivAvatar.visibility = View.GONE
        } else {
            singleCallRingingBinding.wivAvatar.visibility = View.VISIBLE
            singleCallRingingBinding.wivAvatar.setPlaying(true)
        }
        singleCallRingingBinding.tvRequestingVideoCall.visibility = View.VISIBLE
        singleCallRingingBinding.tvRequestingVideoCall.text = context.getString(
            R.string.rc_voip_requesting_video_call_dialog,
            userName
        )
        CallUtils.setDrawableText(
            binding.singleCallRingingView.tvIncomingAnswer,
            R.drawable.call_video_accept_button,
            context.getString(R.string.accept)
        )
        CallUtils.setDrawableText(
            binding.singleCallRingingView.tvIncomingDecline,
            R.drawable.call_decline,
            context.getString(R.string.rc_voip_decline)
        )
        singleCallRingingBinding.ibCreatePopWindow.visibility = View.GONE
        singleCallRingingBinding.ibTurnCamera.visibility = View.VISIBLE

        singleCallRingingBinding.ibTurnCamera.setOnClickListener {
            presenter.switchCamera()
        }

        singleCallRingingBinding.tvIncomingAnswer.setOnClickListener {
            singlePresenter.onStart()
        }

        singleCallRingingBinding.tvIncomingDecline.setOnClickListener {
            // The "rejectSwitchToVideo" key debounces quick repeated taps so onRingStart runs once
            // per burst.
            if (!MultiClickUtil.isRapidClick("rejectSwitchToVideo")) {
                singlePresenter.onRingStart()
            }
        }
    }

    override fun updateMediaState(type: String, userId: String, mute: Boolean) {

    }

    /**
     * Clears every title at once, but the switch back to the audio screen waits 1000 ms: after
     * that delay showAudioCall resets all panels, the presenter's call data is cleared and the
     * reconnecting state is shown. The camera is enabled right away, before the delayed block
     * runs.
     */
    override fun updateCallInfo(callInfo: CallInfo) {
        parentView.setTitle(callInfo.title)
        setVideoTitles("", "")
        setRingingTitles("", "")
        videoCallBinding.llCancelSwitchVideo.visibility = View.GONE

        // postDelayed runs the block on the UI thread, and it needs the view it was posted on to
        // still be attached.
        videoCallBinding.llCancelSwitchVideo.postDelayed(Runnable {
            showAudioCall(callInfo)
            presenter.clearCallData()
            parentView.showReconnecting()
        }, 1000)
        parentView.setCameraEnabled(true)
    }

    /**
     * Writes the same TextView as showDuration and setAudioTitles, so the last caller's text
     * stays.
     */
    override fun showStatusSubtitle(subtitle: String) {
        audioCallBinding.tvAudioSubtitle.text = subtitle
    }

    override fun setSubtitle(subtitle: String) {
        videoCallBinding.tvVideoSubtitle.text = subtitle
    }

    override fun hideCallView() {
        // The next adapter built by bindMemberList will not put the current call id's user on the
        // big tile of its first page.
        bigUserIsSelf = false
    }

    override fun removeStream(stream: MediaTrack<*>) {
        // Only the ringing panel's root is cleared; the stream argument is not read.
        CallUtils.removeVideoView(singleCallRingingBinding.clRingingViewRoot)
    }

    override fun updateUserState(userId: String, isOnThePhone: Boolean) {
    }

    override fun showRecord(callInfo: CallInfo) {
        singleCallRingingBinding.tvRingingTitle.text = callInfo.title
        videoCallBinding.tvVideoTitle.text = callInfo.title
        parentView.showCallInfo(callInfo)
    }

    /**
     * Builds the incoming-call screen. The subtitle picks the audio or video invite string, filled
     * with the app's display name. The answer button reads "leave and accept" while the RTC
     * provider reports a meeting; otherwise it reads accept, with an audio or video icon. Answer
     * calls acceptCall, decline logs and then hangs up, and these listeners replace any set
     * earlier on the same buttons.
     */
    override fun bindCallInfo(callInfo: CallInfo) {
        resetViews()
        singleCallRingingBinding.root.visibility = View.VISIBLE
        setRingingTitles(
            callInfo.title,
            if (callInfo.isAudio) {
                context.getString(
                    R.string.rc_voip_audio_call_inviting,
                    CommonProvider.getInstance().getDisplayAppName()
                )
            } else {
                context.getString(
                    R.string.rc_voip_video_call_inviting,
                    CommonProvider.getInstance().getDisplayAppName()
                )
            }
        )

        singleCallRingingBinding.viewCallAgain.visibility = View.GONE
        // Example: a video call with camera permission hides the avatar and shows the flip-camera
        // button. An audio call, or a video call without the permission, shows the animated avatar
        // and hides flip-camera.
        if (!callInfo.isAudio && PermissionHelper.requireInstance()
                .hasPermission(context, Manifest.permission.CAMERA)
        ) {
            singleCallRingingBinding.wivAvatar.visibility = View.GONE
            singleCallRingingBinding.ibTurnCamera.visibility = View.VISIBLE
        } else {
            singleCallRingingBinding.wivAvatar.visibility = View.VISIBLE
            // The avatar is only set when a second member exists; with one member the view keeps
            // whatever it showed before.
            if (callInfo.memberList.value.size > 1) {
                singleCallRingingBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
            }
            singleCallRingingBinding.wivAvatar.setPlaying(true)
            singleCallRingingBinding.ibTurnCamera.visibility = View.GONE
        }

        if (CallApi.getRtcProvider().hasMeeting()) {
            CallUtils.setDrawableText(
                binding.singleCallRingingView.tvIncomingAnswer,
                R.drawable.ic_call_end_accept,
                context.getString(R.string.rc_voip_leave_accept)
            )
        } else {
            CallUtils.setDrawableText(
                singleCallRingingBinding.tvIncomingAnswer,
                if (callInfo.isAudio) {
                    R.drawable.btn_answer_ic
                } else {
                    R.drawable.call_video_accept_button
                },
                context.getString(R.string.accept)
            )
        }

        CallUtils.setDrawableText(
            binding.singleCallRingingView.tvIncomingDecline,
            R.drawable.call_decline,
            context.getString(R.string.rc_voip_decline)
        )

        singleCallRingingBinding.llEncryptedCall.visibility =
            if (callInfo.secretChat.isSecretChat()) View.VISIBLE else View.GONE
        singleCallRingingBinding.ibCreatePopWindow.visibility = View.VISIBLE
        singleCallRingingBinding.ibCreatePopWindow.setOnClickListener {
            parentView.showCallControls(true)
        }

        singleCallRingingBinding.ibTurnCamera.setOnClickListener {
            presenter.switchCamera()
        }

        singleCallRingingBinding.tvIncomingAnswer.setOnClickListener {
            presenter.acceptCall()
        }
        singleCallRingingBinding.tvIncomingDecline.setOnClickListener {
            logWithClassTag(
                "startCallAndJoinRoom",
                "showRingingView#tvIncomingDecline[124]" to "click tvIncomingDecline"
            )
            presenter.hangupCall(true)
        }
    }

    override fun hideLoading() {
        // Passes the presenter's current call id as the only id to load, then pushes the result to
        // the cached video layout.
        singlePresenter.loadStreamsByIdList(arrayListOf(presenter.getCurrentCallId())) {
            showStreams(it)
        }
    }

    override fun showTitles(title: String, subtitle: String) {
        singleCallRingingBinding.wivAvatar.setPlaying(false)
        parentView.setTitleAndSubtitle(title, subtitle)
    }

    /**
     * Refreshes every cached panel binding from the parent's current binding; without this, later
     * calls would update views the parent no longer shows. Throws if the parent has no binding.
     * The context field is not refreshed here.
     */
    override fun clearView() {
        binding = parentView.getBinding()!!
        singleCallRingingBinding = binding.singleCallRingingView
        groupCallRingingBinding = binding.groupCallRingingView
        videoCallBinding = binding.videoCallView
        audioCallBinding = binding.audioCallView
    }

    /**
     * Shows the video pager with the member list while camera and video are disabled, and titles
     * are set from callInfo and the subtitle.
     */
    override fun showMembersWithSubtitle(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>,
        subtitle: String
    ) {
        resetViews()
        binding.commonButtonView.root.visibility = View.VISIBLE
        parentView.refreshCallInfo(callInfo)
        parentView.setCameraEnabled(false)
        parentView.setVideoEnabled(false)
        videoCallBinding.root.visibility = View.VISIBLE
        setVideoTitles(callInfo.title, subtitle)
        bindMemberList(joinedMemberList, callInfo.isAudio)
    }

    /**
     * Same pager setup as showMembersWithSubtitle, but calls onCallEnded on the parent, enables
     * camera and video, hides the controls and the cancel-switch and speaker rows, and clears the
     * titles. The orientation argument is not read.
     */
    override fun showMembersOrientation(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>,
        orientation: Int
    ) {
        resetViews()
        binding.commonButtonView.root.visibility = View.VISIBLE
        parentView.refreshCallInfo(callInfo)
        parentView.onCallEnded()
        parentView.setCameraEnabled(true)
        parentView.setVideoEnabled(true)
        parentView.hideCallControls()
        videoCallBinding.root.visibility = View.VISIBLE
        videoCallBinding.llCancelSwitchVideo.visibility = View.GONE
        videoCallBinding.llCurrentSpeaker.visibility = View.GONE
        setVideoTitles("", "")
        bindMemberList(joinedMemberList, callInfo.isAudio)
        videoCallBinding.llCurrentSpeaker.visibility = View.GONE
    }

    /**
     * Renders the track into the ringing panel's root; the init flag does not change the
     * behaviour.
     */
    override fun bindStream(stream: MediaTrack<*>, init: Boolean) {
        CallUtils.bindStreamView(
            context,
            singleCallRingingBinding.clRingingViewRoot,
            stream
        )
    }

    /**
     * Builds a new adapter for the video pager each time it runs, so every show method that calls
     * this replaces the previous adapter.
     */
    private fun bindMemberList(
        joinedMemberList: StateFlow<List<CallUserInfo>>,
        isAudio: Boolean
    ) {

        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. If that child is not
        // a RecyclerView, overscroll is left on and the page callback is not registered.
        val mRecyclerView = videoCallBinding.vpGroupCall.getChildAt(0)
        if (mRecyclerView is RecyclerView) {
            // Cancel RecyclerView overscroll effect
            mRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // Unregistering first keeps repeated calls from registering the same callback twice,
            // which would update the position twice per page change.
            videoCallBinding.vpGroupCall.unregisterOnPageChangeCallback(pageChangeCallback)
            videoCallBinding.vpGroupCall.registerOnPageChangeCallback(pageChangeCallback)
        }

        videoCallBinding.clRoot.setListener { view ->
            singlePresenter.dismiss()
        }
        // The pager always starts on page 0, flagged as a single call, with the parent's
        // orientation at the time of binding.
        val paramsFlow = MutableStateFlow(
            CallBaseParams(
                isSingleCall = true,
                isAudioCall = isAudio,
                currPage = 0,
                orientation = parentView.getOrientation(),
            )
        )

        // Cancels the old adapter's scope before it is replaced, so its collectors stop feeding
        // views that are about to be dropped.
        parentView.getVideoAdapter()?.cancelScope()

        val videoAdapter = VideoCallAdapter(
            context,
            joinedMemberList,
            paramsFlow,
            singlePresenter.loadingFlow,
            presenter.memberStreamsFlow
        ) { userIds, loadResult ->
            singlePresenter.loadStreamsByIdList(userIds, loadResult)
        }
        parentView.setVideoAdapter(videoAdapter)

        // The presenter reads the adapter's paged items from this flow, so it has to be set again
        // for each new adapter.
        presenter.setAdapterDataFlow(parentView.getVideoAdapter()!!.pagingHelper.itemsFlow)

        parentView.getVideoAdapter()!!.setFirstPageBigIsMine(bigUserIsSelf)
        parentView.getVideoAdapter()!!.setOnHoldEventListener(object :
            VideoCallLayout.OnChildClickListener {
            override fun onUserClick(page: Int, userId: String) {

            }

            override fun onUnPin(unPinPosition: Int) {

            }

            override fun onMarginChanged(
                marginX: Int,
                marginY: Int,
                landMarginX: Int,
                landMarginY: Int
            ) {
            }

            // Records whether the new big user's id equals the presenter's current call id, so a
            // rebuilt adapter can restore it through setFirstPageBigIsMine.
            override fun onBigUserChanged(bigUserInfo: CallUserInfo) {
                bigUserIsSelf = (bigUserInfo.userId == presenter.getCurrentCallId())
                presenter.setBigUser(bigUserInfo)
            }
        })

        videoCallBinding.vpGroupCall.adapter = parentView.getVideoAdapter()!!


        // The indicator count is read from the adapter once, when the member list is bound.
        videoCallBinding.vpiIndicator.count = parentView.getVideoAdapter()!!.getItemCount()
    }

    /**
     * Hides all five panels, stops the ringing avatar animation and releases the call views under
     * the root. Callers then make exactly one panel visible.
     */
    private fun resetViews() {
        videoCallBinding.root.visibility = View.GONE
        audioCallBinding.root.visibility = View.GONE
        binding.commonButtonView.root.visibility = View.GONE
        groupCallRingingBinding.root.visibility = View.GONE
        singleCallRingingBinding.root.visibility = View.GONE
        singleCallRingingBinding.wivAvatar.setPlaying(false)
        CallUtils.releaseCallViews(binding.root)
    }

    private fun postPositionUpdate() {
        // Posts the lookup to the pager's message queue, so it runs later on the UI thread instead
        // of inside the current call.
        videoCallBinding.vpGroupCall.post { updateCurrentPosition() }
    }

    private fun updateCurrentPosition() {
        updateVideoPosition(videoCallBinding.vpGroupCall.currentItem)
    }

    /**
     * Moves the indicator to the given page, then caches that page's view when it is a
     * VideoCallLayout. A page that has no view yet, or is some other kind of view, leaves the
     * previous cache in place. Example: after setDragRange(120, 0) with no layout cached, the
     * first page found here gets setRanges(120, 0); with both ranges at 0 the call is skipped.
     */
    fun updateVideoPosition(position: Int) {
        videoCallBinding.vpiIndicator.setPosition(position)
        val mRecyclerView = videoCallBinding.vpGroupCall.getChildAt(0)
        if (mRecyclerView is RecyclerView) {
            val viewByPosition = mRecyclerView.layoutManager?.findViewByPosition(position)

            if (viewByPosition is VideoCallLayout) {
                videoCallLayout = viewByPosition

                if ((topRange > 0 || bottomRange > 0) && videoCallLayout != null) {
                    videoCallLayout!!.setRanges(topRange, bottomRange)
                }
            }

        }
    }

    private fun setRingingTitles(title: String, subtitle: String) {
        singleCallRingingBinding.tvRingingTitle.text = title
        singleCallRingingBinding.tvRingingSubtitle.text = subtitle
    }

    private fun setVideoTitles(title: String, subtitle: String) {
        videoCallBinding.tvVideoTitle.text = title
        videoCallBinding.tvVideoSubtitle.text = subtitle
    }

    /**
     * Public, unlike the other title helpers; the audio panel's subtitle is shared with
     * showDuration and showStatusSubtitle.
     */
    fun setAudioTitles(title: String, subtitle: String) {
        audioCallBinding.tvAudioTitle.text = title
        audioCallBinding.tvAudioSubtitle.text = subtitle
    }

    /**
     * Changes no panel visibility; it only adjusts parent state, stops the audio avatar animation
     * and starts the parent's common-button countdown with false.
     */
    override fun showCallee(callInfo: CallInfo) {
        parentView.setCameraEnabled(true)
        parentView.showCallInfo(callInfo)
        parentView.setVideoEnabled(true)
        parentView.dismissDialogs()
        parentView.hideCallControls()
        audioCallBinding.wivAvatar.setPlaying(false)
        parentView.startCommonButtonGoneCountDown(false)
        parentView.stopChangeOrientation()
    }

    /**
     * Shows the audio panel with the switch-to-video prompt hidden. The parent's controls are
     * shown and then hidden again in the same call.
     */
    override fun showRingingCall(callInfo: CallInfo) {
        resetViews()
        audioCallBinding.root.visibility = View.VISIBLE
        audioCallBinding.rlSwitchVideoConfirm.visibility = View.GONE
        parentView.showCallControls(true)
        parentView.refreshCallInfo(callInfo)
        parentView.startCommonButtonGoneCountDown(false)
        parentView.stopChangeOrientation()
        parentView.setVideoEnabled(true)
        parentView.setCameraEnabled(true)
        parentView.dismissDialogs()
        parentView.hideCallControls()
        binding.commonButtonView.root.visibility = View.VISIBLE
        audioCallBinding.tvAudioTitle.text = callInfo.title
        audioCallBinding.wivAvatar.visibility = View.VISIBLE
        audioCallBinding.cslProfileList.visibility = View.GONE
        if (callInfo.memberList.value.size > 1) {
            audioCallBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
            // Turns the on-the-phone icon on only when member 1's device reports it; it is never
            // turned off here, so an icon left from earlier stays until updateOnThePhone(false).
            if (callInfo.memberList.value[1].deviceInfo.onThePhone) {
                updateOnThePhone(callInfo.memberList.value[1].userId, true)
            }
        }
    }

    /**
     * Outgoing calls use the audio panel with the camera disabled and the avatar animating while
     * waiting for an answer.
     */
    override fun showOutgoingCall(callInfo: CallInfo, subtitle: String) {
        resetViews()
        binding.commonButtonView.root.visibility = View.VISIBLE
        parentView.refreshCallInfo(callInfo)
        parentView.setCameraEnabled(false)
        audioCallBinding.root.visibility = View.VISIBLE
        setAudioTitles(callInfo.title, subtitle)
        audioCallBinding.wivAvatar.visibility = View.VISIBLE
        if (callInfo.memberList.value.size > 1) {
            audioCallBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
        }

        audioCallBinding.wivAvatar.setPlaying(true)
    }

    override fun showDuration(time: String) {
        audioCallBinding.tvAudioSubtitle.text = time
    }

    /**
     * A single icon serves the one remote party, so userId is not used.
     */
    override fun updateOnThePhone(userId: String, isOnThePhone: Boolean) {
        audioCallBinding.ivOnThePhone.visibility =
            if (isOnThePhone) View.VISIBLE else View.GONE
    }

    /**
     * Leaves panel visibility alone and schedules a position update, so the video layout cached
     * after connecting belongs to the page currently shown.
     */
    override fun showConnected(callInfo: CallInfo) {
        parentView.showCallInfo(callInfo)
        parentView.onCallEnded()
        parentView.setCameraEnabled(true)
        parentView.setVideoEnabled(true)
        parentView.setRecordingEnabled(true)
        parentView.hideCallControls()
        setVideoTitles("", "")
        postPositionUpdate()

        videoCallBinding.llCurrentSpeaker.visibility = View.GONE
    }

    /**
     * Also reached from the 1000 ms delayed block in updateCallInfo. Recording is disabled and the
     * audio subtitle is cleared.
     */
    fun showAudioCall(callInfo: CallInfo) {
        resetViews()
        binding.commonButtonView.root.visibility = View.VISIBLE
        parentView.refreshCallInfo(callInfo)
        parentView.setVideoEnabled(true)
        parentView.setRecordingEnabled(false)
        audioCallBinding.root.visibility = View.VISIBLE
        setAudioTitles(callInfo.title, "")
        audioCallBinding.wivAvatar.visibility = View.VISIBLE
        if (callInfo.memberList.value.size > 1) {
            audioCallBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
        }
        parentView.showReconnecting()
    }

    /**
     * Shows the no-answer screen on the ringing panel: the answer button becomes "call again"
     * (redial) and decline becomes cancel (finish the activity). The avatar is shown only for
     * audio calls, so a video call shows no avatar.
     */
    override fun showCallInfo(callInfo: CallInfo) {
        resetViews()
        singleCallRingingBinding.root.visibility = View.VISIBLE
        setRingingTitles(
            callInfo.title,
            context.getString(R.string.no_answer)
        )

        singleCallRingingBinding.wivAvatar.visibility =
            if (callInfo.isAudio) View.VISIBLE else View.GONE
        singleCallRingingBinding.viewCallAgain.visibility = View.VISIBLE
        if (callInfo.isAudio && callInfo.memberList.value.size > 1) {
            singleCallRingingBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
        }
        singleCallRingingBinding.ibCreatePopWindow.visibility = View.GONE
        singleCallRingingBinding.ibTurnCamera.visibility = View.GONE
        singleCallRingingBinding.llEncryptedCall.visibility =
            if (callInfo.secretChat.isSecretChat()) View.VISIBLE else View.GONE

        CallUtils.setDrawableText(
            singleCallRingingBinding.tvIncomingAnswer,
            if (callInfo.isAudio) R.drawable.btn_answer_ic else R.drawable.call_video_accept_button,
            context.getString(R.string.rc_voip_call_again)
        )
        CallUtils.setDrawableText(
            singleCallRingingBinding.tvIncomingDecline,
            R.drawable.call_again_cancel,
            context.getString(R.string.rc_voip_cancel)
        )

        singleCallRingingBinding.tvIncomingAnswer.setOnClickListener {
            presenter.redial()
        }
        singleCallRingingBinding.tvIncomingDecline.setOnClickListener {
            parentView.finishActivity()
        }
    }

    /**
     * Stored even when no layout is cached, so updateVideoPosition can apply the ranges to a
     * layout found later.
     */
    override fun setDragRange(topRange: Int, bottomRange: Int) {
        this.topRange = topRange
        this.bottomRange = bottomRange
        videoCallLayout?.setRanges(topRange, bottomRange)
    }

    /**
     * Refreshes the cached layout only after the queued UI work has run, as in showConnected.
     */
    override fun hideRinging() {
        postPositionUpdate()
    }

    /**
     * Does nothing unless the ringing panel is visible. When it is, RTC views in the ringing area
     * are released and the animated avatar takes their place.
     */
    override fun showCallState(callInfo: CallInfo) {
        if (singleCallRingingBinding.root.visibility == View.VISIBLE) {
            CallUtils.releaseRtcViews(singleCallRingingBinding.clRingingViewRoot)
            singleCallRingingBinding.viewCallAgain.visibility = View.GONE
            singleCallRingingBinding.wivAvatar.visibility = View.VISIBLE
            if (callInfo.memberList.value.size > 1) {
                singleCallRingingBinding.wivAvatar.setAvatar(callInfo.memberList.value[1])
            }
            singleCallRingingBinding.wivAvatar.setPlaying(true)
            singleCallRingingBinding.ibTurnCamera.visibility = View.GONE
        }
    }

    override fun setTitle(title: String) {
        // Shows the cancel-switch row on the video panel; its cancel button goes to showNoResult.
        videoCallBinding.llCancelSwitchVideo.visibility = View.VISIBLE

        videoCallBinding.tvSwitchVideoCancel.setOnClickListener {
            singlePresenter.showNoResult()
        }

    }

    /**
     * Shows the switch-to-video confirmation on the audio panel. Cancel hides it and shows the
     * reconnecting state.
     */
    override fun dismiss() {
        audioCallBinding.rlSwitchVideoConfirm.visibility = View.VISIBLE
        audioCallBinding.tvSwitchVideoCancel.setOnClickListener {
            audioCallBinding.rlSwitchVideoConfirm.visibility = View.GONE
            parentView.showReconnecting()
        }

        audioCallBinding.tvSwitchVideoConfirm.setOnClickListener {
            // The click starts a coroutine on the main dispatcher because awaitPermission
            // suspends. If the scope is cancelled while it waits, neither branch runs and the
            // prompt stays visible.
            launch(Dispatchers.Main) {
                // With permission granted the prompt closes and SinglePresenter starts; otherwise
                // switchMediaMode(false) runs and closes the prompt in its callback.
                if (parentView.awaitPermission(false)) {
                    audioCallBinding.rlSwitchVideoConfirm.visibility = View.GONE
                    singlePresenter.onStart()
                } else {
                    parentView.switchMediaMode(false) {
                        audioCallBinding.rlSwitchVideoConfirm.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Removes the page callback and releases the cached layout's views; the pager adapter and its
     * scope are not touched here.
     */
    override fun release() {
        videoCallBinding.vpGroupCall.unregisterOnPageChangeCallback(pageChangeCallback)
        videoCallLayout?.releaseViews()
    }

}
