package app.koin2

import org.koin.core.scope.Scope

/**
 * Component that owns its own scope.
 */
interface ScopedKoinOwner : KoinOwner {

    /**
     * Scope owned by this component, kept apart from the inherited container.
     */
    val koinScope: Scope
}
