package com.qualatec.base.init

import kotlinx.coroutines.Dispatchers

object AppCoroutineScope {
    fun createScope() =
        Dispatchers.a()

    /**
     * Reads are synchronized on this object, and only this object can reassign the scope.
     */
    var scope = Dispatchers.c()
        get() = synchronized(this) {
            field
        }
        private set
}
