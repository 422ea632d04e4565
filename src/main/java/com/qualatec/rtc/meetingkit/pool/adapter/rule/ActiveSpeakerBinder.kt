/*
 * Reports a change of active speaker to the view model. Each time the speaking user id differs
 * from the last one seen, it calls onVoiceActiveChange. One collection job is kept per binder and
 * relaunched only if it is missing or the view model scope is inactive. release cancels the job
 * and clears the last id.
 */
package com.qualatec.rtc.meetingkit.pool.adapter.rule

import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

class ActiveSpeakerBinder {
    private var speakingJob: Job? = null
    private var userId: String? = null

    fun bindSpeaker(
        viewModel: QuataLiaModel,
        bindItem: MeetingPagerItem<RCRTCVideoView>
    ) {
        // This is reset on every bind, even when the job is kept, so the next emission is compared
        // against the new page's first user.
        userId = bindItem.firstUserItem?.remoteUser?.getUserId()
        if (speakingJob == null || !viewModel.viewModelScope.isActive) {
            speakingJob?.cancel()
            speakingJob = viewModel.uiSpeakingState.onEach {
                val speakerId = it.speakingUserId
                // For example, if the page is bound to "a", an emission of "b" fires the callback
                // and stores "b". A second "b" does nothing.
                if (userId != speakerId) {
                    viewModel.onVoiceActiveChange()
                    userId = speakerId
                }
            }.launchIn(viewModel.viewModelScope)
        }
    }

    fun release() {
        speakingJob?.cancel()
        speakingJob = null
        userId = null
    }
}
