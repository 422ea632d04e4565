/*
 * One sync result: HTTP status, rows grouped by table name, the token used, and a finish flag.
 */
package com.qualatec.base.status.foundation.network

import com.qualatec.base.status.foundation.network.bean.ResourceRow
import io.ktor.http.HttpStatusCode

data class ResourceSyncResponse(
   val httpStatusCode: HttpStatusCode,
   val tableCsvMap: Map<String, List<ResourceRow>>,
   val usingImToken: String?,
   val isFinish: Boolean

)
