package app.koin2

import org.koin.core.component.KoinComponent

/**
 * Gives access to the component container: the library's KoinComponent, whose getKoin() defaults to
 * the container of KoinPlatformTools' default context.
 */
typealias KoinOwner = KoinComponent
