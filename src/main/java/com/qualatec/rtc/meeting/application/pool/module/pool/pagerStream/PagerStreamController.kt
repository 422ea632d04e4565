/*
 * Keeps the remote video streams a paged meeting view is subscribed to in step with the page on
 * screen and up to two preloaded pages. Each subscribe call collects the remote users, skips the
 * work when hasUsersChanged reports no change against the last stored user list, and otherwise
 * restarts a collector on combineVideoStreamInfos. Each non-null emission of that collector builds
 * the wanted stream list and passes it to startConsumer. startConsumer diffs that list against
 * subscribedStreams and sends the additions and removals to subPubManager in one call.
 */
package com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream

import com.qualatec.rtc.common.domain.rtc.stream.FlowAbleSubPubManager
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.MeetingMemberPoolService
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamManager.Helper.asSubStream
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamUtils.combineVideoStreamInfos
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamUtils.findRemoteStreamInfo
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamUtils.hasUsersChanged
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamUtils.isSameStreamEntry
import com.qualatec.rtc.meeting.application.pool.module.pool.pagerStream.PagerStreamUtils.toSnapshot
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class PagerStreamController<V : Any>(
    private val scope: CoroutineScope,
    private val localUser: LocalUserPresenter<V>,
    private val service: MeetingMemberPoolService<V>,
    private val subPubManager: FlowAbleSubPubManager<V> = FlowAbleSubPubManager.getInstance()
) : PagerStreamManager<V> {
    private var refreshJob: Job? = null
    /**
     * Maps a stream key to the snapshot last passed through startConsumer, including streams that
     * were not yet ready; the next pass computes cancellations from it.
     */
    private val subscribedStreams = mutableMapOf<String, StreamSnapshot>()

    /**
     * allUsers here is the baseline that hasUsersChanged compares against, so it must be updated
     * before the new collector starts.
     */
    private val stateFlow = MutableStateFlow<StreamUserState<V>>(StreamUserState())
    /**
     * The new SupervisorJob replaces the Job of scope, so cancelling jobScope stops only the
     * collectors launched here while keeping the other context elements of scope.
     */
    private var jobScope: CoroutineScope = CoroutineScope(scope.coroutineContext + SupervisorJob())


    /**
     * A null page yields an empty list; the small floating item is counted with the grid items,
     * and the local user is dropped.
     */
    private fun filterRemoteUsers(current: MeetingPagerItem<V>?): List<MeetingUserItem<V>> {
        val curUserItems = current?.userItems.orEmpty() + listOfNotNull(current?.smallUserItem)
        return curUserItems.filter { it.userId != localUser.getUserId() }
    }

    /**
     * Only the first two preload pages count, so with five preload pages only the users of pages 0
     * and 1 are returned.
     */
    private fun collectRemoteUsers(preUserMeetingPagerItems: List<MeetingPagerItem<V>>): List<MeetingUserItem<V>> {
        return preUserMeetingPagerItems
            .take(2)
            .flatMap {
                // Adding the nullable smallUserItem puts a null in the list when there is none;
                // filterNotNull below removes it.
                it.userItems + it.smallUserItem
            }
            .filterNotNull()
            .filter { it.userId != localUser.getUserId() }
    }

    /**
     * 1.2 更新订阅流  当加载流时
     * 1.3 取消订阅流 cancel = his - current
     */
    private fun launchSubscription(
        subScope: CoroutineScope,
        combinedUsers: List<MeetingUserItem<V>>,
        curMeetingPagerItem: MeetingPagerItem<V>?,
        preMeetingPagerItems: List<MeetingPagerItem<V>>,
        curRemoteUsers: List<MeetingUserItem<V>>,
        preRemoteUsers: List<MeetingUserItem<V>>
    ): Job {
        // The whole rebuild runs again on every non-null emission, so a change in any user's
        // stream info re-runs the subscription diff even when the users stay the same.
        return combineVideoStreamInfos(subScope, combinedUsers)
            .onEach {
                it ?: return@onEach

                PagerStreamManager.subscribePreItems(curMeetingPagerItem, preMeetingPagerItems)

                LogHelper.writeInfo("MeetingPagerStreamRule", "subscribeStreams for preloading")
                val subStreams = mutableListOf<Stream>()
                curRemoteUsers
                    .map { it.asSubStream() }
                    .forEach { stream ->
                        stream?.let { subStreams.add(stream) }
                    }
                val preloadStreams = mutableListOf<Stream>()
                preRemoteUsers
                    .map { it.asSubStream() }
                    .forEach { stream ->
                        stream?.let { preloadStreams.add(stream) }
                    }
                // Preload streams are appended only when their streamId is not already wanted for
                // the current page, e.g. current A,B plus preload B,C gives A,B,C.
                preloadStreams.filter { pre ->
                    subStreams.none { it.streamId == pre.streamId }
                }.toCollection(subStreams)
                startConsumer(subStreams)
            }
            .launchIn(jobScope)
    }


    /**
     * Stops the collectors and forgets the local record only; it does not call updateSubscriptions
     * for the streams still held.
     */
    override fun destroy() {
        jobScope.cancel()
        subscribedStreams.clear()
    }

    /**
     * 订阅当前需要的流，取消历史中不再需要的流
     */
    private fun startConsumer(subStreams: List<Stream>) {
        LogHelper.writeInfo("MeetingPagerStreamRule", "startConsumer")
        // The !! throws if any stream has no snapshot, and streams sharing a key keep only the
        // last one.
        val action = subStreams.associate { it.key to it.toSnapshot()!! }
        // Only ready streams are subscribed, but all of action is stored below, so a stream that
        // is not ready stays recorded and is not cancelled.
        val actionStream = action.entries.filter { it.value.isStreamReady() }.associate { it.key to it.value }
        val subStreamsMap = actionStream.values.map { it.stream }.toSet()
        // Earlier entries that match no wanted entry are looked up again in service; entries that
        // the lookup cannot find are dropped and so are never cancelled.
        val cancel = subscribedStreams.filter { entry ->
            !action.entries.any { curStreamEntry ->
                isSameStreamEntry(entry, curStreamEntry)
            }
        }.mapNotNull { findRemoteStreamInfo(service, it.value.stream) }.associate { it.key to it.toSnapshot()!! }
        val cancelStreamsMap = cancel.values.map { it.stream }.toSet()
        // Skips the manager call when there is nothing to subscribe or cancel.
        if (subStreamsMap.isNotEmpty() || cancelStreamsMap.isNotEmpty()) {
            subPubManager.updateSubscriptions(subStreamsMap, cancelStreamsMap)
        }
        PagerStreamManager.logSubStreams("his", subscribedStreams.values.toSet())
        // The record is replaced by the wanted set rather than merged, then any key that also
        // appears in cancel is removed.
        subscribedStreams.clear()
        subscribedStreams.putAll(action)
        subscribedStreams.keys.removeAll(cancel.keys)
        PagerStreamManager.logSubStreams("sub", action.values.toSet())
        PagerStreamManager.logSubStreams("cancel", cancel.values.toSet())
        PagerStreamManager.logSubStreams("cur", subscribedStreams.values.toSet())
    }

    private fun updateState(
        curRemoteUsers: List<MeetingUserItem<V>>,
        preRemoteUsers: List<MeetingUserItem<V>>,
        allRemoteUsers: List<MeetingUserItem<V>>,
        curMeetingPagerItem: MeetingPagerItem<V>?,
        preMeetingPagerItems: List<MeetingPagerItem<V>>
    ) {
        // The old collector is cancelled first, so an emission built for the previous users cannot
        // reach startConsumer after the new state is set.
        jobScope.cancel()
        jobScope = CoroutineScope(scope.coroutineContext + SupervisorJob())
        stateFlow.update {
            it.copy(
                curUsers = curRemoteUsers,
                preUsers = preRemoteUsers,
                allUsers = allRemoteUsers
            )
        }
        refreshJob = launchSubscription(
            jobScope,
            allRemoteUsers,
            curMeetingPagerItem,
            preMeetingPagerItems,
            curRemoteUsers,
            preRemoteUsers,
        )
    }

    override fun subscribeOnPreload(curMeetingPagerItem: MeetingPagerItem<V>?, preItems: List<MeetingPagerItem<V>>) {
        val curRemoteUsers = filterRemoteUsers(curMeetingPagerItem)
        val preRemoteUsers = collectRemoteUsers(preItems)
        val allRemoteUsers = curRemoteUsers + preRemoteUsers
        // If the same remote users are requested again, nothing is restarted and the current
        // subscriptions stay as they are.
        if (!hasUsersChanged(stateFlow.value.allUsers, allRemoteUsers)) {
            return
        }
        updateState(
            curRemoteUsers,
            preRemoteUsers,
            allRemoteUsers,
            curMeetingPagerItem,
            preItems
        )
    }

    override fun subscribeOnRefresh(curMeetingPagerItem: MeetingPagerItem<V>?) {
        val curRemoteUsers = filterRemoteUsers(curMeetingPagerItem)
        // A refresh drops the preload users, and it is compared against the last allUsers. If that
        // list included preload users, the refresh counts as changed.
        if (!hasUsersChanged(stateFlow.value.allUsers, curRemoteUsers)) {
            return
        }
        updateState(
            curRemoteUsers,
            emptyList(),
            curRemoteUsers,
            curMeetingPagerItem,
            emptyList()
        )
    }

    companion object
}
