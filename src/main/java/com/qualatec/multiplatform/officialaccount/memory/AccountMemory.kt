/*
 * Contract for an account store looked up by orgId and accountId. queryAllList returns every
 * account when no filter is passed. Listeners are registered under a tag.
 */
package com.qualatec.multiplatform.officialaccount.memory

import app.broadcast2.Broadcast
import app.broadcast2.BroadcastListCallback

interface AccountMemory {
    fun containsAccount(orgId: String, accountId: String): Boolean
    fun findAccount(orgId: String, accountId: String): Broadcast?
    fun queryAllList(filter: (Broadcast) -> Boolean = { true }): List<Broadcast>
    fun registerListener(tag: String, listener: BroadcastListCallback)
    fun replaceAll(allList: List<Broadcast>)
    fun addAccounts(addList: List<Broadcast>): List<Broadcast>
}
