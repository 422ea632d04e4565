/*
 * Flow that, on each collection, collects the upstream AdapterData lists and emits each as a
 * VideoPageInfo list through MemberMappingCollector, keeping order and size.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.VideoPageInfo
import io.rongcloud.beemcall.main.view.group.AdapterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MemberListFlow(
    private val upstream: Flow<List<AdapterData>>,
) : Flow<List<VideoPageInfo>> {

    override suspend fun collect(collector: FlowCollector<List<VideoPageInfo>>) {
        upstream.collect(MemberMappingCollector(collector))
    }
}
