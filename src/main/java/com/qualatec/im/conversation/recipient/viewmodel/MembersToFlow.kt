/*
 * Exposes a member list as a cold flow that emits each element in list order. An empty list
 * completes without emitting.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow

fun List<ContactGroupMemberInfo>.MembersToFlow(): Flow<ContactGroupMemberInfo> = this.asFlow() ?: emptyFlow()
