/*
 * Calls the blocklist module's initKoin with a setup block that passes AppContext's application as
 * the Android context.
 */
package app.startup3

import app.util5.AppContext
import org.koin.android.ext.koin.androidContext

object KoinInitializer {
    fun initKoin() {
        app.di.blocklist.initKoin {
            // dependency injection is done through koin
            val application = AppContext.getInstance().application
            androidContext(application)
        }
    }
}
