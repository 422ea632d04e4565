/*
 * Checks the member pool every second and writes a label with the names of up to three current
 * speakers, highest role first, into speakingLabel. onSceneChanged stops polling in the
 * SystemWindow and WaitingRoom scenes and starts it in every other scene. A monitoring flag turns
 * repeated start or stop calls into no-ops. The local user counts as speaking when its current
 * status is above zero, while other members are judged by their role.
 */
package com.qualatec.rtc.meeting.application.pool.monitor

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

internal class SpeakerPoolMonitor<V : Any>(
    private val scope: CoroutineScope,
    private val localUser: LocalUserPresenter<V>,
    private val uiPoolState: StateFlow<MeetingMemberPoolState<V>>
) {
    private var monitoring = false
    private var job: Job? = null

    /**
     * Cancels without clearing the label, unlike stop.
     */
    fun cancel() {
        job?.cancel()
        monitoring = false
    }

    fun onSceneChanged(
        sceneType: MeetingScene.SceneType,
        vmPoolState: MutableStateFlow<UiInputState>,
        uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>
    ) {
        when (sceneType) {
            MeetingScene.SceneType.SystemWindow,
            MeetingScene.SceneType.WaitingRoom -> {
                // System window or waiting room
                stop(uiSpeakerState)
            }
            else -> {
                start(scope, uiPoolState, uiSpeakerState)
            }
        }

    }

    private fun start(
        scope: CoroutineScope,
        uiPoolState: StateFlow<MeetingMemberPoolState<V>>,
        uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>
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
                    uiSpeakerState.update { it.copy(speakingLabel = null) }
                    delay(2 * 1000)
                    continue
                }

                val filterList = allList.filter { c ->
                    if (localUser.getUserId() == c.getUserId()) localUser.getCurrentStatus() > 0 else c.getRole() > 0
                }.toMutableList()

                if (filterList.size > 1) {
                    // sortByDescending is stable, so members with the same role keep their order
                    // in the pool.
                    filterList.sortByDescending { c -> c.getRole() }
                }

                // Example: four speakers with roles 2, 1, 1, 1 give the names of the role-2 member
                // and the first two role-1 members, joined by a comma and a space. No speakers
                // gives a null label.
                val speakerInfo = if (filterList.size <= 0) {
                    null
                } else if (filterList.size <= 3) {
                    filterList.joinToString { c -> c.getUserName() }
                } else {
                    filterList.subList(0, 3).joinToString { c -> c.getUserName() }
                }

                // The label is written again on every check, even when it has not changed.
                uiSpeakerState.update { it.copy(speakingLabel = speakerInfo) }

                delay(1 * 1000)
            }
        }

        monitoring = true
    }

    /**
     * Clears the label before cancelling the job.
     */
    private fun stop(uiSpeakerState: MutableStateFlow<MeetingSpeakingInfoState>?) {
        // Single
        if (!monitoring) return

        //Clear
        uiSpeakerState?.update {
            it.copy(speakingLabel = null)
        }

        job?.cancel()
        monitoring = false

    }

    companion object

}
