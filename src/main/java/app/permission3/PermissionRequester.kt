/*
 * Contract for an object that starts a permission request when asked.
 */
package app.permission3

interface PermissionRequester {
    fun requestPermission()
}
