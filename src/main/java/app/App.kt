/*
 * Keeps app-wide singletons: init stores this object and the Application in companion lateinit
 * fields, which throw if read before init runs.
 */
package app

import android.app.Application
import android.os.Handler
import app.rating.RateManager

class App {
    val handler: Handler = Handler()

    fun init(context: Application) {
        appCompat = this
        app = context
        RateManager.registerLogoutListener()
    }

    companion object {
        lateinit var app: Application
        lateinit var appCompat: App
    }
}
