/*
 * Gives the current user synchronously, blocking only until a first user is cached and then
 * returning the cached one.
 */
package io.rongcloud.beemcall.api

import io.rongcloud.beemcall.main.model.beans.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object CurrentUserProvider {

    fun getCurrentUser(): UserInfo2 {
        return if (CurrentUserLoader.getCachedUser() == null) {
            // runBlocking holds the calling thread until the state flow emits, including when
            // called on the main thread.
            runBlocking {
                CurrentUserLoader.loadCurrentUser()
            }
        } else {
            // This background refresh is not awaited, so the value returned below is the previous
            // cache.
            GlobalScope.launch(Dispatchers.IO) {
                CurrentUserLoader.loadCurrentUser()
            }
            CurrentUserLoader.getCachedUser()!!
        }
    }
}
