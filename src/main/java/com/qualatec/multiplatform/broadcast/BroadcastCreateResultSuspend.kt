/*
 * Finishes a successful broadcast create: if the reference holds a locally loaded broadcast, it is
 * marked not deleted and saved to the memory cache, and the response is then mapped to a
 * BroadcastInfo.
 */
package com.qualatec.multiplatform.broadcast

import broadcast.BroadcastState
import broadcast2.Broadcast
import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import kotlin.jvm.internal.Ref

internal class BroadcastCreateResultSuspend(
    private val broadcast: Ref.ObjectRef<Broadcast?>,
    private val manager: BroadcastManager,
    private val value: BroadcastCreateResp
) {

    suspend operator fun invoke(): BroadcastInfo {
        /**
         * create成功后，之前具有本地数据的，提前开启对外透传event
         * 如果没有本地数据的，则不开启
         */
        broadcast.element?.run {
            (this as BroadcastSession).setState(BroadcastState(isDeleted = false))
            manager.memoryCache.saveRecord(broadcast.element!!, needNotify = true)
        }

        // Built from the response alone, so it is returned even when the reference holds null.
        return BroadcastInfo(
            value.id, value.name, value.oid, value.crtTime
        )
    }
}
