/*
 * Maps each CallUserInfo to a pair of its baseInfoFlow and deviceInfoFlow and emits that pair
 * downstream, one pair per upstream value.
 */
package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PairMapFlowCollector(private val downstream: FlowCollector<Pair<MutableStateFlow<UserBaseInfo>, MutableStateFlow<DeviceInfo>>>) :
    FlowCollector<CallUserInfo> {
    override suspend fun emit(value: CallUserInfo) {
        // The pair carries the state flows themselves, not their current values, so a receiver can
        // keep observing later updates.
        downstream.emit(value.baseInfoFlow to value.deviceInfoFlow)
    }
}
