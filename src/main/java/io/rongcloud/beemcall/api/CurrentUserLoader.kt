/*
 * Keeps the current user, loaded as the first value of the call manager's state flow.
 * loadCurrentUser fetches and re-caches it, getCachedUser reads it without suspending, and
 * getUserSync defers to CurrentUserProvider.
 */
package io.rongcloud.beemcall.api

import io.rongcloud.beemcall.main.model.beans.UserInfo2
import kotlinx.coroutines.flow.first

object CurrentUserLoader {

    /**
     * Volatile, so a user written by a background load is visible to other threads calling
     * getCachedUser.
     */
    @Volatile
    private var cachedUser: UserInfo2? = null

    suspend fun loadCurrentUser(): UserInfo2 {
        return fetchCurrentUser()
    }

    fun getUserSync(): UserInfo2 = CurrentUserProvider.getCurrentUser()

    private suspend fun fetchCurrentUser(): UserInfo2 {
        val user = CallApi.instance.callManager.getCallStateFlow().first()
        cachedUser = user
        return user
    }

    fun getCachedUser(): UserInfo2? = cachedUser
}
