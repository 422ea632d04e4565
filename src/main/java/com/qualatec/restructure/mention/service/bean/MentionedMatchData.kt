/*
 * Mutable holder for a match result: the flag, the matched key and the matching group members.
 */
package com.qualatec.restructure.mention.service.bean

import com.qualatec.im.db.action.query.ContactGroupMemberInfo

data class MentionedMatchData(
    var isMatch: Boolean = false,
    var key: String = "",
    var matchedMemberList: List<ContactGroupMemberInfo>? = null
)
