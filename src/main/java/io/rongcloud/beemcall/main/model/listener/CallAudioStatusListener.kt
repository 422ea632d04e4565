/*
 * Consumes RTC status reports for the current call and turns them into UI and logging events.
 * Connection reports are accepted only while the call status is 402, and they are handled one
 * after another on a single-thread dispatcher. For group calls, the merged send and receive audio
 * levels drive speaker highlighting, the speaking-user set and a dominant speaker. For every call,
 * the received tracks feed a five-report window that picks out a user with persistently bad audio.
 * Listener callbacks are posted to the main thread, and bad-audio details are batched and logged
 * at most once every five seconds.
 */
package io.rongcloud.beemcall.main.model.listener

import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener
import cn.rongcloud.rtc.api.report.NetworkQualityState
import cn.rongcloud.rtc.api.report.StatusBean
import cn.rongcloud.rtc.api.report.StatusReport
import io.rongcloud.beemcall.base.log.tagflow.TagFlowAlerts
import io.rongcloud.beemcall.logErrorByCallId
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.presenter.group.GroupPresenter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallAudioStatusListener(private val callModel: CallBusinessModel) : IRCRTCStatusReportListener(),
    CoroutineScope {
    /**
     * Default context for launch calls in this scope: a single-thread executor with a
     * SupervisorJob, so a failing child coroutine does not cancel the scope or its siblings.
     */
    private val context =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() +
                SupervisorJob()

    /**
     * Separate single thread on which connection reports are processed, each report in its own
     * coroutine, in arrival order; the speaker fields below are only touched from this thread.
     */
    private val dispatchScope =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * Guards speakingUserIds, which is rebuilt on the report thread and read by main-thread blocks
     * in syncSpeakingStates.
     */
    private val lock = Object()
    /**
     * Earliest continuous-speaking start time among users heard in the latest report; 0 means
     * nobody was heard.
     */
    private var firstSpeakTime: Long = 0
    private val speakingUserIds = LinkedHashSet<String>()

    // Map to store user IDs and their corresponding speaking times
    private val audioSpeakingMap = ConcurrentHashMap<String, Long>()
    /**
     * Speaking start times from the previous report; a user found here keeps the earlier start, so
     * the times measure uninterrupted speaking across consecutive reports.
     */
    private val lastAudioSpeakingMap = ConcurrentHashMap<String, Long>()
    private var dominantUserId = ""

    // Users with a poor audio track in each of the most recent status reports
    val recentSpeakerSets = CopyOnWriteArrayList<HashSet<String>>()

    /**
     * Starts at 0, so the first bad-audio event is logged immediately.
     */
    private var lastErrorReportTime = 0L
    /**
     * Pending bad-audio details keyed by user id string; a repeat for the same user replaces the
     * earlier entry until the next log flushes the map.
     */
    private val reportParams = ConcurrentHashMap<String, String>()

    override fun onNetworkQuality(statsReport: NetworkQualityState?) {
        super.onNetworkQuality(statsReport)
        if (statsReport == null) return

        // Listener callbacks run on the main thread.
        launch(Dispatchers.Main) {
            callModel.getListeners().forEach {
                it.onStatsReported(statsReport)
            }
        }
    }

    override fun onConnectionStats(statusReport: StatusReport?) {

        if (callModel.getCurrentCallInfo2().getCallStatus() != 402) return

        launch(dispatchScope) {

            // Highlighting applies only to group calls; existing highlights are cleared first so
            // updateAudioLevels can set just the current speakers. If the report has no audio
            // tracks, updateAudioLevels returns early and every highlight stays cleared.
            if (!callModel.getCurrentCallInfo2().isSingle) {
                callModel.getCurrentCallInfo2().memberList.value.filter { it.deviceInfo.highlight }
                    .forEach { model ->
                        model.deviceInfoFlow.update { it.copy(highlight = false) }
                    }

                updateAudioLevels(statusReport)
            }

            processAudioReport(statusReport)
        }
    }

    private fun processAudioReport(statusReport: StatusReport?) {
        statusReport ?: return
        val currentSpeakers = HashSet<String>()

        // A received track counts as bad when its bit rate is 0 or its packet loss exceeds 50, and
        // only if it belongs to a member whose mic is not muted.
        statusReport.statusAudioRcvs.entries.forEach { (_, track) ->
            if (track != null && (track.bitRate == 0L || track.packetLostRate > 50)) {
                // Find the matching call member whose microphone is not muted
                val audioTrack = callModel.getCurrentCallInfo2().memberList.value
                    .firstOrNull { it.userId == track.uid && !it.deviceInfo.micMute }
                if (audioTrack != null) {
                    currentSpeakers.add(audioTrack.userId)
                }
            }
        }

        // Sliding window of the last five reports: once a sixth set is added, the oldest is
        // dropped.
        recentSpeakerSets.add(currentSpeakers)
        if (recentSpeakerSets.size > 5) {
            recentSpeakerSets.remove(recentSpeakerSets.first())
        }

        // Count speaking frequency per user ID
        val speakerCount = hashMapOf<String, Int>()
        var statusUserId = ""
        var statusUserName = ""
        // A user present in at least 3 of the windowed sets is chosen; if several qualify, the
        // last one reached in iteration order wins. Example: A bad in reports 1, 3 and 5 gives a
        // count of 3, so A is selected. With no such user, both id and name stay empty.
        recentSpeakerSets.forEach { set ->
            set.forEach { userId ->
                speakerCount[userId] = (speakerCount[userId] ?: 0) + 1
                if (speakerCount[userId]!! >= 3) {
                    statusUserId = userId
                }
            }
        }

        callModel.getCurrentCallInfo2().memberList.value.firstOrNull { it.userId == statusUserId }
            ?.let {
                statusUserName = it.baseInfo.userName
            }

        // Takes the received track whose uid matches the chosen user, for its loss and bit rate.
        var statusBean: StatusBean? = null
        statusReport.statusAudioRcvs.forEach { inboundAudioTrack ->
            if (inboundAudioTrack.value.uid == statusUserId) statusBean = inboundAudioTrack.value
        }

        // Listeners are notified even when no user was chosen, with an empty name and id;
        // reportUserStatus then does nothing.
        launch(Dispatchers.Main) {
            callModel.getListeners().forEach {
                // Group call presenters (GroupCallPresenter, the one GroupPresenter) do not receive
                // name updates.
                if (it !is GroupPresenter) {
                    it.onUserNameUpdated(statusUserName, statusUserId)
                }
            }
            reportUserStatus(statusUserName, statusBean)
        }
    }

    private fun reportUserStatus(statusUserName: String, statusBean: StatusBean?) {
        if (statusUserName.isNotEmpty()) {
            val reportMap = hashMapOf<String, String>()
            reportMap.apply {
                put("userName", statusUserName)
                put("packetLostRate", statusBean?.packetLostRate.toString())
                put("userId", statusBean?.uid.toString())
                put("bitRate", statusBean?.bitRate.toString())
            }
            reportParams[statusBean?.uid.toString()] = reportMap.toString()
            // Throttles logging to once per 5000 ms; entries added in between accumulate in
            // reportParams and go out together with the next log.
            if (System.currentTimeMillis() - lastErrorReportTime > 5 * 1000) {
                logErrorByCallId(
                    TagFlowAlerts.errorReportTag(),
                    TagFlowAlerts.networkAbnormalAlert,
                    arrayOf("errorReportParams" to reportParams.toString()),
                )
                reportParams.clear()
                // Update the last report time
                lastErrorReportTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Orders entries by audioLevel from loudest to quietest, since p1 is compared before p0.
     */
    private class AudioLevelComparator : Comparator<MutableMap.MutableEntry<String, StatusBean>> {
        override fun compare(
            p0: MutableMap.MutableEntry<String, StatusBean>,
            p1: MutableMap.MutableEntry<String, StatusBean>
        ): Int {
            return compareValues(p1.value.audioLevel, p0.value.audioLevel)
        }
    }

    /**
     * Sorts the audio tracks by audio level and updates the speaking users and the dominant speaker
     * @param p0 status report
     */
    private fun updateAudioLevels(p0: StatusReport?) {
        val statsMap = hashMapOf<String, StatusBean>()
        p0?.statusAudioRcvs?.let { statsMap.putAll(it) }
        // Sent-track entries replace received-track entries that share a key.
        p0?.statusAudioSends?.let { statsMap.putAll(it) }

        if (statsMap.isEmpty()) return
        val reports = statsMap.entries.sortedWith(AudioLevelComparator())

        // State for this report is rebuilt from scratch; only lastAudioSpeakingMap carries over.
        synchronized(lock) {
            speakingUserIds.clear()
        }
        audioSpeakingMap.clear()
        firstSpeakTime = 0L

        reports.forEach {
            if (it.value.audioLevel > 0) {
                val audioUserId = it.value.uid

                val audioTrack = callModel.getCurrentCallInfo2().memberList.value
                    .firstOrNull { it.userId == audioUserId }

                if (audioTrack != null) {
                    synchronized(lock) {
                        speakingUserIds.add(audioTrack.userId)
                    }
                }
                // A user heard in the previous report keeps that start time; a newly heard user
                // starts now.
                val lastSpeakTime =
                    lastAudioSpeakingMap[audioUserId] ?: System.currentTimeMillis()
                audioSpeakingMap[audioUserId] = lastSpeakTime

                if (firstSpeakTime == 0L) {
                    firstSpeakTime = lastSpeakTime
                }
                // The dominant user is the one with the earliest start. Because the test is <=,
                // ties go to the later, quieter entry: A (level 8) and B (level 3) both starting
                // at 1000 make B dominant.
                if (lastSpeakTime <= firstSpeakTime) {
                    firstSpeakTime = lastSpeakTime
                    dominantUserId = audioUserId
                }
            }
        }

        syncSpeakingStates()

        notifyAudioSpeakingMap()
        notifyDominantSpeakerIfStable()
    }

    private fun notifyAudioSpeakingMap() {
        val filterMap = mutableMapOf<String, Long>()
        audioSpeakingMap.entries.forEach {
            // Keeps users who have spoken without a break for more than 2000 ms: a start of 10000
            // with the clock at 12500 is 2500 ms ago, so that user is included.
            if (System.currentTimeMillis() - it.value > 2 * 1000) {
                filterMap[it.key] = it.value
            }
        }
        callModel.getListeners().forEach {
            launch(Dispatchers.Main) {
                it.onSpeakingUsersChanged(filterMap.keys)
            }
        }
    }

    private fun notifyDominantSpeakerIfStable() {
        // Fires only with more than two members, someone heard, and the earliest start at least
        // 2000 ms ago; otherwise dominantUserId is not sent.
        if ((callModel.getCurrentCallInfo2().memberList.value.size > 2) &&
            (firstSpeakTime != 0L) &&
            (System.currentTimeMillis() - firstSpeakTime >= 2000)
        ) //If the speaking time is greater than 2 seconds, the update is considered stable
            callModel.getListeners().forEach {
                launch(Dispatchers.Main) {
                    it.onScreenShareUserChanged(dominantUserId)
                }
            }
        // Must run after the report loop: it saves this report's start times for the next report.
        // Users not heard now are dropped, so their start time resets when they speak again.
        lastAudioSpeakingMap.clear()
        lastAudioSpeakingMap.putAll(audioSpeakingMap)
    }

    private fun syncSpeakingStates() {
        // Each listener gets its own main-thread block, which highlights the speaking members and
        // then passes the shared speakingUserIds set itself, all under the lock.
        callModel.getListeners().forEach {
            launch(Dispatchers.Main) {
                synchronized(lock) {
                    speakingUserIds.forEach { userId ->
                        callModel.getCurrentCallInfo2().memberList.value.firstOrNull { it.userId == userId }
                            ?.let {
                                it.deviceInfoFlow.update { state -> state.copy(highlight = true) }
                            }
                    }
                    it.onSpeakingSetChanged(speakingUserIds)
                }
            }
        }
    }

}
