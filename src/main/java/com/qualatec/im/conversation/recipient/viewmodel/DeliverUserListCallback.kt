/*
 * Bridges the SDK's group delivery callback into a producer channel, launching each send in the
 * producer's scope because the callback cannot suspend.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.GroupDeliverCallback
import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

internal class DeliverUserListCallback(
    private val model: RecipientViewModel,
    private val message: Message,
    private val channel: kotlinx.coroutines.channels.ProducerScope<Pair<Int, List<GroupMessageDeliverUser>>>
) : GroupDeliverCallback {
    override fun onDeliverUsers(totalCount: Int, users: MutableList<GroupMessageDeliverUser>) {
        // The view model receives the result before the channel does.
        RecipientViewModel.handleDeliverUsers(model, message, totalCount, users)
        channel.launch { channel.emitDeliverUsers(totalCount, users) }
    }

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
        // The error code is ignored and an empty result is sent instead.
        channel.launch { channel.emitEmptyDeliverUsers() }
    }
}
