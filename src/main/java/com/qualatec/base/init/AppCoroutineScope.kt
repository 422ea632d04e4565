/*
 * Hands out coroutine dispatchers: IO from createScope, Default through a locked getter.
 */
package com.qualatec.base.init

import kotlinx.coroutines.Dispatchers

object AppCoroutineScope {
    fun createScope() =
        Dispatchers.IO

    var scope = Dispatchers.Default
        get() = synchronized(this) {
            field
        }
        private set
}
