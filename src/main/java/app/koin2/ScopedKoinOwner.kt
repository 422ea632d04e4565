package app.koin2

import org.koin.core.component.KoinScopeComponent

/**
 * Component that owns its own scope (the library's KoinScopeComponent: its `scope` is kept apart
 * from the root scope of the container).
 */
typealias ScopedKoinOwner = KoinScopeComponent
