/*
 * Declares the permission-request entry point. Its companion fetches the shared instance from
 * SharedHolder.create() and throws IllegalStateException when that gives null. The companion also
 * holds a coroutine dispatcher backed by a fixed pool of two threads.
 */
package app.permission2

import app.holder2.SharedHolder
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

interface PermissionFlow {

    companion object {

        @JvmStatic
        fun getPermissionFlow(): PermissionFlow {
            // Returns the holder SharedHolder.create() makes, and throws only when it makes none.
            return SharedHolder.create() ?: throw IllegalStateException(
                "Failed to create instance of PermissionFlow. " +
                    "Did you forget to call `PermissionFlow.init(context)`?"
            )
        }

        val scope: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(2)
            .asCoroutineDispatcher()
    }

    fun requestPermissions(vararg permissions: String)
}
