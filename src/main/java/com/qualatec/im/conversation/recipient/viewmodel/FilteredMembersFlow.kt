/*
 * A filtering flow over group member rows. Each collection wraps the downstream collector in a
 * FilteredMembersCollector, so only users in the delivery list come through. Nothing runs until
 * the flow is collected.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import io.rong.imlib.model.GroupMessageDeliverUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMembersFlow(
    private val flow: Flow<ContactGroupMemberInfo>,
    private val members: List<GroupMessageDeliverUser>,
) : Flow<ContactGroupMemberInfo> {
    override suspend fun collect(collector: FlowCollector<ContactGroupMemberInfo>) = flow.collect(
        FilteredMembersCollector(collector, members)
    )
}
