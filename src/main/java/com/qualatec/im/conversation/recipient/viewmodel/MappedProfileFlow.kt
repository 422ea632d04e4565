/*
 * A lazy mapping flow. Collecting it collects the upstream member rows through a
 * MappedProfileCollector, so the profile conversion happens during collection, in upstream order.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedProfileFlow(
    private val flow: Flow<ContactGroupMemberInfo>,
    private val model: RecipientViewModel,
) : Flow<MemberProfile> {
    override suspend fun collect(collector: FlowCollector<MemberProfile>) = flow.collect(
        MappedProfileCollector(
            collector,
            model
        )
    )
}
