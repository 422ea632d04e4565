/*
 * Result of a mention lookup: match flag, search key and matched members.
 */
package com.qualatec.kit.model

import com.qualatec.im.db.action.query.ContactGroupMemberInfo

data class MentionedInputData(var isMatch: Boolean = false, var key: String = "", var matchedMemberList: List<ContactGroupMemberInfo>? = null)
