/*
 * Builds the same ResourceRequest from id, userId and imToken as ObjectRepository, but is
 * registered on the object table under resType 11.
 */
package com.qualatec.base.status.foundation.respository

import app.request.ResourceRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object ObjectRepositoryV4 : UserScopedHolder<ResourceRequest>(
    resType = 11L,
    tableName = ResTableName.OBJECT_TABLE,
    creator = { id, userId, imToken ->
        ResourceRequest(id, userId, imToken)
    }
)
