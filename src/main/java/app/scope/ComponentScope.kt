/*
 * Returns the receiver's own scope when it is a KoinOwner, and otherwise the one from
 * KoinContextHolder.
 */
package app.scope

import android.content.ComponentCallbacks
import app.koin2.KoinOwner
import app.container.ComponentScope
import koin.bootstrap.KoinContextHolder

fun ComponentCallbacks.getScope(): ComponentScope {
    return if (this is KoinOwner) this.getScope() else KoinContextHolder.get()
}
