/*
 * Holds the current user id and IM token, and notifies registered listeners when updateUser brings
 * a different user id.
 */
package im.session

object UserSession {
    var userId: String? = null
    var imToken: String? = null

    @Synchronized
    fun updateUser(userId: String?, imToken: String?) {
        if (null == userId || null == imToken) {
            return
        }

        val oldUserId = this.userId
        this.userId = userId
        this.imToken = imToken

        // If either value is null the call is ignored. A new token for the same id is stored
        // without notifying anyone.
        if (oldUserId != userId) {
            for (listener in listeners) {
                listener.onUserChanged(userId, imToken)
            }
        }
    }

    val listeners: MutableSet<UserChangeListener> = mutableSetOf()

    @Synchronized
    fun addListener(listener: UserChangeListener) {
        listeners.add(listener)
    }
}
