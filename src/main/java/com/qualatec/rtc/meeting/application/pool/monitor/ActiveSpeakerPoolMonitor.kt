/*
 * Every two seconds, picks the remote participant who has spoken for the most consecutive checks
 * and publishes that user's id as speakingUserId. onSceneChanged starts polling in the Normal and
 * LocalPinned scenes and stops it in all others. A monitoring flag turns repeated start or stop
 * calls into no-ops. Each check reads a copy of the pool, removes the local user, updates a
 * per-user count of consecutive speaking checks, and writes the user with the highest count into
 * the shared speaker state.
 */
package com.qualatec.rtc.meeting.application.pool.monitor

import app.counter.UserCounter
import app.meeting.speaking.MeetingSpeakingInfoState
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingMemberPoolState
import input.UiInputState
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import meeting.scene.MeetingScene

internal class ActiveSpeakerPoolMonitor<V : Any>(
    private val scope: CoroutineScope,
    private val localUser: LocalUserPresenter<V>,
    private val uiPoolState: StateFlow<MeetingMemberPoolState<V>>
) {
    private var monitoring = false
    private var job: Job? = null
    /**
     * Counts of consecutive speaking checks, keyed by user id. Only cancel clears it, so the
     * counts survive a stop and carry on after the next start.
     */
    private val speakerHistory = UserCounter()

    fun cancel() {
        speakerHistory.clear()
        job?.cancel()
        monitoring = false
    }

    fun onSceneChanged(
        sceneType: MeetingScene.SceneType,
        vmPoolState: MutableStateFlow<UiInputState>,
        uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>
    ) {
        when (sceneType) {
            MeetingScene.SceneType.Normal,
            MeetingScene.SceneType.LocalPinned -> {
                start(scope, uiPoolState, uiSpeakerState)
            }
            else -> {
                stop(uiSpeakerState)
            }
        }

    }

    private fun start(
        scope: CoroutineScope,
        uiPoolState: StateFlow<MeetingMemberPoolState<V>>,
        uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>?
    ) {
        //Single
        if (monitoring) return

        //First cancel
        job?.cancel()

        job = scope.launch {
            while (isActive) {

                val allList = uiPoolState.value.userLinkedMap.values.toMutableList()

                //Rule 1 , with no others no show
                if (allList.size <= 2) {
                    delay(2 * 1000)
                    continue
                }

                allList.removeAll { it.getUserId() == localUser.getUserId() }

                if (allList.size > 1) {
                    allList.sortByDescending { c -> c.getRole() }
                }

                // 1. remove speaker/pin participants who are no longer in the pool
                for (speaker in speakerHistory.getCounts().toMutableMap()) {
                    if (allList.none { it.getUserId() == speaker.key }) speakerHistory.remove(speaker.key)
                }
                // 2. increase the count of speaker participants, drop the others
                allList.forEach { c ->
                    if (c.getRole() > 0)
                        speakerHistory.increment(c.getUserId())
                    else
                        speakerHistory.remove(c.getUserId())
                }

                // Example: A has spoken for three checks and has count 3, while B started one
                // check ago and has 1, so A is chosen. A check where a user's role is 0 removes
                // that user's entry and resets the count.
                val speakerInfo = speakerHistory.getCounts().toList()
                    .maxByOrNull { it.second }

                // When no counts remain, the state is left alone and the previous speakingUserId
                // stays.
                speakerInfo?.let { speaker ->
                    uiSpeakerState?.update {
                        it.copy(
                            speakingUserId = speaker.first
                        )
                    }
                }

                delay(2 * 1000)

            }
        }

        monitoring = true
    }

    /**
     * Clears speakingUserId before cancelling the job, but keeps the count history.
     */
    private fun stop(uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>?) {
        // Single
        if (!monitoring) return

        //Clear
        uiSpeakerState?.update {
            it.copy(speakingUserId = null)
        }

        job?.cancel()
        monitoring = false

    }

}
