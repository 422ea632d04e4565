/*
 * Returns the error held by a failed broadcast-create result; if that error is null, the !! throws
 * NullPointerException.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.network.bean.BroadcastCreateResp
import com.qualatec.multiplatform.support.future.FutureResult

internal class BroadcastCreateErrorSuspend(
    private val response: FutureResult<BroadcastCreateResp?>
) {

    suspend operator fun invoke() = response.getError()!!

}
