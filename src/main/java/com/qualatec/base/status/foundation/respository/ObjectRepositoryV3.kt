/*
 * Builds the same ResourceRequest from id, userId and imToken as ObjectRepository, but sits on the
 * object table under resType 6.
 */
package com.qualatec.base.status.foundation.respository

import app.request.ResourceRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object ObjectRepositoryV3 : UserScopedHolder<ResourceRequest>(
    resType = 6L,
    tableName = ResTableName.OBJECT_TABLE,
    creator = { id, userId, imToken -> ResourceRequest(id, userId, imToken) }
)
