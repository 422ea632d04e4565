/*
 * Koin setup step that registers the application held by AppContext as the Android context, so
 * that definitions needing a context can resolve it.
 */
package com.qualatec.multiplatform.broadcast

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import app.util5.AppContext

object KoinConfigLambda : (KoinApplication) -> Unit {
    override fun invoke(koinApp: KoinApplication) {
        koinApp.androidContext(
            androidContext = AppContext.getInstance().application,
        )
    }
}
