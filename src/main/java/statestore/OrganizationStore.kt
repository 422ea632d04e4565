package statestore

import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus
import com.qualatec.multiplatform.org.impl.OrganizationCache
import com.qualatec.multiplatform.support.cache.impl.DomainObjectCache
import logging.Logger2

/**
 * The organization statuses held by OrganizationManager: one OrganizationCache per orgId; the
 * registered OrganizationStatusAdapters hear of added, removed and changed organizations.
 */
class OrganizationStore : DomainObjectCache<OrganizationStatus, OrganizationCache>(), Logger2 {
    override val moduleName: String = "Organization"

    override fun getCache(cacheKey: String): OrganizationCache = OrganizationCache(cacheKey)

    override fun logEvent(tag: String, vararg content: Pair<String, Any?>) {
        super<Logger2>.logEvent(tag, *content)
    }

    /** Writes the synced statuses and marks the store loaded, even when the list is empty. */
    fun setAll(statuses: List<OrganizationStatus>) = addStatusesBatch(statuses)

    /** Writes the fetched statuses and returns everything the store now holds. */
    fun updateAll(statuses: List<OrganizationStatus>): List<OrganizationStatus> = addStatuses(statuses)

    fun isLoaded(): Boolean = isReady()

    fun getAll(): List<OrganizationStatus> = getAllStatuses()

    fun clear() = clear2()
}
