package com.qualatec.base.init

import app.di.startOrLoadKoin
import com.qualatec.base.createAppModule as baseModule
import com.qualatec.base.status.foundation.network.ResourceSyncApiStable
import com.qualatec.base.status.foundation.network.ResourceSyncService
import com.qualatec.base.status.tools.http.HttpClientProvider
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

fun createAppModule(
    enableNetworkLogs: Boolean,
) = module {
    // Registers the shared object itself, so every lookup returns the same instance.
    single<HttpClientProvider> { HttpClientProvider }
    single<ResourceSyncService> {
        ResourceSyncApiStable()
    }
}

/**
 * Runs the caller's declaration before the modules load, so its settings apply first. Koin holds
 * one global context: when it already runs, only the modules are loaded into it.
 */
fun startAppKoin(
    enableNetworkLogs: Boolean=false,
    appDeclaration: KoinAppDeclaration = {},
) {
    startOrLoadKoin(appDeclaration, baseModule(), createAppModule(enableNetworkLogs))
}
