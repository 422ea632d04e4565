package status.sdk

import com.qualatec.base.status.foundation.respository.RepositoryRegistry
import im.session.UserChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Facade of the status SDK: it holds the signed-in user and tells the status modules (block list,
 * broadcasts, private chat) when that user changes, so each one can switch to the user's data.
 */
object AlriTix {

    @Volatile
    private var currentUserId: String? = null

    @Volatile
    private var currentImToken: String? = null

    private val syncListeners = CopyOnWriteArrayList<UserChangeListener>()

    /** The sync service settings, set by the app when it starts the SDK. */
    @Volatile
    var params: StatusSdkParams = StatusSdkParams()

    /**
     * Called after sign-in with the user's id and IM token; the user-scoped status repositories and
     * every registered module are told.
     */
    fun onLogin(userId: String, imToken: String) {
        currentUserId = userId
        currentImToken = imToken
        RepositoryRegistry.repositories.values.forEach { it.updateUser(userId, imToken) }
        syncListeners.forEach { it.onUserChanged(userId, imToken) }
    }

    fun getCurrentUserId(): String? = currentUserId

    /**
     * A module that registers after sign-in is told the current user at once.
     */
    fun addSyncListener(listener: UserChangeListener) {
        if (syncListeners.addIfAbsent(listener)) {
            val userId = currentUserId
            val imToken = currentImToken
            if (userId != null && imToken != null) listener.onUserChanged(userId, imToken)
        }
    }
}
