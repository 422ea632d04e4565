/*
 * Koin-backed singleton that hands out the registered ResourceSyncService.
 */
package com.qualatec.base.status.foundation.network

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ResourceSyncServiceLocator : KoinComponent {
    /**
     * Resolved only on first access, so Koin must already hold a ResourceSyncService binding by
     * then.
     */
    private val serviceLazy = inject<ResourceSyncService>()

    fun getService(): ResourceSyncService {
        return serviceLazy.value
    }

    /**
     * Returns the same lazily resolved instance as getService().
     */
    fun provideService(): ResourceSyncService {
        return getService()
    }
}
