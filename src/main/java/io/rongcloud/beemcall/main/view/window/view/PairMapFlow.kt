/*
 * Turns a flow of CallUserInfo into a flow of pairs holding each user's base-info and device-info
 * state flows. Each collection wraps the downstream collector in a PairMapFlowCollector, so the
 * mapping runs once per upstream value for every collector.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PairMapFlow(private val source: Flow<CallUserInfo>) :
    Flow<Pair<MutableStateFlow<UserBaseInfo>, MutableStateFlow<DeviceInfo>>> {
    override suspend fun collect(collector: FlowCollector<Pair<MutableStateFlow<UserBaseInfo>, MutableStateFlow<DeviceInfo>>>) {
        return source.collect(PairMapFlowCollector(collector))
    }
}
