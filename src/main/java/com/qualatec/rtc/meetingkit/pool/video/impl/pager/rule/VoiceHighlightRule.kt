/*
 * Shows or hides a video tile's voice highlight edge based on one meeting user's microphone audio
 * level. onItemBound decides whether a newly bound item needs a new collection. If so, rebindItem
 * cancels the previous job and starts a flow for either the local camera device state or the
 * remote microphone state, each combined with the view model's speaking state. Every emission
 * passes the audio level to updateVoiceHighlight. collectJob, currentItem and currentPage are
 * shared state, and reset clears them so the next bind always restarts collection.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.pager.rule

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.video.impl.pager.MeetingVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 *
 * 高亮显示的效果
 * 1. 所有都是依赖于这个用户音频的变换
 *
 */
class VoiceHighlightRule(private val videoView: MeetingVideoView) {

    /**
     * The single running collection; it is cancelled before any replacement starts, so two flows
     * never drive the same edge.
     */
    private var collectJob: Job? = null
    private var currentItem: MeetingUserItem<RCRTCVideoView>? = null
    private var currentPage: Int? = null

    /**
     * The rules apply in order: a page of 0 or below hides the edge, a pool of two or fewer users
     * hides it, and otherwise it shows only for a positive level. For example, page 1 with four
     * users and level 0 gives INVISIBLE.
     */
    private fun updateVoiceHighlight(
        viewModel: QuataLiaModel,
        page: Int,
        audioLevel: Int
    ) {
        if (page <= 0) {
            videoView.voiceHighLightEdge?.setVisibility(View.INVISIBLE)
            return
        }

        //在交互页的用户不超过2人时
        val poolUiState = viewModel.uiPoolState.value
        val userCount = poolUiState.userLinkedMap.size
        if (userCount <= 2) {
            videoView.voiceHighLightEdge?.setVisibility(View.INVISIBLE)
            return
        }

        videoView.voiceHighLightEdge
            ?.setVisibility(if (audioLevel > 0) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * The speaking value is dropped, but each change to it still re-emits the latest mic info, so
     * visibility is checked again.
     */
    private fun startSpeakingCollection(
        viewModel: QuataLiaModel,
        user: LocalUserPresenter<RCRTCVideoView>,
        page: Int
    ) = combine(
        user.getCameraController().getDeviceState(),
        videoView.viewModel.uiSpeakingState,
    ) { deviceInfo, speaking ->
        // 合并 语音波动数据 和 讲话状态
        deviceInfo.micInfo
    }.onEach { micInfo ->
        // 更新用户在当前选中页面是否显示讲话高亮状态
        updateVoiceHighlight(viewModel, page, micInfo.audioLevel)
    }.launchIn(videoView.viewModel.viewModelScope)

    /**
     * Yields null when the user or any link of the microphone chain is null, which leaves
     * collectJob null with no collection running.
     */
    private fun startDeviceSpeakingCollection(
        viewModel: QuataLiaModel,
        user: MeetingUserController<RCRTCVideoView>?,
        page: Int
    ) = user?.getDeviceController()?.microphone?.micAudioInfoState?.let { flow ->
        combine(
            flow,
            videoView.viewModel.uiSpeakingState,
        ) { micInfo, _ ->
            micInfo
        }.onEach { micInfo ->
            updateVoiceHighlight(viewModel, page, micInfo.audioLevel)
        }.launchIn(videoView.viewModel.viewModelScope)
    }

    fun onItemBound(
        viewModel: QuataLiaModel,
        coroutineScope: CoroutineScope,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        val userEquals = currentItem?.remoteUser?.getUserId() == item.userId
        val micStreamEquals = currentItem?.remoteUser?.getDeviceController()?.microphone?.micStreamFlow == item.remoteUser?.getDeviceController()?.microphone?.micStreamFlow
        val scopeActive = viewModel.viewModelScope.isActive
        // After reset currentPage is null, so this is false and the next bind always rebinds.
        val pageEquals = currentPage == page
        // Rebind only when the user, the microphone stream, the page or the model scope changed.
        // Binding the same item again keeps the running collection.
        if (!userEquals || !micStreamEquals || !scopeActive || !pageEquals) {
            rebindItem(viewModel, item)
            currentItem = item
            currentPage = page
        }
    }

    private fun rebindItem(viewModel: QuataLiaModel, item: MeetingUserItem<RCRTCVideoView>) {
        // Both branches pass item.page, not the page given to onItemBound, to the highlight rule.
        if (item.isSelf) {
            // 自己：本地设备 - 返回本地流
            collectJob?.cancel()
            // 只收集关键属性
            collectJob = startSpeakingCollection(viewModel, item.localUser, item.page)
        } else {
            collectJob?.cancel()
            // 其他用户：远程设备 - 返回远程流
            collectJob = startDeviceSpeakingCollection(viewModel, item.remoteUser, item.page)
        }
    }

    fun reset() {
        collectJob?.cancel()
        videoView.voiceHighLightEdge?.setVisibility(View.INVISIBLE)
        currentItem = null
        currentPage = null
    }
}
