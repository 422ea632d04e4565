/*
 * Brings sign-in and sign-out together for a fixed list of session modules and keeps the shared
 * flags and auth info in SdkState. initialize checks the credentials, stores them, sets up the
 * network client, notifies every module and only then marks the SDK initialized. logout clears the
 * flag first, releases the client and notifies the modules. The facade also exposes repository
 * singletons and a context with a fallback.
 */
package app.sdk

import android.content.Context
import android.text.TextUtils
import androidx.room.RoomDatabase
import app.calendar.CalendarManager
import app.calendar.DocumentPreviewHandler
import app.calendar.DocumentRepositoryApi
import app.calendar.MeetingRecordApi
import app.calendar.MeetingRecordRepository
import app.calendar.ReminderHandler
import app.calendar.SessionHandler
import app.calendar.TodoApi
import app.net2.ClientProvider
import app.util5.AppContext
import com.qualatec.ultralib.model.AuthInfo

/**
 * SDK 门面，聚合各模块能力，提供统一入口。
 */
object SdkFacade {

    /**
     * Modules are notified in this list order for login, logout and user changes.
     */
    val modules = listOf<SessionHandler>(
        CalendarManager.getInstance(),
        MeetingRecordRepository,
        DocumentPreviewHandler,
        ReminderHandler,
    )


    /**
     * When this is left null, getAppContext falls back to the application from AppContext.
     */
    @JvmField
    var appContext: Context? = null

    val accountManager: DocumentRepositoryApi
        get() = DocumentRepositoryApi.getInstance()

    val calendarManager: TodoApi
        get() = TodoApi.getInstance()

    fun getAppContext(): Context {
        return appContext ?: AppContext.getInstance().application
    }

    val syncManager: MeetingRecordApi
        get() = MeetingRecordApi.getInstance()

    /**
     * Returns without notice if already initialized or if any credential is empty. The flag is set
     * only after every module's onLogin returns, so an exception there leaves it false.
     */
    fun initialize(authInfo: AuthInfo, callback: RoomDatabase.Callback) {
        if (SdkState.getInitialized().get()) return
        if (!isAuthValid(authInfo)) return

        SdkState.setAuthInfo(authInfo)
        ClientProvider.getInstance().initialize(getAppContext(), authInfo)

        modules.forEach { it.onLogin(getAppContext(), authInfo, callback) }
        SdkState.getInitialized().set(true)
    }

    fun logout() {
        SdkState.getInitialized().set(false)
        ClientProvider.getInstance().release()
        modules.forEach { it.onLogout() }
    }
    
    /**
     * This call does not check the initialized flag and forwards to the modules in any state.
     */
    fun onUserChanged(context: Context, userId: String) {
        modules.forEach { it.onUserChanged(context, userId) }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so all four fields must be non-null and non-empty.
     */
    fun isAuthValid(authInfo: AuthInfo): Boolean {
        return !TextUtils.isEmpty(authInfo.getUserId())
                && !TextUtils.isEmpty(authInfo.getOrgCode())
                && !TextUtils.isEmpty(authInfo.getToken())
                && !TextUtils.isEmpty(authInfo.getDomain())
    }
}
