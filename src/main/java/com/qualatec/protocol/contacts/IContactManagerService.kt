/*
 * Contract for syncing contacts through registered listeners, looking up an external contact by
 * organisation, inviter and user, recording the add-to-contact-book state, and running a paged
 * contact search.
 */
package com.qualatec.protocol.contacts

import com.qualatec.im.db.action.query.ExternalContactInfoEntity
import com.qualatec.protocol.contacts.interf.AbstractSyncContactListener
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack
import com.qualatec.protocol.contacts.model.SearchResponse
import com.qualatec.protocol.userinfo.model.AddContactBookState

interface IContactManagerService {
    fun addSyncContactCall(listener: AbstractSyncContactListener)
    fun syncContacts()
    fun getExternalContact(orgCode: String, inviterId: String, userId: String): ExternalContactInfoEntity?

    fun setAddContactBookState(addBookState: AddContactBookState)

    /**
     * Results come back through the callback rather than a return value, and offset and size are
     * passed as strings, not numbers.
     */
    fun searchContactsCallBack(
        oid: String,
        gid: String,
        deptId: String,
        key: String,
        offset: String,
        size: String,
        callback: ISearchNetWorkCallBack<SearchResponse>
    )
}
