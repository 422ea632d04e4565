/*
 * Builds one AdapterData entry per page for a video-call adapter from the user list and the call
 * state. It combines the page count, the list, callInfoState and the current page, which counts
 * only when it changes. A change to any of these rebuilds every page. Each setter below copies
 * callInfoState with one field changed, which makes itemsFlow emit again, and collection starts
 * eagerly in the supplied scope.
 */
package io.rongcloud.beemcall.main.view.group

import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.view.widget.BasePageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * 视频通话列表数据管理
 */
class VideoCallDataManager(
    dataListFlow: StateFlow<List<CallUserInfo>>,
    baseCallFlow: StateFlow<CallBaseParams>,
    private val coroutineScope: CoroutineScope
) : Taggable, CoroutineScope by coroutineScope {

    override val TAG: String = "VideoCallDataManager"

    //当前的一些状态，用于显示
    val callInfoState = MutableStateFlow(AdapterParams())

    /**
     * 最终输出的数据列表，在Adapter中可以直接使用
     */
    val itemsFlow = combine(
        dataListFlow.map { CallUtils.getPageCount(it.size) },
        dataListFlow,
        callInfoState,
        baseCallFlow
            .map { it.currPage }
            .distinctUntilChanged()
    ) { size, list, info, page ->
        logTextWithTag("combine size=$size list=$list info=$info page=$page")
        // The four values are packed into nested pairs only to carry them into the next map step.
        Pair(Pair(size, list), Pair(info, page))
    }.map {
        // size is the page count, so the result has one entry per page, and zero pages give an
        // empty list.
        val (sizeAndList, infoAndPage) = it
        val (info, page) = infoAndPage
        val (size, list) = sizeAndList
        (0 until size).map { index ->
            val isFirstPageBigIsMine = isFirstPageBigIsMine()
            val span = calcItemSpan(index, info, size)
            // An entry is marked current only when its index equals the current page and paging is
            // not paused. The nullable cast lets stateIn start from null, which filterIsInstance
            // then drops.
            AdapterData(
                VideoCallAdapter.getUserList(
                    BasePageParams(
                        position = index,
                        pageCount = size,
                        firstPosition = span,
                        firstPageBigIsMine = isFirstPageBigIsMine,
                    ),
                    list
                ),
                info,
                page == index && !info.isPause,
                index
            )
        } as List<AdapterData>?
    }.stateIn(this, SharingStarted.Eagerly, null)
        .filterIsInstance<List<AdapterData>>()

    //计算当前页的Span
    fun calcItemSpan(position: Int, adapterParams: AdapterParams, size: Int): Int {
        // Only page 0 of a multi-page list gets a span other than 1. For size 3 with pinPosition
        // -1 and firstPosition 2 the span is 2, pinPosition 4 gives 4, and size 1 gives 1.
        if (position == 0) {
            if (size > 1) {
                return if (adapterParams.pinPosition == -1) adapterParams.firstPosition else adapterParams.pinPosition
            }
        }
        return 1
    }

    /**
     * 公开的一些状态查询
     */
    fun isFirstPageBigIsMine(): Boolean {
        return callInfoState.value.firstPageBigIsMine
    }

    fun getPinPosition(): Int = callInfoState.value.pinPosition

    //公开的一些状态更新
    fun setFirstPageBigIsMine(pinned: Boolean) {
        callInfoState.update {
            it.copy(firstPageBigIsMine = pinned)
        }
    }

    fun setFirstPosition(firstPosition: Int) {
        callInfoState.update {
            it.copy(firstPosition = firstPosition)
        }
    }

    fun setPinPosition(pinPosition: Int) {
        callInfoState.update {
            it.copy(pinPosition = pinPosition)
        }
    }

    /**
     * update retries the copy if another update raced it.
     */
    fun setPaused(pause: Boolean) {
        callInfoState.update {
            it.copy(isPause = pause)
        }
    }
}
