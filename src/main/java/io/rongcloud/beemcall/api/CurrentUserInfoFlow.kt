/*
 * Emits a single UserInfo2 for the current user. It uses the provider's stored user entity when
 * present, with a missing name or portrait turned into an empty string. Otherwise it falls back to
 * the current user id and default org code.
 */
package io.rongcloud.beemcall.api

import com.qualatec.protocol.userinfo.UserInfoProvider
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun currentUserInfoFlow(): Flow<UserInfo2> = flow {
    UserInfoProvider.getInstance().userInfoEntity?.let { user ->
        emit(
            UserInfo2(
                user.userId,
                user.name ?: "",
                user.portraitUri ?: ""
            )
        )
    } ?: run {
        // This runs only when the entity is null, because the let branch yields Unit after
        // emitting.
        val cacheId = UserInfoProvider.getInstance().currentUserId ?: ""
        val orgCode = UserInfoProvider.getInstance().defaultOrgCode ?: ""
        emit(
            UserInfo2(
                cacheId,
                "",
                "",
                orgCode
            )
        )
    }
}
