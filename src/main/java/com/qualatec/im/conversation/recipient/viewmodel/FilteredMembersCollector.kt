/*
 * Passes on only the group member rows whose userId appears in the delivery list. Other rows are
 * dropped without notice, and the order is kept.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import io.rong.imlib.model.GroupMessageDeliverUser
import kotlinx.coroutines.flow.FlowCollector

class FilteredMembersCollector(
    private val collector: FlowCollector<ContactGroupMemberInfo>,
    private val members: List<GroupMessageDeliverUser>,
) : FlowCollector<ContactGroupMemberInfo> {
    override suspend fun emit(value: ContactGroupMemberInfo) {
        // any scans the whole list for each row, so the cost is rows times list size.
        if (members.any { it.userId == value.userId }) collector.emit(value)
    }
}
