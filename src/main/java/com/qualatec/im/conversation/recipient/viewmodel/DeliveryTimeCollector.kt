/*
 * Handles each member profile: it calls the view model's logDelivery, then looks up that user's
 * delivery time in the given list and sends the profile paired with that time downstream.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import io.rong.imlib.model.GroupMessageDeliverUser
import kotlinx.coroutines.flow.FlowCollector

class DeliveryTimeCollector(
    private val collector: FlowCollector<DeliveredInfo>,
    private val model: RecipientViewModel,
    private val members: List<GroupMessageDeliverUser>,
) : FlowCollector<MemberProfile> {
    override suspend fun emit(value: MemberProfile) {
        model.logDelivery()
        // The message text is built but not written anywhere
        "user:${value.name} ${value.userId} ${value.avatar}"
        // first throws NoSuchElementException when no list entry has the profile's userId. With
        // duplicate entries, the earliest one wins.
        val deliverTime = members.first { it.userId == value.userId }.deliverTime
        collector.emit(DeliveredInfo(value, deliverTime))
    }
}
