/*
 * Shows the bottom panel of a group call: a draggable drawer with speaker, camera, mic and hang-up
 * buttons and a list of call members. Callers set it up through setBottomSheetView, then push
 * button states through the setters, and clicks go out through BottomSheetListener. The camera
 * icon is redrawn on the main scope whenever either state flow changes, and one member collector
 * follows the current user's camera mute state. Cancelling the scope on detach stops both.
 */
package io.rongcloud.beemcall.main.view.widget

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util5.LayoutDirectionUtils
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.RtcLogger
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.databinding.LayoutGroupBottomSheetBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.PermissionHelper
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.BottomSheetCallMemberAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Runs its coroutines on MainScope, so flow collectors can touch views directly.
 */
class GroupCallBottomSheet(context: Context, attributeSet: AttributeSet) : CoordinatorLayout(context, attributeSet),
    CoroutineScope by MainScope() {

    private val TAG: String = "GroupCallBottomSheet"

    private val binding = LayoutGroupBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    private var speakerOn = true

    private var micOn = true

    /**
     * Holds isCameraOn and isCameraEnable together so one combine can pick the camera icon from
     * both.
     */
    private val buttonState = MutableStateFlow(CameraState2())

    /**
     * Set from callInfo.isAudio in setBottomSheetView, so it is true for audio calls and chooses
     * the audio drawable set.
     */
    private var videoCallFlow = MutableStateFlow(true)

    /**
     * Keeps the member collector so a repeated setBottomSheetView can cancel the previous one and
     * avoid stacked collectors.
     */
    private var collectJob: Job? = null

    private var listener: BottomSheetListener? = null

    /**
     * Read once in init from the styleable attribute, and fixed for the view's lifetime; it picks
     * list orientation and which margins layoutCallButtons changes.
     */
    private var landscape: Boolean = false

    init {
        /*
         * 横屏
         */
        val arr = context.obtainStyledAttributes(attributeSet, R.styleable.GroupCallBottomSheet)
        landscape = arr.getBoolean(R.styleable.GroupCallBottomSheet_groupCallBottomSheet_originationLand, false)
        arr.recycle()

        binding.ibSpeaker.setOnClickListener {
            onSpeakerClick(it)
        }

        //视频通话按钮
        binding.ibCamera.setOnClickListener {
            onCameraClick(it)
        }

        binding.ibMic.setOnClickListener {
            onMicClick(it)
        }

        binding.ibHandUp.setOnClickListener {
            onHandUpClick(it)
        }

        binding.cdlBottom.setOnStateChangeListener(object : CustomDrawerLayout.OnStateChangeListener {
            override fun onStateChanged(state: Int) {
                listener?.onStateChanged(state)
            }
        })
        binding.isRTL = LayoutDirectionUtils.isRtlLayout(context)

        // Redraws on every emission of either flow. Traced: flag true, enabled, camera off gives
        // ic_call_camera_audio_enable; flag false, enabled, off gives call_camera_off; disabled
        // gives the disable drawable whatever isCameraOn is.
        combine(buttonState, videoCallFlow) { cameraState, videoCall ->
            RtcLogger.log(TAG, "cameraStateFlow onEach $cameraState")
            binding.ibCamera.isEnabled = cameraState.isCameraEnable
            val resId = if (videoCall) {
                when {
                    cameraState.isCameraEnable -> {
                        if (cameraState.isCameraOn) {
                            R.drawable.call_camera_on
                        } else {
                            R.drawable.ic_call_camera_audio_enable
                        }
                    }

                    else -> {
                        R.drawable.ic_call_camera_audio_disable
                    }
                }
            } else {
                when {
                    cameraState.isCameraEnable -> {
                        if (cameraState.isCameraOn) {
                            R.drawable.call_camera_on
                        } else {
                            R.drawable.call_camera_off
                        }
                    }

                    else -> {
                        R.drawable.call_camera_off_disable
                    }

                }
            }
            binding.ibCamera.setImageResource(resId)
        }.launchIn(this)
    }

    @SensorsDataInstrumented
    private fun onSpeakerClick(v: View) {
        //扬声器
        listener?.onSpeakerToggled(speakerOn)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCameraClick(v: View) {
        //视频通话按钮
        listener?.onCameraToggled(buttonState.value.isCameraOn)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onMicClick(v: View) {
        // Like the speaker, reports the stored micOn, which setMicButtonOn may have forced to
        // false.
        listener?.onMicToggled(micOn)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onHandUpClick(v: View) {
        listener?.onHangUp()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun getCurrentState() = binding.cdlBottom.getState()

    fun getPanelHeight() = binding.cdlBottom.getPanelHeight()

    fun getPanelWidth() = binding.cdlBottom.getPanelWidth()
    /**
     * Rebuilds the adapter list in place and notifies from position 1, so position 0 is left
     * untouched. Only runs if the current adapter is a BottomSheetCallMemberAdapter; otherwise
     * nothing happens.
     */
    fun updateMemberList(callInfo: CallInfo) {
        binding.rvCallMemberList.adapter?.let {
            if (it is BottomSheetCallMemberAdapter) {
                val memberList = CallUtils.copyRange(callInfo.memberList.value.toMutableList(), null, 1)
                if (memberList.size > 1) {
                    // Sorts by descending callState; sorting is skipped for zero or one member.
                    memberList.sortWith(MemberRankComparatorLayout())
                }
                val currentList = it.getList()
                // The old size is copied before clear, so the removal notice uses the old count
                // and the insertion notice the new one.
                val oldList = currentList.toList()
                currentList.clear()
                currentList.addAll(memberList)
                it.notifyItemRangeRemoved(1, oldList.size)
                it.notifyItemRangeInserted(1, currentList.size)

            }
        }
    }

    /**
     * Hides or shows the camera and widens the gaps when it is hidden: 32 through toPx with the
     * camera, 48 without. Landscape sets top margins on mic and speaker; portrait sets start
     * margins on mic and hang-up.
     */
    fun layoutCallButtons(isShowCameraButton: Boolean) {

        binding.ibCamera.isVisible = isShowCameraButton
        val marginSpace = if (isShowCameraButton) 32f else 48f
        val micButtonLp = (binding.ibMic.layoutParams as LinearLayout.LayoutParams)
        if (landscape) {
            micButtonLp.topMargin = marginSpace.toPx()
            (binding.ibSpeaker.layoutParams as LinearLayout.LayoutParams).also { lp ->
                lp.topMargin = marginSpace.toPx()
                binding.ibSpeaker.layoutParams = lp
            }

        } else {
            micButtonLp.marginStart = marginSpace.toPx()
            (binding.ibHandUp.layoutParams as LinearLayout.LayoutParams).also { lp ->
                lp.marginStart = marginSpace.toPx()
                binding.ibHandUp.layoutParams = lp
            }
        }
        // Reassigning the params in both branches makes the mic button take its new margin.
        binding.ibMic.layoutParams = micButtonLp
    }

    fun getTAG() = TAG

    /**
     * Cancelling the scope stops the icon combine and the member collector together.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

    fun setBottomAddButtonEnable(enable: Boolean) {
        binding.rvCallMemberList.adapter?.let {
            if (it is BottomSheetCallMemberAdapter) {
                it.setAddMemberEnabled(enable)
            }
        }
    }

    fun setBottomSheetClickListener(listener: BottomSheetListener) {
        this.listener = listener
    }

    fun setBottomSheetState(state: Int) {
        binding.cdlBottom.setState(state)
    }

    /**
     * Must be called before the member list or camera collector exist. In secret chat, dragging
     * and the drag handle are off and no adapter is set, so updateMemberList and
     * setBottomAddButtonEnable do nothing.
     */
    fun setBottomSheetView(callInfo: CallInfo) {
        videoCallFlow.update { callInfo.isAudio }
        binding.cdlBottom.setCanDrag(!callInfo.secretChat.enabled)
        binding.viewDrag.isVisible = !callInfo.secretChat.enabled
        if (!callInfo.secretChat.enabled) {
            binding.rvCallMemberList.layoutManager = LinearLayoutManagerWrapper(
                context,
                if (landscape) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                false
            )
            val memberList = CallUtils.copyRange(callInfo.memberList.value.toMutableList(), null, 1)
            if (memberList.size > 1) {
                memberList.sortWith(MemberRankComparator())
            }
            val memberAdapter = BottomSheetCallMemberAdapter(context, memberList)
            // A null member means the add-member entry was tapped; any other value is a member to
            // ring.
            memberAdapter.setOnRingButtonClick(object : BottomSheetCallMemberAdapter.OnRingButtonClickListener {
                override fun onRingClick(data: CallUserInfo?) {
                    if (data == null) {
                        //邀请
                        listener?.onAddMemberClick()
                    } else {
                        listener?.onMemberRingClick(data)
                    }

                }
            })
            binding.rvCallMemberList.adapter = memberAdapter
        }

        collectJob?.cancel()

        // Each emitted member list is flattened to members, filtered to the current user, and
        // switched to that user's device flow. flatMapLatest drops the old device flow when a new
        // match arrives. The mute flag is de-duplicated and inverted into isCameraOn.
        collectJob = callInfo.memberList.flatMapMerge { it.asFlow() }.let {
            MemberFilterFlow(it).flatMapLatest { it.deviceInfoFlow }
        }.let(::CameraStateFlow).distinctUntilChanged().onEach { cameraMute ->
            buttonState.update { it.copy(isCameraOn = !cameraMute) }
        }.launchIn(this)

        // Resets the mic to on first, unless RECORD_AUDIO is not granted.
        setMicButtonOn(true)
        // One-to-one audio call. Reads index 0 of the member list, so that list must not be empty.
        // The camera shows only outside secret chat, and its enable state follows isRingingState.
        if (callInfo.isSingle && callInfo.isAudio) {
            layoutCallButtons(!callInfo.secretChat.enabled)
            val device = callInfo.memberList.value[0].deviceInfo
            buttonState.update {
                it.copy(
                    isCameraOn = !device.cameraMute,
                    isCameraEnable = callInfo.isRingingState()
                )
            }
            setSpeakerButtonOn(false)
        } else if (!callInfo.isAudio) {
            /*
             * 多人音视频
             */
            buttonState.update { it.copy(isCameraOn = true, isCameraEnable = callInfo.isRingingState()) }
            layoutCallButtons(true)
            setCameraButtonEnable(true)
            setSpeakerButtonOn(true)
        } else if (!callInfo.isSingle && callInfo.isAudio) {
            /*
             * 多人音频通话
             */
            layoutCallButtons(false)
            setSpeakerButtonOn(false)
        }

    }


    /**
     * Changes only the enable flag; the combine picks the matching icon.
     */
    fun setCameraButtonEnable(isEnable: Boolean) {
        buttonState.update { it.copy(isCameraEnable = isEnable) }
    }

    fun setMicButtonEnable(enable: Boolean) {
        binding.ibMic.isEnabled = enable
    }

    /**
     * The permission check overrides the requested value, so true without RECORD_AUDIO still
     * leaves the mic shown as off.
     */
    fun setMicButtonOn(isOn: Boolean) {
        micOn = isOn
        if (!PermissionHelper.requireInstance()
                .hasPermission(context, Manifest.permission.RECORD_AUDIO)
        ) {
            micOn = false
        }
        binding.ibMic.isSelected = micOn
    }

    fun setSpeakerButtonEnable(enable: Boolean) {

        RtcLogger.log(TAG, "setSpeakerButtonEnable enable=$enable")
        binding.ibSpeaker.isEnabled = enable
    }

    /**
     * Stores the state that the next speaker click will report and shows it as the button's
     * selected state.
     */
    fun setSpeakerButtonOn(isOn: Boolean) {
        speakerOn = isOn
        binding.ibSpeaker.isSelected = isOn
    }

    interface BottomSheetListener {
        /*
         * 麦克风按钮点击回调
         */
        fun onMicToggled(micOn: Boolean)

        /*
         * 扬声器按钮点击回调
         */
        fun onSpeakerToggled(speakerOn: Boolean)

        /*
         * 挂断按钮点击回调
         */
        fun onHangUp()

        /*
         * 视频按钮点击回调
         */
        fun onCameraToggled(cameraOn: Boolean)

        /*
         * 添加成员按钮回调
         */
        fun onAddMemberClick()

        /*
         * 响铃
         */
        fun onMemberRingClick(userInfo: CallUserInfo)

        fun onStateChanged(state: Int)

    }

    /**
     * Puts members with higher callState first by comparing o2 to o1.
     */
    class MemberRankComparator : Comparator<CallUserInfo> {
        override fun compare(o1: CallUserInfo, o2: CallUserInfo): Int {
            return compareValues(o2.baseInfo.callState, o1.baseInfo.callState)
        }
    }

    /**
     * Same descending callState order, used by updateMemberList.
     */
    class MemberRankComparatorLayout : Comparator<CallUserInfo> {
        override fun compare(o1: CallUserInfo, o2: CallUserInfo): Int {
            return compareValues(o2.baseInfo.callState, o1.baseInfo.callState)
        }
    }

    /*
     * 将CallUserInfo 中自己数过滤出来
     */
    private class MemberFilterFlow(private val upstream: Flow<CallUserInfo>) : Flow<CallUserInfo> {
        override suspend fun collect(collector: FlowCollector<CallUserInfo>) {
            upstream.collect(MemberFilterCollector(collector))
        }

        private class MemberFilterCollector(private val down: FlowCollector<CallUserInfo>) : FlowCollector<CallUserInfo> {
            override suspend fun emit(value: CallUserInfo) {
                if (value.userId == CurrentUserLoader.getUserSync().userId) {
                    down.emit(value)
                }
            }
        }
    }

    /*
     * 将DeviceInfo过滤出结果, cameraMute
     */
    private class CameraStateFlow(private val upstream: Flow<DeviceInfo>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(CameraStateCollector(collector))
        }

        private class CameraStateCollector(private val down: FlowCollector<Boolean>) : FlowCollector<DeviceInfo> {
            override suspend fun emit(value: DeviceInfo) {
                down.emit(value.cameraMute)
            }
        }
    }
}
