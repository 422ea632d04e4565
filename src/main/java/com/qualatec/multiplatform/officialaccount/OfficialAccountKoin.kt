package com.qualatec.multiplatform.officialaccount

import di.initKoin
import org.koin.android.ext.koin.androidContext
import app.util5.AppContext

/**
 * The call below takes a lambda, so it resolves to di.initKoin, not to this function.
 */
fun initKoin() {
    initKoin {
        androidContext(AppContext.getInstance().application)
    }
}
