package com.qualatec.multiplatform.broadcast

import di.initKoin

/**
 * Starts Koin with the Android application context attached.
 */
fun initBroadcastKoin() {
    initKoin(appDeclaration = KoinConfigLambda)
}
