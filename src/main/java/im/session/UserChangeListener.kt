/*
 * Callback that receives the new user id and IM token whenever the stored user changes.
 */
package im.session

fun interface UserChangeListener {
    fun onUserChanged(userId: String, imToken: String)
}
