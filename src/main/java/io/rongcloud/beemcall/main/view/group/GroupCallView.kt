/*
 * Drives the group-call screens: the ringing screen with its member list, and the joined or
 * calling screen where member video pages sit in a ViewPager2 with a page indicator and a one-time
 * swipe hint. Pager events go into pageChangeEvents through a shared cancellable job, and from
 * there to requestPageSync and handlePageChange. handlePageChange pushes the page into the group
 * presenter's pin position and into layoutState. The indicator and the VideoCallAdapter both
 * follow layoutState. setupVideoPager must run before the adapter-based flows have any items to
 * react to. showCallEnded swaps in fresh view bindings taken from the parent view.
 */
package io.rongcloud.beemcall.main.view.group

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.tencent.mmkv.MMKV
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.databinding.LayoutActivityCallBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.PermissionHelper
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.widget.VideoCallLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rtc.engine.api.MediaTrack
import app.util5.DensityUtils

/**
 * Delegates CoroutineScope to the injected scope, so every launch and launchIn here is cancelled
 * together with that scope.
 */
class GroupCallView(private val parentView: CallView,
                    private var binding: LayoutActivityCallBinding, private val coroutineScope: CoroutineScope) :
    GroupCallView2, Taggable,CoroutineScope by coroutineScope {
    override val TAG: String = "call_group_call_view"
    /**
     * Holds the last pager page that handlePageChange found to be a VideoCallLayout. It stays null
     * until such a page has been synced, and bindStreams and showVisibleRange do nothing while it
     * is null.
     */
    private var videoCallLayout:VideoCallLayout?=null
    /**
     * Taken once from the first binding and kept even after showCallEnded replaces the binding.
     */
    private val context = binding.root.context
    /**
     * These sub-bindings are vars because showCallEnded reassigns them from
     * parentView.getBinding().
     */
    private var singleCallRingingBinding = binding.singleCallRingingView
    private var groupCallRingingBinding = binding.groupCallRingingView
    private var videoCallBinding = binding.videoCallView
    private var audioCallBinding = binding.audioCallView
    /**
     * The non-null assertion throws at construction if the parent view has no presenter yet.
     */
    private var presenter: CallPresenterUi = parentView.getCallPresenter()!!

    private var groupPresenter = parentView.getCallPresenter()!!.getGroupPresenter()

    /**
     * Target page for the pager: 1 when the paging helper has more than one item, otherwise 0. The
     * mapLatest collector in init consumes it.
     */
    private val pageFlow = MutableStateFlow(0)
    private var indicatorJob: Job? = null
    /**
     * Shared with VideoCallAdapter and the indicator collector. It is assigned as the last step of
     * init, from the presenter's current position and the screen orientation.
     */
    private val layoutState : MutableStateFlow<CallBaseParams>
    private val pageChangeEvents = MutableSharedFlow<Int>()
    /**
     * Both callbacks share one job, so a newer event cancels a pending one. Example:
     * onPageSelected(2) schedules an emit 200 ms later; if scrolling goes idle within that time,
     * the pending emit is cancelled and the idle handler emits currentItem right away.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private var job: Job? = null
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the idle state emits, so mid-drag and settling states never trigger a sync.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                job?.cancel()
                job = coroutineScope.launch {
                    pageChangeEvents.emit(videoCallBinding.vpGroupCall.currentItem)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            job?.cancel()
            job = coroutineScope.launch {
                // Debounces fast successive selections; only the last position within 200 ms is
                // emitted.
                delay(200)
                pageChangeEvents.emit(position)
            }
        }
    }

    init {
        // Page events cause a sync only while video is disabled.
        pageChangeEvents.onEach {
            logWithClassTag(TAG, "pageChangeFlow" to it.toString())
            if (!presenter.isVideoEnabled()) {
                requestPageSync()
            }
        }.launchIn(this)


        // mapLatest cancels a block still in its 100 ms delay when a newer target arrives. The
        // pager jumps only when the presenter's current position differs from the target, and the
        // swipe hint is considered only when there are at least two pages.
        pageFlow.mapLatest {
            logTextWithTag("defaultPageFlow:$it")
            delay(100)
            if (groupPresenter.currentPosition != it) {
                videoCallBinding.vpGroupCall.setCurrentItem(it, false)
                val pageCount = parentView.getVideoAdapter()?.itemCount ?: 0
                if (pageCount > 1) {
                    showTipsIfNeeded()
                }
                // Posted 100 ms later so the sync reads the pager after the non-animated
                // setCurrentItem has been applied.
                videoCallBinding.vpiIndicator.postDelayed({ requestPageSync() }, 100)
            }
        }.launchIn(this)
        val screenState: Int = this.parentView.getOrientation()
        val pinPosition = groupPresenter.currentPosition
        layoutState = MutableStateFlow(CallBaseParams(isSingleCall = false, currPage = pinPosition, orientation = screenState))

    }

    companion object {}

    /**
     * Forwards both positions to the adapter's paging helper; nothing happens when no adapter is
     * set.
     */
    override fun updatePagePosition(pinIndex: Int, firtPageIndex: Int) {
        parentView.getVideoAdapter()?.pagingHelper?.setPinPosition(pinIndex)
        parentView.getVideoAdapter()?.pagingHelper?.setFirstPosition(firtPageIndex)
    }

    override fun updateUserOnThePhone(userId: String, onThePhone: Boolean) {
    }

    /**
     * Call order matters here. The pager's inner RecyclerView is configured first, then the audio
     * flag goes into layoutState, the indicator collector is restarted, the adapter is replaced,
     * the item collector is started, and the adapter is attached last, once its paging helper has
     * its positions.
     */
    fun setupVideoPager(
        joinedMemberList: StateFlow<List<CallUserInfo>>, isAudio: Boolean) {

        // ViewPager2 keeps its RecyclerView as child 0, so this reaches the list that actually
        // scrolls.
        val recyclerView = videoCallBinding.vpGroupCall.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Unregistering first keeps repeated setup calls from registering the callback twice.
            videoCallBinding.vpGroupCall.unregisterOnPageChangeCallback(pageChangeCallback)
            videoCallBinding.vpGroupCall.registerOnPageChangeCallback(pageChangeCallback)
        }
        layoutState.update {
            it.copy(isAudioCall = isAudio)
        }

        // Cancelling the old job leaves a single collector writing currPage into the indicator.
        indicatorJob?.cancel()
        indicatorJob = layoutState.onEach {
            videoCallBinding.vpiIndicator.setPosition(it.currPage)
        }.launchIn(this)
        // Cancels the previous adapter's scope before it is replaced, so its collectors stop.
        parentView.getVideoAdapter()?.cancelScope()
        parentView.setVideoAdapter(VideoCallAdapter(
             context,
            joinedMemberList,
            layoutState,
            flowOf(false),
            presenter.memberStreamsFlow,
        { list, completion -> logTextWithTag("bindStream: invoke from GroupCallView")
            // Stream lookups from the adapter are routed to groupPresenter.getStreamByIdList,
            // which calls the adapter's completion.
            groupPresenter.getStreamByIdList(list, callback = completion) },
            ))
        // Example: with 3 items and a presenter position of 4, pageFlow becomes 1, the indicator
        // count becomes 3 and the pin moves to 2. The pager is then moved there and synced 100 ms
        // later. An empty list gives size minus one = -1, so the pin becomes -1 whenever the
        // current position is zero or more.
        parentView.getVideoAdapter()?.pagingHelper?.itemsFlow?.onEach { list ->
            pageFlow.update { if (list.size > 1) 1 else 0 }
            videoCallBinding.vpiIndicator.count = list.size
            if (list.size - 1 < groupPresenter.currentPosition) {
                groupPresenter.setPinPosition(list.size - 1)
            }
            if (groupPresenter.currentPosition != videoCallBinding.vpGroupCall.currentItem) {
                videoCallBinding.vpGroupCall.setCurrentItem(groupPresenter.currentPosition, false)
                delay(100)
                requestPageSync()
            }
        }?.launchIn(this)
        // The adapter was set just above, so the assertion holds at this point.
        presenter.setAdapterDataFlow(parentView.getVideoAdapter()!!.pagingHelper.itemsFlow)
        // Restores the paging helper's pin and first positions from the group presenter before the
        // adapter is attached.
        parentView.getVideoAdapter()?.pagingHelper?.setPinPosition(groupPresenter.pinnedPosition)
        parentView.getVideoAdapter()?.pagingHelper?.setFirstPosition(groupPresenter.pageCount)

        // Hold events go to the presenters: a user click removes that user, unpin unpins, a
        // big-user change updates the main presenter. Margin changes are ignored.
        parentView.getVideoAdapter()?.setOnHoldEventListener(object : VideoCallLayout.OnChildClickListener {
            override fun onMarginChanged(
                leftRight: Int, topBottom: Int, leftRightX: Int, topBottomY: Int) {}

            override fun onUserClick(position: Int, userId: String) {
                groupPresenter.removeUser(userId)
            }

            override fun onUnPin(position: Int) {
                groupPresenter.unPin(position)
            }

            override fun onBigUserChanged(bigUserInfo: CallUserInfo) {
                presenter.setBigUser(bigUserInfo)
            }
        })

        videoCallBinding.vpGroupCall.adapter = parentView.getVideoAdapter()
        videoCallBinding.vpiIndicator.count = parentView.getVideoAdapter()?.itemCount ?: 0
    }

     /**
      * Posting defers the sync until queued layout work has run, and currentItem is read when the
      * post runs, not when it is requested.
      */
     private fun requestPageSync() {
        videoCallBinding.vpGroupCall
            .post {
                val currentItem = videoCallBinding.vpGroupCall.currentItem
                handlePageChange(currentItem, videoCallBinding.vpGroupCall.getChildAt(0) as RecyclerView)
            }
    }

     /**
      * Writes the page into the presenter pin and into layoutState.currPage, which moves the
      * indicator and reaches the adapter. The visible page view is then looked up, and only a
      * VideoCallLayout is kept. Visible ranges are applied only on page 0.
      */
     fun handlePageChange(position: Int, recyclerView: RecyclerView) {
        logWithClassTag(TAG, "onPageChange" to position.toString())
        groupPresenter.setPinPosition(position)
        layoutState.update {
            it.copy(currPage = position)
        }
        val groupLayout: View? = recyclerView.layoutManager?.findViewByPosition(position)
        if (groupLayout is VideoCallLayout) {
            logTextWithTag("groupCallLayout_is_VideoCallLayout ${"mPresenter.getTopRange()="+groupPresenter.firstVisiblePosition} ${"mPresenter.getBottomRange()="+groupPresenter.bigPosition}")
            videoCallLayout = groupLayout
            if (position == 0) {
                groupLayout.setRanges(groupPresenter.firstVisiblePosition, groupPresenter.bigPosition)
            }
        }
    }

    override fun updateUserMuted(userId: String, mute: Boolean) {
    }

    /**
     * A null stream is ignored; the init flag is not read here.
     */
    override fun ringingViewBindStream(stream: MediaTrack<*>?, init: Boolean) {
        stream ?: return
        CallUtils.bindStreamView(
            context, groupCallRingingBinding.clRingingViewRoot, stream)
    }

     /**
      * Clears the video view from the ringing root through CallUtils.
      */
     fun removeStreamView(stream: MediaTrack<*>) {
        val clRingingViewRoot = groupCallRingingBinding.clRingingViewRoot
        CallUtils.removeVideoView(clRingingViewRoot)
    }

    /**
     * Blanks the video titles and shows the call controls again.
     */
    override fun reset() {
        setVideoTitles("","")
        parentView.showCallControls(true)
    }

    /**
     * Builds the ringing screen. It hides every other screen, sets the titles, shows either a
     * camera preview or the current user's avatar, fills the member list, labels the join button,
     * and wires the buttons.
     */
    override fun showConnectedInfo(callInfo: CallInfo) {
        hideAllViews()
        groupCallRingingBinding.root.visibility = View.VISIBLE

        val title = CallUtils.getRingingTitle(callInfo)

        val subtitle =
            if (callInfo.isAudio) context.getString(R.string.rc_voip_group_voice_call_of_beem, CommonProvider.getInstance().displayAppName)
                else context.getString(R.string.rc_voip_group_video_call_of_beem, CommonProvider.getInstance().displayAppName)

        setRingingTitles(title, subtitle)

        // The preview appears only for a video call when the camera permission is already granted;
        // otherwise the current user's avatar is shown.
        val enableVideo = (!callInfo.isAudio) &&
                PermissionHelper.requireInstance().hasPermission(context, Manifest.permission.CAMERA)
        if (enableVideo) {
            groupCallRingingBinding.viewTextureFg.visibility = View.VISIBLE
            groupCallRingingBinding.ibTurnCamera.visibility = View.VISIBLE
            groupCallRingingBinding.ivAvatar.visibility = View.GONE
        } else {
            groupCallRingingBinding.viewTextureFg.visibility = View.GONE
            groupCallRingingBinding.ibTurnCamera.visibility = View.GONE
            groupCallRingingBinding.ivAvatar.visibility = View.VISIBLE
            groupCallRingingBinding.ivAvatar.setUsers(
                listOf(
                    CurrentUserLoader.getUserSync().userId to CurrentUserLoader.getUserSync().profileUrl
                )
            )
        }

        groupCallRingingBinding.rvMemberList.layoutManager = LinearLayoutManagerWrapper(context)
        // Works on a copy sorted by callState, highest first. Example: members with states 202 and
        // 402 are listed 402 first.
        val memberList: MutableList<CallUserInfo> = callInfo.memberList.value.toMutableList()
        if (memberList.size > 1) {
            memberList.sortWith(MemberRankComparator())
        }
        val adapter = GroupCallRingingAdapter(context, memberList)
        adapter.setHasStableIds(true)
        groupCallRingingBinding.rvMemberList.adapter = adapter

        // When the RTC provider already has a meeting, the join button turns into a leave-and-join
        // action.
        if (CallApi.getRtcProvider().hasMeeting()) {
            binding.groupCallRingingView.ivJoin.setImageResource(R.drawable.ic_call_end_accept_small)
            binding.groupCallRingingView.tvJoin.text = context.getString(R.string.rc_voip_leave_join)
        } else {
            groupCallRingingBinding.ivJoin.setImageResource(R.drawable.call_join_small)
            groupCallRingingBinding.tvJoin.text = context.getString(R.string.rc_voip_join)
        }

        groupCallRingingBinding.ibBack.setOnClickListener{ onBackClick(it) }
        groupCallRingingBinding.ibTurnCamera.setOnClickListener{ onTurnCameraClick(it) }
        groupCallRingingBinding.tvIgnore.setOnClickListener{
            // In status 101 the Ignore button only hides the hint instead of hanging up. Join
            // passes joinAgain as true in that same status.
            if (callInfo.getCallStatus() == 101){
                hideTips()
            } else presenter.hangupCall()
        }
        groupCallRingingBinding.llJoin.setOnClickListener{
            presenter.joinCall(joinAgain = callInfo.getCallStatus() == 101)
        }
    }
    /**
     * Hides every call screen, stops the single-call ringing avatar animation and lets CallUtils
     * release the views under the root.
     */
    fun hideAllViews() {
        videoCallBinding.root.visibility = View.GONE
        audioCallBinding.root.visibility = View.GONE
        binding.commonButtonView.root.visibility = View.GONE
        singleCallRingingBinding.root.visibility = View.GONE
        singleCallRingingBinding.wivAvatar.setPlaying(false)
        groupCallRingingBinding.root.visibility = View.GONE
        CallUtils.releaseCallViews(binding.root)
    }
    /**
     * Only refreshes the indicator count from the current adapter, or 0 if there is none.
     */
    override fun finishCall() {
        videoCallBinding.vpiIndicator.count = parentView.getVideoAdapter()?.itemCount ?: 0
    }

     fun setVideoTitles(title: String?, subtitle: String?) {
        videoCallBinding.tvVideoTitle.text = title
        videoCallBinding.tvVideoSubtitle.text = subtitle
    }

     fun setRingingTitles(title: String?, subtitle: String?) {
        groupCallRingingBinding.tvRingingTitle.text = title
        groupCallRingingBinding.tvRingingSubtitle.text = subtitle
    }

    /**
     * Shows the video screen for joined members. The call state is 1 for video and 0 for audio,
     * the subtitle reads as connecting, root taps refresh the group presenter, and the pager is
     * rebuilt last.
     */
    override fun showJoinedMembers(callInfo: CallInfo,joinedMemberList: StateFlow<List<CallUserInfo>>) {
        hideAllViews()
        binding.commonButtonView.root.visibility = View.VISIBLE

        parentView.refreshCallInfo(callInfo)
        val videoEnabled: Boolean = !callInfo.isAudio
        parentView.setCallState(if (videoEnabled) 1 else 0)
        videoCallBinding.root.visibility = View.VISIBLE
        setVideoTitles(callInfo.title, context.getString(R.string.rc_voip_call_connecting))
        videoCallBinding.clRoot.setListener { v ->
            onRootClick(
                v
            )
        }
        setupVideoPager(joinedMemberList, callInfo.isAudio)
    }

    /**
     * After 50 ms the pager jumps to page 0 without animation and then syncs, so the pin follows
     * the first page.
     */
    override fun showPreparing() {
        logWithClassTag(TAG, "method" to "pinFirstPagePosition")
        launch {
            delay(50)
            videoCallBinding.vpGroupCall.setCurrentItem(0, false)
            requestPageSync()
        }
    }

    override fun showIncomingCall(callInfo: CallInfo) {
        groupCallRingingBinding.tvRingingTitle.text = CallUtils.getRingingTitle(callInfo)
        showCallingInfo(callInfo)
        parentView.showCallInfo(callInfo)
    }

    /**
     * Returns silently until showConnectedInfo has installed a GroupCallRingingAdapter. The
     * adapter's list is then replaced in place, sorted by callState highest first, and fully
     * refreshed.
     */
    override fun showCallingInfo(callInfo: CallInfo) {
        val recyclerView = groupCallRingingBinding.rvMemberList
        val adapter = recyclerView.adapter
        if (adapter == null || adapter !is GroupCallRingingAdapter) {
            return
        }
        val memberList: MutableList<CallUserInfo> = callInfo.memberList.value.toMutableList()
        if (memberList.size > 1) {
            memberList.sortWith(DescendingMemberComparator())
        }
        (adapter.getList() as MutableList<CallUserInfo>).clear()
        (adapter.getList() as MutableList<CallUserInfo>).addAll(memberList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Acts only while the ringing screen is visible and callInfo is present. It releases the RTC
     * views and falls back to the current user's avatar.
     */
    override fun showRingingInfo(callInfo: CallInfo?) {
        if (groupCallRingingBinding.root.visibility != View.VISIBLE) {
            return
        }
        callInfo ?: return
        CallUtils.releaseRtcViews(groupCallRingingBinding.root)
        groupCallRingingBinding.viewTextureFg.visibility = View.GONE
        groupCallRingingBinding.ibTurnCamera.visibility = View.GONE
        groupCallRingingBinding.ivAvatar.visibility = View.VISIBLE
        groupCallRingingBinding.ivAvatar.setUsers(
            listOf(
                CurrentUserLoader.getUserSync().userId to CurrentUserLoader.getUserSync().profileUrl
            )
        )
    }

    // Shows the swipe hint only once per stored key
     private fun showTipsIfNeeded() {
        // The key contains the call id, so the hint shows at most once per call. The flag is
        // written right after the animations are scheduled, not when they finish.
        launch(Dispatchers.Main) {
            val key: String = "DATA_STORE_GROUP_CALL_SHOW_TIPS" + presenter.getCurrentCallId()
            val isGroupCallTipAlready = MMKV.defaultMMKV()?.getBoolean(key, false) ?: false
            if (isGroupCallTipAlready) {
                return@launch
            }
            videoCallBinding.clTips.visibility = View.VISIBLE
            // The animation starts after 300 ms and the hint is hidden after 3000 ms.
            videoCallBinding.ivTips.postDelayed({ animateTips() }, 300)
            videoCallBinding.ivTips.postDelayed({ hideTips() }, 3000)

            MMKV.defaultMMKV()?.encode(key, true)
        }
    }

     /**
      * Cancels the animator that animateTips stored in the view tag and clears the tag before
      * hiding the hint.
      */
     private fun hideTips() {
        if (videoCallBinding.clTips.visibility == View.VISIBLE) {
            if (videoCallBinding.ivTips.getTag() != null) {
                val animator: ObjectAnimator = videoCallBinding.ivTips.getTag() as ObjectAnimator
                animator.cancel()
                videoCallBinding.ivTips.setTag(null)
            }
            videoCallBinding.clTips.visibility = View.GONE
        }
    }

     /**
      * Example: if bubbleMove were 50 px, the keyframes are x, x, x-25, x-45, x-50. The bubble
      * rests at first, slides left, then reverses forever in 900 ms legs. The starting x is 35 dp
      * past the background on tablets, and 18 dp times the display scale elsewhere.
      */
     private fun animateTips() {
        val bubbleMove = 25f.toPx().toFloat()
        val xPosition = (if (DensityUtils.isPad(context)) videoCallBinding.ivTipsBg.getX() + (
            35f
        ).toPx() else videoCallBinding.ivTipsBg.getX() + 18f.toPx() * DensityUtils.getScale(context))
        val animator = ObjectAnimator.ofFloat(
            videoCallBinding.ivTips,
            "x",
            xPosition,
            xPosition,
            xPosition - 0.5f * bubbleMove,
            xPosition - 0.9f * bubbleMove,
            xPosition - bubbleMove
        )
        // Storing the animator in the tag lets hideTips find and cancel it.
        videoCallBinding.ivTips.setTag(animator)
        animator.interpolator = DecelerateInterpolator()
        animator.setDuration(900)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.REVERSE)
        animator.start()
    }


    override fun setFirstPageMine(isMine: Boolean) {
        parentView.getVideoAdapter()?.setFirstPageBigIsMine(isMine)
    }
    override fun showTitle(title: String, subtitle: String) {
        parentView.setTitleAndSubtitle(title, subtitle)
    }
    /**
     * The speaker row is visible only while the speaking set is non-empty.
     */
    override fun showSpeakers(speakingSet: HashSet<String>, speakerNames: String) {
        videoCallBinding.llCurrentSpeaker.visibility =
            if (speakingSet.isEmpty()) View.GONE else View.VISIBLE
        videoCallBinding.tvCurrentSpeaker.text = speakerNames
    }
    override fun hideRingingView() {
    }
    /**
     * Index 0 is skipped. If any later member has state 402, the hint is hidden instead of the
     * title being updated. Example: states [x, 202, 402] give connecting = false. A null callInfo
     * throws.
     */
    override fun showCallSubtitle(callInfo: CallInfo?, subtitle: String) {
        parentView.stopChangeOrientation {
            val memberSize = callInfo!!.memberList.value.size
            var connecting = true
            for (i in 1 until memberSize) {
                val memberStatus = callInfo.memberList.value.get(i).baseInfo.callState
                if (memberStatus == 402) {
                    connecting = false
                }
            }
            if (connecting) {
                parentView.setTitleAndSubtitle(callInfo.title, subtitle)
            } else hideTips()
        }
    }
    /**
     * Same check as showCallSubtitle, but callInfo is non-null here.
     */
    override fun showConnectingSubtitle(callInfo: CallInfo, subtitle: String) {
        parentView.stopChangeOrientation {
            val memberSize = callInfo.memberList.value.size
            var connecting = true
            for (i in 1 until memberSize) {
                val memberStatus = callInfo.memberList.value.get(i).baseInfo.callState
                if (memberStatus == 402) {
                    connecting = false
                }
            }
            if (connecting) {
                parentView.setTitleAndSubtitle(callInfo.title, subtitle)
            } else hideTips()
        }
    }

    /**
     * Shows the video screen for an outgoing group call. Video and camera are forced on, the call
     * state is 0, titles are blank, and root taps refresh the group presenter.
     */
    override fun showCallingMembers(callInfo: CallInfo,joinedMemberList: StateFlow<List<CallUserInfo>>) {
        hideAllViews()
        binding.commonButtonView.root.visibility = View.VISIBLE
        parentView.showCallControls(true)

        parentView.refreshCallInfo(callInfo)
        parentView.setVideoEnabled(true)
        parentView.setCallState(0)
        videoCallBinding.root.visibility = View.VISIBLE
        videoCallBinding.llCancelSwitchVideo.visibility = View.GONE
        setVideoTitles("", "")
        videoCallBinding.clRoot.setListener { v -> onCancelClick(v) }
        setupVideoPager(joinedMemberList, callInfo.isAudio)
        parentView.setCameraEnabled(true)
    }
    override fun updateUserMute(userId: String, mute: Boolean, getStream: Boolean) {
    }
    /**
     * Fetches the current user's stream. For the current call, status 202 binds the first stream
     * to the ringing view and 402 binds all streams into the page layout. For the snapshot
     * session's call id, the first stream goes to the new-call ringing view. Indexing the first
     * element throws on an empty result.
     */
    override fun showCallId(callId: String) {
        groupPresenter.getStreamByIdList(mutableListOf(CurrentUserLoader.getUserSync().userId)) { streamList: List<Pair<String, MediaTrack<*>>> ->
            if (callId == presenter.getCallModel().callId) {
                if (presenter.getCallModel().getCallStatus() == 202) ringingViewBindStream(
                    streamList[0].second
                )
                else if (presenter.getCallModel().getCallStatus() == 402) bindStreams(
                    streamList
                )
            } else {
                val session =
                    presenter.getCallSessionSnapshot()
                if (callId == session?.callId) {
                    parentView.newCallRingingViewBindStream(false, streamList[0].second)
                }
            }
        }
    }

        
    /**
     * Reuses the calling-members setup.
     */
    override fun showDetailedMembers(callInfo: CallInfo, joinedMemberList: StateFlow<List<CallUserInfo>>) {
        showCallingMembers(callInfo,joinedMemberList)
    }

        
    /**
     * Does nothing until handlePageChange has found a VideoCallLayout.
     */
    fun bindStreams(streamList: List<Pair<String, MediaTrack<*>>>) {
        logTextWithTag("group call View bindStream :$videoCallLayout ${streamList.map { it.first }}")
        videoCallLayout?.bindStreams(streamList = streamList)
    }

        
    /**
     * Reloads every binding from the parent view. Writing the new orientation into layoutState
     * lets the adapter lay out again.
     */
    override fun showCallEnded() {
        binding = parentView.getBinding()!!
        groupCallRingingBinding = binding.groupCallRingingView
        singleCallRingingBinding = binding.singleCallRingingView
        videoCallBinding = binding.videoCallView
        audioCallBinding = binding.audioCallView
        layoutState.update { call -> call.copy(orientation = parentView.getOrientation()) }
    }

    /**
     * Stores the range in the presenter and applies it to the current page layout, if any.
     */
    override fun showVisibleRange(topRange: Int, bottomRange: Int) {
        groupPresenter.setVisibleRange(topRange, bottomRange)
        videoCallLayout?.setRanges(topRange, bottomRange)
    }

    override fun showEmptyState() {
        requestPageSync()
    }


    /**
     * Orders members by callState, highest first.
     */
    private class MemberRankComparator : Comparator<CallUserInfo> {
        override fun compare(o1: CallUserInfo, o2: CallUserInfo): Int {
            val c1 = o1.baseInfo.callState
            val c2 = o2.baseInfo.callState
            return c2.compareTo(c1)
        }
    }

    /**
     * Also orders members by callState, highest first, like MemberRankComparator.
     */
    private class DescendingMemberComparator : Comparator<CallUserInfo> {
        override fun compare(o1: CallUserInfo, o2: CallUserInfo): Int {
            val c1 = o1.baseInfo.callState
            val c2 = o2.baseInfo.callState
            return c2.compareTo(c1)
        }
    }

    /**
     * Hangs up and hides the swipe hint.
     */
    private fun onBackClick(v: View) {
        presenter.hangupCall()
        hideTips()
    }

    private fun onTurnCameraClick(v: View) {
        presenter.switchCamera()
    }

    /**
     * Taps on the calling screen root refresh the group presenter.
     */
    private fun onCancelClick(v: View) {
        groupPresenter.refresh()
    }

    private fun onRootClick(v: View) {
        groupPresenter.refresh()
    }

    /**
     * Stops pager callbacks, then removes the ringing video view once for each stream returned for
     * the current call id. An empty result returns early.
     */
    override fun release() {
        videoCallBinding.vpGroupCall.unregisterOnPageChangeCallback(pageChangeCallback)
        groupPresenter.getStreamByIdList(
            arrayListOf(presenter.getCurrentCallId())
        ) { streamList: List<Pair<String, MediaTrack<*>>> ->
            if (streamList.isEmpty()) {
                return@getStreamByIdList
            }
            for (i in streamList.indices) {
                removeStreamView(streamList[i].second)
            }
        }
    }

}
