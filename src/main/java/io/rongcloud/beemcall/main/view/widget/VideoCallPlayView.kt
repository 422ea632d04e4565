/*
 * Shows one call participant's tile as either a profile avatar or a live RCRTCVideoView, with
 * name, mic-mute, on-the-phone, highlight and loading overlays on top. bindData stores the layout
 * mode, user data, single-call flag and orientation, resizes the avatar, and starts coroutines
 * that collect the user's flows to drive the overlays. bindStream creates a fresh video view and
 * attaches either a VideoSinkController or a VideoCapturerController. Frame-size callbacks from
 * those streams compute a video rectangle, which onMeasure and onLayout then apply. bindData must
 * run before any method that reads mData, because mData is lateinit; unbindStreams and
 * releaseVideoView undo the stream binding.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.databinding.LayoutGroupVideoCallPlayLayoutChildBinding
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.group.GroupViewManager
import com.qualatec.rtc.common.stackTraceToString
import listener.VideoListener
import rtc.engine.api.MediaTrack
import app.user.VideoCapturerController
import app.user.VideoSinkController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class VideoCallPlayView : ConstraintLayout, Taggable {
    override val TAG: String = "VideoCallPlayView"

    /**
     * The binding is a val declared without an initializer, so every constructor must assign it.
     * Property initializers such as defaultStreamListener run before this body.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val layoutGroupVideoCallPlayLayoutChildBinding =
            LayoutGroupVideoCallPlayLayoutChildBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        this.binding = layoutGroupVideoCallPlayLayoutChildBinding
    }

    private val binding: LayoutGroupVideoCallPlayLayoutChildBinding


    private lateinit var mData: CallUserInfo

    /**
     * Layout mode, normally 1 to 5, set by bindData and 2 until then. It decides avatar size,
     * background, which mute icon is used, name visibility, highlight, and whether the video fills
     * the view or is centred.
     */
    private var size: Int = 2

    private var isSingleCall = false

    /**
     * Compared with Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE. Any other value
     * leaves the computed video size unchanged.
     */
    private var orientation = 0

    private var frameSizeListener: FrameSizeListener? = null

    /**
     * Target video rectangle in pixels, computed from the latest frame size. onMeasure and
     * onLayout use it only outside sizes 1 and 4. releaseVideoView resets it to 0, so until a
     * frame size is reported the video is measured 0x0 in those modes.
     */
    private var videoViewWidth = 0
    private var videoViewHeight = 0

    private var videoView: RCRTCVideoView? = null

    private var inputStream: VideoSinkController? = null
    private var outputStream: VideoCapturerController? = null


    /**
     * Kept so the same lambda instance can later be passed to clearFrameSizeListener.
     */
    private var frameSizeCallback: ((Int, Int) -> Unit)? = null

    /**
     * Parent of every flow collector started in bindData. It is cancelled on rebind and unbind so
     * collectors bound to an earlier user stop touching the views.
     */
    private var loadingJob: Job? = null


    fun interface FrameSizeListener {
        fun onFrameSizeChanged(width: Int, height: Int)
    }

    fun setOnFrameSizeChangedListener(listener: FrameSizeListener?) {
        this.frameSizeListener = listener
    }


    fun setUserMuteVideo(mute: Boolean) {
    }

    /**
     * Example: size 3 in a group call with mute=true hides the float icon and shows ivMicMute.
     * Size 5 shows only the float icon, and sizes 4/5 or a single call never show ivMicMute.
     */
    fun setUserMuteAudio(mute: Boolean) {
        logTextWithTag("setUserMuteAudio mute:$mute")
        if (size == 5) {
            binding.ivMicMuteFloat.setVisibility((if (mute) VISIBLE else GONE))
        } else {
            binding.ivMicMuteFloat.setVisibility(GONE)
        }
        if (isSingleCall || size == 5 || size == 4) {
            binding.ivMicMute.setVisibility(GONE)
        } else {
            binding.ivMicMute.setVisibility((if (mute) VISIBLE else GONE))
        }
    }

    fun setHighlight(show: Boolean) {
        binding.viewHighlight.setVisibility((if (show) VISIBLE else GONE))
    }

    /**
     * Picks the video or audio background from the current mData.deviceInfo.cameraMute snapshot,
     * not from the flow. Calling it before bindData throws because mData is still uninitialized.
     */
    fun setOnThePhone(isOnThePhone: Boolean) {
        binding.ivVideoOnThePhoneBg.setVisibility(
            (if (isOnThePhone && !mData.deviceInfo.cameraMute) {
                VISIBLE
            } else {
                GONE
            })
        )
        binding.ivAudioOnThePhoneBg.setVisibility(
            (if (isOnThePhone && mData.deviceInfo.cameraMute) {
                VISIBLE
            } else {
                GONE
            })
        )
        binding.ivOnThePhone.setVisibility((if (isOnThePhone) VISIBLE else GONE))
        if (isOnThePhone) {
            updateOnThePhoneIconSize()
        }
    }

    /**
     * A margin of 0 means leave it unchanged. The update is posted so it runs after pending work,
     * and params are reassigned only on change, which avoids a needless relayout. LayoutParams
     * here resolves to ConstraintLayout.LayoutParams, so the cast throws if llName holds another
     * kind.
     */
    fun setUserNameLocation(nameBottomMargin: Int) {
        if (nameBottomMargin != 0) {
            binding.llName.post {
                val layoutParams = binding.llName.layoutParams as LayoutParams
                if (layoutParams.bottomMargin != nameBottomMargin) {
                    layoutParams.bottomMargin = nameBottomMargin
                    binding.llName.layoutParams = layoutParams
                }
            }
        }
    }

    fun setUserNameShow(showUserName: Boolean) {
        if (canShowUserName()) binding.llName.visibility = (if (showUserName) VISIBLE else GONE)
        else binding.llName.visibility = GONE
    }

    /**
     * False for sizes 4 and 5 and for single calls. setUserNameShow and bindBaseInfo both honour
     * it.
     */
    private fun canShowUserName() = !(size == 4 || size == 5 || isSingleCall)

    /**
     * Fields are stored before anything else because applyAvatarSize and the collectors read them.
     * Each bind* helper calls launchIn on the launched coroutine's scope, so the collectors are
     * children of loadingJob and one cancel stops them all.
     */
    fun bindData(
        size: Int, data: CallUserInfo, isSingleCall: Boolean, orientation: Int, coroutineScope: CoroutineScope
    ) {
        logTextWithTag("setData size:$size,data:$data,isSingleCall:$isSingleCall,orientation:$orientation")
        this.size = size
        this.mData = data
        this.isSingleCall = isSingleCall
        this.orientation = orientation
        applyAvatarSize(size)
        loadingJob?.cancel()
        loadingJob = coroutineScope.launch {
            bindBaseInfo()
            bindMicState()
            bindHighlightState()
            bindCameraState()
        }
    }

    /**
     * Only size 3 with the camera on gets the 44f icon; every other case uses 22f. Callers must
     * have bound mData, since it reads cameraMute.
     */
    private fun updateOnThePhoneIconSize() {
        val layoutParams = binding.ivOnThePhone.layoutParams
        if (size == 3) {
            if (!mData.deviceInfo.cameraMute) {
                layoutParams.width = 44f.toPx()
                layoutParams.height = 44f.toPx()
            } else {
                layoutParams.width = 22f.toPx()
                layoutParams.height = 22f.toPx()
            }
        } else {
            layoutParams.width = 22f.toPx()
            layoutParams.height = 22f.toPx()
        }
        binding.ivOnThePhone.layoutParams = layoutParams
    }

    /**
     * Sizes outside 1 to 5 leave both params untouched, but they are still reassigned and the
     * background update is still posted.
     */
    private fun applyAvatarSize( size: Int) {
        val photoLayoutParams = binding.ivProfile.layoutParams
        val audioOnThePhoneLayoutParams =
            binding.ivAudioOnThePhoneBg.layoutParams as LayoutParams
        when (size) {
            1 -> {
                photoLayoutParams.width = 64f.toPx()
                photoLayoutParams.height = 64f.toPx()
                audioOnThePhoneLayoutParams.width = 64f.toPx()
                audioOnThePhoneLayoutParams.height = 64f.toPx()
                setPadding(0, 0, 0, 0)
            }

            2 -> {
                photoLayoutParams.width = 108f.toPx()
                photoLayoutParams.height = 108f.toPx()
                audioOnThePhoneLayoutParams.width = 108f.toPx()
                audioOnThePhoneLayoutParams.height = 108f.toPx()
                setPadding(0, 0, 0, 0)
            }

            3 -> {
                photoLayoutParams.width = 120f.toPx()
                photoLayoutParams.height = 120f.toPx()
                audioOnThePhoneLayoutParams.width = 120f.toPx()
                audioOnThePhoneLayoutParams.height = 120f.toPx()
                setPadding(0, 0, 0, 0)
            }

            4 -> {
                photoLayoutParams.width = 20f.toPx()
                photoLayoutParams.height = 20f.toPx()
                audioOnThePhoneLayoutParams.width =
                    20f.toPx()
                audioOnThePhoneLayoutParams.height =
                    20f.toPx()
                setPadding(0, 0, 0, 0)
            }

            5 -> {
                photoLayoutParams.width = 64f.toPx()
                photoLayoutParams.height = 64f.toPx()
                audioOnThePhoneLayoutParams.width =
                    64f.toPx()
                audioOnThePhoneLayoutParams.height =
                    64f.toPx()
                setPadding(0, 0, 0, 0)
            }

            else -> {
            }
        }
        binding.ivProfile.layoutParams = photoLayoutParams
        binding.ivAudioOnThePhoneBg.layoutParams = audioOnThePhoneLayoutParams
        postBackgroundUpdate()
    }

    /**
     * Posted, so it runs from the view's message queue after the current work. Size 3 gets a
     * transparent drawable, size 4 one colour, and every other size the default colour.
     */
    private fun postBackgroundUpdate() {
        post {
            when (size) {
                3 -> {
                    setBackgroundResource(R.drawable.transparent)
                }

                4 -> {
                    setBackgroundColor(resources.getColor(R.color.call_kit_2C404C))
                }

                else -> {
                    setBackgroundColor(resources.getColor(R.color.call_kit_152b38))
                }
            }
        }
    }

    /**
     * A wider-than-tall frame takes the landscape path. The work is posted so it reads measured
     * sizes from a finished pass, and requestLayout then makes onMeasure and onLayout apply the
     * new rectangle.
     */
    private fun notifySurfaceSize(width: Int, height: Int) {
        logTextWithTag("setSurfaceView width:${width},height:${height} ${mData.userId to mData.baseInfo.userName}")
        post {
            if (width > height) {
                computeViewSizeLandscape()
            } else {
                computeViewSizePortrait()
            }
            requestLayout()
        }

    }

    /**
     * Example: portrait device with measuredWidth 1080 gives 1080 x 607 (1080/16*9 = 607.5,
     * truncated). Landscape fills the whole view. Size 1 returns early because onLayout always
     * fills the view for it.
     */
    private fun computeViewSizeLandscape() {
        if (size == 1) return
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                videoViewWidth = measuredWidth
                videoViewHeight = (measuredWidth / 16f * 9f).toInt()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                videoViewWidth = measuredWidth
                videoViewHeight = measuredHeight
            }

            else -> {}
        }
    }

    /**
     * Example: landscape device with measuredHeight 1080 gives 607 x 1080. Unlike the landscape
     * path, the log line still runs for size 1.
     */
    private fun computeViewSizePortrait() {
        if (size != 1) {
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    videoViewWidth = measuredWidth
                    videoViewHeight = measuredHeight
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    videoViewWidth = (measuredHeight / 16f * 9f).toInt()
                    videoViewHeight = measuredHeight
                }

                else -> {}
            }
        }
        logTextWithTag(
            "setVideoViewPortrait mVideoViewWidth:$videoViewWidth,mVideoViewHeight:$videoViewHeight $size $isVisible"
        )
    }

    /**
     * Releases the video view whenever the camera is muted. showVideo does not recreate it, so
     * video reappears only after bindStream builds a new view.
     */
    private fun showIcon() {
        logTextWithTag("showIcon")
        binding.ivProfile.visibility = VISIBLE
        binding.videoParent.visibility = GONE
        setProfileImage(mData)
        releaseVideoView()
    }


    /**
     * The loading view is never shown on the current user's own tile; getUserSync is queried on
     * every call.
     */
    fun showLoading(isVisible: Boolean) {
        logTextWithTag("showLoading0:$isVisible ${mData.userId to mData.baseInfo.userName}} ${Thread.currentThread().stackTrace.stackTraceToString()}")
        binding.clLoading.isVisible = isVisible && mData.userId != CurrentUserLoader.getUserSync().userId
        logTextWithTag("showLoading1:${binding.clLoading.visibility}")
    }

    private fun showVideo() {
        logTextWithTag("showVideo")
        binding.ivProfile.visibility = GONE
        binding.videoParent.visibility = VISIBLE
    }

    private fun setProfileImage(data: CallUserInfo) {
        logWithTag(TAG, "setProfileImage:" to "userId:${data.userId} imgUrl:${data.baseInfo.profileUrl}")
        binding.ivProfile.setUsers(arrayListOf(data.userId to data.baseInfo.profileUrl))
    }

    /**
     * Resets receiveFirstFrame to false so bindCameraState restarts its 500 ms loading timer for
     * this stream. Frame-size changes from the sink reach defaultStreamListener via setConfig.
     */
    fun bindInputStream(stream: VideoSinkController) {
        logTextWithTag("bindStream input ${isAttachedToWindow}")
        inputStream = stream
        streamListener = defaultStreamListener
        stream.setConfig(streamListener)
        logByCallId(CallTraceTags.onCallSetVideoViewOrMoveToOther(), arrayOf("userId" to stream.userId))
        logByCallId(CallTraceTags.onCallStartRenderVideoStart(), arrayOf("userId" to stream.userId))
        logByCallId(CallTraceTags.videoStreamSetVideoView(), arrayOf("userId" to stream.userId))
        mData.streamInfoFlow.update { it.copy(receiveFirstFrame = false) }
        stream.setTrackListener(videoView)
    }

    /**
     * For a local capturer, frame sizes come through the call business model rather than the
     * stream. The callback resizes the video and forwards the size to frameSizeListener.
     */
    fun bindOutputStream(stream: VideoCapturerController) {
        logTextWithTag("bindStream out ${isAttachedToWindow}")
        outputStream = stream
        frameSizeCallback = { width, height ->
            logTextWithTag("onFrameSizeChanged:$width,$height ${CurrentUserLoader.getUserSync().userId} $size")
            notifySurfaceSize(width, height)
            frameSizeListener?.onFrameSizeChanged(width, height)
        }
        stream.setConfig(CallApi.getCallBusinessModel().setFrameSizeListener(frameSizeCallback!!))
        stream.setTrackListener(videoView)
    }

    /**
     * The sink's config is cleared only if it is still this view's listener, so a listener
     * installed by another view is left in place. Cancelling loadingJob also stops the flow
     * collectors.
     */
    fun unbindStreams() {
        loadingJob?.cancel()
        inputStream?.let {
            if (it.config == streamListener) {
                it.setConfig(null)
            }
            inputStream = null
        }
        streamListener = null

        outputStream?.let {
            CallApi.getCallBusinessModel().clearFrameSizeListener(frameSizeCallback!!)
            frameSizeCallback = null
            outputStream = null
        }
        releaseVideoView()
    }

    /**
     * Clears the callback from the business model but keeps frameSizeCallback and outputStream, so
     * a later unbindStreams clears it once more.
     */
    fun unbindFrameSizeListener() {
        frameSizeCallback?.let {
            CallApi.getCallBusinessModel().clearFrameSizeListener(it)
        }
    }

    /**
     * Shows and updates the name only while canShowUserName is true. It never hides the name;
     * setUserNameShow does that.
     */
    private fun CoroutineScope.bindBaseInfo() {
        mData.baseInfoFlow.onEach { baseInfo ->
            logTextWithTag("baseInfo:$baseInfo")
            if (canShowUserName()) {
                binding.llName.visibility = VISIBLE
                binding.tvName.text = baseInfo.userName
            }
        }.launchIn(this)
    }

    /**
     * stateIn with a null initial value, plus filterIsInstance, drops the placeholder until a real
     * value arrives. StateFlow also skips equal consecutive values, so showIcon and showVideo run
     * only on changes.
     */
    private fun CoroutineScope.bindCameraState() {
        val cameraMuteFlow = mData.deviceInfoFlow.map { it.cameraMute }
            .stateIn(this, SharingStarted.Eagerly, null)
            .filterIsInstance<Boolean>()
        cameraMuteFlow.onEach { cameraMute ->
            logTextWithTag("cameraMute:$cameraMute")
            if (cameraMute) showIcon() else showVideo()
        }.launchIn(this)
        var showLoadingJob: Job? = null
        // Each new pair cancels the pending timer. Example: bound at t=0 with camera on and no
        // frame, a timer starts; a frame at t=300 ms emits again, cancels it and hides loading.
        mData.streamInfoFlow.combine(cameraMuteFlow, ::Pair).distinctUntilChanged()
            .onEach { (streamInfo, cameraMute) ->
                logTextWithTag("streamInfo:$streamInfo ${mData.baseInfo.userName}")
                showLoadingJob?.cancel()
                if (!streamInfo.receiveFirstFrame && !cameraMute) {
                    // Only show the loading view if no first frame arrives within 500 ms
                    showLoadingJob = launch {
                        delay(500)
                        if (!mData.streamInfoFlow.value.receiveFirstFrame) {
                            showLoading(true)
                        }
                    }
                } else {
                    showLoading(false)
                }
            }
            .launchIn(this)
    }

    /**
     * Same null-seeded stateIn pattern. Because the pair is deduplicated as a whole, a change in
     * either field reapplies both the mic and on-the-phone state.
     */
    private fun CoroutineScope.bindMicState() {
        mData.deviceInfoFlow.map { it.micMute to it.onThePhone }
            .stateIn(this, SharingStarted.Eagerly, null)
            .filterIsInstance<Pair<Boolean, Boolean>>()
            .onEach { (micMute, onThePhone) ->
                logTextWithTag("micMute:$micMute,onThePhone:$onThePhone")
                setUserMuteAudio(micMute)
                setOnThePhone(onThePhone)
            }
            .launchIn(this)

    }

    /**
     * The highlight is applied only for size 2; other sizes ignore it and leave viewHighlight as
     * it was.
     */
    private fun CoroutineScope.bindHighlightState() {
        mData.deviceInfoFlow.map { it.highlight }
            .stateIn(this, SharingStarted.Eagerly, null)
            .filterIsInstance<Boolean>()
            .onEach {
                if (size == 2) setHighlight(it)
            }.launchIn(this)
    }

    /**
     * Besides dropping the view, it zeroes the target rectangle so a new view is not laid out with
     * stale sizes.
     */
    fun releaseVideoView() {
        logWithTag(TAG, "releaseVideoView" to videoView?.hashCode().toString())
        videoView?.release()
        binding.videoParent.removeView(videoView)
        videoView = null
        videoViewWidth = 0
        videoViewHeight = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logWithTag(TAG, "onAttachedToWindow" to hashCode().toString(), "videoView" to videoView?.hashCode()?.toString().toString())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logWithTag(TAG, "onDetachedFromWindow" to hashCode().toString(), "videoView" to videoView?.hashCode()?.toString().toString())
    }

    /**
     * Example: measured 1080x1920 with a 1080x607 target gives top (1920-607)/2 = 656 and bottom
     * 1263, centring the video. Sizes 1 and 4 fill the padded area instead.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isFloatOrSmallSize()) {
            videoView?.layout(paddingLeft, paddingTop, measuredWidth - paddingRight, measuredHeight - paddingBottom)
        } else {
            videoView?.layout(
                (measuredWidth - videoViewWidth) / 2,
                (measuredHeight - videoViewHeight) / 2,
                (measuredWidth - videoViewWidth) / 2 + videoViewWidth,
                (measuredHeight - videoViewHeight) / 2 + videoViewHeight
            )
        }
    }

    /**
     * The parent is measured first, so measuredWidth and measuredHeight are current when the child
     * spec is built. The video view always gets EXACTLY specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isFloatOrSmallSize()) {
            videoView?.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
            )
        } else {
            videoView?.measure(
                MeasureSpec.makeMeasureSpec(videoViewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(videoViewHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Rotation changes are ignored. A size change recomputes the video rectangle and forwards the
     * size to frameSizeListener.
     */
    private val defaultStreamListener: VideoListener = object : VideoListener {
        override fun onRotationChanged(stream: VideoSinkController, rotation: Int) {
        }

        override fun onSizeChanged(inputStream: VideoSinkController, width: Int, height: Int) {
            notifySurfaceSize(width, height)
            frameSizeListener?.onFrameSizeChanged(width, height)
        }
    }

    /**
     * Declared after defaultStreamListener because initializers run in declaration order; declared
     * earlier it would start as null. unbindStreams nulls it and bindInputStream restores it.
     */
    private var streamListener: VideoListener? = defaultStreamListener


    /**
     * The avatar is hidden before any check. A stream is bound only while the view is attached and
     * the stream's userId matches mData, and only for the two controller types.
     */
    fun bindStream(stream: MediaTrack<*>) {
        binding.ivProfile.setVisibility(GONE)
        logTextWithTag("bindStream ${isAttachedToWindow} stream.userId != mData.userId:${stream.userId != mData.userId}")
        if (isAttachedToWindow && stream.userId == mData.userId) {
            recreateVideoView()
            if (stream is VideoSinkController) {
                bindInputStream(stream)
            } else if (stream is VideoCapturerController) {
                bindOutputStream(stream)
            }
        }
    }

    /**
     * The old view is released before being replaced. The z-order is set before the new view joins
     * the hierarchy, and index 0 places it beneath videoParent's other children.
     */
    private fun recreateVideoView() {
        videoView?.release()
        binding.videoParent.removeView(videoView)
        videoView = RCRTCVideoView(context)
        updateZOrder()
        binding.videoParent.addView(videoView, 0)
        GroupViewManager.instance.register(this)
        logTextWithTag("initVideoView ${mData.baseInfo.userName} ${videoView.hashCode()} $size")
    }

    private fun isFloatOrSmallSize() = size == 1 || size == 4
    /**
     * Sizes 1 and 4 set the surface on top and as a media overlay; all other sizes clear both
     * flags. It does nothing while no video view exists.
     */
    fun updateZOrder() {
        val mediaOverlay = isFloatOrSmallSize()
        logTextWithTag(
            "updateZOrder floatOrSmallSize:" + mediaOverlay + " " + mData.baseInfo.userName + " mSize:" + size + " isAttachedToWindow:" + isAttachedToWindow
        )
        videoView?.setZOrderOnTop(mediaOverlay)
        videoView?.setZOrderMediaOverlay(mediaOverlay)
    }

    companion object
}
