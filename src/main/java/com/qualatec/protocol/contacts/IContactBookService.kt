/*
 * Contract for searching locally stored contacts by keyword and for fetching a user's invite
 * content, which arrives through a callback rather than a return value.
 */
package com.qualatec.protocol.contacts

import com.qualatec.im.db.model.ContactAndOrgUserInfo
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback

interface IContactBookService {

    fun searchLocalContacts(key: String): List<ContactAndOrgUserInfo>?

    /**
     * 获取用户邀请内容
     */
    fun getInviteContent(userId: String, sourceVal: String, callback: IInviteLinkCallback)
}
