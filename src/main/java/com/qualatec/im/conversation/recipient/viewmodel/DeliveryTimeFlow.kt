/*
 * A lazy flow that pairs profiles with delivery times. Each collect runs the upstream profile flow
 * through a new DeliveryTimeCollector holding the same view model and member list, so the output
 * is DeliveredInfo in upstream order.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageDeliverUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTimeFlow(
    private val flow: Flow<MemberProfile>,
    private val model: RecipientViewModel,
    private val members: List<GroupMessageDeliverUser>,
) : Flow<DeliveredInfo> {
    override suspend fun collect(collector: FlowCollector<DeliveredInfo>) = flow.collect(
        DeliveryTimeCollector(
            collector,
            model,
            members
        )
    )
}
