/*
 * Maps each AdapterData list to a same-length VideoPageInfo list built from each item's position
 * and dataList and emits it downstream; an empty list yields an empty list.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.VideoPageInfo
import io.rongcloud.beemcall.main.view.group.AdapterData
import kotlinx.coroutines.flow.FlowCollector

internal class MemberMappingCollector(
    private val downstream: FlowCollector<List<VideoPageInfo>>,
) : FlowCollector<List<AdapterData>> {

    override suspend fun emit(value: List<AdapterData>) {
        downstream.emit(value.map { item -> VideoPageInfo(item.position, item.dataList) })
    }
}
