package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.VideoPageInfo
import io.rongcloud.beemcall.main.view.group.AdapterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The group pages' adapter data as the pages the call session subscribes (page index and its users). */
class PageDataFlow(private val adapterDataFlow: Flow<List<AdapterData>>) : Flow<List<VideoPageInfo>> {
    override suspend fun collect(collector: FlowCollector<List<VideoPageInfo>>) {
        adapterDataFlow.collect { pages -> collector.emit(pages.map { VideoPageInfo(it.position, it.dataList) }) }
    }
}

/** The group pages' page info as the current page the call session shows. */
class PageInfoFlow(private val pageInfoFlow: Flow<io.rongcloud.beemcall.main.presenter.group.PageInfo>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        pageInfoFlow.collect { collector.emit(it.currentPosition) }
    }
}
