/*
 * Keeps one app-wide permission listener that any caller may read or replace.
 */
package app.permission.holder

import permission.PermissionListener

object PermissionListenerHolder {
    @JvmField
    var listener: PermissionListener? = null

    fun setListener(listener: PermissionListener?) {
        this.listener = listener
    }
}
