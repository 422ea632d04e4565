package com.qualatec.base.status.foundation.respository

import app.request.TokenRefreshRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName

/**
 * Singleton holder for the set table with a negative resType; its creator ignores the id and
 * builds a TokenRefreshRequest from userId and imToken.
 */
object SetBaseRepository : UserScopedHolder<TokenRefreshRequest>(
    resType = -9223372036854775806L,
    tableName = ResTableName.SET_TABLE,
    creator = { _, userId, imToken ->
        TokenRefreshRequest(userId, imToken)
    }
)
