/*
 * Wraps a locally stored address-book contact that is not in the server as a list row of type
 * UnInServerContacts. Its local name goes into userName, and its phone number, the source string
 * and the count go into read-only properties. The identity getters return null or an empty id.
 */
package com.qualatec.widget.selectcontact.model

import com.qualatec.im.db.dbentity.ContactUserInfoEntity

import app.contacts2.ContactListItemType

class UnInServerContactInfo(
    entity: ContactUserInfoEntity,
    fromSource: String,
    addressBookCntUnInServer: Int
) : BaseSelectContactInfo() {

    var contactType2 = 1
        private set

    var localPhoneNumber: String? = null
        private set

    var fromSource: String? = null
        private set

    var addressBookCntUnInServer: Int? = null
        private set

    override fun getDisplayName(): String? {
        return null
    }

    override fun getPortraitUri(): String? {
        return null
    }

    override fun setDisplayName(showName: String) {

    }

    override fun getUserId(): String {
        return ""
    }

    override fun getOrgCode(): String? {
        return null
    }

    override fun getContactType(): ContactListItemType {
        return ContactListItemType.UnInServerContacts
    }

    override fun getDepartmentId2(): String? {
        return null
    }

    /**
     * Runs after the property initializers above, so these assignments overwrite their null
     * defaults.
     */
    init {
        userName = entity.localName
        localPhoneNumber = entity.localPhoneNumber
        this.fromSource = fromSource
        this.addressBookCntUnInServer = addressBookCntUnInServer
    }
}
