/*
 * Singleton holder for the object table under resType 7; its creator passes id, userId and imToken
 * straight into a ResourceRequest.
 */
package com.qualatec.base.status.foundation.respository

import app.request.ResourceRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object ObjectRepository : UserScopedHolder<ResourceRequest>(
    resType = 7L,
    tableName = ResTableName.OBJECT_TABLE,
    creator = { id, userId, imToken -> ResourceRequest(id, userId, imToken) }
)
