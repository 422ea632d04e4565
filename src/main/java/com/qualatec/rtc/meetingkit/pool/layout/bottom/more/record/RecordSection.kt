/*
 * Drives a recording control made of a primary start/stop button and a secondary pause/resume
 * button, both rendered from the pool model's uiRecordState flow. initViews binds views, collects
 * the flow in the host's lifecycleScope and attaches listeners only when setRootView has supplied
 * a root. Each emission first dims or restores the icons by loading state, then rebuilds titles,
 * icons, visibility and layout weight for the task state. Taps read the flow's current value,
 * cancel the previous request handle, store the new one and invoke the dismiss callback. onDestroy
 * cancels both the handle and the collection.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.record

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.util5.ClickThrottle
import com.qualatec.rtc.meeting.application.pool.rule.RequestHandle
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordState
import kn.MeetingRecordInfoState
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import io.BasePresenter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 录制区块 Presenter
 *
 * 负责管理会议界面中与录制功能相关的 UI 逻辑与交互，包括：
 * - 观察并刷新录制状态（未开始、录制中、已暂停）
 * - 控制开始/停止录制按钮的可用性与显示状态
 * - 控制录制中/暂停时的样式、交互按钮与图标等视觉反馈
 *
 * 该类将所有录制状态变更与交互逻辑从 Activity 中剥离，保持视图控制器的简洁与解耦。
 *
 * @param host         承载宿主 Activity
 */
