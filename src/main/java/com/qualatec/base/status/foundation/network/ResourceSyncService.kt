/*
 * Contract for resource syncing: set a token, and request tables as a flow of nullable responses.
 */
package com.qualatec.base.status.foundation.network

import kotlinx.coroutines.flow.Flow

interface ResourceSyncService {

   fun syncWithImToken(imToken: String)

   suspend fun requestResources(req: List<ResourceSyncRequest>): Flow<ResourceSyncResponse?>
}
