/*
 * Seeds the organization status cache with a default OrganizationStatus built from the cache key
 * as its starting state.
 */
package com.qualatec.multiplatform.org.impl

import organization.cache.OrganizationStatusCache
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus

class OrganizationCache(
    cacheKey: String
) : OrganizationStatusCache(cacheKey) {

    private val typeName: String = "Organization"

    override fun createInitialState(cacheKey: String): OrganizationStatus {
        return OrganizationStatus.defaultInstance(cacheKey)
    }
}
