/*
 * Maps each group member row to a MemberProfile through the view model's toMemberProfile. It emits
 * one profile for each row, in arrival order.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import kotlinx.coroutines.flow.FlowCollector

class MappedProfileCollector(
    private val collector: FlowCollector<MemberProfile>,
    private val model: RecipientViewModel,
) : FlowCollector<ContactGroupMemberInfo> {
    override suspend fun emit(value: ContactGroupMemberInfo) {
        collector.emit(model.toMemberProfile(value))
    }
}
