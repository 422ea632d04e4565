/*
 * Singleton holder for the map table under resType 9; its creator passes id, userId and imToken
 * straight into a ResourceLoginRequest.
 */
package com.qualatec.base.status.foundation.respository

import app.request.ResourceLoginRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object MapRepository : UserScopedHolder<ResourceLoginRequest>(
    resType = 9L,
    tableName = ResTableName.MAP_TABLE,
    creator = { id, userId, imToken -> ResourceLoginRequest(id, userId, imToken) }
)
