/*
 * Forwards each PageInfo's currentPosition to the downstream Int collector, suspending until that
 * downstream emit returns.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.presenter.group.PageInfo
import kotlinx.coroutines.flow.FlowCollector

internal class CountMappingCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<PageInfo> {

    override suspend fun emit(value: PageInfo) {
        downstream.emit(value.currentPosition)
    }
}
