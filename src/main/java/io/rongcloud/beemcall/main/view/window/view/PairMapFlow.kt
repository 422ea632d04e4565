package io.rongcloud.beemcall.main.view.window.view

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.UserBaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.z_2

/**
 * Cold flow: each collect subscribes to source again and maps every CallUserInfo to its base-info
 * and device-info flows.
 */
class PairMapFlow(private val source: Flow<CallUserInfo>) :
    Flow<Pair<z_2<UserBaseInfo>, z_2<DeviceInfo>>> {
    override suspend fun collect(collector: FlowCollector<Pair<z_2<UserBaseInfo>, z_2<DeviceInfo>>>) {
        return source.collect(PairMapFlowCollector(collector))
    }
}
