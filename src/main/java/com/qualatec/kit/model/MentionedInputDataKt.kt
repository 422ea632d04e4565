/*
 * Extension that overwrites all three fields of a MentionedInputData in place on the same
 * instance.
 */
@file:JvmName("MentionedInputDataKt")

package com.qualatec.kit.model

import com.qualatec.im.db.action.query.ContactGroupMemberInfo

fun MentionedInputData.update(isMatch: Boolean, key: String, matchedMemberList: List<ContactGroupMemberInfo>?) {
    this.isMatch = isMatch
    this.key = key
    this.matchedMemberList = matchedMemberList
}
