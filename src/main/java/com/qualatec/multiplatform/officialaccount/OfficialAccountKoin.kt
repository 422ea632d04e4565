package com.qualatec.multiplatform.officialaccount

import app.di.officialaccount.initKoin
import org.koin.android.ext.koin.androidContext
import app.util5.AppContext

/**
 * The call below takes a lambda, so it resolves to app.di.officialaccount.initKoin, not to this
 * function.
 */
fun initKoin() {
    initKoin {
        androidContext(AppContext.getInstance().application)
    }
}
