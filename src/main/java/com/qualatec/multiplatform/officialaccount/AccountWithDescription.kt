package com.qualatec.multiplatform.officialaccount

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListener
import app.broadcast2.ContactInfo

/**
 * Property names differ from the Broadcast members they read. For example, followerCount reads
 * type, status reads count, homepage reads title and orgId reads description.
 */
class AccountWithDescription(val account: Broadcast, var description: String) : ContactInfo {

    override val isEnabled: Boolean
        get() = account.isEnabled

    override fun removeListener(listener: BroadcastListener) {
        account.removeListener(listener)
    }

    override val followerCount: Int
        get() = account.type

    /**
     * An empty description falls back to the account's url.
     */
    override val displayName: String
        get() = if (description.isEmpty()) account.url else description

    override val avatarUrl: String
        get() = account.avatar

    override val homepage: String
        get() = account.title

    override val id: String
        get() = account.id

    override val name: String
        get() = account.name

    override val status: Int
        get() = account.count

    override fun addListener(listener: BroadcastListener) {
        account.addListener(listener)
    }

    override val orgId: String
        get() = account.description
}
