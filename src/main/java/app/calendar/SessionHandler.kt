/*
 * Base for session-scoped handlers, with hooks called at login, on user switch and at logout.
 */
package app.calendar

import android.content.Context
import androidx.room.RoomDatabase
import com.qualatec.ultralib.model.AuthInfo

abstract class SessionHandler {

    abstract fun onLogin(context: Context, authInfo: AuthInfo, callback: RoomDatabase.Callback)

    abstract fun onUserChanged(context: Context, userId: String)

    abstract fun onLogout()

}
