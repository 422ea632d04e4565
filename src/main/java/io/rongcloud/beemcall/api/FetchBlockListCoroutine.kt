/*
 * Turns the callback-based block-list request into a suspending call. Both callbacks complete one
 * CompletableDeferred, and the function awaits it, so callers get a plain list.
 */
package io.rongcloud.beemcall.api

import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.IBlockListCallback

import kotlinx.coroutines.CompletableDeferred

internal suspend fun fetchBlockList(): List<String> {
    val deferred = CompletableDeferred<List<String>>()
    UserInfoProvider.getInstance()
        .getBlockList(object : IBlockListCallback {
            override fun onSuccess(blockList: Array<out String>?) {
                deferred.complete(
                    blockList?.toList() ?: emptyList()
                )
            }

            override fun onError(errorCode: Int, msg: String?) {
                // A failure completes with an empty list, so callers cannot tell it apart from
                // having nobody blocked.
                deferred.complete(emptyList())
            }

        })
    return deferred.await()
}
