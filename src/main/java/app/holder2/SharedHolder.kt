/*
 * Implements PermissionFlow. Both companion factories return null, never an instance.
 */
package app.holder2

import app.permission2.PermissionFlow

class SharedHolder : PermissionFlow {

    companion object CREATOR {
        fun getHolder() = getEmpty()

        @JvmStatic
        fun getEmpty(): SharedHolder? {
            return null
        }

    }
}
