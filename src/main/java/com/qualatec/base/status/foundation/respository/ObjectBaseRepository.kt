/*
 * Singleton holder for the object table with a negative resType; its creator ignores the id and
 * builds a LogoutRequest from userId and imToken.
 */
package com.qualatec.base.status.foundation.respository

import app.request.LogoutRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object ObjectBaseRepository : UserScopedHolder<LogoutRequest>(
    resType = -9223372036854775807L,
    tableName = ResTableName.OBJECT_TABLE,
    creator = { _, userId, imToken ->
        LogoutRequest(userId, imToken)
    }
)