class RecordSection(
    override val host: QuataLiaActivity,
    // 消失回调
    private var dismissHandle: (() -> Unit)?
) : BasePresenter2(host) {

    // 根布局
    private var rootView: View? = null

    // UI 组件
    private lateinit var recordLayout: View
    private lateinit var rootTitle: TextView
    private lateinit var startOrStopLayout: View
    private lateinit var otherLayout: View
    private lateinit var otherTitle: TextView
    private lateinit var startOrStopImage: ImageView
    private lateinit var otherImage: ImageView
    /**
     * Shown only together with the secondary button, in RECORDING and PAUSED.
     */
    private lateinit var centerLine: View

    // 录制触发函数
    private var recordRule: RequestHandle? = null

    // 录制状态的观察任务
    private var recordStateJob: Job? = null

    /**
     * A null rootView skips the whole block, so the views stay unbound and neither observation nor
     * listeners start.
     */
    override fun initViews() {
        rootView?.let { parent ->
            recordLayout = parent.findViewById(R.id.record_layout)
            rootTitle = parent.findViewById(R.id.record_title)
            startOrStopLayout = parent.findViewById(R.id.start_or_stop_recording_layout)
            otherLayout = parent.findViewById(R.id.other_recording_status_layout)
            startOrStopImage = parent.findViewById(R.id.start_or_stop_recording_img)
            otherTitle = parent.findViewById(R.id.other_recording_status_txt)
            otherImage = parent.findViewById(R.id.other_recording_status_img)
            centerLine = parent.findViewById(R.id.record_mask_view)

            // 观察状态状态
            observeRecordState()

            // 设置点击事件
            setClickListeners()
        }
    }

    /**
     * 刷新录制 loading动画
     */
    private fun updateClickable(
        recordState: MeetingRecordInfoState
    ) {
        // Loading only dims the icons to 0.6 alpha; taps made meanwhile are rejected separately by
        // the loading check in each click listener.
        if (recordState.loadingState.isRequestLoading) {
            setImagesAlpha(false)
        } else {
            setImagesAlpha(true)
        }
    }

    // 设置图标点击和透明度
    private fun setImagesAlpha(enable: Boolean) {
        otherImage.alpha = if (enable) 1.0f else 0.6f
        startOrStopImage.alpha = if (enable) 1.0f else 0.6f
    }

    //------------------------------- 界面更新逻辑---------------------------------//

    /**
     * 观察录制状态
     */
    private fun observeRecordState() {
        // The Job is kept so onDestroy can stop it before host.lifecycleScope ends.
        recordStateJob = host.poolModel.uiRecordState
            .onEach { recordState ->
                // 刷新状态动画
                updateClickable(recordState)

                // 刷新录制按钮状态
                renderRecordState(recordState)
            }.launchIn(host.lifecycleScope)
    }

    /**
     * 渲染录制状态
     */
    private fun renderRecordState(recordState: MeetingRecordInfoState) {
        // IDLE and ENDED show a single start button: the secondary layout, its icon and the
        // divider are hidden, and the record layout gets weight 1 in both orientations.
        when (recordState.recordInfo.taskState) {
            RecordState.IDLE, RecordState.ENDED -> {
                // 更新标题
                rootTitle.text = host.resources.getString(R.string.meeting_record)
                otherTitle.text = host.resources.getString(R.string.meeting_record)

                // 隐藏第二个功能视图
                otherLayout.visibility = View.GONE
                otherImage.visibility = View.GONE
                centerLine.visibility = View.GONE

                // 更新布局权重
                setLayoutWeight(1f)

                // 设置开始录制图标
                startOrStopImage.setImageResource(R.mipmap.ic_start_recording)
            }

            // RECORDING offers stop on the primary button and pause on the secondary one, with
            // weight 1.5 in portrait and 1 in landscape.
            RecordState.RECORDING -> {
                // 更新标题
                otherTitle.text = host.resources.getString(R.string.meeting_pause)
                rootTitle.text = host.resources.getString(R.string.meeting_stop)

                // 显示第二个功能视图
                otherLayout.visibility = View.VISIBLE
                otherImage.visibility = View.VISIBLE
                centerLine.visibility = View.VISIBLE

                // 更新布局权重
                setLayoutWeight(1.5f, 1f)

                // 设置录制状态图标
                otherImage.setImageResource(R.mipmap.ic_recording)
                startOrStopImage.setImageResource(R.mipmap.ic_stop_recording)
            }

            // PAUSED differs from RECORDING only in offering resume and the paused icon on the
            // secondary button.
            RecordState.PAUSED -> {
                // 更新标题
                otherTitle.text = host.resources.getString(R.string.meeting_resume)
                rootTitle.text = host.resources.getString(R.string.meeting_stop)

                // 显示第二个功能视图
                otherLayout.visibility = View.VISIBLE
                otherImage.visibility = View.VISIBLE
                centerLine.visibility = View.VISIBLE

                // 更新布局权重
                setLayoutWeight(1.5f, 1f)

                // 设置暂停状态图标
                otherImage.setImageResource(R.mipmap.ic_pause_recording)
                startOrStopImage.setImageResource(R.mipmap.ic_stop_recording)
            }
        }
    }

    private fun setClickListeners() {
        // Shared by the primary layout and its image, so tapping either one issues the same
        // request. The decision uses uiRecordState.value at tap time, not the last rendered state.
        val startOrStopRecording = object : View.OnClickListener {
            override fun onClick(v: View) {
                // A throttled tap, or one made while a request is loading, returns before the
                // dismiss callback, so the menu stays open.
                if (ClickThrottle.isFastClickWithin(300L)) return

                // loading状态判断
                if (host.poolModel.uiRecordState.value.loadingState.isRequestLoading) return

                val recordInfoState = host.poolModel.uiRecordState.value.recordInfo
                when (recordInfoState.taskState) {
                    RecordState.IDLE, RecordState.ENDED -> {
                        // The previous handle is cancelled before the new one replaces it, so
                        // recordRule holds only the latest request. For example, stopping right
                        // after a start cancels the start handle first.
                        recordRule?.cancel()
                        recordRule = host.poolModel.startRecord()
                    }

                    RecordState.RECORDING, RecordState.PAUSED -> {
                        recordRule?.cancel()
                        recordRule = host.poolModel.endRecord()
                    }
                }
                dismissHandle?.invoke()
            }
        }

        // Handles the secondary button: PAUSED resumes and RECORDING pauses, matching the labels
        // set in renderRecordState.
        val anotherStatus = object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickThrottle.isFastClickWithin(300L)) return

                // loading状态判断
                if (host.poolModel.uiRecordState.value.loadingState.isRequestLoading) return

                val recordInfo = host.poolModel.uiRecordState.value.recordInfo
                when (recordInfo.taskState) {
                    RecordState.PAUSED -> {
                        recordRule?.cancel()
                        recordRule = host.poolModel.resumeRecord()
                    }

                    RecordState.RECORDING -> {
                        recordRule?.cancel()
                        recordRule = host.poolModel.pauseRecord()
                    }
                    // 空闲暂时状态没有第二个状态按钮
                    else -> {}
                }
                // Also reached through the empty branch for IDLE and ENDED, so a tap there only
                // closes the menu.
                dismissHandle?.invoke()
            }
        }
        // 设置开始/停止录制点击事件
        startOrStopLayout.setOnClickListener(startOrStopRecording)
        startOrStopImage.setOnClickListener(startOrStopRecording)
        otherLayout.setOnClickListener(anotherStatus)
        otherImage.setOnClickListener(anotherStatus)
    }

    /**
     * 关闭资源
     */
    override fun onDestroy() {
        // Both the last request handle and the collection job are cancelled here. With the
        // callback nulled, a later tap can no longer invoke it.
        recordRule?.cancel()
        recordStateJob?.cancel()
        rootView = null
        dismissHandle = null
    }

    fun setRootView(view: View) {
        this.rootView = view
    }

    /**
     * 更新布局权重以适应不同的按钮数量
     * @param weightPortrait 竖屏时的权重值
     * @param weightLandscape 横屏时的权重值
     */
    fun setLayoutWeight(
        weightPortrait: Float,
        weightLandscape: Float? = null
    ) {
        // A null landscape weight falls back to the portrait value. setLayoutWeight(1f) gives 1 in
        // either orientation, while setLayoutWeight(1.5f, 1f) gives 1.5 in portrait and 1 in
        // landscape.
        val finalWeightLandscape = weightLandscape ?: weightPortrait

        // Orientation is read from the current configuration on each call, so the weight matches
        // the orientation active when a state is rendered.
        val isPortrait =
            host.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // The cast requires recordLayout's layout params to be LinearLayout.LayoutParams; any
        // other type throws ClassCastException.
        val params = recordLayout.layoutParams as LinearLayout.LayoutParams
        params.weight = if (isPortrait) weightPortrait else finalWeightLandscape
    }


}
