package com.qualatec.multiplatform.broadcast.memory

import broadcast2.Broadcast
import broadcast2.BroadcastUsersListener

interface BroadcastMemoryStore {

    /**
     * @param filter 用于过滤返回, 以保持统一的语义
     */
    fun queryAllList(filter: (Broadcast) -> Boolean = { true }): List<Broadcast>

    /**
     * A null result means no record was found for this orgId and bcId pair.
     */
    fun findRecord(orgId: String, bcId: String): Broadcast?

    fun replaceAll(allRecords: List<Broadcast>)

    fun saveRecord(bc: Broadcast, needNotify: Boolean): Broadcast

    fun hasOrg(org: String): Boolean

    fun isEmpty2(): Boolean

    /**
     * @param bcList == null, 查询到的为空
     */
    fun updateOrgRecords(orgId: String, bcList: List<Broadcast>?): List<Broadcast>

    /**
     * The default filter accepts every record, so leaving it out returns the whole list for orgId.
     */
    fun queryOrgList(orgId: String, filter: (Broadcast) -> Boolean = { true }): List<Broadcast>

    /**
     * Adds the non-live records not stored yet, marks the cache loaded and returns every record.
     */
    fun saveRecords(bcList: List<Broadcast>): List<Broadcast>

    fun removeByIds(bcList: List<String>)

    fun removeAll(delRecords: List<Broadcast>)

    fun removeRecord(bcId: String, needNotify: Boolean)

    fun addListener(tag: String, listener: BroadcastUsersListener)

    fun removeListener(tag: String)

    fun contains(orgId: String, bcId: String): Boolean
}
