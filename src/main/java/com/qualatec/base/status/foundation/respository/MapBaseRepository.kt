/*
 * Singleton holder for the map table with a negative resType; its creator ignores the id and
 * builds a LoginRequest from userId and imToken.
 */
package com.qualatec.base.status.foundation.respository

import app.request.LoginRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

object MapBaseRepository : UserScopedHolder<LoginRequest>(
    resType = -9223372036854775805L,
    tableName = ResTableName.MAP_TABLE,
    creator = { _, userId, imToken ->
        LoginRequest(userId, imToken)
    }
)
