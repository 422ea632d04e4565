package com.qualatec.multiplatform.broadcast

import app.di.initKoin
import app.koin.startKoinWithModule

/**
 * Starts Koin with the Android application context attached, then loads the broadcast network
 * module into it.
 */
fun initBroadcastKoin() {
    initKoin(appDeclaration = KoinConfigLambda)
    startKoinWithModule()
}
