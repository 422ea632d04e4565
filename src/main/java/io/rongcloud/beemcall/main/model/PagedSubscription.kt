/*
 * Turns a paged layout of call participants into per-page track lists and stream requests.
 * collectPageFlows feeds pageState with the pages and the current page index. StreamRequestFlow
 * fills muteState with each user's camera-mute flag. Whenever pageState, muteState or updateTime
 * changes, pageStreamMap is rebuilt and published as pageStreamFlow. A second pipeline takes only
 * the current page and its neighbours, keeps users known to be unmuted, and passes them to
 * streamManager.bindStreamsWithQuality. Every collector runs in the supplied coroutineScope, which
 * the class also delegates to.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rtc.engine.api.MediaTrack

class PagedSubscription(
    private val coroutineScope: CoroutineScope,
    val streamManager: StreamManager
) : CoroutineScope by coroutineScope, Taggable {


    private val logTag = "PagedSub"
    override val TAG = logTag

    /**
     * The initial current page of -1 is rejected by PageStateFlow, so no stream request is made
     * before real page data arrives.
     */
    val pageState = MutableStateFlow(VideoPageList(-1, emptyList()))

    /**
     * Started eagerly so that value always holds the flat user list. It is read for name lookups
     * in the request callback and drives StreamRequestFlow.
     */
    private val pageStreams = StreamListFlow(pageState).stateIn(this, SharingStarted.Eagerly, emptyList())

    /**
     * Maps a page index to (userId, track) pairs. The track is nullable because a local user
     * without a track can still be kept.
     */
    private val pageStreamMap = MutableStateFlow<Map<Int, List<Pair<String, MediaTrack<*>?>>>>(emptyMap())
    val pageStreamFlow = pageStreamMap.asStateFlow()

    /**
     * A fresh timestamp always differs from the last one, so the combine below re-runs even when
     * mute and page state are unchanged.
     */
    private val updateTime = MutableStateFlow(System.currentTimeMillis())

    val muteState = MutableStateFlow<Map<String, Boolean>>(emptyMap())


    init {
        pageStreamFlow.onEach {
            logWithClassTag(
                logTag,
                "pageStreamFlow:" to it.map { (page, users) -> page to users.map { user -> user.first } }.toString()
            )
        }.launchIn(this)

        combine(
            muteState,
            pageState,
            updateTime
        ) { muteMap, videoPageList, updateTime ->
            logWithClassTag(
                logTag,
                "method" to "updatePageStreamFlow",
                "muteMap" to muteMap.toString(),
                "videoPageList" to videoPageList.toString(),
                "updateTime" to updateTime.toString()
            )
            pageStreamMap.update {
                videoPageList.pages.mapIndexed { page, pageInfo ->
                    page to pageInfo.users.map { user ->
                        user.userId to streamManager.getStreamForUser(user)
                    }.filter { (userId, track) ->
                        when {
                            // A missing track drops the user on the current page, and drops remote
                            // users on any page. So a null track survives only for the local user
                            // on a non-current page. For example, local user on page 2 while
                            // currPage is 0: this branch is skipped and the mute check decides.
                            track == null && (page == videoPageList.currPage || userId != CurrentUserLoader.getUserSync().userId) -> false
                            // Both an unknown mute state and a true one drop the user, so only an
                            // explicit false keeps the entry.
                            muteMap[userId] != false -> false
                            else -> true
                        }
                    }
                }.toMap()
            }
        }.launchIn(this)

        pageState.let {
            PageStateFlow(it).let { upstream ->
                VisiblePagesFlow(upstream)
            }
        }.let {
            // Adding muteState means a camera toggle recomputes requests. flatMapMerge only
            // unwraps the single-value flow. distinctUntilChanged then skips identical request
            // lists, which is reliable because they are sorted by userId.
            combine(it, muteState) { visibleVideoPages, muteState ->
                visibleVideoPages to muteState
            }
        }.flatMapMerge { (pageInfos, muteState) ->
            buildStreamRequestFlow(pageInfos, muteState)
        }.distinctUntilChanged().onEach { pairs ->
            logWithClassTag(logTag, "requestStreams0:" to pairs.toString())
            streamManager.bindStreamsWithQuality(pairs, true) { list ->
                val usernames = list.map { (userId, _) ->
                    pageStreams.value.firstOrNull { user -> user.userId == userId }?.baseInfo?.userName
                }
                logWithClassTag(logTag, "requestStreams1 result:" to usernames.toString())

            }
        }.launchIn(this)

        // Keeps muteState populated from every user's device info. Without it, muteMap stays empty
        // and every filter above drops all users.
        StreamRequestFlow(pageStreams).launchIn(this)
    }

    /**
     * Holds the collectors started by collectPageFlows, so a later call or reset can stop them.
     */
    private var job: Job? = null

    fun collectPageFlows(
        pageInfoFlow: Flow<List<VideoPageInfo>>,
        pageFlow: Flow<Int>,
    ) {
        // Cancels earlier sources so two sets of flows cannot race to write pageState.
        job?.cancel()
        // Both collectors are children of this job, so one cancel stops them together.
        job = launch {
            pageInfoFlow.onEach { pages ->
                pageState.update {
                    it.copy(
                        pages = pages
                    )
                }
            }.launchIn(this)

            pageFlow.onEach { index ->
                pageState.update {
                    it.copy(
                        currPage = index
                    )
                }
            }.launchIn(this)
        }
    }

    private fun getNeighborPages(videoPageList: VideoPageList): List<VideoPageInfo> {
        val result: MutableList<VideoPageInfo> = ArrayList()
        // 选取相邻的页面
        val pages = videoPageList.pages
        // Clamps the index into 0 until pageCount. For example, pageCount 5 and currPage 7 give 4,
        // which yields pages 3 and 4.
        val currPage = when {
            videoPageList.currPage < 0 -> 0
            videoPageList.currPage >= videoPageList.pageCount -> videoPageList.pageCount - 1
            else -> videoPageList.currPage
        }
        // The edge pages return two entries and middle pages return three. Index 1 is read here,
        // so this path needs at least two pages, which getVisibleVideoPages ensures.
        if (currPage == 0) {
            result.add(pages[0])
            result.add(pages[1])
        } else if (currPage == videoPageList.pageCount - 1) {
            result.add(pages[currPage - 1])
            result.add(pages[currPage])
        } else {
            result.add(pages[currPage - 1])
            result.add(pages[currPage])
            result.add(pages[currPage + 1])
        }
        return result
    }

    private fun getVisibleVideoPages(videoPageList: VideoPageList): List<VideoPageInfo> {
        // Reached only after PageStateFlow has required pageCount > 0.
        return if (videoPageList.pageCount > 1) {
            // 多页面, 选取相邻的页面
            getNeighborPages(videoPageList)
        } else {
            // 单页面, 选取当前页面
            listOf(videoPageList.pages[0])
        }
    }

    inner class VisiblePagesFlow(private val flow: Flow<VideoPageList>) :
        Flow<List<VideoPageInfo>> {
        override suspend fun collect(collector: FlowCollector<List<VideoPageInfo>>) {
            flow.collect { pageList ->
                collector.emit(getVisibleVideoPages(pageList))
            }
        }
    }


    inner class PageStateFlow(private val flow: Flow<VideoPageList>) :
        Flow<VideoPageList> {
        override suspend fun collect(collector: FlowCollector<VideoPageList>) {
            flow.collect {
                // Drops empty layouts and negative indices, for example the initial -1 state and
                // the empty state set by reset.
                if (it.pageCount > 0 && it.currPage >= 0) {
                    collector.emit(it)
                }
            }
        }
    }


    inner class StreamListFlow(private val flow: Flow<VideoPageList>) :
        Flow<List<CallUserInfo>> {
        override suspend fun collect(collector: FlowCollector<List<CallUserInfo>>) {
            flow.collect {
                collector.emit(it.pages.flatMap { it.users })
            }
        }
    }

    /**
     * On each new user list, cancels the previous per-user mute collectors and starts one per
     * user. Entries already in muteState are kept.
     */
    inner class StreamRequestFlow(private val flow: Flow<List<CallUserInfo>>) : Flow<Unit> {

        private var streamJobs: List<Job> = emptyList()

        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect { videoUsers ->
                if (streamJobs.isNotEmpty()) {
                    streamJobs.forEach { it.cancel() }
                    streamJobs = emptyList()
                }
                // Launched in the outer scope rather than the collecting coroutine. They are
                // tracked in streamJobs so the next emission can cancel them.
                streamJobs = videoUsers.map {
                    StreamStateFlow(it.deviceInfoFlow, it).onEach { pair ->
                        muteState.update {
                            it + pair
                        }
                    }.launchIn(this@PagedSubscription)
                }
                collector.emit(Unit)
            }
        }
    }

    inner class StreamStateFlow(private val flow: Flow<DeviceInfo>, private val user: CallUserInfo) :
        Flow<Pair<String, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
            flow.collect {
                collector.emit(user.userId to it.cameraMute)
            }
        }
    }

    fun reset() {
        // Only the state is cleared. The pipelines built in init keep running and react to these
        // empty values.
        pageStreamMap.update {
            mapOf()
        }
        pageState.update {
            VideoPageList(0, listOf())
        }
        muteState.update {
            mapOf()
        }
        job?.cancel()
    }

    fun updateStreams() {
        logWithClassTag(tag = logTag, "method" to "updateStreams")
        // emit runs in a coroutine because updateStreams is not a suspend function.
        launch {
            updateTime.emit(System.currentTimeMillis())
        }
    }

    private fun buildStreamRequestFlow(
        videoPageInfos: List<VideoPageInfo>,
        muteMap: Map<String, Boolean>
    ): Flow<List<Pair<String, Boolean>>> {
        // Each unmuted visible user is paired with whether it appears on page 0. Duplicates are
        // merged so that a true pair wins. Example: user u on pages 0 and 1 with u=false in
        // muteMap gives (u,true) and (u,false), and maxBy keeps (u,true).
        return videoPageInfos.flatMap { pageInfo ->
            pageInfo.users.map { user -> user.userId to (pageInfo.page == 0) }
        }.filter { (userId, firstScreen) -> muteMap[userId] == false }
            .sortedBy { (userId, _) -> userId }
            .toList()
            .groupBy { (userId, firstScreen) -> userId }
            .mapValues { (userId, pageWithFirstList) -> pageWithFirstList.maxBy { (_, firstScreen) -> if (firstScreen) 1 else 0 } }
            .values
            .toList()
            .let { requests -> flowOf(requests) }
    }
}
