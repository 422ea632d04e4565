/*
 * Flow of Int that, on each collection, collects the upstream PageInfo flow and emits each page's
 * currentPosition through CountMappingCollector.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.presenter.group.PageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountFlow(
    private val upstream: Flow<PageInfo>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CountMappingCollector(collector))
    }
}
