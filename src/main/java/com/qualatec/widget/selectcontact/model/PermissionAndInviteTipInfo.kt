/*
 * Builds a list row that stands for the contact-permission and invite tip. Its list item type is
 * picked from three flags: whether contacts permission is granted, whether there are contacts in
 * the server, and whether there are contacts not in the server. Its identity getters return null
 * or an empty id, so the row carries only its type. The companion create reads the permission
 * through the fragment's context before building the row.
 */
package com.qualatec.widget.selectcontact.model

import android.Manifest

import androidx.fragment.app.Fragment

import app.contacts2.ContactListItemType
import app.util5.AppContext
import app.util5.PermissionUtils
import com.qualatec.widget.R

class PermissionAndInviteTipInfo(
    val hasPermission: Boolean,
    val hasInServerContacts: Boolean,
    val hasUnInServerContacts: Boolean
) : BaseSelectContactInfo() {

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

    /**
     * The checks run in order, so a missing permission wins over both contact flags. With
     * permission, neither flag gives the empty state, only not-in-server contacts gives that type,
     * both flags give the mixed type, and only in-server contacts falls through to EmptyItem.
     * Example: (true, true, false) returns EmptyItem.
     */
    override fun getContactType(): ContactListItemType {
        return if (!hasPermission) {
            ContactListItemType.WithoutPermission
        } else if (!hasInServerContacts && !hasUnInServerContacts) {
            ContactListItemType.EmptyContactWithPermission
        } else if (!hasInServerContacts) {
            ContactListItemType.HasUnInServerContactsWithPermission
        } else if (hasUnInServerContacts) {
            // This branch sets userName to the invite string as a side effect of reading the type.
            userName = AppContext.getInstance().getApplication().getString(R.string.beem_contact_invite_to_beem)
            ContactListItemType.HasInAndUnInServerContactsWithPermission
        } else {
            ContactListItemType.EmptyItem
        }
    }

    override fun getDepartmentId2(): String? {
        return null
    }

    companion object {
        /**
         * Returns null when fragment is null; READ_CONTACTS and WRITE_CONTACTS are passed together
         * in one hasPermissions call.
         */
        fun create(fragment: Fragment?, hasInServerContacts: Boolean, hasUnInServerContacts: Boolean): PermissionAndInviteTipInfo? {
            if (fragment != null) {
                val hasPermission = PermissionUtils.hasPermissions(
                    fragment.context,
                    *arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                )
                val ret = PermissionAndInviteTipInfo(
                    hasPermission,
                    hasInServerContacts,
                    hasUnInServerContacts
                )
                ret.orgCode = "RAUC9MVR"
                return ret
            }
            return null
        }
    }
}
