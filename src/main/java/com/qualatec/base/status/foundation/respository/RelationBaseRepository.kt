/*
 * Singleton holder for the relation table with a negative resType, which RepositoryRegistry counts
 * as a base holder; its creator ignores the id and builds a RegisterRequest from userId and
 * imToken.
 */
package com.qualatec.base.status.foundation.respository

import app.request.RegisterRequest
import app.user.holder.UserScopedHolder
import com.qualatec.base.status.foundation.bean.const_.ResTableName
import com.qualatec.base.status.foundation.respository.impl.base.RelationRepository

object RelationBaseRepository : UserScopedHolder<RelationRepository>(
    resType = -9223372036854775804L,
    tableName = ResTableName.RELATION_TABLE,
    creator = { _, userId, imToken ->
        RegisterRequest(userId, imToken)
    }
)
