/*
 * Presents a wrapped Broadcast as ContactInfo by forwarding every member to it. The only exception
 * is url, which comes from the mutable accountDescription while that text is non-empty.
 */
package com.qualatec.multiplatform.officialaccount

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import app.broadcast2.ContactInfo

/**
 * The Broadcast members read the wrapped account's, except url, which carries the account's
 * description text.
 */
class AccountWithDescription(val account: Broadcast, var accountDescription: String) : ContactInfo {

    override val isEnabled: Boolean
        get() = account.isEnabled

    /**
     * Listeners are attached to the wrapped account, not to this wrapper, so any notifications
     * come from that account's own listener handling.
     */
    override fun removeListener(listener: BroadcastListener) {
        account.removeListener(listener)
    }

    override val type: Int
        get() = account.type

    /**
     * An empty accountDescription falls back to the wrapped account's url, so setting the text to
     * "" restores the account's own value.
     */
    override val url: String?
        get() = if (accountDescription.isEmpty()) account.url else accountDescription

    override val avatar: String
        get() = account.avatar

    override val title: String
        get() = account.title

    override val id: String
        get() = account.id

    override val name: String?
        get() = account.name

    override val count: Int
        get() = account.count

    override fun addListener(listener: BroadcastListener) {
        account.addListener(listener)
    }

    override val description: String
        get() = account.description
}
