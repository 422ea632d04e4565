/*
 * Holds two shared coroutine scopes, both built by ScopeFactory as single-threaded supervisor
 * scopes.
 */
package com.qualatec.multiplatform.broadcast.support

import kotlinx.coroutines.CoroutineScope

internal object BroadcastScopes {

    val primaryScope: CoroutineScope = ScopeFactory.createScope()

    val secondaryScope: CoroutineScope = ScopeFactory.createLimitedScope()
}
