/*
 * Starts Koin with the application's Android context, taken from the app context singleton.
 */
package app.di2

import app.di.initKoin
import app.util5.AppContext
import org.koin.android.ext.koin.androidContext

fun setupKoin() {
    initKoin {
        androidContext(AppContext.getInstance().application)
    }
}
