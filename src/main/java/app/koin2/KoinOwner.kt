package app.koin2

import app.clock.KClassNameRegistry
import app.koin2.core.ComponentScope

/**
 * Gives access to the component container, by default the one held by [KClassNameRegistry].
 */
interface KoinOwner {
    /**
     * Defaults to the container from KClassNameRegistry's default context; implementers may
     * override.
     */
    val scope: ComponentScope
        get() = KClassNameRegistry.defaultContext().get()
}
