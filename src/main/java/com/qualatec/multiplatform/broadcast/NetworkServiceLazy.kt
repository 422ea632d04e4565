/*
 * Looks up the BroadcastNetworkApi instance in Koin each time it is invoked, passing on the
 * optional qualifier and parameters unchanged. An owner that has its own scope resolves from that
 * scope, and any other owner falls back to the global root scope. The result is typed Any, so
 * callers must cast it before use.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.network.BroadcastNetworkApi
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NetworkServiceLazy(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return if (owner is KoinScopeComponent) {
            owner.scope.get<Any>(
                clazz = BroadcastNetworkApi::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes through the
            // container's root scope.
            owner.getKoin().scopeRegistry.rootScope.get<Any>(
                clazz = BroadcastNetworkApi::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
