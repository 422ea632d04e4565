package com.qualatec.base.status.foundation.respository

import app.request.ResourceSyncRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

/**
 * Singleton holder for the set table under resType 8; its creator passes id, userId and imToken
 * straight into a ResourceSyncRequest.
 */
object SetRepository : UserScopedHolder<ResourceSyncRequest>(
    resType = 8L,
    tableName = ResTableName.SET_TABLE,
    creator = { id, userId, imToken ->
        ResourceSyncRequest(id, userId, imToken)
    }
)
